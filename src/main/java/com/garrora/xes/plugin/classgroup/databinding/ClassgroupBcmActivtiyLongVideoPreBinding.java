/*
 * Binds the classgroup_bcm_activtiy_long_video_pre layout, a RelativeLayout holding a back image
 * view and a XesVideoView player. inflate creates the root, and bind resolves the two children,
 * throwing a NullPointerException that names the first missing ID.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.player.view.XesVideoView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupBcmActivtiyLongVideoPreBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final XesVideoView playerXvp;

  private ClassgroupBcmActivtiyLongVideoPreBinding(RelativeLayout rootView, ImageView ivBack,
      XesVideoView playerXvp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.playerXvp = playerXvp;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ClassgroupBcmActivtiyLongVideoPreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because inflation uses attachToRoot false and the
   * view is then added through parent.addView.
   */
  public static ClassgroupBcmActivtiyLongVideoPreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_bcm_activtiy_long_video_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassgroupBcmActivtiyLongVideoPreBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.playerXvp;
      XesVideoView playerXvp = ViewBindings.findChildViewById(rootView, id);
      if (playerXvp == null) {
        break missingId;
      }

      return new ClassgroupBcmActivtiyLongVideoPreBinding((RelativeLayout) rootView, ivBack,
          playerXvp);
    }
    // Example: if iv_back is found but playerXvp is not, the break leaves id as R.id.playerXvp and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
