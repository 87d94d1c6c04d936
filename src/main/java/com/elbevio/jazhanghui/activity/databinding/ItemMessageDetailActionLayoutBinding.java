/*
 * Binds the message detail action item, a RelativeLayout root holding a TextView and a plain View,
 * to typed fields. Inflation funnels into bind, which looks up both IDs and throws naming the
 * first missing one. Otherwise it returns a holder whose fields never change.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemMessageDetailActionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemMsgDetailActionBtn;

  /**
   * Declared as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemMsgDetailActionSpaceLine;

  private ItemMessageDetailActionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemMsgDetailActionBtn, @NonNull View itemMsgDetailActionSpaceLine) {
    this.rootView = rootView;
    this.itemMsgDetailActionBtn = itemMsgDetailActionBtn;
    this.itemMsgDetailActionSpaceLine = itemMsgDetailActionSpaceLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: the root gets no layout params from a parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_detail_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailActionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_msg_detail_action_btn;
      TextView itemMsgDetailActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgDetailActionBtn == null) {
        break missingId;
      }

      id = R.id.item_msg_detail_action_space_line;
      // findChildViewById returns the view typed to the receiving variable; here that is View, so
      // any element carrying this ID satisfies the check.
      View itemMsgDetailActionSpaceLine = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgDetailActionSpaceLine == null) {
        break missingId;
      }

      // Argument order must match the constructor: the button TextView first, then the separator
      // view.
      return new ItemMessageDetailActionLayoutBinding((RelativeLayout) rootView, itemMsgDetailActionBtn, itemMsgDetailActionSpaceLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
