/*
 * Binds the second go-select guide layout, a ConstraintLayout root with one required TextView,
 * crossreport_guide_second_desc. inflate loads R.layout.crossreport_go_select_guide_second_layout
 * and bind pairs that root with the text view. The layout then comes back as one holder whose
 * fields stay fixed.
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

public final class CrossreportGoSelectGuideSecondLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView crossreportGuideSecondDesc;

  private CrossreportGoSelectGuideSecondLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView crossreportGuideSecondDesc) {
    this.rootView = rootView;
    this.crossreportGuideSecondDesc = crossreportGuideSecondDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportGoSelectGuideSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached, with no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportGoSelectGuideSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so the
    // returned view is the layout root and never the parent.
    View root = inflater.inflate(R.layout.crossreport_go_select_guide_second_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportGoSelectGuideSecondLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.crossreport_guide_second_desc;
      TextView crossreportGuideSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (crossreportGuideSecondDesc == null) {
        break missingId;
      }

      return new CrossreportGoSelectGuideSecondLayoutBinding((ConstraintLayout) rootView,
          crossreportGuideSecondDesc);
    }
    // Reached only through the break, so id holds the lookup that failed, which here can only be
    // crossreport_guide_second_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
