/*
 * Holds typed references to the views of the activity_use_scholarship_layout resource: a
 * ConstraintLayout root with a RecyclerView, three TextViews and a plain View. Callers either
 * inflate the resource through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind resolves every child by id before the private
 * constructor runs. An instance therefore exists only when all five views were found, and its
 * final fields never point elsewhere afterwards.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityUseScholarshipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView scholarshipList;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEnsureUse;

  @NonNull
  public final TextView tvTotalDiscount;

  private ActivityUseScholarshipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull RecyclerView scholarshipList,
      @NonNull TextView tvDiscount, @NonNull TextView tvEnsureUse,
      @NonNull TextView tvTotalDiscount) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.scholarshipList = scholarshipList;
    this.tvDiscount = tvDiscount;
    this.tvEnsureUse = tvEnsureUse;
    this.tvTotalDiscount = tvTotalDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseScholarshipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseScholarshipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type, and
    // attaching is left to the next step. When attachToParent is true the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_use_scholarship_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseScholarshipLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. For example, with
      // bottom_line and scholarship_list present but tv_discount absent, id is left as
      // R.id.tv_discount and the exception names that entry.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.scholarship_list;
      RecyclerView scholarshipList = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipList == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_ensure_use;
      TextView tvEnsureUse = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsureUse == null) {
        break missingId;
      }

      id = R.id.tv_total_discount;
      TextView tvTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscount == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type that has all
      // five children fails with ClassCastException rather than with the missing-view error.
      return new ActivityUseScholarshipLayoutBinding((ConstraintLayout) rootView, bottomLine,
          scholarshipList, tvDiscount, tvEnsureUse, tvTotalDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
