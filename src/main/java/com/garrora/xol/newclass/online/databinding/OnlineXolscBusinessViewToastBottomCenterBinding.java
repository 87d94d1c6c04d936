/*
 * Wraps the bottom-center toast layout: a ConstraintLayout root with one TextView under the id
 * tv_toast. inflate creates the tree, and bind looks up the text view before constructing the
 * binding. If that view is absent, bind throws NullPointerException naming the id.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscBusinessViewToastBottomCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Searched for under the root, including the root itself, by tv_toast.
   */
  @NonNull
  public final TextView tvToast;

  private OnlineXolscBusinessViewToastBottomCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewToastBottomCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewToastBottomCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; a non-null parent only shapes the layout params.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_toast_bottom_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewToastBottomCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new OnlineXolscBusinessViewToastBottomCenterBinding((ConstraintLayout) rootView,
          tvToast);
    }
    // The exception text ends with the package:type/entry name of tv_toast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
