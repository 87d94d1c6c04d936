/*
 * Gives non-null references to the R.layout.online_xolsc_view_keyboard_num_mark layout. Its
 * ConstraintLayout root holds three FillInEditText fields (text, numerator and denominator), an
 * ImageView, a RecyclerView, three TextViews and several containers. inflate creates the tree and
 * passes its root to bind, which looks up fourteen children by id in a fixed order and builds the
 * instance, or throws naming the first id it did not find. numberParent is not found by id: it is
 * the root itself, so numberParent and getRoot return the same view.
 */
package com.garrora.xol.newclass.online.databinding;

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

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.keyboard.view.FillInEditText;

/**
 * Implements ViewBinding; getRoot returns the root ConstraintLayout.
 */
public final class OnlineXolscViewKeyboardNumMarkBinding implements ViewBinding {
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
   * Same object as rootView; bind takes it from the root without an id lookup, so it can never be
   * the cause of a missing-view exception.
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

  /**
   * Private and unchecked. The argument order must match the call in bind; the three
   * FillInEditText parameters share a type, so swapping numerator and denominator would compile
   * but bind them the wrong way round.
   */
  private OnlineXolscViewKeyboardNumMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clInputText,
      @NonNull ConstraintLayout clParent, @NonNull FillInEditText etInputDenominator,
      @NonNull FillInEditText etInputNumerator, @NonNull FillInEditText etInputText,
      @NonNull ImageView imScoreLine, @NonNull LinearLayout llInputFraction,
      @NonNull LinearLayout llInputKeyBoard, @NonNull LinearLayout llNoInput,
      @NonNull ConstraintLayout numberParent, @NonNull RecyclerView rvKeyboardNumMark,
      @NonNull TextView tvItemKeyboardMarkClear, @NonNull TextView tvItemKeyboardMarkDel,
      @NonNull TextView tvKeyboardNumSubmitMark) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewKeyboardNumMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewKeyboardNumMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned; a given parent only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.online_xolsc_view_keyboard_num_mark, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewKeyboardNumMarkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it holds the first missing id in this order.
    // For example, with both et_input_numerator and tv_item_keyboard_mark_del absent,
    // et_input_numerator is reported.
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

      // Taken from rootView by a cast, not searched by id, so a root that is not a
      // ConstraintLayout fails here with ClassCastException before the remaining lookups run.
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

      // rootView is cast again for the private root field; this cannot fail, because the same cast
      // already succeeded for numberParent.
      return new OnlineXolscViewKeyboardNumMarkBinding((ConstraintLayout) rootView, clBack,
          clInputText, clParent, etInputDenominator, etInputNumerator, etInputText, imScoreLine,
          llInputFraction, llInputKeyBoard, llNoInput, numberParent, rvKeyboardNumMark,
          tvItemKeyboardMarkClear, tvItemKeyboardMarkDel, tvKeyboardNumSubmitMark);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
