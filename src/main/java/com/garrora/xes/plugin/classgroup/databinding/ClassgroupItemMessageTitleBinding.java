/*
 * Binds the message title layout, a ConstraintLayout root holding a warning icon, a relogin
 * container and two text views. Both inflate overloads inflate the layout and call bind. bind
 * looks up the four children by ID in a fixed order and returns the holder only when all are
 * found. A missing child ends the lookup at once with a NullPointerException naming its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupItemMessageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWaringHint;

  @NonNull
  public final RelativeLayout rlRelogin;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvToast;

  private ClassgroupItemMessageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWaringHint, @NonNull RelativeLayout rlRelogin,
      @NonNull TextView tvLoginTip, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.ivWaringHint = ivWaringHint;
    this.rlRelogin = rlRelogin;
    this.tvLoginTip = tvLoginTip;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupItemMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupItemMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. Attaching follows below when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_item_message_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupItemMessageTitleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up. After a break it identifies the missing view for the
    // message built at the end.
    missingId: {
      id = R.id.iv_waring_hint;
      ImageView ivWaringHint = ViewBindings.findChildViewById(rootView, id);
      if (ivWaringHint == null) {
        break missingId;
      }

      id = R.id.rl_relogin;
      // rlRelogin is a container found by ID like the other children. Its own children are not
      // bound by this holder.
      RelativeLayout rlRelogin = ViewBindings.findChildViewById(rootView, id);
      if (rlRelogin == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children are found. A
      // different root type fails at this point.
      return new ClassgroupItemMessageTitleBinding((ConstraintLayout) rootView, ivWaringHint,
          rlRelogin, tvLoginTip, tvToast);
    }
    // Resolves whichever ID failed into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
