/*
 * Binds the activity_entrance_school_assess layout to typed fields: inflate builds the view tree
 * and hands its root to bind, which looks up an ImageView, an EmptyView and a RecyclerView under
 * that root and stores them with the root in final fields. bind stops at the first absent id and
 * throws a NullPointerException naming it, so a caller gets either every field set or no instance.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;

public final class ActivityEntranceSchoolAssessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeLongImage;

  @NonNull
  public final EmptyView layoutEmpty;

  @NonNull
  public final RecyclerView rvItemClassList;

  private ActivityEntranceSchoolAssessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeLongImage, @NonNull EmptyView layoutEmpty,
      @NonNull RecyclerView rvItemClassList) {
    this.rootView = rootView;
    this.ivHomeLongImage = ivHomeLongImage;
    this.layoutEmpty = layoutEmpty;
    this.rvItemClassList = rvItemClassList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntranceSchoolAssessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceSchoolAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns this
    // layout's own root rather than parent; parent is passed so the root's layout params can come
    // from it, and the view is added by hand below. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_entrance_school_assess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceSchoolAssessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id holding the id just searched and jumps past the return; for
    // example, if layoutEmpty is absent, the ivHomeLongImage check passes, id becomes
    // R.id.layoutEmpty and the throw reports that resource name.
    missingId: {
      id = R.id.ivHomeLongImage;
      ImageView ivHomeLongImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLongImage == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      EmptyView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rvItemClassList;
      RecyclerView rvItemClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemClassList == null) {
        break missingId;
      }

      return new ActivityEntranceSchoolAssessBinding((ConstraintLayout) rootView, ivHomeLongImage,
          layoutEmpty, rvItemClassList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
