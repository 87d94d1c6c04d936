/*
 * Binds the layout inflated from R.layout.common_ktx_dialog_teacher_list_more_layout, whose root
 * is a LinearLayoutCompat holding a TeacherListMoreView with id list. inflate passes the inflated
 * root to bind, which finds list among the root's children and throws NullPointerException naming
 * the id if it is absent.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.TeacherListMoreView;

public final class CommonKtxDialogTeacherListMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TeacherListMoreView list;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayoutCompat maxLL;

  private CommonKtxDialogTeacherListMoreLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TeacherListMoreView list, @NonNull LinearLayoutCompat maxLL) {
    this.rootView = rootView;
    this.list = list;
    this.maxLL = maxLL;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxDialogTeacherListMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxDialogTeacherListMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the inflated root, which bind needs. Attaching is
    // done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.common_ktx_dialog_teacher_list_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxDialogTeacherListMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      TeacherListMoreView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // maxLL is taken as the root itself rather than looked up, so it can never be reported
      // missing. The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat maxLL = (LinearLayoutCompat) rootView;

      return new CommonKtxDialogTeacherListMoreLayoutBinding((LinearLayoutCompat) rootView, list,
          maxLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
