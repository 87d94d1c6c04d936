/*
 * Wraps the root ConstraintLayout of layout online_xolsc_phone_view_su_class_keyboard_num_mark
 * together with typed, non-null references to its child views, so callers can reach the three
 * input fields, the key TextViews and their containers without doing their own lookups. Control
 * enters through either inflate overload, which inflates the layout and passes the new root to
 * bind, or through bind called directly on a view that is already inflated. bind resolves each id
 * in a fixed order and calls the private constructor only after every lookup has succeeded. The
 * resulting object holds only final fields and never changes afterwards.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.keyboard.view.FillInEditText;

/**
 * Each public field is final and set once in the constructor, so a binding always refers to the
 * views of the single root it was built from; calling inflate again builds a second set of views
 * with its own binding.
 */
public final class OnlineXolscPhoneViewSuClassKeyboardNumMarkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; numberParent refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clInputText;

  /**
   * The three FillInEditText fields are looked up like the others, so the views with these ids in
   * the layout must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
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
  public final RelativeLayout llInputKeyBoard;

  @NonNull
  public final LinearLayout llNoInput;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Not a child view: bind fills this field with the root itself, so numberParent and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout numberParent;

  @NonNull
  public final TextView tvItemKeyboardMarkClear;

  @NonNull
  public final TextView tvItemKeyboardMarkDel;

  @NonNull
  public final TextView tvKeyboardNumSubmitMark;

  /**
   * txt0 to txt9 and the lettered txt fields below are plain TextViews; this class sets no text or
   * listeners on them and only holds the references.
   */
  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtA;

  @NonNull
  public final TextView txtD;

  @NonNull
  public final TextView txtE;

  @NonNull
  public final TextView txtF;

  @NonNull
  public final TextView txtG;

  @NonNull
  public final TextView txtQ;

  @NonNull
  public final TextView txtR;

  @NonNull
  public final TextView txtS;

  @NonNull
  public final TextView txtT;

  @NonNull
  public final TextView txtW;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument; the
   * constructor itself does no checks.
   */
  private OnlineXolscPhoneViewSuClassKeyboardNumMarkBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBack,
      @NonNull ConstraintLayout clInputText, @NonNull FillInEditText etInputDenominator,
      @NonNull FillInEditText etInputNumerator, @NonNull FillInEditText etInputText,
      @NonNull ImageView imScoreLine, @NonNull LinearLayout llInputFraction,
      @NonNull RelativeLayout llInputKeyBoard, @NonNull LinearLayout llNoInput,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo,
      @NonNull ConstraintLayout numberParent, @NonNull TextView tvItemKeyboardMarkClear,
      @NonNull TextView tvItemKeyboardMarkDel, @NonNull TextView tvKeyboardNumSubmitMark,
      @NonNull TextView txt0, @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7,
      @NonNull TextView txt8, @NonNull TextView txt9, @NonNull TextView txtA,
      @NonNull TextView txtD, @NonNull TextView txtE, @NonNull TextView txtF,
      @NonNull TextView txtG, @NonNull TextView txtQ, @NonNull TextView txtR,
      @NonNull TextView txtS, @NonNull TextView txtT, @NonNull TextView txtW) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clInputText = clInputText;
    this.etInputDenominator = etInputDenominator;
    this.etInputNumerator = etInputNumerator;
    this.etInputText = etInputText;
    this.imScoreLine = imScoreLine;
    this.llInputFraction = llInputFraction;
    this.llInputKeyBoard = llInputKeyBoard;
    this.llNoInput = llNoInput;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.numberParent = numberParent;
    this.tvItemKeyboardMarkClear = tvItemKeyboardMarkClear;
    this.tvItemKeyboardMarkDel = tvItemKeyboardMarkDel;
    this.tvKeyboardNumSubmitMark = tvKeyboardNumSubmitMark;
    this.txt0 = txt0;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtA = txtA;
    this.txtD = txtD;
    this.txtE = txtE;
    this.txtF = txtF;
    this.txtG = txtG;
    this.txtQ = txtQ;
    this.txtR = txtR;
    this.txtS = txtS;
    this.txtT = txtT;
    this.txtW = txtW;
  }

  /**
   * Returns the view bind received, which is the same object as numberParent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add it to a view hierarchy.
   */
  @NonNull
  public static OnlineXolscPhoneViewSuClassKeyboardNumMarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so parent only supplies layout params; the root is
   * then added by hand when attachToParent is true. A true flag with a null parent makes addView
   * throw NullPointerException, so that pair must not be passed.
   */
  @NonNull
  public static OnlineXolscPhoneViewSuClassKeyboardNumMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_su_class_keyboard_num_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root before it is returned, so a layout without one of the required ids
    // fails here rather than on first use of a field.
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, because it is cast at the numberParent step and
   * again for the constructor; any other root type throws ClassCastException instead of the
   * NullPointerException below.
   */
  @NonNull
  public static OnlineXolscPhoneViewSuClassKeyboardNumMarkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups stop at the first null. If ll_two is absent, the eleven lookups before it have
    // succeeded, id still holds R.id.ll_two when the break skips the return, and the views after
    // ll_two in the order are never searched.
    missingId: {
      id = R.id.cl_back;
      // findViewById is generic, so a view that has this id but is of another class fails with
      // ClassCastException on assignment, not with the missing-view error.
      ConstraintLayout clBack = rootView.findViewById(id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_input_text;
      ConstraintLayout clInputText = rootView.findViewById(id);
      if (clInputText == null) {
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
      RelativeLayout llInputKeyBoard = rootView.findViewById(id);
      if (llInputKeyBoard == null) {
        break missingId;
      }

      id = R.id.ll_no_input;
      LinearLayout llNoInput = rootView.findViewById(id);
      if (llNoInput == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, so this step can never break out; it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout numberParent = (ConstraintLayout) rootView;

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

      id = R.id.txt_0;
      TextView txt0 = rootView.findViewById(id);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = rootView.findViewById(id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = rootView.findViewById(id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      TextView txt6 = rootView.findViewById(id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      TextView txt7 = rootView.findViewById(id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      TextView txt8 = rootView.findViewById(id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt_9;
      TextView txt9 = rootView.findViewById(id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txt_a;
      TextView txtA = rootView.findViewById(id);
      if (txtA == null) {
        break missingId;
      }

      id = R.id.txt_d;
      TextView txtD = rootView.findViewById(id);
      if (txtD == null) {
        break missingId;
      }

      id = R.id.txt_e;
      TextView txtE = rootView.findViewById(id);
      if (txtE == null) {
        break missingId;
      }

      id = R.id.txt_f;
      TextView txtF = rootView.findViewById(id);
      if (txtF == null) {
        break missingId;
      }

      id = R.id.txt_g;
      TextView txtG = rootView.findViewById(id);
      if (txtG == null) {
        break missingId;
      }

      id = R.id.txt_q;
      TextView txtQ = rootView.findViewById(id);
      if (txtQ == null) {
        break missingId;
      }

      id = R.id.txt_r;
      TextView txtR = rootView.findViewById(id);
      if (txtR == null) {
        break missingId;
      }

      id = R.id.txt_s;
      TextView txtS = rootView.findViewById(id);
      if (txtS == null) {
        break missingId;
      }

      id = R.id.txt_t;
      TextView txtT = rootView.findViewById(id);
      if (txtT == null) {
        break missingId;
      }

      id = R.id.txt_w;
      TextView txtW = rootView.findViewById(id);
      if (txtW == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned non-null.
      return new OnlineXolscPhoneViewSuClassKeyboardNumMarkBinding((ConstraintLayout) rootView,
          clBack, clInputText, etInputDenominator, etInputNumerator, etInputText, imScoreLine,
          llInputFraction, llInputKeyBoard, llNoInput, llOne, llTwo, numberParent,
          tvItemKeyboardMarkClear, tvItemKeyboardMarkDel, tvKeyboardNumSubmitMark, txt0, txt1, txt2,
          txt3, txt4, txt5, txt6, txt7, txt8, txt9, txtA, txtD, txtE, txtF, txtG, txtQ, txtR, txtS,
          txtT, txtW);
    }
    // getResourceName returns the fully qualified name made of package, type and entry, so for the
    // ll_two case the message ends in id/ll_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
