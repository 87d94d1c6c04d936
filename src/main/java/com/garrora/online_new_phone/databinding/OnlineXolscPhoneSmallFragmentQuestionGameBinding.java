/*
 * Binds the question-game fragment layout, whose RelativeLayout root holds one PKSmallPhoneView,
 * to a holder with that view and the root. inflate creates the layout and calls bind, which checks
 * pk_view and then constructs the holder.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.pk.view.subview.PKSmallPhoneView;

public final class OnlineXolscPhoneSmallFragmentQuestionGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final PKSmallPhoneView pkView;

  /**
   * Public alias of the root; bind stores the same RelativeLayout here and in rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  private OnlineXolscPhoneSmallFragmentQuestionGameBinding(@NonNull RelativeLayout rootView_,
      @NonNull PKSmallPhoneView pkView, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.pkView = pkView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so bind receives the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_fragment_question_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionGameBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.pk_view;
      PKSmallPhoneView pkView = rootView.findViewById(id);
      if (pkView == null) {
        break missingId;
      }

      // Reached only when pk_view was found; the cast throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new OnlineXolscPhoneSmallFragmentQuestionGameBinding((RelativeLayout) rootView, pkView,
          rootView1);
    }
    // With a single lookup, id here can only be R.id.pk_view, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
