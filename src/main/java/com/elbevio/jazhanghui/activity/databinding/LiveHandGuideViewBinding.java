/*
 * Holds the views of the live_hand_guide_view layout: a RelativeLayout root containing an image, a
 * plain View and a text. Both inflate methods build the root from that layout and hand it to bind.
 * bind checks the three children in a fixed order, and either builds the immutable holder or
 * throws, naming the first ID it could not find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LiveHandGuideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHandGuide;

  /**
   * Held only as View, so callers must cast it before using anything beyond View methods.
   */
  @NonNull
  public final View ivVerGuide;

  @NonNull
  public final TextView tvBottomGuide;

  private LiveHandGuideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHandGuide, @NonNull View ivVerGuide, @NonNull TextView tvBottomGuide) {
    this.rootView = rootView;
    this.ivHandGuide = ivHandGuide;
    this.ivVerGuide = ivVerGuide;
    this.tvBottomGuide = tvBottomGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHandGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHandGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root separate from the parent, so bind always receives the
    // layout's own root; the parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.live_hand_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHandGuideViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order hand image, vertical guide, bottom text, and id is reassigned
    // before each, so the error path reports whichever lookup failed first.
    missingId: {
      id = R.id.iv_hand_guide;
      ImageView ivHandGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivHandGuide == null) {
        break missingId;
      }

      id = R.id.iv_ver_guide;
      View ivVerGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivVerGuide == null) {
        break missingId;
      }

      id = R.id.tv_bottom_guide;
      TextView tvBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomGuide == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LiveHandGuideViewBinding((RelativeLayout) rootView, ivHandGuide, ivVerGuide,
          tvBottomGuide);
    }
    // Only reached through one of the three breaks; the resource name of the last assigned id
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
