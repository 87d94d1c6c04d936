/*
 * Holds typed references to the two required children of the py_pay_succ_teacher layout, an image
 * and a RecyclerView, under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which throws a NullPointerException naming the first missing ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class PyPaySuccTeacherBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final RecyclerView recyclerview;

  private PyPaySuccTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTopBg, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.imgTopBg = imgTopBg;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyPaySuccTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyPaySuccTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the return value the layout root. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.py_pay_succ_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyPaySuccTeacherBinding bind(@NonNull View rootView) {
    int id;
    // img_top_bg is checked before recyclerview, so when both are absent the error names
    // img_top_bg.
    missingId: {
      id = R.id.img_top_bg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PyPaySuccTeacherBinding((ConstraintLayout) rootView, imgTopBg, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
