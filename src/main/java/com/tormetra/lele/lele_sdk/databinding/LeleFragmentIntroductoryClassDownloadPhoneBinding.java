/*
 * Binds the phone download layout to typed fields: the constraint root, a download loading view, a
 * horizontal seek bar for progress, and bottom, left and right Space views. It shares IDs, field
 * types and lookup order with the pad download binding here, differing only in the layout resource
 * it inflates. inflate always builds the view detached, adds it to the parent when the flag is
 * true, then calls bind. bind fails fast with the first missing ID's resource name.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.introductory_class.views.DownloadLoadingView;

public final class LeleFragmentIntroductoryClassDownloadPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the same object as rootView. bind casts the root instead of searching for a child
   * with this ID.
   */
  @NonNull
  public final ConstraintLayout classRootView;

  @NonNull
  public final DownloadLoadingView downloadLoadingView;

  @NonNull
  public final HorizontalSeekBar downloadProgressView;

  /**
   * The Space views are looked up and checked like the other children, so the layout must declare
   * all three.
   */
  @NonNull
  public final Space holderBottom;

  @NonNull
  public final Space holderLeft;

  @NonNull
  public final Space holderRight;

  private LeleFragmentIntroductoryClassDownloadPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout classRootView,
      @NonNull DownloadLoadingView downloadLoadingView,
      @NonNull HorizontalSeekBar downloadProgressView, @NonNull Space holderBottom,
      @NonNull Space holderLeft, @NonNull Space holderRight) {
    this.rootView = rootView;
    this.classRootView = classRootView;
    this.downloadLoadingView = downloadLoadingView;
    this.downloadProgressView = downloadProgressView;
    this.holderBottom = holderBottom;
    this.holderLeft = holderLeft;
    this.holderRight = holderRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleFragmentIntroductoryClassDownloadPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleFragmentIntroductoryClassDownloadPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. The
    // parent is then added to by hand, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lele_fragment_introductory_class_download_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleFragmentIntroductoryClassDownloadPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a non-ConstraintLayout root throws ClassCastException before
      // any child is searched for.
      ConstraintLayout classRootView = (ConstraintLayout) rootView;

      // Each step sets id before searching, so a break reports the view that actually failed. The
      // order is loading view, progress bar, then the bottom, left and right holders.
      id = R.id.download_loading_view;
      DownloadLoadingView downloadLoadingView = rootView.findViewById(id);
      if (downloadLoadingView == null) {
        break missingId;
      }

      id = R.id.download_progress_view;
      HorizontalSeekBar downloadProgressView = rootView.findViewById(id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.holder_bottom;
      Space holderBottom = rootView.findViewById(id);
      if (holderBottom == null) {
        break missingId;
      }

      id = R.id.holder_left;
      Space holderLeft = rootView.findViewById(id);
      if (holderLeft == null) {
        break missingId;
      }

      id = R.id.holder_right;
      Space holderRight = rootView.findViewById(id);
      if (holderRight == null) {
        break missingId;
      }

      // All five children are non-null here, and the root cast is repeated for the private
      // constructor.
      return new LeleFragmentIntroductoryClassDownloadPhoneBinding((ConstraintLayout) rootView,
          classRootView, downloadLoadingView, downloadProgressView, holderBottom, holderLeft,
          holderRight);
    }
    // For example, if download_progress_view is absent, id still holds that ID, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
