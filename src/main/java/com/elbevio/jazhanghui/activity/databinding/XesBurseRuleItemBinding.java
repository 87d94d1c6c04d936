/*
 * Gives typed access to the two text views of the xes_burse_rule_item resource. inflate creates
 * the tree and forwards it to bind, and bind returns a binding only after it has found both IDs.
 * If either lookup fails, bind throws instead of returning a partial binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesBurseRuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xesBurseRuleContentTv;

  @NonNull
  public final TextView xesBurseRuleNumTv;

  private XesBurseRuleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView xesBurseRuleContentTv, @NonNull TextView xesBurseRuleNumTv) {
    this.rootView = rootView;
    this.xesBurseRuleContentTv = xesBurseRuleContentTv;
    this.xesBurseRuleNumTv = xesBurseRuleNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesBurseRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesBurseRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params. Attaching is done below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.xes_burse_rule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesBurseRuleItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The content view is looked up first, so if both views are absent, only
    // xes_burse_rule_content_tv is named.
    missingId: {
      id = R.id.xes_burse_rule_content_tv;
      TextView xesBurseRuleContentTv = ViewBindings.findChildViewById(rootView, id);
      if (xesBurseRuleContentTv == null) {
        break missingId;
      }

      id = R.id.xes_burse_rule_num_tv;
      TextView xesBurseRuleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (xesBurseRuleNumTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed in is not a LinearLayout.
      return new XesBurseRuleItemBinding((LinearLayout) rootView, xesBurseRuleContentTv,
          xesBurseRuleNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
