/*
 * Wraps the layout_ai_photo_position layout, a LinearLayout root holding one required ImageView.
 * Either inflate method produces the root view and passes it to bind, which is the only caller of
 * the private constructor.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutAiPhotoPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPoint;

  private LayoutAiPhotoPositionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPoint) {
    this.rootView = rootView;
    this.imgPoint = imgPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPhotoPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPhotoPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching turned off makes the inflater return the new root, which bind
    // needs. parent still supplies layout params, and it must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_ai_photo_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPhotoPositionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.imgPoint;
      ImageView imgPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgPoint == null) {
        break missingId;
      }

      // The LinearLayout cast must match the layout's root type, or it throws ClassCastException.
      return new LayoutAiPhotoPositionBinding((LinearLayout) rootView, imgPoint);
    }
    // There is only one lookup, so an exception from here always names the imgPoint resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
