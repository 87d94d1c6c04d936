/*
 * Wraps the home page network error layout: an image, three text views and the LinearLayout root.
 * bind looks up the four children by id and throws with the missing id's name if one is absent.
 * The root itself is not looked up but cast, and it is stored twice, as rootView and as views.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupFragmentHomePageNetErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView netErrorImg;

  @NonNull
  public final TextView netErrorTip;

  @NonNull
  public final TextView netNotOpenOrError;

  @NonNull
  public final TextView setNetwork;

  /**
   * Same object as the root returned by getRoot. It is never searched for, because the child
   * lookup does not examine the root view.
   */
  @NonNull
  public final LinearLayout views;

  private ClassgroupFragmentHomePageNetErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView netErrorImg, @NonNull TextView netErrorTip,
      @NonNull TextView netNotOpenOrError, @NonNull TextView setNetwork,
      @NonNull LinearLayout views) {
    this.rootView = rootView;
    this.netErrorImg = netErrorImg;
    this.netErrorTip = netErrorTip;
    this.netNotOpenOrError = netNotOpenOrError;
    this.setNetwork = setNetwork;
    this.views = views;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupFragmentHomePageNetErrorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupFragmentHomePageNetErrorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params. The root is attached below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_fragment_home_page_net_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupFragmentHomePageNetErrorLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The four lookups run in declaration order. For example, if net_error_tip and set_network are
    // both absent, id holds R.id.net_error_tip when the block is left, so only that name appears
    // in the message.
    missingId: {
      id = R.id.net_error_img;
      ImageView netErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (netErrorImg == null) {
        break missingId;
      }

      id = R.id.net_error_tip;
      TextView netErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (netErrorTip == null) {
        break missingId;
      }

      id = R.id.net_not_open_or_error;
      TextView netNotOpenOrError = ViewBindings.findChildViewById(rootView, id);
      if (netNotOpenOrError == null) {
        break missingId;
      }

      id = R.id.set_network;
      TextView setNetwork = ViewBindings.findChildViewById(rootView, id);
      if (setNetwork == null) {
        break missingId;
      }

      // The views field is filled from the root by a cast, not by a lookup, since
      // findChildViewById searches only below rootView. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout views = (LinearLayout) rootView;

      return new ClassgroupFragmentHomePageNetErrorLayoutBinding((LinearLayout) rootView, netErrorImg,
          netErrorTip, netNotOpenOrError, setNetwork, views);
    }
    // Turns the int id into its resource name for the message. Only the first missing view is
    // reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
