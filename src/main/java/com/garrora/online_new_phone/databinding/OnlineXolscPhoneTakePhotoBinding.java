/*
 * Binds the camera-capture layout to typed fields, so callers reach its views without doing their
 * own lookups. A caller either inflates the layout with one of the two inflate overloads or passes
 * an already inflated root to bind. Both paths end in bind, which finds ten child views by id and
 * reuses the root itself as fmTakePhoto. If any required child is absent, bind stops and throws
 * with that view's resource name. Every field is final, so one binding always points at the single
 * hierarchy it was built from.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneTakePhotoBinding implements ViewBinding {
  /**
   * Outermost view of the inflated hierarchy, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTakeviewRoot;

  @NonNull
  public final FrameLayout fmPortTip;

  /**
   * The same object as rootView. bind assigns the root here instead of searching by id, so the two
   * fields always point at one view.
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

  @NonNull
  public final ImageView onlineSubjectBoxTvClose;

  @NonNull
  public final ImageView onlineSubjectBoxTvRePhoto;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private OnlineXolscPhoneTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTakeviewRoot, @NonNull FrameLayout fmPortTip,
      @NonNull ConstraintLayout fmTakePhoto, @NonNull FrameLayout onlineSubjectBoxFmSurface,
      @NonNull ImageView onlineSubjectBoxIvPhotoView, @NonNull ImageView onlineSubjectBoxIvSendPhoto,
      @NonNull ImageView onlineSubjectBoxIvSendPhotoLoading,
      @NonNull ImageView onlineSubjectBoxIvSwitchCamera,
      @NonNull ImageView onlineSubjectBoxIvTakePhoto, @NonNull ImageView onlineSubjectBoxTvClose,
      @NonNull ImageView onlineSubjectBoxTvRePhoto) {
    this.rootView = rootView;
    this.clTakeviewRoot = clTakeviewRoot;
    this.fmPortTip = fmPortTip;
    this.fmTakePhoto = fmTakePhoto;
    this.onlineSubjectBoxFmSurface = onlineSubjectBoxFmSurface;
    this.onlineSubjectBoxIvPhotoView = onlineSubjectBoxIvPhotoView;
    this.onlineSubjectBoxIvSendPhoto = onlineSubjectBoxIvSendPhoto;
    this.onlineSubjectBoxIvSendPhotoLoading = onlineSubjectBoxIvSendPhotoLoading;
    this.onlineSubjectBoxIvSwitchCamera = onlineSubjectBoxIvSwitchCamera;
    this.onlineSubjectBoxIvTakePhoto = onlineSubjectBoxIvTakePhoto;
    this.onlineSubjectBoxTvClose = onlineSubjectBoxTvClose;
    this.onlineSubjectBoxTvRePhoto = onlineSubjectBoxTvRePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching is asked for, so the parent only
    // supplies layout params; the view is added by hand below. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneTakePhotoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_takeview_root;
      ConstraintLayout clTakeviewRoot = rootView.findViewById(id);
      if (clTakeviewRoot == null) {
        break missingId;
      }

      id = R.id.fm_port_tip;
      FrameLayout fmPortTip = rootView.findViewById(id);
      if (fmPortTip == null) {
        break missingId;
      }

      // The root is used as fmTakePhoto without an id lookup. This cast throws ClassCastException
      // if the root is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout fmTakePhoto = (ConstraintLayout) rootView;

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

      id = R.id.online_subject_box_tv_close;
      ImageView onlineSubjectBoxTvClose = rootView.findViewById(id);
      if (onlineSubjectBoxTvClose == null) {
        break missingId;
      }

      id = R.id.online_subject_box_tv_re_photo;
      ImageView onlineSubjectBoxTvRePhoto = rootView.findViewById(id);
      if (onlineSubjectBoxTvRePhoto == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root is cast again for the
      // rootView field, so it matches fmTakePhoto.
      return new OnlineXolscPhoneTakePhotoBinding((ConstraintLayout) rootView, clTakeviewRoot,
          fmPortTip, fmTakePhoto, onlineSubjectBoxFmSurface,
          onlineSubjectBoxIvPhotoView, onlineSubjectBoxIvSendPhoto,
          onlineSubjectBoxIvSendPhotoLoading, onlineSubjectBoxIvSwitchCamera,
          onlineSubjectBoxIvTakePhoto, onlineSubjectBoxTvClose, onlineSubjectBoxTvRePhoto);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // online_subject_box_iv_take_photo is absent, every earlier view was found and the message
    // gives that id's full resource name, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
