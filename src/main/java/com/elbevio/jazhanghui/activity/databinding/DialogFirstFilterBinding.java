/*
 * Binds the dialog_first_filter layout, whose RelativeLayout root contains the ll_pop LinearLayout
 * and a RecyclerView. inflate creates the views, and bind locates both children and returns them,
 * or throws naming the first missing ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogFirstFilterBinding implements ViewBinding {
  /**
   * The RelativeLayout root of the layout; the caller must pass a view of that type to bind.
   */
  private final RelativeLayout rootView;
  public final LinearLayout llPop;
  public final RecyclerView rvSelectcourseOneline;

  private DialogFirstFilterBinding(RelativeLayout rootView, LinearLayout llPop,
      RecyclerView rvSelectcourseOneline) {
    this.rootView = rootView;
    this.llPop = llPop;
    this.rvSelectcourseOneline = rvSelectcourseOneline;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogFirstFilterBinding bind(
      View rootView) {
    int id;
    // Two lookups in order, ll_pop then rv_selectcourse_oneline; if both are missing only ll_pop
    // is reported.
    missingId: {
      id = R.id.ll_pop;
      android.widget.LinearLayout llPop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.rv_selectcourse_oneline;
      androidx.recyclerview.widget.RecyclerView rvSelectcourseOneline =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelectcourseOneline == null) {
        break missingId;
      }

      // The root cast is the last step, after both children have been confirmed present.
      return new com.elbevio.jazhanghui.activity.databinding.DialogFirstFilterBinding((RelativeLayout) rootView,
          llPop, rvSelectcourseOneline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogFirstFilterBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogFirstFilterBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled by hand so that bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_first_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
