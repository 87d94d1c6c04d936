/*
 * Binds the file message item layout to typed fields: inflate builds the RelativeLayout tree and
 * hands it to bind. bind checks that the icon, name and status children exist and wraps them in
 * one holder with final fields. The detail layout field is the root view itself, not a child, so
 * both fields point to the same object. If any of the three children is absent, binding stops with
 * a NullPointerException that names the missing id.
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

public final class ClassgroupMessageItemFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final RelativeLayout messageItemFileDetailLayout;

  @NonNull
  public final ImageView messageItemFileIconImage;

  @NonNull
  public final TextView messageItemFileNameLabel;

  @NonNull
  public final TextView messageItemFileStatusLabel;

  private ClassgroupMessageItemFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageItemFileDetailLayout,
      @NonNull ImageView messageItemFileIconImage, @NonNull TextView messageItemFileNameLabel,
      @NonNull TextView messageItemFileStatusLabel) {
    this.rootView = rootView;
    this.messageItemFileDetailLayout = messageItemFileDetailLayout;
    this.messageItemFileIconImage = messageItemFileIconImage;
    this.messageItemFileNameLabel = messageItemFileNameLabel;
    this.messageItemFileStatusLabel = messageItemFileStatusLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the parent only supplies layout params, and bind
    // always gets the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.classgroup_message_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageItemFileBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Each lookup stores its id in id before the search, so when a break leaves the block, id
    // holds the first missing view's id. The checks run in the order icon, name, status.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException before any missing-id error can occur.
      RelativeLayout messageItemFileDetailLayout = (RelativeLayout) rootView;

      id = R.id.message_item_file_icon_image;
      ImageView messageItemFileIconImage = ViewBindings.findChildViewById(rootView, id);
      if (messageItemFileIconImage == null) {
        break missingId;
      }

      id = R.id.message_item_file_name_label;
      TextView messageItemFileNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageItemFileNameLabel == null) {
        break missingId;
      }

      id = R.id.message_item_file_status_label;
      TextView messageItemFileStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageItemFileStatusLabel == null) {
        break missingId;
      }

      return new ClassgroupMessageItemFileBinding((RelativeLayout) rootView,
          messageItemFileDetailLayout, messageItemFileIconImage, messageItemFileNameLabel,
          messageItemFileStatusLabel);
    }
    // Reached only by a break: getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
