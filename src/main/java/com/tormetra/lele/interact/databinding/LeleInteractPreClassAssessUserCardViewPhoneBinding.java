/*
 * Binds the phone variant of the user assessment card, with the same three lookups as the pad
 * variant but against the phone layout. The card field is the root itself, and the first absent
 * view ends bind with a NullPointerException that carries that view's resource name.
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

public final class LeleInteractPreClassAssessUserCardViewPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView preClassAssessUserBg;

  /**
   * Not looked up: bind stores the root here, so this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout preClassAssessUserCard;

  @NonNull
  public final ImageView preClassAssessUserLevel;

  @NonNull
  public final PreClassAssessUserCardInfo preClassUserCardInfo;

  private LeleInteractPreClassAssessUserCardViewPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleInteractPreClassAssessUserCardViewPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout parameters during inflation. Attaching is left
    // to addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.lele_interact_pre_class_assess_user_card_view_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pre_class_assess_user_bg;
      ImageView preClassAssessUserBg = rootView.findViewById(id);
      if (preClassAssessUserBg == null) {
        break missingId;
      }

      // Uses the root directly, so no null check is needed. The cast fails with ClassCastException
      // if the root is of another type, before the two remaining lookups run.
      ConstraintLayout preClassAssessUserCard = (ConstraintLayout) rootView;

      id = R.id.pre_class_assess_user_level;
      ImageView preClassAssessUserLevel = rootView.findViewById(id);
      if (preClassAssessUserLevel == null) {
        break missingId;
      }

      id = R.id.pre_class_user_card_info;
      // Assigned through findViewById's generic return type. If the view found under this id is
      // not a PreClassAssessUserCardInfo, a ClassCastException is thrown rather than the
      // missing-id exception.
      PreClassAssessUserCardInfo preClassUserCardInfo = rootView.findViewById(id);
      if (preClassUserCardInfo == null) {
        break missingId;
      }

      return new LeleInteractPreClassAssessUserCardViewPhoneBinding((ConstraintLayout) rootView,
          preClassAssessUserBg, preClassAssessUserCard, preClassAssessUserLevel,
          preClassUserCardInfo);
    }
    // For example, if pre_class_assess_user_level is absent, id holds that value and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
