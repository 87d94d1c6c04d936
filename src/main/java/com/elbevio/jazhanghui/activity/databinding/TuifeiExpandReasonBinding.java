/*
 * Wraps the tuifei_expand_reason layout, a LinearLayout root holding one ExpandableListView, so
 * callers get the list without calling findViewById. inflate always routes through bind. bind
 * fails fast with a NullPointerException naming expandListView if the layout lacks it.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class TuifeiExpandReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandListView;

  private TuifeiExpandReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandListView) {
    this.rootView = rootView;
    this.expandListView = expandListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuifeiExpandReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuifeiExpandReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself. The optional parent is used only for
    // its layout params.
    View root = inflater.inflate(R.layout.tuifei_expand_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuifeiExpandReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The single lookup. On failure, id still holds this value for the error message.
      id = R.id.expandListView;
      ExpandableListView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      // The ExpandableListView is returned unconfigured; no adapter is attached here.
      return new TuifeiExpandReasonBinding((LinearLayout) rootView, expandListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
