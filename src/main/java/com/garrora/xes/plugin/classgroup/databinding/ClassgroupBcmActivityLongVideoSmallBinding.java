/*
 * Binds the classgroup_bcm_activity_long_video_small layout, which holds a XesVideoView player
 * (xvp) with surrounding containers and text views for copy, failure, praise, browse count and
 * download. bind looks up all ten children in declaration order and returns a binding only when
 * every one is found, so callers can use each field without a null check. The inflate overloads
 * only create the root from the layout resource and then delegate to bind.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.player.view.XesVideoView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupBcmActivityLongVideoSmallBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout bottomLl;

  public final TextView copyTv;

  public final TextView failTv;

  /**
   * Typed as RelativeLayout, so the view with ID praiseEmptyTv must be a RelativeLayout.
   * findChildViewById returns it through a generic cast, and the assignment in bind throws
   * ClassCastException for any other type.
   */
  public final RelativeLayout praiseEmptyTv;

  public final TextView praiseNameTv;

  public final TextView praiseNumTv;

  public final TextView videoBrowseNum;

  public final TextView videoDownLoadTv;

  public final RelativeLayout videoRl;

  public final XesVideoView xvp;

  private ClassgroupBcmActivityLongVideoSmallBinding(RelativeLayout rootView, LinearLayout bottomLl,
      TextView copyTv, TextView failTv, RelativeLayout praiseEmptyTv, TextView praiseNameTv,
      TextView praiseNumTv, TextView videoBrowseNum, TextView videoDownLoadTv,
      RelativeLayout videoRl, XesVideoView xvp) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.copyTv = copyTv;
    this.failTv = failTv;
    this.praiseEmptyTv = praiseEmptyTv;
    this.praiseNameTv = praiseNameTv;
    this.praiseNumTv = praiseNumTv;
    this.videoBrowseNum = videoBrowseNum;
    this.videoDownLoadTv = videoDownLoadTv;
    this.videoRl = videoRl;
    this.xvp = xvp;
  }

  /**
   * Narrows ViewBinding's return type, so callers get the RelativeLayout root without casting.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ClassgroupBcmActivityLongVideoSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClassgroupBcmActivityLongVideoSmallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root view rather than parent, which is what bind must
    // receive; parent only supplies layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.classgroup_bcm_activity_long_video_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassgroupBcmActivityLongVideoSmallBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.failTv;
      TextView failTv = ViewBindings.findChildViewById(rootView, id);
      if (failTv == null) {
        break missingId;
      }

      id = R.id.praiseEmptyTv;
      RelativeLayout praiseEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (praiseEmptyTv == null) {
        break missingId;
      }

      id = R.id.praiseNameTv;
      TextView praiseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (praiseNameTv == null) {
        break missingId;
      }

      id = R.id.praiseNumTv;
      TextView praiseNumTv = ViewBindings.findChildViewById(rootView, id);
      if (praiseNumTv == null) {
        break missingId;
      }

      id = R.id.videoBrowseNum;
      TextView videoBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (videoBrowseNum == null) {
        break missingId;
      }

      id = R.id.videoDownLoadTv;
      TextView videoDownLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDownLoadTv == null) {
        break missingId;
      }

      id = R.id.videoRl;
      RelativeLayout videoRl = ViewBindings.findChildViewById(rootView, id);
      if (videoRl == null) {
        break missingId;
      }

      // This is the last of the ten lookups, so reaching the constructor means all ten were
      // non-null.
      id = R.id.xvp;
      XesVideoView xvp = ViewBindings.findChildViewById(rootView, id);
      if (xvp == null) {
        break missingId;
      }

      return new ClassgroupBcmActivityLongVideoSmallBinding((RelativeLayout) rootView, bottomLl,
          copyTv, failTv, praiseEmptyTv, praiseNameTv, praiseNumTv, videoBrowseNum, videoDownLoadTv,
          videoRl, xvp);
    }
    // For instance, if only xvp were absent, the nine earlier lookups succeed, id ends as
    // R.id.xvp, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
