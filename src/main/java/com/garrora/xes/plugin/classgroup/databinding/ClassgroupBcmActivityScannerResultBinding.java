/*
 * Binds the classgroup_bcm_activity_scanner_result layout: a LinearLayout root holding a copy
 * button, an ImCommonTitleView title bar and a result text view. Both inflate overloads create the
 * root and finish in bind. bind looks up the three children in order and either returns a binding
 * holding all of them or throws, naming the first ID not found.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupBcmActivityScannerResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCopy;

  public final ImCommonTitleView imCommontileview;

  public final TextView tvResult;

  private ClassgroupBcmActivityScannerResultBinding(LinearLayout rootView, Button btnCopy,
      ImCommonTitleView imCommontileview, TextView tvResult) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.imCommontileview = imCommontileview;
    this.tvResult = tvResult;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ClassgroupBcmActivityScannerResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClassgroupBcmActivityScannerResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_bcm_activity_scanner_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassgroupBcmActivityScannerResultBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.im_commontileview;
      // Typed as ImCommonTitleView, so the view with this ID must be that class or a subclass;
      // otherwise the assignment from the generic lookup throws ClassCastException.
      ImCommonTitleView imCommontileview = ViewBindings.findChildViewById(rootView, id);
      if (imCommontileview == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a missing child is reported
      // even if the root's type is also wrong.
      return new ClassgroupBcmActivityScannerResultBinding((LinearLayout) rootView, btnCopy,
          imCommontileview, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
