/*
 * Binds the pad variant of the feedback popup: a LinearLayout root, also exposed as container,
 * with ten public fields covering buttons, text labels, a RecyclerView, a ConstraintLayout and an
 * arrow image. Inflating passes the root to bind, which looks the children up in field order. bind
 * throws a NullPointerException naming the first id it cannot find. Otherwise it hands all ten to
 * the private constructor, so every field refers to the root or a view under it.
 */
package com.garrora.xol.newclass.databinding;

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

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessFragmentFeedbackPopupwindowPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askBtn;

  /**
   * Typed TextView, so the view with id btn_img_view must be a TextView or subclass, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnImgView;

  @NonNull
  public final TextView btnTextView;

  /**
   * The root itself, not a child found by id, so getRoot and container return the same
   * LinearLayout and this field can never be missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button speedClose;

  /**
   * A ConstraintLayout nested under the LinearLayout root, found by id speed_open like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout speedOpen;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView topArrowImg;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private OnlineXolscBusinessFragmentFeedbackPopupwindowPadBinding(@NonNull LinearLayout rootView,
      @NonNull Button askBtn, @NonNull TextView btnImgView, @NonNull TextView btnTextView,
      @NonNull LinearLayout container, @NonNull TextView feedbackTitle,
      @NonNull RecyclerView recyclerView, @NonNull Button speedClose,
      @NonNull ConstraintLayout speedOpen, @NonNull Button submitButton,
      @NonNull ImageView topArrowImg) {
    this.rootView = rootView;
    this.askBtn = askBtn;
    this.btnImgView = btnImgView;
    this.btnTextView = btnTextView;
    this.container = container;
    this.feedbackTitle = feedbackTitle;
    this.recyclerView = recyclerView;
    this.speedClose = speedClose;
    this.speedOpen = speedOpen;
    this.submitButton = submitButton;
    this.topArrowImg = topArrowImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackPopupwindowPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackPopupwindowPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but adds the root only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_feedback_popupwindow_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackPopupwindowPadBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups follow field order, so with ask_btn and speed_close both missing, the exception
      // names ask_btn, the first one tried.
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

      // The root cast sits between lookups. If ask_btn, btn_img_view or btn_text_view is missing,
      // the NullPointerException comes first. If those are present and the root is not a
      // LinearLayout, a ClassCastException is thrown here before the later children are checked.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.speed_close;
      Button speedClose = rootView.findViewById(id);
      if (speedClose == null) {
        break missingId;
      }

      id = R.id.speed_open;
      ConstraintLayout speedOpen = rootView.findViewById(id);
      if (speedOpen == null) {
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

      // The root is cast again for rootView; it is the same object already held in container.
      return new OnlineXolscBusinessFragmentFeedbackPopupwindowPadBinding((LinearLayout) rootView,
          askBtn, btnImgView, btnTextView, container, feedbackTitle, recyclerView, speedClose,
          speedOpen, submitButton, topArrowImg);
    }
    // id holds the first lookup that returned null, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
