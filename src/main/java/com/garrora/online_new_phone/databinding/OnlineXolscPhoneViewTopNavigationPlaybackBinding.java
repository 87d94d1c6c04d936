/*
 * Wraps the views of the online_xolsc_phone_view_top_navigation_playback layout so callers reach
 * each child through a typed final field instead of repeated lookups. Either inflate overload
 * builds a view tree and passes it to bind. bind finds every required child by id in a fixed order
 * and hands them all to the private constructor. An existing tree can also be passed straight to
 * bind. The object holds only these references, and none is reassigned after construction.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewTopNavigationPlaybackBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind fills it by casting the view it was given, so it is
   * the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout customNavigation;

  @NonNull
  public final ImageView feedback;

  @NonNull
  public final ImageView ivAirdropPlayback;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView skipIntercept;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvCatalogHint;

  @NonNull
  public final TextView tvLiveTitle;

  /**
   * Private, so a binding can only come from bind or inflate, which have already checked that
   * every argument is non-null.
   */
  private OnlineXolscPhoneViewTopNavigationPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout customNavigation, @NonNull ImageView feedback,
      @NonNull ImageView ivAirdropPlayback, @NonNull ImageView ivAlert, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivTitle, @NonNull TextView skipIntercept,
      @NonNull TextView tvCatalog, @NonNull TextView tvCatalogHint, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.customNavigation = customNavigation;
    this.feedback = feedback;
    this.ivAirdropPlayback = ivAirdropPlayback;
    this.ivAlert = ivAlert;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivTitle = ivTitle;
    this.skipIntercept = skipIntercept;
    this.tvCatalog = tvCatalog;
    this.tvCatalogHint = tvCatalogHint;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewTopNavigationPlaybackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout parameters,
    // so the caller must set them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewTopNavigationPlaybackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters for the root. The addView below does the attaching, which keeps the returned view
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_top_navigation_playback, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewTopNavigationPlaybackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that was not
    // found. For example, if iv_alert is absent, the three lookups before it succeed and the error
    // names iv_alert.
    missingId: {
      id = R.id.custom_navigation;
      FrameLayout customNavigation = rootView.findViewById(id);
      if (customNavigation == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.iv_airdrop_playback;
      ImageView ivAirdropPlayback = rootView.findViewById(id);
      if (ivAirdropPlayback == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = rootView.findViewById(id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.skip_intercept;
      TextView skipIntercept = rootView.findViewById(id);
      if (skipIntercept == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_catalog_hint;
      TextView tvCatalogHint = rootView.findViewById(id);
      if (tvCatalogHint == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new OnlineXolscPhoneViewTopNavigationPlaybackBinding((ConstraintLayout) rootView,
          customNavigation, feedback, ivAirdropPlayback, ivAlert, ivBack, ivMore, ivTitle,
          skipIntercept, tvCatalog, tvCatalogHint, tvLiveTitle);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message is
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
