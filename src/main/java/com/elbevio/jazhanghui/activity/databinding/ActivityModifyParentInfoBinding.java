/*
 * Binds the activity_modify_parent_info layout: a ConstraintLayout root with eleven views beneath
 * it. These are two Guidelines, two plain Views, two edit text fields, a submit Button and four
 * TextViews. Either inflate overload produces the tree and passes it to bind, which finds each
 * view by ID in order. bind calls the private constructor only when none is missing; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;

/**
 * 修改家长资料
 */
public final class ActivityModifyParentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button completeSubmit;

  /**
   * bind requires this Guideline like every other field, so removing a guideline from the layout
   * makes binding throw.
   */
  @NonNull
  public final Guideline modifyLeftGuide;

  /**
   * Plain View, so any view class with this ID is accepted. The typed fields would instead throw
   * ClassCastException on a view of a mismatched class.
   */
  @NonNull
  public final View modifyLine1;

  @NonNull
  public final View modifyLine2;

  @NonNull
  public final Guideline modifyRightGuide;

  /**
   * Typed as the imported edit text class, so a view with this ID of any other class fails its
   * assignment in bind.
   */
  @NonNull
  public final XesEditText parentModifyEmailEditText;

  @NonNull
  public final XesEditText parentModifyNameEditText;

  @NonNull
  public final TextView tvModifyParentEmail;

  @NonNull
  public final TextView tvModifyParentInfo;

  @NonNull
  public final TextView tvModifyParentInfoTips;

  @NonNull
  public final TextView tvModifyParentName;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private ActivityModifyParentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button completeSubmit, @NonNull Guideline modifyLeftGuide,
      @NonNull View modifyLine1, @NonNull View modifyLine2, @NonNull Guideline modifyRightGuide,
      @NonNull XesEditText parentModifyEmailEditText, @NonNull XesEditText parentModifyNameEditText,
      @NonNull TextView tvModifyParentEmail, @NonNull TextView tvModifyParentInfo,
      @NonNull TextView tvModifyParentInfoTips, @NonNull TextView tvModifyParentName) {
    this.rootView = rootView;
    this.completeSubmit = completeSubmit;
    this.modifyLeftGuide = modifyLeftGuide;
    this.modifyLine1 = modifyLine1;
    this.modifyLine2 = modifyLine2;
    this.modifyRightGuide = modifyRightGuide;
    this.parentModifyEmailEditText = parentModifyEmailEditText;
    this.parentModifyNameEditText = parentModifyNameEditText;
    this.tvModifyParentEmail = tvModifyParentEmail;
    this.tvModifyParentInfo = tvModifyParentInfo;
    this.tvModifyParentInfoTips = tvModifyParentInfoTips;
    this.tvModifyParentName = tvModifyParentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyParentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyParentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root that bind
    // needs rather than parent.
    View root = inflater.inflate(R.layout.activity_modify_parent_info, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyParentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id holding that view's ID. For example, if modifyLine2
    // is missing, complete_submit, modifyLeftGuide and modifyLine1 were found, id is
    // R.id.modifyLine2, and the seven later views are not searched.
    missingId: {
      id = R.id.complete_submit;
      Button completeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (completeSubmit == null) {
        break missingId;
      }

      id = R.id.modifyLeftGuide;
      Guideline modifyLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (modifyLeftGuide == null) {
        break missingId;
      }

      id = R.id.modifyLine1;
      View modifyLine1 = ViewBindings.findChildViewById(rootView, id);
      if (modifyLine1 == null) {
        break missingId;
      }

      id = R.id.modifyLine2;
      View modifyLine2 = ViewBindings.findChildViewById(rootView, id);
      if (modifyLine2 == null) {
        break missingId;
      }

      id = R.id.modifyRightGuide;
      Guideline modifyRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (modifyRightGuide == null) {
        break missingId;
      }

      id = R.id.parentModifyEmailEditText;
      XesEditText parentModifyEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentModifyEmailEditText == null) {
        break missingId;
      }

      id = R.id.parentModifyNameEditText;
      XesEditText parentModifyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentModifyNameEditText == null) {
        break missingId;
      }

      id = R.id.tvModifyParentEmail;
      TextView tvModifyParentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyParentEmail == null) {
        break missingId;
      }

      id = R.id.tvModifyParentInfo;
      TextView tvModifyParentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyParentInfo == null) {
        break missingId;
      }

      id = R.id.tvModifyParentInfoTips;
      TextView tvModifyParentInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyParentInfoTips == null) {
        break missingId;
      }

      id = R.id.tvModifyParentName;
      TextView tvModifyParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyParentName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast to ConstraintLayout happens
      // here and throws ClassCastException for another root type.
      return new ActivityModifyParentInfoBinding((ConstraintLayout) rootView, completeSubmit,
          modifyLeftGuide, modifyLine1, modifyLine2, modifyRightGuide, parentModifyEmailEditText,
          parentModifyNameEditText, tvModifyParentEmail, tvModifyParentInfo,
          tvModifyParentInfoTips, tvModifyParentName);
    }
    // Converts the int ID into its package:type/entry name, so in the example above the message
    // ends with id/modifyLine2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
