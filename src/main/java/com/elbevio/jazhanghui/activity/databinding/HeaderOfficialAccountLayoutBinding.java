/*
 * Binds the header_official_account_layout tree, whose root must be a ConstraintLayout, to its
 * single required ImageView bg_img, failing with a named error when that view is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class HeaderOfficialAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  private HeaderOfficialAccountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImg) {
    this.rootView = rootView;
    this.bgImg = bgImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOfficialAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOfficialAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true with a null parent makes addView throw NullPointerException;
    // otherwise the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.header_official_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOfficialAccountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block exits early in just one case: bg_img is absent below the
    // root. id is then R.id.bg_img and the message names it.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new HeaderOfficialAccountLayoutBinding((ConstraintLayout) rootView, bgImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
