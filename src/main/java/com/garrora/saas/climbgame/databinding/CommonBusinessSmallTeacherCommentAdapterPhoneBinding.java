/*
 * Binds the common_business_small_teacher_comment_adapter_phone layout to typed fields. Its
 * fields, lookup order and failure handling match the _pad binding above view for view. The root
 * is cast to clContainer and six children are found by id. The first one missing ends bind with a
 * NullPointerException that names its id.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.weight.AdaptiveTextView;

public final class CommonBusinessSmallTeacherCommentAdapterPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: holds the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clVoiceContent;

  @NonNull
  public final View left16;

  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final View right16;

  @NonNull
  public final AdaptiveTextView tvTime;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * clContainer.
   */
  private CommonBusinessSmallTeacherCommentAdapterPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clVoiceContent,
      @NonNull View left16, @NonNull View line, @NonNull LottieAnimationView lottie,
      @NonNull View right16, @NonNull AdaptiveTextView tvTime) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clVoiceContent = clVoiceContent;
    this.left16 = left16;
    this.line = line;
    this.lottie = lottie;
    this.right16 = right16;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessSmallTeacherCommentAdapterPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessSmallTeacherCommentAdapterPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, when requested, is done by addView below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.common_business_small_teacher_comment_adapter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessSmallTeacherCommentAdapterPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Break target for every failed lookup: control jumps past the return to the throw, with id
    // left at the view not found, such as R.id.tv_time when only tv_time is absent.
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // child is searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_voice_content;
      ConstraintLayout clVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceContent == null) {
        break missingId;
      }

      id = R.id.left16;
      View left16 = ViewBindings.findChildViewById(rootView, id);
      if (left16 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.right16;
      View right16 = ViewBindings.findChildViewById(rootView, id);
      if (right16 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AdaptiveTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CommonBusinessSmallTeacherCommentAdapterPhoneBinding((ConstraintLayout) rootView,
          clContainer, clVoiceContent, left16, line, lottie, right16, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
