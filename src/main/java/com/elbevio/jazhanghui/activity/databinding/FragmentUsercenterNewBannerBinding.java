/*
 * Binds the fragment_usercenter_new_banner layout, exposing two text views, an image view and the
 * root RelativeLayout as typed final fields. Both inflate overloads build the tree and then
 * delegate to bind. bind looks up the three child ids in turn and throws a NullPointerException
 * naming the first one that is absent. The root must be a RelativeLayout, because bind casts it
 * both for rootView and for the banner field.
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

public final class FragmentUsercenterNewBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userCenterBannerDesc;

  @NonNull
  public final ImageView userCenterBannerGif;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout userCenterBannerRl;

  @NonNull
  public final TextView userCenterBannerTitle;

  private FragmentUsercenterNewBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userCenterBannerDesc, @NonNull ImageView userCenterBannerGif,
      @NonNull RelativeLayout userCenterBannerRl, @NonNull TextView userCenterBannerTitle) {
    this.rootView = rootView;
    this.userCenterBannerDesc = userCenterBannerDesc;
    this.userCenterBannerGif = userCenterBannerGif;
    this.userCenterBannerRl = userCenterBannerRl;
    this.userCenterBannerTitle = userCenterBannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsercenterNewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsercenterNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the parent only supplies layout params here; parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_usercenter_new_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsercenterNewBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.user_center_banner_desc;
      TextView userCenterBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (userCenterBannerDesc == null) {
        break missingId;
      }

      id = R.id.user_center_banner_gif;
      ImageView userCenterBannerGif = ViewBindings.findChildViewById(rootView, id);
      if (userCenterBannerGif == null) {
        break missingId;
      }

      // The banner layout is the root view itself.
      RelativeLayout userCenterBannerRl = (RelativeLayout) rootView;

      // The banner layout needs no lookup, so id moves straight from the gif to the title. If only
      // the title is missing, the message names user_center_banner_title.
      id = R.id.user_center_banner_title;
      TextView userCenterBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCenterBannerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new FragmentUsercenterNewBannerBinding((RelativeLayout) rootView,
          userCenterBannerDesc, userCenterBannerGif, userCenterBannerRl, userCenterBannerTitle);
    }
    // Example: if user_center_banner_desc is absent, the first check breaks with id still set to
    // that entry, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
