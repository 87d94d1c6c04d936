/*
 * Keeps typed references to the six views of the photo controller pad layout so callers skip
 * repeated lookups. inflate adds the layout's views into a caller-supplied parent and then binds
 * against that parent, so the parent becomes the binding root. bind alone works on any view that
 * already contains these children. An instance exists only when every required child is found;
 * otherwise bind throws a NullPointerException naming the first missing ID.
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

public final class AiCorrectViewAiTakePhotoControllerPadBinding implements ViewBinding {
  /**
   * Here the root is the parent given to inflate, not a view created from the layout.
   */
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

  private AiCorrectViewAiTakePhotoControllerPadBinding(@NonNull View rootView,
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
  public static AiCorrectViewAiTakePhotoControllerPadBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why bind then searches
    // parent.
    inflater.inflate(R.layout.ai_correct_view_ai_take_photo_controller_pad, parent);
    return bind(parent);
  }

  @NonNull
  public static AiCorrectViewAiTakePhotoControllerPadBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    // A break skips the return and falls through to the error report below.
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

      return new AiCorrectViewAiTakePhotoControllerPadBinding(rootView, imgClose, imgHelp,
          imgSelectPicture, imgTakePhoto, tip, tvLoading);
    }
    // Example: if img_close is found but img_help is not, id still holds R.id.img_help and the
    // message ends with a name of the form <package>:id/img_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
