/*
 * Holds the single guide_filter_handle ImageView of crossreport_success_guide_layout together with
 * its root. The inflate overloads inflate the layout, optionally attach it to the parent, and hand
 * the root to bind. bind either returns a holder whose fields are all non-null or throws, naming
 * the missing id.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportSuccessGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideFilterHandle;

  private CrossreportSuccessGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideFilterHandle) {
    this.rootView = rootView;
    this.guideFilterHandle = guideFilterHandle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportSuccessGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportSuccessGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater on purpose. Parent is used only to build
    // layout params, and attaching happens through addView below, so passing true here as well
    // would not be the same.
    View root = inflater.inflate(R.layout.crossreport_success_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportSuccessGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_filter_handle;
      // The lookup runs under rootView, so an ImageView whose id is guide_filter_handle must sit
      // inside the layout, not be the root itself.
      ImageView guideFilterHandle = ViewBindings.findChildViewById(rootView, id);
      if (guideFilterHandle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the bound view is not a
      // ConstraintLayout, even though the handle was found.
      return new CrossreportSuccessGuideLayoutBinding((ConstraintLayout) rootView,
          guideFilterHandle);
    }
    // getResourceName turns the integer id back into its package:type/entry name, so the message
    // names the view that was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
