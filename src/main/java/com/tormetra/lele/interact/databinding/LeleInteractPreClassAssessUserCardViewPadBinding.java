/*
 * Binds the pad variant of the user assessment card: it inflates the layout and locates the
 * background image, the level image and the card-info view by id. The card field is the root
 * itself rather than a child found by lookup, so only three lookups can fail. Any failure throws
 * with the missing id's resource name.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.preassessment.compoment.view.PreClassAssessUserCardInfo;

public final class LeleInteractPreClassAssessUserCardViewPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView preClassAssessUserBg;

  /**
   * Same object as rootView; bind fills both from the one root it receives.
   */
  @NonNull
  public final ConstraintLayout preClassAssessUserCard;

  @NonNull
  public final ImageView preClassAssessUserLevel;

  @NonNull
  public final PreClassAssessUserCardInfo preClassUserCardInfo;

  private LeleInteractPreClassAssessUserCardViewPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView preClassAssessUserBg, @NonNull ConstraintLayout preClassAssessUserCard,
      @NonNull ImageView preClassAssessUserLevel,
      @NonNull PreClassAssessUserCardInfo preClassUserCardInfo) {
    this.rootView = rootView;
    this.preClassAssessUserBg = preClassAssessUserBg;
    this.preClassAssessUserCard = preClassAssessUserCard;
    this.preClassAssessUserLevel = preClassAssessUserLevel;
    this.preClassUserCardInfo = preClassUserCardInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent only supplying layout parameters. The addView below
    // attaches it when asked, and throws NullPointerException there if parent is null.
    View root = inflater.inflate(R.layout.lele_interact_pre_class_assess_user_card_view_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewPadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pre_class_assess_user_bg;
      ImageView preClassAssessUserBg = rootView.findViewById(id);
      if (preClassAssessUserBg == null) {
        break missingId;
      }

      // No lookup or null check for the card: the root passed in is used directly, so id still
      // holds the previous lookup's value at this point. A root that is not a ConstraintLayout
      // fails at this cast with ClassCastException.
      ConstraintLayout preClassAssessUserCard = (ConstraintLayout) rootView;

      id = R.id.pre_class_assess_user_level;
      ImageView preClassAssessUserLevel = rootView.findViewById(id);
      if (preClassAssessUserLevel == null) {
        break missingId;
      }

      id = R.id.pre_class_user_card_info;
      // The generic findViewById lets this assign straight to the custom card-info type. A view of
      // another class under this id would throw ClassCastException here instead of breaking to the
      // missing-id path.
      PreClassAssessUserCardInfo preClassUserCardInfo = rootView.findViewById(id);
      if (preClassUserCardInfo == null) {
        break missingId;
      }

      // rootView and preClassAssessUserCard receive the same object, so both fields refer to one
      // view.
      return new LeleInteractPreClassAssessUserCardViewPadBinding((ConstraintLayout) rootView,
          preClassAssessUserBg, preClassAssessUserCard, preClassAssessUserLevel,
          preClassUserCardInfo);
    }
    // Reached only through a break, with id naming the first of the three looked-up views that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
