/*
 * Maps fifteen views of the ajcourse_card_layout layout, found by id, onto typed fields. inflate
 * inflates the layout into a required parent and then binds that parent, so the parent becomes the
 * binding's root and every lookup searches its subtree. bind can also be called directly on a view
 * that already contains these views. bind fetches each view in a fixed order and either builds the
 * binding with all fifteen or throws, naming the first id it could not find.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.business.adjust.R;
import com.elbevio.business.widget.LabelTextView;

import java.util.Objects;

public final class AjcourseCardLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because bind passes whatever view it receives without a cast. After
   * inflate this is the caller's parent, not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LabelTextView cclCourseTitle;

  @NonNull
  public final ConstraintLayout consSupportChangeClassRoot;

  @NonNull
  public final ImageView ivOriginalClass;

  @NonNull
  public final StarBar rbSchoolLevel;

  @NonNull
  public final RecyclerView rvTeacherList;

  /**
   * Filled from the id study_room_view rather than a camel-case id; tvUpdateCourseTime likewise
   * comes from tv_update_course_time.
   */
  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final TextView tvAdjustBtn;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvSchoolLevelLabel;

  @NonNull
  public final TextView tvSpeechProgress;

  @NonNull
  public final TextView tvSupportChangeClassSubTitle;

  @NonNull
  public final TextView tvSupportChangeClassTitle;

  @NonNull
  public final TextView tvUpdateCourseTime;

  @NonNull
  public final View vAdjustLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; all fields are final and set once.
   */
  private AjcourseCardLayoutBinding(@NonNull View rootView,
      @NonNull LabelTextView cclCourseTitle, @NonNull ConstraintLayout consSupportChangeClassRoot,
      @NonNull ImageView ivOriginalClass, @NonNull StarBar rbSchoolLevel,
      @NonNull RecyclerView rvTeacherList, @NonNull StudyRoomItemView studyRoomView,
      @NonNull TextView tvAdjustBtn, @NonNull TextView tvClassTitle, @NonNull TextView tvCourseTime,
      @NonNull TextView tvSchoolLevelLabel, @NonNull TextView tvSpeechProgress,
      @NonNull TextView tvSupportChangeClassSubTitle,
      @NonNull TextView tvSupportChangeClassTitle, @NonNull TextView tvUpdateCourseTime,
      @NonNull View vAdjustLine) {
    this.rootView = rootView;
    this.cclCourseTitle = cclCourseTitle;
    this.consSupportChangeClassRoot = consSupportChangeClassRoot;
    this.ivOriginalClass = ivOriginalClass;
    this.rbSchoolLevel = rbSchoolLevel;
    this.rvTeacherList = rvTeacherList;
    this.studyRoomView = studyRoomView;
    this.tvAdjustBtn = tvAdjustBtn;
    this.tvClassTitle = tvClassTitle;
    this.tvCourseTime = tvCourseTime;
    this.tvSchoolLevelLabel = tvSchoolLevelLabel;
    this.tvSpeechProgress = tvSpeechProgress;
    this.tvSupportChangeClassSubTitle = tvSupportChangeClassSubTitle;
    this.tvSupportChangeClassTitle = tvSupportChangeClassTitle;
    this.tvUpdateCourseTime = tvUpdateCourseTime;
    this.vAdjustLine = vAdjustLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is parent, before inflating;
    // this class has no inflate overload without a parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent right away, so the views
    // already sit in parent's tree when bind runs.
    inflater.inflate(R.layout.ajcourse_card_layout, parent);
    // Binding parent rather than the inflated result makes getRoot return the caller's container;
    // the lookups then search everything under it.
    return bind(parent);
  }

  @NonNull
  public static AjcourseCardLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Fifteen lookups run from cclCourseTitle to vAdjustLine. The first that returns null leaves
    // the block with id still set to it, and later ids are never checked.
    missingId: {
      id = R.id.cclCourseTitle;
      LabelTextView cclCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (cclCourseTitle == null) {
        break missingId;
      }

      id = R.id.consSupportChangeClassRoot;
      ConstraintLayout consSupportChangeClassRoot = ViewBindings.findChildViewById(rootView, id);
      if (consSupportChangeClassRoot == null) {
        break missingId;
      }

      id = R.id.ivOriginalClass;
      ImageView ivOriginalClass = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalClass == null) {
        break missingId;
      }

      id = R.id.rbSchoolLevel;
      StarBar rbSchoolLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbSchoolLevel == null) {
        break missingId;
      }

      id = R.id.rvTeacherList;
      RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
        break missingId;
      }

      id = R.id.study_room_view;
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.tvAdjustBtn;
      TextView tvAdjustBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustBtn == null) {
        break missingId;
      }

      id = R.id.tvClassTitle;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvSchoolLevelLabel;
      TextView tvSchoolLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeechProgress;
      TextView tvSpeechProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechProgress == null) {
        break missingId;
      }

      id = R.id.tvSupportChangeClassSubTitle;
      TextView tvSupportChangeClassSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportChangeClassSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSupportChangeClassTitle;
      TextView tvSupportChangeClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportChangeClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_course_time;
      TextView tvUpdateCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCourseTime == null) {
        break missingId;
      }

      id = R.id.vAdjustLine;
      View vAdjustLine = ViewBindings.findChildViewById(rootView, id);
      if (vAdjustLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; rootView goes in uncast, so any view type
      // works as the root.
      return new AjcourseCardLayoutBinding(rootView, cclCourseTitle, consSupportChangeClassRoot,
          ivOriginalClass, rbSchoolLevel, rvTeacherList, studyRoomView, tvAdjustBtn, tvClassTitle,
          tvCourseTime, tvSchoolLevelLabel, tvSpeechProgress, tvSupportChangeClassSubTitle,
          tvSupportChangeClassTitle, tvUpdateCourseTime, vAdjustLine);
    }
    // Worked case: if the first eight views exist but tvCourseTime does not, id equals
    // R.id.tvCourseTime and the message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
