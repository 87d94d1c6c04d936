/*
 * Binds the classroom_menu_account layout, whose RelativeLayout root is the only view exposed;
 * inflate builds it and bind wraps it. bind does no child lookups, so its only failures are a null
 * argument or a root of another type.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.classroom.R;

public final class ClassroomMenuAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, assigned from the cast in bind.
   */
  @NonNull
  public final RelativeLayout classroomAccount;

  private ClassroomMenuAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout classroomAccount) {
    this.rootView = rootView;
    this.classroomAccount = classroomAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomMenuAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomMenuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_menu_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomMenuAccountBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null argument would yield a binding with
    // null @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout classroomAccount = (RelativeLayout) rootView;

    return new ClassroomMenuAccountBinding((RelativeLayout) rootView, classroomAccount);
  }
}
