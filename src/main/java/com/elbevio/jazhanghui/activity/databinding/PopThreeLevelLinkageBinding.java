/*
 * Binds pop_three_level_linkage, whose RelativeLayout root holds a LinearLayout, a RelativeLayout
 * and three RecyclerViews, all exposed as fields. bind looks up the five IDs in the order written,
 * which puts rv_selectcourse_three before rv_selectcourse_two, and reports the first missing one
 * by name in a NullPointerException. The constructor receives the views in that same order, so its
 * parameters run one, three, two rather than one, two, three. inflate inflates the layout,
 * optionally attaches it, and calls bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class PopThreeLevelLinkageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final RelativeLayout rlRootDark;

  @NonNull
  public final RecyclerView rvSelectcourseOne;

  @NonNull
  public final RecyclerView rvSelectcourseThree;

  @NonNull
  public final RecyclerView rvSelectcourseTwo;

  private PopThreeLevelLinkageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPop,
      @NonNull RelativeLayout rlRootDark, @NonNull RecyclerView rvSelectcourseOne,
      @NonNull RecyclerView rvSelectcourseThree, @NonNull RecyclerView rvSelectcourseTwo) {
    this.rootView = rootView;
    this.llPop = llPop;
    this.rlRootDark = rlRootDark;
    this.rvSelectcourseOne = rvSelectcourseOne;
    this.rvSelectcourseThree = rvSelectcourseThree;
    this.rvSelectcourseTwo = rvSelectcourseTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopThreeLevelLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopThreeLevelLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout parameters while the flag decides
    // separately whether addView runs. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.pop_three_level_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopThreeLevelLinkageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id set to the ID just searched and breaks out of this block, so the
    // message built after it names that view.
    missingId: {
      id = R.id.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.rl_root_dark;
      RelativeLayout rlRootDark = ViewBindings.findChildViewById(rootView, id);
      if (rlRootDark == null) {
        break missingId;
      }

      id = R.id.rv_selectcourse_one;
      RecyclerView rvSelectcourseOne = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectcourseOne == null) {
        break missingId;
      }

      // Looked up before rv_selectcourse_two. If both are missing, the error names
      // rv_selectcourse_three.
      id = R.id.rv_selectcourse_three;
      RecyclerView rvSelectcourseThree = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectcourseThree == null) {
        break missingId;
      }

      id = R.id.rv_selectcourse_two;
      RecyclerView rvSelectcourseTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectcourseTwo == null) {
        break missingId;
      }

      // Passing rvSelectcourseThree ahead of rvSelectcourseTwo matches the constructor's parameter
      // order, so swapping these arguments would compile and silently swap the two fields. The
      // root cast throws ClassCastException if the root is not a RelativeLayout.
      return new PopThreeLevelLinkageBinding((RelativeLayout) rootView, llPop, rlRootDark,
          rvSelectcourseOne, rvSelectcourseThree, rvSelectcourseTwo);
    }
    // For example, with ll_pop and rl_root_dark present but rv_selectcourse_one absent, id holds
    // R.id.rv_selectcourse_one here and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
