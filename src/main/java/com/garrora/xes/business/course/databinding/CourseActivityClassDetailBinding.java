package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.detail.view.DetailBannerView;
import com.garrora.xes.business.course.mvvm.detail.view.DetailBottomButtonsView;
import com.garrora.xes.business.course.mvvm.detail.view.DetailCourseView;
import com.garrora.xes.business.course.mvvm.detail.view.DetailDetailView;
import com.garrora.xes.business.course.mvvm.detail.view.DetailEvaluateView;
import com.garrora.xes.business.course.mvvm.detail.view.DetailOutlineView;
import com.garrora.xes.business.course.mvvm.detail.view.DetailPageNavigator;
import com.garrora.xes.business.course.widget.ResizableImageView;
import com.elbevio.business.widget.LabelTextView;

/**
 * Wraps the course_activity_class_detail layout, a ConstraintLayout root with sixteen required
 * descendants, among them custom detail section views, three AppCompatImageView buttons, a
 * NestedScrollView, an EmptyView and a plain View. inflate creates the tree and delegates to bind;
 * bind resolves each id in turn and either returns a fully populated instance or throws a
 * NullPointerException for the first absent id, after which no later id is checked.
 */
public final class CourseActivityClassDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout because bind casts the
   * bound root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetailBannerView bannerView;

  @NonNull
  public final DetailBottomButtonsView bottomButtonsView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnSatisfaction;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final DetailCourseView courseView;

  @NonNull
  public final DetailDetailView detailView;

  @NonNull
  public final EmptyView errorView;

  @NonNull
  public final DetailEvaluateView evaluateView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final DetailOutlineView outlineView;

  @NonNull
  public final DetailPageNavigator pageNavi;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final LabelTextView titleCourseLabel;

  /**
   * Typed as plain View, so bind accepts whatever widget carries this id, and callers get only
   * View methods without a cast of their own.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final ResizableImageView vFullFrame;

  /**
   * Stores the references as given, with no copies and no checks, relying on bind to have rejected
   * nulls first.
   */
  private CourseActivityClassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailBannerView bannerView,
      @NonNull DetailBottomButtonsView bottomButtonsView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnSatisfaction, @NonNull AppCompatImageView btnShare,
      @NonNull DetailCourseView courseView, @NonNull DetailDetailView detailView,
      @NonNull EmptyView errorView, @NonNull DetailEvaluateView evaluateView,
      @NonNull LinearLayout mainContainer, @NonNull DetailOutlineView outlineView,
      @NonNull DetailPageNavigator pageNavi, @NonNull NestedScrollView scrollMain,
      @NonNull LabelTextView titleCourseLabel, @NonNull View toolbar,
      @NonNull ResizableImageView vFullFrame) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomButtonsView = bottomButtonsView;
    this.btnBack = btnBack;
    this.btnSatisfaction = btnSatisfaction;
    this.btnShare = btnShare;
    this.courseView = courseView;
    this.detailView = detailView;
    this.errorView = errorView;
    this.evaluateView = evaluateView;
    this.mainContainer = mainContainer;
    this.outlineView = outlineView;
    this.pageNavi = pageNavi;
    this.scrollMain = scrollMain;
    this.titleCourseLabel = titleCourseLabel;
    this.toolbar = toolbar;
    this.vFullFrame = vFullFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no parent-derived layout params, and attach is false so
    // the three-argument overload never calls addView on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held false here and done by addView below, so the View returned is always this
    // layout's root; letting the inflater attach would return parent instead.
    View root = inflater.inflate(R.layout.course_activity_class_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityClassDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, so with several views absent only the first is
    // reported; for example, if both errorView and pageNavi are missing, id is R.id.errorView at
    // the break and pageNavi is never searched.
    missingId: {
      id = R.id.bannerView;
      DetailBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottomButtonsView;
      DetailBottomButtonsView bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSatisfaction;
      AppCompatImageView btnSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (btnSatisfaction == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.courseView;
      DetailCourseView courseView = ViewBindings.findChildViewById(rootView, id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.detailView;
      DetailDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.errorView;
      EmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.evaluateView;
      DetailEvaluateView evaluateView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.outlineView;
      DetailOutlineView outlineView = ViewBindings.findChildViewById(rootView, id);
      if (outlineView == null) {
        break missingId;
      }

      id = R.id.pageNavi;
      DetailPageNavigator pageNavi = ViewBindings.findChildViewById(rootView, id);
      if (pageNavi == null) {
        break missingId;
      }

      id = R.id.scrollMain;
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.titleCourseLabel;
      LabelTextView titleCourseLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleCourseLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the result is assigned to View with no effective type
      // check here; for the typed lookups above, a view of the wrong class under a matching id
      // fails with ClassCastException at assignment.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vFullFrame;
      ResizableImageView vFullFrame = ViewBindings.findChildViewById(rootView, id);
      if (vFullFrame == null) {
        break missingId;
      }

      // Reaching here means all sixteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new CourseActivityClassDetailBinding((ConstraintLayout) rootView, bannerView,
          bottomButtonsView, btnBack, btnSatisfaction, btnShare, courseView, detailView, errorView,
          evaluateView, mainContainer, outlineView, pageNavi, scrollMain, titleCourseLabel, toolbar,
          vFullFrame);
    }
    // Runs only after a break; turns the failing integer id into its resource name so the message
    // identifies the view, for example the app package followed by :id/vFullFrame when only the
    // last lookup in the chain fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
