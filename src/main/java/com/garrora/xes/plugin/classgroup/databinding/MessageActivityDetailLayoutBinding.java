/*
 * Wraps the message_activity_detail_layout root, a ConstraintLayout, in a binding that exposes no
 * child views, only getRoot(). inflate builds the tree and passes its root to bind, which only
 * checks and casts it.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class MessageActivityDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MessageActivityDetailLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and addView does the attaching. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.message_activity_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityDetailLayoutBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit check is the only thing that rejects a null root,
    // since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new MessageActivityDetailLayoutBinding((ConstraintLayout) rootView);
  }
}
