/*
 * Binds the diagnosis prompt layout, a ConstraintLayout that holds one TextView. inflate creates
 * the tree and bind finds diagnosisTv by id and stores it in a final field, throwing with that
 * field's name if it is missing. Any view passed straight to bind must be a ConstraintLayout,
 * because bind casts it.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class DiagnosisImmediatelyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diagnosisTv;

  private DiagnosisImmediatelyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diagnosisTv) {
    this.rootView = rootView;
    this.diagnosisTv = diagnosisTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisImmediatelyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisImmediatelyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of the parent, so bind
    // gets the right view; attaching on request happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.diagnosis_immediately_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisImmediatelyLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The throw below is reached only by breaking out of this block, so its message names the view
    // that was not found, here diagnosisTv.
    missingId: {
      missingId = "diagnosisTv";
      TextView diagnosisTv = rootView.findViewById(R.id.diagnosisTv);
      if (diagnosisTv == null) {
        break missingId;
      }

      return new DiagnosisImmediatelyLayoutBinding((ConstraintLayout) rootView, diagnosisTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
