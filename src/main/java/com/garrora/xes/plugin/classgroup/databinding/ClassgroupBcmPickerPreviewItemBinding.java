/*
 * Binds one preview page item, a RelativeLayout root holding a GraffitiView and a start ImageView.
 * inflate builds the item and passes it to bind. bind finds both children by ID and throws
 * NullPointerException naming whichever is missing first.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.imagepicker.ui.GraffitiView;

public final class ClassgroupBcmPickerPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as GraffitiView, so the view with ID img_photo must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GraffitiView imgPhoto;

  @NonNull
  public final ImageView imgStart;

  /**
   * Stores the two views that bind has already checked for null.
   */
  private ClassgroupBcmPickerPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GraffitiView imgPhoto, @NonNull ImageView imgStart) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.imgStart = imgStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupBcmPickerPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupBcmPickerPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.classgroup_bcm_picker_preview_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupBcmPickerPreviewItemBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first missing one.
    int id;
    // img_photo is looked up first, so if both views are missing, img_photo is the one reported.
    missingId: {
      id = R.id.img_photo;
      GraffitiView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ClassgroupBcmPickerPreviewItemBinding((RelativeLayout) rootView, imgPhoto,
          imgStart);
    }
    // Converts the ID of the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
