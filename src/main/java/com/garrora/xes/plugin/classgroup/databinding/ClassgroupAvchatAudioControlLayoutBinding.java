/*
 * Binds a call control strip made of three image views, the three linear layouts that hold them,
 * and one text view, all of which are required. The audio layout binding passes its included
 * control view to bind here, and the strip can also be inflated on its own through the inflate
 * overloads. bind checks the seven ids in a fixed order and throws on the first one it cannot
 * find, naming that id.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupAvchatAudioControlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avchatAudioHangup;

  @NonNull
  public final ImageView avchatAudioMute;

  @NonNull
  public final ImageView avchatAudioSpeaker;

  /**
   * The refuse and receive binding also has a linHangup field looked up by the same lin_hangup id.
   * Each binding searches only below its own root, so the two lookups do not collide when both
   * layouts sit in one screen.
   */
  @NonNull
  public final LinearLayout linHangup;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final TextView tvCancel;

  private ClassgroupAvchatAudioControlLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avchatAudioHangup, @NonNull ImageView avchatAudioMute,
      @NonNull ImageView avchatAudioSpeaker, @NonNull LinearLayout linHangup,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llSpeaker, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.avchatAudioHangup = avchatAudioHangup;
    this.avchatAudioMute = avchatAudioMute;
    this.avchatAudioSpeaker = avchatAudioSpeaker;
    this.linHangup = linHangup;
    this.llMute = llMute;
    this.llSpeaker = llSpeaker;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupAvchatAudioControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupAvchatAudioControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind always gets the layout's own root, not
    // the parent that would be returned if attachment were done here.
    View root = inflater.inflate(R.layout.classgroup_avchat_audio_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupAvchatAudioControlLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // The lookups run in declaration order, so if both the mute and speaker views are missing, the
    // error names the mute id because it is checked first.
    missingId: {
      id = R.id.avchat_audio_hangup;
      ImageView avchatAudioHangup = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioHangup == null) {
        break missingId;
      }

      id = R.id.avchat_audio_mute;
      ImageView avchatAudioMute = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioMute == null) {
        break missingId;
      }

      id = R.id.avchat_audio_speaker;
      ImageView avchatAudioSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioSpeaker == null) {
        break missingId;
      }

      id = R.id.lin_hangup;
      LinearLayout linHangup = ViewBindings.findChildViewById(rootView, id);
      if (linHangup == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.ll_speaker;
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // tvCancel is the last required child, so a layout that has every image view and row but
      // lacks this text still fails here.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every child has been found, so
      // a wrong root type surfaces as a ClassCastException, not as a missing-id error.
      return new ClassgroupAvchatAudioControlLayoutBinding((LinearLayout) rootView,
          avchatAudioHangup, avchatAudioMute, avchatAudioSpeaker, linHangup, llMute, llSpeaker,
          tvCancel);
    }
    // getResourceName can itself throw if the id is not in the view's resources. In that case the
    // caller sees a Resources exception in place of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
