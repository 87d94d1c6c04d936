/*
 * Binds the views of the lele_take_photo_all layout, whose root must be a ConstraintLayout, to
 * typed fields. inflate builds the tree, optionally attaches it, and passes the root to bind. bind
 * casts the root, looks up fifteen views by id in a fixed order and builds the binding through the
 * private constructor. The first id not found stops bind with a NullPointerException that names
 * it, so a partly filled binding is never returned. The root is held twice, as the private
 * rootView and as the public fmTakePhoto.
 */
package com.tormetra.lele.basic_business.databinding;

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

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.newclassroom.takephoto.view.SimplePrePhotoView;

/**
 * 相机
 *
 * */
public final class LeleTakePhotoAllBinding implements ViewBinding {
  /**
   * Returned by getRoot, and always the same object as fmTakePhoto.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the root ConstraintLayout
   * itself, not a child of it.
   */
  @NonNull
  public final ConstraintLayout fmTakePhoto;

  @NonNull
  public final FrameLayout leleNotesealBoxFmSurface;

  @NonNull
  public final ImageView leleNotesealBoxIvPhotoView;

  @NonNull
  public final ImageView leleNotesealBoxIvSendPhoto;

  @NonNull
  public final ImageView leleNotesealBoxIvSendPhotoLoading;

  @NonNull
  public final ImageView leleNotesealBoxIvSwitchCamera;

  @NonNull
  public final ImageView leleNotesealBoxIvTakePhoto;

  /**
   * Typed as SimplePrePhotoView; if the view under this id has a different type, the assignment in
   * bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SimplePrePhotoView leleNotesealBoxPrePhoto;

  @NonNull
  public final ConstraintLayout leleNotesealBoxTakeControl;

  @NonNull
  public final ImageView leleNotesealBoxTvClose;

  @NonNull
  public final TextView leleNotesealBoxTvContinueTakePhoto;

  @NonNull
  public final ImageView leleNotesealBoxTvDelete;

  /**
   * shadowBg, shadowBottom and shadowTop are typed as plain View, so only View methods are
   * reachable on them without a cast.
   */
  @NonNull
  public final View shadowBg;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final TextView shadowText;

  @NonNull
  public final View shadowTop;

