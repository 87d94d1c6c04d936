/*
 * Wraps the teacher-detail comment header layout so callers reach its star rating bar, two text
 * views and tag flow layout through typed fields rather than repeated id lookups. Callers either
 * call inflate, which hands the new root to bind, or call bind on a root they already hold. bind
 * resolves every child once, in a fixed order, and then builds the holder. All fields are final
 * and set only in the constructor, so the binding stays tied to the one view tree it was built
 * from.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public final class TeacherDetailStudentCommentListHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StarBar teacherCommentAllMarkRatingbar;

  @NonNull
  public final TextView teacherCommentMarkStarNum;

  @NonNull
  public final TextView teacherDetailCommentCountTv;

  @NonNull
  public final FlowLayout teacherDetailCommentTagFlowlayout;

  private TeacherDetailStudentCommentListHeadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull StarBar teacherCommentAllMarkRatingbar,
      @NonNull TextView teacherCommentMarkStarNum, @NonNull TextView teacherDetailCommentCountTv,
      @NonNull FlowLayout teacherDetailCommentTagFlowlayout) {
    this.rootView = rootView;
    this.teacherCommentAllMarkRatingbar = teacherCommentAllMarkRatingbar;
    this.teacherCommentMarkStarNum = teacherCommentMarkStarNum;
    this.teacherDetailCommentCountTv = teacherDetailCommentCountTv;
    this.teacherDetailCommentTagFlowlayout = teacherDetailCommentTagFlowlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherDetailStudentCommentListHeadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_width and
    // layout_height on the root are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherDetailStudentCommentListHeadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params. Attaching by
    // hand below keeps the returned view the inflated root and not the parent.
    View root = inflater.inflate(R.layout.teacher_detail_student_comment_list_head_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherDetailStudentCommentListHeadLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so when the block is left early id names the
      // first child that was not found.
      id = R.id.teacher_comment_all_mark_ratingbar;
      StarBar teacherCommentAllMarkRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (teacherCommentAllMarkRatingbar == null) {
        break missingId;
      }

      id = R.id.teacher_comment_mark_star_num;
      TextView teacherCommentMarkStarNum = ViewBindings.findChildViewById(rootView, id);
      if (teacherCommentMarkStarNum == null) {
        break missingId;
      }

      id = R.id.teacher_detail_comment_count_tv;
      TextView teacherDetailCommentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailCommentCountTv == null) {
        break missingId;
      }

      id = R.id.teacher_detail_comment_tag_flowlayout;
      FlowLayout teacherDetailCommentTagFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailCommentTagFlowlayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, for example when bind
      // is called on a view from another layout.
      return new TeacherDetailStudentCommentListHeadLayoutBinding((RelativeLayout) rootView,
          teacherCommentAllMarkRatingbar, teacherCommentMarkStarNum, teacherDetailCommentCountTv,
          teacherDetailCommentTagFlowlayout);
    }
    // Example: if teacher_comment_mark_star_num is absent, id still holds that value, the last two
    // lookups are skipped, and the message ends with id/teacher_comment_mark_star_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
