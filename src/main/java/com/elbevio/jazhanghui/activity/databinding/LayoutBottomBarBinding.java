/*
 * Wraps the layout_bottom_bar layout: a RelativeLayout root holding one ImageView and two
 * TextViews, exposed as final public fields. The inflate methods create the root and delegate to
 * bind. bind checks the three children in declaration order and throws on the first one it cannot
 * find, rather than returning a binding with a gap.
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

public final class LayoutBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBottomBar;

  @NonNull
  public final TextView tvBottomBar;

  @NonNull
  public final TextView tvBottomBarTips;

  private LayoutBottomBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBottomBar,
      @NonNull TextView tvBottomBar, @NonNull TextView tvBottomBarTips) {
    this.rootView = rootView;
    this.imgBottomBar = imgBottomBar;
    this.tvBottomBar = tvBottomBar;
    this.tvBottomBarTips = tvBottomBarTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller must add the root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. Asking the inflater to attach would make it return
    // parent, not the root that bind expects.
    View root = inflater.inflate(R.layout.layout_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.img_bottom_bar;
      ImageView imgBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar;
      TextView tvBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_tips;
      TextView tvBottomBarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBarTips == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must really be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new LayoutBottomBarBinding((RelativeLayout) rootView, imgBottomBar, tvBottomBar,
          tvBottomBarTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
