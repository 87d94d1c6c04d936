/*
 * Binds the views of the activity_teacher_detail layout to typed final fields so callers reach
 * them without repeated lookups. An instance comes only from bind, which callers use either
 * directly on an existing view tree or through the two inflate overloads, which inflate the layout
 * and then hand its root to bind. bind resolves each descendant view by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a returned binding never
 * holds a null field. The root must be a MultipleStatusLayout. It is stored both as the private
 * root and as the public teacherMultipleStatusLayout field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CopyWxNoView;

public final class ActivityTeacherDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as
   * teacherMultipleStatusLayout because bind casts the root rather than searching for it.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View bgTop;

  @NonNull
  public final ConstraintLayout clCoachTeacherMore;

  @NonNull
  public final ConstraintLayout clCoachTeacherSingle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CollapsingToolbarLayout collaspsToolbarLayout;

  @NonNull
  public final LabelTextView flowlayoutTeacherDetail;

  @NonNull
  public final ImageView ivTeacherImg;

  @NonNull
  public final LinearLayout llCoachTeacherIcons;

  @NonNull
  public final LinearLayout llCoachTeacherLabel;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final CoordinatorLayout teacherCoordinatorLayout;

  @NonNull
  public final RecyclerView teacherDes;

  @NonNull
  public final ImageView teacherImg;

  @NonNull
  public final TextView teacherInfoTitle;

  @NonNull
  public final Toolbar teacherInfoTopToolbar;

  @NonNull
  public final LinearLayout teacherLabel;

  /**
   * Not a descendant view: bind assigns the root view itself here, so this field and getRoot
   * return one instance, and any state set through one is seen through the other.
   */
  @NonNull
  public final MultipleStatusLayout teacherMultipleStatusLayout;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final RelativeLayout teacherNew;

  @NonNull
  public final TabLayout teacherTabLayout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvCoachTeacherName;

  @NonNull
  public final TextView tvCoachTeacherTips;

  @NonNull
  public final CopyWxNoView tvCopyWx;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherSubject;

  @NonNull
  public final TextView tvTeacherType;

  @NonNull
  public final ViewPagerNoAnim vpTeacherDetail;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null. The constructor only stores references and does no checking of its own.
   */
  private ActivityTeacherDetailBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View bgTop,
      @NonNull ConstraintLayout clCoachTeacherMore,
      @NonNull ConstraintLayout clCoachTeacherSingle, @NonNull ImageView close,
      @NonNull CollapsingToolbarLayout collaspsToolbarLayout,
      @NonNull LabelTextView flowlayoutTeacherDetail, @NonNull ImageView ivTeacherImg,
      @NonNull LinearLayout llCoachTeacherIcons, @NonNull LinearLayout llCoachTeacherLabel,
      @NonNull TextView policyText, @NonNull CoordinatorLayout teacherCoordinatorLayout,
      @NonNull RecyclerView teacherDes, @NonNull ImageView teacherImg,
      @NonNull TextView teacherInfoTitle, @NonNull Toolbar teacherInfoTopToolbar,
      @NonNull LinearLayout teacherLabel, @NonNull MultipleStatusLayout teacherMultipleStatusLayout,
      @NonNull TextView teacherName, @NonNull RelativeLayout teacherNew,
      @NonNull TabLayout teacherTabLayout, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView tvCoachTeacherName, @NonNull TextView tvCoachTeacherTips,
      @NonNull CopyWxNoView tvCopyWx, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherSubject, @NonNull TextView tvTeacherType,
      @NonNull ViewPagerNoAnim vpTeacherDetail) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgTop = bgTop;
    this.clCoachTeacherMore = clCoachTeacherMore;
    this.clCoachTeacherSingle = clCoachTeacherSingle;
    this.close = close;
    this.collaspsToolbarLayout = collaspsToolbarLayout;
    this.flowlayoutTeacherDetail = flowlayoutTeacherDetail;
    this.ivTeacherImg = ivTeacherImg;
    this.llCoachTeacherIcons = llCoachTeacherIcons;
    this.llCoachTeacherLabel = llCoachTeacherLabel;
    this.policyText = policyText;
    this.teacherCoordinatorLayout = teacherCoordinatorLayout;
    this.teacherDes = teacherDes;
    this.teacherImg = teacherImg;
    this.teacherInfoTitle = teacherInfoTitle;
    this.teacherInfoTopToolbar = teacherInfoTopToolbar;
    this.teacherLabel = teacherLabel;
    this.teacherMultipleStatusLayout = teacherMultipleStatusLayout;
    this.teacherName = teacherName;
    this.teacherNew = teacherNew;
    this.teacherTabLayout = teacherTabLayout;
    this.title1 = title1;
    this.title2 = title2;
    this.tvCoachTeacherName = tvCoachTeacherName;
    this.tvCoachTeacherTips = tvCoachTeacherTips;
    this.tvCopyWx = tvCopyWx;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherSubject = tvTeacherSubject;
    this.tvTeacherType = tvTeacherType;
    this.vpTeacherDetail = vpTeacherDetail;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached. The caller must place getRoot in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies matching
    // layout params and the returned view is the layout root rather than the parent. Attaching is
    // then done by hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_teacher_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // A labelled block instead of a helper method: a failed lookup jumps past the return with id
    // still holding the last assigned id. Checks run in field order, so only the first missing
    // view is reported. For example, if both close and teacher_des were absent, the message would
    // name close because it is checked first.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. Its
      // generic result is cast to the variable's type, so a view with this id but another class
      // fails with ClassCastException here rather than with a null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cl_coach_teacher_more;
      ConstraintLayout clCoachTeacherMore = ViewBindings.findChildViewById(rootView, id);
      if (clCoachTeacherMore == null) {
        break missingId;
      }

      id = R.id.cl_coach_teacher_single;
      ConstraintLayout clCoachTeacherSingle = ViewBindings.findChildViewById(rootView, id);
      if (clCoachTeacherSingle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collasps_toolbar_layout;
      CollapsingToolbarLayout collaspsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collaspsToolbarLayout == null) {
        break missingId;
      }

      id = R.id.flowlayout_teacher_detail;
      LabelTextView flowlayoutTeacherDetail = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutTeacherDetail == null) {
        break missingId;
      }

      id = R.id.iv_teacher_img;
      ImageView ivTeacherImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherImg == null) {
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

      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.teacher_coordinator_layout;
      CoordinatorLayout teacherCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherCoordinatorLayout == null) {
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

      id = R.id.teacher_info_title;
      TextView teacherInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoTitle == null) {
        break missingId;
      }

      id = R.id.teacher_info_top_toolbar;
      Toolbar teacherInfoTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoTopToolbar == null) {
        break missingId;
      }

      id = R.id.teacher_label;
      LinearLayout teacherLabel = ViewBindings.findChildViewById(rootView, id);
      if (teacherLabel == null) {
        break missingId;
      }

      // The root carries this binding, and child lookups do not match the root itself, so the root
      // is cast directly instead. A root of another type throws ClassCastException before any
      // remaining id is checked.
      MultipleStatusLayout teacherMultipleStatusLayout = (MultipleStatusLayout) rootView;

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacher_new;
      RelativeLayout teacherNew = ViewBindings.findChildViewById(rootView, id);
      if (teacherNew == null) {
        break missingId;
      }

      id = R.id.teacher_tab_layout;
      TabLayout teacherTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherTabLayout == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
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

      id = R.id.tv_copy_wx;
      CopyWxNoView tvCopyWx = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWx == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_subject;
      TextView tvTeacherSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherSubject == null) {
        break missingId;
      }

      id = R.id.tv_teacher_type;
      TextView tvTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherType == null) {
        break missingId;
      }

      id = R.id.vp_teacher_detail;
      ViewPagerNoAnim vpTeacherDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpTeacherDetail == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all constructor arguments are non-null. The
      // cast of rootView here matches the one already used for teacherMultipleStatusLayout.
      return new ActivityTeacherDetailBinding((MultipleStatusLayout) rootView, appbar, bgTop,
          clCoachTeacherMore, clCoachTeacherSingle, close, collaspsToolbarLayout,
          flowlayoutTeacherDetail, ivTeacherImg, llCoachTeacherIcons, llCoachTeacherLabel,
          policyText, teacherCoordinatorLayout, teacherDes, teacherImg, teacherInfoTitle,
          teacherInfoTopToolbar, teacherLabel, teacherMultipleStatusLayout, teacherName,
          teacherNew, teacherTabLayout, title1, title2, tvCoachTeacherName, tvCoachTeacherTips,
          tvCopyWx, tvTeacherName, tvTeacherSubject, tvTeacherType, vpTeacherDetail);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message. If
    // the id has no resource name, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives no partial binding. Any layout used with this class must contain every
    // id checked above, with the matching view class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
