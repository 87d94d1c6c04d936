/*
 * Binds the take-photo screen layout, exposing its surface container, capture, switch, send and
 * delete controls, photo preview and shadow overlay views as final fields. The inflate overloads
 * build the tree detached, optionally attach it to a parent, and pass the root to bind. bind
 * treats the root itself as the fmTakePhoto container and then looks up fifteen more views by id
 * in a fixed order. It builds the binding only when every one is found, and otherwise throws with
 * the name of the first missing id.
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

public final class LeleClassTakePhotoAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind passes the cast root view for both this field and rootView.
   */
  @NonNull
  public final ConstraintLayout fmTakePhoto;

  /**
   * Declared as a FrameLayout, so the view under this id must be a FrameLayout or the cast in bind
   * throws.
   */
  @NonNull
  public final FrameLayout leleNotesealBoxFmSurface;

  @NonNull
  public final ImageView leleNotesealBoxIvPhotoView;

  @NonNull
  public final ImageView leleNotesealBoxIvSendPhoto;

  /**
   * A separate image view from the send icon, and bind requires both to exist.
   */
  @NonNull
  public final ImageView leleNotesealBoxIvSendPhotoLoading;

  @NonNull
  public final ImageView leleNotesealBoxIvSwitchCamera;

  @NonNull
  public final ImageView leleNotesealBoxIvTakePhoto;

  /**
   * SimplePrePhotoView is a project view type, so the layout must use that class or a subclass
   * under this id for the cast in bind to succeed.
   */
  @NonNull
  public final SimplePrePhotoView leleNotesealBoxPrePhoto;

  @NonNull
  public final ConstraintLayout leleNotesealBoxTakeControl;

  /**
   * Despite the Tv prefix this is an ImageView, as is leleNotesealBoxTvDelete; of the three
   * Tv-prefixed controls, only the continue-take-photo one is a TextView.
   */
  @NonNull
  public final ImageView leleNotesealBoxTvClose;

  @NonNull
  public final TextView leleNotesealBoxTvContinueTakePhoto;

  @NonNull
  public final ImageView leleNotesealBoxTvDelete;

  /**
   * shadowBg, shadowBottom and shadowTop are typed as plain View, so any view class with those ids
   * satisfies bind, while shadowText must be a TextView.
   */
  @NonNull
  public final View shadowBg;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final TextView shadowText;

  @NonNull
  public final View shadowTop;

  private LeleClassTakePhotoAllBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleClassTakePhotoAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleClassTakePhotoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below, so the inflated root is what gets passed
    // to bind.
    View root = inflater.inflate(R.layout.lele_class_take_photo_all, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleClassTakePhotoAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-id check can run.
      ConstraintLayout fmTakePhoto = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first null; for example, if the surface is
      // present but the photo view is absent, the break leaves id set to
      // lele_noteseal_box_iv_photo_view and the remaining thirteen ids are never searched.
      id = R.id.lele_noteseal_box_fm_surface;
      FrameLayout leleNotesealBoxFmSurface = (FrameLayout) rootView.findViewById(id);
      if (leleNotesealBoxFmSurface == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_iv_photo_view;
      ImageView leleNotesealBoxIvPhotoView = (ImageView) rootView.findViewById(id);
      if (leleNotesealBoxIvPhotoView == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_iv_send_photo;
      ImageView leleNotesealBoxIvSendPhoto = (ImageView) rootView.findViewById(id);
      if (leleNotesealBoxIvSendPhoto == null) {
        break missingId;
      }

      // 发送照片Loading
      id = R.id.lele_noteseal_box_iv_send_photo_loading;
      ImageView leleNotesealBoxIvSendPhotoLoading = (ImageView) rootView.findViewById(id);
      if (leleNotesealBoxIvSendPhotoLoading == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_iv_switch_camera;
      ImageView leleNotesealBoxIvSwitchCamera = (ImageView) rootView.findViewById(id);
      if (leleNotesealBoxIvSwitchCamera == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_iv_take_photo;
      ImageView leleNotesealBoxIvTakePhoto = (ImageView) rootView.findViewById(id);
      if (leleNotesealBoxIvTakePhoto == null) {
        break missingId;
      }

      // 预览照片
      id = R.id.lele_noteseal_box_pre_photo;
      SimplePrePhotoView leleNotesealBoxPrePhoto = (SimplePrePhotoView) rootView.findViewById(id);
      if (leleNotesealBoxPrePhoto == null) {
        break missingId;
      }

      // An inner ConstraintLayout found by id, unlike fmTakePhoto, which is the root itself.
      id = R.id.lele_noteseal_box_take_control;
      ConstraintLayout leleNotesealBoxTakeControl = (ConstraintLayout) rootView.findViewById(id);
      if (leleNotesealBoxTakeControl == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_tv_close;
      ImageView leleNotesealBoxTvClose = (ImageView) rootView.findViewById(id);
      if (leleNotesealBoxTvClose == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_tv_continue_take_photo;
      TextView leleNotesealBoxTvContinueTakePhoto = (TextView) rootView.findViewById(id);
      if (leleNotesealBoxTvContinueTakePhoto == null) {
        break missingId;
      }

      id = R.id.lele_noteseal_box_tv_delete;
      ImageView leleNotesealBoxTvDelete = (ImageView) rootView.findViewById(id);
      if (leleNotesealBoxTvDelete == null) {
        break missingId;
      }

      id = R.id.shadow_bg;
      // No cast here because the field type is View.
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
      TextView shadowText = (TextView) rootView.findViewById(id);
      if (shadowText == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = rootView.findViewById(id);
      if (shadowTop == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new LeleClassTakePhotoAllBinding((ConstraintLayout) rootView, fmTakePhoto,
          leleNotesealBoxFmSurface, leleNotesealBoxIvPhotoView, leleNotesealBoxIvSendPhoto,
          leleNotesealBoxIvSendPhotoLoading, leleNotesealBoxIvSwitchCamera,
          leleNotesealBoxIvTakePhoto, leleNotesealBoxPrePhoto, leleNotesealBoxTakeControl,
          leleNotesealBoxTvClose, leleNotesealBoxTvContinueTakePhoto, leleNotesealBoxTvDelete,
          shadowBg, shadowBottom, shadowText, shadowTop);
    }
    // getResourceName converts the numeric id left in id into its package-qualified resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
