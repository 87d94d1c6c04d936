/*
 * Holds typed references to the image detail layout: a LinearLayout root containing a back
 * ImageView, a confirm TextView and a ViewPager2. Either inflate overload builds the tree and
 * hands it to bind. bind resolves the three children in the order ivBack, tvConfirm, vpContent and
 * throws on the first one that is absent.
 */
package com.garrora.saas.climbgame.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameFragmentImageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager2 vpContent;

  private CommonBusinessClimbGameFragmentImageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvConfirm, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentImageDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is left unattached and its layout_ attributes go unresolved, because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentImageDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. Attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_business_climb_game_fragment_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentImageDetailBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup, so after a break this variable identifies the missing
    // view. If several views are missing, only the first in lookup order is named.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even when
      // all three children were found.
      return new CommonBusinessClimbGameFragmentImageDetailBinding((LinearLayout) rootView, ivBack,
          tvConfirm, vpContent);
    }
    // Produces a NullPointerException whose message ends with the resource name of the missing
    // view, for example id/vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
