/*
 * Binds an audio call screen made of text views, an avatar image, a chronometer, two image views,
 * an inner relative layout and two included sub-layouts, a control strip and a refuse and receive
 * row. bind finds each child in a fixed order. When it reaches an include, it passes the found
 * view to that sub-layout's bind and stores the returned binding, so the whole tree of typed
 * fields is built in one call. A missing id at any level throws a NullPointerException naming it,
 * and later ids are then never checked.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.CircleImageView;

public final class ClassgroupAvchatAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avatarTv;

  /**
   * The avatar uses the project's CircleImageView class, and the generic lookup casts the found
   * view to it, so an ordinary ImageView under that id throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView avchatAudioHead;

  /**
   * This field holds a nested binding, not a view, and its view is reached through the nested
   * binding's getRoot. The nested binding also exposes its own children, so this field gives
   * callers the hangup, mute and speaker views.
   */
  @NonNull
  public final ClassgroupAvchatAudioControlLayoutBinding avchatAudioMuteSpeakerHuangup;

  @NonNull
  public final TextView avchatAudioNickname;

  @NonNull
  public final TextView avchatAudioNotify;

  /**
   * This field is a nested binding for the refuse and receive row, built from the view found under
   * the avatchat_audio_refuse_receive id.
   */
  @NonNull
  public final ClassgroupAvchatRefuseReceiveLayoutBinding avchatAudioRefuseReceive;

  @NonNull
  public final Chronometer avchatAudioTime;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivMinimize;

  /**
   * The field named re is an inner RelativeLayout found by the id re, so it is a separate view
   * from rootView, which is never matched by the child search.
   */
  @NonNull
  public final RelativeLayout re;

  private ClassgroupAvchatAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avatarTv, @NonNull CircleImageView avchatAudioHead,
      @NonNull ClassgroupAvchatAudioControlLayoutBinding avchatAudioMuteSpeakerHuangup,
      @NonNull TextView avchatAudioNickname, @NonNull TextView avchatAudioNotify,
      @NonNull ClassgroupAvchatRefuseReceiveLayoutBinding avchatAudioRefuseReceive,
      @NonNull Chronometer avchatAudioTime, @NonNull ImageView ivBlur,
      @NonNull ImageView ivMinimize, @NonNull RelativeLayout re) {
    this.rootView = rootView;
    this.avatarTv = avatarTv;
    this.avchatAudioHead = avchatAudioHead;
    this.avchatAudioMuteSpeakerHuangup = avchatAudioMuteSpeakerHuangup;
    this.avchatAudioNickname = avchatAudioNickname;
    this.avchatAudioNotify = avchatAudioNotify;
    this.avchatAudioRefuseReceive = avchatAudioRefuseReceive;
    this.avchatAudioTime = avchatAudioTime;
    this.ivBlur = ivBlur;
    this.ivMinimize = ivMinimize;
    this.re = re;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupAvchatAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupAvchatAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach. The caller's attachToParent flag alone decides whether
    // the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.classgroup_avchat_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupAvchatAudioLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // This id is written in camel case, unlike most ids here, and it must match the layout
      // exactly as written for the lookup to succeed.
      id = R.id.avatarTv;
      TextView avatarTv = ViewBindings.findChildViewById(rootView, id);
      if (avatarTv == null) {
        break missingId;
      }

      id = R.id.avchat_audio_head;
      CircleImageView avchatAudioHead = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioHead == null) {
        break missingId;
      }

      id = R.id.avchat_audio_mute_speaker_huangup;
      View avchatAudioMuteSpeakerHuangup = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioMuteSpeakerHuangup == null) {
        break missingId;
      }
      // The nested bind runs before the nickname, notify and later ids are checked, so a missing
      // view inside the control include is reported ahead of any missing outer view.
      ClassgroupAvchatAudioControlLayoutBinding binding_avchatAudioMuteSpeakerHuangup = ClassgroupAvchatAudioControlLayoutBinding.bind(avchatAudioMuteSpeakerHuangup);

      id = R.id.avchat_audio_nickname;
      TextView avchatAudioNickname = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioNickname == null) {
        break missingId;
      }

      id = R.id.avchat_audio_notify;
      TextView avchatAudioNotify = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioNotify == null) {
        break missingId;
      }

      id = R.id.avchat_audio_refuse_receive;
      View avchatAudioRefuseReceive = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioRefuseReceive == null) {
        break missingId;
      }
      // This is the second of the two nested binds. Its failure also ends the outer bind before
      // the chronometer, blur, minimize and re ids are looked up.
      ClassgroupAvchatRefuseReceiveLayoutBinding binding_avchatAudioRefuseReceive = ClassgroupAvchatRefuseReceiveLayoutBinding.bind(avchatAudioRefuseReceive);

      id = R.id.avchat_audio_time;
      Chronometer avchatAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioTime == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_minimize;
      ImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      // The nested bindings are passed here in place of their raw views, so callers never need to
      // bind the includes themselves.
      return new ClassgroupAvchatAudioLayoutBinding((RelativeLayout) rootView, avatarTv,
          avchatAudioHead, binding_avchatAudioMuteSpeakerHuangup, avchatAudioNickname,
          avchatAudioNotify, binding_avchatAudioRefuseReceive, avchatAudioTime, ivBlur, ivMinimize,
          re);
    }
    // The id reported here always belongs to this layout's own children, because failures inside
    // the includes throw from their nested bind calls with their own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
