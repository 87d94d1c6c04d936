/*
 * Binds the classgroup_im_msg_text_item layout: a LinearLayout root, also exposed as
 * llMsgTextItem, containing a BubbleTextView with id msgTextBody. inflate passes the new root to
 * bind, which finds msgTextBody and builds the binding, or throws a NullPointerException naming
 * msgTextBody.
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
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleTextView;

public final class ClassgroupImMsgTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMsgTextItem;

  @NonNull
  public final BubbleTextView msgTextBody;

  private ClassgroupImMsgTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMsgTextItem, @NonNull BubbleTextView msgTextBody) {
    this.rootView = rootView;
    this.llMsgTextItem = llMsgTextItem;
    this.msgTextBody = msgTextBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for its layout params but attaches only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_im_msg_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgTextItemBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // even when msgTextBody is present; llMsgTextItem and getRoot() then refer to the same view.
    LinearLayout llMsgTextItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.msgTextBody;
      // If the view with this id is not a BubbleTextView, the generic assignment fails with
      // ClassCastException instead of reaching the missing-id error.
      BubbleTextView msgTextBody = ViewBindings.findChildViewById(rootView, id);
      if (msgTextBody == null) {
        break missingId;
      }

      return new ClassgroupImMsgTextItemBinding((LinearLayout) rootView, llMsgTextItem,
          msgTextBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
