/*
 * Inflates the small-class lecture live layout, whose root is a CardView, and exposes its child
 * views as final fields. These include a SurfaceView, a FrameLayout, loading indicators, a reload
 * button and several text views. Both inflate methods end in bind, which checks each required id
 * in turn and builds the binding only when every one resolves. The first absent view aborts with
 * an exception that names its id.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

/**
 * Built only through bind. The stored root is the inflated view cast to CardView, and getRoot
 * returns it unchanged.
 */
public final class OnlineXolscBusinessFragmentSmallClassLectureliveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clLiveContentView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final SurfaceView contentView;

  @NonNull
  public final LinearLayout corverView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView detailContentText;

  @NonNull
  public final LinearLayout refreshLoading;

  @NonNull
  public final ProgressBar refreshLoadingView;

  @NonNull
  public final Button reloadBtn;

  @NonNull
  public final FrameLayout rtcView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView tvToast;

  private OnlineXolscBusinessFragmentSmallClassLectureliveBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clLiveContentView, @NonNull TextView contentText,
      @NonNull SurfaceView contentView, @NonNull LinearLayout corverView,
      @NonNull TextView countDown, @NonNull TextView detailContentText,
      @NonNull LinearLayout refreshLoading, @NonNull ProgressBar refreshLoadingView,
      @NonNull Button reloadBtn, @NonNull FrameLayout rtcView, @NonNull ImageView titleImage,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.clLiveContentView = clLiveContentView;
    this.contentText = contentText;
    this.contentView = contentView;
    this.corverView = corverView;
    this.countDown = countDown;
    this.detailContentText = detailContentText;
    this.refreshLoading = refreshLoading;
    this.refreshLoadingView = refreshLoadingView;
    this.reloadBtn = reloadBtn;
    this.rtcView = rtcView;
    this.titleImage = titleImage;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSmallClassLectureliveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a view
    // tree and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSmallClassLectureliveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. When a parent is
    // given it still supplies layout params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_small_class_lecturelive, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment from findViewById casts to the declared field type. A view of another type
   * under a listed id therefore throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static OnlineXolscBusinessFragmentSmallClassLectureliveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, from cl_live_contentView to tv_toast. If both refreshLoading and
    // reloadBtn were absent, only refreshLoading would be named, because the first break ends the
    // block.
    missingId: {
      id = R.id.cl_live_contentView;
      ConstraintLayout clLiveContentView = rootView.findViewById(id);
      if (clLiveContentView == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.contentView;
      SurfaceView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.corverView;
      LinearLayout corverView = rootView.findViewById(id);
      if (corverView == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.detailContentText;
      TextView detailContentText = rootView.findViewById(id);
      if (detailContentText == null) {
        break missingId;
      }

      id = R.id.refreshLoading;
      LinearLayout refreshLoading = rootView.findViewById(id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.refreshLoadingView;
      ProgressBar refreshLoadingView = rootView.findViewById(id);
      if (refreshLoadingView == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      Button reloadBtn = rootView.findViewById(id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.rtcView;
      FrameLayout rtcView = rootView.findViewById(id);
      if (rtcView == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a CardView
      // passes every child check and fails here with ClassCastException.
      return new OnlineXolscBusinessFragmentSmallClassLectureliveBinding((CardView) rootView,
          clLiveContentView, contentText, contentView, corverView, countDown, detailContentText,
          refreshLoading, refreshLoadingView, reloadBtn, rtcView, titleImage, tvToast);
    }
    // Reached only through a break, with id still set to the failed lookup. Its resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
