/*
 * Drives a video player's control bar through a shared PlayerEventBus: it posts play/pause, seek,
 * speed and full-screen requests, and redraws itself from the player's STATE_UPDATE events. Two
 * selected flags hold the only playback and full-screen state. ivPlayPause's flag mirrors the last
 * reported play state, and ivFullscreen's flag mirrors the last applied full-screen layout. Click
 * handlers read these flags to choose the next request. Construction binds views, registers on the
 * bus, builds the speed popup and applies the windowed layout, and release() must undo the
 * registration.
 */
package com.garrora.saas.smallteacher.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.view.player.PlayerEvent;
import com.garrora.saas.smallteacher.view.player.PlayerEventBus;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 小讲师播放器控制栏
 * 提供播放/暂停、进度控制、倍速调节、全屏切换等功能
 */
public class SmallTeacherPlayerController extends LinearLayout
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlayerEventBus.EventListener {

    private ImageView ivPlayPause;
    private TextView tvCurrentTime;
    private SeekBar seekBar;
    private TextView tvTotalTime;
    private ImageView ivFullscreen;
    private TextView tvSpeed;
    private PopupWindow speedPopup;

    public SmallTeacherPlayerController(Context context) {
        super(context);
        initView(context);
    }

    public SmallTeacherPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmallTeacherPlayerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Phone devices get the phone layout; every other device type gets the pad layout, and
        // setUIFullScreen branches the same way.
        int layoutResId = AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE
                ? R.layout.common_business_small_teacher_player_control_phone
                : R.layout.common_business_small_teacher_player_control_pad;
        LayoutInflater.from(context).inflate(layoutResId, this);
        bindViews();
        // Registration makes onEvent receive player events from here on; it stays in place until
        // release() unregisters this view.
        PlayerEventBus.getInstance().register(this);
        // This must come after bindViews, because the speed option handlers write into tvSpeed.
        initSpeedPopup(getContext());
        // Applies the windowed sizes and initialises ivFullscreen's selected flag to false, which
        // setFullScreen reads on the first tap.
        setUIFullScreen(false);
    }

    /**
     * 绑定控制栏视图控件并设置点击监听
     */
    private void bindViews() {
        ivPlayPause = findViewById(R.id.iv_play_pause);
        tvCurrentTime = findViewById(R.id.tv_current_time);
        seekBar = findViewById(R.id.seekBar);
        tvTotalTime = findViewById(R.id.tv_total_time);
        ivFullscreen = findViewById(R.id.iv_fullscreen);
        tvSpeed = findViewById(R.id.tv_speed);
        ivPlayPause.setOnClickListener(this);
        ivFullscreen.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * The selected flag set here is what onClick reads to decide whether the next tap asks to play
     * or to pause.
     */
    public void updatePlayState(boolean isPlaying) {
        ivPlayPause.setImageResource(isPlaying
                ? R.drawable.common_business_st_player_play_state
                : R.drawable.common_business_st_player_pause_state);
        ivPlayPause.setSelected(isPlaying);
    }

    public void updateProgress(long currentTime, long totalTime) {
        // A negative total leaves the seek bar untouched but still updates both labels. Positions
        // are cast to int milliseconds, so the seek bar's progress unit is milliseconds.
        if (totalTime >= 0) {
            seekBar.setMax((int) totalTime);
            seekBar.setProgress((int) currentTime);
        }
        tvCurrentTime.setText(formatTime(currentTime));
        tvTotalTime.setText(formatTime(totalTime));
    }

    /**
     * 格式化时间
     *
     * @param milliseconds 毫秒
     */
    private String formatTime(long milliseconds) {
        // Negative input is clamped to zero, and minutes are not wrapped into hours. For example,
        // 125000 ms gives 125 s, which prints as "02:05", and 3725000 ms prints as "62:05".
        int totalSeconds = (int) ((milliseconds < 0 ? 0 : milliseconds) / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }


    /**
     * 应用点击事件
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When this flag is true, the click is passed to the two calls above and the controller
        // ignores it.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.iv_play_pause) {
            // The request is the opposite of the currently shown state. The icon only changes once
            // the player reports back through onEvent.
            boolean wantPlay = !ivPlayPause.isSelected();
            PlayerEventBus.getInstance().post(new PlayerEvent.ControllerPlayPauseEvent(wantPlay));
        } else if (v.getId() == R.id.iv_fullscreen) {
            setFullScreen();
        } else if (v.getId() == R.id.tv_speed) {
            showSpeedPop(v);
        }
    }

    /**
     * 展示速度调节弹框
     *
     * @param anchor 被点击的视图
     */
    private void showSpeedPop(View anchor) {
        // A second tap on the anchor while the popup is open closes it instead of reopening it.
        if (speedPopup.isShowing()) {
            speedPopup.dismiss();
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            speedPopup.getContentView().getMeasuredHeight();
            // The content view has not been laid out before it is shown, so it is measured with
            // UNSPECIFIED specs to get its wrap-content size.
            speedPopup.getContentView().measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            int popupHeight = speedPopup.getContentView().getMeasuredHeight();
            // This centres the popup over the anchor. For example, anchor x=500 and width 60 with
            // popup width 120 give 500 - (120 - 60) / 2 = 470.
            int xOffset = x - (speedPopup.getContentView().getMeasuredWidth() - anchor.getWidth()) / 2;
            // Placing the popup's top at the anchor's y minus its height puts the popup directly
            // above the anchor.
            int yOffset = y - popupHeight;
            speedPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
        }
    }


    private void setFullScreen() {
        // The target state and the delay are both computed from the flag before it changes. The
        // runnable applies that same target state when it runs, so the UI matches the request.
        final boolean toFullScreen = !ivFullscreen.isSelected();
        PlayerEventBus.getInstance().post(new PlayerEvent.ControllerFullScreenEvent(toFullScreen));
        // The layout change is delayed so the player can act on the event first. Because the flag
        // has not changed yet, the delay is 200 ms when entering full screen and 10 ms when
        // leaving.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ivFullscreen != null) {
                    setUIFullScreen(toFullScreen);
                }
            }
        }, !ivFullscreen.isSelected() ? 200 : 10);

    }

    private void setUIFullScreen(boolean isFullScreen) {
        int textSize;
        // On phones the text is 9 in windowed mode and 12 in full screen, with a thumb drawable to
        // match. Other devices always use 12 and the larger thumb.
        if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE) {
            textSize = isFullScreen ? 12 : 9;
            seekBar.setThumb(ContextCompat.getDrawable(getContext(), isFullScreen ? R.drawable.common_business_st_progress_thumb_14 : R.drawable.common_business_st_progress_thumb_10));
        } else {
            textSize = 12;
            seekBar.setThumb(ContextCompat.getDrawable(getContext(), R.drawable.common_business_st_progress_thumb_14));
        }
        // In full screen the button shows the icon for leaving full screen, and in windowed mode
        // the icon for entering it.
        int imageRes = isFullScreen ? R.drawable.common_business_st_full_false : R.drawable.common_business_st_full_true;
        ivFullscreen.setImageResource(imageRes);
        tvCurrentTime.setTextSize(textSize);
        tvTotalTime.setTextSize(textSize);
        tvSpeed.setTextSize(textSize);
        // SeekBar.setThumb recomputes the thumb offset from the new drawable's width, so the zero
        // offset must be reapplied after every thumb swap.
        seekBar.setThumbOffset(0);
        //赋值 标识
        ivFullscreen.setSelected(isFullScreen);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in milliseconds, because updateProgress sets max and progress from
        // millisecond values, so the seek event carries a millisecond position.
        int progress = seekBar.getProgress();
        if (progress == 0) {
            // Only a seek to zero updates the time label right away; other positions wait for the
            // next progress event from the player.
            tvCurrentTime.setText(formatTime(0));
        }
        PlayerEventBus.getInstance().post(new PlayerEvent.ControllerSeekEvent(progress));
    }

    /**
     * 接收播放器发来的事件
     *
     * @param event 事件内容
     */
    @Override
    public void onEvent(PlayerEvent event) {
        // Events of any other type are ignored. Within STATE_UPDATE, states other than the four
        // handled below change nothing.
        if (event.type == PlayerEvent.Type.STATE_UPDATE) {
            // 播放器状态变化
            PlayerEvent.PlayerStateUpdateEvent stateEvent = (PlayerEvent.PlayerStateUpdateEvent) event;
            // PLAYING and PAUSED/ENDED also flip the play icon, while UPDATE only moves the
            // progress and time labels.
            switch (stateEvent.getState()) {
                case PLAYING:
                    updatePlayState(true);
                    updateProgress(stateEvent.getCurrentPosMs(), stateEvent.getTotalPosMs());
                    break;
                case PAUSED:
                case ENDED:
                    updatePlayState(false);
                    updateProgress(stateEvent.getCurrentPosMs(), stateEvent.getTotalPosMs());
                    break;
                case UPDATE:
                    updateProgress(stateEvent.getCurrentPosMs(), stateEvent.getTotalPosMs());
                    break;
            }
        }
    }

    private void initSpeedPopup(Context context) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.common_business_st_player_speed, null);
        // The focusable flag, together with a transparent background and outside touch, lets a tap
        // outside the popup dismiss it.
        speedPopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        speedPopup.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        speedPopup.setOutsideTouchable(true);

        TextView tvSpeed05x = popupView.findViewById(R.id.tv_speed_0_5x);
        TextView tvSpeed1x = popupView.findViewById(R.id.tv_speed_1x);
        TextView tvSpeed15x = popupView.findViewById(R.id.tv_speed_1_5x);
        TextView tvSpeed2x = popupView.findViewById(R.id.tv_speed_2x);

        // 0.5倍速
        tvSpeed05x.setOnClickListener(v -> {
            PlayerEventBus.getInstance().post(new PlayerEvent.ControllerSpeedChangeEvent(0.5f));
            speedPopup.dismiss();
            tvSpeed05x.setTextColor(Color.parseColor("#1B1744"));
            tvSpeed1x.setTextColor(Color.WHITE);
            tvSpeed2x.setTextColor(Color.WHITE);
            tvSpeed15x.setTextColor(Color.WHITE);
            tvSpeed.setText("0.5x");
        });
        // 1倍速
        tvSpeed1x.setOnClickListener(v -> {
            PlayerEventBus.getInstance().post(new PlayerEvent.ControllerSpeedChangeEvent(1.0f));
            speedPopup.dismiss();

            tvSpeed1x.setTextColor(Color.parseColor("#1B1744"));
            tvSpeed2x.setTextColor(Color.WHITE);
            tvSpeed15x.setTextColor(Color.WHITE);
            tvSpeed05x.setTextColor(Color.WHITE);
            tvSpeed.setText("1.0x");
        });
        // 1.5倍速
        tvSpeed15x.setOnClickListener(v -> {
            PlayerEventBus.getInstance().post(new PlayerEvent.ControllerSpeedChangeEvent(1.5f));
            speedPopup.dismiss();
            tvSpeed1x.setTextColor(Color.WHITE);
            tvSpeed2x.setTextColor(Color.WHITE);
            tvSpeed15x.setTextColor(Color.parseColor("#1B1744"));
            tvSpeed05x.setTextColor(Color.WHITE);
            tvSpeed.setText("1.5x");
        });
        // 2倍速
        tvSpeed2x.setOnClickListener(v -> {
            PlayerEventBus.getInstance().post(new PlayerEvent.ControllerSpeedChangeEvent(2.0f));
            speedPopup.dismiss();
            tvSpeed1x.setTextColor(Color.WHITE);
            tvSpeed2x.setTextColor(Color.parseColor("#1B1744"));
            tvSpeed15x.setTextColor(Color.WHITE);
            tvSpeed05x.setTextColor(Color.WHITE);
            tvSpeed.setText("2.0x");
        });
    }

    /**
     * 重置控制器为默认状态
     */
    public void reset() {
        // 重置进度显示为 0
        updateProgress(0, 100);
    }


    public void release() {
        // Without this call the bus keeps delivering events to a detached controller.
        PlayerEventBus.getInstance().unregister(this);
        if (speedPopup != null) {
            speedPopup.dismiss();
            speedPopup = null;
        }
    }

    /**
     * 设置控制器的全屏按钮显示状态。
     *
     * @param visibility 可见性状态，可选值为 {@link android.view.View#VISIBLE}、
     *                   {@link android.view.View#INVISIBLE} 或 {@link android.view.View#GONE}。
     */
    public void setVisibleFullScreen(int visibility) {
        // 检查全屏按钮是否已初始化
        if (ivFullscreen != null) {
            // 设置按钮的可见性状态
            ivFullscreen.setVisibility(visibility);
        }
    }
}
