/*
 * Binds a layout rooted at a RelativeLayout to five typed child fields, among them a RecyclerView
 * and a CheckedTextView. The inflate overloads create the view tree and pass it to bind, which
 * finds each child by id in order, throws naming the first one missing, and otherwise builds the
 * instance.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivitySelectCourseDetailsOnlineAdapterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llCanShowMoreCourseOnline;

  @NonNull
  public final LinearLayout llCourseOnlineType;

  @NonNull
  public final RecyclerView recyCourseDetailsAdapterInfo;

  @NonNull
  public final CheckedTextView tvCourseOnlineName;

  @NonNull
  public final TextView tvCutLine;

  private ActivitySelectCourseDetailsOnlineAdapterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llCanShowMoreCourseOnline, @NonNull LinearLayout llCourseOnlineType,
      @NonNull RecyclerView recyCourseDetailsAdapterInfo,
      @NonNull CheckedTextView tvCourseOnlineName, @NonNull TextView tvCutLine) {
    this.rootView = rootView;
    this.llCanShowMoreCourseOnline = llCanShowMoreCourseOnline;
    this.llCourseOnlineType = llCourseOnlineType;
    this.recyCourseDetailsAdapterInfo = recyCourseDetailsAdapterInfo;
    this.tvCourseOnlineName = tvCourseOnlineName;
    this.tvCutLine = tvCutLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCourseDetailsOnlineAdapterViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseDetailsOnlineAdapterViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the explicit addView below attaches when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_course_details_online_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCourseDetailsOnlineAdapterViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the throw, with id still set to the
    // lookup that came back null.
    missingId: {
      id = R.id.ll_can_show_more_course_online;
      // This is a child found by id, not the root; the root itself is kept only in rootView.
      RelativeLayout llCanShowMoreCourseOnline = ViewBindings.findChildViewById(rootView, id);
      if (llCanShowMoreCourseOnline == null) {
        break missingId;
      }

      id = R.id.ll_course_online_type;
      LinearLayout llCourseOnlineType = ViewBindings.findChildViewById(rootView, id);
      if (llCourseOnlineType == null) {
        break missingId;
      }

      id = R.id.recy_course_details_adapter_info;
      RecyclerView recyCourseDetailsAdapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyCourseDetailsAdapterInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_online_name;
      CheckedTextView tvCourseOnlineName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOnlineName == null) {
        break missingId;
      }

      id = R.id.tv_cut_line;
      TextView tvCutLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCutLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all five lookups pass, so a root of another
      // type with every id present fails here with ClassCastException.
      return new ActivitySelectCourseDetailsOnlineAdapterViewBinding((RelativeLayout) rootView,
          llCanShowMoreCourseOnline, llCourseOnlineType, recyCourseDetailsAdapterInfo,
          tvCourseOnlineName, tvCutLine);
    }
    // Example: a tree without recy_course_details_adapter_info stops at the third lookup, and the
    // message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required view surfaces as this one NullPointerException type, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
