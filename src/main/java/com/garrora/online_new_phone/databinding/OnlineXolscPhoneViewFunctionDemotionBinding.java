/*
 * Wraps a layout whose root is a ConstraintLayout and holds three of its child views, found by id.
 * Either inflate overload creates the layout and passes its root to bind, which looks up each
 * child and throws a NullPointerException naming the first id it cannot find.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewFunctionDemotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCaret;

  @NonNull
  public final LinearLayout llLineSet;

  @NonNull
  public final TextView txtKnow;

  private OnlineXolscPhoneViewFunctionDemotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCaret, @NonNull LinearLayout llLineSet, @NonNull TextView txtKnow) {
    this.rootView = rootView;
    this.ivCaret = ivCaret;
    this.llLineSet = llLineSet;
    this.txtKnow = txtKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewFunctionDemotionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewFunctionDemotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from the parent without adding it; the add happens below only when requested. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_function_demotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewFunctionDemotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_caret;
      ImageView ivCaret = rootView.findViewById(id);
      if (ivCaret == null) {
        break missingId;
      }

      id = R.id.ll_line_set;
      LinearLayout llLineSet = rootView.findViewById(id);
      if (llLineSet == null) {
        break missingId;
      }

      id = R.id.txt_know;
      TextView txtKnow = rootView.findViewById(id);
      if (txtKnow == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root that is not a ConstraintLayout fails with
      // a ClassCastException only once every child id has been found.
      return new OnlineXolscPhoneViewFunctionDemotionBinding((ConstraintLayout) rootView, ivCaret,
          llLineSet, txtKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
