/*
 * Binds the item_course_empty layout, whose RelativeLayout root must contain eight child views:
 * two RelativeLayouts, two ImageViews and four TextViews. inflate builds the tree and hands the
 * root to bind, which looks up all eight by id before it calls the constructor. The first child
 * not found stops the search and becomes an exception, so callers either get every view or none.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemCourseEmptyBinding implements ViewBinding {
  /**
   * This is returned by getRoot and stored from a cast in bind, so the layout's root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeCondition;

  @NonNull
  public final RelativeLayout errorCourseLayout;

  @NonNull
  public final TextView longErrorBtn;

  @NonNull
  public final ImageView longErrorImg;

  @NonNull
  public final TextView longErrorText;

  @NonNull
  public final ImageView noCourseImg;

  @NonNull
  public final RelativeLayout noCourseLayout;

  @NonNull
  public final TextView noCourseText;

  /**
   * The constructor is private, so instances come only from bind, which passes only views already
   * checked against null.
   */
  private ItemCourseEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeCondition, @NonNull RelativeLayout errorCourseLayout,
      @NonNull TextView longErrorBtn, @NonNull ImageView longErrorImg,
      @NonNull TextView longErrorText, @NonNull ImageView noCourseImg,
      @NonNull RelativeLayout noCourseLayout, @NonNull TextView noCourseText) {
    this.rootView = rootView;
    this.changeCondition = changeCondition;
    this.errorCourseLayout = errorCourseLayout;
    this.longErrorBtn = longErrorBtn;
    this.longErrorImg = longErrorImg;
    this.longErrorText = longErrorText;
    this.noCourseImg = noCourseImg;
    this.noCourseLayout = noCourseLayout;
    this.noCourseText = noCourseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so layout params come from parent while the caller chooses
    // whether to add the view. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseEmptyBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block each lookup writes its id first, so breaking out leaves id set to the
    // missing view and skips the constructor.
    missingId: {
      // Children are checked in a fixed order, and only the first missing one is reported. For
      // example, when both no_course_img and no_course_text are absent, the message names
      // no_course_img, because its check comes first.
      id = R.id.change_condition;
      TextView changeCondition = ViewBindings.findChildViewById(rootView, id);
      if (changeCondition == null) {
        break missingId;
      }

      id = R.id.error_course_layout;
      RelativeLayout errorCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorCourseLayout == null) {
        break missingId;
      }

      id = R.id.long_error_btn;
      TextView longErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (longErrorBtn == null) {
        break missingId;
      }

      id = R.id.long_error_img;
      ImageView longErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (longErrorImg == null) {
        break missingId;
      }

      id = R.id.long_error_text;
      TextView longErrorText = ViewBindings.findChildViewById(rootView, id);
      if (longErrorText == null) {
        break missingId;
      }

      id = R.id.no_course_img;
      ImageView noCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (noCourseImg == null) {
        break missingId;
      }

      id = R.id.no_course_layout;
      RelativeLayout noCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCourseLayout == null) {
        break missingId;
      }

      id = R.id.no_course_text;
      TextView noCourseText = ViewBindings.findChildViewById(rootView, id);
      if (noCourseText == null) {
        break missingId;
      }

      return new ItemCourseEmptyBinding((RelativeLayout) rootView, changeCondition, errorCourseLayout,
          longErrorBtn, longErrorImg, longErrorText, noCourseImg, noCourseLayout, noCourseText);
    }
    // This turns the numeric id into its resource name, so the exception message shows a readable
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