  /**
   * Private and called only from bind, after every lookup has returned non-null.
   */
  private LeleTakePhotoAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fmTakePhoto, @NonNull FrameLayout leleNotesealBoxFmSurface,
      @NonNull ImageView leleNotesealBoxIvPhotoView,
      @NonNull ImageView leleNotesealBoxIvSendPhoto,
      @NonNull ImageView leleNotesealBoxIvSendPhotoLoading,
      @NonNull ImageView leleNotesealBoxIvSwitchCamera,
      @NonNull ImageView leleNotesealBoxIvTakePhoto,
      @NonNull SimplePrePhotoView leleNotesealBoxPrePhoto,
      @NonNull ConstraintLayout leleNotesealBoxTakeControl,
      @NonNull ImageView leleNotesealBoxTvClose,
      @NonNull TextView leleNotesealBoxTvContinueTakePhoto,
      @NonNull ImageView leleNotesealBoxTvDelete, @NonNull View shadowBg,
      @NonNull View shadowBottom, @NonNull TextView shadowText, @NonNull View shadowTop) {
    this.rootView = rootView;
    this.fmTakePhoto = fmTakePhoto;
    this.leleNotesealBoxFmSurface = leleNotesealBoxFmSurface;
    this.leleNotesealBoxIvPhotoView = leleNotesealBoxIvPhotoView;
    this.leleNotesealBoxIvSendPhoto = leleNotesealBoxIvSendPhoto;
    this.leleNotesealBoxIvSendPhotoLoading = leleNotesealBoxIvSendPhotoLoading;
    this.leleNotesealBoxIvSwitchCamera = leleNotesealBoxIvSwitchCamera;
    this.leleNotesealBoxIvTakePhoto = leleNotesealBoxIvTakePhoto;
    this.leleNotesealBoxPrePhoto = leleNotesealBoxPrePhoto;
    this.leleNotesealBoxTakeControl = leleNotesealBoxTakeControl;
    this.leleNotesealBoxTvClose = leleNotesealBoxTvClose;
    this.leleNotesealBoxTvContinueTakePhoto = leleNotesealBoxTvContinueTakePhoto;
    this.leleNotesealBoxTvDelete = leleNotesealBoxTvDelete;
    this.shadowBg = shadowBg;
    this.shadowBottom = shadowBottom;
    this.shadowText = shadowText;
    this.shadowTop = shadowTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleTakePhotoAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTakePhotoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params during inflation; attaching, when
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.lele_take_photo_all, parent, false);
    // Needs a non-null parent when attachToParent is true. If bind then throws, the root is
    // already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTakePhotoAllBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails at once with
    // ClassCastException, before any missing-id check.
    ConstraintLayout fmTakePhoto = (ConstraintLayout) rootView;

    int id;
    // Each failed check breaks out of this block with id set to the lookup that failed; the code
    // after the block runs only through such a break.
    missingId: {
      // Order only matters for the error: with both shadow_bg and shadow_top absent, shadow_bg is
      // checked first, so the message names shadow_bg and the last three lookups never run.
      id = R.id.lele_noteseal_box_fm_surface;
      FrameLayout leleNotesealBoxFmSurface = rootView.findViewById(id);
      if (leleNotesealBoxFmSurface == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_iv_photo_view;
      ImageView leleNotesealBoxIvPhotoView = rootView.findViewById(id);
      if (leleNotesealBoxIvPhotoView == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_iv_send_photo;
      ImageView leleNotesealBoxIvSendPhoto = rootView.findViewById(id);
      if (leleNotesealBoxIvSendPhoto == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_iv_send_photo_loading;
      ImageView leleNotesealBoxIvSendPhotoLoading = rootView.findViewById(id);
      if (leleNotesealBoxIvSendPhotoLoading == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_iv_switch_camera;
      ImageView leleNotesealBoxIvSwitchCamera = rootView.findViewById(id);
      if (leleNotesealBoxIvSwitchCamera == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_iv_take_photo;
      ImageView leleNotesealBoxIvTakePhoto = rootView.findViewById(id);
      if (leleNotesealBoxIvTakePhoto == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_pre_photo;
      SimplePrePhotoView leleNotesealBoxPrePhoto = rootView.findViewById(id);
      if (leleNotesealBoxPrePhoto == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_take_control;
      ConstraintLayout leleNotesealBoxTakeControl = rootView.findViewById(id);
      if (leleNotesealBoxTakeControl == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_tv_close;
      ImageView leleNotesealBoxTvClose = rootView.findViewById(id);
      if (leleNotesealBoxTvClose == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_tv_continue_take_photo;
      TextView leleNotesealBoxTvContinueTakePhoto = rootView.findViewById(id);
      if (leleNotesealBoxTvContinueTakePhoto == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_tv_delete;
      ImageView leleNotesealBoxTvDelete = rootView.findViewById(id);
      if (leleNotesealBoxTvDelete == null) {
        break missingId;
      }

      id = R.id.shadow_bg;
      View shadowBg = rootView.findViewById(id);
      if (shadowBg == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = rootView.findViewById(id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadow_text;
      TextView shadowText = rootView.findViewById(id);
      if (shadowText == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = rootView.findViewById(id);
      if (shadowTop == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as fmTakePhoto.
      return new LeleTakePhotoAllBinding((ConstraintLayout) rootView, fmTakePhoto,
          leleNotesealBoxFmSurface, leleNotesealBoxIvPhotoView, leleNotesealBoxIvSendPhoto,
          leleNotesealBoxIvSendPhotoLoading, leleNotesealBoxIvSwitchCamera,
          leleNotesealBoxIvTakePhoto, leleNotesealBoxPrePhoto, leleNotesealBoxTakeControl,
          leleNotesealBoxTvClose, leleNotesealBoxTvContinueTakePhoto, leleNotesealBoxTvDelete,
          shadowBg, shadowBottom, shadowText, shadowTop);
    }
    // Turns the int id into its full resource name (package:id/entry) so the error shows which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
