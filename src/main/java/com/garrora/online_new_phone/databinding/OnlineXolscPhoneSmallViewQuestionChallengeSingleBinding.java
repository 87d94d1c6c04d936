/*
 * Inflates or binds the single-question challenge layout, whose LinearLayout root holds a top bar,
 * a view pager and three TextViews. inflate creates the tree and hands it to bind, which resolves
 * the five child ids in order and throws on the first one absent, so the private constructor only
 * ever receives non-null views.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.QuestionTopBarViewPhoneImpl;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public final class OnlineXolscPhoneSmallViewQuestionChallengeSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view carrying this id must be a TextView; otherwise the generic
   * lookup in bind throws ClassCastException on assignment.
   */
  @NonNull
  public final TextView imgTimer;

  @NonNull
  public final QuestionTopBarViewPhoneImpl topBarView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final CustomViewPager viewPager;

  private OnlineXolscPhoneSmallViewQuestionChallengeSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imgTimer, @NonNull QuestionTopBarViewPhoneImpl topBarView,
      @NonNull TextView txtName, @NonNull TextView txtTimer, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.imgTimer = imgTimer;
    this.topBarView = topBarView;
    this.txtName = txtName;
    this.txtTimer = txtTimer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionChallengeSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with layout params not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionChallengeSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_challenge_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionChallengeSingleBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block at the first missing view, with its id left in "id".
    missingId: {
      id = R.id.img_timer;
      TextView imgTimer = rootView.findViewById(id);
      if (imgTimer == null) {
        break missingId;
      }

      // Uses the same id name and class as the top bar in the many-question binding, but
      // findViewById searches only this root and its descendants.
      id = R.id.topBarView;
      QuestionTopBarViewPhoneImpl topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = rootView.findViewById(id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts to LinearLayout, so binding a tree whose root is another ViewGroup throws
      // ClassCastException.
      return new OnlineXolscPhoneSmallViewQuestionChallengeSingleBinding((LinearLayout) rootView,
          imgTimer, topBarView, txtName, txtTimer, viewPager);
    }
    // Example: a layout missing txt_name but having img_timer and topBarView reports txt_name's
    // resource name in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
