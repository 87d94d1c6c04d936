/*
 * Binds the picture message item layout: a FrameLayout root with a long-picture label, a mask
 * view, a TextRoundProgress and a MsgThumbImageView thumbnail. inflate produces the tree and
 * always finishes in bind, which finds the four children in a fixed order and returns them in one
 * holder with final fields. The first child not found stops binding with a NullPointerException
 * carrying its resource name. A layout change that drops or renames one of these ids therefore
 * surfaces as an exception at bind time.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.MsgThumbImageView;
import com.garrora.xes.app.message.common.ui.widget.TextRoundProgress;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMessageItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView classgroupMsgLongPic;

  /**
   * Typed only as View, so the lookup accepts any view class under that id.
   */
  @NonNull
  public final View classgroupMsgPicMask;

  @NonNull
  public final TextRoundProgress classgroupMsgPicProgress;

  @NonNull
  public final MsgThumbImageView messageItemThumbThumbnail;

  private ClassgroupMessageItemPictureBinding(@NonNull FrameLayout rootView,
      @NonNull TextView classgroupMsgLongPic, @NonNull View classgroupMsgPicMask,
      @NonNull TextRoundProgress classgroupMsgPicProgress,
      @NonNull MsgThumbImageView messageItemThumbThumbnail) {
    this.rootView = rootView;
    this.classgroupMsgLongPic = classgroupMsgLongPic;
    this.classgroupMsgPicMask = classgroupMsgPicMask;
    this.classgroupMsgPicProgress = classgroupMsgPicProgress;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done separately so the binding's root stays
    // the inflated FrameLayout. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.classgroup_message_item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageItemPictureBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Lookup order is long-pic label, mask, progress, thumbnail, and id always holds the id of the
    // search in progress. A break therefore reports the first missing view. For example, if both
    // the mask and the progress are absent, the message names classgroup_msg_pic_mask.
    missingId: {
      id = R.id.classgroup_msg_long_pic;
      TextView classgroupMsgLongPic = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMsgLongPic == null) {
        break missingId;
      }

      id = R.id.classgroup_msg_pic_mask;
      View classgroupMsgPicMask = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMsgPicMask == null) {
        break missingId;
      }

      id = R.id.classgroup_msg_pic_progress;
      TextRoundProgress classgroupMsgPicProgress = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMsgPicProgress == null) {
        break missingId;
      }

      id = R.id.message_item_thumb_thumbnail;
      MsgThumbImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all four lookups have passed.
      return new ClassgroupMessageItemPictureBinding((FrameLayout) rootView, classgroupMsgLongPic,
          classgroupMsgPicMask, classgroupMsgPicProgress, messageItemThumbThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
