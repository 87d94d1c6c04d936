/*
 * Binds the class photo layout to typed references for sixteen required child views, most of them
 * ImageViews, plus a BScreenView, a FeedbackView, two FrameLayouts and several ConstraintLayouts.
 * inflate creates the tree and passes its root to bind. bind resolves each id in turn and returns
 * a binding only when every one is present, so no stored field is null. root and rootView both
 * refer to the bound view cast to ConstraintLayout, and getRoot returns root. A missing view
 * aborts with a NullPointerException naming the first absent id.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.classphoto.view.BScreenView;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;

/**
 * 课堂拍照 Fragment
 */
public final class OnlineXolscBusinessFragmentSmallClassClassphotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * bind casts this lookup to BScreenView and the next to FeedbackView, so the layout must declare
   * these classes, or subclasses of them, under these ids.
   */
  @NonNull
  public final BScreenView bscreen;

  @NonNull
  public final FeedbackView feedback;

  @NonNull
  public final FrameLayout fmPortTip;

  @NonNull
  public final FrameLayout fmSurface;

  @NonNull
  public final ConstraintLayout fmTakePhoto;

  @NonNull
  public final ImageView ivGotoPhoto;

  @NonNull
  public final ImageView ivPhotoView;

  @NonNull
  public final ImageView ivSendPhoto;

  @NonNull
  public final ImageView ivSendPhotoLoading;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ConstraintLayout rlTakePhoto;

  /**
   * Same instance as root, taken from the single cast of the bound view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ImageView, like tvRePhoto below; bind casts both to ImageView, so declaring another
   * widget type for these ids throws a ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final ImageView tvRePhoto;

  @NonNull
  public final ConstraintLayout viewGoPhoto;

  /**
   * Only bind calls this, and only after every lookup succeeded. Many parameters share the
   * ImageView type, so arguments passed in the wrong order would compile but store views in the
   * wrong fields.
   */
  private OnlineXolscBusinessFragmentSmallClassClassphotoBinding(
      @NonNull ConstraintLayout root, @NonNull BScreenView bscreen,
      @NonNull FeedbackView feedback, @NonNull FrameLayout fmPortTip,
      @NonNull FrameLayout fmSurface, @NonNull ConstraintLayout fmTakePhoto,
      @NonNull ImageView ivGotoPhoto, @NonNull ImageView ivPhotoView,
      @NonNull ImageView ivSendPhoto, @NonNull ImageView ivSendPhotoLoading,
      @NonNull ImageView ivSlide, @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivTakePhoto, @NonNull ConstraintLayout rlTakePhoto,
      @NonNull ConstraintLayout rootView, @NonNull ImageView tvClose,
      @NonNull ImageView tvRePhoto, @NonNull ConstraintLayout viewGoPhoto) {
    this.root = root;
    this.bscreen = bscreen;
    this.feedback = feedback;
    this.fmPortTip = fmPortTip;
    this.fmSurface = fmSurface;
    this.fmTakePhoto = fmTakePhoto;
    this.ivGotoPhoto = ivGotoPhoto;
    this.ivPhotoView = ivPhotoView;
    this.ivSendPhoto = ivSendPhoto;
    this.ivSendPhotoLoading = ivSendPhotoLoading;
    this.ivSlide = ivSlide;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTakePhoto = ivTakePhoto;
    this.rlTakePhoto = rlTakePhoto;
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvRePhoto = tvRePhoto;
    this.viewGoPhoto = viewGoPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSmallClassClassphotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSmallClassClassphotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout params are applied, but attaching is done by
    // hand below. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_small_class_classphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSmallClassClassphotoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break skips the return and lands on the throw with id still set to the failed lookup.
    // Lookups stop at the first miss: if iv_slide and tv_close are both absent, only iv_slide is
    // named.
    missingId: {
      id = R.id.bscreen;
      BScreenView bscreen = (BScreenView) rootView.findViewById(id);
      if (bscreen == null) {
        break missingId;
      }

      id = R.id.feedback;
      FeedbackView feedback = (FeedbackView) rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.fm_port_tip;
      FrameLayout fmPortTip = (FrameLayout) rootView.findViewById(id);
      if (fmPortTip == null) {
        break missingId;
      }

      id = R.id.fm_surface;
      FrameLayout fmSurface = (FrameLayout) rootView.findViewById(id);
      if (fmSurface == null) {
        break missingId;
      }

      id = R.id.fm_take_photo;
      ConstraintLayout fmTakePhoto = (ConstraintLayout) rootView.findViewById(id);
      if (fmTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_goto_photo;
      ImageView ivGotoPhoto = (ImageView) rootView.findViewById(id);
      if (ivGotoPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_view;
      ImageView ivPhotoView = (ImageView) rootView.findViewById(id);
      if (ivPhotoView == null) {
        break missingId;
      }

      id = R.id.iv_send_photo;
      ImageView ivSendPhoto = (ImageView) rootView.findViewById(id);
      if (ivSendPhoto == null) {
        break missingId;
      }

      id = R.id.iv_send_photo_loading;
      ImageView ivSendPhotoLoading = (ImageView) rootView.findViewById(id);
      if (ivSendPhotoLoading == null) {
        break missingId;
      }

      id = R.id.iv_slide;
      ImageView ivSlide = (ImageView) rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = (ImageView) rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = (ImageView) rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      ConstraintLayout rlTakePhoto = (ConstraintLayout) rootView.findViewById(id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      // The root cast comes after thirteen lookups and before tv_close, tv_re_photo and
      // view_go_photo. A root that is not a ConstraintLayout therefore throws a ClassCastException
      // here, even if those three views are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_close;
      ImageView tvClose = (ImageView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_re_photo;
      ImageView tvRePhoto = (ImageView) rootView.findViewById(id);
      if (tvRePhoto == null) {
        break missingId;
      }

      id = R.id.view_go_photo;
      ConstraintLayout viewGoPhoto = (ConstraintLayout) rootView.findViewById(id);
      if (viewGoPhoto == null) {
        break missingId;
      }

      // The first argument repeats the cast stored in rootLayout, which is why root and rootView
      // refer to one object.
      return new OnlineXolscBusinessFragmentSmallClassClassphotoBinding((ConstraintLayout) rootView,
          bscreen, feedback, fmPortTip, fmSurface, fmTakePhoto, ivGotoPhoto, ivPhotoView,
          ivSendPhoto, ivSendPhotoLoading, ivSlide, ivSwitchCamera, ivTakePhoto, rlTakePhoto,
          rootLayout, tvClose, tvRePhoto, viewGoPhoto);
    }
    // Reached only through a break. getResourceName gives the full resource name of the failed id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
