/*
 * Binds the short-video list layout, a LinearLayout root with six required descendants: two image
 * views, a FrameLayout, a ConstraintLayout, a TextView and a Space. inflate creates the tree and
 * passes its root to bind. bind finds each descendant in a fixed order and builds the binding, or
 * throws with the resource name of the first id it cannot find. The binding's fields are final and
 * refer to views inside the one tree given to bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityShortVideoLayoutBinding implements ViewBinding {
  /**
   * The outer view returned by getRoot; bind casts the passed root to LinearLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shortVideoBtnTv;

  @NonNull
  public final ImageView shortVideoListBackIv;

  @NonNull
  public final FrameLayout shortVideoListFl;

  @NonNull
  public final ConstraintLayout shortVideoListTitleRl;

  @NonNull
  public final TextView shortVideoMenuBubTv;

  @NonNull
  public final Space shortVideoMenuSpace;

  private ActivityShortVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shortVideoBtnTv, @NonNull ImageView shortVideoListBackIv,
      @NonNull FrameLayout shortVideoListFl,
      @NonNull ConstraintLayout shortVideoListTitleRl, @NonNull TextView shortVideoMenuBubTv,
      @NonNull Space shortVideoMenuSpace) {
    this.rootView = rootView;
    this.shortVideoBtnTv = shortVideoBtnTv;
    this.shortVideoListBackIv = shortVideoListBackIv;
    this.shortVideoListFl = shortVideoListFl;
    this.shortVideoListTitleRl = shortVideoListTitleRl;
    this.shortVideoMenuBubTv = shortVideoMenuBubTv;
    this.shortVideoMenuSpace = shortVideoMenuSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root instead of the parent, and
    // bind must receive that root; the parent still sets its layout params.
    View root = inflater.inflate(R.layout.activity_short_video_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      // The first null lookup ends the block: with short_video_list_fl and short_video_menu_space
      // both missing, only short_video_list_fl is named.
      id = R.id.short_video_btn_tv;
      ImageView shortVideoBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoBtnTv == null) {
        break missingId;
      }

      id = R.id.short_video_list_back_iv;
      ImageView shortVideoListBackIv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoListBackIv == null) {
        break missingId;
      }

      id = R.id.short_video_list_fl;
      FrameLayout shortVideoListFl = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoListFl == null) {
        break missingId;
      }

      id = R.id.short_video_list_title_rl;
      ConstraintLayout shortVideoListTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoListTitleRl == null) {
        break missingId;
      }

      id = R.id.short_video_menu_bub_tv;
      TextView shortVideoMenuBubTv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoMenuBubTv == null) {
        break missingId;
      }

      id = R.id.short_video_menu_space;
      // Looked up with the Space type, so a view of another class under this id throws
      // ClassCastException at this assignment.
      Space shortVideoMenuSpace = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoMenuSpace == null) {
        break missingId;
      }

      return new ActivityShortVideoLayoutBinding((LinearLayout) rootView, shortVideoBtnTv,
          shortVideoListBackIv, shortVideoListFl, shortVideoListTitleRl, shortVideoMenuBubTv,
          shortVideoMenuSpace);
    }
    // Reached only via break, so id holds the first missing child; a missing
    // short_video_menu_bub_tv yields a message ending in id/short_video_menu_bub_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
