/*
 * Binds the photo review screen's layout: a RelativeLayout root holding a back image, a delete
 * image, an action bar layout, a title text and a ViewPager for the photos. inflate creates the
 * view tree from the layout resource and passes it to bind. bind finds the five children by id in
 * a fixed order and only then builds the object, so every field is non-null once an instance
 * exists.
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
import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupCardsFunctionDailyPracticePhotoReviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhotoBack;

  @NonNull
  public final ImageView ivPhotoPreviewDelete;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final TextView tvTitleReview;

  @NonNull
  public final ViewPager vpPhotoPreview;

  /**
   * Reachable only from bind, which has already checked each view.
   */
  private ClassgroupCardsFunctionDailyPracticePhotoReviewActivityBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView ivPhotoBack,
      @NonNull ImageView ivPhotoPreviewDelete, @NonNull RelativeLayout rlAction,
      @NonNull TextView tvTitleReview, @NonNull ViewPager vpPhotoPreview) {
    this.rootView = rootView;
    this.ivPhotoBack = ivPhotoBack;
    this.ivPhotoPreviewDelete = ivPhotoPreviewDelete;
    this.rlAction = rlAction;
    this.tvTitleReview = tvTitleReview;
    this.vpPhotoPreview = vpPhotoPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupCardsFunctionDailyPracticePhotoReviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to the inflater only shapes layout parameters, and attaching is done
   * separately by addView, so a null parent with attachToParent true fails there.
   */
  @NonNull
  public static ClassgroupCardsFunctionDailyPracticePhotoReviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_cards_function_daily_practice_photo_review_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupCardsFunctionDailyPracticePhotoReviewActivityBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss; the labeled break skips the
    // constructor and leaves id holding that missing view's id.
    missingId: {
      id = R.id.iv_photo_back;
      ImageView ivPhotoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoBack == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview_delete;
      ImageView ivPhotoPreviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPreviewDelete == null) {
        break missingId;
      }

      id = R.id.rl_action;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.tv_title_review;
      TextView tvTitleReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReview == null) {
        break missingId;
      }

      // The ViewPager is the last required view, so reaching the constructor means all five were
      // found.
      id = R.id.vp_photo_preview;
      ViewPager vpPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotoPreview == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new ClassgroupCardsFunctionDailyPracticePhotoReviewActivityBinding((RelativeLayout) rootView,
          ivPhotoBack, ivPhotoPreviewDelete, rlAction, tvTitleReview, vpPhotoPreview);
    }
    // The exception names only the first missing id, even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
