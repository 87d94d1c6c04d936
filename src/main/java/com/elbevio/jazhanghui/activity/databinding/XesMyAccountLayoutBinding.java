/*
 * Binds a RelativeLayout-rooted account screen layout to typed fields for seven of its descendant
 * views. None of these fields is the root itself. Either inflate overload builds the tree and
 * hands the root to bind. bind looks up each id in a fixed order and returns a fully populated
 * instance, or it throws a NullPointerException naming the first id it could not find. The root
 * stays private and is reached only through getRoot.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Instances exist only through bind, which returns only after every lookup has succeeded, so all
 * seven public fields are non-null.
 */
public final class XesMyAccountLayoutBinding implements ViewBinding {
  /**
   * The only field not found by id. It is the bound view itself, cast to RelativeLayout when the
   * instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final ConstraintLayout changeCellphone;

  @NonNull
  public final ConstraintLayout changePasswordLayout;

  @NonNull
  public final ImageView imgCellphone;

  @NonNull
  public final TextView textCellphone;

  @NonNull
  public final TextView textCellphoneLable;

  @NonNull
  public final TextView tvStudentChangePasswordHint;

  /**
   * Stores arguments as given; every presence check has already happened in bind.
   */
  private XesMyAccountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDeleteAccount, @NonNull ConstraintLayout changeCellphone,
      @NonNull ConstraintLayout changePasswordLayout, @NonNull ImageView imgCellphone,
      @NonNull TextView textCellphone, @NonNull TextView textCellphoneLable,
      @NonNull TextView tvStudentChangePasswordHint) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.changeCellphone = changeCellphone;
    this.changePasswordLayout = changePasswordLayout;
    this.imgCellphone = imgCellphone;
    this.textCellphone = textCellphone;
    this.textCellphoneLable = textCellphoneLable;
    this.tvStudentChangePasswordHint = tvStudentChangePasswordHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesMyAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesMyAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflate with true returns the parent, which bind would
    // then search and cast. Attaching is done below instead. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.xes_my_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesMyAccountLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view the labeled block is left and its id is reported.
    int id;
    missingId: {
      // id is assigned before every lookup so that a break out of the block leaves it naming the
      // view that was just found missing.
      id = R.id.btn_delete_account;
      TextView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.change_cellphone;
      ConstraintLayout changeCellphone = ViewBindings.findChildViewById(rootView, id);
      if (changeCellphone == null) {
        break missingId;
      }

      id = R.id.change_password_layout;
      ConstraintLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.img_cellphone;
      ImageView imgCellphone = ViewBindings.findChildViewById(rootView, id);
      if (imgCellphone == null) {
        break missingId;
      }

      id = R.id.text_cellphone;
      TextView textCellphone = ViewBindings.findChildViewById(rootView, id);
      if (textCellphone == null) {
        break missingId;
      }

      id = R.id.text_cellphone_lable;
      TextView textCellphoneLable = ViewBindings.findChildViewById(rootView, id);
      if (textCellphoneLable == null) {
        break missingId;
      }

      id = R.id.tv_student_change_password_hint;
      TextView tvStudentChangePasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentChangePasswordHint == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup has passed, so a wrong root type is
      // detected last.
      return new XesMyAccountLayoutBinding((RelativeLayout) rootView, btnDeleteAccount,
          changeCellphone, changePasswordLayout, imgCellphone, textCellphone, textCellphoneLable,
          tvStudentChangePasswordHint);
    }
    // Only the first miss is reported. For example, if change_password_layout is absent,
    // img_cellphone and the three later ids are never looked up, and the message ends in the full
    // resource name for change_password_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
