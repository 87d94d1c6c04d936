/*
 * Binds a full-screen video layout: a back icon and a DefinitionIjkVideoView player under a
 * ConstraintLayout root. inflate builds R.layout.common_ktx_activity_full_video and delegates to
 * bind. bind finds the two views in order and throws naming the first one absent; otherwise it
 * returns an instance whose fields are never null.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.player.view.DefinitionIjkVideoView;

public final class CommonKtxActivityFullVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final DefinitionIjkVideoView player;

  private CommonKtxActivityFullVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull DefinitionIjkVideoView player) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxActivityFullVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is built detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxActivityFullVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so bind always gets this layout's own root. That
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.common_ktx_activity_full_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxActivityFullVideoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This is checked after ivBack, so when both views are absent the message names ivBack only.
      id = R.id.player;
      DefinitionIjkVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new CommonKtxActivityFullVideoBinding((ConstraintLayout) rootView, ivBack, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
