/*
 * Binds a review entry whose ConstraintLayout root holds nine required children: a Space, a photo
 * view, a RecyclerView of labels, a plain View kept as rvLabelsClick, and several text views. The
 * inflate overloads hand the root to bind, which looks up every child by id in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id not found. All
 * fields are final and set once, so a returned binding always has every view present.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemDetailEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final RecyclerView rvLabels;

  /**
   * Typed as plain View, so any view kind with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View rvLabelsClick;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final TextView tvEvaluateInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvReplyInfo;

  @NonNull
  public final AppCompatTextView tvTime;

  private CourseItemDetailEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView ivPhoto,
      @NonNull RecyclerView rvLabels, @NonNull View rvLabelsClick, @NonNull AppCompatTextView tvDes,
      @NonNull TextView tvEvaluateInfo, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvReplyInfo, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.ivPhoto = ivPhoto;
    this.rvLabels = rvLabels;
    this.rvLabelsClick = rvLabelsClick;
    this.tvDes = tvDes;
    this.tvEvaluateInfo = tvEvaluateInfo;
    this.tvName = tvName;
    this.tvReplyInfo = tvReplyInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.course_item_detail_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailEvaluateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // The nine lookups run in constructor argument order; with tvDes and tvTime both absent, tvDes
    // is reported because it is checked fifth and tvTime ninth.
    missingId: {
      // The XML id uses an underscore while the field is bottomSpace, so renaming the id in the
      // layout changes this constant, not the field.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.rvLabelsClick;
      // No cast beyond View is needed, so this lookup fails only when the id is absent below the
      // root.
      View rvLabelsClick = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelsClick == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvEvaluateInfo;
      TextView tvEvaluateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReplyInfo;
      TextView tvReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyInfo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root itself is not looked up and must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new CourseItemDetailEvaluateBinding((ConstraintLayout) rootView, bottomSpace, ivPhoto,
          rvLabels, rvLabelsClick, tvDes, tvEvaluateInfo, tvName, tvReplyInfo, tvTime);
    }
    // id still holds the failing lookup's id, so a missing rvLabels gives a message ending in
    // package:id/rvLabels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
