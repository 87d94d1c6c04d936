/*
 * Binds a layout whose LinearLayout root also serves as avchatIncomingControl and holds a
 * Chronometer, two image views, a text view and an inner LinearLayout named le. Inflate creates
 * the tree, and bind resolves the five children in a fixed order, stopping with an exception at
 * the first one that is absent. The fields are final, so a binding keeps pointing at the views it
 * was built from.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupVideoCallBottomSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, so it has no id check and never triggers
   * the missing-view exit.
   */
  @NonNull
  public final LinearLayout avchatIncomingControl;

  @NonNull
  public final ImageView avchatSwitchCamera;

  @NonNull
  public final ImageView avchatVideoLogout;

  /**
   * A Chronometer; the avchat_video_time view must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Chronometer avchatVideoTime;

  @NonNull
  public final LinearLayout le;

  @NonNull
  public final TextView tvCancel;

  private ClassgroupVideoCallBottomSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avchatIncomingControl, @NonNull ImageView avchatSwitchCamera,
      @NonNull ImageView avchatVideoLogout, @NonNull Chronometer avchatVideoTime,
      @NonNull LinearLayout le, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.avchatIncomingControl = avchatIncomingControl;
    this.avchatSwitchCamera = avchatSwitchCamera;
    this.avchatVideoLogout = avchatVideoLogout;
    this.avchatVideoTime = avchatVideoTime;
    this.le = le;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupVideoCallBottomSwitchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupVideoCallBottomSwitchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to attachToParent, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_video_call_bottom_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupVideoCallBottomSwitchLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout fails before any child is
      // looked up.
      LinearLayout avchatIncomingControl = (LinearLayout) rootView;

      id = R.id.avchat_switch_camera;
      ImageView avchatSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (avchatSwitchCamera == null) {
        break missingId;
      }

      id = R.id.avchat_video_logout;
      ImageView avchatVideoLogout = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoLogout == null) {
        break missingId;
      }

      id = R.id.avchat_video_time;
      Chronometer avchatVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoTime == null) {
        break missingId;
      }

      id = R.id.le;
      LinearLayout le = ViewBindings.findChildViewById(rootView, id);
      if (le == null) {
        break missingId;
      }

      // Example: if only tv_cancel is absent, the four lookups above succeed, id ends as
      // R.id.tv_cancel and the exception names that view.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView and avchatIncomingControl are passed as the same LinearLayout.
      return new ClassgroupVideoCallBottomSwitchLayoutBinding((LinearLayout) rootView,
          avchatIncomingControl, avchatSwitchCamera, avchatVideoLogout, avchatVideoTime, le,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
