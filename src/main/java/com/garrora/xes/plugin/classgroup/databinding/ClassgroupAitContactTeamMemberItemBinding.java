/*
 * Binds the classgroup_ait_contact_team_member_item layout: a RelativeLayout root with six
 * children, namely a FrameLayout, three ImageViews, a HeadImageView and a TextView. The inflate
 * overloads build the tree from a LayoutInflater and pass its root to bind. bind resolves the six
 * children by ID in a fixed order, stops at the first one not found, and throws a
 * NullPointerException naming it. A returned instance therefore holds every view, and its final
 * fields never change afterwards.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.HeadImageView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupAitContactTeamMemberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutHead;

  @NonNull
  public final ImageView imageViewAdmin;

  @NonNull
  public final ImageView imageViewDeleteTag;

  @NonNull
  public final HeadImageView imageViewHeader;

  @NonNull
  public final ImageView imageViewOwner;

  @NonNull
  public final TextView textViewName;

  /**
   * Argument order must match the call in bind. imageViewAdmin, imageViewDeleteTag and
   * imageViewOwner share the ImageView type, so exchanging two of them compiles but binds the
   * wrong views.
   */
  private ClassgroupAitContactTeamMemberItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutHead, @NonNull ImageView imageViewAdmin,
      @NonNull ImageView imageViewDeleteTag, @NonNull HeadImageView imageViewHeader,
      @NonNull ImageView imageViewOwner, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.frameLayoutHead = frameLayoutHead;
    this.imageViewAdmin = imageViewAdmin;
    this.imageViewDeleteTag = imageViewDeleteTag;
    this.imageViewHeader = imageViewHeader;
    this.imageViewOwner = imageViewOwner;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupAitContactTeamMemberItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupAitContactTeamMemberItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params and does not attach. The next step
    // attaches when asked, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.classgroup_ait_contact_team_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupAitContactTeamMemberItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // Six lookups run in the order below. Each break skips the constructor and reaches the throw
    // after this block, with id holding the ID that failed.
    missingId: {
      id = R.id.frameLayoutHead;
      FrameLayout frameLayoutHead = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutHead == null) {
        break missingId;
      }

      id = R.id.imageViewAdmin;
      // A view with this ID that is not an ImageView makes the generic lookup's assignment throw
      // ClassCastException, not break out.
      ImageView imageViewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdmin == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteTag;
      ImageView imageViewDeleteTag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteTag == null) {
        break missingId;
      }

      // imageViewHeader is looked up after the three earlier children, so it is reported only if
      // those three are present.
      id = R.id.imageViewHeader;
      HeadImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.imageViewOwner;
      ImageView imageViewOwner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOwner == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type throws ClassCastException here,
      // even after all six lookups succeed.
      return new ClassgroupAitContactTeamMemberItemBinding((RelativeLayout) rootView,
          frameLayoutHead, imageViewAdmin, imageViewDeleteTag, imageViewHeader, imageViewOwner,
          textViewName);
    }
    // Example: if imageViewOwner and textViewName are both absent, the break at imageViewOwner
    // fires first, so the message names only imageViewOwner, in "package:id/imageViewOwner" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
