/*
 * Binds the fragment_scanner layout: a RelativeLayout root with four required children, two
 * ImageViews, a ZoomImageView and a ProgressBar. Both inflate overloads pass the inflated root to
 * bind. bind fetches close, img_scanner, iv_download and probar in that order and builds the
 * holder only if none is missing. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.imgscanner.ZoomImageView;

public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The lookup result is assigned to ZoomImageView, so a plain ImageView under img_scanner makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final ZoomImageView imgScanner;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar probar;

  /**
   * Private; bind is the only caller and has already rejected null children.
   */
  private FragmentScannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ZoomImageView imgScanner, @NonNull ImageView ivDownload,
      @NonNull ProgressBar probar) {
    this.rootView = rootView;
    this.close = close;
    this.imgScanner = imgScanner;
    this.ivDownload = ivDownload;
    this.probar = probar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; attaching,
    // when requested, is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // If close exists but img_scanner is missing, id is R.id.img_scanner when the block breaks,
      // so the message names img_scanner.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img_scanner;
      ZoomImageView imgScanner = ViewBindings.findChildViewById(rootView, id);
      if (imgScanner == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.probar;
      ProgressBar probar = ViewBindings.findChildViewById(rootView, id);
      if (probar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, so a root of another type is detected only after
      // all four children are found.
      return new FragmentScannerBinding((RelativeLayout) rootView, close, imgScanner, ivDownload,
          probar);
    }
    // Turns the failed lookup's id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
