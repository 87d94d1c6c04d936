/*
 * Wraps one inflated banner-entry layout whose root is a ConstraintLayout and exposes its logo
 * image and two text views as final fields. Callers either inflate the layout through an inflate
 * overload or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by id and builds the holder only when all three are present.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/** Binding class for {@code R.layout.item_mine_banner_style_1}. */
public final class ItemMineBannerStyle1Binding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView userCenterEntry1Logo;

  @NonNull public final TextView userCenterEntry1Subtitle;

  @NonNull public final TextView userCenterEntryTitle;

  private ItemMineBannerStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userCenterEntry1Logo, @NonNull TextView userCenterEntry1Subtitle,
      @NonNull TextView userCenterEntryTitle) {
    this.rootView = rootView;
    this.userCenterEntry1Logo = userCenterEntry1Logo;
    this.userCenterEntry1Subtitle = userCenterEntry1Subtitle;
    this.userCenterEntryTitle = userCenterEntryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBannerStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBannerStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; a non-null parent only supplies layout params
    // here, and the explicit addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_mine_banner_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBannerStyle1Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first missing id in
    // lookup order; e.g. logo found but subtitle absent gives a message naming
    // user_center_entry_1_subtitle.
    missingId: {
      id = R.id.user_center_entry_1_logo;
      ImageView userCenterEntry1Logo = ViewBindings.findChildViewById(rootView, id);
      if (userCenterEntry1Logo == null) {
        break missingId;
      }

      id = R.id.user_center_entry_1_subtitle;
      TextView userCenterEntry1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (userCenterEntry1Subtitle == null) {
        break missingId;
      }

      id = R.id.user_center_entry_title;
      TextView userCenterEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCenterEntryTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrong
      // root class raises ClassCastException here instead of the missing-view error.
      return new ItemMineBannerStyle1Binding((ConstraintLayout) rootView, userCenterEntry1Logo,
          userCenterEntry1Subtitle, userCenterEntryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
