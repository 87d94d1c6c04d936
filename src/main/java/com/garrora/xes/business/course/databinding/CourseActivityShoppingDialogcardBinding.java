/*
 * Binds the shopping dialog card views onto a caller-supplied container: the header and status
 * label, info, time, class count and schedule text, a difficulty row with star bar and
 * description, and a study room item view. Its single inflate overload inflates straight into that
 * parent and then binds the parent itself, so the root is whatever ViewGroup the caller passed.
 * bind looks up nine children by id in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.business.course.R;
import com.elbevio.business.widget.LabelTextView;

public final class CourseActivityShoppingDialogcardBinding implements ViewBinding {
  /**
   * This is typed as a plain View because it holds the caller's container, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView classCountAndScheduleTimesText;

  @NonNull
  public final TextView dialogCardHeader;

  @NonNull
  public final LabelTextView dialogcardHeaderstatu;

  @NonNull
  public final TextView dialogcardInfo;

  @NonNull
  public final TextView dialogcardTime;

  @NonNull
  public final LinearLayout layoutDifficult;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final TextView tvDifficultDes;

  private CourseActivityShoppingDialogcardBinding(@NonNull View rootView,
      @NonNull TextView classCountAndScheduleTimesText, @NonNull TextView dialogCardHeader,
      @NonNull LabelTextView dialogcardHeaderstatu, @NonNull TextView dialogcardInfo,
      @NonNull TextView dialogcardTime, @NonNull LinearLayout layoutDifficult,
      @NonNull StarBar starBar, @NonNull StudyRoomItemView studyRoomView,
      @NonNull TextView tvDifficultDes) {
    this.rootView = rootView;
    this.classCountAndScheduleTimesText = classCountAndScheduleTimesText;
    this.dialogCardHeader = dialogCardHeader;
    this.dialogcardHeaderstatu = dialogcardHeaderstatu;
    this.dialogcardInfo = dialogcardInfo;
    this.dialogcardTime = dialogcardTime;
    this.layoutDifficult = layoutDifficult;
    this.starBar = starBar;
    this.studyRoomView = studyRoomView;
    this.tvDifficultDes = tvDifficultDes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityShoppingDialogcardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked up front, so a null parent fails with the message "parent" before any
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because binding runs on parent.
    inflater.inflate(R.layout.course_activity_shopping_dialogcard, parent);
    // Lookups search under parent. If this runs twice on one parent, two sets of these ids exist,
    // and each lookup returns whichever match the search reaches first.
    return bind(parent);
  }

  @NonNull
  public static CourseActivityShoppingDialogcardBinding bind(@NonNull View rootView) {
    // This holds the id being looked up, so the error path can name the view that was not found.
    int id;
    // A break anywhere in this labeled block jumps to the error path below and skips construction.
    missingId: {
      id = R.id.classCountAndScheduleTimesText;
      TextView classCountAndScheduleTimesText = ViewBindings.findChildViewById(rootView, id);
      if (classCountAndScheduleTimesText == null) {
        break missingId;
      }

      // Several ids here use underscores, such as dialog_card_header and dialogcard_headerstatu,
      // while the fields are camel case, so search the layout by the id spelling.
      id = R.id.dialog_card_header;
      TextView dialogCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardHeader == null) {
        break missingId;
      }

      id = R.id.dialogcard_headerstatu;
      LabelTextView dialogcardHeaderstatu = ViewBindings.findChildViewById(rootView, id);
      if (dialogcardHeaderstatu == null) {
        break missingId;
      }

      id = R.id.dialogcard_info;
      TextView dialogcardInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogcardInfo == null) {
        break missingId;
      }

      id = R.id.dialogcard_time;
      TextView dialogcardTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogcardTime == null) {
        break missingId;
      }

      id = R.id.layoutDifficult;
      LinearLayout layoutDifficult = ViewBindings.findChildViewById(rootView, id);
      if (layoutDifficult == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.study_room_view;
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.tvDifficultDes;
      TextView tvDifficultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultDes == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView is stored as passed with no cast, so
      // any View type is accepted as the root.
      return new CourseActivityShoppingDialogcardBinding(rootView, classCountAndScheduleTimesText,
          dialogCardHeader, dialogcardHeaderstatu, dialogcardInfo, dialogcardTime, layoutDifficult,
          starBar, studyRoomView, tvDifficultDes);
    }
    // For example, if study_room_view is absent, id still equals R.id.study_room_view, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
