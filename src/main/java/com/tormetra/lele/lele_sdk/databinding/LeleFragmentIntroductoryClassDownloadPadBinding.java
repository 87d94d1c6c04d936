/*
 * Binds the pad download layout: a constraint root holding a download loading view, a horizontal
 * seek bar for progress and three Space views for bottom, left and right. The IDs, field types and
 * lookup order match the phone download binding in this package; only the layout resource differs.
 * Both inflate overloads inflate the layout detached, optionally add it to the parent, and call
 * bind. bind resolves every child once and throws, naming the first absent ID, if any is missing.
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

public final class LeleFragmentIntroductoryClassDownloadPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, cast, not a separate nested layout, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout classRootView;

  @NonNull
  public final DownloadLoadingView downloadLoadingView;

  @NonNull
  public final HorizontalSeekBar downloadProgressView;

  /**
   * The three Space views are required like any other child. A layout variant lacking one fails in
   * bind, not when the field is used.
   */
  @NonNull
  public final Space holderBottom;

  @NonNull
  public final Space holderLeft;

  @NonNull
  public final Space holderRight;

  private LeleFragmentIntroductoryClassDownloadPadBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleFragmentIntroductoryClassDownloadPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleFragmentIntroductoryClassDownloadPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, which bind needs. The parent,
    // if given, only resolves layout params. A true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.lele_fragment_introductory_class_download_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleFragmentIntroductoryClassDownloadPadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child exists.
      ConstraintLayout classRootView = (ConstraintLayout) rootView;

      // From here on, each step writes its ID before searching, so the error names the exact view
      // that was not found.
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

      // Reaching this line means all five lookups returned non-null, so every @NonNull field is
      // filled.
      return new LeleFragmentIntroductoryClassDownloadPadBinding((ConstraintLayout) rootView,
          classRootView, downloadLoadingView, downloadProgressView, holderBottom, holderLeft,
          holderRight);
    }
    // Only one ID is reported even when several views are missing. With holder_left and
    // holder_right both gone, the message names holder_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
