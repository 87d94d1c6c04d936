/*
 * Inflates or wraps classgroup_im_message_fragment and holds only its RelativeLayout root, with no
 * child views looked up. inflate hands the new tree to bind, which just checks the root for null
 * and casts it.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ClassgroupImMessageFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the root itself. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.classgroup_im_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMessageFragmentBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only case rejected here, and the message is
    // just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ClassgroupImMessageFragmentBinding((RelativeLayout) rootView);
  }
}
