/*
 * Binds the question-challenge fragment layout, whose RelativeLayout root holds an image and three
 * challenge views (single, many and many-paper), into one holder of final fields. inflate builds
 * the layout and passes its root to bind, which checks each child and then constructs the holder.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.ManyChallengePhoneView;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.ManyPaperChallengePhoneView;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.SingleChallengePhoneView;

public final class OnlineXolscPhoneSmallFragmentQuestionChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ManyPaperChallengePhoneView manyPaperView;

  @NonNull
  public final ManyChallengePhoneView manyView;

  /**
   * Public alias of the root: bind passes the same RelativeLayout for both this field and
   * rootView_, so rootView and getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SingleChallengePhoneView singleView;

  private OnlineXolscPhoneSmallFragmentQuestionChallengeBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView img, @NonNull ManyPaperChallengePhoneView manyPaperView,
      @NonNull ManyChallengePhoneView manyView, @NonNull RelativeLayout rootView,
      @NonNull SingleChallengePhoneView singleView) {
    this.rootView_ = rootView_;
    this.img = img;
    this.manyPaperView = manyPaperView;
    this.manyView = manyView;
    this.rootView = rootView;
    this.singleView = singleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionChallengeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionChallengeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind casts to
    // RelativeLayout; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_fragment_question_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionChallengeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.manyPaperView;
      ManyPaperChallengePhoneView manyPaperView = rootView.findViewById(id);
      if (manyPaperView == null) {
        break missingId;
      }

      id = R.id.manyView;
      ManyChallengePhoneView manyView = rootView.findViewById(id);
      if (manyView == null) {
        break missingId;
      }

      // The cast runs before singleView is looked up, so a root that is not a RelativeLayout
      // raises a ClassCastException even when singleView is also absent, and the missing-ID
      // message is not produced.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.singleView;
      SingleChallengePhoneView singleView = rootView.findViewById(id);
      if (singleView == null) {
        break missingId;
      }

      // Reached only after img, manyPaperView, manyView and singleView were all found.
      return new OnlineXolscPhoneSmallFragmentQuestionChallengeBinding((RelativeLayout) rootView,
          img, manyPaperView, manyView, rootView1, singleView);
    }
    // A missing view is reported by its resource name, such as one ending in ":id/manyView" when
    // the many-challenge view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
