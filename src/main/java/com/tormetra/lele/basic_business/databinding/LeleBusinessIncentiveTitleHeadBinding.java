/*
 * Binds the incentive title head layout into a container the caller already owns and exposes its
 * two image views as final fields. inflate adds the layout's views straight into the given parent
 * and then hands that same parent to bind, so getRoot returns the caller's container, not a newly
 * created view. bind looks each view up by id and either builds the binding or throws naming the
 * first id it could not find.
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

public final class LeleBusinessIncentiveTitleHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView incentiveTitleImage;

  @NonNull
  public final CircleImageView incentiveTitleImageHead;

  private LeleBusinessIncentiveTitleHeadBinding(@NonNull View rootView,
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
  public static LeleBusinessIncentiveTitleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with a message naming it, because the
    // views are attached to parent and then searched for there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is ignored
    // because bind searches parent itself.
    inflater.inflate(R.layout.lele_business_incentive_title_head, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleBusinessIncentiveTitleHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so a break leaves the failing one in it; for example,
    // if the image is found but the head is not, the message names incentive_title_image_head.
    missingId: {
      id = R.id.incentive_title_image;
      ImageView incentiveTitleImage = (ImageView) rootView.findViewById(id);
      if (incentiveTitleImage == null) {
        break missingId;
      }

      id = R.id.incentive_title_image_head;
      CircleImageView incentiveTitleImageHead = (CircleImageView) rootView.findViewById(id);
      if (incentiveTitleImageHead == null) {
        break missingId;
      }

      return new LeleBusinessIncentiveTitleHeadBinding(rootView, incentiveTitleImage,
          incentiveTitleImageHead);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
