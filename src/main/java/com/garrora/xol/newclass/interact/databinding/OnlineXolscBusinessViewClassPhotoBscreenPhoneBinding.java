/*
 * Binds the phone variant of the class-photo layout: a ConstraintLayout root with a
 * ResizableImageView under iv_class_photo and a ScrollView under sv_class_photo. inflate loads the
 * phone layout resource and passes the tree to bind, which resolves both ids in order or throws
 * NullPointerException. Apart from the resource it inflates, the class matches the pad binding,
 * yet the two types are not interchangeable.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.classphoto.view.ResizableImageView;

public final class OnlineXolscBusinessViewClassPhotoBscreenPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResizableImageView ivClassPhoto;

  /**
   * Found by id like the image, so the layout must declare a ScrollView under sv_class_photo.
   */
  @NonNull
  public final ScrollView svClassPhoto;

  private OnlineXolscBusinessViewClassPhotoBscreenPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizableImageView ivClassPhoto, @NonNull ScrollView svClassPhoto) {
    this.rootView = rootView;
    this.ivClassPhoto = ivClassPhoto;
    this.svClassPhoto = svClassPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewClassPhotoBscreenPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewClassPhotoBscreenPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads the phone layout resource detached. The addView below attaches it only when requested,
    // and a null parent then fails.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_class_photo_bscreen_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewClassPhotoBscreenPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.iv_class_photo;
      ResizableImageView ivClassPhoto = rootView.findViewById(id);
      if (ivClassPhoto == null) {
        break missingId;
      }

      id = R.id.sv_class_photo;
      ScrollView svClassPhoto = rootView.findViewById(id);
      if (svClassPhoto == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a missing child is reported before a
      // non-ConstraintLayout root would be.
      return new OnlineXolscBusinessViewClassPhotoBscreenPhoneBinding((ConstraintLayout) rootView,
          ivClassPhoto, svClassPhoto);
    }
    // Example: if the layout has iv_class_photo but no sv_class_photo, the second check breaks and
    // the message ends in id/sv_class_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
