/*
 * Wraps the dialog_sexy layout, whose LinearLayout root holds a nested LinearLayout and five
 * TextViews. Each view is found once by id and kept in a public final field. The inflate overloads
 * pass the new tree to bind, which throws a NullPointerException naming the first absent id.
 * Otherwise bind casts the root and constructs the binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogSexyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id beneath the root, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView selectCancel;

  @NonNull
  public final TextView selectMan;

  @NonNull
  public final TextView selectUnknown;

  @NonNull
  public final TextView selectUserSex;

  @NonNull
  public final TextView selectWoman;

  private DialogSexyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull TextView selectCancel, @NonNull TextView selectMan, @NonNull TextView selectUnknown,
      @NonNull TextView selectUserSex, @NonNull TextView selectWoman) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.selectCancel = selectCancel;
    this.selectMan = selectMan;
    this.selectUnknown = selectUnknown;
    this.selectUserSex = selectUserSex;
    this.selectWoman = selectWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_sexy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups follow field-name order with contentView first, so a missing contentView is
      // reported even if later ids are also absent.
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.select_cancel;
      TextView selectCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectCancel == null) {
        break missingId;
      }

      id = R.id.select_man;
      TextView selectMan = ViewBindings.findChildViewById(rootView, id);
      if (selectMan == null) {
        break missingId;
      }

      id = R.id.select_unknown;
      TextView selectUnknown = ViewBindings.findChildViewById(rootView, id);
      if (selectUnknown == null) {
        break missingId;
      }

      id = R.id.select_user_sex;
      TextView selectUserSex = ViewBindings.findChildViewById(rootView, id);
      if (selectUserSex == null) {
        break missingId;
      }

      id = R.id.select_woman;
      TextView selectWoman = ViewBindings.findChildViewById(rootView, id);
      if (selectWoman == null) {
        break missingId;
      }

      // All six children are non-null here, and only the LinearLayout cast of the root can still
      // fail.
      return new DialogSexyBinding((LinearLayout) rootView, contentView, selectCancel, selectMan,
          selectUnknown, selectUserSex, selectWoman);
    }
    // id is the one whose lookup returned null; for example, it is select_woman when the other
    // five views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
