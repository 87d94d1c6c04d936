/*
 * Wraps a small layout that has a ConstraintLayout root and four required child views, offering
 * inflate to create it and bind to wrap an existing view. Both inflate overloads end in bind,
 * which checks the children in a fixed order and builds the object only when all four are present.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

public final class LeleEnlightenRewardHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout beanCl;

  @NonNull
  public final ImageView beanIv;

  @NonNull
  public final TextView beanTv;

  @NonNull
  public final TextView coinTv;

  private LeleEnlightenRewardHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout beanCl, @NonNull ImageView beanIv, @NonNull TextView beanTv,
      @NonNull TextView coinTv) {
    this.rootView = rootView;
    this.beanCl = beanCl;
    this.beanIv = beanIv;
    this.beanTv = beanTv;
    this.coinTv = coinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenRewardHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the root gets no layout params from one and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenRewardHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to size the root's layout params. Attachment stays false here and is
    // done by hand below, so the same root object is both added and bound.
    View root = inflater.inflate(R.layout.lele_enlighten_reward_history_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent ends in a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenRewardHistoryLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bean_cl;
      ConstraintLayout beanCl = rootView.findViewById(id);
      if (beanCl == null) {
        break missingId;
      }

      id = R.id.bean_iv;
      ImageView beanIv = rootView.findViewById(id);
      if (beanIv == null) {
        break missingId;
      }

      id = R.id.bean_tv;
      TextView beanTv = rootView.findViewById(id);
      if (beanTv == null) {
        break missingId;
      }

      id = R.id.coin_tv;
      TextView coinTv = rootView.findViewById(id);
      if (coinTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding any other kind of view
      // that holds these IDs throws ClassCastException here.
      return new LeleEnlightenRewardHistoryLayoutBinding((ConstraintLayout) rootView, beanCl,
          beanIv, beanTv, coinTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
