/*
 * Inflates or binds the warmup-question fragment layout and keeps its root ConstraintLayout and
 * three child views as final fields. Both inflate overloads end in bind, which looks each child up
 * by id and is the only caller of the private constructor, so a binding exists only when every
 * child was found.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.warmup.view.subview.MultiPaperPhoneView;
import com.garrora.online_new_phone.newclassroom.interact.warmup.view.subview.SinglePaperPhoneView;

public final class OnlineXolscPhoneSmallFragmentQuestionWarmupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MultiPaperPhoneView multiView;

  @NonNull
  public final SinglePaperPhoneView singleView;

  private OnlineXolscPhoneSmallFragmentQuestionWarmupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull MultiPaperPhoneView multiView,
      @NonNull SinglePaperPhoneView singleView) {
    this.rootView = rootView;
    this.img = img;
    this.multiView = multiView;
    this.singleView = singleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionWarmupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionWarmupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and the addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_fragment_question_warmup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionWarmupBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block at the first missing view, with its id left in "id".
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.multi_view;
      MultiPaperPhoneView multiView = rootView.findViewById(id);
      if (multiView == null) {
        break missingId;
      }

      id = R.id.single_view;
      SinglePaperPhoneView singleView = rootView.findViewById(id);
      if (singleView == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, otherwise ClassCastException
      // follows even though all lookups succeeded.
      return new OnlineXolscPhoneSmallFragmentQuestionWarmupBinding((ConstraintLayout) rootView, img,
          multiView, singleView);
    }
    // Example: with img and multi_view found but single_view missing, id still holds the
    // single_view id and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
