/*
 * Binds a card layout whose children are inflated straight into a parent the caller supplies, so
 * the binding's root is that parent, not a view created from the layout. inflate requires the
 * parent, puts the layout's content into it, then calls bind on the parent. bind searches the
 * given view for thirteen child ids in fixed order and throws on the first one absent. There is no
 * parentless inflate overload and no cast of the root, so the root is typed as a plain View.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.business.crossreport.R;
import com.elbevio.business.widget.LabelTextView;

import java.util.Objects;

public final class CrossreportPreselectionCardLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate, it is the parent that was passed in, which
   * may hold other children as well.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LabelTextView cclCourseTitle;

  @NonNull
  public final TextView classCountAndScheduleTimesText;

  @NonNull
  public final ImageView ivCrossSuc;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCrossReportTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPreselectionNum;

  @NonNull
  public final TextView tvResidue;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final View vResidueLine;

  /**
   * Private; called only from bind, after all thirteen lookups returned non-null views.
   */
  private CrossreportPreselectionCardLayoutBinding(@NonNull View rootView,
      @NonNull LabelTextView cclCourseTitle, @NonNull TextView classCountAndScheduleTimesText,
      @NonNull ImageView ivCrossSuc, @NonNull ImageView ivDelete, @NonNull ImageView ivSort,
      @NonNull StudyRoomItemView studyRoomView, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCrossReportTime, @NonNull TextView tvNum,
      @NonNull TextView tvPreselectionNum, @NonNull TextView tvResidue,
      @NonNull TextView tvTeacher, @NonNull View vResidueLine) {
    this.rootView = rootView;
    this.cclCourseTitle = cclCourseTitle;
    this.classCountAndScheduleTimesText = classCountAndScheduleTimesText;
    this.ivCrossSuc = ivCrossSuc;
    this.ivDelete = ivDelete;
    this.ivSort = ivSort;
    this.studyRoomView = studyRoomView;
    this.tvCourseTime = tvCourseTime;
    this.tvCrossReportTime = tvCrossReportTime;
    this.tvNum = tvNum;
    this.tvPreselectionNum = tvPreselectionNum;
    this.tvResidue = tvResidue;
    this.tvTeacher = tvTeacher;
    this.vResidueLine = vResidueLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the content has no root of its own to stand alone. The
   * two-argument LayoutInflater.inflate attaches the inflated content to the parent.
   */
  @NonNull
  public static CrossreportPreselectionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating, with a NullPointerException whose message is "parent", instead of
    // failing deeper inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The inflater's return value is ignored. With a non-null root, the two-argument call returns
    // that same root, so nothing is lost.
    inflater.inflate(R.layout.crossreport_preselection_card_layout, parent);
    // The parent itself is bound, so the lookups in bind run across everything under parent, not
    // only the views just inflated.
    return bind(parent);
  }

  /**
   * Accepts any View, with no type cast, and wraps it once all thirteen ids are found beneath it.
   * If rootView holds none of them, the exception names cclCourseTitle, the first id checked.
   */
  @NonNull
  public static CrossreportPreselectionCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id being sought.
    // Example: if the three image views are found but study_room_view is absent, id equals
    // R.id.study_room_view, and the seven later ids are never checked.
    missingId: {
      id = R.id.cclCourseTitle;
      LabelTextView cclCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (cclCourseTitle == null) {
        break missingId;
      }

      id = R.id.classCountAndScheduleTimesText;
      TextView classCountAndScheduleTimesText = ViewBindings.findChildViewById(rootView, id);
      if (classCountAndScheduleTimesText == null) {
        break missingId;
      }

      id = R.id.ivCrossSuc;
      ImageView ivCrossSuc = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossSuc == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.study_room_view;
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvCrossReportTime;
      TextView tvCrossReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossReportTime == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPreselectionNum;
      TextView tvPreselectionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPreselectionNum == null) {
        break missingId;
      }

      id = R.id.tvResidue;
      TextView tvResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvResidue == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.vResidueLine;
      View vResidueLine = ViewBindings.findChildViewById(rootView, id);
      if (vResidueLine == null) {
        break missingId;
      }

      // rootView is passed through as given, so getRoot() returns exactly the view that bind
      // received.
      return new CrossreportPreselectionCardLayoutBinding(rootView, cclCourseTitle,
          classCountAndScheduleTimesText, ivCrossSuc, ivDelete, ivSort, studyRoomView, tvCourseTime,
          tvCrossReportTime, tvNum, tvPreselectionNum, tvResidue, tvTeacher, vResidueLine);
    }
    // The id left from the failed lookup is resolved to its full resource name and put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
