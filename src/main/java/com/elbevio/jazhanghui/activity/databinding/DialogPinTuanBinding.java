/*
 * Exposes the dialog_pin_tuan layout as typed fields under a RelativeLayout root: the bgImgPin and
 * closeImg images, the goToPinTuan text and the nested pinTuanLayout. inflate produces the tree
 * and delegates to bind. bind resolves the four children by ID and, instead of returning a partial
 * binding, throws and names the first absent one.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogPinTuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImgPin;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView goToPinTuan;

  /**
   * A RelativeLayout found under the root, separate from rootView, which is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout pinTuanLayout;

  private DialogPinTuanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImgPin,
      @NonNull ImageView closeImg, @NonNull TextView goToPinTuan,
      @NonNull RelativeLayout pinTuanLayout) {
    this.rootView = rootView;
    this.bgImgPin = bgImgPin;
    this.closeImg = closeImg;
    this.goToPinTuan = goToPinTuan;
    this.pinTuanLayout = pinTuanLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinTuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinTuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_pin_tuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinTuanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order bg_img_pin, close_img, go_to_pin_tuan, pin_tuan_layout.
    missingId: {
      id = R.id.bg_img_pin;
      ImageView bgImgPin = ViewBindings.findChildViewById(rootView, id);
      if (bgImgPin == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.go_to_pin_tuan;
      TextView goToPinTuan = ViewBindings.findChildViewById(rootView, id);
      if (goToPinTuan == null) {
        break missingId;
      }

      id = R.id.pin_tuan_layout;
      RelativeLayout pinTuanLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinTuanLayout == null) {
        break missingId;
      }

      // The root passed in must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new DialogPinTuanBinding((RelativeLayout) rootView, bgImgPin, closeImg, goToPinTuan,
          pinTuanLayout);
    }
    // For instance, a tree with bg_img_pin and close_img but no go_to_pin_tuan ends here with id
    // set to R.id.go_to_pin_tuan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
