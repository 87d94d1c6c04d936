/*
 * Holds typed references to the five child views of the course_item_home_live layout, so callers
 * need no repeated lookups. Both inflate overloads create the layout and pass its root to bind,
 * and bind can also wrap a view that already exists. bind finds every required child by id in a
 * fixed order and builds the holder only after all are found, so no field is ever null. The first
 * absent child ends bind with a NullPointerException that names its id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.xes.app.resource.widget.MarqueeTextView;
import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundFrameLayout;
import com.garrora.xes.business.course.R;

public final class CourseItemHomeLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view given to bind, cast to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralRoundFrameLayout frameHomeEntranceFragment;

  @NonNull
  public final GeneralRoundFrameLayout frameHomeEntranceLive;

  @NonNull
  public final MarqueeTextView liveTheme;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final TextView tvHomeEntranceLive;

  private CourseItemHomeLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralRoundFrameLayout frameHomeEntranceFragment,
      @NonNull GeneralRoundFrameLayout frameHomeEntranceLive, @NonNull MarqueeTextView liveTheme,
      @NonNull LottieAnimationView lottieLiving, @NonNull TextView tvHomeEntranceLive) {
    this.rootView = rootView;
    this.frameHomeEntranceFragment = frameHomeEntranceFragment;
    this.frameHomeEntranceLive = frameHomeEntranceLive;
    this.liveTheme = liveTheme;
    this.lottieLiving = lottieLiving;
    this.tvHomeEntranceLive = tvHomeEntranceLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against and are not
   * applied.
   */
  @NonNull
  public static CourseItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that it returns the new root rather than parent, while a
   * non-null parent still supplies layout parameters. parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static CourseItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeLiveBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.frameHomeEntranceFragment;
      GeneralRoundFrameLayout frameHomeEntranceFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeEntranceFragment == null) {
        break missingId;
      }

      id = R.id.frameHomeEntranceLive;
      GeneralRoundFrameLayout frameHomeEntranceLive = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeEntranceLive == null) {
        break missingId;
      }

      id = R.id.liveTheme;
      MarqueeTextView liveTheme = ViewBindings.findChildViewById(rootView, id);
      if (liveTheme == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.tvHomeEntranceLive;
      TextView tvHomeEntranceLive = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeEntranceLive == null) {
        break missingId;
      }

      return new CourseItemHomeLiveBinding((ConstraintLayout) rootView,
          frameHomeEntranceFragment, frameHomeEntranceLive, liveTheme, lottieLiving,
          tvHomeEntranceLive);
    }
    // Example: if liveTheme is absent, id still holds R.id.liveTheme here, and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
