/*
 * Binds the include_class_appraise layout, a LinearLayout root holding a LinearLayout, a
 * RecyclerView and a TextView, to typed final fields. Both inflate methods inflate without
 * attaching, add the root to the parent only when asked, and then hand the root to bind. bind
 * throws NullPointerException naming the first field whose id is missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class IncludeClassAppraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * View.findViewById also tests the root itself, so if the root carries ll_root_layout, this
   * field and rootView are the same object.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  /**
   * bind sets no adapter or layout manager, so the caller must supply both before the list can
   * show items.
   */
  @NonNull
  public final RecyclerView rvAppraise;

  @NonNull
  public final TextView tvClassAppraiseDes;

  private IncludeClassAppraiseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootLayout, @NonNull RecyclerView rvAppraise,
      @NonNull TextView tvClassAppraiseDes) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
    this.rvAppraise = rvAppraise;
    this.tvClassAppraiseDes = tvClassAppraiseDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClassAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeClassAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_class_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClassAppraiseBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "llRootLayout";
      LinearLayout llRootLayout = rootView.findViewById(R.id.ll_root_layout);
      if (llRootLayout == null) {
        break missingId;
      }

      missingId = "rvAppraise";
      RecyclerView rvAppraise = rootView.findViewById(R.id.rv_appraise);
      if (rvAppraise == null) {
        break missingId;
      }

      missingId = "tvClassAppraiseDes";
      TextView tvClassAppraiseDes = rootView.findViewById(R.id.tv_class_appraise_des);
      if (tvClassAppraiseDes == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the unchecked cast makes a root that is not a
      // LinearLayout throw ClassCastException.
      return new IncludeClassAppraiseBinding((LinearLayout) rootView, llRootLayout, rvAppraise,
          tvClassAppraiseDes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
