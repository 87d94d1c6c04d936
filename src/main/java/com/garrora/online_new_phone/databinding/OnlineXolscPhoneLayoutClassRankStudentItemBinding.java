/*
 * Binds a row layout with a ConstraintLayout root and nine children to public final fields: a
 * FrameLayout, three ImageViews, two Guidelines and three TextViews. The inflate overloads create
 * the tree and defer to bind, which resolves every id with findViewById in a fixed order and
 * constructs the holder only when all nine are present. The first absent id ends the search and is
 * reported by resource name in a NullPointerException. So a layout edit that drops or renames any
 * of these ids fails when bind runs, not later when a field is read.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneLayoutClassRankStudentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNamePrefix;

  @NonNull
  public final ImageView ivStuPoint;

  @NonNull
  public final ImageView ivStudentRank;

  @NonNull
  public final ImageView ivStudentWin;

  /**
   * Guideline is a ConstraintLayout helper view; it is required like the visible children, so both
   * guideline ids must stay in the layout.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentPointNumber;

  @NonNull
  public final TextView tvStudentRank;

  private OnlineXolscPhoneLayoutClassRankStudentItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout flNamePrefix,
      @NonNull ImageView ivStuPoint, @NonNull ImageView ivStudentRank,
      @NonNull ImageView ivStudentWin, @NonNull Guideline line1, @NonNull Guideline line2,
      @NonNull TextView tvStudentName, @NonNull TextView tvStudentPointNumber,
      @NonNull TextView tvStudentRank) {
    this.rootView = rootView;
    this.flNamePrefix = flNamePrefix;
    this.ivStuPoint = ivStuPoint;
    this.ivStudentRank = ivStudentRank;
    this.ivStudentWin = ivStudentWin;
    this.line1 = line1;
    this.line2 = line2;
    this.tvStudentName = tvStudentName;
    this.tvStudentPointNumber = tvStudentPointNumber;
    this.tvStudentRank = tvStudentRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneLayoutClassRankStudentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutClassRankStudentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; inflate returns the new root because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.online_xolsc_phone_layout_class_rank_student_item, parent, false);
    if (attachToParent) {
      // Runs only when asked, and needs a non-null parent; a null parent with attachToParent set
      // to true throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutClassRankStudentItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each findViewById searches rootView itself and its descendants. Because the assignment is
    // generic, a view found under an id but of a different class throws ClassCastException at that
    // line instead of breaking out.
    missingId: {
      id = R.id.fl_name_prefix;
      FrameLayout flNamePrefix = rootView.findViewById(id);
      if (flNamePrefix == null) {
        break missingId;
      }

      id = R.id.iv_stu_point;
      ImageView ivStuPoint = rootView.findViewById(id);
      if (ivStuPoint == null) {
        break missingId;
      }

      id = R.id.iv_student_rank;
      ImageView ivStudentRank = rootView.findViewById(id);
      if (ivStudentRank == null) {
        break missingId;
      }

      id = R.id.iv_student_win;
      ImageView ivStudentWin = rootView.findViewById(id);
      if (ivStudentWin == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_point_number;
      TextView tvStudentPointNumber = rootView.findViewById(id);
      if (tvStudentPointNumber == null) {
        break missingId;
      }

      id = R.id.tv_student_rank;
      TextView tvStudentRank = rootView.findViewById(id);
      if (tvStudentRank == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast then requires the layout root to be a
      // ConstraintLayout.
      return new OnlineXolscPhoneLayoutClassRankStudentItemBinding((ConstraintLayout) rootView,
          flNamePrefix, ivStuPoint, ivStudentRank, ivStudentWin, line1, line2, tvStudentName,
          tvStudentPointNumber, tvStudentRank);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which makes
    // the message point at the exact entry missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
