/*
 * Binds the item_teacher_type layout, a RelativeLayout with an icon, a divider view and two text
 * views, to typed fields. inflate builds the tree, and bind looks each child up by id in the order
 * icon, line, description, name. bind returns the binding when all are present and throws a
 * NullPointerException with the first absent id otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemTeacherTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMainTeacherIcon;

  /**
   * Plain View, so any view type under the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMainTeacherDes;

  @NonNull
  public final TextView tvMainTeacherName;

  private ItemTeacherTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMainTeacherIcon, @NonNull View line, @NonNull TextView tvMainTeacherDes,
      @NonNull TextView tvMainTeacherName) {
    this.rootView = rootView;
    this.ivMainTeacherIcon = ivMainTeacherIcon;
    this.line = line;
    this.tvMainTeacherDes = tvMainTeacherDes;
    this.tvMainTeacherName = tvMainTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so bind always receives the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_teacher_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_main_teacher_icon;
      ImageView ivMainTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTeacherIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_main_teacher_des;
      TextView tvMainTeacherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTeacherDes == null) {
        break missingId;
      }

      id = R.id.tv_main_teacher_name;
      TextView tvMainTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTeacherName == null) {
        break missingId;
      }

      // All four children exist at this point. The root cast is the last check and throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new ItemTeacherTypeBinding((RelativeLayout) rootView, ivMainTeacherIcon, line,
          tvMainTeacherDes, tvMainTeacherName);
    }
    // id holds the last id assigned. For example, it is tv_main_teacher_des when the icon and line
    // were found but the description was not, and the name lookup never runs in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
