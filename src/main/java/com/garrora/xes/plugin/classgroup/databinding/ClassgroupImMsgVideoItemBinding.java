/*
 * Binds the classgroup_im_msg_video_item layout, whose root is a FrameLayout, to typed fields for
 * a RoundImageView, a TextView and a LinearLayout found below it. inflate creates the root and
 * passes it to bind. bind looks up msgVideoBody, msgVideoTime and videoPlayLl in that order. It
 * either returns a binding holding all three or throws a NullPointerException naming the first one
 * missing.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.RoundImageView;

public final class ClassgroupImMsgVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView msgVideoBody;

  @NonNull
  public final TextView msgVideoTime;

  @NonNull
  public final LinearLayout videoPlayLl;

  /**
   * Reached only through bind, so every argument has already been found and is non-null.
   */
  private ClassgroupImMsgVideoItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView msgVideoBody, @NonNull TextView msgVideoTime,
      @NonNull LinearLayout videoPlayLl) {
    this.rootView = rootView;
    this.msgVideoBody = msgVideoBody;
    this.msgVideoTime = msgVideoTime;
    this.videoPlayLl = videoPlayLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens in the next step, which calls
    // addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.classgroup_im_msg_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.msgVideoBody;
      RoundImageView msgVideoBody = ViewBindings.findChildViewById(rootView, id);
      if (msgVideoBody == null) {
        break missingId;
      }

      id = R.id.msgVideoTime;
      TextView msgVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (msgVideoTime == null) {
        break missingId;
      }

      id = R.id.videoPlayLl;
      LinearLayout videoPlayLl = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayLl == null) {
        break missingId;
      }

      // A root that is not a FrameLayout is detected here, after all three lookups have succeeded,
      // as a ClassCastException.
      return new ClassgroupImMsgVideoItemBinding((FrameLayout) rootView, msgVideoBody, msgVideoTime,
          videoPlayLl);
    }
    // For example, if msgVideoTime is absent, id still holds R.id.msgVideoTime, and the message
    // ends with its resource name even when videoPlayLl is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
