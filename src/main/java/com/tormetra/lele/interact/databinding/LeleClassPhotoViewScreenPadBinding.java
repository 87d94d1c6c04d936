/*
 * Wraps the lele_class_photo_view_screen_pad layout and exposes its seven child views as final
 * fields, among them a ResizableImageView, a ScrollView and an InteractLottieAnimationView. The
 * inflate overloads inflate the layout and delegate to bind. bind resolves each id against the
 * given root. It returns the binding only when all seven views are present, and otherwise throws
 * with the name of the first absent id.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.classphoto.component.view.ResizableImageView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleClassPhotoViewScreenPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View idBottomView;

  @NonNull
  public final ResizableImageView ivClassPhoto;

  @NonNull
  public final ImageView photoCenterIcon;

  @NonNull
  public final ConstraintLayout photoCenterIconContent;

  @NonNull
  public final InteractLottieAnimationView photoCenterLottieView;

  @NonNull
  public final ScrollView svClassPhoto;

  @NonNull
  public final TextView tvWaitTip;

  /**
   * Private, so the only way in is bind, after each argument has passed its null check.
   */
  private LeleClassPhotoViewScreenPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View idBottomView, @NonNull ResizableImageView ivClassPhoto,
      @NonNull ImageView photoCenterIcon, @NonNull ConstraintLayout photoCenterIconContent,
      @NonNull InteractLottieAnimationView photoCenterLottieView, @NonNull ScrollView svClassPhoto,
      @NonNull TextView tvWaitTip) {
    this.rootView = rootView;
    this.idBottomView = idBottomView;
    this.ivClassPhoto = ivClassPhoto;
    this.photoCenterIcon = photoCenterIcon;
    this.photoCenterIconContent = photoCenterIconContent;
    this.photoCenterLottieView = photoCenterLottieView;
    this.svClassPhoto = svClassPhoto;
    this.tvWaitTip = tvWaitTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassPhotoViewScreenPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleClassPhotoViewScreenPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.lele_class_photo_view_screen_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleClassPhotoViewScreenPadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // findViewById searches the root and all its descendants, so a matching id nested anywhere in
    // the tree passes its check; lookups run from idBottomView through tvWaitTip, and the first
    // failure stops the rest.
    missingId: {
      id = R.id.id_bottom_view;
      View idBottomView = rootView.findViewById(id);
      if (idBottomView == null) {
        break missingId;
      }

      id = R.id.iv_class_photo;
      ResizableImageView ivClassPhoto = rootView.findViewById(id);
      if (ivClassPhoto == null) {
        break missingId;
      }

      id = R.id.photo_center_icon;
      ImageView photoCenterIcon = rootView.findViewById(id);
      if (photoCenterIcon == null) {
        break missingId;
      }

      id = R.id.photo_center_icon_content;
      ConstraintLayout photoCenterIconContent = rootView.findViewById(id);
      if (photoCenterIconContent == null) {
        break missingId;
      }

      id = R.id.photo_center_lottie_view;
      InteractLottieAnimationView photoCenterLottieView = rootView.findViewById(id);
      if (photoCenterLottieView == null) {
        break missingId;
      }

      id = R.id.sv_class_photo;
      ScrollView svClassPhoto = rootView.findViewById(id);
      if (svClassPhoto == null) {
        break missingId;
      }

      id = R.id.tv_wait_tip;
      TextView tvWaitTip = rootView.findViewById(id);
      if (tvWaitTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout, since
      // getRoot promises that type.
      return new LeleClassPhotoViewScreenPadBinding((ConstraintLayout) rootView, idBottomView,
          ivClassPhoto, photoCenterIcon, photoCenterIconContent, photoCenterLottieView, svClassPhoto,
          tvWaitTip);
    }
    // id is the one from the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
