/*
 * Inflates the live_small_layout resource and holds typed references to its ConstraintLayout root
 * and four child views: a GifView, two ImageViews and a TextView. inflate builds the view tree and
 * hands it to bind, and bind can also wrap a tree that was inflated elsewhere. bind only
 * constructs an instance after every child lookup succeeds, so each public field of an instance is
 * non-null.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.widget.gif.GifView;

public final class LiveSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifView anim;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance can come only from bind, after all four views have been found.
   */
  private LiveSmallLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull GifView anim,
      @NonNull ImageView bgImg, @NonNull ImageView close, @NonNull TextView title) {
    this.rootView = rootView;
    this.anim = anim;
    this.bgImg = bgImg;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can take layout params from it
    // while the view stays detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.live_small_layout, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSmallLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Views are searched in a fixed order, anim first and title last, and the first null leaves
    // the block; views after the missing one are never searched.
    missingId: {
      id = R.id.anim;
      GifView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a ConstraintLayout.
      return new LiveSmallLayoutBinding((ConstraintLayout) rootView, anim, bgImg, close, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
