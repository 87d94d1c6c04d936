/*
 * Wraps the list-item layout, whose root is a LinearLayout, and keeps direct references to
 * seventeen views: sixteen children found by id and the root itself. Both inflate overloads build
 * the view tree and then pass it to bind. bind is the single place where the children are looked
 * up and checked, so a binding exists only when every required child was found. All view fields
 * are final and set once in the private constructor, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;
import com.elbevio.business.widget.LabelTextView;

public final class CrossreportListItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as crossreportRootLayout, because bind passes the
   * one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout crossreportCardLayout;

  @NonNull
  public final CheckBox crossreportCourseChoose;

  @NonNull
  public final LabelTextView crossreportCourseTitle;

  @NonNull
  public final TextView crossreportCurrentRhythmTv;

  @NonNull
  public final TextView crossreportCurrentTimeTv;

  @NonNull
  public final TextView crossreportFaileMsgTv;

  @NonNull
  public final TextView crossreportGoPayTv;

  @NonNull
  public final TextView crossreportGoPreSelecte;

  @NonNull
  public final TextView crossreportGoPreSelecteTv;

  @NonNull
  public final TextView crossreportLookSourceCourse;

  /**
   * Not a separate child. bind fills it with the root view cast to LinearLayout, so this field and
   * getRoot() refer to the same view.
   */
  @NonNull
  public final LinearLayout crossreportRootLayout;

  @NonNull
  public final TextView crossreportSelectedStatus;

  @NonNull
  public final TextView crossreportSelectedStatusTv;

  @NonNull
  public final LinearLayout crossreportStatusLl;

  @NonNull
  public final LinearLayout crossreportStatusPayLl;

  @NonNull
  public final TextView crossreportTitle;

  @NonNull
  public final View crossreportViewLine;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned a
   * non-null view.
   */
  private CrossreportListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout crossreportCardLayout, @NonNull CheckBox crossreportCourseChoose,
      @NonNull LabelTextView crossreportCourseTitle, @NonNull TextView crossreportCurrentRhythmTv,
      @NonNull TextView crossreportCurrentTimeTv, @NonNull TextView crossreportFaileMsgTv,
      @NonNull TextView crossreportGoPayTv, @NonNull TextView crossreportGoPreSelecte,
      @NonNull TextView crossreportGoPreSelecteTv,
      @NonNull TextView crossreportLookSourceCourse,
      @NonNull LinearLayout crossreportRootLayout,
      @NonNull TextView crossreportSelectedStatus,
      @NonNull TextView crossreportSelectedStatusTv,
      @NonNull LinearLayout crossreportStatusLl,
      @NonNull LinearLayout crossreportStatusPayLl, @NonNull TextView crossreportTitle,
      @NonNull View crossreportViewLine) {
    this.rootView = rootView;
    this.crossreportCardLayout = crossreportCardLayout;
    this.crossreportCourseChoose = crossreportCourseChoose;
    this.crossreportCourseTitle = crossreportCourseTitle;
    this.crossreportCurrentRhythmTv = crossreportCurrentRhythmTv;
    this.crossreportCurrentTimeTv = crossreportCurrentTimeTv;
    this.crossreportFaileMsgTv = crossreportFaileMsgTv;
    this.crossreportGoPayTv = crossreportGoPayTv;
    this.crossreportGoPreSelecte = crossreportGoPreSelecte;
    this.crossreportGoPreSelecteTv = crossreportGoPreSelecteTv;
    this.crossreportLookSourceCourse = crossreportLookSourceCourse;
    this.crossreportRootLayout = crossreportRootLayout;
    this.crossreportSelectedStatus = crossreportSelectedStatus;
    this.crossreportSelectedStatusTv = crossreportSelectedStatusTv;
    this.crossreportStatusLl = crossreportStatusLl;
    this.crossreportStatusPayLl = crossreportStatusPayLl;
    this.crossreportTitle = crossreportTitle;
    this.crossreportViewLine = crossreportViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static CrossreportListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    // The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on every call. The parent is used only to build layout
    // params, and attaching is done below with addView. That way the inflater returns the item's
    // own root, which is what bind must receive, rather than the parent.
    View root = inflater.inflate(R.layout.crossreport_list_item_layout, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that rootView contains all sixteen required ids and wraps it. It does not inflate or
   * attach anything, so it also works on a tree inflated elsewhere. An absent child raises a
   * NullPointerException naming its id. A root that is not a LinearLayout raises a
   * ClassCastException.
   */
  @NonNull
  public static CrossreportListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id being sought,
    // skipping the return and falling through to the throw. Example: if crossreport_course_choose
    // is absent, crossreport_card_layout has already been found, id equals
    // R.id.crossreport_course_choose, and the message names that id. The ids after it are never
    // checked.
    missingId: {
      id = R.id.crossreport_card_layout;
      ConstraintLayout crossreportCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossreportCardLayout == null) {
        break missingId;
      }

      id = R.id.crossreport_course_choose;
      CheckBox crossreportCourseChoose = ViewBindings.findChildViewById(rootView, id);
      if (crossreportCourseChoose == null) {
        break missingId;
      }

      id = R.id.crossreport_course_title;
      LabelTextView crossreportCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (crossreportCourseTitle == null) {
        break missingId;
      }

      id = R.id.crossreport_current_rhythm_tv;
      TextView crossreportCurrentRhythmTv = ViewBindings.findChildViewById(rootView, id);
      if (crossreportCurrentRhythmTv == null) {
        break missingId;
      }

      id = R.id.crossreport_current_time_tv;
      TextView crossreportCurrentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (crossreportCurrentTimeTv == null) {
        break missingId;
      }

      id = R.id.crossreport_faile_msg_tv;
      TextView crossreportFaileMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (crossreportFaileMsgTv == null) {
        break missingId;
      }

      id = R.id.crossreport_go_pay_tv;
      TextView crossreportGoPayTv = ViewBindings.findChildViewById(rootView, id);
      if (crossreportGoPayTv == null) {
        break missingId;
      }

      id = R.id.crossreport_go_pre_selecte;
      TextView crossreportGoPreSelecte = ViewBindings.findChildViewById(rootView, id);
      if (crossreportGoPreSelecte == null) {
        break missingId;
      }

      id = R.id.crossreport_go_pre_selecte_tv;
      TextView crossreportGoPreSelecteTv = ViewBindings.findChildViewById(rootView, id);
      if (crossreportGoPreSelecteTv == null) {
        break missingId;
      }

      id = R.id.crossreport_look_source_course;
      TextView crossreportLookSourceCourse = ViewBindings.findChildViewById(rootView, id);
      if (crossreportLookSourceCourse == null) {
        break missingId;
      }

      // The root is taken as crossreportRootLayout with no lookup and an unchecked cast. Because
      // the cast sits in the middle of the lookups, a missing child earlier in the order is
      // reported before a wrong root type would be.
      LinearLayout crossreportRootLayout = (LinearLayout) rootView;

      id = R.id.crossreport_selected_status;
      TextView crossreportSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (crossreportSelectedStatus == null) {
        break missingId;
      }

      id = R.id.crossreport_selected_status_tv;
      TextView crossreportSelectedStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (crossreportSelectedStatusTv == null) {
        break missingId;
      }

      id = R.id.crossreport_status_ll;
      LinearLayout crossreportStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (crossreportStatusLl == null) {
        break missingId;
      }

      id = R.id.crossreport_status_pay_ll;
      LinearLayout crossreportStatusPayLl = ViewBindings.findChildViewById(rootView, id);
      if (crossreportStatusPayLl == null) {
        break missingId;
      }

      id = R.id.crossreport_title;
      TextView crossreportTitle = ViewBindings.findChildViewById(rootView, id);
      if (crossreportTitle == null) {
        break missingId;
      }

      id = R.id.crossreport_view_line;
      View crossreportViewLine = ViewBindings.findChildViewById(rootView, id);
      if (crossreportViewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument meets the constructor's
      // @NonNull annotations.
      return new CrossreportListItemLayoutBinding((LinearLayout) rootView,
          crossreportCardLayout, crossreportCourseChoose, crossreportCourseTitle,
          crossreportCurrentRhythmTv, crossreportCurrentTimeTv, crossreportFaileMsgTv,
          crossreportGoPayTv, crossreportGoPreSelecte, crossreportGoPreSelecteTv,
          crossreportLookSourceCourse, crossreportRootLayout, crossreportSelectedStatus,
          crossreportSelectedStatusTv, crossreportStatusLl, crossreportStatusPayLl,
          crossreportTitle, crossreportViewLine);
    }
    // id holds the last id assigned before the break. getResourceName turns it into the full
    // package:type/entry name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
