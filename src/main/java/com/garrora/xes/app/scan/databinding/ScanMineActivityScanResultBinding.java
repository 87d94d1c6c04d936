/*
 * Binds the scan_mine_activity_scan_result layout. inflate builds the view tree, optionally adds
 * it to a parent, and passes it to bind. bind finds the two buttons, the tips image and the tips
 * text by id, then wraps them with the root. If any of them is missing, it throws naming the first
 * missing id.
 */
package com.garrora.xes.app.scan.databinding;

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

import com.garrora.xes.app.scan.R;

/**
 * Typed handle to scan_mine_activity_scan_result: the result picture and text, the close and go buttons.
 */
public final class ScanMineActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnScanGo;

  @NonNull
  public final TextView btnScanResultClose;

  @NonNull
  public final ImageView ivScanTips;

  @NonNull
  public final TextView tvScanTips;

  private ScanMineActivityScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnScanGo, @NonNull TextView btnScanResultClose,
      @NonNull ImageView ivScanTips, @NonNull TextView tvScanTips) {
    this.rootView = rootView;
    this.btnScanGo = btnScanGo;
    this.btnScanResultClose = btnScanResultClose;
    this.ivScanTips = ivScanTips;
    this.tvScanTips = tvScanTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanMineActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanMineActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. Adding it to the parent
    // is done by hand, so a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.scan_mine_activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanMineActivityScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, each storing its id first. A break therefore reports the
    // earliest missing view, even when later ones are missing too.
    missingId: {
      id = R.id.btn_scan_go;
      TextView btnScanGo = ViewBindings.findChildViewById(rootView, id);
      if (btnScanGo == null) {
        break missingId;
      }

      id = R.id.btn_scan_result_close;
      TextView btnScanResultClose = ViewBindings.findChildViewById(rootView, id);
      if (btnScanResultClose == null) {
        break missingId;
      }

      id = R.id.iv_scan_tips;
      ImageView ivScanTips = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTips == null) {
        break missingId;
      }

      id = R.id.tv_scan_tips;
      TextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that as the layout's root type; otherwise a
      // ClassCastException is thrown.
      return new ScanMineActivityScanResultBinding((LinearLayout) rootView, btnScanGo,
          btnScanResultClose, ivScanTips, tvScanTips);
    }
    // The missing id is reported as its full resource name, for example package:id/tv_scan_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
