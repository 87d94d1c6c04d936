/*
 * Binds the py_item_function_adapter layout to its ConstraintLayout root plus a nested
 * ConstraintLayout, a RecyclerView and a tip text view. inflate passes the new tree to bind. bind
 * requires all three children and reports the first missing one by resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class PyItemFunctionAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consOtherAdd;

  /**
   * Only the reference is held here. Any adapter or layout manager for this RecyclerView must be
   * set by the caller after binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView tvAddTeacherTips;

  private PyItemFunctionAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consOtherAdd, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatTextView tvAddTeacherTips) {
    this.rootView = rootView;
    this.consOtherAdd = consOtherAdd;
    this.recyclerview = recyclerview;
    this.tvAddTeacherTips = tvAddTeacherTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyItemFunctionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyItemFunctionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its layout params apply to the root. Attaching is done
    // explicitly, so the returned root is the inflated view.
    View root = inflater.inflate(R.layout.py_item_function_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemFunctionAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error. If cons_other_add is present and recyclerview is missing, id
    // ends as R.id.recyclerview and tv_add_teacher_tips is never looked up.
    missingId: {
      id = R.id.cons_other_add;
      ConstraintLayout consOtherAdd = ViewBindings.findChildViewById(rootView, id);
      if (consOtherAdd == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_add_teacher_tips;
      AppCompatTextView tvAddTeacherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeacherTips == null) {
        break missingId;
      }

      // The root is not type-checked until this cast, so a root of another type throws
      // ClassCastException after the children are found.
      return new PyItemFunctionAdapterBinding((ConstraintLayout) rootView, consOtherAdd,
          recyclerview, tvAddTeacherTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
