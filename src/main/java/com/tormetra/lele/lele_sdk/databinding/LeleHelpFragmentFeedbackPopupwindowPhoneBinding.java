/*
 * Binds the views of the lele_help_fragment_feedback_popupwindow_phone layout to typed, final
 * fields so callers reach them without repeated lookups. Callers get an instance through either
 * inflate overload, which creates the view tree and hands it to bind, or by calling bind on a tree
 * that is already inflated. bind looks up ten required IDs in a fixed order and builds the object
 * only when every one is present; otherwise it throws, so a returned binding never holds a null
 * view.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;

public final class LeleHelpFragmentFeedbackPopupwindowPhoneBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button askBtn;

  @NonNull
  public final TextView btnImgView;

  @NonNull
  public final TextView btnTextView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout speedOpen;

  @NonNull
  public final Button speedStart;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView topArrowImg;

  private LeleHelpFragmentFeedbackPopupwindowPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button askBtn, @NonNull TextView btnImgView, @NonNull TextView btnTextView,
      @NonNull LinearLayout container, @NonNull TextView feedbackTitle,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout speedOpen,
      @NonNull Button speedStart, @NonNull Button submitButton, @NonNull ImageView topArrowImg) {
    this.rootView = rootView;
    this.askBtn = askBtn;
    this.btnImgView = btnImgView;
    this.btnTextView = btnTextView;
    this.container = container;
    this.feedbackTitle = feedbackTitle;
    this.recyclerView = recyclerView;
    this.speedOpen = speedOpen;
    this.speedStart = speedStart;
    this.submitButton = submitButton;
    this.topArrowImg = topArrowImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root gets no parent layout params and is returned
   * detached.
   */
  @NonNull
  public static LeleHelpFragmentFeedbackPopupwindowPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleHelpFragmentFeedbackPopupwindowPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.lele_help_fragment_feedback_popupwindow_phone, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleHelpFragmentFeedbackPopupwindowPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup writes its ID into id before the null check, so after a break id still names the
    // view that failed. Example: if ask_btn and btn_img_view are found but btn_text_view is not,
    // the break leaves id at R.id.btn_text_view and the message reports that name.
    missingId: {
      id = R.id.ask_btn;
      Button askBtn = rootView.findViewById(id);
      if (askBtn == null) {
        break missingId;
      }

      id = R.id.btn_img_view;
      TextView btnImgView = rootView.findViewById(id);
      if (btnImgView == null) {
        break missingId;
      }

      id = R.id.btn_text_view;
      TextView btnTextView = rootView.findViewById(id);
      if (btnTextView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = rootView.findViewById(id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speed_open;
      ConstraintLayout speedOpen = rootView.findViewById(id);
      if (speedOpen == null) {
        break missingId;
      }

      id = R.id.speed_start;
      Button speedStart = rootView.findViewById(id);
      if (speedStart == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.top_arrow_img;
      ImageView topArrowImg = rootView.findViewById(id);
      if (topArrowImg == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new LeleHelpFragmentFeedbackPopupwindowPhoneBinding((ConstraintLayout) rootView,
          askBtn, btnImgView, btnTextView, container, feedbackTitle, recyclerView, speedOpen,
          speedStart, submitButton, topArrowImg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
