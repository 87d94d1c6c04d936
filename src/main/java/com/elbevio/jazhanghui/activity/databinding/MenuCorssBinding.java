/*
 * Inflates menu_corss and exposes its LinearLayout root and the two ImageViews crossSobotImg and
 * crossTipsImg. The inflate overloads create the tree and hand it to bind, and bind finds both
 * images by id. If either image is missing, bind throws a NullPointerException naming it instead
 * of returning a binding.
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

public final class MenuCorssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossSobotImg;

  @NonNull
  public final ImageView crossTipsImg;

  /**
   * Private, so instances come only from bind, after both ImageViews have been located.
   */
  private MenuCorssBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossSobotImg,
      @NonNull ImageView crossTipsImg) {
    this.rootView = rootView;
    this.crossSobotImg = crossSobotImg;
    this.crossTipsImg = crossTipsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCorssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCorssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent still supplies layout params, and attaching happens
    // separately.
    View root = inflater.inflate(R.layout.menu_corss, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCorssBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // cross_sobot_img is checked first, so it is the one reported when both images are missing.
      id = R.id.cross_sobot_img;
      ImageView crossSobotImg = ViewBindings.findChildViewById(rootView, id);
      if (crossSobotImg == null) {
        break missingId;
      }

      id = R.id.cross_tips_img;
      ImageView crossTipsImg = ViewBindings.findChildViewById(rootView, id);
      if (crossTipsImg == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a LinearLayout.
      return new MenuCorssBinding((LinearLayout) rootView, crossSobotImg, crossTipsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
