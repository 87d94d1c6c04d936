/*
 * Binds the five views of the pad controller item layout: four image views and one tips text view.
 * inflate attaches the layout to the caller's parent and binds against that parent, so getRoot
 * returns the parent. bind resolves the IDs in declaration order and fails fast with a
 * NullPointerException naming the first absent one.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aicamera.R;

import java.util.Objects;

public final class ItemNewAiControllerViewPadBinding implements ViewBinding {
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
  public final AppCompatTextView tvTips;

  /**
   * Reached only from bind, so every field is known to be non-null.
   */
  private ItemNewAiControllerViewPadBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgHelp,
      @NonNull AppCompatImageView imgSelectPicture, @NonNull AppCompatImageView imgTakePhoto,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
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
  public static ItemNewAiControllerViewPadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the binding uses it as its root.
    Objects.requireNonNull(parent, "parent");
    // Attaches because parent is non-null and no attach flag is passed.
    inflater.inflate(R.layout.item_new_ai_controller_view_pad, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNewAiControllerViewPadBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error below can name it.
    int id;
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

      // This is the last check; if it fails, the error names tvTips even though all four images
      // were found.
      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ItemNewAiControllerViewPadBinding(rootView, imgClose, imgHelp, imgSelectPicture,
          imgTakePhoto, tvTips);
    }
    // Converts the int ID into its resource name, for example <package>:id/img_close when that
    // view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
