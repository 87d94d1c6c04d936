/*
 * Holds the views of the weixinmsg item layout: a LinearLayout root with two TextViews, two
 * ImageViews and a RelativeLayout. inflate builds the tree from
 * R.layout.classgroup_im_msg_weixinmsg_item, adds it to a parent if asked, and then hands it to
 * bind. bind resolves every child by id and fails fast with a NullPointerException naming the
 * first absent one. Instances are view holders whose fields never change.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgWeixinmsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView extensionNameIv;

  @NonNull
  public final ImageView extensionNameIvRight;

  /**
   * This is the same object as the root view: bind fills it by casting rootView rather than by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout imageWordBodyLl;

  @NonNull
  public final RelativeLayout imageWordRL;

  @NonNull
  public final TextView titleTv;

  private ClassgroupImMsgWeixinmsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView extensionNameIv,
      @NonNull ImageView extensionNameIvRight, @NonNull LinearLayout imageWordBodyLl,
      @NonNull RelativeLayout imageWordRL, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.extensionNameIv = extensionNameIv;
    this.extensionNameIvRight = extensionNameIvRight;
    this.imageWordBodyLl = imageWordBodyLl;
    this.imageWordRL = imageWordRL;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgWeixinmsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgWeixinmsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, even when a parent is given. The root gets that
    // parent's layout params without being added, and the addView below does the attach.
    View root = inflater.inflate(R.layout.classgroup_im_msg_weixinmsg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgWeixinmsgItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // Ids are tried in this order: contentTv, extensionNameIv, extensionNameIvRight, imageWordRL,
    // titleTv. The first null ends the block and leaves that id for the message.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.extensionNameIv;
      ImageView extensionNameIv = ViewBindings.findChildViewById(rootView, id);
      if (extensionNameIv == null) {
        break missingId;
      }

      id = R.id.extensionNameIvRight;
      ImageView extensionNameIvRight = ViewBindings.findChildViewById(rootView, id);
      if (extensionNameIvRight == null) {
        break missingId;
      }

      // This view is taken from the root, not found by id, so no id is assigned here. A root that
      // is not a LinearLayout throws ClassCastException at this cast, before imageWordRL is
      // checked.
      LinearLayout imageWordBodyLl = (LinearLayout) rootView;

      id = R.id.imageWordRL;
      RelativeLayout imageWordRL = ViewBindings.findChildViewById(rootView, id);
      if (imageWordRL == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ClassgroupImMsgWeixinmsgItemBinding((LinearLayout) rootView, contentTv,
          extensionNameIv, extensionNameIvRight, imageWordBodyLl, imageWordRL, titleTv);
    }
    // This runs only after a break; a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
