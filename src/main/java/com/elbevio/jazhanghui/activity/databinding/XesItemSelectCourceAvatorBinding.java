/*
 * Binds the teacher avatar item layout, a LinearLayout holding an avatar image and a teacher name
 * text. Both inflate overloads feed the inflated tree to bind. bind looks up the two children in
 * order and reports the first missing one, then casts the root and stores the references in final
 * fields.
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

public final class XesItemSelectCourceAvatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectCourceAvator;

  @NonNull
  public final TextView tvTeacherName;

  private XesItemSelectCourceAvatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectCourceAvator, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivSelectCourceAvator = ivSelectCourceAvator;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemSelectCourceAvatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemSelectCourceAvatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only contributes layout params. Attaching is
    // done below, and a true attachToParent with a null parent cannot be added.
    View root = inflater.inflate(R.layout.xes_item_select_cource_avator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemSelectCourceAvatorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // The image is checked before the name. If both are missing, the exception names
      // iv_select_cource_avator, because the block breaks out at the first failure.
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

      // Reached only after both children are found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new XesItemSelectCourceAvatorBinding((LinearLayout) rootView, ivSelectCourceAvator,
          tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
