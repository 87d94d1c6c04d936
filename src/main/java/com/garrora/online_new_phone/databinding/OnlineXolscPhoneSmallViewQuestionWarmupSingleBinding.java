/*
 * Binds the five required views of a layout whose root is a LinearLayout to typed public fields.
 * inflate creates the layout and, when asked, adds it to the given parent, then passes the root to
 * bind. bind looks the views up by id in a fixed order. It either returns a new instance holding
 * them or throws a NullPointerException naming the first missing id.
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

public final class OnlineXolscPhoneSmallViewQuestionWarmupSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private OnlineXolscPhoneSmallViewQuestionWarmupSingleBinding(@NonNull LinearLayout rootView,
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
  public static OnlineXolscPhoneSmallViewQuestionWarmupSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionWarmupSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; it is not attached during inflation.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_warmup_single, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionWarmupSingleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as img_timer, topBarView, txt_name, txt_timer, view_pager. If txt_name is
    // absent, id still holds R.id.txt_name at the break, so the message names that view and the
    // later ones are never checked.
    missingId: {
      id = R.id.img_timer;
      TextView imgTimer = rootView.findViewById(id);
      if (imgTimer == null) {
        break missingId;
      }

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

      id = R.id.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all five lookups pass. A root of
      // another type throws ClassCastException here.
      return new OnlineXolscPhoneSmallViewQuestionWarmupSingleBinding((LinearLayout) rootView,
          imgTimer, topBarView, txtName, txtTimer, viewPager);
    }
    // The resource name of the id that failed is turned into the text of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
