/*
 * Binds the phone slogan layout, a ConstraintLayout root with a single IncentiveGradientTextView
 * child. Both inflate methods lead to bind, which checks for that child and stores the root and
 * the child in final fields.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.widget.IncentiveGradientTextView;

public final class OnlineXolscBusinessFinishSettlementSloganPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout finishFragmentSlogan;

  @NonNull
  public final IncentiveGradientTextView finishFragmentSloganText;

  private OnlineXolscBusinessFinishSettlementSloganPhoneBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout finishFragmentSlogan,
      @NonNull IncentiveGradientTextView finishFragmentSloganText) {
    this.rootView = rootView;
    this.finishFragmentSlogan = finishFragmentSlogan;
    this.finishFragmentSloganText = finishFragmentSloganText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementSloganPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementSloganPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root; attaching is done by
    // hand afterwards, which makes a null parent with attachToParent true fail at addView.
    View root = inflater.inflate(R.layout.online_xolsc_business_finish_settlement_slogan_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementSloganPhoneBinding bind(@NonNull View rootView) {
    // This is the same object as the root, cast up front, so finishFragmentSlogan and getRoot
    // refer to one view, and a root of another type throws before the child lookup.
    ConstraintLayout finishFragmentSlogan = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.finish_fragment_slogan_text;
      IncentiveGradientTextView finishFragmentSloganText = rootView.findViewById(id);
      // A null here skips the return; id still holds finish_fragment_slogan_text, so the exception
      // message names that resource.
      if (finishFragmentSloganText == null) {
        break missingId;
      }

      return new OnlineXolscBusinessFinishSettlementSloganPhoneBinding((ConstraintLayout) rootView,
          finishFragmentSlogan, finishFragmentSloganText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
