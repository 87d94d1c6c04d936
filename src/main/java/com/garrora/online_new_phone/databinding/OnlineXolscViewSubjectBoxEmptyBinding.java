/*
 * Binds the empty-state layout of the subject box. Its only member is its LinearLayout root, so
 * bind needs no id lookups. Both inflate overloads create the root and hand it to bind.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscViewSubjectBoxEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OnlineXolscViewSubjectBoxEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewSubjectBoxEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewSubjectBoxEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_view_subject_box_empty, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewSubjectBoxEmptyBinding bind(@NonNull View rootView) {
    // Null is rejected with the message rootView. A root that is not a LinearLayout throws
    // ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnlineXolscViewSubjectBoxEmptyBinding((LinearLayout) rootView);
  }
}
