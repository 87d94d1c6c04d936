/*
 * Binds layout_pt_detail_teacher_team, holding its root LinearLayout, one ImageView and three
 * TextViews. Callers obtain an instance from one of the inflate overloads or from bind on an
 * existing tree. inflate creates the tree, attaches it if asked, then calls bind. bind fills every
 * field after confirming each child exists, or throws naming the missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutPtDetailTeacherTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPtDetailTeacherAvatar;

  @NonNull
  public final TextView tvPtDetailTeacherName;

  @NonNull
  public final TextView tvPtDetailTeacherType;

  @NonNull
  public final TextView tvPtDetailTeacherVideo;

  /**
   * Private constructor, so bind is the single place where the non-null guarantee on each field is
   * checked.
   */
  private LayoutPtDetailTeacherTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPtDetailTeacherAvatar, @NonNull TextView tvPtDetailTeacherName,
      @NonNull TextView tvPtDetailTeacherType, @NonNull TextView tvPtDetailTeacherVideo) {
    this.rootView = rootView;
    this.ivPtDetailTeacherAvatar = ivPtDetailTeacherAvatar;
    this.tvPtDetailTeacherName = tvPtDetailTeacherName;
    this.tvPtDetailTeacherType = tvPtDetailTeacherType;
    this.tvPtDetailTeacherVideo = tvPtDetailTeacherVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPtDetailTeacherTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the result is a standalone tree that the caller must place
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPtDetailTeacherTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the root take layout parameters from that parent.
    // Adding it afterwards keeps attaching separate from inflating. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_pt_detail_teacher_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPtDetailTeacherTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run avatar image, name text, type text, then video text. The id variable is
    // overwritten before each search, so on a break it still holds the id that was not found.
    missingId: {
      id = R.id.iv_pt_detail_teacher_avatar;
      ImageView ivPtDetailTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPtDetailTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_teacher_name;
      TextView tvPtDetailTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_teacher_type;
      TextView tvPtDetailTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailTeacherType == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_teacher_video;
      TextView tvPtDetailTeacherVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailTeacherVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a tree whose root is of that type.
      return new LayoutPtDetailTeacherTeamBinding((LinearLayout) rootView, ivPtDetailTeacherAvatar,
          tvPtDetailTeacherName, tvPtDetailTeacherType, tvPtDetailTeacherVideo);
    }
    // Resolves the int id to a full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
