/*
 * Binds the group file list item, a LinearLayout root holding a file-type icon and four text views
 * for name, size, time and user. The root itself is also exposed as activityGroupFile, so that
 * field and getRoot() are the same view. Both inflate overloads end in bind. bind looks up the
 * five children by ID in order and builds the holder only when every one is present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.RoundImageView;

public final class ClassgroupItemGroupFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityGroupFile;

  @NonNull
  public final RoundImageView imgFileTypeIcon;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  @NonNull
  public final TextView tvFileUser;

  private ClassgroupItemGroupFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityGroupFile, @NonNull RoundImageView imgFileTypeIcon,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvFileTime,
      @NonNull TextView tvFileUser) {
    this.rootView = rootView;
    this.activityGroupFile = activityGroupFile;
    this.imgFileTypeIcon = imgFileTypeIcon;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
    this.tvFileUser = tvFileUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupItemGroupFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupItemGroupFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens afterwards and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_item_group_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupItemGroupFileBinding bind(@NonNull View rootView) {
    // activityGroupFile is the root cast to LinearLayout, not a looked-up child. A root of another
    // type throws ClassCastException before any lookup runs.
    LinearLayout activityGroupFile = (LinearLayout) rootView;

    int id;
    // Lookups run in this order: icon, name, size, time, user. The first null breaks out with id
    // set to that view's ID. For example, a missing tv_file_time leaves id equal to
    // R.id.tv_file_time, and tv_file_user is never searched.
    missingId: {
      id = R.id.img_file_type_icon;
      // The icon is typed as RoundImageView. A view with this ID of another class fails the cast
      // at this assignment.
      RoundImageView imgFileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFileTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_time;
      TextView tvFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTime == null) {
        break missingId;
      }

      id = R.id.tv_file_user;
      TextView tvFileUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUser == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null. Every field handed to the constructor
      // is therefore set.
      return new ClassgroupItemGroupFileBinding((LinearLayout) rootView, activityGroupFile,
          imgFileTypeIcon, tvFileName, tvFileSize, tvFileTime, tvFileUser);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
