/*
 * Wraps the incentive title head layout: an ImageView and a CircleImageView inside a
 * ConstraintLayout root. inflate creates the view tree, then bind resolves both children by id. It
 * returns the binding, or it throws NullPointerException naming the first id it could not find.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public final class OnlineXolscBusinessIncentiveTitleHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView incentiveTitleImage;

  /**
   * The lookup result is assigned as a CircleImageView, so a view with this id of another class
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final CircleImageView incentiveTitleImageHead;

  private OnlineXolscBusinessIncentiveTitleHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView incentiveTitleImage,
      @NonNull CircleImageView incentiveTitleImageHead) {
    this.rootView = rootView;
    this.incentiveTitleImage = incentiveTitleImage;
    this.incentiveTitleImageHead = incentiveTitleImageHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessIncentiveTitleHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessIncentiveTitleHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; a non-null parent is used only for layout params.
    View root = inflater.inflate(R.layout.online_xolsc_business_incentive_title_head, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessIncentiveTitleHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report the id that was not found.
    int id;
    missingId: {
      // Checked before the head image, so when both are missing the message names
      // incentive_title_image.
      id = R.id.incentive_title_image;
      ImageView incentiveTitleImage = rootView.findViewById(id);
      if (incentiveTitleImage == null) {
        break missingId;
      }

      id = R.id.incentive_title_image_head;
      CircleImageView incentiveTitleImageHead = rootView.findViewById(id);
      if (incentiveTitleImageHead == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new OnlineXolscBusinessIncentiveTitleHeadBinding((ConstraintLayout) rootView,
          incentiveTitleImage, incentiveTitleImageHead);
    }
    // Resolves the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
