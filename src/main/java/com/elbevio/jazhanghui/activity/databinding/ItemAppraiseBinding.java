/*
 * Binds the item_appraise layout, a RatingBar and two text labels in a RelativeLayout, to typed
 * fields. Both inflate overloads end in bind, which checks that each child exists before building
 * the instance, so callers never receive a binding with a null view.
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

import com.garrora.xes.app.message.utils.RatingBar;
import com.elbevio.jazhanghui.activity.R;

public final class ItemAppraiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatingBar rb;

  @NonNull
  public final TextView tvAppraise;

  @NonNull
  public final TextView tvAppraiseDes;

  private ItemAppraiseBinding(@NonNull RelativeLayout rootView, @NonNull RatingBar rb,
      @NonNull TextView tvAppraise, @NonNull TextView tvAppraiseDes) {
    this.rootView = rootView;
    this.rb = rb;
    this.tvAppraise = tvAppraise;
    this.tvAppraiseDes = tvAppraiseDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appraise, parent, false);
    // The view is added by hand, so a null parent here means addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppraiseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run rb, tv_appraise, then tv_appraise_des. The first null one exits with its id
    // kept; for example, a missing tv_appraise stops the search before tv_appraise_des is checked.
    missingId: {
      id = R.id.rb;
      RatingBar rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tv_appraise;
      TextView tvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tv_appraise_des;
      TextView tvAppraiseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseDes == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, or the cast fails.
      return new ItemAppraiseBinding((RelativeLayout) rootView, rb, tvAppraise, tvAppraiseDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
