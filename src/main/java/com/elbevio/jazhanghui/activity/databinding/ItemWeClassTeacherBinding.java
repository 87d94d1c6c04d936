/*
 * Binds the WeClass teacher item, a ConstraintLayout holding a photo image and two texts for the
 * teacher's name and type, to typed fields. Both inflate overloads lead to bind, which looks up
 * the three children by id in field order. When all three exist it returns a binding whose fields
 * are never null; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Holds the root and three child views; instances come only from bind, since the constructor is
 * private.
 */
public final class ItemWeClassTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemWeClassTeacher;

  @NonNull
  public final TextView tvItemWeClassTeacherName;

  @NonNull
  public final TextView tvItemWeClassTeacherType;

  private ItemWeClassTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemWeClassTeacher, @NonNull TextView tvItemWeClassTeacherName,
      @NonNull TextView tvItemWeClassTeacherType) {
    this.rootView = rootView;
    this.ivItemWeClassTeacher = ivItemWeClassTeacher;
    this.tvItemWeClassTeacherName = tvItemWeClassTeacherName;
    this.tvItemWeClassTeacherType = tvItemWeClassTeacherType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeClassTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeClassTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using the parent only for layout params; when attachToParent is
    // true the view is added afterwards, so the parent must be non-null then.
    View root = inflater.inflate(R.layout.item_we_class_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeClassTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Search order is image, name, type; id is set before each search, so a break out of this
    // block leaves id on the first view that was not found.
    missingId: {
      id = R.id.iv_item_we_class_teacher;
      ImageView ivItemWeClassTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWeClassTeacher == null) {
        break missingId;
      }

      id = R.id.tv_item_we_class_teacher_name;
      TextView tvItemWeClassTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWeClassTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_item_we_class_teacher_type;
      TextView tvItemWeClassTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWeClassTeacherType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new ItemWeClassTeacherBinding((ConstraintLayout) rootView, ivItemWeClassTeacher,
          tvItemWeClassTeacherName, tvItemWeClassTeacherType);
    }
    // Maps the failed id to its resource name for the error message, such as one ending in
    // id/tv_item_we_class_teacher_type when only the type text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
