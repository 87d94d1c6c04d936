/*
 * Binds the course select dialog layout. Its LinearLayoutCompat root holds three plain View
 * children, a loading view, a reset/ensure button, a select result view, a TabLayout, a ViewPager2
 * and an included top title section. inflate delegates to bind, which resolves the children one by
 * one and wraps the top title view in its own CommonKtxDialogTopTitleLayoutBinding. Callers
 * therefore reach that section's children through topTitle rather than through a raw View. The
 * first absent child aborts binding with an exception naming its id.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectLoadingView;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.ResetEnsureButton;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectResultView;

public final class CommonKtxDialogCourseSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CourseSelectLoadingView loading;

  @NonNull
  public final ResetEnsureButton resetEnsure;

  @NonNull
  public final SelectResultView selectResult;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding, not a View; bind builds it from the view found under R.id.top_title.
   */
  @NonNull
  public final CommonKtxDialogTopTitleLayoutBinding topTitle;

  @NonNull
  public final ViewPager2 typePage;

  /**
   * All ten arguments have been checked non-null by bind, and the nested topTitle binding has
   * already been built, before this runs.
   */
  private CommonKtxDialogCourseSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull CourseSelectLoadingView loading, @NonNull ResetEnsureButton resetEnsure,
      @NonNull SelectResultView selectResult, @NonNull TabLayout tabLayout,
      @NonNull CommonKtxDialogTopTitleLayoutBinding topTitle, @NonNull ViewPager2 typePage) {
    this.rootView = rootView;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.loading = loading;
    this.resetEnsure = resetEnsure;
    this.selectResult = selectResult;
    this.tabLayout = tabLayout;
    this.topTitle = topTitle;
    this.typePage = typePage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxDialogCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxDialogCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true, addView attaches the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.common_ktx_dialog_course_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxDialogCourseSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the exception can name it.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at a break id names the child just tried;
      // with line and line1 found but line2 absent, the exception names R.id.line2.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loading;
      CourseSelectLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Field names are camel case while some ids use underscores, so reset_ensure maps to
      // resetEnsure; renaming an id in the layout means changing the lookup here too.
      id = R.id.reset_ensure;
      ResetEnsureButton resetEnsure = ViewBindings.findChildViewById(rootView, id);
      if (resetEnsure == null) {
        break missingId;
      }

      id = R.id.select_result;
      SelectResultView selectResult = ViewBindings.findChildViewById(rootView, id);
      if (selectResult == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // The nested bind runs before type_page is looked up; if it throws for one of its own
      // children, that exception propagates and this method's missing-id message is never built.
      CommonKtxDialogTopTitleLayoutBinding binding_topTitle = CommonKtxDialogTopTitleLayoutBinding.bind(topTitle);

      id = R.id.type_page;
      ViewPager2 typePage = ViewBindings.findChildViewById(rootView, id);
      if (typePage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root stops being a
      // LinearLayoutCompat.
      return new CommonKtxDialogCourseSelectBinding((LinearLayoutCompat) rootView, line, line1, line2,
          loading, resetEnsure, selectResult, tabLayout, binding_topTitle, typePage);
    }
    // Reached only through a break, so id is one of the nine ids assigned above, whichever was
    // tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
