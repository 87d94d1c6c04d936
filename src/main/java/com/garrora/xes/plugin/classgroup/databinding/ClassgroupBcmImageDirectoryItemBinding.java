/*
 * Binds one row of the image directory list: a LinearLayout root with a photo ImageView, two text
 * views and a line view. The inflate overloads build the row and pass it to bind. bind checks the
 * four children in order and throws NullPointerException with the resource name of the first
 * missing one.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupBcmImageDirectoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView tvFolderInfo;

  @NonNull
  public final TextView tvFolderNum;

  /**
   * Typed as plain View, so any view class with ID vi_line satisfies the lookup.
   */
  @NonNull
  public final View viLine;

  /**
   * Stores the already-checked views; only bind calls it.
   */
  private ClassgroupBcmImageDirectoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPhoto, @NonNull TextView tvFolderInfo, @NonNull TextView tvFolderNum,
      @NonNull View viLine) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.tvFolderInfo = tvFolderInfo;
    this.tvFolderNum = tvFolderNum;
    this.viLine = viLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupBcmImageDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root gets no layout params from a container at inflate
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupBcmImageDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the row root itself, which bind needs.
    View root = inflater.inflate(R.layout.classgroup_bcm_image_directory_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupBcmImageDirectoryItemBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first missing one.
    int id;
    // Breaking out of this block skips the constructor and goes straight to the exception below.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tv_folder_info;
      TextView tvFolderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderInfo == null) {
        break missingId;
      }

      id = R.id.tv_folder_num;
      TextView tvFolderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderNum == null) {
        break missingId;
      }

      id = R.id.vi_line;
      View viLine = ViewBindings.findChildViewById(rootView, id);
      if (viLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ClassgroupBcmImageDirectoryItemBinding((LinearLayout) rootView, imgPhoto,
          tvFolderInfo, tvFolderNum, viLine);
    }
    // Converts the last-tried ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
