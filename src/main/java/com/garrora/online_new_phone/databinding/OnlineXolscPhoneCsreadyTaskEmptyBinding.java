/*
 * Wraps an empty-task placeholder whose root is a LinearLayout and which exposes no child views,
 * so the binding holds only that root. inflate builds it and can attach it to a parent; bind only
 * validates and casts the supplied view.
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

public final class OnlineXolscPhoneCsreadyTaskEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OnlineXolscPhoneCsreadyTaskEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneCsreadyTaskEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneCsreadyTaskEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_csready_task_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneCsreadyTaskEmptyBinding bind(@NonNull View rootView) {
    // This explicit check gives a named failure for a null root, since there are no child lookups
    // that would otherwise touch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a LinearLayout; any other view type throws ClassCastException.
    return new OnlineXolscPhoneCsreadyTaskEmptyBinding((LinearLayout) rootView);
  }
}
