/*
 * Binds the phone variant of the introductory class finish screen: a ConstraintLayout root holding
 * a review image, five Space views and three NoSpaceTextView labels. inflate builds the tree from
 * the phone layout resource and bind resolves each child by ID in a fixed order, throwing a
 * NullPointerException naming the first one absent. prepareMainContainer is the root itself, cast
 * rather than looked up. The fields mirror the pad variant, so code using either class can read
 * the same names.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.ui.widget.NoSpaceTextView;

public final class LeleIntroductoryClassFinishPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReview;

  /**
   * Refers to the same object as the root, obtained by casting in bind.
   */
  @NonNull
  public final ConstraintLayout prepareMainContainer;

  /**
   * Uses android.widget.Space from the platform.
   */
  @NonNull
  public final Space space0;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space21;

  @NonNull
  public final Space space22;

  @NonNull
  public final NoSpaceTextView tvTimeDown;

  @NonNull
  public final NoSpaceTextView tvTitle;

  @NonNull
  public final NoSpaceTextView tvTt;

  /**
   * Private; reached only from bind after all ten lookups succeed.
   */
  private LeleIntroductoryClassFinishPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnReview, @NonNull ConstraintLayout prepareMainContainer,
      @NonNull Space space0, @NonNull Space space1, @NonNull Space space2, @NonNull Space space21,
      @NonNull Space space22, @NonNull NoSpaceTextView tvTimeDown, @NonNull NoSpaceTextView tvTitle,
      @NonNull NoSpaceTextView tvTt) {
    this.rootView = rootView;
    this.btnReview = btnReview;
    this.prepareMainContainer = prepareMainContainer;
    this.space0 = space0;
    this.space1 = space1;
    this.space2 = space2;
    this.space21 = space21;
    this.space22 = space22;
    this.tvTimeDown = tvTimeDown;
    this.tvTitle = tvTitle;
    this.tvTt = tvTt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIntroductoryClassFinishPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIntroductoryClassFinishPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is left to the branch below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.lele_introductory_class_finish_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIntroductoryClassFinishPhoneBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the exception can name it.
    int id;
    // A null lookup leaves this labeled block early, so the constructor is never reached with a
    // missing view.
    missingId: {
      id = R.id.btn_review;
      ImageView btnReview = rootView.findViewById(id);
      if (btnReview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout prepareMainContainer = (ConstraintLayout) rootView;

      id = R.id.space0;
      Space space0 = rootView.findViewById(id);
      if (space0 == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space21;
      Space space21 = rootView.findViewById(id);
      if (space21 == null) {
        break missingId;
      }

      id = R.id.space22;
      Space space22 = rootView.findViewById(id);
      if (space22 == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      NoSpaceTextView tvTimeDown = rootView.findViewById(id);
      if (tvTimeDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NoSpaceTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tt;
      NoSpaceTextView tvTt = rootView.findViewById(id);
      if (tvTt == null) {
        break missingId;
      }

      return new LeleIntroductoryClassFinishPhoneBinding((ConstraintLayout) rootView, btnReview,
          prepareMainContainer, space0, space1, space2, space21, space22, tvTimeDown, tvTitle,
          tvTt);
    }
    // If tv_title alone were missing, every lookup up to tv_time_down succeeds, id holds
    // R.id.tv_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
