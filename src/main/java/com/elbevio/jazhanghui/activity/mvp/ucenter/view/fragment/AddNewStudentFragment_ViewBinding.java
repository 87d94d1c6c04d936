/*
 * Binds seven views from a layout into fields of the target fragment and clears them again on
 * unbind. The constructor looks up each view by id under the source root and checks its type.
 * unbind first nulls the stored target, then every view field, and rejects a repeat call.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.garrora.xes.xeslogin.widget.XesEditText;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class AddNewStudentFragment_ViewBinding implements Unbinder {
  private AddNewStudentFragment target;

  public AddNewStudentFragment_ViewBinding(AddNewStudentFragment target, View source) {
    this.target = target;

    // The city and grade inputs are typed as plain EditText, while the two parent inputs use
    // XesEditText, so each lookup's class must match the view declared in the layout.
    target.mSelectCity = Utils.findRequiredViewAsType(source, R.id.xes_complete_city_edittext, "field 'mSelectCity'", EditText.class);
    target.mSelectGrade = Utils.findRequiredViewAsType(source, R.id.xes_complete_grade_edittext, "field 'mSelectGrade'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.complete_submit, "field 'mBtnSubmit'", Button.class);
    target.parentGroup = Utils.findRequiredViewAsType(source, R.id.parentGroup, "field 'parentGroup'", Group.class);
    target.parentNameEditText = Utils.findRequiredViewAsType(source, R.id.parentNameEditText, "field 'parentNameEditText'", XesEditText.class);
    target.parentEmailEditText = Utils.findRequiredViewAsType(source, R.id.parentEmailEditText, "field 'parentEmailEditText'", XesEditText.class);
    target.tvStuInfo = Utils.findRequiredViewAsType(source, R.id.tvStuInfo, "field 'tvStuInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNewStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields makes any later unbind hit the null check
    // above.
    this.target = null;

    target.mSelectCity = null;
    target.mSelectGrade = null;
    target.mBtnSubmit = null;
    target.parentGroup = null;
    target.parentNameEditText = null;
    target.parentEmailEditText = null;
    target.tvStuInfo = null;
  }
}
