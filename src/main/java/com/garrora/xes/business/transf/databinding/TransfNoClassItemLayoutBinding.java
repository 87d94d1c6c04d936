/*
 * Binds one no-class list item: a ConstraintLayout root with a single required content TextView,
 * built either by an inflate overload or by bind on an existing view.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.transf.R;

public final class TransfNoClassItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoClassContent;

  private TransfNoClassItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNoClassContent) {
    this.rootView = rootView;
    this.tvNoClassContent = tvNoClassContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfNoClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfNoClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.transf_no_class_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfNoClassItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNoClassContent;
      TextView tvNoClassContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClassContent == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing tvNoClassContent is reported
      // ahead of a ClassCastException.
      return new TransfNoClassItemLayoutBinding((ConstraintLayout) rootView, tvNoClassContent);
    }
    // tvNoClassContent is the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
