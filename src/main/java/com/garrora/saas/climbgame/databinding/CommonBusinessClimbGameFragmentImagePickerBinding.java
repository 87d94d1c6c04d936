/*
 * Holds typed references to the image picker layout: a FrameLayout root containing a back
 * ImageView, a RecyclerView and a confirm TextView. The inflate overloads build the tree and call
 * bind, which resolves the three children by id and throws on the first one that is missing. The
 * root is exposed twice, as flRoot and through getRoot, and both are the same instance.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameFragmentImagePickerBinding implements ViewBinding {
  /**
   * The same object as flRoot, because bind passes the root view into both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  private CommonBusinessClimbGameFragmentImagePickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBack, @NonNull RecyclerView rvContent,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentImagePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentImagePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below. Passing a parent only lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.common_business_climb_game_fragment_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentImagePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flRoot is the root itself, cast directly, because findChildViewById never matches the
      // root. The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view exception.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookups run in the order ivBack, rvContent, tvConfirm, and id records the one currently
      // being tried.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new CommonBusinessClimbGameFragmentImagePickerBinding((FrameLayout) rootView, flRoot,
          ivBack, rvContent, tvConfirm);
    }
    // Reached only through a break. The message ends with the name of the id that failed, for
    // example id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
