/*
 * Binds layout online_xolsc_view_bubbles_bscreen, whose RelativeLayout root holds a
 * CircleImageView that is found by id. inflate builds the tree and bind does the lookup. The only
 * other field, layoutBarrageItemHead, is the root itself, so it and getRoot return the same
 * object.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public final class OnlineXolscViewBubblesBscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivBubbleItemHead;

  @NonNull
  public final RelativeLayout layoutBarrageItemHead;

  private OnlineXolscViewBubblesBscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivBubbleItemHead,
      @NonNull RelativeLayout layoutBarrageItemHead) {
    this.rootView = rootView;
    this.ivBubbleItemHead = ivBubbleItemHead;
    this.layoutBarrageItemHead = layoutBarrageItemHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewBubblesBscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewBubblesBscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params and the view is added by
    // addView when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_view_bubbles_bscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewBubblesBscreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_bubble_item_head;
      // A view with this id that is not a CircleImageView fails the assignment with
      // ClassCastException rather than the missing-view error.
      CircleImageView ivBubbleItemHead = rootView.findViewById(id);
      if (ivBubbleItemHead == null) {
        break missingId;
      }

      // No lookup is done for this field because the root is reused, so the layout needs only one
      // child id; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutBarrageItemHead = (RelativeLayout) rootView;

      return new OnlineXolscViewBubblesBscreenBinding((RelativeLayout) rootView,
          ivBubbleItemHead, layoutBarrageItemHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
