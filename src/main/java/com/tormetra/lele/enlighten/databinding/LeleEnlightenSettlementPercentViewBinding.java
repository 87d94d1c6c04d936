/*
 * Binds the lele_enlighten_settlement_percent_view layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up the two required children by id
 * and wraps them, with the ConstraintLayout root, in a holder whose references never change.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

public final class LeleEnlightenSettlementPercentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bar1;

  @NonNull
  public final Guideline baseLine;

  private LeleEnlightenSettlementPercentViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bar1,
      @NonNull Guideline baseLine) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.baseLine = baseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenSettlementPercentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSettlementPercentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, with attach false, lets a non-null parent supply the root's layout
    // params. Attaching is done by hand below, so calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lele_enlighten_settlement_percent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSettlementPercentViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing id, which
    // the code after the block reports.
    missingId: {
      id = R.id.bar1;
      View bar1 = rootView.findViewById(id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.baseLine;
      // The cast is not checked when compiling: if the view with this id is not a Guideline, bind
      // throws ClassCastException rather than the missing-view error.
      Guideline baseLine = (Guideline) rootView.findViewById(id);
      if (baseLine == null) {
        break missingId;
      }

      return new LeleEnlightenSettlementPercentViewBinding((ConstraintLayout) rootView, bar1,
          baseLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
