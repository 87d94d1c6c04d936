/*
 * Binds the classgroup_im_show_image_layout layout, whose root is a RelativeLayout, to six typed
 * fields. One is a PhotoView from the uk.co.senab.photoview library, one is a RelativeLayout and
 * four are ImageViews. Callers can go through inflate, which always ends in bind, or call bind on
 * a root they hold already. bind checks the six children in declaration order, and the instance
 * exists only when all of them are present.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

import uk.co.senab.photoview.PhotoView;

public final class ClassgroupImShowImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView divMain;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RelativeLayout pbRl;

  @NonNull
  public final ImageView thumbIm;

  @NonNull
  public final ImageView tvEdit;

  /**
   * Private, so every instance has passed the six lookups in bind.
   */
  private ClassgroupImShowImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView divMain, @NonNull ImageView ivDownload, @NonNull ImageView ivVideoPlay,
      @NonNull RelativeLayout pbRl, @NonNull ImageView thumbIm, @NonNull ImageView tvEdit) {
    this.rootView = rootView;
    this.divMain = divMain;
    this.ivDownload = ivDownload;
    this.ivVideoPlay = ivVideoPlay;
    this.pbRl = pbRl;
    this.thumbIm = thumbIm;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImShowImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, which gives a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImShowImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching, so bind receives the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.classgroup_im_show_image_layout, parent, false);
    // With true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImShowImageLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Six lookups share one id variable. A break leaves it on the failing lookup's id: if pbRl is
    // missing, the exception names pbRl, and thumbIm and tv_edit are never searched.
    missingId: {
      id = R.id.div_main;
      PhotoView divMain = ViewBindings.findChildViewById(rootView, id);
      if (divMain == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.pbRl;
      RelativeLayout pbRl = ViewBindings.findChildViewById(rootView, id);
      if (pbRl == null) {
        break missingId;
      }

      id = R.id.thumbIm;
      ImageView thumbIm = ViewBindings.findChildViewById(rootView, id);
      if (thumbIm == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      // This field is an ImageView even though its id is tv_edit, and the cast is checked against
      // the declared type.
      ImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; any other root type throws ClassCastException.
      return new ClassgroupImShowImageLayoutBinding((RelativeLayout) rootView, divMain, ivDownload,
          ivVideoPlay, pbRl, thumbIm, tvEdit);
    }
    // Runs only after a break, so id always names a missing child here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
