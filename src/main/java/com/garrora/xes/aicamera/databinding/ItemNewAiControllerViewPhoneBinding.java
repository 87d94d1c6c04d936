/*
 * Binds the phone controller item layout: a ConstraintLayout container plus four image views and a
 * tips text view. inflate attaches the layout into the caller's parent and binds against it,
 * making that parent the root. bind looks up cl_controller first, then the remaining views, and
 * throws a NullPointerException naming the first ID it cannot resolve.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aicamera.R;

import java.util.Objects;

public final class ItemNewAiControllerViewPhoneBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  /**
   * A container inside the layout, distinct from rootView; unlike the pad variant, the phone
   * binding requires it.
   */
  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgSelectPicture;

  @NonNull
  public final AppCompatImageView imgTakePhoto;

  @NonNull
  public final AppCompatTextView tvTips;

  private ItemNewAiControllerViewPhoneBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clController, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgHelp, @NonNull AppCompatImageView imgSelectPicture,
      @NonNull AppCompatImageView imgTakePhoto, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.clController = clController;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.imgSelectPicture = imgSelectPicture;
    this.imgTakePhoto = imgTakePhoto;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAiControllerViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Adds the inflated views to parent; bind below must search the same parent to find them.
    inflater.inflate(R.layout.item_new_ai_controller_view_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNewAiControllerViewPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block; a run with no null lookup reaches the return at
    // its end.
    missingId: {
      // Checked first, so a layout missing both cl_controller and img_close reports cl_controller.
      id = R.id.cl_controller;
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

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

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ItemNewAiControllerViewPhoneBinding(rootView, clController, imgClose, imgHelp,
          imgSelectPicture, imgTakePhoto, tvTips);
    }
    // At this point id still holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
