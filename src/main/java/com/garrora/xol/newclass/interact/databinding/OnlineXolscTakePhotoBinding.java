/*
 * Binds the photo-taking layout: eleven child views (six ImageViews, two TextViews, a FrameLayout,
 * a ConstraintLayout and a SimplePrePhotoView) plus the root. Both inflate overloads go through
 * bind. bind casts the root once up front, then looks up each child ID in declaration order and
 * stops at the first one that is absent. Because fmTakePhoto is the root itself, that field and
 * getRoot return the same ConstraintLayout.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.takephoto.view.SimplePrePhotoView;

public final class OnlineXolscTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind sets it to the root view, so it refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout fmTakePhoto;

  @NonNull
  public final FrameLayout onlineSubjectBoxFmSurface;

  @NonNull
  public final ImageView onlineSubjectBoxIvPhotoView;

  @NonNull
  public final ImageView onlineSubjectBoxIvSendPhoto;

  @NonNull
  public final ImageView onlineSubjectBoxIvSendPhotoLoading;

  @NonNull
  public final ImageView onlineSubjectBoxIvSwitchCamera;

  @NonNull
  public final ImageView onlineSubjectBoxIvTakePhoto;

  /**
   * Typed as SimplePrePhotoView, so the layout must declare that class, or a subclass, for this
   * ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimplePrePhotoView onlineSubjectBoxPrePhoto;

  @NonNull
  public final ConstraintLayout onlineSubjectBoxTakeControl;

  /**
   * Typed as ImageView, so the view with this ID must be an ImageView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final ImageView onlineSubjectBoxTvClose;

  @NonNull
  public final TextView onlineSubjectBoxTvContinueTakePhoto;

  @NonNull
  public final TextView onlineSubjectBoxTvDelete;

  private OnlineXolscTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fmTakePhoto, @NonNull FrameLayout onlineSubjectBoxFmSurface,
      @NonNull ImageView onlineSubjectBoxIvPhotoView,
      @NonNull ImageView onlineSubjectBoxIvSendPhoto,
      @NonNull ImageView onlineSubjectBoxIvSendPhotoLoading,
      @NonNull ImageView onlineSubjectBoxIvSwitchCamera,
      @NonNull ImageView onlineSubjectBoxIvTakePhoto,
      @NonNull SimplePrePhotoView onlineSubjectBoxPrePhoto,
      @NonNull ConstraintLayout onlineSubjectBoxTakeControl,
      @NonNull ImageView onlineSubjectBoxTvClose,
      @NonNull TextView onlineSubjectBoxTvContinueTakePhoto,
      @NonNull TextView onlineSubjectBoxTvDelete) {
    this.rootView = rootView;
    this.fmTakePhoto = fmTakePhoto;
    this.onlineSubjectBoxFmSurface = onlineSubjectBoxFmSurface;
    this.onlineSubjectBoxIvPhotoView = onlineSubjectBoxIvPhotoView;
    this.onlineSubjectBoxIvSendPhoto = onlineSubjectBoxIvSendPhoto;
    this.onlineSubjectBoxIvSendPhotoLoading = onlineSubjectBoxIvSendPhotoLoading;
    this.onlineSubjectBoxIvSwitchCamera = onlineSubjectBoxIvSwitchCamera;
    this.onlineSubjectBoxIvTakePhoto = onlineSubjectBoxIvTakePhoto;
    this.onlineSubjectBoxPrePhoto = onlineSubjectBoxPrePhoto;
    this.onlineSubjectBoxTakeControl = onlineSubjectBoxTakeControl;
    this.onlineSubjectBoxTvClose = onlineSubjectBoxTvClose;
    this.onlineSubjectBoxTvContinueTakePhoto = onlineSubjectBoxTvContinueTakePhoto;
    this.onlineSubjectBoxTvDelete = onlineSubjectBoxTvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.online_xolsc_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscTakePhotoBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException before
    // any missing child could be reported.
    ConstraintLayout fmTakePhoto = (ConstraintLayout) rootView;

    int id;
    // Lookups run in the same order as the constructor parameters, and the first null breaks out
    // with id still set to that view's ID.
    missingId: {
      id = R.id.online_subject_box_fm_surface;
      FrameLayout onlineSubjectBoxFmSurface = rootView.findViewById(id);
      if (onlineSubjectBoxFmSurface == null) {
        break missingId;
      }

      id = R.id.online_subject_box_iv_photo_view;
      ImageView onlineSubjectBoxIvPhotoView = rootView.findViewById(id);
      if (onlineSubjectBoxIvPhotoView == null) {
        break missingId;
      }

      id = R.id.online_subject_box_iv_send_photo;
      ImageView onlineSubjectBoxIvSendPhoto = rootView.findViewById(id);
      if (onlineSubjectBoxIvSendPhoto == null) {
        break missingId;
      }

      id = R.id.online_subject_box_iv_send_photo_loading;
      ImageView onlineSubjectBoxIvSendPhotoLoading = rootView.findViewById(id);
      if (onlineSubjectBoxIvSendPhotoLoading == null) {
        break missingId;
      }

      id = R.id.online_subject_box_iv_switch_camera;
      ImageView onlineSubjectBoxIvSwitchCamera = rootView.findViewById(id);
      if (onlineSubjectBoxIvSwitchCamera == null) {
        break missingId;
      }

      id = R.id.online_subject_box_iv_take_photo;
      ImageView onlineSubjectBoxIvTakePhoto = rootView.findViewById(id);
      if (onlineSubjectBoxIvTakePhoto == null) {
        break missingId;
      }

      id = R.id.online_subject_box_pre_photo;
      SimplePrePhotoView onlineSubjectBoxPrePhoto = rootView.findViewById(id);
      if (onlineSubjectBoxPrePhoto == null) {
        break missingId;
      }

      id = R.id.online_subject_box_take_control;
      ConstraintLayout onlineSubjectBoxTakeControl = rootView.findViewById(id);
      if (onlineSubjectBoxTakeControl == null) {
        break missingId;
      }

      id = R.id.online_subject_box_tv_close;
      ImageView onlineSubjectBoxTvClose = rootView.findViewById(id);
      if (onlineSubjectBoxTvClose == null) {
        break missingId;
      }

      id = R.id.online_subject_box_tv_continue_take_photo;
      TextView onlineSubjectBoxTvContinueTakePhoto = rootView.findViewById(id);
      if (onlineSubjectBoxTvContinueTakePhoto == null) {
        break missingId;
      }

      id = R.id.online_subject_box_tv_delete;
      TextView onlineSubjectBoxTvDelete = rootView.findViewById(id);
      if (onlineSubjectBoxTvDelete == null) {
        break missingId;
      }

      // rootView is cast again here; both casts refer to the same object, so the first two
      // constructor arguments are identical.
      return new OnlineXolscTakePhotoBinding((ConstraintLayout) rootView, fmTakePhoto,
          onlineSubjectBoxFmSurface, onlineSubjectBoxIvPhotoView, onlineSubjectBoxIvSendPhoto,
          onlineSubjectBoxIvSendPhotoLoading, onlineSubjectBoxIvSwitchCamera,
          onlineSubjectBoxIvTakePhoto, onlineSubjectBoxPrePhoto, onlineSubjectBoxTakeControl,
          onlineSubjectBoxTvClose, onlineSubjectBoxTvContinueTakePhoto, onlineSubjectBoxTvDelete);
    }
    // If the take-control layout were absent, id would still be
    // R.id.online_subject_box_take_control, the later lookups would be skipped, and the message
    // would end in id/online_subject_box_take_control.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
