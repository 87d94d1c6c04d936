/*
 * Binds the QR scan screen. Its RelativeLayout root holds a QRCodeReaderView, a capture container
 * and crop view, four mask ImageViews, scan line and flash ImageViews, and a title bar with a left
 * LinearLayout, a left ImageView and two TextViews. inflate builds the tree and passes it to bind.
 * bind checks fourteen child IDs in alphabetical field order and either constructs the binding
 * with all of them or throws for the first one missing. The fields are final and set only by the
 * private constructor that bind calls.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.fileCloud.view.QRCodeReaderView;

public final class ClassgroupActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureFlash;

  /**
   * Each of the four mask fields is a separate ImageView found by its own ID; the binding does not
   * size or position them.
   */
  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskLeft;

  @NonNull
  public final ImageView captureMaskRight;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * The QR reader view is bound like any other child; the binding starts no camera or decoding.
   */
  @NonNull
  public final QRCodeReaderView qrdecoderview;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * The view with ID tv_left_text must be an ImageView, or the implicit cast of the generic lookup
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvLeftText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ClassgroupActivityQrScanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull ImageView captureFlash, @NonNull ImageView captureMaskBottom,
      @NonNull ImageView captureMaskLeft, @NonNull ImageView captureMaskRight,
      @NonNull ImageView captureMaskTop, @NonNull ImageView captureScanLine,
      @NonNull LinearLayout llLeft, @NonNull QRCodeReaderView qrdecoderview,
      @NonNull RelativeLayout rlTitleBar, @NonNull ImageView tvLeftText, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureFlash = captureFlash;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskLeft = captureMaskLeft;
    this.captureMaskRight = captureMaskRight;
    this.captureMaskTop = captureMaskTop;
    this.captureScanLine = captureScanLine;
    this.llLeft = llLeft;
    this.qrdecoderview = qrdecoderview;
    this.rlTitleBar = rlTitleBar;
    this.tvLeftText = tvLeftText;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent supplies layout params for the inflated root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated RelativeLayout, not the parent, is returned and
    // bound. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.classgroup_activity_qr_scan, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupActivityQrScanBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when the block is left early it names exactly the
    // child that was not found.
    missingId: {
      id = R.id.capture_container;
      RelativeLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_flash;
      ImageView captureFlash = ViewBindings.findChildViewById(rootView, id);
      if (captureFlash == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      ImageView captureMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskBottom == null) {
        break missingId;
      }

      id = R.id.capture_mask_left;
      ImageView captureMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskLeft == null) {
        break missingId;
      }

      id = R.id.capture_mask_right;
      ImageView captureMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskRight == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      ImageView captureMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskTop == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.qrdecoderview;
      QRCodeReaderView qrdecoderview = ViewBindings.findChildViewById(rootView, id);
      if (qrdecoderview == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      ImageView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // tv_title is checked last, so a missing title is only reported once all thirteen earlier
      // children have been found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ClassgroupActivityQrScanBinding((RelativeLayout) rootView, captureContainer,
          captureCropView, captureFlash, captureMaskBottom, captureMaskLeft, captureMaskRight,
          captureMaskTop, captureScanLine, llLeft, qrdecoderview, rlTitleBar, tvLeftText, tvTip,
          tvTitle);
    }
    // For example, if capture_flash is absent, the first two lookups succeed and id is
    // R.id.capture_flash. The remaining eleven children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
