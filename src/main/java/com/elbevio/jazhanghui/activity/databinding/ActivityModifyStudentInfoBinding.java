/*
 * Wraps the student-info editing layout: a ConstraintLayout root with an XesEditText, an
 * ImageView, a Button and four TextViews, each exposed through its own final typed field. Both
 * inflate overloads create the root and then call bind, and bind can also be called on a root that
 * already exists. bind checks every child before the constructor runs, so a returned instance
 * never holds a null view. The fields are set once, and the object keeps no other state.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityModifyStudentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XesEditText etChangeNameContent;

  @NonNull
  public final ImageView justLookClose;

  @NonNull
  public final TextView tvChangeNameDes;

  @NonNull
  public final Button tvSaveBtn;

  @NonNull
  public final TextView tvSetTopTips;

  @NonNull
  public final TextView tvSetType;

  @NonNull
  public final TextView tvTitle;

  private ActivityModifyStudentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull XesEditText etChangeNameContent, @NonNull ImageView justLookClose,
      @NonNull TextView tvChangeNameDes, @NonNull Button tvSaveBtn,
      @NonNull TextView tvSetTopTips, @NonNull TextView tvSetType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etChangeNameContent = etChangeNameContent;
    this.justLookClose = justLookClose;
    this.tvChangeNameDes = tvChangeNameDes;
    this.tvSaveBtn = tvSaveBtn;
    this.tvSetTopTips = tvSetTopTips;
    this.tvSetType = tvSetType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach. With true,
    // inflate would return the parent instead of the new root, and bind would then search under
    // the wrong view. The parent is still passed so the root gets layout parameters that match it.
    View root = inflater.inflate(R.layout.activity_modify_student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyStudentInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and each one sets id before it searches, so the code after the
    // block reports the id that failed. Example: if et_change_name_content is present but
    // just_look_close is absent, id holds R.id.just_look_close at the break.
    missingId: {
      id = R.id.et_change_name_content;
      XesEditText etChangeNameContent = ViewBindings.findChildViewById(rootView, id);
      if (etChangeNameContent == null) {
        break missingId;
      }

      id = R.id.just_look_close;
      ImageView justLookClose = ViewBindings.findChildViewById(rootView, id);
      if (justLookClose == null) {
        break missingId;
      }

      id = R.id.tv_change_name_des;
      TextView tvChangeNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNameDes == null) {
        break missingId;
      }

      id = R.id.tv_save_btn;
      Button tvSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBtn == null) {
        break missingId;
      }

      id = R.id.tv_set_top_tips;
      TextView tvSetTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTopTips == null) {
        break missingId;
      }

      id = R.id.tv_set_type;
      TextView tvSetType = ViewBindings.findChildViewById(rootView, id);
      if (tvSetType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityModifyStudentInfoBinding((ConstraintLayout) rootView, etChangeNameContent,
          justLookClose, tvChangeNameDes, tvSaveBtn, tvSetTopTips, tvSetType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
