/*
 * Holds the views of live_short_video_item_screen_layout: a RelativeLayout root with a
 * FrameLayout, a RoundImageView and a text. It shares IDs and field names with
 * LiveShortVideoItemDrawerLayoutBinding but inflates the screen layout, so the two types are not
 * interchangeable. Both inflate methods pass the new root to bind. bind checks the three children
 * in order and throws naming the first absent ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

public final class LiveShortVideoItemScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout shortVideoDescBgFl;

  /**
   * Typed as the app's RoundImageView widget, so the view with this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final RoundImageView shortVideoItemImg;

  @NonNull
  public final TextView shortVideoItemTv;

  private LiveShortVideoItemScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout shortVideoDescBgFl, @NonNull RoundImageView shortVideoItemImg,
      @NonNull TextView shortVideoItemTv) {
    this.rootView = rootView;
    this.shortVideoDescBgFl = shortVideoDescBgFl;
    this.shortVideoItemImg = shortVideoItemImg;
    this.shortVideoItemTv = shortVideoItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveShortVideoItemScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShortVideoItemScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.live_short_video_item_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShortVideoItemScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the exception path reports exactly the lookup that
    // failed.
    missingId: {
      id = R.id.short_video_desc_bg_fl;
      FrameLayout shortVideoDescBgFl = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoDescBgFl == null) {
        break missingId;
      }

      id = R.id.short_video_item_img;
      // The generic lookup's type is checked at this assignment, so a view with this ID of another
      // class throws ClassCastException here.
      RoundImageView shortVideoItemImg = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoItemImg == null) {
        break missingId;
      }

      id = R.id.short_video_item_tv;
      TextView shortVideoItemTv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoItemTv == null) {
        break missingId;
      }

      // The root is cast unchecked after all lookups succeed; a non-RelativeLayout root throws
      // ClassCastException at this point.
      return new LiveShortVideoItemScreenLayoutBinding((RelativeLayout) rootView,
          shortVideoDescBgFl, shortVideoItemImg, shortVideoItemTv);
    }
    // Reached only when a lookup returned null, with id still holding that lookup's ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
