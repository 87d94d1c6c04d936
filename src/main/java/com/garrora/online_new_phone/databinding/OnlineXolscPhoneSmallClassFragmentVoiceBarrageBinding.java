/*
 * Binds the voice barrage fragment layout, a ConstraintLayout root with a feedback view, a result
 * area, a barrage layout, a bubble, a voice view and an included sub-layout. The included view is
 * wrapped in its own binding, so callers reach its children through layoutVoiceMine rather than as
 * plain views. The inflate overloads inflate the layout and call bind, which checks every child in
 * a fixed order and throws, naming the first missing id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.voicebarrage.view.voice.VoiceView;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.interact.voicebarrage.subview.barrage.BarrageLayout;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;

public final class OnlineXolscPhoneSmallClassFragmentVoiceBarrageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeedbackView feedback;

  /**
   * Held as a plain View, so callers get no type-specific methods without a cast.
   */
  @NonNull
  public final View layoutResultArea;

  /**
   * A nested binding, built in bind by handing the included view to that binding's own bind,
   * rather than the raw included view.
   */
  @NonNull
  public final OnlineXolscPhoneViewVoiceMineBinding layoutVoiceMine;

  @NonNull
  public final BarrageLayout vVoiceBarrageBarrage;

  @NonNull
  public final BubbleView vVoiceBarrageBubble;

  @NonNull
  public final VoiceView vVoiceBarrageVoice;

  private OnlineXolscPhoneSmallClassFragmentVoiceBarrageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackView feedback, @NonNull View layoutResultArea,
      @NonNull OnlineXolscPhoneViewVoiceMineBinding layoutVoiceMine,
      @NonNull BarrageLayout vVoiceBarrageBarrage, @NonNull BubbleView vVoiceBarrageBubble,
      @NonNull VoiceView vVoiceBarrageVoice) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.layoutResultArea = layoutResultArea;
    this.layoutVoiceMine = layoutVoiceMine;
    this.vVoiceBarrageBarrage = vVoiceBarrageBarrage;
    this.vVoiceBarrageBubble = vVoiceBarrageBubble;
    this.vVoiceBarrageVoice = vVoiceBarrageVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassFragmentVoiceBarrageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassFragmentVoiceBarrageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual add when attachToParent is true; a null parent in
    // that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_fragment_voice_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassFragmentVoiceBarrageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.feedback;
      FeedbackView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.layout_result_area;
      // A lookup typed as View, so any view class with this id passes; only its absence makes bind
      // fail.
      View layoutResultArea = rootView.findViewById(id);
      if (layoutResultArea == null) {
        break missingId;
      }

      id = R.id.layout_voice_mine;
      // The included layout is found by its include id. It must be present before the nested
      // binding can be built from it.
      View layoutVoiceMine = rootView.findViewById(id);
      if (layoutVoiceMine == null) {
        break missingId;
      }
      // Runs before the last three lookups. If the nested bind throws, its exception propagates
      // and the barrage, bubble and voice checks never run.
      OnlineXolscPhoneViewVoiceMineBinding binding_layoutVoiceMine = OnlineXolscPhoneViewVoiceMineBinding.bind(layoutVoiceMine);

      id = R.id.v_voice_barrage_barrage;
      BarrageLayout vVoiceBarrageBarrage = rootView.findViewById(id);
      if (vVoiceBarrageBarrage == null) {
        break missingId;
      }

      id = R.id.v_voice_barrage_bubble;
      BubbleView vVoiceBarrageBubble = rootView.findViewById(id);
      if (vVoiceBarrageBubble == null) {
        break missingId;
      }

      id = R.id.v_voice_barrage_voice;
      VoiceView vVoiceBarrageVoice = rootView.findViewById(id);
      if (vVoiceBarrageVoice == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind completed; the nested binding, not the
      // raw view, goes into the constructor.
      return new OnlineXolscPhoneSmallClassFragmentVoiceBarrageBinding((ConstraintLayout) rootView,
          feedback, layoutResultArea, binding_layoutVoiceMine, vVoiceBarrageBarrage,
          vVoiceBarrageBubble, vVoiceBarrageVoice);
    }
    // Only a break reaches here, and id still names the view that was missing. For example, a
    // missing v_voice_barrage_bubble leaves id as R.id.v_voice_barrage_bubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
