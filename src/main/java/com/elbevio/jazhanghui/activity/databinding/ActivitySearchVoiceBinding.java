/*
 * Gives typed access to the activity_search_voice layout through a ConstraintLayout root and
 * fourteen public views. inflate builds the tree and passes the root to bind, which looks up
 * thirteen children by id in a fixed order and throws with the name of the first one missing. The
 * fourteenth, viewParentBg, is the root itself, so it needs no lookup and can never cause that
 * error. Only bind calls the private constructor, so a returned instance always has every field
 * set.
 */
package com.elbevio.jazhanghui.activity.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.WaveLineView;

public final class ActivitySearchVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object as viewParentBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final TextView btnVoiceTitle;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final LinearLayout viewEye;

  /**
   * Typed as plain View, so bind accepts any view class with this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View viewEye1;

  @NonNull
  public final View viewEye2;

  @NonNull
  public final LottieAnimationView viewEyeAnimation;

  /**
   * Holds the root layout rather than a child, so it and getRoot always refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewParentBg;

  @NonNull
  public final WaveLineView voiceInput;

  @NonNull
  public final View voiceInputBg;

  @NonNull
  public final LottieAnimationView voiceLoading;

  @NonNull
  public final TextView voiceTextTitle;

  @NonNull
  public final TextView voiceTextTitle1;

  /**
   * Takes the root and viewParentBg as separate arguments even though bind passes the same view
   * for both.
   */
  private ActivitySearchVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnVoice,
      @NonNull TextView btnVoiceTitle, @NonNull ImageView closeImg,
      @NonNull ConstraintLayout viewBg, @NonNull LinearLayout viewEye, @NonNull View viewEye1,
      @NonNull View viewEye2, @NonNull LottieAnimationView viewEyeAnimation,
      @NonNull ConstraintLayout viewParentBg, @NonNull WaveLineView voiceInput,
      @NonNull View voiceInputBg, @NonNull LottieAnimationView voiceLoading,
      @NonNull TextView voiceTextTitle, @NonNull TextView voiceTextTitle1) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.btnVoiceTitle = btnVoiceTitle;
    this.closeImg = closeImg;
    this.viewBg = viewBg;
    this.viewEye = viewEye;
    this.viewEye1 = viewEye1;
    this.viewEye2 = viewEye2;
    this.viewEyeAnimation = viewEyeAnimation;
    this.viewParentBg = viewParentBg;
    this.voiceInput = voiceInput;
    this.voiceInputBg = voiceInputBg;
    this.voiceLoading = voiceLoading;
    this.voiceTextTitle = voiceTextTitle;
    this.voiceTextTitle1 = voiceTextTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these steps decides which id is reported when several views are missing. If
    // both close_img and voice_loading are absent, the message names close_img, and nothing after
    // it is looked up.
    missingId: {
      id = R.id.btn_voice;
      Button btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btn_voice_title;
      TextView btnVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceTitle == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_eye;
      LinearLayout viewEye = ViewBindings.findChildViewById(rootView, id);
      if (viewEye == null) {
        break missingId;
      }

      id = R.id.view_eye_1;
      View viewEye1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEye1 == null) {
        break missingId;
      }

      id = R.id.view_eye_2;
      View viewEye2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEye2 == null) {
        break missingId;
      }

      id = R.id.view_eye_animation;
      LottieAnimationView viewEyeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (viewEyeAnimation == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so no id is set and no null check is
      // needed. A root that is not a ConstraintLayout throws ClassCastException here before
      // voice_input is looked up.
      ConstraintLayout viewParentBg = (ConstraintLayout) rootView;

      id = R.id.voice_input;
      WaveLineView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      id = R.id.voice_input_bg;
      View voiceInputBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputBg == null) {
        break missingId;
      }

      id = R.id.voice_loading;
      LottieAnimationView voiceLoading = ViewBindings.findChildViewById(rootView, id);
      if (voiceLoading == null) {
        break missingId;
      }

      id = R.id.voice_text_title;
      TextView voiceTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTextTitle == null) {
        break missingId;
      }

      id = R.id.voice_text_title_1;
      TextView voiceTextTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (voiceTextTitle1 == null) {
        break missingId;
      }

      // Repeats the root cast for the rootView argument, so both root-typed fields end up holding
      // the same instance.
      return new ActivitySearchVoiceBinding((ConstraintLayout) rootView, btnVoice, btnVoiceTitle,
          closeImg, viewBg, viewEye, viewEye1, viewEye2, viewEyeAnimation, viewParentBg, voiceInput,
          voiceInputBg, voiceLoading, voiceTextTitle, voiceTextTitle1);
    }
    // getResourceName resolves the int id left by the break into its resource name, so the error
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
