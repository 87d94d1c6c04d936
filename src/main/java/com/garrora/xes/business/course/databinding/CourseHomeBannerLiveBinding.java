/*
 * Binds the course_home_banner_live layout, a ConstraintLayout root, to typed references for its
 * live banner parts. These are two round frame layouts, a constraint Group, a shadow view, a state
 * row, a marquee title, a Lottie animation, a SurfaceView and a text label. inflate creates the
 * tree and passes its root to bind, which resolves the nine children by id one at a time, in field
 * order. The first absent child ends the search, and an exception names it. The binding is
 * constructed only when all nine are found, with every public field set once and never changed.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.xes.app.resource.widget.MarqueeTextView;
import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundFrameLayout;
import com.garrora.xes.business.course.R;

public final class CourseHomeBannerLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralRoundFrameLayout frameHomeLiveCover;

  @NonNull
  public final GeneralRoundFrameLayout frameHomeLivePull;

  /**
   * This is a ConstraintLayout Group helper, found by id like any child. It is a view inside the
   * layout, so if it is absent, bind fails just as it would for a visible child.
   */
  @NonNull
  public final Group groupHomeLiveView;

  @NonNull
  public final View homeLiveShadow;

  @NonNull
  public final LinearLayout layoutLiveState;

  @NonNull
  public final MarqueeTextView liveTheme;

  @NonNull
  public final LottieAnimationView lottieLiving;

  /**
   * This is held as a plain SurfaceView. The binding only locates it and does not create or manage
   * its drawing surface.
   */
  @NonNull
  public final SurfaceView svBannerLivePull;

  @NonNull
  public final TextView tvHomeLive;

  private CourseHomeBannerLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralRoundFrameLayout frameHomeLiveCover,
      @NonNull GeneralRoundFrameLayout frameHomeLivePull, @NonNull Group groupHomeLiveView,
      @NonNull View homeLiveShadow, @NonNull LinearLayout layoutLiveState,
      @NonNull MarqueeTextView liveTheme, @NonNull LottieAnimationView lottieLiving,
      @NonNull SurfaceView svBannerLivePull, @NonNull TextView tvHomeLive) {
    this.rootView = rootView;
    this.frameHomeLiveCover = frameHomeLiveCover;
    this.frameHomeLivePull = frameHomeLivePull;
    this.groupHomeLiveView = groupHomeLiveView;
    this.homeLiveShadow = homeLiveShadow;
    this.layoutLiveState = layoutLiveState;
    this.liveTheme = liveTheme;
    this.lottieLiving = lottieLiving;
    this.svBannerLivePull = svBannerLivePull;
    this.tvHomeLive = tvHomeLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeBannerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeBannerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens in the
    // separate addView step, so the inflated root, not parent, is returned and bound. An
    // attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.course_home_banner_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeBannerLiveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below; id holds its resource id.
    int id;
    missingId: {
      id = R.id.frameHomeLiveCover;
      GeneralRoundFrameLayout frameHomeLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeLiveCover == null) {
        break missingId;
      }

      id = R.id.frameHomeLivePull;
      GeneralRoundFrameLayout frameHomeLivePull = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeLivePull == null) {
        break missingId;
      }

      id = R.id.groupHomeLiveView;
      Group groupHomeLiveView = ViewBindings.findChildViewById(rootView, id);
      if (groupHomeLiveView == null) {
        break missingId;
      }

      id = R.id.homeLiveShadow;
      View homeLiveShadow = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveShadow == null) {
        break missingId;
      }

      id = R.id.layoutLiveState;
      LinearLayout layoutLiveState = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveState == null) {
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

      // Example: if every view up to lottieLiving is found but svBannerLivePull is not, id is
      // R.id.svBannerLivePull when the break happens. Later lookups such as tvHomeLive are never
      // attempted.
      id = R.id.svBannerLivePull;
      SurfaceView svBannerLivePull = ViewBindings.findChildViewById(rootView, id);
      if (svBannerLivePull == null) {
        break missingId;
      }

      id = R.id.tvHomeLive;
      TextView tvHomeLive = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLive == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point. The cast requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new CourseHomeBannerLiveBinding((ConstraintLayout) rootView, frameHomeLiveCover,
          frameHomeLivePull, groupHomeLiveView, homeLiveShadow, layoutLiveState, liveTheme,
          lottieLiving, svBannerLivePull, tvHomeLive);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies both the
    // package and the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
