/*
 * Binds the pad variant of the introductory class finish screen: a ConstraintLayout root with a
 * review image, five Space views and three NoSpaceTextView labels. Both inflate overloads feed
 * bind, which resolves the children by ID in order and throws a NullPointerException naming the
 * first absent one. The root is reused as prepareMainContainer rather than found by ID. Field
 * names and types match the phone variant, but this class inflates its own layout resource.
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

public final class LeleIntroductoryClassFinishPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReview;

  /**
   * Same object as the root view; bind casts rather than looks it up.
   */
  @NonNull
  public final ConstraintLayout prepareMainContainer;

  /**
   * The Space type here is the platform android.widget.Space.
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
   * Private; only bind calls it, once every required view is non-null.
   */
  private LeleIntroductoryClassFinishPadBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleIntroductoryClassFinishPadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIntroductoryClassFinishPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so attaching happens only in the branch below; attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.lele_introductory_class_finish_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIntroductoryClassFinishPadBinding bind(@NonNull View rootView) {
    // Records the ID currently sought, so a failed lookup can be reported by name.
    int id;
    // Each null result jumps past the constructor call to the exception.
    missingId: {
      id = R.id.btn_review;
      ImageView btnReview = rootView.findViewById(id);
      if (btnReview == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout; no ID is needed
      // for this field.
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

      return new LeleIntroductoryClassFinishPadBinding((ConstraintLayout) rootView, btnReview,
          prepareMainContainer, space0, space1, space2, space21, space22, tvTimeDown, tvTitle,
          tvTt);
    }
    // For example, with space21 missing, btn_review through space2 resolve, id is R.id.space21 at
    // the break, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
