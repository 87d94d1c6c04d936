/*
 * Holds direct references to the views of the activity_live_subscribe layout so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up all thirteen child views by ID and only then calls the private constructor, so an instance
 * exists only when every view was found. A missing view ends binding with a NullPointerException
 * naming that ID. getRoot returns the ConstraintLayout root that bind received.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;

/**
 * 直播预约
 */
public final class ActivityLiveSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyViewLiveSub;

  @NonNull
  public final ImageView ivLiveLiveSubscribeInfo;

  @NonNull
  public final ImageView ivLiveLiveSubscribeLogo;

  @NonNull
  public final ImageView ivLiveSubscribeMark;

  @NonNull
  public final TextView tvLiveInfo;

  @NonNull
  public final TextView tvLiveLiveFollow;

  @NonNull
  public final TextView tvLiveLiveSubscribe;

  @NonNull
  public final TextView tvLiveLiveSubscribeDate;

  @NonNull
  public final TextView tvLiveLiveSubscribeLabel;

  @NonNull
  public final TextView tvLiveLiveSubscribePers;

  @NonNull
  public final TextView tvLiveSubscribeTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this ID. For the typed
   * fields, a view with the right ID but another class would fail with ClassCastException at its
   * assignment in bind.
   */
  @NonNull
  public final View vContainer;

  @NonNull
  public final View vDefault;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private ActivityLiveSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyViewLiveSub, @NonNull ImageView ivLiveLiveSubscribeInfo,
      @NonNull ImageView ivLiveLiveSubscribeLogo, @NonNull ImageView ivLiveSubscribeMark,
      @NonNull TextView tvLiveInfo, @NonNull TextView tvLiveLiveFollow,
      @NonNull TextView tvLiveLiveSubscribe, @NonNull TextView tvLiveLiveSubscribeDate,
      @NonNull TextView tvLiveLiveSubscribeLabel, @NonNull TextView tvLiveLiveSubscribePers,
      @NonNull TextView tvLiveSubscribeTitle, @NonNull View vContainer, @NonNull View vDefault) {
    this.rootView = rootView;
    this.emptyViewLiveSub = emptyViewLiveSub;
    this.ivLiveLiveSubscribeInfo = ivLiveLiveSubscribeInfo;
    this.ivLiveLiveSubscribeLogo = ivLiveLiveSubscribeLogo;
    this.ivLiveSubscribeMark = ivLiveSubscribeMark;
    this.tvLiveInfo = tvLiveInfo;
    this.tvLiveLiveFollow = tvLiveLiveFollow;
    this.tvLiveLiveSubscribe = tvLiveLiveSubscribe;
    this.tvLiveLiveSubscribeDate = tvLiveLiveSubscribeDate;
    this.tvLiveLiveSubscribeLabel = tvLiveLiveSubscribeLabel;
    this.tvLiveLiveSubscribePers = tvLiveLiveSubscribePers;
    this.tvLiveSubscribeTitle = tvLiveSubscribeTitle;
    this.vContainer = vContainer;
    this.vDefault = vDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for the root's layout
    // params. The attach decision is left to the next step, and the returned view stays the layout
    // root.
    View root = inflater.inflate(R.layout.activity_live_subscribe, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root possibly already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveSubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // labeled block with id at the first missing view. Lookups run in field order: with
    // emptyViewLiveSub and ivLiveLiveSubscribeInfo present but ivLiveLiveSubscribeLogo absent, id
    // ends as R.id.ivLiveLiveSubscribeLogo and the later views are never searched.
    missingId: {
      id = R.id.emptyViewLiveSub;
      EmptyView emptyViewLiveSub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLiveSub == null) {
        break missingId;
      }

      id = R.id.ivLiveLiveSubscribeInfo;
      ImageView ivLiveLiveSubscribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLiveSubscribeInfo == null) {
        break missingId;
      }

      id = R.id.ivLiveLiveSubscribeLogo;
      ImageView ivLiveLiveSubscribeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLiveSubscribeLogo == null) {
        break missingId;
      }

      id = R.id.ivLiveSubscribeMark;
      ImageView ivLiveSubscribeMark = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSubscribeMark == null) {
        break missingId;
      }

      id = R.id.tvLiveInfo;
      TextView tvLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveInfo == null) {
        break missingId;
      }

      id = R.id.tvLiveLiveFollow;
      TextView tvLiveLiveFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLiveFollow == null) {
        break missingId;
      }

      id = R.id.tvLiveLiveSubscribe;
      TextView tvLiveLiveSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLiveSubscribe == null) {
        break missingId;
      }

      id = R.id.tvLiveLiveSubscribeDate;
      TextView tvLiveLiveSubscribeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLiveSubscribeDate == null) {
        break missingId;
      }

      id = R.id.tvLiveLiveSubscribeLabel;
      TextView tvLiveLiveSubscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLiveSubscribeLabel == null) {
        break missingId;
      }

      id = R.id.tvLiveLiveSubscribePers;
      TextView tvLiveLiveSubscribePers = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLiveSubscribePers == null) {
        break missingId;
      }

      id = R.id.tvLiveSubscribeTitle;
      TextView tvLiveSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.vContainer;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.vDefault;
      View vDefault = ViewBindings.findChildViewById(rootView, id);
      if (vDefault == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ActivityLiveSubscribeBinding((ConstraintLayout) rootView, emptyViewLiveSub,
          ivLiveLiveSubscribeInfo, ivLiveLiveSubscribeLogo, ivLiveSubscribeMark, tvLiveInfo,
          tvLiveLiveFollow, tvLiveLiveSubscribe, tvLiveLiveSubscribeDate, tvLiveLiveSubscribeLabel,
          tvLiveLiveSubscribePers, tvLiveSubscribeTitle, vContainer, vDefault);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message names the
    // view. For example, the message ends in id/tvLiveInfo when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
