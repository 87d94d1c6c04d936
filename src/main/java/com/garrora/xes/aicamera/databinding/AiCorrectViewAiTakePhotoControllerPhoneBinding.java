/*
 * Binds the six views of the phone variant of the photo controller. It uses the same IDs and view
 * types as the pad controller binding but inflates the phone layout. inflate puts the layout into
 * the caller's parent and binds against that parent, which then serves as the root returned by
 * getRoot. bind checks the children in a fixed order and throws a NullPointerException carrying
 * the resource name of the first one it cannot find.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aicamera.R;

import java.util.Objects;

public final class AiCorrectViewAiTakePhotoControllerPhoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgSelectPicture;

  @NonNull
  public final AppCompatImageView imgTakePhoto;

  @NonNull
  public final TextView tip;

  @NonNull
  public final AppCompatTextView tvLoading;

  /**
   * Only bind calls this, after checking every argument, so each public field is non-null for the
   * binding's lifetime.
   */
  private AiCorrectViewAiTakePhotoControllerPhoneBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgHelp,
      @NonNull AppCompatImageView imgSelectPicture, @NonNull AppCompatImageView imgTakePhoto,
      @NonNull TextView tip, @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.imgSelectPicture = imgSelectPicture;
    this.imgTakePhoto = imgTakePhoto;
    this.tip = tip;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCorrectViewAiTakePhotoControllerPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the inflation target and the root; null throws
    // a NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root and no attach flag attaches the views to parent.
    inflater.inflate(R.layout.ai_correct_view_ai_take_photo_controller_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static AiCorrectViewAiTakePhotoControllerPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as an early exit: any failed lookup breaks out, leaving id set to that
    // view's ID.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_select_picture;
      AppCompatImageView imgSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPicture == null) {
        break missingId;
      }

      id = R.id.img_take_photo;
      AppCompatImageView imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new AiCorrectViewAiTakePhotoControllerPhoneBinding(rootView, imgClose, imgHelp,
          imgSelectPicture, imgTakePhoto, tip, tvLoading);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
