/*
 * A compact audio player bar that shows the current track's title and elapsed/total time and
 * offers close, playlist, info and play/pause controls. The constructor inflates the layout into
 * this view, wires the click handlers and registers the view with the PlayerManager singleton and
 * the QuitTimer. Every playback event re-reads the PlayerManager's current AudioModel and redraws
 * through notifyNotification, while onPublish pushes progress ticks. Close, list and info taps go
 * to the host through OnViewClick. clearContext is the counterpart of the constructor's
 * registration and drops both listeners.
 */
package com.garrora.xes.app.player.costomize_controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.player.R;
import com.garrora.xes.app.player.constant.PassiveListenConstant;
import com.garrora.xes.app.player.listener.OnPlayerEventListener;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.player.PlayerManager;
import com.garrora.xes.app.player.player.QuitTimer;
import com.garrora.xes.app.player.util.StringUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

public class CommonAudioController extends LinearLayout implements OnPlayerEventListener, QuitTimer.OnTimerListener {

    private ImageView ivPlayerClose;
    private TextView tvAudioName;
    private TextView tvAudioTime;
    private ImageView ivPlayerPlayAndPause;
    private ImageView ivPlayerList;

    /**
     * Last model drawn; until one arrives, play/pause taps and progress updates are ignored.
     */
    private AudioModel audioModel;
    /**
     * Shared buffer behind mFormatter; stringForTime empties it before each use.
     */
    protected StringBuilder mFormatBuilder;
    protected Formatter mFormatter;
    /**
     * Held weakly, so getMyContext can return null once the context is collected or clearContext
     * has run.
     */
    protected WeakReference<Context> mContext;
    private OnViewClick mOnViewClick;

    public void setOnViewClick(OnViewClick mOnViewClick) {
        this.mOnViewClick = mOnViewClick;
    }

    private LinearLayout mAudioInfoView;

    public CommonAudioController(Context context) {
        this(context, null);
    }

