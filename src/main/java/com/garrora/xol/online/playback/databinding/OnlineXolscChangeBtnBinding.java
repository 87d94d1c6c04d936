/*
 * Holds references to the eleven child views of a layout rooted in a ConstraintLayout. These are
 * one LinearLayout, four image views, three RelativeLayouts and three text views. Either inflate
 * overload leads into bind. bind looks each child up by id in the same order the fields are
 * declared. It builds the instance only when all eleven are found, and otherwise throws, naming
 * the first id it could not find. The binding keeps these final references and nothing else, so
 * every view it exposes came from the single root passed to bind.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlineXolscChangeBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the order of their ids, and bind looks them up in this order, so this is also
   * the order in which an absent view is reported.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final ImageView interactIv;

  @NonNull
  public final RelativeLayout interactLl;

  @NonNull
  public final TextView interactTv;

  @NonNull
  public final ImageView keypointIv;

  @NonNull
  public final TextView keypointTv;

  @NonNull
  public final ImageView myMarkIv;

  @NonNull
  public final RelativeLayout myMarkLl;

  @NonNull
  public final TextView myMarkTv;

  @NonNull
  public final RelativeLayout pointLearningLl;

  /**
   * Private, so only bind constructs instances, once every one of the eleven lookups has returned
   * non-null.
   */
  private OnlineXolscChangeBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView contentIv, @NonNull ImageView interactIv,
      @NonNull RelativeLayout interactLl, @NonNull TextView interactTv,
      @NonNull ImageView keypointIv, @NonNull TextView keypointTv, @NonNull ImageView myMarkIv,
      @NonNull RelativeLayout myMarkLl, @NonNull TextView myMarkTv,
      @NonNull RelativeLayout pointLearningLl) {
    this.rootView = rootView;
    this.content = content;
    this.contentIv = contentIv;
    this.interactIv = interactIv;
    this.interactLl = interactLl;
    this.interactTv = interactTv;
    this.keypointIv = keypointIv;
    this.keypointTv = keypointTv;
    this.myMarkIv = myMarkIv;
    this.myMarkLl = myMarkLl;
    this.myMarkTv = myMarkTv;
    this.pointLearningLl = pointLearningLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscChangeBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscChangeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params built from the parent. A
    // null parent yields a root with no parent-derived params.
    View root = inflater.inflate(R.layout.online_xolsc_change_btn, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscChangeBtnBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.interact_iv;
      ImageView interactIv = rootView.findViewById(id);
      if (interactIv == null) {
        break missingId;
      }

      id = R.id.interact_ll;
      // The three ids ending in _ll must name RelativeLayout views or subclasses. Another class at
      // any of them throws ClassCastException at its assignment.
      RelativeLayout interactLl = rootView.findViewById(id);
      if (interactLl == null) {
        break missingId;
      }

      id = R.id.interact_tv;
      TextView interactTv = rootView.findViewById(id);
      if (interactTv == null) {
        break missingId;
      }

      id = R.id.keypoint_iv;
      ImageView keypointIv = rootView.findViewById(id);
      if (keypointIv == null) {
        break missingId;
      }

      id = R.id.keypoint_tv;
      TextView keypointTv = rootView.findViewById(id);
      if (keypointTv == null) {
        break missingId;
      }

      id = R.id.my_mark_iv;
      ImageView myMarkIv = rootView.findViewById(id);
      if (myMarkIv == null) {
        break missingId;
      }

      id = R.id.my_mark_ll;
      RelativeLayout myMarkLl = rootView.findViewById(id);
      if (myMarkLl == null) {
        break missingId;
      }

      id = R.id.my_mark_tv;
      TextView myMarkTv = rootView.findViewById(id);
      if (myMarkTv == null) {
        break missingId;
      }

      id = R.id.point_learning_ll;
      RelativeLayout pointLearningLl = rootView.findViewById(id);
      if (pointLearningLl == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, or it throws ClassCastException
      // after all eleven lookups pass.
      return new OnlineXolscChangeBtnBinding((ConstraintLayout) rootView, content, contentIv,
          interactIv, interactLl, interactTv, keypointIv, keypointTv, myMarkIv, myMarkLl, myMarkTv,
          pointLearningLl);
    }
    // id holds whichever lookup broke out. If my_mark_ll is absent, the message names my_mark_ll,
    // and my_mark_tv and point_learning_ll are never looked up. Any view found before the failure
    // is discarded with no instance created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
