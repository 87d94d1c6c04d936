/*
 * Binds the photo-wall fragment layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up twenty-four required children by
 * id, in a fixed order, and stops at the first one that is absent. When all are present, bind
 * passes them to the private constructor, which stores them in final public fields that callers
 * read directly, and getRoot returns the top-level ConstraintLayout. A missing child ends in a
 * NullPointerException naming its id, and a root or child of another type ends in a
 * ClassCastException.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.photowall.subview.BScreenView;
import com.garrora.xol.newclass.interact.photowall.subview.weight.ChangeFunButtonView;
import com.garrora.xol.newclass.interact.photowall.subview.weight.WriteToolView;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;
import com.garrora.xol.newclass.online.ui.widget.CustomToastView;
import com.garrora.xol.newclass.online.ui.widget.StylusDrawView;

public final class OnlineXolscBusinessFragmentSmallClassPhotowallBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind stores this same object in rootView as well.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BScreenView bscreen;

  @NonNull
  public final BubbleView bubbles;

  @NonNull
  public final CardView changeFunBtnCv;

  @NonNull
  public final ChangeFunButtonView changeFunBtnView;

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
   * Holds the root view itself, not a child: bind passes the same cast root here and to rootView_,
   * so rootView == getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StylusDrawView sdWriteView;

  @NonNull
  public final CustomToastView toastView;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final ImageView tvRePhoto;

  @NonNull
  public final ConstraintLayout viewGoPhoto;

  @NonNull
  public final View viewHide;

  @NonNull
  public final CardView writeToolCv;

  @NonNull
  public final WriteToolView writeToolView;

  private OnlineXolscBusinessFragmentSmallClassPhotowallBinding(
      @NonNull ConstraintLayout rootView_, @NonNull BScreenView bscreen,
      @NonNull BubbleView bubbles, @NonNull CardView changeFunBtnCv,
      @NonNull ChangeFunButtonView changeFunBtnView, @NonNull FeedbackView feedback,
      @NonNull FrameLayout fmPortTip, @NonNull FrameLayout fmSurface,
      @NonNull ConstraintLayout fmTakePhoto, @NonNull ImageView ivGotoPhoto,
      @NonNull ImageView ivPhotoView, @NonNull ImageView ivSendPhoto,
      @NonNull ImageView ivSendPhotoLoading, @NonNull ImageView ivSlide,
      @NonNull ImageView ivSwitchCamera, @NonNull ImageView ivTakePhoto,
      @NonNull ConstraintLayout rlTakePhoto, @NonNull ConstraintLayout rootView,
      @NonNull StylusDrawView sdWriteView, @NonNull CustomToastView toastView,
      @NonNull ImageView tvClose, @NonNull ImageView tvRePhoto,
      @NonNull ConstraintLayout viewGoPhoto, @NonNull View viewHide, @NonNull CardView writeToolCv,
      @NonNull WriteToolView writeToolView) {
    this.rootView_ = rootView_;
    this.bscreen = bscreen;
    this.bubbles = bubbles;
    this.changeFunBtnCv = changeFunBtnCv;
    this.changeFunBtnView = changeFunBtnView;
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
    this.sdWriteView = sdWriteView;
    this.toastView = toastView;
    this.tvClose = tvClose;
    this.tvRePhoto = tvRePhoto;
    this.viewGoPhoto = viewGoPhoto;
    this.viewHide = viewHide;
    this.writeToolCv = writeToolCv;
    this.writeToolView = writeToolView;
  }

  /**
   * Satisfies ViewBinding by returning the cast root, typed as ConstraintLayout rather than View
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no container to apply to and
   * the view is attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static OnlineXolscBusinessFragmentSmallClassPhotowallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSmallClassPhotowallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below has two effects: parent, when non-null,
    // only supplies layout parameters for the root, and bind runs on the inflated layout root
    // rather than on parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_small_class_photowall, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing from the inflated tree, bind throws here, and the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one inflated by this class.
   * findViewById searches rootView and all its descendants, so a duplicated id binds whichever
   * view the search reaches first.
   */
  @NonNull
  public static OnlineXolscBusinessFragmentSmallClassPhotowallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and only the first absent id is reported; for example, if
      // both iv_slide and tv_close are missing, the exception names iv_slide because its check
      // comes earlier.
      id = R.id.bscreen;
      BScreenView bscreen = rootView.findViewById(id);
      if (bscreen == null) {
        break missingId;
      }

      id = R.id.bubbles;
      BubbleView bubbles = rootView.findViewById(id);
      if (bubbles == null) {
        break missingId;
      }

      id = R.id.changeFunBtnCv;
      CardView changeFunBtnCv = rootView.findViewById(id);
      if (changeFunBtnCv == null) {
        break missingId;
      }

      id = R.id.changeFunBtnView;
      ChangeFunButtonView changeFunBtnView = rootView.findViewById(id);
      if (changeFunBtnView == null) {
        break missingId;
      }

      id = R.id.feedback;
      FeedbackView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.fm_port_tip;
      FrameLayout fmPortTip = rootView.findViewById(id);
      if (fmPortTip == null) {
        break missingId;
      }

      id = R.id.fm_surface;
      FrameLayout fmSurface = rootView.findViewById(id);
      if (fmSurface == null) {
        break missingId;
      }

      id = R.id.fm_take_photo;
      ConstraintLayout fmTakePhoto = rootView.findViewById(id);
      if (fmTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_goto_photo;
      ImageView ivGotoPhoto = rootView.findViewById(id);
      if (ivGotoPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_view;
      ImageView ivPhotoView = rootView.findViewById(id);
      if (ivPhotoView == null) {
        break missingId;
      }

      id = R.id.iv_send_photo;
      ImageView ivSendPhoto = rootView.findViewById(id);
      if (ivSendPhoto == null) {
        break missingId;
      }

      id = R.id.iv_send_photo_loading;
      ImageView ivSendPhotoLoading = rootView.findViewById(id);
      if (ivSendPhotoLoading == null) {
        break missingId;
      }

      id = R.id.iv_slide;
      ImageView ivSlide = rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      ConstraintLayout rlTakePhoto = rootView.findViewById(id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      // The root cast sits among the lookups rather than at the start. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException only after the first sixteen
      // children have been found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.sdWriteView;
      StylusDrawView sdWriteView = rootView.findViewById(id);
      if (sdWriteView == null) {
        break missingId;
      }

      id = R.id.toastView;
      CustomToastView toastView = rootView.findViewById(id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_re_photo;
      ImageView tvRePhoto = rootView.findViewById(id);
      if (tvRePhoto == null) {
        break missingId;
      }

      id = R.id.view_go_photo;
      ConstraintLayout viewGoPhoto = rootView.findViewById(id);
      if (viewGoPhoto == null) {
        break missingId;
      }

      id = R.id.viewHide;
      View viewHide = rootView.findViewById(id);
      if (viewHide == null) {
        break missingId;
      }

      id = R.id.writeToolCv;
      CardView writeToolCv = rootView.findViewById(id);
      if (writeToolCv == null) {
        break missingId;
      }

      id = R.id.writeToolView;
      WriteToolView writeToolView = rootView.findViewById(id);
      if (writeToolView == null) {
        break missingId;
      }

      // rootView is cast again here and rootView1 is the same object, so both root fields
      // reference the one ConstraintLayout.
      return new OnlineXolscBusinessFragmentSmallClassPhotowallBinding((ConstraintLayout) rootView,
          bscreen, bubbles, changeFunBtnCv, changeFunBtnView, feedback, fmPortTip, fmSurface,
          fmTakePhoto, ivGotoPhoto, ivPhotoView, ivSendPhoto, ivSendPhotoLoading, ivSlide,
          ivSwitchCamera, ivTakePhoto, rlTakePhoto, rootView1, sdWriteView, toastView, tvClose,
          tvRePhoto, viewGoPhoto, viewHide, writeToolCv, writeToolView);
    }
    // id still holds the value set just before the failing break. getResourceName turns it into a
    // package:type/entry string, for example one ending in id/iv_slide, and throws its own
    // exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind and both inflate methods declare no
    // exceptions; the message carries the resource name rather than the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
