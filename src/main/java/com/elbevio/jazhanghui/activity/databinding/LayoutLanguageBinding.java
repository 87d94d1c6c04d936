/*
 * Binds the layout_language layout: a root LinearLayout holding a RecyclerView exposed as
 * languageRecyc. Whether the view comes from either inflate overload or from the caller, it goes
 * through bind. bind finds the RecyclerView by ID and throws a NullPointerException with its
 * resource name if it is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView languageRecyc;

  private LayoutLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView languageRecyc) {
    this.rootView = rootView;
    this.languageRecyc = languageRecyc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate passes a null parent and false, so the root gets no parent
    // layout params and stays detached.
    View root = inflater.inflate(R.layout.layout_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.language_recyc;
      RecyclerView languageRecyc = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyc == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded, so languageRecyc is non-null as its annotation
      // states; a root that is not a LinearLayout fails the cast with a ClassCastException.
      return new LayoutLanguageBinding((LinearLayout) rootView, languageRecyc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
