/*
 * Binds the pad feedback popup layout and exposes ten of its views as typed fields. They are three
 * buttons (ask, speed start, submit), three text views, a linear container, a recycler list, a
 * nested constraint layout and an arrow image. Both inflate overloads create the layout detached,
 * optionally add it to the parent, and route through bind. bind searches each ID once in field
 * order and builds the object only when all ten are present. Otherwise it throws
 * NullPointerException with the first missing ID's resource name.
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

public final class LeleHelpFragmentFeedbackPopupwindowPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button askBtn;

  /**
   * This is bound as a TextView, so code setting an image on it must go through TextView APIs such
   * as compound drawables.
   */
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

  /**
   * This is a nested ConstraintLayout found by ID, distinct from the root view returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout speedOpen;

  @NonNull
  public final Button speedStart;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView topArrowImg;

  private LeleHelpFragmentFeedbackPopupwindowPadBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static LeleHelpFragmentFeedbackPopupwindowPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleHelpFragmentFeedbackPopupwindowPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view for bind. The parent,
    // when non-null, only resolves layout params. If attachToParent is true, the parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(R.layout.lele_help_fragment_feedback_popupwindow_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleHelpFragmentFeedbackPopupwindowPadBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run ask_btn, btn_img_view, btn_text_view, container, feedback_title,
    // recyclerView, speed_open, speed_start, submit_button, top_arrow_img, each storing its ID in
    // id before searching.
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

      // container is looked up like any other child, so a layout without a view carrying this ID
      // fails here.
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

      // findViewById searches the whole tree, so these IDs may sit inside speed_open or container,
      // not only directly under the root.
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

      // The ConstraintLayout cast is the last check. A root of another type throws
      // ClassCastException only once all ten children were found.
      return new LeleHelpFragmentFeedbackPopupwindowPadBinding((ConstraintLayout) rootView,
          askBtn, btnImgView, btnTextView, container, feedbackTitle, recyclerView, speedOpen,
          speedStart, submitButton, topArrowImg);
    }
    // Only the first failing lookup is reported. For example, with both speed_start and
    // top_arrow_img missing, the message names speed_start, and fixing it reveals the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
