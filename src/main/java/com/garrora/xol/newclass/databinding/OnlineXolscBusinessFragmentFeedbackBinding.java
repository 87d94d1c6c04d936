/*
 * Binds the feedback layout: a ConstraintLayout root with a FeedbackWebView and two ImageViews,
 * ivClose and tvJump. The inflate methods create the layout and call bind. bind checks
 * fwv_feedback, iv_close and tv_jump in that order and throws a NullPointerException naming the
 * first missing id. Otherwise it constructs the binding, so all three fields hold views found
 * under the root.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.newclassroom.feedback.widget.FeedbackWebView;

public final class OnlineXolscBusinessFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeedbackWebView fwvFeedback;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as an ImageView, so the view with id tv_jump must be an ImageView or a subclass; any
   * other type fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ImageView tvJump;

  private OnlineXolscBusinessFragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackWebView fwvFeedback, @NonNull ImageView ivClose, @NonNull ImageView tvJump) {
    this.rootView = rootView;
    this.fwvFeedback = fwvFeedback;
    this.ivClose = ivClose;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; attaching is done by addView afterwards, so
    // bind still gets the layout root.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.fwv_feedback;
      FeedbackWebView fwvFeedback = rootView.findViewById(id);
      if (fwvFeedback == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      ImageView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // The root is cast last, after all three lookups succeed.
      return new OnlineXolscBusinessFragmentFeedbackBinding((ConstraintLayout) rootView,
          fwvFeedback, ivClose, tvJump);
    }
    // id holds whichever of the three lookups returned null, and its resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
