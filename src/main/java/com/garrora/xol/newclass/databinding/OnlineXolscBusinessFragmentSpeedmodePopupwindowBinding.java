/*
 * Inflates the speed-mode popup layout and exposes its LinearLayout root together with the top
 * arrow image. bind reuses the root as container without a search, so top_arrow_img is the only
 * view that can be reported missing.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessFragmentSpeedmodePopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, because bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView topArrowImg;

  private OnlineXolscBusinessFragmentSpeedmodePopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView topArrowImg) {
    this.rootView = rootView;
    this.container = container;
    this.topArrowImg = topArrowImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSpeedmodePopupwindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSpeedmodePopupwindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_speedmode_popupwindow, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The container cast runs before any lookup, so a root that is not a LinearLayout throws
   * ClassCastException before the arrow image is checked.
   */
  @NonNull
  public static OnlineXolscBusinessFragmentSpeedmodePopupwindowBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the container.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // The block holds a single lookup, so whenever the break fires, id is R.id.top_arrow_img.
    missingId: {
      id = R.id.top_arrow_img;
      ImageView topArrowImg = rootView.findViewById(id);
      if (topArrowImg == null) {
        break missingId;
      }

      return new OnlineXolscBusinessFragmentSpeedmodePopupwindowBinding((LinearLayout) rootView,
          container, topArrowImg);
    }
    // Reached only when the arrow image is missing, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