    public CommonAudioController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonAudioController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = new WeakReference<>(context);
        initView();
    }

    protected Context getMyContext() {
        if (mContext != null)
            return mContext.get();
        return null;
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.xesplayer_layout_common_audio_contoller, this);
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        ivPlayerClose = inflate.findViewById(R.id.iv_player_close);
        tvAudioName = inflate.findViewById(R.id.tv_audio_name);
        tvAudioTime = inflate.findViewById(R.id.tv_audio_time);
        ivPlayerPlayAndPause = inflate.findViewById(R.id.iv_player_play_and_pause);
        ivPlayerList = inflate.findViewById(R.id.iv_player_list);
        mAudioInfoView = inflate.findViewById(R.id.ll_audio_name_and_time);

        ivPlayerClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When the tracking switch is set, the tap is consumed here and none of the
                // handling below runs; the other three handlers do the same.
                if (MethodAgent.trackSwitch) return;
                // Closing detaches this view from the quit timer before the host handles the
                // close.
                QuitTimer.get().setOnTimerListener(null);
                if (mOnViewClick != null) {
                    mOnViewClick.onClick(ivPlayerClose);
                }
            }
        });

        ivPlayerList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) return;
                if (mOnViewClick != null) {
                    mOnViewClick.onClick(ivPlayerList);
                }
            }
        });

        mAudioInfoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) return;
                if (mOnViewClick != null) {
                    mOnViewClick.onClick(mAudioInfoView);
                }
            }
        });

        ivPlayerPlayAndPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) return;
                if (audioModel == null) return;
                if (PlayerManager.getInstance().isPlaying()) {
                    PlayerManager.getInstance().pauseAudio();
                } else {
                    // The no-network toast is only a warning and does not stop the resume or
                    // restart below.
                    if (getMyContext() != null && !NetworkUtil.isNetAvailable(getMyContext())) {
                        ToastUtil.show(getMyContext(), getMyContext().getResources().getString(R.string.xesplayer_internet_null));
                    }
                    // Only a paused or completed player is acted on; in any other non-playing
                    // state, such as preparing, the tap does nothing.
                    if (PlayerManager.getInstance().isPausing()) {
                        PlayerManager.getInstance().resumeAudio();
                    } else if (PlayerManager.getInstance().isComplete()) {
                        PlayerManager.getInstance().startPlayAudio();
                    }
                }
            }
        });
        PlayerManager.getInstance().addOnPlayEventListener(this);

        // The timer is initialised only while a context is available, but the listener is attached
        // either way.
        if (getMyContext() != null)
            QuitTimer.get().init(getMyContext());
        QuitTimer.get().setOnTimerListener(this);
    }


    /**
     * Null models are ignored, so the previous title and time stay on screen. The time shows the
     * real position only while paused and otherwise restarts at 0 until onPublish ticks arrive.
     * The pause icon is shown while the model is playing or the player is still preparing, so a
     * tap during loading already shows the pause state.
     */
    public void notifyNotification(AudioModel audioModel) {
        if (audioModel == null) return;
        this.audioModel = audioModel;
        tvAudioName.setText(audioModel.title);
        if (PlayerManager.getInstance().isPausing()) {
            updateProgress((int) PlayerManager.getInstance().getCurrentPosition());
        } else {
            updateProgress(0);
        }
        if (audioModel.isPlaying || PlayerManager.getInstance().isPreparing()) {
            ivPlayerPlayAndPause.setImageResource(R.mipmap.xesplayer_common_controller_audio_pause);
        } else {
            ivPlayerPlayAndPause.setImageResource(R.mipmap.xesplayer_common_controller_audio_play);
        }
    }

    /**
     * 更新进度
     *
     * @param position
     */
    private void updateProgress(int position) {
        if (tvAudioTime != null && audioModel != null) {
            tvAudioTime.setText(String.format("%s / %s", stringForTime(position), stringForTime(audioModel.duration)));
        }
    }

    /**
     * Splits milliseconds into h/m/s and uses the hour form only when needed. For example, 3725000
     * ms gives 3725 s, which is 1 h 2 m 5 s and formats as "1:02:05", while 65000 ms formats as
     * "01:05".
     */
    protected String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        // Without this reset the formatter would append to the previous result. Each call returns
        // a copied String, so the two calls in updateProgress do not overwrite each other.
        mFormatBuilder.setLength(0);

        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }

        return mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public void onChange(AudioModel music) {
        // Each lifecycle callback ignores its argument and redraws from the manager's current
        // model, so the bar always reflects the manager's state.
        notifyNotification(PlayerManager.getInstance().getAudioModel());
    }

    @Override
    public void onPlayerStart() {
        notifyNotification(PlayerManager.getInstance().getAudioModel());
    }

    @Override
    public void onPlayerResume() {
        notifyNotification(PlayerManager.getInstance().getAudioModel());
    }

    @Override
    public void onPlayerPause() {
        notifyNotification(PlayerManager.getInstance().getAudioModel());
    }

    @Override
    public void onPlayerStop() {
        notifyNotification(PlayerManager.getInstance().getAudioModel());
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onPublish(int progress) {
        // Progress beyond the model's duration is dropped, so the elapsed time never shows more
        // than the total.
        if (audioModel != null && progress <= audioModel.duration) {
            updateProgress(progress);
        }
    }

    @Override
    public void onPlayerComplete() {
        // On completion the bar falls back to "00:00 / total".
        updateProgress(0);
        // A stored timer value under 15 is cleared together with the track end. The string must be
        // numeric for Integer.valueOf to parse it.
        if (!StringUtils.isNullOrEmpty(PassiveListenConstant.sCurrentTimer) && Integer.valueOf(PassiveListenConstant.sCurrentTimer) < 15) {
            changeAudioStopState();
        }
    }

    @Override
    public void onPlayerRelease() {

    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showLoad(boolean isShow) {

    }

    @Override
    public void onTimer(long remain) {

    }

    @Override
    public void quitStop() {
        changeAudioStopState();
    }

    private void changeAudioStopState() {
        // Clears the global timer choice and marks only the first timer entry as selected. An
        // empty or null list leaves the flags untouched.
        PassiveListenConstant.sCurrentTimer = "";
        if (!ListUtils.isEmpty(PassiveListenConstant.sTimerBeans)) {
            for (int i = 0; i < PassiveListenConstant.sTimerBeans.size(); i++) {
                PassiveListenConstant.sTimerBeans.get(i).setIsflag(false);
            }
            PassiveListenConstant.sTimerBeans.get(0).setIsflag(true);
        }
    }

    /**
     * After this call getMyContext returns null, so QuitTimer.init and toasts are skipped and
     * play/pause taps no longer show the network warning. The view also stops receiving player and
     * timer events.
     */
    public void clearContext() {
        mContext = null;
        if (PlayerManager.getInstance() != null) {
            PlayerManager.getInstance().removeOnPlayEventListener(this);
        }
        QuitTimer.get().setOnTimerListener(null);
    }

    public interface OnViewClick {
        void onClick(View view);
    }

}
