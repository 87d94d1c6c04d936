/*
 * Binds the small variant of the incentive title head into an existing container, with the same
 * two image views as the larger one but taken from its own layout resource. inflate merges the
 * layout's views into parent and then calls bind on that parent, so the binding's root is the
 * caller's view. bind requires both views to be present and of the declared types, or it throws.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;

public final class LeleBusinessIncentiveTitleHeadSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView incentiveTitleImage;

  @NonNull
  public final CircleImageView incentiveTitleImageHead;

  private LeleBusinessIncentiveTitleHeadSmallBinding(@NonNull View rootView,
      @NonNull ImageView incentiveTitleImage, @NonNull CircleImageView incentiveTitleImageHead) {
    this.rootView = rootView;
    this.incentiveTitleImage = incentiveTitleImage;
    this.incentiveTitleImageHead = incentiveTitleImageHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleBusinessIncentiveTitleHeadSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the inflated views must be attached to it before
    // bind can find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Only the small layout resource differs from the larger title head binding; the ids searched
    // in bind are the same.
    inflater.inflate(R.layout.lele_business_incentive_title_head_small, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleBusinessIncentiveTitleHeadSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, so when incentive_title_image is absent the head is never
    // searched and the message names the image.
    missingId: {
      id = R.id.incentive_title_image;
      ImageView incentiveTitleImage = (ImageView) rootView.findViewById(id);
      if (incentiveTitleImage == null) {
        break missingId;
      }

      id = R.id.incentive_title_image_head;
      // A view that has this id but is not a CircleImageView fails with ClassCastException here,
      // not with the missing-id error below.
      CircleImageView incentiveTitleImageHead = (CircleImageView) rootView.findViewById(id);
      if (incentiveTitleImageHead == null) {
        break missingId;
      }

      return new LeleBusinessIncentiveTitleHeadSmallBinding(rootView, incentiveTitleImage,
          incentiveTitleImageHead);
    }
    // getResourceName turns the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
