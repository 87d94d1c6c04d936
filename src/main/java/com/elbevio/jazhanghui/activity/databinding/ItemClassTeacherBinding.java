/*
 * Binds item_class_teacher, a ConstraintLayout root with a nested ConstraintLayout, a photo
 * ImageView, a FlowLayout for tags and three TextViews. bind resolves the six children by id,
 * stops at the first null and reports that id. Only when all six exist does it run the private
 * constructor, so callers can reach each child without findViewById.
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
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public final class ItemClassTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from rootView: bind finds it below the root by id rather
   * than casting the root.
   */
  @NonNull
  public final ConstraintLayout teacherInfo;

  @NonNull
  public final ImageView teacherPhoto;

  /**
   * FlowLayout from the project's common widget package. The view with id teacherTag must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout teacherTag;

  @NonNull
  public final TextView tvCheckTeacher;

  @NonNull
  public final TextView tvTeacherMode;

  @NonNull
  public final TextView tvTeacherName;

  private ItemClassTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout teacherInfo, @NonNull ImageView teacherPhoto,
      @NonNull FlowLayout teacherTag, @NonNull TextView tvCheckTeacher,
      @NonNull TextView tvTeacherMode, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.teacherInfo = teacherInfo;
    this.teacherPhoto = teacherPhoto;
    this.teacherTag = teacherTag;
    this.tvCheckTeacher = tvCheckTeacher;
    this.tvTeacherMode = tvTeacherMode;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only sets layout params. A true flag attaches
    // the view once through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order teacherInfo, teacherPhoto, teacherTag, tvCheckTeacher,
    // tvTeacherMode, tvTeacherName. For example, with the photo missing, id still equals
    // R.id.teacherPhoto at the break and the last four are skipped.
    missingId: {
      id = R.id.teacherInfo;
      ConstraintLayout teacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfo == null) {
        break missingId;
      }

      id = R.id.teacherPhoto;
      ImageView teacherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (teacherPhoto == null) {
        break missingId;
      }

      id = R.id.teacherTag;
      FlowLayout teacherTag = ViewBindings.findChildViewById(rootView, id);
      if (teacherTag == null) {
        break missingId;
      }

      id = R.id.tvCheckTeacher;
      TextView tvCheckTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTeacher == null) {
        break missingId;
      }

      id = R.id.tvTeacherMode;
      TextView tvTeacherMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherMode == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root cast is last, so a wrongly typed root surfaces only after all six children are
      // found.
      return new ItemClassTeacherBinding((ConstraintLayout) rootView, teacherInfo, teacherPhoto,
          teacherTag, tvCheckTeacher, tvTeacherMode, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
