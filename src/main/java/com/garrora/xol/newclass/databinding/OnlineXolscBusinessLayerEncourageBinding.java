/*
 * Binds a ConstraintLayout root with a single TextView, tttt. inflate builds the view tree and
 * hands it to bind. bind checks the one child and either throws with its resource name or returns
 * the holder.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessLayerEncourageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tttt;

  private OnlineXolscBusinessLayerEncourageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tttt) {
    this.rootView = rootView;
    this.tttt = tttt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessLayerEncourageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayerEncourageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true, addView below attaches
    // it, and parent must not be null.
    View root = inflater.inflate(R.layout.online_xolsc_business_layer_encourage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessLayerEncourageBinding bind(@NonNull View rootView) {
    // There is only one lookup, so id needs no labeled block to remember which view was missing.
    int id = R.id.tttt;
    TextView tttt = (TextView) rootView.findViewById(id);
    if (tttt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast requires the inflated root to be a ConstraintLayout, or it throws
    // ClassCastException.
    return new OnlineXolscBusinessLayerEncourageBinding((ConstraintLayout) rootView, tttt);
  }
}
