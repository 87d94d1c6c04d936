/*
 * Binds the answer-display views that inflate places straight into a caller-supplied parent.
 * Unlike the other bindings here, the root of this binding is the parent itself, not a freshly
 * inflated view, so getRoot returns that parent and bind searches everything under it. bind
 * requires five views: the fraction container, the numerator, the denominator and two answer text
 * views. It throws on the first one it cannot find.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscInteractViewShowAnswerToastBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to inflate or bind, kept
   * without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llAnswerFraction;

  @NonNull
  public final TextView tvAnswerDenominator;

  @NonNull
  public final TextView tvAnswerNumerator;

  @NonNull
  public final TextView tvRightAnswerDisplay;

  @NonNull
  public final TextView tvRightAnswerNoFractionDisplay;

  private OnlineXolscInteractViewShowAnswerToastBinding(@NonNull View rootView,
      @NonNull LinearLayout llAnswerFraction, @NonNull TextView tvAnswerDenominator,
      @NonNull TextView tvAnswerNumerator, @NonNull TextView tvRightAnswerDisplay,
      @NonNull TextView tvRightAnswerNoFractionDisplay) {
    this.rootView = rootView;
    this.llAnswerFraction = llAnswerFraction;
    this.tvAnswerDenominator = tvAnswerDenominator;
    this.tvAnswerNumerator = tvAnswerNumerator;
    this.tvRightAnswerDisplay = tvRightAnswerDisplay;
    this.tvRightAnswerNoFractionDisplay = tvRightAnswerNoFractionDisplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the views must be added into an existing
   * container.
   */
  @NonNull
  public static OnlineXolscInteractViewShowAnswerToastBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException named "parent" before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, so the binding is then
    // built over parent and not over the view returned here.
    inflater.inflate(R.layout.online_xolsc_interact_view_show_answer_toast, parent);
    // Passing parent to bind makes parent the binding's root.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscInteractViewShowAnswerToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_answer_fraction;
      LinearLayout llAnswerFraction = rootView.findViewById(id);
      if (llAnswerFraction == null) {
        break missingId;
      }

      id = R.id.tv_answer_denominator;
      TextView tvAnswerDenominator = rootView.findViewById(id);
      if (tvAnswerDenominator == null) {
        break missingId;
      }

      id = R.id.tv_answer_numerator;
      TextView tvAnswerNumerator = rootView.findViewById(id);
      if (tvAnswerNumerator == null) {
        break missingId;
      }

      id = R.id.tv_right_answer_display;
      TextView tvRightAnswerDisplay = rootView.findViewById(id);
      if (tvRightAnswerDisplay == null) {
        break missingId;
      }

      id = R.id.tv_right_answer_no_fraction_display;
      TextView tvRightAnswerNoFractionDisplay = rootView.findViewById(id);
      if (tvRightAnswerNoFractionDisplay == null) {
        break missingId;
      }

      // rootView is passed as is, with no cast, so any View type is accepted as the root.
      return new OnlineXolscInteractViewShowAnswerToastBinding(rootView, llAnswerFraction,
          tvAnswerDenominator, tvAnswerNumerator, tvRightAnswerDisplay,
          tvRightAnswerNoFractionDisplay);
    }
    // Reports the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
