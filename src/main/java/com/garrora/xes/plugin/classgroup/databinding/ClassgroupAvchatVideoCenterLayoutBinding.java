/*
 * Binds the children of the classgroup_avchat_video_center_layout layout to typed final fields, so
 * callers reach them without their own findViewById calls. Both inflate overloads end in bind, and
 * bind can also be called directly on a view inflated elsewhere. bind resolves four direct views
 * and one included layout, wrapping the included one in its own binding, and stops at the first ID
 * it cannot find. Fields are set once in the private constructor, which bind reaches only after
 * every direct lookup returned non-null.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.CircleImageView;

public final class ClassgroupAvchatVideoCenterLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  private final LinearLayout rootView;

  public final TextView avatarTv;

  public final CircleImageView avchatVideoHead;

  public final TextView avchatVideoNickname;

  public final TextView avchatVideoNotify;

  /**
   * Holds a nested binding rather than a view; bind builds it from the view with ID
   * avchat_video_refuse_receive.
   */
  public final ClassgroupAvchatRefuseReceiveLayoutBinding avchatVideoRefuseReceive;

  private ClassgroupAvchatVideoCenterLayoutBinding(LinearLayout rootView, TextView avatarTv,
      CircleImageView avchatVideoHead, TextView avchatVideoNickname, TextView avchatVideoNotify,
      ClassgroupAvchatRefuseReceiveLayoutBinding avchatVideoRefuseReceive) {
    this.rootView = rootView;
    this.avatarTv = avatarTv;
    this.avchatVideoHead = avchatVideoHead;
    this.avchatVideoNickname = avchatVideoNickname;
    this.avchatVideoNotify = avchatVideoNotify;
    this.avchatVideoRefuseReceive = avchatVideoRefuseReceive;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ClassgroupAvchatVideoCenterLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ClassgroupAvchatVideoCenterLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root rather than parent, and bind
    // needs that root. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.classgroup_avchat_video_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassgroupAvchatVideoCenterLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.avatarTv;
      TextView avatarTv = ViewBindings.findChildViewById(rootView, id);
      if (avatarTv == null) {
        break missingId;
      }

      id = R.id.avchat_video_head;
      CircleImageView avchatVideoHead = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoHead == null) {
        break missingId;
      }

      id = R.id.avchat_video_nickname;
      TextView avchatVideoNickname = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoNickname == null) {
        break missingId;
      }

      id = R.id.avchat_video_notify;
      TextView avchatVideoNotify = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoNotify == null) {
        break missingId;
      }

      id = R.id.avchat_video_refuse_receive;
      View avchatVideoRefuseReceive = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoRefuseReceive == null) {
        break missingId;
      }
      ClassgroupAvchatRefuseReceiveLayoutBinding binding_avchatVideoRefuseReceive = ClassgroupAvchatRefuseReceiveLayoutBinding.bind(avchatVideoRefuseReceive);

      // The LinearLayout cast runs only after all five lookups succeed, so a missing child is
      // reported even if the root's type is also wrong.
      return new ClassgroupAvchatVideoCenterLayoutBinding((LinearLayout) rootView, avatarTv,
          avchatVideoHead, avchatVideoNickname, avchatVideoNotify, binding_avchatVideoRefuseReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
