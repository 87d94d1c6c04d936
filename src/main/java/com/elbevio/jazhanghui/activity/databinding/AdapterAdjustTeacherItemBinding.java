/*
 * Holds the three views of an adapter_adjust_teacher_item row under a ConstraintLayout root: an
 * ImageView and two TextViews. inflate creates the row and hands it to bind, and bind can also
 * wrap a row that was inflated elsewhere. An instance is built only after all three children are
 * found, so its public fields are never null.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class AdapterAdjustTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterAdjustTeacherAvatar;

  @NonNull
  public final TextView adapterAdjustTeacherName;

  @NonNull
  public final TextView adapterAdjustTeacherType;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private AdapterAdjustTeacherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterAdjustTeacherAvatar, @NonNull TextView adapterAdjustTeacherName,
      @NonNull TextView adapterAdjustTeacherType) {
    this.rootView = rootView;
    this.adapterAdjustTeacherAvatar = adapterAdjustTeacherAvatar;
    this.adapterAdjustTeacherName = adapterAdjustTeacherName;
    this.adapterAdjustTeacherType = adapterAdjustTeacherType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAdjustTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root's own layout_ attributes
    // from XML are not applied, and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAdjustTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_adjust_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdjustTeacherItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The avatar is looked up first, so a missing name or type TextView is reported only when
      // the avatar was found.
      id = R.id.adapter_adjust_teacher_avatar;
      ImageView adapterAdjustTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (adapterAdjustTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.adapter_adjust_teacher_name;
      TextView adapterAdjustTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (adapterAdjustTeacherName == null) {
        break missingId;
      }

      id = R.id.adapter_adjust_teacher_type;
      TextView adapterAdjustTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (adapterAdjustTeacherType == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast runs last, so a wrongly typed root with all
      // children present throws ClassCastException instead of the missing-view error.
      return new AdapterAdjustTeacherItemBinding((ConstraintLayout) rootView,
          adapterAdjustTeacherAvatar, adapterAdjustTeacherName, adapterAdjustTeacherType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
