/*
 * Gives typed access to the five child views of the teacher description item: two text views, two
 * image views and a plain view held as line. inflate creates the layout and passes its root to
 * bind. bind looks up each child in a fixed order and builds the holder only when all five exist.
 * A missing child aborts with a NullPointerException whose message carries that child's resource
 * name.
 */
package com.garrora.xes.app.common.ktx.databinding;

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

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxItemTeacherDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView class1;

  @NonNull
  public final TextView classInfo1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgLines;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CommonKtxItemTeacherDesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView class1, @NonNull TextView classInfo1, @NonNull ImageView img1,
      @NonNull ImageView imgLines, @NonNull View line) {
    this.rootView = rootView;
    this.class1 = class1;
    this.classInfo1 = classInfo1;
    this.img1 = img1;
    this.imgLines = imgLines;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxItemTeacherDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxItemTeacherDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params; attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.common_ktx_item_teacher_des, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxItemTeacherDesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the single error path after it, with id
    // still set to the failing resource.
    missingId: {
      id = R.id.class_1;
      TextView class1 = ViewBindings.findChildViewById(rootView, id);
      if (class1 == null) {
        break missingId;
      }

      id = R.id.class_info_1;
      TextView classInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (classInfo1 == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_lines;
      ImageView imgLines = ViewBindings.findChildViewById(rootView, id);
      if (imgLines == null) {
        break missingId;
      }

      // Example: if class_1 through img_lines are found but line is not, id ends as R.id.line and
      // the message names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new CommonKtxItemTeacherDesBinding((ConstraintLayout) rootView, class1, classInfo1,
          img1, imgLines, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
