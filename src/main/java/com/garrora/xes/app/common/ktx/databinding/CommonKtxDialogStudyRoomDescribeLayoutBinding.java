/*
 * Binds the study room describe dialog layout. Its ConstraintLayout root also serves as
 * contentView and holds a close image, a SubsamplingScaleImageView and a plain ImageView for the
 * icon, and a title text view. bind casts the root first, then resolves the four children in
 * order, throwing for the first absent one. Both icon views are bound side by side; this binding
 * only exposes them and does not choose which one is shown.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxDialogStudyRoomDescribeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root; bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final SubsamplingScaleImageView imgIcon;

  @NonNull
  public final ImageView imgIconGif;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonKtxDialogStudyRoomDescribeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView imgClose,
      @NonNull SubsamplingScaleImageView imgIcon, @NonNull ImageView imgIconGif,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.imgIconGif = imgIconGif;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxDialogStudyRoomDescribeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxDialogStudyRoomDescribeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent's layout params; attaching happens via addView and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_ktx_dialog_study_room_describe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxDialogStudyRoomDescribeLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the exception can name it.
    int id;
    missingId: {
      // The cast sits inside the labeled block but cannot break out of it; a root that is not a
      // ConstraintLayout throws ClassCastException directly rather than the missing-view
      // exception.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // img_icon and img_icon_gif are both required, so removing either from the layout makes bind
      // throw.
      id = R.id.img_icon;
      SubsamplingScaleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_gif;
      ImageView imgIconGif = ViewBindings.findChildViewById(rootView, id);
      if (imgIconGif == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonKtxDialogStudyRoomDescribeLayoutBinding((ConstraintLayout) rootView,
          contentView, imgClose, imgIcon, imgIconGif, tvTitle);
    }
    // id is first assigned after the contentView cast, so any break leaves it at one of the four
    // child ids; with img_close found and img_icon absent, the exception names R.id.img_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
