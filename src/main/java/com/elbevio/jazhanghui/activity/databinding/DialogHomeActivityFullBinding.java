/*
 * Binds the dialog_home_activity_full layout: a LinearLayout root with a close ImageView and a
 * RoundImageView for the main picture. inflate creates the layout and passes it to bind. bind
 * looks up the close button first, then the image, and either returns both or throws naming the
 * first absent ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

public final class DialogHomeActivityFullBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivHomeActivityClose;
  /**
   * RoundImageView is the app's own widget class; the layout must declare that type for
   * iv_home_activity_img or the cast in bind fails.
   */
  public final RoundImageView ivHomeActivityImg;

  private DialogHomeActivityFullBinding(LinearLayout rootView, ImageView ivHomeActivityClose,
      RoundImageView ivHomeActivityImg) {
    this.rootView = rootView;
    this.ivHomeActivityClose = ivHomeActivityClose;
    this.ivHomeActivityImg = ivHomeActivityImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogHomeActivityFullBinding bind(
      View rootView) {
    int id;
    // If the close icon is missing, the image is never looked up and only iv_home_activity_close
    // is named in the error.
    missingId: {
      id = R.id.iv_home_activity_close;
      android.widget.ImageView ivHomeActivityClose =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeActivityClose == null) {
        break missingId;
      }

      id = R.id.iv_home_activity_img;
      com.elbevio.jazhanghui.activity.widget.RoundImageView ivHomeActivityImg =
          (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeActivityImg == null) {
        break missingId;
      }

      // Both children are confirmed present before the root is cast to LinearLayout.
      return new com.elbevio.jazhanghui.activity.databinding.DialogHomeActivityFullBinding((LinearLayout) rootView,
          ivHomeActivityClose, ivHomeActivityImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogHomeActivityFullBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogHomeActivityFullBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, is what bind receives, which is why attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_home_activity_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
