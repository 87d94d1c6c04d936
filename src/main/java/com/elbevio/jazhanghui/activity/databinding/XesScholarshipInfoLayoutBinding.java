/*
 * Binds the views of xes_scholarship_info_layout, whose root is a ConstraintLayout, to six typed
 * fields. inflate creates the tree and calls bind, which finds each child by id in turn. bind
 * either constructs the binding with all of them or throws a NullPointerException naming the first
 * field not found. The RecyclerView is handed back as found, with no adapter or layout manager set
 * here.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class XesScholarshipInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downArrowIv;

  @NonNull
  public final TextView xesBurseClassNameIndateTv;

  @NonNull
  public final TextView xesBurseClassNameTv;

  @NonNull
  public final RecyclerView xesBurseClassUseRuleContentRv;

  @NonNull
  public final TextView xesBurseClassUseRuleTitle;

  @NonNull
  public final TextView xesBurseDiscountPriceTv;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private XesScholarshipInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downArrowIv, @NonNull TextView xesBurseClassNameIndateTv,
      @NonNull TextView xesBurseClassNameTv, @NonNull RecyclerView xesBurseClassUseRuleContentRv,
      @NonNull TextView xesBurseClassUseRuleTitle, @NonNull TextView xesBurseDiscountPriceTv) {
    this.rootView = rootView;
    this.downArrowIv = downArrowIv;
    this.xesBurseClassNameIndateTv = xesBurseClassNameIndateTv;
    this.xesBurseClassNameTv = xesBurseClassNameTv;
    this.xesBurseClassUseRuleContentRv = xesBurseClassUseRuleContentRv;
    this.xesBurseClassUseRuleTitle = xesBurseClassUseRuleTitle;
    this.xesBurseDiscountPriceTv = xesBurseDiscountPriceTv;
  }

  /**
   * Returns the root as a ConstraintLayout rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesScholarshipInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesScholarshipInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root instead of the
    // parent; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.xes_scholarship_info_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesScholarshipInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    int id;
    String missingView;
    missingId: {
      id = R.id.down_arrow_iv;
      missingView = "downArrowIv";
      ImageView downArrowIv = rootView.findViewById(id);
      if (downArrowIv == null) {
        break missingId;
      }

      // xesBurseClassNameIndateTv is looked up before xesBurseClassNameTv because the lookups
      // follow alphabetical field order, which also decides which missing field the message names.
      id = R.id.xes_burse_class_name_indate_tv;
      missingView = "xesBurseClassNameIndateTv";
      TextView xesBurseClassNameIndateTv = rootView.findViewById(id);
      if (xesBurseClassNameIndateTv == null) {
        break missingId;
      }

      id = R.id.xes_burse_class_name_tv;
      missingView = "xesBurseClassNameTv";
      TextView xesBurseClassNameTv = rootView.findViewById(id);
      if (xesBurseClassNameTv == null) {
        break missingId;
      }

      id = R.id.xes_burse_class_use_rule_content_rv;
      missingView = "xesBurseClassUseRuleContentRv";
      // The assignment casts the found view to RecyclerView, so a view of another class under this
      // id throws ClassCastException rather than reaching the null check.
      RecyclerView xesBurseClassUseRuleContentRv = rootView.findViewById(id);
      if (xesBurseClassUseRuleContentRv == null) {
        break missingId;
      }

      id = R.id.xes_burse_class_use_rule_title;
      missingView = "xesBurseClassUseRuleTitle";
      TextView xesBurseClassUseRuleTitle = rootView.findViewById(id);
      if (xesBurseClassUseRuleTitle == null) {
        break missingId;
      }

      id = R.id.xes_burse_discount_price_tv;
      missingView = "xesBurseDiscountPriceTv";
      TextView xesBurseDiscountPriceTv = rootView.findViewById(id);
      if (xesBurseDiscountPriceTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, but only
      // after all six children have been found.
      return new XesScholarshipInfoLayoutBinding((ConstraintLayout) rootView, downArrowIv,
          xesBurseClassNameIndateTv, xesBurseClassNameTv, xesBurseClassUseRuleContentRv,
          xesBurseClassUseRuleTitle, xesBurseDiscountPriceTv);
    }
    // Only a break from the labeled block reaches here, so missingView always holds the name set
    // just before the failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
