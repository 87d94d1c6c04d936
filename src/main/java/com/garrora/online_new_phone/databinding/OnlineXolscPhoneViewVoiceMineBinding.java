/*
 * Binds a voice layout with a ConstraintLayout root to typed fields for its head images, animation
 * view, content and like-count text, and toast row. inflate builds the view tree detached,
 * attaches it to parent only when asked, and passes the root to bind. bind resolves eleven ids in
 * a fixed order and either returns a fully populated binding or throws, naming the first missing
 * id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;

public final class OnlineXolscPhoneViewVoiceMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVoiceMineContainer;

  @NonNull
  public final RoundedImageView ivVoiceMineHead;

  @NonNull
  public final ImageView ivVoiceMineHeadBorder;

  /**
   * bind only locates this TALLottieAnimationView; nothing here starts or configures it.
   */
  @NonNull
  public final TALLottieAnimationView lavPraiseVoice;

  @NonNull
  public final LinearLayout layoutIntegral;

  @NonNull
  public final LinearLayout layoutVoiceMineToast;

  @NonNull
  public final TextView tvVoiceMineContent;

  /**
   * Declared as ImageView, so the view under tv_voice_mine_empty_content must be an ImageView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView tvVoiceMineEmptyContent;

  @NonNull
  public final TextView tvVoiceMineLikeNum;

  @NonNull
  public final TextView tvVoiceMineToastContent;

  @NonNull
  public final RoundedImageView tvVoiceMineToastHead;

  /**
   * Private; bind is the only caller, so no instance exists with a null field.
   */
  private OnlineXolscPhoneViewVoiceMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVoiceMineContainer, @NonNull RoundedImageView ivVoiceMineHead,
      @NonNull ImageView ivVoiceMineHeadBorder, @NonNull TALLottieAnimationView lavPraiseVoice,
      @NonNull LinearLayout layoutIntegral, @NonNull LinearLayout layoutVoiceMineToast,
      @NonNull TextView tvVoiceMineContent, @NonNull ImageView tvVoiceMineEmptyContent,
      @NonNull TextView tvVoiceMineLikeNum, @NonNull TextView tvVoiceMineToastContent,
      @NonNull RoundedImageView tvVoiceMineToastHead) {
    this.rootView = rootView;
    this.flVoiceMineContainer = flVoiceMineContainer;
    this.ivVoiceMineHead = ivVoiceMineHead;
    this.ivVoiceMineHeadBorder = ivVoiceMineHeadBorder;
    this.lavPraiseVoice = lavPraiseVoice;
    this.layoutIntegral = layoutIntegral;
    this.layoutVoiceMineToast = layoutVoiceMineToast;
    this.tvVoiceMineContent = tvVoiceMineContent;
    this.tvVoiceMineEmptyContent = tvVoiceMineEmptyContent;
    this.tvVoiceMineLikeNum = tvVoiceMineLikeNum;
    this.tvVoiceMineToastContent = tvVoiceMineToastContent;
    this.tvVoiceMineToastHead = tvVoiceMineToastHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewVoiceMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that produces a root with no parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewVoiceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below rather than by the inflater, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_voice_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewVoiceMineBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks to the shared error path on null. Because the checks stop at the first
    // failure, a layout missing several ids reports only the earliest in this order, for example
    // fl_voice_mine_container before lav_praise_voice.
    missingId: {
      id = R.id.fl_voice_mine_container;
      FrameLayout flVoiceMineContainer = rootView.findViewById(id);
      if (flVoiceMineContainer == null) {
        break missingId;
      }

      id = R.id.iv_voice_mine_head;
      RoundedImageView ivVoiceMineHead = rootView.findViewById(id);
      if (ivVoiceMineHead == null) {
        break missingId;
      }

      id = R.id.iv_voice_mine_head_border;
      ImageView ivVoiceMineHeadBorder = rootView.findViewById(id);
      if (ivVoiceMineHeadBorder == null) {
        break missingId;
      }

      id = R.id.lav_praise_voice;
      // The assignment to the declared type casts the found view, so an id bound to a different
      // class throws ClassCastException rather than reaching the null check.
      TALLottieAnimationView lavPraiseVoice = rootView.findViewById(id);
      if (lavPraiseVoice == null) {
        break missingId;
      }

      id = R.id.layout_integral;
      LinearLayout layoutIntegral = rootView.findViewById(id);
      if (layoutIntegral == null) {
        break missingId;
      }

      id = R.id.layout_voice_mine_toast;
      LinearLayout layoutVoiceMineToast = rootView.findViewById(id);
      if (layoutVoiceMineToast == null) {
        break missingId;
      }

      id = R.id.tv_voice_mine_content;
      TextView tvVoiceMineContent = rootView.findViewById(id);
      if (tvVoiceMineContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_mine_empty_content;
      ImageView tvVoiceMineEmptyContent = rootView.findViewById(id);
      if (tvVoiceMineEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_mine_like_num;
      TextView tvVoiceMineLikeNum = rootView.findViewById(id);
      if (tvVoiceMineLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_voice_mine_toast_content;
      TextView tvVoiceMineToastContent = rootView.findViewById(id);
      if (tvVoiceMineToastContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_mine_toast_head;
      RoundedImageView tvVoiceMineToastHead = rootView.findViewById(id);
      if (tvVoiceMineToastHead == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException instead of the missing-id error.
      return new OnlineXolscPhoneViewVoiceMineBinding((ConstraintLayout) rootView,
          flVoiceMineContainer, ivVoiceMineHead, ivVoiceMineHeadBorder, lavPraiseVoice,
          layoutIntegral, layoutVoiceMineToast, tvVoiceMineContent, tvVoiceMineEmptyContent,
          tvVoiceMineLikeNum, tvVoiceMineToastContent, tvVoiceMineToastHead);
    }
    // Converts the failing id to its resource name, such as one ending in
    // id/tv_voice_mine_like_num, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
