/*
 * Binds the views of the activity_pkgpt_detail layout to typed public fields so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up 39 ids in a fixed order, stops at the first one it cannot find and reports that id
 * by resource name. When every id is found, it casts the root to MultipleStatusLayout and passes
 * everything to the private constructor. A finished binding only holds references; it keeps no
 * other state and changes nothing on the views it holds.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.NewClassCommentLayout;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailBottomView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailProcessView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailSquareView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailStatusView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailTeacherTeamView;

/**
 * Every field is final and assigned once in the constructor, and the constructor is reachable only
 * from bind, so a binding never exists with a field left unset.
 */
public final class ActivityPkgptDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind fills it by casting whatever view it was given, so that
   * view must be a MultipleStatusLayout or a subclass.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collaspsToolbarLayout;

  @NonNull
  public final FlowLayout courseCommentTag;

  /**
   * One of two RecyclerView fields; the other is rvPkgDetailOutline. Each is found by its own id,
   * course_details_recycle here.
   */
  @NonNull
  public final RecyclerView courseDetailsRecycle;

  /**
   * Declared as plain View, so any widget class under div_outline passes bind. Only View methods
   * are available here without a cast.
   */
  @NonNull
  public final View divOutline;

  /**
   * Also declared as plain View, bound from div_pkg_detail_outline_1. The trailing 1 comes from
   * the id, not from any count.
   */
  @NonNull
  public final View divPkgDetailOutline1;

  @NonNull
  public final ImageView ivPtDetailCourseFull;

  /**
   * Typed PtDetailBottomView rather than a layout class. The view under layout_pkg_bottom must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PtDetailBottomView layoutPkgBottom;

  @NonNull
  public final ConstraintLayout layoutPkgComment;

  @NonNull
  public final ConstraintLayout layoutPkgDetail;

  @NonNull
  public final RelativeLayout layoutPkgDetailOutlineInfo;

  @NonNull
  public final LinearLayout layoutPkgInfo;

  @NonNull
  public final ConstraintLayout layoutPkgOutline;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NewClassCommentLayout newCourseComment;

  /**
   * This is the androidx.viewpager ViewPager, so the layout must declare that class (or a
   * subclass) under pager_pkg.
   */
  @NonNull
  public final ViewPager pagerPkg;

  @NonNull
  public final PtDetailTeacherTeamView pdttvDetailTakePartTeacher;

  @NonNull
  public final PtDetailProcessView ptpvDetailTakePartProcess;

  @NonNull
  public final PtDetailSquareView ptsvDetailTakePartSquare;

  @NonNull
  public final PtDetailStatusView ptsvDetailTakePartStatus;

  @NonNull
  public final RecyclerView rvPkgDetailOutline;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar under
   * toolbarsub would fail the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbarsub;

  /**
   * Bound from an id written in camel case, R.id.tvLimitPriceTag, unlike the snake_case ids of the
   * other fields.
   */
  @NonNull
  public final TextView tvLimitPriceTag;

  @NonNull
  public final TextView tvPkgDetailComment;

  @NonNull
  public final TextView tvPkgDetailCommentNum;

  @NonNull
  public final TextView tvPkgDetailDate;

  @NonNull
  public final TextView tvPkgDetailFitTitle;

  @NonNull
  public final TextView tvPkgDetailFitValue;

  @NonNull
  public final TextView tvPkgDetailIntroduce;

  @NonNull
  public final TextView tvPkgDetailOriginalPrice;

  @NonNull
  public final TextView tvPkgDetailOutline;

  @NonNull
  public final TextView tvPkgDetailOutlineNum;

  @NonNull
  public final TextView tvPkgDetailPrice;

  @NonNull
  public final TextView tvPkgDetailTargetTitle;

  @NonNull
  public final TextView tvPkgDetailTargetValue;

  @NonNull
  public final TextView tvPkgDetailTime;

  /**
   * Typed PtCourseTitlTextView rather than TextView. bind therefore fails with ClassCastException
   * if tv_pkg_detail_title is declared as a plain TextView.
   */
  @NonNull
  public final PtCourseTitlTextView tvPkgDetailTitle;

  @NonNull
  public final TextView tvPkgPtCount;

  @NonNull
  public final TextView tvPtDetailTitle;

  /**
   * Private; only bind calls it, after every lookup has returned non-null. Sixteen TextView
   * parameters sit next to each other here, so swapping two of them in the call from bind still
   * compiles but wires a view to the wrong field. The argument order there must match this
   * parameter list exactly.
   */
  private ActivityPkgptDetailBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collaspsToolbarLayout,
      @NonNull FlowLayout courseCommentTag, @NonNull RecyclerView courseDetailsRecycle,
      @NonNull View divOutline, @NonNull View divPkgDetailOutline1,
      @NonNull ImageView ivPtDetailCourseFull, @NonNull PtDetailBottomView layoutPkgBottom,
      @NonNull ConstraintLayout layoutPkgComment, @NonNull ConstraintLayout layoutPkgDetail,
      @NonNull RelativeLayout layoutPkgDetailOutlineInfo, @NonNull LinearLayout layoutPkgInfo,
      @NonNull ConstraintLayout layoutPkgOutline, @NonNull NestedScrollView nestedScrollView,
      @NonNull NewClassCommentLayout newCourseComment, @NonNull ViewPager pagerPkg,
      @NonNull PtDetailTeacherTeamView pdttvDetailTakePartTeacher,
      @NonNull PtDetailProcessView ptpvDetailTakePartProcess,
      @NonNull PtDetailSquareView ptsvDetailTakePartSquare,
      @NonNull PtDetailStatusView ptsvDetailTakePartStatus,
      @NonNull RecyclerView rvPkgDetailOutline, @NonNull Toolbar toolbarsub,
      @NonNull TextView tvLimitPriceTag, @NonNull TextView tvPkgDetailComment,
      @NonNull TextView tvPkgDetailCommentNum, @NonNull TextView tvPkgDetailDate,
      @NonNull TextView tvPkgDetailFitTitle, @NonNull TextView tvPkgDetailFitValue,
      @NonNull TextView tvPkgDetailIntroduce, @NonNull TextView tvPkgDetailOriginalPrice,
      @NonNull TextView tvPkgDetailOutline, @NonNull TextView tvPkgDetailOutlineNum,
      @NonNull TextView tvPkgDetailPrice, @NonNull TextView tvPkgDetailTargetTitle,
      @NonNull TextView tvPkgDetailTargetValue, @NonNull TextView tvPkgDetailTime,
      @NonNull PtCourseTitlTextView tvPkgDetailTitle, @NonNull TextView tvPkgPtCount,
      @NonNull TextView tvPtDetailTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collaspsToolbarLayout = collaspsToolbarLayout;
    this.courseCommentTag = courseCommentTag;
    this.courseDetailsRecycle = courseDetailsRecycle;
    this.divOutline = divOutline;
    this.divPkgDetailOutline1 = divPkgDetailOutline1;
    this.ivPtDetailCourseFull = ivPtDetailCourseFull;
    this.layoutPkgBottom = layoutPkgBottom;
    this.layoutPkgComment = layoutPkgComment;
    this.layoutPkgDetail = layoutPkgDetail;
    this.layoutPkgDetailOutlineInfo = layoutPkgDetailOutlineInfo;
    this.layoutPkgInfo = layoutPkgInfo;
    this.layoutPkgOutline = layoutPkgOutline;
    this.nestedScrollView = nestedScrollView;
    this.newCourseComment = newCourseComment;
    this.pagerPkg = pagerPkg;
    this.pdttvDetailTakePartTeacher = pdttvDetailTakePartTeacher;
    this.ptpvDetailTakePartProcess = ptpvDetailTakePartProcess;
    this.ptsvDetailTakePartSquare = ptsvDetailTakePartSquare;
    this.ptsvDetailTakePartStatus = ptsvDetailTakePartStatus;
    this.rvPkgDetailOutline = rvPkgDetailOutline;
    this.toolbarsub = toolbarsub;
    this.tvLimitPriceTag = tvLimitPriceTag;
    this.tvPkgDetailComment = tvPkgDetailComment;
    this.tvPkgDetailCommentNum = tvPkgDetailCommentNum;
    this.tvPkgDetailDate = tvPkgDetailDate;
    this.tvPkgDetailFitTitle = tvPkgDetailFitTitle;
    this.tvPkgDetailFitValue = tvPkgDetailFitValue;
    this.tvPkgDetailIntroduce = tvPkgDetailIntroduce;
    this.tvPkgDetailOriginalPrice = tvPkgDetailOriginalPrice;
    this.tvPkgDetailOutline = tvPkgDetailOutline;
    this.tvPkgDetailOutlineNum = tvPkgDetailOutlineNum;
    this.tvPkgDetailPrice = tvPkgDetailPrice;
    this.tvPkgDetailTargetTitle = tvPkgDetailTargetTitle;
    this.tvPkgDetailTargetValue = tvPkgDetailTargetValue;
    this.tvPkgDetailTime = tvPkgDetailTime;
    this.tvPkgDetailTitle = tvPkgDetailTitle;
    this.tvPkgPtCount = tvPkgPtCount;
    this.tvPtDetailTitle = tvPtDetailTitle;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The inflater then has no parent to resolve the root
   * element's layout_ attributes against, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityPkgptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only so the root gets layout params suited to it, then adds the
   * root by hand when attachToParent is true. attachToParent true with a null parent throws
   * NullPointerException at addView. The view is added before bind runs, so if bind then throws,
   * the root stays in parent.
   */
  @NonNull
  public static ActivityPkgptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Inflating with true would return
    // parent instead of the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_pkgpt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that was already inflated from this layout, not only one built by
   * inflate. A missing id ends in NullPointerException; a view of the wrong class ends in
   * ClassCastException. It never returns null.
   */
  @NonNull
  public static ActivityPkgptDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // break missingId leaves this block and skips the return at its end. Falling out of the block
    // therefore always means some lookup came back null.
    missingId: {
      // Lookups run in field order, and that order decides which id is reported. If appbar and
      // toolbarsub are both absent, the exception names appbar because its check runs first, and
      // no later lookup runs.
      id = R.id.appbar;
      // findChildViewById is generic, and its result type comes from the local variable. A view of
      // the wrong class under this id raises ClassCastException on this line rather than giving
      // null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collasps_toolbar_layout;
      CollapsingToolbarLayout collaspsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collaspsToolbarLayout == null) {
        break missingId;
      }

      id = R.id.course_comment_tag;
      FlowLayout courseCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (courseCommentTag == null) {
        break missingId;
      }

      id = R.id.course_details_recycle;
      RecyclerView courseDetailsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsRecycle == null) {
        break missingId;
      }

      id = R.id.div_outline;
      View divOutline = ViewBindings.findChildViewById(rootView, id);
      if (divOutline == null) {
        break missingId;
      }

      id = R.id.div_pkg_detail_outline_1;
      View divPkgDetailOutline1 = ViewBindings.findChildViewById(rootView, id);
      if (divPkgDetailOutline1 == null) {
        break missingId;
      }

      id = R.id.iv_pt_detail_course_full;
      ImageView ivPtDetailCourseFull = ViewBindings.findChildViewById(rootView, id);
      if (ivPtDetailCourseFull == null) {
        break missingId;
      }

      // A view under layout_pkg_bottom that is not a PtDetailBottomView throws here, before the
      // comment and detail lookups below are reached.
      id = R.id.layout_pkg_bottom;
      PtDetailBottomView layoutPkgBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkgBottom == null) {
        break missingId;
      }

      id = R.id.layout_pkg_comment;
      ConstraintLayout layoutPkgComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkgComment == null) {
        break missingId;
      }

      id = R.id.layout_pkg_detail;
      ConstraintLayout layoutPkgDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkgDetail == null) {
        break missingId;
      }

      id = R.id.layout_pkg_detail_outline_info;
      RelativeLayout layoutPkgDetailOutlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkgDetailOutlineInfo == null) {
        break missingId;
      }

      id = R.id.layout_pkg_info;
      LinearLayout layoutPkgInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkgInfo == null) {
        break missingId;
      }

      id = R.id.layout_pkg_outline;
      ConstraintLayout layoutPkgOutline = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkgOutline == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Typed NewClassCommentLayout, so the same class rule applies to new_course_comment.
      id = R.id.new_course_comment;
      NewClassCommentLayout newCourseComment = ViewBindings.findChildViewById(rootView, id);
      if (newCourseComment == null) {
        break missingId;
      }

      id = R.id.pager_pkg;
      ViewPager pagerPkg = ViewBindings.findChildViewById(rootView, id);
      if (pagerPkg == null) {
        break missingId;
      }

      id = R.id.pdttv_detail_take_part_teacher;
      PtDetailTeacherTeamView pdttvDetailTakePartTeacher = ViewBindings.findChildViewById(rootView, id);
      if (pdttvDetailTakePartTeacher == null) {
        break missingId;
      }

      id = R.id.ptpv_detail_take_part_process;
      PtDetailProcessView ptpvDetailTakePartProcess = ViewBindings.findChildViewById(rootView, id);
      if (ptpvDetailTakePartProcess == null) {
        break missingId;
      }

      id = R.id.ptsv_detail_take_part_square;
      PtDetailSquareView ptsvDetailTakePartSquare = ViewBindings.findChildViewById(rootView, id);
      if (ptsvDetailTakePartSquare == null) {
        break missingId;
      }

      id = R.id.ptsv_detail_take_part_status;
      PtDetailStatusView ptsvDetailTakePartStatus = ViewBindings.findChildViewById(rootView, id);
      if (ptsvDetailTakePartStatus == null) {
        break missingId;
      }

      id = R.id.rv_pkg_detail_outline;
      RecyclerView rvPkgDetailOutline = ViewBindings.findChildViewById(rootView, id);
      if (rvPkgDetailOutline == null) {
        break missingId;
      }

      id = R.id.toolbarsub;
      Toolbar toolbarsub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarsub == null) {
        break missingId;
      }

      // The lookup uses exactly R.id.tvLimitPriceTag. Renaming that id in the layout without
      // changing this line makes the lookup return null and bind throw.
      id = R.id.tvLimitPriceTag;
      TextView tvLimitPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_comment;
      TextView tvPkgDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_comment_num;
      TextView tvPkgDetailCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_date;
      TextView tvPkgDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_fit_title;
      TextView tvPkgDetailFitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailFitTitle == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_fit_value;
      TextView tvPkgDetailFitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailFitValue == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_introduce;
      TextView tvPkgDetailIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_original_price;
      TextView tvPkgDetailOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_outline;
      TextView tvPkgDetailOutline = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailOutline == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_outline_num;
      TextView tvPkgDetailOutlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailOutlineNum == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_price;
      TextView tvPkgDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_target_title;
      TextView tvPkgDetailTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_target_value;
      TextView tvPkgDetailTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_pkg_detail_time;
      TextView tvPkgDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailTime == null) {
        break missingId;
      }

      // Same lookup pattern, but the typed assignment demands a PtCourseTitlTextView under
      // tv_pkg_detail_title.
      id = R.id.tv_pkg_detail_title;
      PtCourseTitlTextView tvPkgDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_pkg_pt_count;
      TextView tvPkgPtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgPtCount == null) {
        break missingId;
      }

      // Last of the 39 checks. Reaching the return below means all 39 lookups returned non-null
      // views of their declared types.
      id = R.id.tv_pt_detail_title;
      TextView tvPtDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailTitle == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child id was found. A root that is not a
      // MultipleStatusLayout therefore throws ClassCastException even when all children are
      // present.
      return new ActivityPkgptDetailBinding((MultipleStatusLayout) rootView, appbar,
          collaspsToolbarLayout, courseCommentTag, courseDetailsRecycle, divOutline,
          divPkgDetailOutline1, ivPtDetailCourseFull, layoutPkgBottom, layoutPkgComment,
          layoutPkgDetail, layoutPkgDetailOutlineInfo, layoutPkgInfo, layoutPkgOutline,
          nestedScrollView, newCourseComment, pagerPkg, pdttvDetailTakePartTeacher,
          ptpvDetailTakePartProcess, ptsvDetailTakePartSquare, ptsvDetailTakePartStatus,
          rvPkgDetailOutline, toolbarsub, tvLimitPriceTag, tvPkgDetailComment,
          tvPkgDetailCommentNum, tvPkgDetailDate, tvPkgDetailFitTitle, tvPkgDetailFitValue,
          tvPkgDetailIntroduce, tvPkgDetailOriginalPrice, tvPkgDetailOutline,
          tvPkgDetailOutlineNum, tvPkgDetailPrice, tvPkgDetailTargetTitle, tvPkgDetailTargetValue,
          tvPkgDetailTime, tvPkgDetailTitle, tvPkgPtCount, tvPtDetailTitle);
    }
    // Reached only through break, and id still holds the first id that was not found. The name has
    // the form package:type/entry, for example com.elbevio.jazhanghui.activity:id/appbar.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause, and the
    // @NonNull return stays true because no path returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
