/*
 * Binds the classgroup_avchat_video_layout layout, whose two required children are included
 * layouts, so each field holds a nested binding instead of a view. bind finds each child by ID and
 * passes it to that layout's own bind. The middle child goes to
 * ClassgroupAvchatVideoCenterLayoutBinding.bind, which casts it to LinearLayout and requires its
 * five children. The inflate overloads only create the root view and then delegate to bind.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupAvchatVideoLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ClassgroupVideoCallBottomSwitchLayoutBinding avchatVideoBottomControl;

  public final ClassgroupAvchatVideoCenterLayoutBinding avchatVideoMiddleControl;

  private ClassgroupAvchatVideoLayoutBinding(RelativeLayout rootView,
      ClassgroupVideoCallBottomSwitchLayoutBinding avchatVideoBottomControl,
      ClassgroupAvchatVideoCenterLayoutBinding avchatVideoMiddleControl) {
    this.rootView = rootView;
    this.avchatVideoBottomControl = avchatVideoBottomControl;
    this.avchatVideoMiddleControl = avchatVideoMiddleControl;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ClassgroupAvchatVideoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClassgroupAvchatVideoLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_avchat_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassgroupAvchatVideoLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.avchat_video_bottom_control;
      View avchatVideoBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoBottomControl == null) {
        break missingId;
      }
      // The bottom nested binding is created before the middle child is looked up, so any
      // exception from its bind is raised first.
      ClassgroupVideoCallBottomSwitchLayoutBinding binding_avchatVideoBottomControl = ClassgroupVideoCallBottomSwitchLayoutBinding.bind(avchatVideoBottomControl);

      id = R.id.avchat_video_middle_control;
      View avchatVideoMiddleControl = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoMiddleControl == null) {
        break missingId;
      }
      ClassgroupAvchatVideoCenterLayoutBinding binding_avchatVideoMiddleControl = ClassgroupAvchatVideoCenterLayoutBinding.bind(avchatVideoMiddleControl);

      return new ClassgroupAvchatVideoLayoutBinding((RelativeLayout) rootView,
          binding_avchatVideoBottomControl, binding_avchatVideoMiddleControl);
    }
    // id still holds the last ID tried. For example, when only avchat_video_middle_control
    // returned null, getResourceName turns that ID into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
