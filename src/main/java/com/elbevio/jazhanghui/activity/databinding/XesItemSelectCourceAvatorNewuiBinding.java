/*
 * Binds the avatar item layout variant that shares the iv_select_cource_avator and tv_teacher_name
 * ids with XesItemSelectCourceAvatorBinding and adds an img_teacher_type image. inflate builds the
 * tree and passes it to bind, which finds the three children in a fixed order and stops at the
 * first absent one. On success it casts the root to LinearLayout and hands all views to the
 * private constructor.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesItemSelectCourceAvatorNewuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTeacherType;

  @NonNull
  public final ImageView ivSelectCourceAvator;

  @NonNull
  public final TextView tvTeacherName;

  private XesItemSelectCourceAvatorNewuiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTeacherType, @NonNull ImageView ivSelectCourceAvator,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.imgTeacherType = imgTeacherType;
    this.ivSelectCourceAvator = ivSelectCourceAvator;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemSelectCourceAvatorNewuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemSelectCourceAvatorNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params while inflating. The view is attached by hand
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.xes_item_select_cource_avator_newui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemSelectCourceAvatorNewuiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // img_teacher_type is checked first. A layout missing both it and tv_teacher_name reports
      // img_teacher_type, since the block is left at the first failure.
      id = R.id.img_teacher_type;
      ImageView imgTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherType == null) {
        break missingId;
      }

      id = R.id.iv_select_cource_avator;
      ImageView ivSelectCourceAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCourceAvator == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new XesItemSelectCourceAvatorNewuiBinding((LinearLayout) rootView, imgTeacherType,
          ivSelectCourceAvator, tvTeacherName);
    }
    // id holds the last id tried, which is the missing one, and getResourceName expands it to its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
