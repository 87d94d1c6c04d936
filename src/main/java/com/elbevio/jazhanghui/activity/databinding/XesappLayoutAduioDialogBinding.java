/*
 * Binds the views of the xesapp_layout_aduio_dialog layout, whose root is a RelativeLayout, to
 * typed fields. Bind looks up six children by id and reuses the root itself for rlAudioDialog,
 * then calls the private constructor. Any missing child makes bind throw, naming that child's
 * resource id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesappLayoutAduioDialogBinding implements ViewBinding {
  /**
   * Holds the same object as rlAudioDialog once bind returns; getRoot exposes it through this
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayerClose;

  @NonNull
  public final ImageView ivPlayerList;

  @NonNull
  public final ImageView ivPlayerPlayAndPause;

  @NonNull
  public final LinearLayout llAudioNameAndTime;

  @NonNull
  public final RelativeLayout rlAudioDialog;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvAudioTime;

  private XesappLayoutAduioDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayerClose, @NonNull ImageView ivPlayerList,
      @NonNull ImageView ivPlayerPlayAndPause, @NonNull LinearLayout llAudioNameAndTime,
      @NonNull RelativeLayout rlAudioDialog, @NonNull TextView tvAudioName,
      @NonNull TextView tvAudioTime) {
    this.rootView = rootView;
    this.ivPlayerClose = ivPlayerClose;
    this.ivPlayerList = ivPlayerList;
    this.ivPlayerPlayAndPause = ivPlayerPlayAndPause;
    this.llAudioNameAndTime = llAudioNameAndTime;
    this.rlAudioDialog = rlAudioDialog;
    this.tvAudioName = tvAudioName;
    this.tvAudioTime = tvAudioTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesappLayoutAduioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesappLayoutAduioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives this layout's own RelativeLayout root;
    // when attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.xesapp_layout_aduio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesappLayoutAduioDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the view that was missing, which the
    // message below reports.
    missingId: {
      id = R.id.iv_player_close;
      ImageView ivPlayerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerClose == null) {
        break missingId;
      }

      id = R.id.iv_player_list;
      ImageView ivPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerList == null) {
        break missingId;
      }

      id = R.id.iv_player_play_and_pause;
      ImageView ivPlayerPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPlayAndPause == null) {
        break missingId;
      }

      id = R.id.ll_audio_name_and_time;
      LinearLayout llAudioNameAndTime = ViewBindings.findChildViewById(rootView, id);
      if (llAudioNameAndTime == null) {
        break missingId;
      }

      // The root view itself is the rl_audio_dialog layout
      RelativeLayout rlAudioDialog = (RelativeLayout) rootView;

      // The root cast just above sets no id and has no null check; a root that is not a
      // RelativeLayout throws ClassCastException there, before the two text views are looked up.
      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      // Receives rootView twice, once as the root and once as rlAudioDialog, so both fields point
      // to one view.
      return new XesappLayoutAduioDialogBinding((RelativeLayout) rootView, ivPlayerClose,
          ivPlayerList, ivPlayerPlayAndPause, llAudioNameAndTime, rlAudioDialog, tvAudioName,
          tvAudioTime);
    }
    // Turns the failed child id into its full resource name for the exception message; only the
    // first missing child in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
