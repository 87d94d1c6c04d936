/*
 * Binds the pad slogan layout, whose root is a ConstraintLayout with one IncentiveGradientTextView
 * child. The inflate methods create the tree and end in bind, which finds that child and stores it
 * in a final field.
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

public final class OnlineXolscBusinessFinishSettlementSloganPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout finishFragmentSlogan;

  @NonNull
  public final IncentiveGradientTextView finishFragmentSloganText;

  private OnlineXolscBusinessFinishSettlementSloganPadBinding(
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
  public static OnlineXolscBusinessFinishSettlementSloganPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementSloganPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root. The manual addView
    // below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_finish_settlement_slogan_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementSloganPadBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails right
    // here. This field and getRoot both return the same object.
    ConstraintLayout finishFragmentSlogan = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.finish_fragment_slogan_text;
      IncentiveGradientTextView finishFragmentSloganText = rootView.findViewById(id);
      // If finish_fragment_slogan_text is missing, the break leaves id set to it, and the throw
      // below names it through getResourceName.
      if (finishFragmentSloganText == null) {
        break missingId;
      }

      return new OnlineXolscBusinessFinishSettlementSloganPadBinding((ConstraintLayout) rootView,
          finishFragmentSlogan, finishFragmentSloganText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
