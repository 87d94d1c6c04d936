/*
 * Binds the fill-in edit layout: a ConstraintLayout root with a nested ConstraintLayout under
 * cl_parent, an EditText under et_input_text, a LinearLayout under ll_no_input and a TextView
 * under tv_right_answer. inflate builds the tree and hands it to bind. bind resolves the four
 * children in that order and either returns a holder with all of them set or throws naming the
 * first one absent.
 */
package com.garrora.xol.newclass.interact.databinding;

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

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscBusinessViewEditLayoutFillInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found by id rather than cast from the root, so it is a separate lookup that can be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText etInputText;

  @NonNull
  public final LinearLayout llNoInput;

  @NonNull
  public final TextView tvRightAnswer;

  private OnlineXolscBusinessViewEditLayoutFillInBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscBusinessViewEditLayoutFillInBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The form with no parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewEditLayoutFillInBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only shapes layout params. When attachToParent is
    // true, addView attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_edit_layout_fill_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewEditLayoutFillInBinding bind(@NonNull View rootView) {
    // id is kept outside the block so the break carries the failing id to the error path.
    int id;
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

      // The root is cast only after all four lookups pass, so missing children are reported ahead
      // of a ClassCastException for a wrong root type.
      return new OnlineXolscBusinessViewEditLayoutFillInBinding((ConstraintLayout) rootView,
          clParent, etInputText, llNoInput, tvRightAnswer);
    }
    // Example: with cl_parent and et_input_text present but ll_no_input absent, the third check
    // breaks, tv_right_answer is never looked up, and the message ends in id/ll_no_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
