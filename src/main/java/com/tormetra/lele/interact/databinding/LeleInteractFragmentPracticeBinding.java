/*
 * Binds the practice fragment layout to typed references for a praise container, a title text, a
 * student-info list view and a teacher text. inflate loads the layout, optionally attaches it, and
 * passes the root to bind. bind looks the four views up by id in that order and returns the holder
 * only when all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.practiceRanking.view.ListDataPraiseView;

public final class LeleInteractFragmentPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lelePadViewPraise;

  @NonNull
  public final TextView leleTitle;

  @NonNull
  public final ListDataPraiseView studentInfo;

  @NonNull
  public final TextView tvTeacher;

  private LeleInteractFragmentPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lelePadViewPraise, @NonNull TextView leleTitle,
      @NonNull ListDataPraiseView studentInfo, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.lelePadViewPraise = lelePadViewPraise;
    this.leleTitle = leleTitle;
    this.studentInfo = studentInfo;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractFragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractFragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_interact_fragment_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractFragmentPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that just failed, and the message after the block
    // reports that id.
    missingId: {
      id = R.id.lele_pad_view_praise;
      ConstraintLayout lelePadViewPraise = rootView.findViewById(id);
      if (lelePadViewPraise == null) {
        break missingId;
      }

      id = R.id.lele_title;
      TextView leleTitle = rootView.findViewById(id);
      if (leleTitle == null) {
        break missingId;
      }

      id = R.id.student_info;
      // The generic findViewById types the result as a ListDataPraiseView; a view of another type
      // under this id throws ClassCastException here instead of yielding null.
      ListDataPraiseView studentInfo = rootView.findViewById(id);
      if (studentInfo == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LeleInteractFragmentPracticeBinding((ConstraintLayout) rootView, lelePadViewPraise,
          leleTitle, studentInfo, tvTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
