/*
 * Binds the online_xolsc_business_small_class_view_edit_layout_fill_in layout: a nested
 * ConstraintLayout, an EditText, a LinearLayout and a TextView beneath a ConstraintLayout root.
 * bind resolves these four children in order. It either returns an instance with all fields set or
 * throws naming the first absent ID.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessSmallClassViewEditLayoutFillInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clParent is found by ID, so it is a view distinct from rootView unless the layout gives the
   * root itself the ID cl_parent, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText etInputText;

  @NonNull
  public final LinearLayout llNoInput;

  @NonNull
  public final TextView tvRightAnswer;

  private OnlineXolscBusinessSmallClassViewEditLayoutFillInBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull EditText etInputText, @NonNull LinearLayout llNoInput,
      @NonNull TextView tvRightAnswer) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.etInputText = etInputText;
    this.llNoInput = llNoInput;
    this.tvRightAnswer = tvRightAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassViewEditLayoutFillInBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root, so callers that need it in a container must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassViewEditLayoutFillInBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which bind needs. Attaching afterwards
    // through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_small_class_view_edit_layout_fill_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassViewEditLayoutFillInBinding bind(
      @NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If cl_parent is absent, none of the other three lookups run and the message names cl_parent,
    // even when they are absent too.
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = rootView.findViewById(id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      EditText etInputText = rootView.findViewById(id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.ll_no_input;
      LinearLayout llNoInput = rootView.findViewById(id);
      if (llNoInput == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = rootView.findViewById(id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new OnlineXolscBusinessSmallClassViewEditLayoutFillInBinding(
          (ConstraintLayout) rootView, clParent, etInputText, llNoInput, tvRightAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
