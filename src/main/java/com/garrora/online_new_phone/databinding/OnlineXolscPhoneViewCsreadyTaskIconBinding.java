/*
 * Binds the task icon layout to typed fields: a RelativeLayout root holding a frame and two image
 * views. inflate hands off to bind, which requires all three children and throws, naming the first
 * one it cannot find.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewCsreadyTaskIconBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to RelativeLayout only after the three
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTaskIconRoot;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final ImageView ivTaskStatus;

  private OnlineXolscPhoneViewCsreadyTaskIconBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTaskIconRoot, @NonNull ImageView ivTaskIcon,
      @NonNull ImageView ivTaskStatus) {
    this.rootView = rootView;
    this.flTaskIconRoot = flTaskIconRoot;
    this.ivTaskIcon = ivTaskIcon;
    this.ivTaskStatus = ivTaskStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewCsreadyTaskIconBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the view is not
    // attached. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewCsreadyTaskIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added by hand when asked. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_csready_task_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewCsreadyTaskIconBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants. A view found under the id but of
      // another type fails the assignment's implicit cast with ClassCastException.
      id = R.id.fl_task_icon_root;
      FrameLayout flTaskIconRoot = rootView.findViewById(id);
      if (flTaskIconRoot == null) {
        break missingId;
      }

      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = rootView.findViewById(id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.iv_task_status;
      ImageView ivTaskStatus = rootView.findViewById(id);
      if (ivTaskStatus == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewCsreadyTaskIconBinding((RelativeLayout) rootView, flTaskIconRoot,
          ivTaskIcon, ivTaskStatus);
    }
    // id names the lookup that failed, so the message points at exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
