/*
 * Binds the short-video screen: a ConstraintLayout root and five required descendants, namely a
 * close image, a ClassicsFooter, an EmptyView, a VerticalViewPagerNoSlide and a
 * SmartRefreshLayout. inflate builds the tree and passes its root to bind, which looks each
 * descendant up in order and returns the binding or throws naming the first missing id. Because
 * findChildViewById searches the whole subtree below the root, a view such as the footer can sit
 * inside another child and still be found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.view.viewpager.VerticalViewPagerNoSlide;

public final class ActivityShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final EmptyView liveEmptyView;

  @NonNull
  public final VerticalViewPagerNoSlide liveVp;

  @NonNull
  public final SmartRefreshLayout srlLivePage;

  private ActivityShortVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ClassicsFooter footer, @NonNull EmptyView liveEmptyView,
      @NonNull VerticalViewPagerNoSlide liveVp, @NonNull SmartRefreshLayout srlLivePage) {
    this.rootView = rootView;
    this.close = close;
    this.footer = footer;
    this.liveEmptyView = liveEmptyView;
    this.liveVp = liveVp;
    this.srlLivePage = srlLivePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent, since the attach flag is false here; a
    // given parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      // Five lookups run in a fixed order; a null at any step breaks out with id set to that
      // step's id, so later steps never run.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.footer;
      // If the view with id footer is not a ClassicsFooter, this assignment throws
      // ClassCastException rather than reporting a missing view.
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.live_emptyView;
      EmptyView liveEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (liveEmptyView == null) {
        break missingId;
      }

      id = R.id.live_vp;
      VerticalViewPagerNoSlide liveVp = ViewBindings.findChildViewById(rootView, id);
      if (liveVp == null) {
        break missingId;
      }

      id = R.id.srl_live_page;
      SmartRefreshLayout srlLivePage = ViewBindings.findChildViewById(rootView, id);
      if (srlLivePage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even though all five
      // descendants were found.
      return new ActivityShortVideoBinding((ConstraintLayout) rootView, close, footer,
          liveEmptyView, liveVp, srlLivePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
