/*
 * Binds the item_tutor_teacher_layout views to typed fields: an avatar image, two text views, and
 * an inner LinearLayout, all inside a RelativeLayout root. inflate creates the tree and delegates
 * to bind. bind resolves the four children in order and throws with the first missing ID.
 * Instances are immutable holders of view references; setting text or images is left to callers.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemTutorTeacherLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot; it is distinct from llTutorTeacherRoot, which is
   * a child found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTutorTeacherAvatar;

  /**
   * Despite the iv prefix, this field and ivTutorTeacherName are TextViews, as their lookups in
   * bind show.
   */
  @NonNull
  public final TextView ivTutorTeacherCountStatus;

  @NonNull
  public final TextView ivTutorTeacherName;

  /**
   * An inner LinearLayout found under the RelativeLayout root, not the root itself.
   */
  @NonNull
  public final LinearLayout llTutorTeacherRoot;

  private ItemTutorTeacherLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTutorTeacherAvatar, @NonNull TextView ivTutorTeacherCountStatus,
      @NonNull TextView ivTutorTeacherName, @NonNull LinearLayout llTutorTeacherRoot) {
    this.rootView = rootView;
    this.ivTutorTeacherAvatar = ivTutorTeacherAvatar;
    this.ivTutorTeacherCountStatus = ivTutorTeacherCountStatus;
    this.ivTutorTeacherName = ivTutorTeacherName;
    this.llTutorTeacherRoot = llTutorTeacherRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller supplies a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params; the explicit attach below keeps the root returned
    // here and the root passed to bind the same.
    View root = inflater.inflate(R.layout.item_tutor_teacher_layout, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorTeacherLayoutBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being checked, so the thrown message points at the first absent
    // view.
    int id;
    missingId: {
      // Order of checks: avatar, count status, name, then inner root. An earlier missing view
      // hides any later ones from the message.
      id = R.id.iv_tutor_teacher_avatar;
      ImageView ivTutorTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tutor_teacher_count_status;
      TextView ivTutorTeacherCountStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorTeacherCountStatus == null) {
        break missingId;
      }

      id = R.id.iv_tutor_teacher_name;
      TextView ivTutorTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorTeacherName == null) {
        break missingId;
      }

      id = R.id.ll_tutor_teacher_root;
      LinearLayout llTutorTeacherRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTutorTeacherRoot == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemTutorTeacherLayoutBinding((RelativeLayout) rootView, ivTutorTeacherAvatar,
          ivTutorTeacherCountStatus, ivTutorTeacherName, llTutorTeacherRoot);
    }
    // For example, without iv_tutor_teacher_name the message ends in
    // package:id/iv_tutor_teacher_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
