/*
 * Wraps the online_fragmen_im layout and binds no child views, so the binding holds only its
 * ConstraintLayout root. Both inflate overloads reach bind, which only checks the view for null
 * and casts it.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineFragmenImBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OnlineFragmenImBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineFragmenImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineFragmenImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_fragmen_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineFragmenImBinding bind(@NonNull View rootView) {
    // With no children to look up there is no id to report, so a null view is rejected with a
    // plain NullPointerException carrying the text rootView, before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnlineFragmenImBinding((ConstraintLayout) rootView);
  }
}
