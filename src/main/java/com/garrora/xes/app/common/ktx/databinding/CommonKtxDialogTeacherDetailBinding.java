/*
 * Keeps typed references to the views of the teacher detail dialog layout, so callers reach them
 * as fields instead of calling findViewById. Both inflate overloads inflate
 * R.layout.common_ktx_dialog_teacher_detail and pass the root to bind. bind looks up 29 child
 * views by id in a fixed order and hands them, with the root, to the private constructor only when
 * all of them are present. If any view is absent, bind throws a NullPointerException naming that
 * id, so a returned binding never holds a null field. Every field is final and set once, so one
 * instance mirrors exactly one inflated view tree.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.widget.EmptyView;

public final class CommonKtxDialogTeacherDetailBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and handed out through getRoot. bind casts it to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomInfo;

  @NonNull
  public final TextView bottomTxt;

  @NonNull
  public final ConstraintLayout clCoachTeacherMore;

  /**
   * EmptyView comes from this module's widget package. The binding only stores it and sets nothing
   * on it.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView imgCoachTeacherMoreClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final ConstraintLayout layTeacherDes;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCoachTeacherIcons;

  @NonNull
  public final LinearLayout llCoachTeacherLabel;

  @NonNull
  public final LinearLayoutCompat mainTeacher;

  /**
   * tab and tabPage sit in the same tree, but nothing here links them; any wiring between the
   * TabLayout and the ViewPager2 is done by the caller.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 tabPage;

  @NonNull
  public final RecyclerView teacherDes;

  @NonNull
  public final ImageView teacherImg;

  @NonNull
  public final TextView teacherInfo;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView topTxt;

  @NonNull
  public final ImageView tutorIvClose;

  @NonNull
  public final LinearLayoutCompat tutorTeacher;

  @NonNull
  public final ImageView tutorTeacherImg;

  @NonNull
  public final TextView tutorTeacherName;

  @NonNull
  public final TextView tutorTeacherTypeName;

  @NonNull
  public final ConstraintLayout tutorTopContainer;

  @NonNull
  public final TextView tvCoachTeacherName;

  @NonNull
  public final TextView tvCoachTeacherTips;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has
   * succeeded. Many neighbouring parameters share a type, such as the runs of TextView and
   * ImageView, so swapping two arguments in bind would still compile but point fields at the wrong
   * views; the argument order there must match this list.
   */
  private CommonKtxDialogTeacherDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomInfo, @NonNull TextView bottomTxt,
      @NonNull ConstraintLayout clCoachTeacherMore, @NonNull EmptyView emptyView,
      @NonNull ImageView imgCoachTeacherMoreClose, @NonNull ImageView ivClose,
      @NonNull LinearLayout labelLayout, @NonNull RecyclerView labels,
      @NonNull ConstraintLayout layTeacherDes, @NonNull View line,
      @NonNull LinearLayout llCoachTeacherIcons, @NonNull LinearLayout llCoachTeacherLabel,
      @NonNull LinearLayoutCompat mainTeacher, @NonNull TabLayout tab, @NonNull ViewPager2 tabPage,
      @NonNull RecyclerView teacherDes, @NonNull ImageView teacherImg,
      @NonNull TextView teacherInfo, @NonNull TextView teacherName,
      @NonNull ConstraintLayout topContainer, @NonNull TextView topTxt,
      @NonNull ImageView tutorIvClose, @NonNull LinearLayoutCompat tutorTeacher,
      @NonNull ImageView tutorTeacherImg, @NonNull TextView tutorTeacherName,
      @NonNull TextView tutorTeacherTypeName, @NonNull ConstraintLayout tutorTopContainer,
      @NonNull TextView tvCoachTeacherName, @NonNull TextView tvCoachTeacherTips) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.bottomTxt = bottomTxt;
    this.clCoachTeacherMore = clCoachTeacherMore;
    this.emptyView = emptyView;
    this.imgCoachTeacherMoreClose = imgCoachTeacherMoreClose;
    this.ivClose = ivClose;
    this.labelLayout = labelLayout;
    this.labels = labels;
    this.layTeacherDes = layTeacherDes;
    this.line = line;
    this.llCoachTeacherIcons = llCoachTeacherIcons;
    this.llCoachTeacherLabel = llCoachTeacherLabel;
    this.mainTeacher = mainTeacher;
    this.tab = tab;
    this.tabPage = tabPage;
    this.teacherDes = teacherDes;
    this.teacherImg = teacherImg;
    this.teacherInfo = teacherInfo;
    this.teacherName = teacherName;
    this.topContainer = topContainer;
    this.topTxt = topTxt;
    this.tutorIvClose = tutorIvClose;
    this.tutorTeacher = tutorTeacher;
    this.tutorTeacherImg = tutorTeacherImg;
    this.tutorTeacherName = tutorTeacherName;
    this.tutorTeacherTypeName = tutorTeacherTypeName;
    this.tutorTopContainer = tutorTopContainer;
    this.tvCoachTeacherName = tvCoachTeacherName;
    this.tvCoachTeacherTips = tvCoachTeacherTips;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build layout params from, and the
   * root's layout_ attributes are not applied until the caller adds it to one.
   */
  @NonNull
  public static CommonKtxDialogTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxDialogTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater would
    // return the parent instead of the inflated root, and bind would then search the parent and
    // cast it to FrameLayout. The parent is still passed so that the root gets layout params built
    // from it.
    View root = inflater.inflate(R.layout.common_ktx_dialog_teacher_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent, this addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout whose subtree holds every id below.
   * ViewBindings.findChildViewById searches the root's children, not the root itself. Each
   * lookup's result type is inferred from its local variable, so a view of the wrong class fails
   * with ClassCastException at that assignment rather than with the missing-view error.
   */
  @NonNull
  public static CommonKtxDialogTeacherDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup just
    // failed; the error path turns that id into a name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. The
    // block always ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      // The lookup order decides which id is reported when several are absent. If both bottom_info
      // and tab were missing, the exception would name bottom_info, since it is checked first.
      id = R.id.bottom_info;
      TextView bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bottom_txt;
      TextView bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.cl_coach_teacher_more;
      ConstraintLayout clCoachTeacherMore = ViewBindings.findChildViewById(rootView, id);
      if (clCoachTeacherMore == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_coach_teacher_more_close;
      ImageView imgCoachTeacherMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCoachTeacherMoreClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.labels;
      RecyclerView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.lay_teacher_des;
      ConstraintLayout layTeacherDes = ViewBindings.findChildViewById(rootView, id);
      if (layTeacherDes == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_coach_teacher_icons;
      LinearLayout llCoachTeacherIcons = ViewBindings.findChildViewById(rootView, id);
      if (llCoachTeacherIcons == null) {
        break missingId;
      }

      id = R.id.ll_coach_teacher_label;
      LinearLayout llCoachTeacherLabel = ViewBindings.findChildViewById(rootView, id);
      if (llCoachTeacherLabel == null) {
        break missingId;
      }

      id = R.id.mainTeacher;
      LinearLayoutCompat mainTeacher = ViewBindings.findChildViewById(rootView, id);
      if (mainTeacher == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tabPage;
      ViewPager2 tabPage = ViewBindings.findChildViewById(rootView, id);
      if (tabPage == null) {
        break missingId;
      }

      id = R.id.teacher_des;
      RecyclerView teacherDes = ViewBindings.findChildViewById(rootView, id);
      if (teacherDes == null) {
        break missingId;
      }

      id = R.id.teacher_img;
      ImageView teacherImg = ViewBindings.findChildViewById(rootView, id);
      if (teacherImg == null) {
        break missingId;
      }

      id = R.id.teacher_info;
      TextView teacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfo == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_txt;
      TextView topTxt = ViewBindings.findChildViewById(rootView, id);
      if (topTxt == null) {
        break missingId;
      }

      id = R.id.tutor_ivClose;
      ImageView tutorIvClose = ViewBindings.findChildViewById(rootView, id);
      if (tutorIvClose == null) {
        break missingId;
      }

      id = R.id.tutorTeacher;
      LinearLayoutCompat tutorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tutorTeacher == null) {
        break missingId;
      }

      id = R.id.tutor_teacher_img;
      ImageView tutorTeacherImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorTeacherImg == null) {
        break missingId;
      }

      id = R.id.tutor_teacher_name;
      TextView tutorTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tutorTeacherName == null) {
        break missingId;
      }

      id = R.id.tutor_teacher_type_name;
      TextView tutorTeacherTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tutorTeacherTypeName == null) {
        break missingId;
      }

      id = R.id.tutor_top_container;
      ConstraintLayout tutorTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_coach_teacher_name;
      TextView tvCoachTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_coach_teacher_tips;
      TextView tvCoachTeacherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachTeacherTips == null) {
        break missingId;
      }

      // Uses the same argument order as the constructor's parameter list. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new CommonKtxDialogTeacherDetailBinding((FrameLayout) rootView, bottomInfo, bottomTxt,
          clCoachTeacherMore, emptyView, imgCoachTeacherMoreClose, ivClose, labelLayout, labels,
          layTeacherDes, line, llCoachTeacherIcons, llCoachTeacherLabel, mainTeacher, tab, tabPage,
          teacherDes, teacherImg, teacherInfo, teacherName, topContainer, topTxt, tutorIvClose,
          tutorTeacher, tutorTeacherImg, tutorTeacherName, tutorTeacherTypeName, tutorTopContainer,
          tvCoachTeacherName, tvCoachTeacherTips);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like
    // ...:id/tab rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message names the view, which matches
    // the @NonNull promise on each field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
