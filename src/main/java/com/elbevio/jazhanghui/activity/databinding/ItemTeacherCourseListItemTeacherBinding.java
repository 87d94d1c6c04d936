/*
 * Binds the item_teacher_course_list_item_teacher layout, a RelativeLayout root with one ImageView
 * and two TextViews, and exposes those children as final fields. Either inflate overload creates
 * the view tree and forwards its root to bind, which performs all id lookups. The constructor only
 * stores the views it is given, so an instance exists only when every child was resolved.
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

public final class ItemTeacherCourseListItemTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTeacherdetailCourseItemTeacherHeadimgIv;

  @NonNull
  public final TextView itemTeacherdetailCourseItemTeacherNameTv;

  @NonNull
  public final TextView itemTeacherdetailCourseItemTeacherTypeTv;

  private ItemTeacherCourseListItemTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemTeacherdetailCourseItemTeacherHeadimgIv,
      @NonNull TextView itemTeacherdetailCourseItemTeacherNameTv,
      @NonNull TextView itemTeacherdetailCourseItemTeacherTypeTv) {
    this.rootView = rootView;
    this.itemTeacherdetailCourseItemTeacherHeadimgIv = itemTeacherdetailCourseItemTeacherHeadimgIv;
    this.itemTeacherdetailCourseItemTeacherNameTv = itemTeacherdetailCourseItemTeacherNameTv;
    this.itemTeacherdetailCourseItemTeacherTypeTv = itemTeacherdetailCourseItemTeacherTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherCourseListItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherCourseListItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root. When attachToParent is
    // set, addView attaches that root afterwards, and the returned binding still points at the
    // root rather than at parent.
    View root = inflater.inflate(R.layout.item_teacher_course_list_item_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherCourseListItemTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, name, type. The first null result breaks out with id set to
    // that child's id.
    missingId: {
      id = R.id.item_teacherdetail_course_item_teacher_headimg_iv;
      ImageView itemTeacherdetailCourseItemTeacherHeadimgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherdetailCourseItemTeacherHeadimgIv == null) {
        break missingId;
      }

      id = R.id.item_teacherdetail_course_item_teacher_name_tv;
      TextView itemTeacherdetailCourseItemTeacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherdetailCourseItemTeacherNameTv == null) {
        break missingId;
      }

      id = R.id.item_teacherdetail_course_item_teacher_type_tv;
      TextView itemTeacherdetailCourseItemTeacherTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherdetailCourseItemTeacherTypeTv == null) {
        break missingId;
      }

      // The root is cast, not searched for. A layout whose top-level view is not a RelativeLayout
      // fails here with ClassCastException, even after all children were found.
      return new ItemTeacherCourseListItemTeacherBinding((RelativeLayout) rootView,
          itemTeacherdetailCourseItemTeacherHeadimgIv, itemTeacherdetailCourseItemTeacherNameTv,
          itemTeacherdetailCourseItemTeacherTypeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. For example, it ends in id/item_teacherdetail_course_item_teacher_type_tv when
    // only the type view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
