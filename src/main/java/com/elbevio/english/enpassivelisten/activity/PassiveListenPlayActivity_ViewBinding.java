/*
 * Binds the play screen's views from a view tree to fields of PassiveListenPlayActivity and sends
 * taps on eleven of them to the activity's single onViewClicked handler. The constructor looks up
 * each id under the given root and assigns the activity field. For click-enabled views, it
 * attaches a debouncing listener and also keeps the view in a private field of its own. unbind
 * reverses this: it nulls every activity field, detaches each listener through those private
 * fields, and clears target. It may run only once, because a second call throws.
 */
package com.elbevio.english.enpassivelisten.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elbevio.english.enpassivelisten.R;
import com.elbevio.english.enpassivelisten.view.LrcTextGroup;

public class PassiveListenPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is the only record that
   * binding has already been cleared.
   */
  private PassiveListenPlayActivity target;

  /**
   * This and the following View fields each keep one click-enabled view, so unbind can remove its
   * listener without going back through the activity's fields, which it nulls first.
   */
  private View view7f0b0121;

  private View view7f0b0110;

  private View view7f0b00c9;

  private View view7f0b0131;

  private View view7f0b00ef;

  private View view7f0b0119;

  private View view7f0b0105;

  private View view7f0b0126;

  private View view7f0b00ac;

  private View view7f0b015d;

  private View view7f0b00ce;

  public PassiveListenPlayActivity_ViewBinding(PassiveListenPlayActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with an exception that carries the quoted field description when
   * the id is absent under source or the view is not of the stated type, so the layout must
   * contain every id used here.
   */
  public PassiveListenPlayActivity_ViewBinding(final PassiveListenPlayActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPlayerTitle = Utils.findRequiredViewAsType(source, R.id.tv_player_title, "field 'tvPlayerTitle'", TextView.class);
    // The view is looked up once and then cast, because the same instance must serve as the
    // activity field and as the listener target.
    view = Utils.findRequiredView(source, R.id.iv_play_text_switch, "field 'ivPlayTextSwitch' and method 'onViewClicked'");
    target.ivPlayTextSwitch = Utils.castView(view, R.id.iv_play_text_switch, "field 'ivPlayTextSwitch'", ImageView.class);
    view7f0b0121 = view;
    // A debouncing listener suppresses rapid repeat taps, so a double tap does not reach
    // onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-enabled view routes to this one method, so the activity must tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_sound_list, "field 'tvPlaySoundList' and method 'onViewClicked'");
    target.tvPlaySoundList = Utils.castView(view, R.id.tv_play_sound_list, "field 'tvPlaySoundList'", TextView.class);
    view7f0b0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayStartTime = Utils.findRequiredViewAsType(source, R.id.tv_play_start_time, "field 'tvPlayStartTime'", TextView.class);
    target.sbPlayProgress = Utils.findRequiredViewAsType(source, R.id.sb_play_progress, "field 'sbPlayProgress'", SeekBar.class);
    target.tvPlayEndTime = Utils.findRequiredViewAsType(source, R.id.tv_play_end_time, "field 'tvPlayEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_mode, "field 'ivPlayMode' and method 'onViewClicked'");
    target.ivPlayMode = Utils.castView(view, R.id.iv_play_mode, "field 'ivPlayMode'", ImageView.class);
    view7f0b00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pre, "field 'ivPlayPre' and method 'onViewClicked'");
    target.ivPlayPre = Utils.castView(view, R.id.iv_play_pre, "field 'ivPlayPre'", ImageView.class);
    view7f0b0131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onViewClicked'");
    target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    view7f0b00ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_next, "field 'ivPlayNext' and method 'onViewClicked'");
    target.ivPlayNext = Utils.castView(view, R.id.iv_play_next, "field 'ivPlayNext'", ImageView.class);
    view7f0b0119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_speed, "field 'tvPlaySpeed' and method 'onViewClicked'");
    target.tvPlaySpeed = Utils.castView(view, R.id.tv_play_speed, "field 'tvPlaySpeed'", TextView.class);
    view7f0b0105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_timer, "field 'ivPlayTimer' and method 'onViewClicked'");
    target.ivPlayTimer = Utils.castView(view, R.id.iv_play_timer, "field 'ivPlayTimer'", ImageView.class);
    view7f0b0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayTimer = Utils.findRequiredViewAsType(source, R.id.tv_play_timer, "field 'tvPlayTimer'", TextView.class);
    target.clPlayTitle = Utils.findRequiredViewAsType(source, R.id.cl_play_title, "field 'clPlayTitle'", ConstraintLayout.class);
    target.clPlayControl = Utils.findRequiredViewAsType(source, R.id.cl_play_control, "field 'clPlayControl'", ConstraintLayout.class);
    target.rvPopCommon = Utils.findRequiredViewAsType(source, R.id.rv_pop_common, "field 'rvPopCommon'", RecyclerView.class);
    target.rvPlayList = Utils.findRequiredViewAsType(source, R.id.rv_play_list, "field 'rvPlayList'", RecyclerView.class);
    target.rlCommonPop = Utils.findRequiredViewAsType(source, R.id.rl_common_pop, "field 'rlCommonPop'", RelativeLayout.class);
    target.playDrawer = Utils.findRequiredViewAsType(source, R.id.play_drawer, "field 'playDrawer'", DrawerLayout.class);
    target.playBgAnim = Utils.findRequiredViewAsType(source, R.id.play_bg_anim, "field 'playBgAnim'", ImageView.class);
    // The lyric view is cast to LrcTextGroup and is also click-enabled, sharing the common
    // handler.
    view = Utils.findRequiredView(source, R.id.play_lrc, "field 'mLrcTextView' and method 'onViewClicked'");
    target.mLrcTextView = Utils.castView(view, R.id.play_lrc, "field 'mLrcTextView'", LrcTextGroup.class);
    view7f0b015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here iv_play_bg is a Lottie animation view, separate from play_bg_anim, which is bound as a
    // plain ImageView.
    view = Utils.findRequiredView(source, R.id.iv_play_bg, "field 'ivPlayBg' and method 'onViewClicked'");
    target.ivPlayBg = Utils.castView(view, R.id.iv_play_bg, "field 'ivPlayBg'", LottieAnimationView.class);
    view7f0b00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayListNone = Utils.findRequiredViewAsType(source, R.id.tv_pop_list_none, "field 'tvPlayListNone'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    target.clLoading = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'clLoading'", ConstraintLayout.class);
    target.ivPlayLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivPlayLoading'", ImageView.class);
    // The back button has no activity field; it is reachable only through view7f0b00ac, which
    // exists solely so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_play_back, "method 'onViewClicked'");
    view7f0b00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassiveListenPlayActivity target = this.target;
    // Guards against a second unbind, since target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references stops the activity from holding views after unbind.
    target.tvPlayerTitle = null;
    target.ivPlayTextSwitch = null;
    target.tvPlaySoundList = null;
    target.tvPlayStartTime = null;
    target.sbPlayProgress = null;
    target.tvPlayEndTime = null;
    target.ivPlayMode = null;
    target.ivPlayPre = null;
    target.ivPlayState = null;
    target.ivPlayNext = null;
    target.tvPlaySpeed = null;
    target.ivPlayTimer = null;
    target.tvPlayTimer = null;
    target.clPlayTitle = null;
    target.clPlayControl = null;
    target.rvPopCommon = null;
    target.rvPlayList = null;
    target.rlCommonPop = null;
    target.playDrawer = null;
    target.playBgAnim = null;
    target.mLrcTextView = null;
    target.ivPlayBg = null;
    target.tvPlayListNone = null;
    target.mNestedScrollView = null;
    target.clLoading = null;
    target.ivPlayLoading = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view7f0b0121.setOnClickListener(null);
    view7f0b0121 = null;
    view7f0b0110.setOnClickListener(null);
    view7f0b0110 = null;
    view7f0b00c9.setOnClickListener(null);
    view7f0b00c9 = null;
    view7f0b0131.setOnClickListener(null);
    view7f0b0131 = null;
    view7f0b00ef.setOnClickListener(null);
    view7f0b00ef = null;
    view7f0b0119.setOnClickListener(null);
    view7f0b0119 = null;
    view7f0b0105.setOnClickListener(null);
    view7f0b0105 = null;
    view7f0b0126.setOnClickListener(null);
    view7f0b0126 = null;
    view7f0b00ac.setOnClickListener(null);
    view7f0b00ac = null;
    view7f0b015d.setOnClickListener(null);
    view7f0b015d = null;
    view7f0b00ce.setOnClickListener(null);
    view7f0b00ce = null;
  }
}
