/*
 * Binds item_teacher_detail, a ConstraintLayout containing two TextViews, two ImageViews and a
 * plain View, to public final fields. inflate builds the tree and delegates to bind. bind looks up
 * the five children in a fixed order and constructs the binding only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first id that failed.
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

public final class ItemTeacherDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classBeforeInfo;

  @NonNull
  public final TextView classBeforeTitle;

  @NonNull
  public final ImageView imgLines;

  /**
   * This field is typed as plain View, so bind accepts any view class under this id. Callers can
   * use only View methods on it without casting.
   */
  @NonNull
  public final View lines;

  @NonNull
  public final ImageView titleImg1;

  private ItemTeacherDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classBeforeInfo, @NonNull TextView classBeforeTitle,
      @NonNull ImageView imgLines, @NonNull View lines, @NonNull ImageView titleImg1) {
    this.rootView = rootView;
    this.classBeforeInfo = classBeforeInfo;
    this.classBeforeTitle = classBeforeTitle;
    this.imgLines = imgLines;
    this.lines = lines;
    this.titleImg1 = titleImg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited by break at the first null lookup, which leaves id set to that
    // child's id. Reaching the return means all five children were found.
    missingId: {
      id = R.id.class_before_info;
      TextView classBeforeInfo = ViewBindings.findChildViewById(rootView, id);
      if (classBeforeInfo == null) {
        break missingId;
      }

      id = R.id.class_before_title;
      TextView classBeforeTitle = ViewBindings.findChildViewById(rootView, id);
      if (classBeforeTitle == null) {
        break missingId;
      }

      id = R.id.img_lines;
      ImageView imgLines = ViewBindings.findChildViewById(rootView, id);
      if (imgLines == null) {
        break missingId;
      }

      // Unlike the typed lookups, this assignment cannot fail with ClassCastException, since every
      // view is a View. Only an absent id stops it.
      id = R.id.lines;
      View lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.title_img_1;
      ImageView titleImg1 = ViewBindings.findChildViewById(rootView, id);
      if (titleImg1 == null) {
        break missingId;
      }

      // rootView is cast only after the lookups succeed, so an absent child is reported before a
      // wrong root type would be.
      return new ItemTeacherDetailBinding((ConstraintLayout) rootView, classBeforeInfo,
          classBeforeTitle, imgLines, lines, titleImg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
