/*
 * Binds the error-view layout to typed fields. Both inflate overloads build the view tree and pass
 * its root to bind, which finds the four required children. The private constructor runs only
 * after all four are found, so every field of a binding is non-null.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * A view binding for {@code R.layout.xesplayer_home_error_view}.
 */
public final class XesplayerHomeErrorViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind casts the root to FrameLayout, so a
   * layout with another root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final ImageView goBackIv;

  @NonNull
  public final TextView topTv;

  private XesplayerHomeErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView bottomTv,
      @NonNull ImageView centerIv, @NonNull ImageView goBackIv, @NonNull TextView topTv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.centerIv = centerIv;
    this.goBackIv = goBackIv;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesplayerHomeErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesplayerHomeErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params and returns the layout's
    // own root; with true it would return parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.xesplayer_home_error_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order bottomTv, centerIv, goBackIv, topTv, and the first missing
   * one stops the bind; a layout lacking both centerIv and topTv reports only centerIv.
   */
  @NonNull
  public static XesplayerHomeErrorViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.centerIv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.goBackIv;
      ImageView goBackIv = ViewBindings.findChildViewById(rootView, id);
      if (goBackIv == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      return new XesplayerHomeErrorViewBinding((FrameLayout) rootView, bottomTv, centerIv,
          goBackIv, topTv);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
