/*
 * Binds a list item whose entire layout is a single PreselectionClassCardView, so there are no
 * children to look up. inflate creates the card and passes it to bind, which casts the root and
 * stores it twice, as rootView and as crccClass.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.crossreport.R;
import com.garrora.xes.business.crossreport.weight.PreselectionClassCardView;

public final class CrossreportPreselectionListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final PreselectionClassCardView rootView;

  @NonNull
  public final PreselectionClassCardView crccClass;

  private CrossreportPreselectionListItemLayoutBinding(
      @NonNull PreselectionClassCardView rootView,
      @NonNull PreselectionClassCardView crccClass) {
    this.rootView = rootView;
    this.crccClass = crccClass;
  }

  @Override
  @NonNull
  public PreselectionClassCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportPreselectionListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportPreselectionListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. When attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.crossreport_preselection_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportPreselectionListItemLayoutBinding bind(@NonNull View rootView) {
    // The check is explicit despite @NonNull, so a null root fails here with the message
    // "rootView" instead of producing a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    PreselectionClassCardView crccClass = (PreselectionClassCardView) rootView;

    return new CrossreportPreselectionListItemLayoutBinding((PreselectionClassCardView) rootView,
        crccClass);
  }
}
