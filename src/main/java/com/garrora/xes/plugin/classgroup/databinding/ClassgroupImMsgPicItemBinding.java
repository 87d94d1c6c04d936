/*
 * Binds the classgroup_im_msg_pic_item layout, a LinearLayout root holding a RoundImageView with
 * id msgImBody. inflate builds the root and passes it to bind, which finds that one view and
 * returns a binding, or throws a NullPointerException naming msgImBody if it is absent.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.RoundImageView;

public final class ClassgroupImMsgPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView msgImBody;

  private ClassgroupImMsgPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView msgImBody) {
    this.rootView = rootView;
    this.msgImBody = msgImBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it by hand when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_im_msg_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgPicItemBinding bind(@NonNull View rootView) {
    int id;
    // A block with a single lookup: if msgImBody is missing, control skips the return and falls
    // through to the exception below.
    missingId: {
      id = R.id.msgImBody;
      RoundImageView msgImBody = ViewBindings.findChildViewById(rootView, id);
      if (msgImBody == null) {
        break missingId;
      }

      // The root is cast only after msgImBody is found, so a missing view is reported before a
      // root of the wrong type is.
      return new ClassgroupImMsgPicItemBinding((LinearLayout) rootView, msgImBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
