/*
 * Binds the class difficulty compare dialog layout to typed fields. inflate loads the layout
 * resource, optionally attaches it to a parent, then hands the root to bind. bind looks up each
 * required child by id and packs them into an immutable holder. The root is exposed twice, through
 * getRoot and through maxLL, because bind fills maxLL by casting the root. A missing child makes
 * bind throw instead of returning a partly filled binding.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.ClassDifficultyCompareView;
import com.garrora.xes.app.common.ktx.widget.CourseIntroduceView;
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout;

public final class CommonKtxDialogClassDiffCompareLayoutBinding implements ViewBinding {
  @NonNull
  private final MaxAndMinLinearLayout rootView;

  @NonNull
  public final CourseIntroduceView classIntroduce;

  @NonNull
  public final ClassDifficultyCompareView list;

  @NonNull
  public final MaxAndMinLinearLayout maxLL;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private CommonKtxDialogClassDiffCompareLayoutBinding(@NonNull MaxAndMinLinearLayout rootView,
      @NonNull CourseIntroduceView classIntroduce, @NonNull ClassDifficultyCompareView list,
      @NonNull MaxAndMinLinearLayout maxLL) {
    this.rootView = rootView;
    this.classIntroduce = classIntroduce;
    this.list = list;
    this.maxLL = maxLL;
  }

  @Override
  @NonNull
  public MaxAndMinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxDialogClassDiffCompareLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxDialogClassDiffCompareLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps inflation and attachment apart, so the value
    // returned is always the inflated root rather than the parent; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_ktx_dialog_class_diff_compare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxDialogClassDiffCompareLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.classIntroduce;
      CourseIntroduceView classIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (classIntroduce == null) {
        break missingId;
      }

      id = R.id.list;
      ClassDifficultyCompareView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // maxLL is the root itself, not a child, and the cast throws ClassCastException if the
      // layout's root is some other type.
      MaxAndMinLinearLayout maxLL = (MaxAndMinLinearLayout) rootView;

      return new CommonKtxDialogClassDiffCompareLayoutBinding((MaxAndMinLinearLayout) rootView,
          classIntroduce, list, maxLL);
    }
    // id still holds the last value assigned before the break; for example, with classIntroduce
    // found but list absent, it names R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
