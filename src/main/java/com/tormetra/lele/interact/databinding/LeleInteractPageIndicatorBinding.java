/*
 * Binds the page indicator layout: a background image and an icon image under a ConstraintLayout
 * root. The one-argument inflate gives a detached view, while the three-argument form can also add
 * it to a parent. Both forms go through bind, which either returns a fully set instance or throws
 * naming the missing id.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView interactGroupIndicatorBg;

  @NonNull
  public final ImageView interactGroupIndicatorIcon;

  private LeleInteractPageIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView interactGroupIndicatorBg, @NonNull ImageView interactGroupIndicatorIcon) {
    this.rootView = rootView;
    this.interactGroupIndicatorBg = interactGroupIndicatorBg;
    this.interactGroupIndicatorIcon = interactGroupIndicatorIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than parent, and bind needs that
    // root. Attaching is left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lele_interact_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPageIndicatorBinding bind(@NonNull View rootView) {
    // The background is looked up before the icon, so a layout lacking both reports
    // interact_group_indicator_bg.
    int id;
    missingId: {
      id = R.id.interact_group_indicator_bg;
      ImageView interactGroupIndicatorBg = (ImageView) rootView.findViewById(id);
      if (interactGroupIndicatorBg == null) {
        break missingId;
      }

      id = R.id.interact_group_indicator_icon;
      ImageView interactGroupIndicatorIcon = (ImageView) rootView.findViewById(id);
      if (interactGroupIndicatorIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new LeleInteractPageIndicatorBinding((ConstraintLayout) rootView,
          interactGroupIndicatorBg, interactGroupIndicatorIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
