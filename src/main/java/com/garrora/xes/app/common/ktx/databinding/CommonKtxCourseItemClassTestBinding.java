/*
 * Gives typed access to the common_ktx_course_item_class_test layout: a RelativeLayout root, also
 * exposed as rlRootTest, holding two TextViews. inflate creates the tree and passes the root to
 * bind. bind finds tvTestDes before tvTestName and returns a binding only when both exist,
 * otherwise throwing a NullPointerException naming the first missing one.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

/**
 * Binds the diagnosis reminder row: a RelativeLayout root (rlRootTest) holding tvTestName and tvTestDes.
 */
public final class CommonKtxCourseItemClassTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * getRoot and this field return one object, so changes through either apply to the same view.
   */
  @NonNull
  public final RelativeLayout rlRootTest;

  @NonNull
  public final TextView tvTestDes;

  @NonNull
  public final TextView tvTestName;

  private CommonKtxCourseItemClassTestBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRootTest, @NonNull TextView tvTestDes, @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.rlRootTest = rlRootTest;
    this.tvTestDes = tvTestDes;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxCourseItemClassTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxCourseItemClassTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the root itself is handed to bind; with attachToParent true it is then
    // added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.common_ktx_course_item_class_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxCourseItemClassTestBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // tvTestDes is checked first, so if both text views are missing the error names tvTestDes
      // and tvTestName is never looked for.
      id = R.id.tvTestDes;
      TextView tvTestDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDes == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // rlRootTest is the root view itself.
      RelativeLayout rlRootTest = (RelativeLayout) rootView;

      // Needs a RelativeLayout root for both casts; otherwise a ClassCastException replaces the
      // usual binding.
      return new CommonKtxCourseItemClassTestBinding((RelativeLayout) rootView, rlRootTest, tvTestDes, tvTestName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
