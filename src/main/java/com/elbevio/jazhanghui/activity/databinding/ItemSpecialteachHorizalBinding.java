/*
 * Binds the item_specialteach_horizal layout, a LinearLayout with an image and a title text.
 * inflate creates the view tree and passes it to bind, which checks both children by id and throws
 * if either is absent. layoutall and getRoot() return the same LinearLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;

public final class ItemSpecialteachHorizalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutall;

  @NonNull
  public final TextView title;

  private ItemSpecialteachHorizalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout layoutall, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.layoutall = layoutall;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialteachHorizalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialteachHorizalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes layout params, and
    // attachment happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_specialteach_horizal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialteachHorizalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // image is checked first, then title; if both are missing the message names image, since the
    // block exits at the first failed check.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot be missing, but a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout layoutall = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSpecialteachHorizalBinding((LinearLayout) rootView, image, layoutall, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
