/*
 * Wraps the fill-in answer edit layout: a ConstraintLayout root with four required children found
 * by ID. The children are a ConstraintLayout, an EditText, a LinearLayout and a TextView. bind
 * searches for them in order and breaks at the first missing one, then throws naming its resource.
 * The binding is constructed only after every lookup has succeeded.
 */
package com.garrora.online_new_phone.databinding;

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

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallClassViewEditLayoutFillInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root-alias fields in similar bindings, this is looked up by ID cl_parent. Since
   * findViewById also checks the view it is called on, this is the root itself if the root carries
   * that ID.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Found by ID et_input_text, checked second.
   */
  @NonNull
  public final EditText etInputText;

  /**
   * Found by ID ll_no_input, checked third.
   */
  @NonNull
  public final LinearLayout llNoInput;

  /**
   * Found by ID tv_right_answer, checked last.
   */
  @NonNull
  public final TextView tvRightAnswer;

  private OnlineXolscPhoneSmallClassViewEditLayoutFillInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull EditText etInputText,
      @NonNull LinearLayout llNoInput, @NonNull TextView tvRightAnswer) {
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
  public static OnlineXolscPhoneSmallClassViewEditLayoutFillInBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassViewEditLayoutFillInBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_view_edit_layout_fill_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassViewEditLayoutFillInBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // Each lookup sets id first, so a break carries the failing ID out. For example, if
    // et_input_text is absent, id equals R.id.et_input_text, and ll_no_input and tv_right_answer
    // are never searched.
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

      // Reached only when all four lookups succeeded. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new OnlineXolscPhoneSmallClassViewEditLayoutFillInBinding(
          (ConstraintLayout) rootView, clParent, etInputText, llNoInput, tvRightAnswer);
    }
    // Converts the failed integer ID into its resource name so that the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
