/*
 * Wraps the feedback image-show layout in a ViewBinding that holds its six required child views as
 * final fields. The inflate overloads build the view tree and pass it to bind. bind finds each
 * child under the root and either builds the binding or throws an exception naming the first ID it
 * could not find. The fields and getRoot then refer to the same view objects for the life of the
 * binding.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ViewPagerFix;

public final class ClassgroupBcmFeedbackImageShowActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView imageDeleteIV;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView pageNumTv;

  /**
   * Typed as ViewPagerFix, so the view with ID showImagePg must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPagerFix showImagePg;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ClassgroupBcmFeedbackImageShowActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView imageDeleteIV, @NonNull ImageView ivDownload,
      @NonNull TextView pageNumTv, @NonNull ViewPagerFix showImagePg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.imageDeleteIV = imageDeleteIV;
    this.ivDownload = ivDownload;
    this.pageNumTv = pageNumTv;
    this.showImagePg = showImagePg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static ClassgroupBcmFeedbackImageShowActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupBcmFeedbackImageShowActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the returned View is
    // the layout's own root, not the parent; attaching is done below instead.
    View root = inflater.inflate(R.layout.classgroup_bcm_feedback_image_show_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupBcmFeedbackImageShowActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first missing one.
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the ID
    // just tried. For example, if backIv and imageDeleteIV resolve but iv_download does not, id is
    // R.id.iv_download when the block exits.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.imageDeleteIV;
      ImageView imageDeleteIV = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteIV == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.pageNumTv;
      TextView pageNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pageNumTv == null) {
        break missingId;
      }

      id = R.id.showImagePg;
      ViewPagerFix showImagePg = ViewBindings.findChildViewById(rootView, id);
      if (showImagePg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ClassgroupBcmFeedbackImageShowActivityBinding((RelativeLayout) rootView, backIv,
          imageDeleteIV, ivDownload, pageNumTv, showImagePg, titleTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
