/*
 * Wraps the dialog_select_subject layout under a RelativeLayout root and keeps seven child views
 * in public final fields. These include a second RelativeLayout, a ConstraintLayout and a
 * RecyclerView. Either inflate overload feeds bind, which looks up each id in order. bind stops at
 * the first absent id with a NullPointerException; otherwise it casts the root and constructs the
 * binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogSelectSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Found by id beneath the root, so it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ConstraintLayout dataConstraint;

  @NonNull
  public final TextView selectSubjectTips;

  @NonNull
  public final TextView selectSubjectTitle;

  @NonNull
  public final TextView startExperiencing;

  @NonNull
  public final RecyclerView subjectRecycle;

  private DialogSelectSubjectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull RelativeLayout contentView, @NonNull ConstraintLayout dataConstraint,
      @NonNull TextView selectSubjectTips, @NonNull TextView selectSubjectTitle,
      @NonNull TextView startExperiencing, @NonNull RecyclerView subjectRecycle) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.contentView = contentView;
    this.dataConstraint = dataConstraint;
    this.selectSubjectTips = selectSubjectTips;
    this.selectSubjectTitle = selectSubjectTitle;
    this.startExperiencing = startExperiencing;
    this.subjectRecycle = subjectRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_select_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSubjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // back_img is checked first, so when several ids are absent and back_img is among them,
      // back_img is the one reported.
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.data_constraint;
      // The result is cast to ConstraintLayout on assignment, so a view of another class under
      // data_constraint throws ClassCastException.
      ConstraintLayout dataConstraint = ViewBindings.findChildViewById(rootView, id);
      if (dataConstraint == null) {
        break missingId;
      }

      id = R.id.select_subject_tips;
      TextView selectSubjectTips = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectTips == null) {
        break missingId;
      }

      id = R.id.select_subject_title;
      TextView selectSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectTitle == null) {
        break missingId;
      }

      id = R.id.start_experiencing;
      TextView startExperiencing = ViewBindings.findChildViewById(rootView, id);
      if (startExperiencing == null) {
        break missingId;
      }

      id = R.id.subject_recycle;
      RecyclerView subjectRecycle = ViewBindings.findChildViewById(rootView, id);
      if (subjectRecycle == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all seven lookups succeed.
      return new DialogSelectSubjectBinding((RelativeLayout) rootView, backImg, contentView,
          dataConstraint, selectSubjectTips, selectSubjectTitle, startExperiencing, subjectRecycle);
    }
    // With subject_recycle absent, the six views found earlier are discarded and the message ends
    // with id/subject_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
