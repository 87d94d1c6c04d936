/*
 * Collects typed references to the views of the course_view_detail_teacher layout, including the
 * ConstraintLayout helpers Group and Barrier and the FlowLayout widget from the common ktx
 * package. Both inflate overloads create the layout and pass its root to bind, which is the only
 * caller of the private constructor. bind resolves twenty-two IDs in a fixed order and throws on
 * the first that is missing, naming its resource, so a returned binding never holds a null field.
 * Field names are camelCase forms of the layout IDs; for example, R.id.tv_experience_1 becomes
 * tvExperience1.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.FlowLayout;
import com.garrora.xes.business.course.R;

public final class CourseViewDetailTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class may carry this ID; the same holds for
   * bgTeacherIntroduceVideo, dividerLine, experienceClick, teacherClick and tvTutorTeacherClick.
   */
  @NonNull
  public final View bgTeacher;

  @NonNull
  public final View bgTeacherIntroduceVideo;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View experienceClick;

  /**
   * As with every field, the view under this ID must be a FlowLayout or a subclass, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final FlowLayout flowTeacherLabels;

  /**
   * A ConstraintLayout Group draws nothing, and setting its visibility applies to every view it
   * references, so several views can be shown or hidden with one call; the same holds for the
   * other three Group fields.
   */
  @NonNull
  public final Group groupSingleTeacher;

  @NonNull
  public final Group groupSingleTeacherIntroduce;

  @NonNull
  public final Group groupTeachers;

  /**
   * A Barrier positions itself at the edge of the views it references and draws nothing; like
   * every field, it must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final RecyclerView rvTeacherView;

  /**
   * A Space takes layout room without drawing; removing it from the layout would make bind throw.
   */
  @NonNull
  public final Space spaceBellowRvTeacherView;

  @NonNull
  public final View teacherClick;

  @NonNull
  public final Group tutorTeacher;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvExperience1;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherType;

  @NonNull
  public final TextView tvTeachersTag;

  @NonNull
  public final TextView tvTeachersTagDetail;

  @NonNull
  public final TextView tvTutorTeacher;

  @NonNull
  public final View tvTutorTeacherClick;

  @NonNull
  public final TextView tvTutorTeacherTag;

  private CourseViewDetailTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTeacher, @NonNull View bgTeacherIntroduceVideo, @NonNull View dividerLine,
      @NonNull View experienceClick, @NonNull FlowLayout flowTeacherLabels,
      @NonNull Group groupSingleTeacher, @NonNull Group groupSingleTeacherIntroduce,
      @NonNull Group groupTeachers, @NonNull Barrier leftBarrier,
      @NonNull RecyclerView rvTeacherView, @NonNull Space spaceBellowRvTeacherView,
      @NonNull View teacherClick, @NonNull Group tutorTeacher, @NonNull TextView tvExperience,
      @NonNull TextView tvExperience1, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherType, @NonNull TextView tvTeachersTag,
      @NonNull TextView tvTeachersTagDetail, @NonNull TextView tvTutorTeacher,
      @NonNull View tvTutorTeacherClick, @NonNull TextView tvTutorTeacherTag) {
    this.rootView = rootView;
    this.bgTeacher = bgTeacher;
    this.bgTeacherIntroduceVideo = bgTeacherIntroduceVideo;
    this.dividerLine = dividerLine;
    this.experienceClick = experienceClick;
    this.flowTeacherLabels = flowTeacherLabels;
    this.groupSingleTeacher = groupSingleTeacher;
    this.groupSingleTeacherIntroduce = groupSingleTeacherIntroduce;
    this.groupTeachers = groupTeachers;
    this.leftBarrier = leftBarrier;
    this.rvTeacherView = rvTeacherView;
    this.spaceBellowRvTeacherView = spaceBellowRvTeacherView;
    this.teacherClick = teacherClick;
    this.tutorTeacher = tutorTeacher;
    this.tvExperience = tvExperience;
    this.tvExperience1 = tvExperience1;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherType = tvTeacherType;
    this.tvTeachersTag = tvTeachersTag;
    this.tvTeachersTagDetail = tvTeachersTagDetail;
    this.tvTutorTeacher = tvTutorTeacher;
    this.tvTutorTeacherClick = tvTutorTeacherClick;
    this.tvTutorTeacherTag = tvTutorTeacherTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored and the caller must add
   * the returned root to a container.
   */
  @NonNull
  public static CourseViewDetailTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewDetailTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root while attachToRoot stays false, so inflate returns
    // the layout's own root. Attaching is done in the next step only when asked, and bind always
    // receives that root, never the parent.
    View root = inflater.inflate(R.layout.course_view_detail_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewDetailTeacherBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when any lookup breaks out of this block, id names the
    // view that was not found.
    missingId: {
      id = R.id.bg_teacher;
      // findChildViewById looks only at views below rootView and returns null when none has the
      // ID.
      View bgTeacher = ViewBindings.findChildViewById(rootView, id);
      if (bgTeacher == null) {
        break missingId;
      }

      id = R.id.bg_teacher_introduce_video;
      View bgTeacherIntroduceVideo = ViewBindings.findChildViewById(rootView, id);
      if (bgTeacherIntroduceVideo == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.experience_click;
      View experienceClick = ViewBindings.findChildViewById(rootView, id);
      if (experienceClick == null) {
        break missingId;
      }

      id = R.id.flow_teacher_labels;
      FlowLayout flowTeacherLabels = ViewBindings.findChildViewById(rootView, id);
      if (flowTeacherLabels == null) {
        break missingId;
      }

      id = R.id.group_single_teacher;
      Group groupSingleTeacher = ViewBindings.findChildViewById(rootView, id);
      if (groupSingleTeacher == null) {
        break missingId;
      }

      id = R.id.group_single_teacher_introduce;
      Group groupSingleTeacherIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (groupSingleTeacherIntroduce == null) {
        break missingId;
      }

      id = R.id.group_teachers;
      Group groupTeachers = ViewBindings.findChildViewById(rootView, id);
      if (groupTeachers == null) {
        break missingId;
      }

      id = R.id.leftBarrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.rvTeacherView;
      RecyclerView rvTeacherView = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherView == null) {
        break missingId;
      }

      id = R.id.space_bellow_rvTeacherView;
      Space spaceBellowRvTeacherView = ViewBindings.findChildViewById(rootView, id);
      if (spaceBellowRvTeacherView == null) {
        break missingId;
      }

      id = R.id.teacher_click;
      View teacherClick = ViewBindings.findChildViewById(rootView, id);
      if (teacherClick == null) {
        break missingId;
      }

      id = R.id.tutor_teacher;
      Group tutorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tutorTeacher == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_experience_1;
      TextView tvExperience1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience1 == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_type;
      TextView tvTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherType == null) {
        break missingId;
      }

      id = R.id.tv_teachers_tag;
      TextView tvTeachersTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachersTag == null) {
        break missingId;
      }

      id = R.id.tv_teachers_tag_detail;
      TextView tvTeachersTagDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachersTagDetail == null) {
        break missingId;
      }

      id = R.id.tv_tutor_teacher;
      TextView tvTutorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorTeacher == null) {
        break missingId;
      }

      id = R.id.tv_tutor_teacher_click;
      View tvTutorTeacherClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorTeacherClick == null) {
        break missingId;
      }

      id = R.id.tv_tutor_teacher_tag;
      TextView tvTutorTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorTeacherTag == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast then requires the root to be a ConstraintLayout and
      // throws ClassCastException for any other root type.
      return new CourseViewDetailTeacherBinding((ConstraintLayout) rootView, bgTeacher,
          bgTeacherIntroduceVideo, dividerLine, experienceClick, flowTeacherLabels,
          groupSingleTeacher, groupSingleTeacherIntroduce, groupTeachers, leftBarrier, rvTeacherView,
          spaceBellowRvTeacherView, teacherClick, tutorTeacher, tvExperience, tvExperience1,
          tvTeacherName, tvTeacherType, tvTeachersTag, tvTeachersTagDetail, tvTutorTeacher,
          tvTutorTeacherClick, tvTutorTeacherTag);
    }
    // Example: if the layout lacks tv_experience_1 but has all IDs before it, id is
    // R.id.tv_experience_1 and the message ends with its full name, such as
    // package:id/tv_experience_1. IDs after it are not checked, so only one missing view is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
