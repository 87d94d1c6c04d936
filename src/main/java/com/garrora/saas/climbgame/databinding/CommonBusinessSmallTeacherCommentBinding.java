/*
 * Binds the common_business_small_teacher_comment layout to typed fields. That layout is a
 * ConstraintLayout root holding a RecyclerView, an avatar image and two AdaptiveTextViews, among
 * other views. Both inflate methods end in bind. bind uses the root itself as clCommentContainer
 * and looks up seven children by id in order. It builds the binding only if every one is non-null;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.weight.AdaptiveTextView;

public final class CommonBusinessSmallTeacherCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a looked-up child, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clCommentContainer;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final View left;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View right;

  @NonNull
  public final AdaptiveTextView tvContent;

  @NonNull
  public final AdaptiveTextView tvName;

  private CommonBusinessSmallTeacherCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentContainer, @NonNull ConstraintLayout clInfo,
      @NonNull AppCompatImageView imgAvatar, @NonNull View left,
      @NonNull RecyclerView recyclerview, @NonNull View right, @NonNull AdaptiveTextView tvContent,
      @NonNull AdaptiveTextView tvName) {
    this.rootView = rootView;
    this.clCommentContainer = clCommentContainer;
    this.clInfo = clInfo;
    this.imgAvatar = imgAvatar;
    this.left = left;
    this.recyclerview = recyclerview;
    this.right = right;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessSmallTeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessSmallTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater take layout params from it.
    // Attachment is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_business_small_teacher_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessSmallTeacherCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each null result breaks here to the throw, with id set to that view. For instance, if
    // img_avatar is absent while cl_info exists, the message names img_avatar.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout clCommentContainer = (ConstraintLayout) rootView;

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AdaptiveTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AdaptiveTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root fills both rootView and clCommentContainer.
      return new CommonBusinessSmallTeacherCommentBinding((ConstraintLayout) rootView,
          clCommentContainer, clInfo, imgAvatar, left, recyclerview, right, tvContent, tvName);
    }
    // getResourceName gives the full name of the first unresolved id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
