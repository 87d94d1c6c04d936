/*
 * Binds the image, name text and PhoneOverHeaderLayer of one item layout whose root is a
 * LinearLayout. Inflate builds the item view and may attach it. Bind then finds the three children
 * in a fixed order and passes them to the private constructor, or throws a NullPointerException
 * naming the first missing id. Each inflate produces a fresh item with its own binding, so many
 * items can coexist without sharing views.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.epointcard.rare.PhoneOverHeaderLayer;

public final class OnlineXolscEpointcardRareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView onlineEpointcardRareImg;

  @NonNull
  public final TextView onlineEpointcardRareName;

  /**
   * A project-specific view type, so the layout must declare this id with that exact class for the
   * lookup to return non-null.
   */
  @NonNull
  public final PhoneOverHeaderLayer onlineEpointcardRareOverHeaderLayer;

  private OnlineXolscEpointcardRareItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView onlineEpointcardRareImg, @NonNull TextView onlineEpointcardRareName,
      @NonNull PhoneOverHeaderLayer onlineEpointcardRareOverHeaderLayer) {
    this.rootView = rootView;
    this.onlineEpointcardRareImg = onlineEpointcardRareImg;
    this.onlineEpointcardRareName = onlineEpointcardRareName;
    this.onlineEpointcardRareOverHeaderLayer = onlineEpointcardRareOverHeaderLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscEpointcardRareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscEpointcardRareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.online_xolsc_epointcard_rare_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscEpointcardRareItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.online_epointcard_rare_img;
      ImageView onlineEpointcardRareImg = rootView.findViewById(id);
      if (onlineEpointcardRareImg == null) {
        break missingId;
      }

      id = R.id.online_epointcard_rare_name;
      TextView onlineEpointcardRareName = rootView.findViewById(id);
      if (onlineEpointcardRareName == null) {
        break missingId;
      }

      id = R.id.online_epointcard_rare_over_header_layer;
      // findViewById is generic, so the result is assigned without an explicit cast. A view of a
      // different class under this id would fail with a ClassCastException here.
      PhoneOverHeaderLayer onlineEpointcardRareOverHeaderLayer = rootView.findViewById(id);
      if (onlineEpointcardRareOverHeaderLayer == null) {
        break missingId;
      }

      // The cast requires the item's root view to be a LinearLayout. Any other root type fails
      // only after all three lookups have passed.
      return new OnlineXolscEpointcardRareItemBinding((LinearLayout) rootView,
          onlineEpointcardRareImg, onlineEpointcardRareName, onlineEpointcardRareOverHeaderLayer);
    }
    // id still holds the failed lookup, for example online_epointcard_rare_name when the name view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
