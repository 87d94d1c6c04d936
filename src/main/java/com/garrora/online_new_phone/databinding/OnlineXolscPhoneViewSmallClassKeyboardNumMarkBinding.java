/*
 * Holds typed references to every view of the number-and-mark keyboard layout, so callers do not
 * repeat ID lookups. A caller gets an instance from one of the two inflate methods, which both end
 * in bind, or by passing an already inflated root to bind directly. bind resolves each required
 * child by ID in a fixed order. It either returns a fully populated instance or throws an
 * exception naming the first ID it could not find. All fields are final and set once in the
 * private constructor, so an instance always reflects the single view tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.keyboard.view.FillInEditText;

public final class OnlineXolscPhoneViewSmallClassKeyboardNumMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clInputText;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final FillInEditText etInputDenominator;

  @NonNull
  public final FillInEditText etInputNumerator;

  @NonNull
  public final FillInEditText etInputText;

  @NonNull
  public final ImageView imScoreLine;

  @NonNull
  public final LinearLayout llInputFraction;

  @NonNull
  public final LinearLayout llInputKeyBoard;

  @NonNull
  public final LinearLayout llNoInput;

  /**
   * Not looked up by ID: bind assigns the root itself here, so numberParent and getRoot() refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout numberParent;

  @NonNull
  public final RecyclerView rvKeyboardNumMark;

  @NonNull
  public final TextView tvItemKeyboardMarkClear;

  @NonNull
  public final TextView tvItemKeyboardMarkDel;

  @NonNull
  public final TextView tvKeyboardNumSubmitMark;

  @NonNull
  public final View viewMargin;

  @NonNull
  public final View viewMarginDelClear;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private OnlineXolscPhoneViewSmallClassKeyboardNumMarkBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack,
      @NonNull ConstraintLayout clInputText,
      @NonNull ConstraintLayout clParent,
      @NonNull FillInEditText etInputDenominator,
      @NonNull FillInEditText etInputNumerator,
      @NonNull FillInEditText etInputText,
      @NonNull ImageView imScoreLine,
      @NonNull LinearLayout llInputFraction,
      @NonNull LinearLayout llInputKeyBoard,
      @NonNull LinearLayout llNoInput,
      @NonNull ConstraintLayout numberParent,
      @NonNull RecyclerView rvKeyboardNumMark,
      @NonNull TextView tvItemKeyboardMarkClear,
      @NonNull TextView tvItemKeyboardMarkDel,
      @NonNull TextView tvKeyboardNumSubmitMark,
      @NonNull View viewMargin,
      @NonNull View viewMarginDelClear) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clInputText = clInputText;
    this.clParent = clParent;
    this.etInputDenominator = etInputDenominator;
    this.etInputNumerator = etInputNumerator;
    this.etInputText = etInputText;
    this.imScoreLine = imScoreLine;
    this.llInputFraction = llInputFraction;
    this.llInputKeyBoard = llInputKeyBoard;
    this.llNoInput = llNoInput;
    this.numberParent = numberParent;
    this.rvKeyboardNumMark = rvKeyboardNumMark;
    this.tvItemKeyboardMarkClear = tvItemKeyboardMarkClear;
    this.tvItemKeyboardMarkDel = tvItemKeyboardMarkDel;
    this.tvKeyboardNumSubmitMark = tvKeyboardNumSubmitMark;
    this.viewMargin = viewMargin;
    this.viewMarginDelClear = viewMarginDelClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSmallClassKeyboardNumMarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; callers that need those
    // params should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSmallClassKeyboardNumMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false lets parent supply layout params for the root without attaching it yet;
    // attachment happens below, and only when requested.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_small_class_keyboard_num_mark, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs even after attaching, so a layout missing a required ID still throws, but only
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSmallClassKeyboardNumMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A break out of this block therefore leaves
    // id holding exactly the first missing view's ID, and no later lookups run.
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = rootView.findViewById(id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_input_text;
      ConstraintLayout clInputText = rootView.findViewById(id);
      if (clInputText == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = rootView.findViewById(id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.et_input_denominator;
      FillInEditText etInputDenominator = rootView.findViewById(id);
      if (etInputDenominator == null) {
        break missingId;
      }

      id = R.id.et_input_numerator;
      FillInEditText etInputNumerator = rootView.findViewById(id);
      if (etInputNumerator == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      FillInEditText etInputText = rootView.findViewById(id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.im_score_line;
      ImageView imScoreLine = rootView.findViewById(id);
      if (imScoreLine == null) {
        break missingId;
      }

      id = R.id.ll_input_fraction;
      LinearLayout llInputFraction = rootView.findViewById(id);
      if (llInputFraction == null) {
        break missingId;
      }

      id = R.id.ll_input_key_board;
      LinearLayout llInputKeyBoard = rootView.findViewById(id);
      if (llInputKeyBoard == null) {
        break missingId;
      }

      id = R.id.ll_no_input;
      LinearLayout llNoInput = rootView.findViewById(id);
      if (llNoInput == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException, even though the ten earlier lookups succeeded.
      ConstraintLayout numberParent = (ConstraintLayout) rootView;

      id = R.id.rv_keyboard_num_mark;
      RecyclerView rvKeyboardNumMark = rootView.findViewById(id);
      if (rvKeyboardNumMark == null) {
        break missingId;
      }

      id = R.id.tv_item_keyboard_mark_clear;
      TextView tvItemKeyboardMarkClear = rootView.findViewById(id);
      if (tvItemKeyboardMarkClear == null) {
        break missingId;
      }

      id = R.id.tv_item_keyboard_mark_del;
      TextView tvItemKeyboardMarkDel = rootView.findViewById(id);
      if (tvItemKeyboardMarkDel == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num_submit_mark;
      TextView tvKeyboardNumSubmitMark = rootView.findViewById(id);
      if (tvKeyboardNumSubmitMark == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = rootView.findViewById(id);
      if (viewMargin == null) {
        break missingId;
      }

      id = R.id.view_margin_del_clear;
      View viewMarginDelClear = rootView.findViewById(id);
      if (viewMarginDelClear == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every @NonNull field receives
      // a real view.
      return new OnlineXolscPhoneViewSmallClassKeyboardNumMarkBinding((ConstraintLayout) rootView,
          clBack, clInputText, clParent, etInputDenominator, etInputNumerator, etInputText,
          imScoreLine, llInputFraction, llInputKeyBoard, llNoInput, numberParent, rvKeyboardNumMark,
          tvItemKeyboardMarkClear, tvItemKeyboardMarkDel, tvKeyboardNumSubmitMark, viewMargin,
          viewMarginDelClear);
    }
    // For example, if only ll_no_input were absent, the first nine lookups succeed and id holds
    // R.id.ll_no_input. getResourceName then turns that ID into its package:id/ll_no_input form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
