/*
 * Binds the views of the wqb_view_ai_take_photo_controller_phone layout to typed final fields.
 * inflate adds the layout's views directly into the caller's parent and binds against that parent,
 * so getRoot returns the caller's container. bind checks ten ids in a fixed order and throws on
 * the first missing one; unlike the pad variant, it requires no tip view.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aicamera.R;

import java.util.Objects;

public final class WqbViewAiTakePhotoControllerPhoneBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whichever view bind received, after inflate the parent
   * passed in by the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView wqbCard;

  @NonNull
  public final ConstraintLayout wqbClThumbnail;

  @NonNull
  public final AppCompatImageView wqbImgCenter;

  @NonNull
  public final AppCompatImageView wqbImgClose;

  @NonNull
  public final AppCompatImageView wqbImgHelp;

  @NonNull
  public final AppCompatImageView wqbImgSelectPicture;

  @NonNull
  public final AppCompatImageView wqbImgTakePhoto;

  @NonNull
  public final AppCompatImageView wqbImgThumbnail;

  @NonNull
  public final AppCompatTextView wqbTvLoading;

  @NonNull
  public final AppCompatTextView wqbTvThumbnailCount;

  private WqbViewAiTakePhotoControllerPhoneBinding(@NonNull View rootView,
      @NonNull CardView wqbCard, @NonNull ConstraintLayout wqbClThumbnail,
      @NonNull AppCompatImageView wqbImgCenter, @NonNull AppCompatImageView wqbImgClose,
      @NonNull AppCompatImageView wqbImgHelp, @NonNull AppCompatImageView wqbImgSelectPicture,
      @NonNull AppCompatImageView wqbImgTakePhoto, @NonNull AppCompatImageView wqbImgThumbnail,
      @NonNull AppCompatTextView wqbTvLoading, @NonNull AppCompatTextView wqbTvThumbnailCount) {
    this.rootView = rootView;
    this.wqbCard = wqbCard;
    this.wqbClThumbnail = wqbClThumbnail;
    this.wqbImgCenter = wqbImgCenter;
    this.wqbImgClose = wqbImgClose;
    this.wqbImgHelp = wqbImgHelp;
    this.wqbImgSelectPicture = wqbImgSelectPicture;
    this.wqbImgTakePhoto = wqbImgTakePhoto;
    this.wqbImgThumbnail = wqbImgThumbnail;
    this.wqbTvLoading = wqbTvLoading;
    this.wqbTvThumbnailCount = wqbTvThumbnailCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WqbViewAiTakePhotoControllerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException carrying the message parent, before
    // inflation starts.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind is called
    // on parent on the next line.
    inflater.inflate(R.layout.wqb_view_ai_take_photo_controller_phone, parent);
    // Binding the container itself means the lookups below search the freshly added children of
    // parent.
    return bind(parent);
  }

  @NonNull
  public static WqbViewAiTakePhotoControllerPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.wqb_card;
      // Lookups run in this order; if both the card and a later view are absent, the exception
      // names the card because it is checked first.
      CardView wqbCard = ViewBindings.findChildViewById(rootView, id);
      if (wqbCard == null) {
        break missingId;
      }

      id = R.id.wqb_cl_thumbnail;
      ConstraintLayout wqbClThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (wqbClThumbnail == null) {
        break missingId;
      }

      id = R.id.wqb_img_center;
      AppCompatImageView wqbImgCenter = ViewBindings.findChildViewById(rootView, id);
      if (wqbImgCenter == null) {
        break missingId;
      }

      id = R.id.wqb_img_close;
      AppCompatImageView wqbImgClose = ViewBindings.findChildViewById(rootView, id);
      if (wqbImgClose == null) {
        break missingId;
      }

      id = R.id.wqb_img_help;
      AppCompatImageView wqbImgHelp = ViewBindings.findChildViewById(rootView, id);
      if (wqbImgHelp == null) {
        break missingId;
      }

      id = R.id.wqb_img_select_picture;
      AppCompatImageView wqbImgSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (wqbImgSelectPicture == null) {
        break missingId;
      }

      id = R.id.wqb_img_take_photo;
      AppCompatImageView wqbImgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (wqbImgTakePhoto == null) {
        break missingId;
      }

      id = R.id.wqb_img_thumbnail;
      AppCompatImageView wqbImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (wqbImgThumbnail == null) {
        break missingId;
      }

      id = R.id.wqb_tv_loading;
      AppCompatTextView wqbTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (wqbTvLoading == null) {
        break missingId;
      }

      id = R.id.wqb_tv_thumbnail_count;
      AppCompatTextView wqbTvThumbnailCount = ViewBindings.findChildViewById(rootView, id);
      if (wqbTvThumbnailCount == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so no field of the instance is ever null.
      return new WqbViewAiTakePhotoControllerPhoneBinding(rootView, wqbCard, wqbClThumbnail,
          wqbImgCenter, wqbImgClose, wqbImgHelp, wqbImgSelectPicture, wqbImgTakePhoto,
          wqbImgThumbnail, wqbTvLoading, wqbTvThumbnailCount);
    }
    // id keeps the value set just before the lookup that failed, and getResourceName turns it into
    // a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
