/*
 * Looks up four views in the fragment's layout and assigns them to its fields through ButterKnife,
 * then nulls those fields on unbind.
 */
package com.elbevio.jazhanghui.activity.utils.imgscanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ScannerFragment_ViewBinding implements Unbinder {
  private ScannerFragment target;

  /**
   * Each lookup is required: findRequiredViewAsType throws if an id is missing from source or the
   * view has another type.
   */
  public ScannerFragment_ViewBinding(ScannerFragment target, View source) {
    this.target = target;

    target.mIvScanner = Utils.findRequiredViewAsType(source, R.id.img_scanner, "field 'mIvScanner'", ZoomImageView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.probar, "field 'bar'", ProgressBar.class);
    // This id comes from a different module's R class, not this package's.
    target.mIvClose = Utils.findRequiredViewAsType(source, com.garrora.xol.base.nim.R.id.close, "field 'mIvClose'", ImageView.class);
    target.mIvDownImage = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'mIvDownImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScannerFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScanner = null;
    target.bar = null;
    target.mIvClose = null;
    target.mIvDownImage = null;
  }
}
