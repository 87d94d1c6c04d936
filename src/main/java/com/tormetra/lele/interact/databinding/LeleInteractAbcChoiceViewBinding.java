/*
 * Binds the single RecyclerView rv_choice of the lele_interact_abc_choice_view layout to a final
 * field next to the ConstraintLayout root.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractAbcChoiceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChoice;

  private LeleInteractAbcChoiceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChoice) {
    this.rootView = rootView;
    this.rvChoice = rvChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractAbcChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractAbcChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; the add is done separately so that
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.lele_interact_abc_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractAbcChoiceViewBinding bind(@NonNull View rootView) {
    // With only one view to check, there is no labeled block: a missing rv_choice throws at once,
    // and its resource name goes in the message.
    int id = R.id.rv_choice;
    RecyclerView rvChoice = rootView.findViewById(id);
    if (rvChoice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
    return new LeleInteractAbcChoiceViewBinding((ConstraintLayout) rootView, rvChoice);
  }
}
