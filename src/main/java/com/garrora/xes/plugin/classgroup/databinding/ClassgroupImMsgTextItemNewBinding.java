/*
 * Binds the classgroup_im_msg_text_item_new layout: a LinearLayout root holding a TextView with id
 * msgTextBody. inflate passes the inflated root to bind, which looks up that one view and builds
 * the binding, or throws a NullPointerException naming msgTextBody when it is absent.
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

public final class ClassgroupImMsgTextItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgTextBody;

  private ClassgroupImMsgTextItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView msgTextBody) {
    this.rootView = rootView;
    this.msgTextBody = msgTextBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgTextItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgTextItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; when attachToParent is true the root is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.classgroup_im_msg_text_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgTextItemNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msgTextBody;
      // Typed as plain TextView, so any TextView subclass with this id is accepted.
      TextView msgTextBody = ViewBindings.findChildViewById(rootView, id);
      if (msgTextBody == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after msgTextBody is found, so a missing view is
      // reported before a wrong root type.
      return new ClassgroupImMsgTextItemNewBinding((LinearLayout) rootView, msgTextBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
