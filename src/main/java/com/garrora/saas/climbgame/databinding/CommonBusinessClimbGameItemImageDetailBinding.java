/*
 * Holds the item image detail layout: a FrameLayout root containing a PhotoView and a TextView.
 * The inflate overloads build the tree and call bind, which resolves pvImage, then tvCheck. A
 * missing view ends binding with a NullPointerException that names its id.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameItemImageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView pvImage;

  @NonNull
  public final TextView tvCheck;

  private CommonBusinessClimbGameItemImageDetailBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView pvImage, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.pvImage = pvImage;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameItemImageDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameItemImageDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does so only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_business_climb_game_item_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameItemImageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pv_image;
      // If a view with this id exists but is not a PhotoView, the assignment throws
      // ClassCastException instead of reaching the missing-view exception.
      PhotoView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout.
      return new CommonBusinessClimbGameItemImageDetailBinding((FrameLayout) rootView, pvImage,
          tvCheck);
    }
    // Reached only through a break, with id set to pv_image or tv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
