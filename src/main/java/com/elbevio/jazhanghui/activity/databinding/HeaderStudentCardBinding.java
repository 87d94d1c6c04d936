/*
 * Binds the header_student_card tree, rooted in a LinearLayout, to sixteen required child views:
 * layout containers, text views, images, a SwipeMenu and a RelativeLayout. inflate creates the
 * tree and forwards it to bind. bind looks up the sixteen ids one after another and passes them to
 * the private constructor in the same order as its parameters. If any lookup returns null,
 * construction is skipped and a NullPointerException naming that view's resource is thrown, so a
 * returned binding always has every field set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.SwipeMenu;

public final class HeaderStudentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cardNumLayout;

  @NonNull
  public final ConstraintLayout consCompleteUserName;

  @NonNull
  public final TextView copyNum;

  @NonNull
  public final TextView emptyGrade;

  @NonNull
  public final ImageView imgSwipeDelete;

  @NonNull
  public final LinearLayout otherStudentLayout;

  @NonNull
  public final ImageView studentAvator;

  @NonNull
  public final LinearLayout studentAvatorLayout;

  @NonNull
  public final TextView studentCardNum;

  @NonNull
  public final TextView studentGrade;

  @NonNull
  public final TextView studentLocation;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final SwipeMenu studentRoot;

  @NonNull
  public final TextView tvUpdateUserName;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final LinearLayout xesStuCardLocationLl;

  /**
   * Private, so instances come only from bind, which ensures every argument was found. Seven
   * parameters are TextViews, so argument order is the only thing tying each one to its field.
   */
  private HeaderStudentCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardNumLayout,
      @NonNull ConstraintLayout consCompleteUserName, @NonNull TextView copyNum,
      @NonNull TextView emptyGrade, @NonNull ImageView imgSwipeDelete,
      @NonNull LinearLayout otherStudentLayout, @NonNull ImageView studentAvator,
      @NonNull LinearLayout studentAvatorLayout, @NonNull TextView studentCardNum,
      @NonNull TextView studentGrade, @NonNull TextView studentLocation,
      @NonNull TextView studentName, @NonNull SwipeMenu studentRoot,
      @NonNull TextView tvUpdateUserName, @NonNull RelativeLayout viewContent,
      @NonNull LinearLayout xesStuCardLocationLl) {
    this.rootView = rootView;
    this.cardNumLayout = cardNumLayout;
    this.consCompleteUserName = consCompleteUserName;
    this.copyNum = copyNum;
    this.emptyGrade = emptyGrade;
    this.imgSwipeDelete = imgSwipeDelete;
    this.otherStudentLayout = otherStudentLayout;
    this.studentAvator = studentAvator;
    this.studentAvatorLayout = studentAvatorLayout;
    this.studentCardNum = studentCardNum;
    this.studentGrade = studentGrade;
    this.studentLocation = studentLocation;
    this.studentName = studentName;
    this.studentRoot = studentRoot;
    this.tvUpdateUserName = tvUpdateUserName;
    this.viewContent = viewContent;
    this.xesStuCardLocationLl = xesStuCardLocationLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStudentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here. The explicit addView below is
    // the only attach step, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.header_student_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStudentCardBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name it. For example, if the first three ids
    // resolve but empty_grade does not, id equals R.id.empty_grade when the block is left.
    int id;
    missingId: {
      id = R.id.card_num_layout;
      ConstraintLayout cardNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumLayout == null) {
        break missingId;
      }

      id = R.id.cons_complete_user_name;
      ConstraintLayout consCompleteUserName = ViewBindings.findChildViewById(rootView, id);
      if (consCompleteUserName == null) {
        break missingId;
      }

      id = R.id.copy_num;
      TextView copyNum = ViewBindings.findChildViewById(rootView, id);
      if (copyNum == null) {
        break missingId;
      }

      id = R.id.empty_grade;
      TextView emptyGrade = ViewBindings.findChildViewById(rootView, id);
      if (emptyGrade == null) {
        break missingId;
      }

      id = R.id.img_swipe_delete;
      ImageView imgSwipeDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeDelete == null) {
        break missingId;
      }

      id = R.id.other_student_layout;
      LinearLayout otherStudentLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherStudentLayout == null) {
        break missingId;
      }

      id = R.id.student_avator;
      ImageView studentAvator = ViewBindings.findChildViewById(rootView, id);
      if (studentAvator == null) {
        break missingId;
      }

      id = R.id.student_avator_layout;
      LinearLayout studentAvatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatorLayout == null) {
        break missingId;
      }

      id = R.id.student_card_num;
      TextView studentCardNum = ViewBindings.findChildViewById(rootView, id);
      if (studentCardNum == null) {
        break missingId;
      }

      id = R.id.student_grade;
      TextView studentGrade = ViewBindings.findChildViewById(rootView, id);
      if (studentGrade == null) {
        break missingId;
      }

      id = R.id.student_location;
      TextView studentLocation = ViewBindings.findChildViewById(rootView, id);
      if (studentLocation == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // The result is cast to the declared type at assignment. A view under student_root that is
      // not a SwipeMenu therefore throws ClassCastException rather than the missing-view error.
      id = R.id.student_root;
      SwipeMenu studentRoot = ViewBindings.findChildViewById(rootView, id);
      if (studentRoot == null) {
        break missingId;
      }

      id = R.id.tvUpdateUserName;
      TextView tvUpdateUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUserName == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.xes_stu_card_location_ll;
      LinearLayout xesStuCardLocationLl = ViewBindings.findChildViewById(rootView, id);
      if (xesStuCardLocationLl == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter order exactly; the cast requires the
      // outermost view to be a LinearLayout.
      return new HeaderStudentCardBinding((LinearLayout) rootView, cardNumLayout,
          consCompleteUserName, copyNum, emptyGrade, imgSwipeDelete, otherStudentLayout,
          studentAvator, studentAvatorLayout, studentCardNum, studentGrade, studentLocation,
          studentName, studentRoot, tvUpdateUserName, viewContent, xesStuCardLocationLl);
    }
    // Only reached through a break, so id is always assigned here. When several views are absent,
    // the lookup order above decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
