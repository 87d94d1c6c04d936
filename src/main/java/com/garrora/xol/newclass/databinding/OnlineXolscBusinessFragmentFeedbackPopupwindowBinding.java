/*
 * Binds the feedback popup layout: a LinearLayout root, also exposed as container, plus a text
 * input, its TextInputLayout, a RecyclerView, a submit Button and an arrow ImageView. The inflate
 * methods build the layout and hand the root to bind. bind casts the root first, then looks up the
 * other five children in field order. It throws a NullPointerException with the resource name of
 * the first missing id. If all are found, the private constructor stores them, so no field is ever
 * null.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessFragmentFeedbackPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root itself rather than found by id, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText editInput;

  @NonNull
  public final TextInputLayout myEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView topArrowImg;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * container.
   */
  private OnlineXolscBusinessFragmentFeedbackPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextInputEditText editInput,
      @NonNull TextInputLayout myEditText, @NonNull RecyclerView recyclerView,
      @NonNull Button submitButton, @NonNull ImageView topArrowImg) {
    this.rootView = rootView;
    this.container = container;
    this.editInput = editInput;
    this.myEditText = myEditText;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.topArrowImg = topArrowImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackPopupwindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackPopupwindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; the view is added below, so bind
    // receives the root rather than parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_feedback_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackPopupwindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child could be reported.
      LinearLayout container = (LinearLayout) rootView;

      // Children are checked in field order; if edit_input and submit_button are both missing, the
      // break happens at edit_input and only that id is named.
      id = R.id.edit_input;
      TextInputEditText editInput = rootView.findViewById(id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.my_edit_text;
      TextInputLayout myEditText = rootView.findViewById(id);
      if (myEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.top_arrow_img;
      ImageView topArrowImg = rootView.findViewById(id);
      if (topArrowImg == null) {
        break missingId;
      }

      return new OnlineXolscBusinessFragmentFeedbackPopupwindowBinding((LinearLayout) rootView,
          container, editInput, myEditText, recyclerView, submitButton, topArrowImg);
    }
    // Reached only through a break, so id is the first lookup in the sequence that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
