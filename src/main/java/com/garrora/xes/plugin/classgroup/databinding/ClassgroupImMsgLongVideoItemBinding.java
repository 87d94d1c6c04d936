/*
 * Wraps the classgroup_im_msg_long_video_item layout, whose root is a RelativeLayout, in an object
 * that exposes its views as typed fields. inflate creates the root and passes it to bind. bind
 * finds four child views by id and treats the root itself as msgLongVideoBody. It then builds the
 * binding, or throws a NullPointerException naming the first id it cannot find.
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

public final class ClassgroupImMsgLongVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout longVideoRL;

  @NonNull
  public final RelativeLayout msgLongVideoBody;

  @NonNull
  public final ImageView videoLongIv;

  @NonNull
  public final TextView videoNameTv;

  @NonNull
  public final TextView videoSizeTv;

  /**
   * Called only from bind, which passes the root twice: once as rootView and once as
   * msgLongVideoBody.
   */
  private ClassgroupImMsgLongVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout longVideoRL, @NonNull RelativeLayout msgLongVideoBody,
      @NonNull ImageView videoLongIv, @NonNull TextView videoNameTv,
      @NonNull TextView videoSizeTv) {
    this.rootView = rootView;
    this.longVideoRL = longVideoRL;
    this.msgLongVideoBody = msgLongVideoBody;
    this.videoLongIv = videoLongIv;
    this.videoNameTv = videoNameTv;
    this.videoSizeTv = videoSizeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgLongVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgLongVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get its layout params but without attaching, then attaches by
    // hand when asked; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.classgroup_im_msg_long_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgLongVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.longVideoRL;
      RelativeLayout longVideoRL = ViewBindings.findChildViewById(rootView, id);
      if (longVideoRL == null) {
        break missingId;
      }

      // No lookup here: msgLongVideoBody is the root itself, so it never causes a missing-id
      // error, and getRoot() returns the same object. If the root is not a RelativeLayout, this
      // cast throws ClassCastException before videoLongIv is looked up.
      RelativeLayout msgLongVideoBody = (RelativeLayout) rootView;

      id = R.id.videoLongIv;
      ImageView videoLongIv = ViewBindings.findChildViewById(rootView, id);
      if (videoLongIv == null) {
        break missingId;
      }

      id = R.id.videoNameTv;
      TextView videoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (videoNameTv == null) {
        break missingId;
      }

      id = R.id.videoSizeTv;
      TextView videoSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeTv == null) {
        break missingId;
      }

      return new ClassgroupImMsgLongVideoItemBinding((RelativeLayout) rootView, longVideoRL,
          msgLongVideoBody, videoLongIv, videoNameTv, videoSizeTv);
    }
    // id holds whichever of longVideoRL, videoLongIv, videoNameTv or videoSizeTv was found absent
    // first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
