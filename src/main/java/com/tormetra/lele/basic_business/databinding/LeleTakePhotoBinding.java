/*
 * Binds the views of the lele_take_photo layout to typed fields, requiring a ConstraintLayout
 * root. Either inflate overload builds the tree and passes its root to bind. bind casts the root,
 * checks fifteen ids in a fixed order, and hands all found views to the private constructor. A
 * missing id ends bind with a NullPointerException naming it, so callers either get every view or
 * none. The root is stored twice, privately as rootView and publicly as fmTakePhoto.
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

public final class LeleTakePhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same object as fmTakePhoto.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is the root itself.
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
   * Declared as SimplePrePhotoView; a view of another type under this id makes bind throw
   * ClassCastException at the assignment rather than the missing-view error.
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
   * The shadow views other than shadowText are plain View, so callers get no type-specific methods
   * on them without a cast.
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
   * Private, so bind is the only way to obtain an instance, and bind calls this only when all
   * lookups succeeded.
   */
  private LeleTakePhotoBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if any, only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.lele_take_photo, parent, false);
    // attachToParent true with a null parent fails at addView. A missing view found by bind
    // afterwards leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTakePhotoBinding bind(@NonNull View rootView) {
    // Casting first means a non-ConstraintLayout root throws ClassCastException before any id is
    // checked.
    ConstraintLayout fmTakePhoto = (ConstraintLayout) rootView;

    int id;
    // A failed check breaks out of this labelled block with id holding the failing lookup, which
    // the code after the block reports.
    missingId: {
      // The first missing id in this order is the one reported: if lele_noteseal_box_pre_photo is
      // absent, the six lookups before it succeed, the eight after it are skipped, and the message
      // names that id.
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

      // rootView is used both as the private root and as fmTakePhoto.
      return new LeleTakePhotoBinding((ConstraintLayout) rootView, fmTakePhoto,
          leleNotesealBoxFmSurface, leleNotesealBoxIvPhotoView, leleNotesealBoxIvSendPhoto,
          leleNotesealBoxIvSendPhotoLoading, leleNotesealBoxIvSwitchCamera,
          leleNotesealBoxIvTakePhoto, leleNotesealBoxPrePhoto, leleNotesealBoxTakeControl,
          leleNotesealBoxTvClose, leleNotesealBoxTvContinueTakePhoto, leleNotesealBoxTvDelete,
          shadowBg, shadowBottom, shadowText, shadowTop);
    }
    // getResourceName converts the int id into its package:id/entry name, making the error message
    // point at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
