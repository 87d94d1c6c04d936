/*
 * Binds the first go-select guide layout, whose ConstraintLayout root must hold one TextView,
 * crossreport_guide_first_desc. inflate loads the layout and bind wraps the root and that text
 * view in one holder. Callers reach the description text through crossreportGuideFirstDesc and the
 * whole view through getRoot.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportGoSelectGuideFirstLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView crossreportGuideFirstDesc;

  private CrossreportGoSelectGuideFirstLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView crossreportGuideFirstDesc) {
    this.rootView = rootView;
    this.crossreportGuideFirstDesc = crossreportGuideFirstDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportGoSelectGuideFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportGoSelectGuideFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.crossreport_go_select_guide_first_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportGoSelectGuideFirstLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.crossreport_guide_first_desc;
      // The search covers the root's children, not the root itself, so the text view has to sit
      // inside the ConstraintLayout.
      TextView crossreportGuideFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (crossreportGuideFirstDesc == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, rather than the
      // NullPointerException used for a missing view.
      return new CrossreportGoSelectGuideFirstLayoutBinding((ConstraintLayout) rootView,
          crossreportGuideFirstDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
