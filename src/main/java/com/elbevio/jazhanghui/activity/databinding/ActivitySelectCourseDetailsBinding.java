/*
 * Binds the views of the activity_select_course_details layout to typed final fields so callers
 * reach them without repeated lookups. An instance comes either from inflate, which builds the
 * layout and then hands its root to bind, or from bind called directly on a view tree that already
 * exists. bind looks up every required child by ID in a fixed order and builds the object only
 * when all of them are found. Otherwise it throws, naming the first ID that was missing. An
 * instance holds nothing beyond these references, and getRoot returns the top-level
 * RelativeLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Every field is final and set once in the private constructor, so the views a binding refers to
 * never change during its lifetime.
 */
public final class ActivitySelectCourseDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as RelativeLayout because bind casts the
   * root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, like viewShowSelectView, so the lookup only checks that something has
   * this ID and does not check its class.
   */
  @NonNull
  public final View baseToolbarShadow;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final ImageView ivSelectAddressName;

  @NonNull
  public final ImageView ivSelectTeacherName;

  @NonNull
  public final ImageView ivSelectTimeName;

  @NonNull
  public final ImageView ivSelectTypeName;

  @NonNull
  public final RelativeLayout layoutCartTopbar;

  @NonNull
  public final LinearLayout llSelectLocationName;

  @NonNull
  public final LinearLayout llSelectTeacherName;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout llSelectTypeName;

  @NonNull
  public final LinearLayout llViewGroupSelectHint;

  @NonNull
  public final RecyclerView recyCourseDetailsBodyInfo;

  @NonNull
  public final RelativeLayout rlBaseRootDim;

  @NonNull
  public final RadioButton tab1;

  @NonNull
  public final RadioButton tab2;

  @NonNull
  public final RadioButton tab3;

  /**
   * A RadioGroup, not a tab widget; tab1 to tab3 are found separately by their own IDs, and
   * nothing here checks that they are children of this group.
   */
  @NonNull
  public final RadioGroup tablayout;

  @NonNull
  public final RelativeLayout toolbarTop;

  @NonNull
  public final TextView tvCartNoTop;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvSelectAddressName;

  @NonNull
  public final TextView tvSelectTeacherName;

  @NonNull
  public final TextView tvSelectTimeName;

  @NonNull
  public final TextView tvSelectTypeName;

  @NonNull
  public final TextView tvTopLine;

  @NonNull
  public final View viewShowSelectView;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null; the references are stored as given.
   */
  private ActivitySelectCourseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull View baseToolbarShadow, @NonNull ImageView btnFinish,
      @NonNull ImageView ivSelectAddressName, @NonNull ImageView ivSelectTeacherName,
      @NonNull ImageView ivSelectTimeName, @NonNull ImageView ivSelectTypeName,
      @NonNull RelativeLayout layoutCartTopbar, @NonNull LinearLayout llSelectLocationName,
      @NonNull LinearLayout llSelectTeacherName, @NonNull LinearLayout llSelectTime,
      @NonNull LinearLayout llSelectTypeName, @NonNull LinearLayout llViewGroupSelectHint,
      @NonNull RecyclerView recyCourseDetailsBodyInfo, @NonNull RelativeLayout rlBaseRootDim,
      @NonNull RadioButton tab1, @NonNull RadioButton tab2, @NonNull RadioButton tab3,
      @NonNull RadioGroup tablayout, @NonNull RelativeLayout toolbarTop,
      @NonNull TextView tvCartNoTop, @NonNull TextView tvHintTitle,
      @NonNull TextView tvSelectAddressName, @NonNull TextView tvSelectTeacherName,
      @NonNull TextView tvSelectTimeName, @NonNull TextView tvSelectTypeName,
      @NonNull TextView tvTopLine, @NonNull View viewShowSelectView) {
    this.rootView = rootView;
    this.baseToolbarShadow = baseToolbarShadow;
    this.btnFinish = btnFinish;
    this.ivSelectAddressName = ivSelectAddressName;
    this.ivSelectTeacherName = ivSelectTeacherName;
    this.ivSelectTimeName = ivSelectTimeName;
    this.ivSelectTypeName = ivSelectTypeName;
    this.layoutCartTopbar = layoutCartTopbar;
    this.llSelectLocationName = llSelectLocationName;
    this.llSelectTeacherName = llSelectTeacherName;
    this.llSelectTime = llSelectTime;
    this.llSelectTypeName = llSelectTypeName;
    this.llViewGroupSelectHint = llViewGroupSelectHint;
    this.recyCourseDetailsBodyInfo = recyCourseDetailsBodyInfo;
    this.rlBaseRootDim = rlBaseRootDim;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tablayout = tablayout;
    this.toolbarTop = toolbarTop;
    this.tvCartNoTop = tvCartNoTop;
    this.tvHintTitle = tvHintTitle;
    this.tvSelectAddressName = tvSelectAddressName;
    this.tvSelectTeacherName = tvSelectTeacherName;
    this.tvSelectTimeName = tvSelectTimeName;
    this.tvSelectTypeName = tvSelectTypeName;
    this.tvTopLine = tvTopLine;
    this.viewShowSelectView = viewShowSelectView;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; this is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree with no parent, so the root gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivitySelectCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by hand below so that bind receives the layout's own root;
    // an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_select_course_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root. A root of another class passes all the
   * lookups but then fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static ActivitySelectCourseDetailsBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below and skips
    // construction. The block ends in a return, so the code after it runs only on a miss.
    missingId: {
      id = R.id.base_toolbar_shadow;
      // Lookups run in field order and stop at the first miss. For example, if base_toolbar_shadow
      // exists but btn_finish does not, the break leaves id set to R.id.btn_finish and no later
      // view is searched.
      View baseToolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarShadow == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.iv_select_address_name;
      ImageView ivSelectAddressName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAddressName == null) {
        break missingId;
      }

      id = R.id.iv_select_teacher_name;
      ImageView ivSelectTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTeacherName == null) {
        break missingId;
      }

      id = R.id.iv_select_time_name;
      ImageView ivSelectTimeName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTimeName == null) {
        break missingId;
      }

      id = R.id.iv_select_type_name;
      ImageView ivSelectTypeName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTypeName == null) {
        break missingId;
      }

      id = R.id.layout_cart_topbar;
      RelativeLayout layoutCartTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartTopbar == null) {
        break missingId;
      }

      id = R.id.ll_select_location_name;
      LinearLayout llSelectLocationName = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLocationName == null) {
        break missingId;
      }

      id = R.id.ll_select_teacher_name;
      LinearLayout llSelectTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTeacherName == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_select_type_name;
      LinearLayout llSelectTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTypeName == null) {
        break missingId;
      }

      id = R.id.ll_view_group_select_hint;
      LinearLayout llViewGroupSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (llViewGroupSelectHint == null) {
        break missingId;
      }

      id = R.id.recy_course_details_body_info;
      RecyclerView recyCourseDetailsBodyInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyCourseDetailsBodyInfo == null) {
        break missingId;
      }

      id = R.id.rl_base_root_dim;
      RelativeLayout rlBaseRootDim = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseRootDim == null) {
        break missingId;
      }

      id = R.id.tab_1;
      RadioButton tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      RadioButton tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      RadioButton tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      // Only this view's presence and RadioGroup type are checked here; which RadioButtons it
      // contains is decided by the layout.
      id = R.id.tablayout;
      RadioGroup tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      RelativeLayout toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tv_cart_no_top;
      TextView tvCartNoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNoTop == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_address_name;
      TextView tvSelectAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddressName == null) {
        break missingId;
      }

      id = R.id.tv_select_teacher_name;
      TextView tvSelectTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_select_time_name;
      TextView tvSelectTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimeName == null) {
        break missingId;
      }

      id = R.id.tv_select_type_name;
      TextView tvSelectTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTypeName == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // Last of the required lookups; as with baseToolbarShadow, any view class is accepted at
      // this ID.
      id = R.id.view_show_select_view;
      View viewShowSelectView = ViewBindings.findChildViewById(rootView, id);
      if (viewShowSelectView == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null, so every @NonNull field of the new
      // binding holds a real view.
      return new ActivitySelectCourseDetailsBinding((RelativeLayout) rootView, baseToolbarShadow,
          btnFinish, ivSelectAddressName, ivSelectTeacherName, ivSelectTimeName, ivSelectTypeName,
          layoutCartTopbar, llSelectLocationName, llSelectTeacherName, llSelectTime,
          llSelectTypeName, llViewGroupSelectHint, recyCourseDetailsBodyInfo, rlBaseRootDim, tab1,
          tab2, tab3, tablayout, toolbarTop, tvCartNoTop, tvHintTitle, tvSelectAddressName,
          tvSelectTeacherName, tvSelectTimeName, tvSelectTypeName, tvTopLine, viewShowSelectView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // btn_finish is reported with a name ending in id/btn_finish rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails right away in bind, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
