/*
 * Binds a small row with one linear layout and two image views, looked up by the lin_hangup,
 * receive and refuse ids. The audio layout binding passes its included view to bind here, and the
 * row can also be inflated directly. bind checks the three ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupAvchatRefuseReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its name and the lin_hangup id with a field in the control strip binding.
   * Each binding searches only its own subtree, so each one finds its own view.
   */
  @NonNull
  public final LinearLayout linHangup;

  @NonNull
  public final ImageView receive;

  @NonNull
  public final ImageView refuse;

  private ClassgroupAvchatRefuseReceiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linHangup, @NonNull ImageView receive, @NonNull ImageView refuse) {
    this.rootView = rootView;
    this.linHangup = linHangup;
    this.receive = receive;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupAvchatRefuseReceiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupAvchatRefuseReceiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating means the returned root is always this row's root, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.classgroup_avchat_refuse_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupAvchatRefuseReceiveLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // Because the lookups run in this order, a row missing both image views reports the receive
    // id, since receive is checked before refuse.
    missingId: {
      id = R.id.lin_hangup;
      LinearLayout linHangup = ViewBindings.findChildViewById(rootView, id);
      if (linHangup == null) {
        break missingId;
      }

      id = R.id.receive;
      ImageView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.refuse;
      ImageView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element is another type fails
      // with a ClassCastException after all three children have been found.
      return new ClassgroupAvchatRefuseReceiveLayoutBinding((LinearLayout) rootView, linHangup,
          receive, refuse);
    }
    // The thrown NullPointerException carries the resolved id name. With the three ids checked in
    // order, the message names the first one that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
