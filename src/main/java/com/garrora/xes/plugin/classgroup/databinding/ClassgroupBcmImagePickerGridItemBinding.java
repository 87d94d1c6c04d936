/*
 * Binds one picker grid cell whose RelativeLayout root holds a photo, a selection icon, a gradient
 * overlay, a selection container and a duration label. inflate builds the cell and calls bind.
 * bind resolves the children by ID, except rlWrap, which is the root itself. A missing child makes
 * bind throw NullPointerException with that ID's resource name.
 */
package com.garrora.xes.plugin.classgroup.databinding;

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

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupBcmImagePickerGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final RelativeLayout rlSelect;

  /**
   * Not found by ID: bind assigns the root itself here, so rlWrap and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout rlWrap;

  @NonNull
  public final TextView tvDuration;

  /**
   * rootView and rlWrap arrive as the same reference; both are kept so callers can use either
   * name.
   */
  private ClassgroupBcmImagePickerGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgSelect, @NonNull ImageView ivGradient,
      @NonNull RelativeLayout rlSelect, @NonNull RelativeLayout rlWrap,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.imgSelect = imgSelect;
    this.ivGradient = ivGradient;
    this.rlSelect = rlSelect;
    this.rlWrap = rlWrap;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as rlWrap.
    return rootView;
  }

  @NonNull
  public static ClassgroupBcmImagePickerGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupBcmImagePickerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.classgroup_bcm_image_picker_grid_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupBcmImagePickerGridItemBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first missing one.
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in id for the message.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_gradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own reference is taken by
      // casting. No null check is needed because rootView is non-null.
      RelativeLayout rlWrap = (RelativeLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Casts the root a second time; the result is the same object as rlWrap.
      return new ClassgroupBcmImagePickerGridItemBinding((RelativeLayout) rootView, imgPhoto,
          imgSelect, ivGradient, rlSelect, rlWrap, tvDuration);
    }
    // Turns the failed lookup's ID into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
