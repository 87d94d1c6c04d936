/*
 * Binds the common_business_small_teacher_comment_adapter_pad layout to typed fields. The inflate
 * methods inflate that resource and hand the root to bind. bind treats the root as clContainer,
 * then looks up six children by id, and throws a NullPointerException naming the first id that is
 * not found.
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

public final class CommonBusinessSmallTeacherCommentAdapterPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up.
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

  private CommonBusinessSmallTeacherCommentAdapterPadBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonBusinessSmallTeacherCommentAdapterPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessSmallTeacherCommentAdapterPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params come from it. Attachment is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_business_small_teacher_comment_adapter_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessSmallTeacherCommentAdapterPadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null lookup breaks out of this block to the throw below, carrying the id assigned just
    // before it; for example, if left16 is missing, the message names R.id.left16.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup runs.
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

      // Only reached when all six views were found; rootView and clContainer both receive the
      // root.
      return new CommonBusinessSmallTeacherCommentAdapterPadBinding((ConstraintLayout) rootView,
          clContainer, clVoiceContent, left16, line, lottie, right16, tvTime);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
