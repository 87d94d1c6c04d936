/*
 * Holds typed references to the views of the course detail layout, taken either from a fresh
 * inflation or from a view tree that already exists. The inflate overloads inflate
 * R.layout.course_view_detail_course, optionally add it to a parent, and then pass its root to
 * bind. bind looks up each required child by id, one after another. Only when every lookup
 * succeeds does it pass them all to the private constructor; the first id that cannot be found
 * makes it throw instead. Every field is final and set once, so a binding keeps pointing at the
 * same views for its whole life, reached through getRoot and the public fields.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.detail.view.DetailTeacherView;
import com.elbevio.business.widget.LabelTextView;

public final class CourseViewDetailCourseBinding implements ViewBinding {
  /**
   * The view that bind received, already cast to ConstraintLayout; getRoot hands back this same
   * object, so it is the view a caller adds to a screen or passes on as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTimeLimitPurchase1;

  @NonNull
  public final View bgTimeLimitPurchase2;

  @NonNull
  public final ConstraintLayout clStageTips;

  @NonNull
  public final LabelTextView courseLabel;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references whenever its own
   * visibility changes, so this field and the five Group fields after it switch whole sections of
   * the layout at once.
   */
  @NonNull
  public final Group groupCoupon;

  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final Group groupPromotions;

  @NonNull
  public final Group groupService;

  @NonNull
  public final Group groupServiceNew;

  @NonNull
  public final Group groupTimeLimitPurchase;

  @NonNull
  public final AppCompatImageView imgewarn;

  @NonNull
  public final AppCompatImageView ivCouponNext;

  @NonNull
  public final AppCompatImageView ivDiscountNext;

  @NonNull
  public final AppCompatImageView ivServiceNext;

  @NonNull
  public final AppCompatTextView labelInnovate;

  @NonNull
  public final ConstraintLayout layClass;

  @NonNull
  public final LinearLayout layoutRemarks;

  @NonNull
  public final LinearLayout llClassCapacityLabel;

  @NonNull
  public final ConstraintLayout llDiscount;

  @NonNull
  public final AppCompatTextView newServiceInfo;

  @NonNull
  public final AppCompatTextView newServiceNext;

  /**
   * Only looked up here: this binding sets no adapter or layout manager on it, so it shows nothing
   * until other code supplies them.
   */
  @NonNull
  public final RecyclerView reService;

  /**
   * An android.widget.Space draws nothing and only takes up room in the layout; vRelative1 below
   * has the same type.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final StarBar starInnovate;

  @NonNull
  public final AppCompatTextView statetext;

  /**
   * A custom view type from this module, so the layout must declare it by that class for the
   * lookup in bind to return it without a cast failure.
   */
  @NonNull
  public final DetailTeacherView teacherView;

  @NonNull
  public final AppCompatTextView tvClassCount;

  @NonNull
  public final AppCompatTextView tvClassRemainPersonsDesc;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTag;

  @NonNull
  public final AppCompatTextView tvCourseTime;

  @NonNull
  public final AppCompatTextView tvDesTimeLimitPurchase;

  @NonNull
  public final AppCompatTextView tvDiscountInfo;

  @NonNull
  public final AppCompatTextView tvDiscountLabel;

  @NonNull
  public final AppCompatTextView tvLabelTimeLimitPurchase;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvServiceInfo;

  @NonNull
  public final AppCompatTextView tvServiceLabel;

  @NonNull
  public final AppCompatTextView tvStageDes;

  /**
   * Typed as an image view despite the prefix of its name, matching the AppCompatImageView local
   * that bind fills for the same id.
   */
  @NonNull
  public final AppCompatImageView tvTip;

  @NonNull
  public final AppCompatTextView tvTipDes;

  @NonNull
  public final View vCouponClick;

  @NonNull
  public final View vDiscountClick;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final Space vRelative1;

  @NonNull
  public final View vServiceClick;

  private CourseViewDetailCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTimeLimitPurchase1, @NonNull View bgTimeLimitPurchase2,
      @NonNull ConstraintLayout clStageTips, @NonNull LabelTextView courseLabel,
      @NonNull Group groupCoupon, @NonNull Group groupDiscount, @NonNull Group groupPromotions,
      @NonNull Group groupService, @NonNull Group groupServiceNew,
      @NonNull Group groupTimeLimitPurchase, @NonNull AppCompatImageView imgewarn,
      @NonNull AppCompatImageView ivCouponNext, @NonNull AppCompatImageView ivDiscountNext,
      @NonNull AppCompatImageView ivServiceNext, @NonNull AppCompatTextView labelInnovate,
      @NonNull ConstraintLayout layClass, @NonNull LinearLayout layoutRemarks,
      @NonNull LinearLayout llClassCapacityLabel, @NonNull ConstraintLayout llDiscount,
      @NonNull AppCompatTextView newServiceInfo, @NonNull AppCompatTextView newServiceNext,
      @NonNull RecyclerView reService, @NonNull Space space, @NonNull StarBar starInnovate,
      @NonNull AppCompatTextView statetext, @NonNull DetailTeacherView teacherView,
      @NonNull AppCompatTextView tvClassCount, @NonNull AppCompatTextView tvClassRemainPersonsDesc,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponTag,
      @NonNull AppCompatTextView tvCourseTime, @NonNull AppCompatTextView tvDesTimeLimitPurchase,
      @NonNull AppCompatTextView tvDiscountInfo, @NonNull AppCompatTextView tvDiscountLabel,
      @NonNull AppCompatTextView tvLabelTimeLimitPurchase, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvServiceInfo,
      @NonNull AppCompatTextView tvServiceLabel, @NonNull AppCompatTextView tvStageDes,
      @NonNull AppCompatImageView tvTip, @NonNull AppCompatTextView tvTipDes,
      @NonNull View vCouponClick, @NonNull View vDiscountClick, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull Space vRelative1,
      @NonNull View vServiceClick) {
    this.rootView = rootView;
    this.bgTimeLimitPurchase1 = bgTimeLimitPurchase1;
    this.bgTimeLimitPurchase2 = bgTimeLimitPurchase2;
    this.clStageTips = clStageTips;
    this.courseLabel = courseLabel;
    this.groupCoupon = groupCoupon;
    this.groupDiscount = groupDiscount;
    this.groupPromotions = groupPromotions;
    this.groupService = groupService;
    this.groupServiceNew = groupServiceNew;
    this.groupTimeLimitPurchase = groupTimeLimitPurchase;
    this.imgewarn = imgewarn;
    this.ivCouponNext = ivCouponNext;
    this.ivDiscountNext = ivDiscountNext;
    this.ivServiceNext = ivServiceNext;
    this.labelInnovate = labelInnovate;
    this.layClass = layClass;
    this.layoutRemarks = layoutRemarks;
    this.llClassCapacityLabel = llClassCapacityLabel;
    this.llDiscount = llDiscount;
    this.newServiceInfo = newServiceInfo;
    this.newServiceNext = newServiceNext;
    this.reService = reService;
    this.space = space;
    this.starInnovate = starInnovate;
    this.statetext = statetext;
    this.teacherView = teacherView;
    this.tvClassCount = tvClassCount;
    this.tvClassRemainPersonsDesc = tvClassRemainPersonsDesc;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTag = tvCouponTag;
    this.tvCourseTime = tvCourseTime;
    this.tvDesTimeLimitPurchase = tvDesTimeLimitPurchase;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvLabelTimeLimitPurchase = tvLabelTimeLimitPurchase;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvServiceInfo = tvServiceInfo;
    this.tvServiceLabel = tvServiceLabel;
    this.tvStageDes = tvStageDes;
    this.tvTip = tvTip;
    this.tvTipDes = tvTipDes;
    this.vCouponClick = vCouponClick;
    this.vDiscountClick = vDiscountClick;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vRelative1 = vRelative1;
    this.vServiceClick = vServiceClick;
  }

  /**
   * Satisfies ViewBinding: whether the layout came from inflate or from bind, this returns the
   * root passed to bind, attached to a parent or not.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater cannot
   * generate LayoutParams for the layout root, so its layout_width and layout_height attributes
   * are not applied until some container adds it.
   */
  @NonNull
  public static CourseViewDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, LayoutInflater uses it to generate LayoutParams for the root even
   * though the root is not attached yet. A true attachToParent needs a non-null parent, since
   * addView is then called on it directly.
   */
  @NonNull
  public static CourseViewDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.course_view_detail_course, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps the LayoutParams generated above, and the binding
      // still wraps the layout root rather than the parent.
      parent.addView(root);
    }
    // Inflation and attachment are finished here, so bind sees the complete view tree.
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout and must contain a descendant for every id below,
   * or this method throws instead of returning; it never returns null.
   */
  @NonNull
  public static CourseViewDetailCourseBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept in `id`.
    int id;
    // Each break jumps straight past the return to the throw after this block. Lookups run in the
    // fixed order written, so the error names only the first missing view. For example, if both
    // clStageTips and tvPrice are absent, id still holds R.id.clStageTips at the break, and the
    // message names clStageTips.
    missingId: {
      id = R.id.bgTimeLimitPurchase1;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none of them carries the id; the generic result is cast to the local's declared type on
      // assignment.
      View bgTimeLimitPurchase1 = ViewBindings.findChildViewById(rootView, id);
      if (bgTimeLimitPurchase1 == null) {
        break missingId;
      }

      id = R.id.bgTimeLimitPurchase2;
      View bgTimeLimitPurchase2 = ViewBindings.findChildViewById(rootView, id);
      if (bgTimeLimitPurchase2 == null) {
        break missingId;
      }

      id = R.id.clStageTips;
      // Because the result is cast to ConstraintLayout on assignment, a view with this id but
      // another class fails with ClassCastException here rather than reaching the null check.
      ConstraintLayout clStageTips = ViewBindings.findChildViewById(rootView, id);
      if (clStageTips == null) {
        break missingId;
      }

      id = R.id.courseLabel;
      LabelTextView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.groupCoupon;
      // Group is a helper that takes no space on screen, but it is still found by id like any
      // other view, so the layout must declare it under this id.
      Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupCoupon == null) {
        break missingId;
      }

      id = R.id.groupDiscount;
      Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.groupPromotions;
      Group groupPromotions = ViewBindings.findChildViewById(rootView, id);
      if (groupPromotions == null) {
        break missingId;
      }

      id = R.id.groupService;
      Group groupService = ViewBindings.findChildViewById(rootView, id);
      if (groupService == null) {
        break missingId;
      }

      id = R.id.groupServiceNew;
      Group groupServiceNew = ViewBindings.findChildViewById(rootView, id);
      if (groupServiceNew == null) {
        break missingId;
      }

      id = R.id.groupTimeLimitPurchase;
      Group groupTimeLimitPurchase = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeLimitPurchase == null) {
        break missingId;
      }

      id = R.id.imgewarn;
      AppCompatImageView imgewarn = ViewBindings.findChildViewById(rootView, id);
      if (imgewarn == null) {
        break missingId;
      }

      id = R.id.ivCouponNext;
      AppCompatImageView ivCouponNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponNext == null) {
        break missingId;
      }

      id = R.id.ivDiscountNext;
      AppCompatImageView ivDiscountNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountNext == null) {
        break missingId;
      }

      id = R.id.ivServiceNext;
      AppCompatImageView ivServiceNext = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceNext == null) {
        break missingId;
      }

      id = R.id.labelInnovate;
      AppCompatTextView labelInnovate = ViewBindings.findChildViewById(rootView, id);
      if (labelInnovate == null) {
        break missingId;
      }

      id = R.id.layClass;
      ConstraintLayout layClass = ViewBindings.findChildViewById(rootView, id);
      if (layClass == null) {
        break missingId;
      }

      id = R.id.layoutRemarks;
      LinearLayout layoutRemarks = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarks == null) {
        break missingId;
      }

      id = R.id.llClassCapacityLabel;
      LinearLayout llClassCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (llClassCapacityLabel == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      ConstraintLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.newServiceInfo;
      AppCompatTextView newServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (newServiceInfo == null) {
        break missingId;
      }

      id = R.id.newServiceNext;
      AppCompatTextView newServiceNext = ViewBindings.findChildViewById(rootView, id);
      if (newServiceNext == null) {
        break missingId;
      }

      id = R.id.reService;
      // A missing list is treated like any other missing view: it stops the lookups, and the
      // exception names reService.
      RecyclerView reService = ViewBindings.findChildViewById(rootView, id);
      if (reService == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.starInnovate;
      StarBar starInnovate = ViewBindings.findChildViewById(rootView, id);
      if (starInnovate == null) {
        break missingId;
      }

      id = R.id.statetext;
      AppCompatTextView statetext = ViewBindings.findChildViewById(rootView, id);
      if (statetext == null) {
        break missingId;
      }

      id = R.id.teacherView;
      // The custom teacher view must carry this id somewhere below rootView; a view of another
      // class with the same id would fail the cast before the null check.
      DetailTeacherView teacherView = ViewBindings.findChildViewById(rootView, id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.tvClassCount;
      AppCompatTextView tvClassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCount == null) {
        break missingId;
      }

      id = R.id.tvClassRemainPersonsDesc;
      AppCompatTextView tvClassRemainPersonsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClassRemainPersonsDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      // Held as a plain TextView, not an AppCompatTextView like most of the text fields, so the
      // layout may use either class here and the assignment still succeeds.
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponTag;
      TextView tvCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTag == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      AppCompatTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvDesTimeLimitPurchase;
      AppCompatTextView tvDesTimeLimitPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTimeLimitPurchase == null) {
        break missingId;
      }

      id = R.id.tvDiscountInfo;
      AppCompatTextView tvDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tvDiscountLabel;
      AppCompatTextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelTimeLimitPurchase;
      AppCompatTextView tvLabelTimeLimitPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTimeLimitPurchase == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceInfo;
      AppCompatTextView tvServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInfo == null) {
        break missingId;
      }

      id = R.id.tvServiceLabel;
      AppCompatTextView tvServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLabel == null) {
        break missingId;
      }

      id = R.id.tvStageDes;
      AppCompatTextView tvStageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStageDes == null) {
        break missingId;
      }

      id = R.id.tvTip;
      // Cast to AppCompatImageView, so the layout element with this id must be an image view,
      // whatever its name suggests.
      AppCompatImageView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipDes;
      AppCompatTextView tvTipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDes == null) {
        break missingId;
      }

      id = R.id.vCouponClick;
      View vCouponClick = ViewBindings.findChildViewById(rootView, id);
      if (vCouponClick == null) {
        break missingId;
      }

      id = R.id.vDiscountClick;
      View vDiscountClick = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountClick == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vRelative1;
      Space vRelative1 = ViewBindings.findChildViewById(rootView, id);
      if (vRelative1 == null) {
        break missingId;
      }

      id = R.id.vServiceClick;
      // Last required lookup; once it passes, every local declared inside the block is non-null.
      View vServiceClick = ViewBindings.findChildViewById(rootView, id);
      if (vServiceClick == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The unchecked cast requires the layout root to
      // be a ConstraintLayout; passing any other view type fails here with ClassCastException,
      // after all the children have been found.
      return new CourseViewDetailCourseBinding((ConstraintLayout) rootView, bgTimeLimitPurchase1,
          bgTimeLimitPurchase2, clStageTips, courseLabel, groupCoupon, groupDiscount,
          groupPromotions, groupService, groupServiceNew, groupTimeLimitPurchase, imgewarn,
          ivCouponNext, ivDiscountNext, ivServiceNext, labelInnovate, layClass, layoutRemarks,
          llClassCapacityLabel, llDiscount, newServiceInfo, newServiceNext, reService, space,
          starInnovate, statetext, teacherView, tvClassCount, tvClassRemainPersonsDesc,
          tvCouponPrice, tvCouponTag, tvCourseTime, tvDesTimeLimitPurchase, tvDiscountInfo,
          tvDiscountLabel, tvLabelTimeLimitPurchase, tvLocation, tvPrice, tvServiceInfo,
          tvServiceLabel, tvStageDes, tvTip, tvTipDes, vCouponClick, vDiscountClick, vLine1, vLine2,
          vLine3, vRelative1, vServiceClick);
    }
    // Runs only after a break, so id still holds the one that failed. getResourceName turns it
    // into a name of the form package:id/entry, for example ending in id/layoutRemarks if that
    // view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception that names the view instead of a binding with a null field; the
    // message is the fixed prefix joined to the resource name above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
