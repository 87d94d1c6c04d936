/*
 * Wraps the fragment_simple_video layout so callers reach its root RelativeLayout and four child
 * views through typed final fields rather than repeated id lookups. Both inflate overloads build
 * the view tree and then hand it to bind. bind can also be called directly on a tree the caller
 * already holds. The constructor is private and is only reached from bind after every lookup
 * succeeds, so each instance has all five references set.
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

import com.garrora.xes.app.player.view.DefinitionIjkVideoView;
import com.elbevio.jazhanghui.activity.R;

public final class FragmentSimpleVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DefinitionIjkVideoView imgBanner;

  @NonNull
  public final ImageView pkgDetailVideoIm;

  @NonNull
  public final RelativeLayout pkgDetailVideoRl;

  @NonNull
  public final TextView pkgDetailVideoTv;

  private FragmentSimpleVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull DefinitionIjkVideoView imgBanner, @NonNull ImageView pkgDetailVideoIm,
      @NonNull RelativeLayout pkgDetailVideoRl, @NonNull TextView pkgDetailVideoTv) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.pkgDetailVideoIm = pkgDetailVideoIm;
    this.pkgDetailVideoRl = pkgDetailVideoRl;
    this.pkgDetailVideoTv = pkgDetailVideoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSimpleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. Because addView is called on parent, it must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_simple_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_banner;
      DefinitionIjkVideoView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.pkg_detail_video_im;
      ImageView pkgDetailVideoIm = ViewBindings.findChildViewById(rootView, id);
      if (pkgDetailVideoIm == null) {
        break missingId;
      }

      id = R.id.pkg_detail_video_rl;
      RelativeLayout pkgDetailVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (pkgDetailVideoRl == null) {
        break missingId;
      }

      id = R.id.pkg_detail_video_tv;
      TextView pkgDetailVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (pkgDetailVideoTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentSimpleVideoBinding((RelativeLayout) rootView, imgBanner, pkgDetailVideoIm,
          pkgDetailVideoRl, pkgDetailVideoTv);
    }
    // Example: if img_banner is found but pkg_detail_video_im is not, id still holds
    // R.id.pkg_detail_video_im at the break, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
