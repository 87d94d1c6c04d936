/*
 * Wires a HomeVideoController's view fields and click handling to the views in its layout, and
 * undoes that wiring on request. The constructor looks up each id inside the source view and
 * stores the result in the matching field of the target. For eleven of those views it also
 * installs a debouncing click listener that forwards to target.onViewClick, and keeps the view so
 * unbind can clear that listener later. unbind may run only once: it nulls every field and
 * listener, then releases the target and the kept views.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class HomeVideoController_ViewBinding implements Unbinder {
  /**
   * The controller being bound; unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private HomeVideoController target;

  /**
   * These eleven fields are kept from construction only so unbind can detach the click listeners
   * installed on them; each listener is an anonymous class that captures the target, so the view
   * holds the controller until the listener is cleared.
   */
  private View checkDetailsClickView;

  private View ivVideoBackClickView;

  private View ivFullVideoPlayClickView;

  private View ivVoiceClickView;

  private View ivSmallVideoPlayClickView;

  private View ivOutVoiceClickView;

  private View ivSmallVoiceClickView;

  private View ivVideoFullClickView;

  private View playFinishClClickView;

  private View ivSmallVideoRePlayClickView;

  private View ivSmallVideoDetailClickView;

  /**
   * Uses the controller as both target and search root, so the controller must itself be a View,
   * and its child views must already be inflated when this runs.
   */
  public HomeVideoController_ViewBinding(HomeVideoController target) {
    this(target, target);
  }

  /**
   * Every lookup here is required: a missing id, or a view of the wrong class, throws at once with
   * the field name in the message. The layout ids and the field types must therefore match
   * exactly.
   */
  public HomeVideoController_ViewBinding(final HomeVideoController target, View source) {
    this.target = target;

    // Reused temporary that holds each clickable view between lookup, cast and listener setup.
    View view;
    target.mFullscreenRl = Utils.findRequiredViewAsType(source, R.id.fullscreenRl, "field 'mFullscreenRl'", RelativeLayout.class);
    target.mFullscreenTitleRl = Utils.findRequiredViewAsType(source, R.id.fullscreenTitleRl, "field 'mFullscreenTitleRl'", LinearLayout.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'mTvVideoTitle'", TextView.class);
    // Clickable views are first found as plain Views and then cast into the field, so the same
    // instance fills the field and is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvCheckDetails, "field 'mTvCheckDetails' and method 'onViewClick'");
    target.mTvCheckDetails = Utils.castView(view, R.id.tvCheckDetails, "field 'mTvCheckDetails'", TextView.class);
    checkDetailsClickView = view;
    // Every listener in this constructor calls the single target.onViewClick, which must tell the
    // clicks apart by the view passed in. The debouncing base class drops a repeat click that
    // arrives before it re-enables itself on a later main-thread message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVideoBack, "field 'mIvVideoBack' and method 'onViewClick'");
    target.mIvVideoBack = Utils.castView(view, R.id.ivVideoBack, "field 'mIvVideoBack'", ImageView.class);
    ivVideoBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFullVideoPlay, "field 'mIvFullVideoPlay' and method 'onViewClick'");
    target.mIvFullVideoPlay = Utils.castView(view, R.id.ivFullVideoPlay, "field 'mIvFullVideoPlay'", ImageView.class);
    ivFullVideoPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mFullscreenBottomll = Utils.findRequiredViewAsType(source, R.id.fullscreenBottomll, "field 'mFullscreenBottomll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivVoice, "field 'mIvVoice' and method 'onViewClick'");
    target.mIvVoice = Utils.castView(view, R.id.ivVoice, "field 'mIvVoice'", ImageView.class);
    ivVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvGoTime = Utils.findRequiredViewAsType(source, R.id.tvGoTime, "field 'mTvGoTime'", TextView.class);
    // mSeekBar and mSmallSeekBar are only stored here; this class attaches no change listener to
    // either, so any seek handling has to be set up by the controller itself.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'mTvTotalTime'", TextView.class);
    target.mSmallScreenRl = Utils.findRequiredViewAsType(source, R.id.smallScreenRl, "field 'mSmallScreenRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSmallVideoPlay, "field 'mIvSmallVideoPlay' and method 'onViewClick'");
    target.mIvSmallVideoPlay = Utils.castView(view, R.id.ivSmallVideoPlay, "field 'mIvSmallVideoPlay'", ImageView.class);
    ivSmallVideoPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvSmallTime = Utils.findRequiredViewAsType(source, R.id.tvSmallTime, "field 'mTvSmallTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOutVoice, "field 'ivOutVoice' and method 'onViewClick'");
    target.ivOutVoice = Utils.castView(view, R.id.ivOutVoice, "field 'ivOutVoice'", ImageView.class);
    ivOutVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mSmallScreenBottomll = Utils.findRequiredViewAsType(source, R.id.smallScreenBottomll, "field 'mSmallScreenBottomll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSmallVoice, "field 'mIvSmallVoice' and method 'onViewClick'");
    target.mIvSmallVoice = Utils.castView(view, R.id.ivSmallVoice, "field 'mIvSmallVoice'", ImageView.class);
    ivSmallVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvSmallGoTime = Utils.findRequiredViewAsType(source, R.id.tvSmallGoTime, "field 'mTvSmallGoTime'", TextView.class);
    target.mSmallSeekBar = Utils.findRequiredViewAsType(source, R.id.smallSeekBar, "field 'mSmallSeekBar'", SeekBar.class);
    target.mTvSmallTotalTime = Utils.findRequiredViewAsType(source, R.id.tvSmallTotalTime, "field 'mTvSmallTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivVideoFull, "field 'mIvVideoFull' and method 'onViewClick'");
    target.mIvVideoFull = Utils.castView(view, R.id.ivVideoFull, "field 'mIvVideoFull'", ImageView.class);
    ivVideoFullClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The whole ConstraintLayout is clickable, so a tap anywhere on it reaches onViewClick with
    // that layout as the view argument.
    view = Utils.findRequiredView(source, R.id.playFinishCl, "field 'mPlayFinishCl' and method 'onViewClick'");
    target.mPlayFinishCl = Utils.castView(view, R.id.playFinishCl, "field 'mPlayFinishCl'", ConstraintLayout.class);
    playFinishClClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSmallVideoRePlay, "field 'mIvSmallVideoRePlay' and method 'onViewClick'");
    target.mIvSmallVideoRePlay = Utils.castView(view, R.id.ivSmallVideoRePlay, "field 'mIvSmallVideoRePlay'", ImageView.class);
    ivSmallVideoRePlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSmallVideoDetail, "field 'mIvSmallVideoDetail' and method 'onViewClick'");
    target.mIvSmallVideoDetail = Utils.castView(view, R.id.ivSmallVideoDetail, "field 'mIvSmallVideoDetail'", ImageView.class);
    ivSmallVideoDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // mThumb and loading get no click handling, so unbind only has to null them.
    target.mThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'mThumb'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before doing anything else, so a second call throws
    // IllegalStateException instead of touching views that were already released.
    HomeVideoController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the controller no longer refers to its views after unbinding; any
    // later use of these fields by the controller will see null.
    target.mFullscreenRl = null;
    target.mFullscreenTitleRl = null;
    target.mTvVideoTitle = null;
    target.mTvCheckDetails = null;
    target.mIvVideoBack = null;
    target.mIvFullVideoPlay = null;
    target.mFullscreenBottomll = null;
    target.mIvVoice = null;
    target.mTvGoTime = null;
    target.mSeekBar = null;
    target.mTvTotalTime = null;
    target.mSmallScreenRl = null;
    target.mIvSmallVideoPlay = null;
    target.mTvSmallTime = null;
    target.ivOutVoice = null;
    target.mSmallScreenBottomll = null;
    target.mIvSmallVoice = null;
    target.mTvSmallGoTime = null;
    target.mSmallSeekBar = null;
    target.mTvSmallTotalTime = null;
    target.mIvVideoFull = null;
    target.mPlayFinishCl = null;
    target.mIvSmallVideoRePlay = null;
    target.mIvSmallVideoDetail = null;
    target.mThumb = null;
    target.loading = null;

    // Removing each listener drops the reference it holds to the controller. Without this step, a
    // view that outlives the binding would keep the controller reachable and could still call
    // onViewClick.
    checkDetailsClickView.setOnClickListener(null);
    checkDetailsClickView = null;
    ivVideoBackClickView.setOnClickListener(null);
    ivVideoBackClickView = null;
    ivFullVideoPlayClickView.setOnClickListener(null);
    ivFullVideoPlayClickView = null;
    ivVoiceClickView.setOnClickListener(null);
    ivVoiceClickView = null;
    ivSmallVideoPlayClickView.setOnClickListener(null);
    ivSmallVideoPlayClickView = null;
    ivOutVoiceClickView.setOnClickListener(null);
    ivOutVoiceClickView = null;
    ivSmallVoiceClickView.setOnClickListener(null);
    ivSmallVoiceClickView = null;
    ivVideoFullClickView.setOnClickListener(null);
    ivVideoFullClickView = null;
    playFinishClClickView.setOnClickListener(null);
    playFinishClClickView = null;
    ivSmallVideoRePlayClickView.setOnClickListener(null);
    ivSmallVideoRePlayClickView = null;
    ivSmallVideoDetailClickView.setOnClickListener(null);
    ivSmallVideoDetailClickView = null;
  }
}
