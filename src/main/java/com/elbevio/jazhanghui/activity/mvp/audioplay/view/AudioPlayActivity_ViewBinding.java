/*
 * Binds an AudioPlayActivity's views into its fields and wires its seven clickable controls. The
 * constructor looks up each view by resource id under a source view, stores it in the activity's
 * field, and gives the clickable ones debouncing listeners that all call the activity's
 * onViewClick. It keeps those clickable views in its own fields so that unbind can remove their
 * listeners after clearing the activity's fields. Unbind is meant to be called once.
 */
package com.elbevio.jazhanghui.activity.mvp.audioplay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether unbind has already run.
   */
  private AudioPlayActivity target;

  /**
   * Holds the close view so unbind can remove its listener; the six View fields below do the same
   * for the other clickable controls.
   */
  private View view7f090904;

  private View view7f09188f;

  private View view7f0908dc;

  private View view7f0908df;

  private View view7f0908db;

  private View view7f0908dd;

  private View view7f0908de;

  /**
   * Searches the activity's whole window decor view, so the content view must already be set or
   * the required lookups fail.
   */
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not found under source, and the typed variants also
   * throw when the view has another type; the quoted text names the field in that error.
   */
  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'mRootView'", ConstraintLayout.class);
    // A clickable view is fetched as a plain View and then cast, so the same reference can be both
    // assigned to the activity and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseView' and method 'onViewClick'");
    target.mCloseView = Utils.castView(view, R.id.iv_close, "field 'mCloseView'", ImageView.class);
    view7f090904 = view;
    // The debouncing listener suppresses clicks that come in quick succession; every control
    // forwards to the same onViewClick, which gets the clicked view as p0 to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mAudioNameView = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'mAudioNameView'", TextView.class);
    target.mDefaultPicView = Utils.findRequiredViewAsType(source, R.id.iv_audio_cover_pic, "field 'mDefaultPicView'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_play_speed, "field 'mPlaySpeedView' and method 'onViewClick'");
    target.mPlaySpeedView = Utils.castView(view, R.id.tv_play_speed, "field 'mPlaySpeedView'", TextView.class);
    view7f09188f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'mPlayView' and method 'onViewClick'");
    target.mPlayView = Utils.castView(view, R.id.iv_audio_play, "field 'mPlayView'", ImageView.class);
    view7f0908dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_previous, "field 'mPreviousView' and method 'onViewClick'");
    target.mPreviousView = Utils.castView(view, R.id.iv_audio_previous, "field 'mPreviousView'", ImageView.class);
    view7f0908df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_next, "field 'mNextView' and method 'onViewClick'");
    target.mNextView = Utils.castView(view, R.id.iv_audio_next, "field 'mNextView'", ImageView.class);
    view7f0908db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_play_mode, "field 'mPlayModeView' and method 'onViewClick'");
    target.mPlayModeView = Utils.castView(view, R.id.iv_audio_play_mode, "field 'mPlayModeView'", ImageView.class);
    view7f0908dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_play_timed_out, "field 'mPlayTimeOutView' and method 'onViewClick'");
    target.mPlayTimeOutView = Utils.castView(view, R.id.iv_audio_play_timed_out, "field 'mPlayTimeOutView'", ImageView.class);
    view7f0908de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The last four views are bound for display only and get no listeners.
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    target.ivBc = Utils.findRequiredViewAsType(source, R.id.iv_bc, "field 'ivBc'", ImageView.class);
    target.mTvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'mTvCurTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
  }

  /**
   * Clears target before anything else, so a second call hits the null check and throws
   * IllegalStateException instead of touching released views.
   */
  @Override
  public void unbind() {
    AudioPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.mRootView = null;
    target.mCloseView = null;
    target.mAudioNameView = null;
    target.mDefaultPicView = null;
    target.mNestedScrollView = null;
    target.mPlaySpeedView = null;
    target.mPlayView = null;
    target.mPreviousView = null;
    target.mNextView = null;
    target.mPlayModeView = null;
    target.mPlayTimeOutView = null;
    target.ivBlur = null;
    target.ivBc = null;
    target.mTvCurTime = null;
    target.mTvTotalTime = null;

    // The listeners are removed because each anonymous listener holds the activity, which could
    // otherwise be kept alive through the views.
    view7f090904.setOnClickListener(null);
    view7f090904 = null;
    view7f09188f.setOnClickListener(null);
    view7f09188f = null;
    view7f0908dc.setOnClickListener(null);
    view7f0908dc = null;
    view7f0908df.setOnClickListener(null);
    view7f0908df = null;
    view7f0908db.setOnClickListener(null);
    view7f0908db = null;
    view7f0908dd.setOnClickListener(null);
    view7f0908dd = null;
    view7f0908de.setOnClickListener(null);
    view7f0908de = null;
  }
}
