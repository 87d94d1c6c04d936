/*
 * A compact player bar that shows the current track's title and elapsed and total time, and drives
 * the close, play/pause and list buttons. notifyNotification stores the AudioModel and rebuilds
 * the play/pause handler. The secondTime runnable reads that model, so the model must be set
 * before it is posted. The runnable advances the model's currentPosition by 1000 ms per tick
 * instead of asking the player, and each notifyNotification call replaces the model and with it
 * the counter's start. List and title taps are handed to the OnViewClick listener.
 */
package com.elbevio.jazhanghui.activity.widget.audiodialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.player.model.AudioModel;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.audioplay.player.AudioPlayManager;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ControlAudioDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.RefreshParentClass;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AudioDialogController extends LinearLayout {

    ImageView ivPlayerClose;
    TextView tvAudioName;
    TextView tvAudioTime;
    ImageView ivPlayerPlayAndPause;
    ImageView ivPlayerList;
    RelativeLayout audioDialog;
    LinearLayout mAudioInfoView;
    private Context context;
    private boolean isContinue4G = false;
    private AudioModel audioModel;
    /**
     * Shared buffer behind mFormatter; stringForTime empties it before each format so the result
     * holds only the latest time.
     */
    protected StringBuilder mFormatBuilder;
    protected Formatter mFormatter;
    private OnViewClick mOnViewClick;
    public AudioDialogController(Context context) {
        super(context);
        init(context);
    }

    public AudioDialogController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioDialogController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnViewClick(OnViewClick mOnViewClick){
        this.mOnViewClick = mOnViewClick;
    }

    /**
     * Run by all three constructors; the context is kept for resource lookups and network checks
     * in the click handlers.
     */
    public void init(Context context) {
        // the layout has to be inflated before its views can be looked up
        LayoutInflater.from(getContext()).inflate(R.layout.xesapp_layout_aduio_dialog,
                this);
        ivPlayerClose = findViewById(R.id.iv_player_close);
        tvAudioName = findViewById(R.id.tv_audio_name);
        tvAudioTime = findViewById(R.id.tv_audio_time);
        ivPlayerPlayAndPause = findViewById(R.id.iv_player_play_and_pause);
        ivPlayerList = findViewById(R.id.iv_player_list);
        audioDialog = findViewById(R.id.rl_audio_dialog);
        mAudioInfoView = findViewById(R.id.ll_audio_name_and_time);

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        this.context = context;
        // throttleFirst lets the first click through and drops further clicks for 1000 ms. Closing
        // posts a ControlAudioDialog event, releases the audio, stops the ticking and posts a
        // RefreshParentClass whose mAudioModel is null.
        RxView.clicks(ivPlayerClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    EventBus.getDefault().post(new ControlAudioDialog());
                    AudioPlayManager.getInstance().getPlaymanager().releaseAudio();
                    if (secondTime != null) {
                        removeCallbacks(secondTime);
                    }
                    RefreshParentClass refreshParentClass = new RefreshParentClass();
                    refreshParentClass.mAudioModel = null;
                    EventBus.getDefault().post(refreshParentClass);
                });
        RxView.clicks(ivPlayerList)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if(mOnViewClick != null){
                        mOnViewClick.onClick(ivPlayerList);
                    }
                });
        RxView.clicks(mAudioInfoView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if(mOnViewClick != null){
                        mOnViewClick.onClick(mAudioInfoView);
                    }
                });
        // On Android a null listener still makes the container clickable, so taps on empty parts
        // of the bar are consumed instead of reaching views below.
        audioDialog.setOnClickListener(null);
    }

    /**
     * A null model is ignored and the previous state stays. The play/pause icon and its click
     * handler are set again on every call, based on isPlaying.
     */
    public void notifyNotification(AudioModel audioModel) {
        if (audioModel == null) {
            return;
        }
        this.audioModel = audioModel;
        tvAudioName.setText(audioModel.title);

        if (audioModel.isPlaying) {
            ivPlayerPlayAndPause.setBackground(context.getResources().getDrawable(R.mipmap.xesapp_icon_xes_audio_pause));
            ivPlayerPlayAndPause.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                AudioPlayManager.getInstance().getPlaymanager().pauseAudio();
                removeCallbacks(secondTime);
            });
            // The runnable is removed before it is posted, so two copies never tick together,
            // which would advance the time twice per second.
            removeCallbacks(secondTime);
            post(secondTime);
        } else {
            ivPlayerPlayAndPause.setBackground(context.getResources().getDrawable(R.mipmap.xesapp_icon_xes_audio_play));
            ivPlayerPlayAndPause.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                // The offline toast is only a warning; resume is requested either way.
                if(!NetworkUtil.isNetAvailable(context)){
                    ToastUtil.show(context,context.getResources().getString(R.string.network_unuseless));
                }
                AudioPlayManager.getInstance().getPlaymanager().resumeAudio();
                removeCallbacks(secondTime);
                // The first tick after resuming comes one second later, so the first value shown
                // is currentPosition plus 1000.
                postDelayed(secondTime, 1000);
            });
            removeCallbacks(secondTime);
            // Paused on the last track with under 3000 ms left, the label resets to zero. For
            // example, duration 180000 and position 178500 leave 1500 ms, so the label reads 00:00
            // | 03:00.
            if (audioModel.isLastOne && (audioModel.duration - audioModel.currentPosition) < 3000) {
                tvAudioTime.setText(String.format("%s | %s", stringForTime(0), stringForTime(audioModel.duration)));
            }
        }
    }



    /**
     * Each tick adds 1000 ms and shows the new position, and it reposts itself while the position
     * is at most the duration. With duration 5000 from position 3000, the ticks reaching 4000 and
     * 5000 repost and the one reaching 6000 stops. On the last track it then shows zero elapsed.
     */
    protected Runnable secondTime = new Runnable() {
        @Override
        public void run() {
            audioModel.currentPosition += 1000;
            tvAudioTime.setText(String.format("%s | %s", stringForTime(audioModel.currentPosition), stringForTime(audioModel.duration)));
            if (audioModel.currentPosition <= audioModel.duration) {
                postDelayed(secondTime, 1000);
            } else {
                if (audioModel.isLastOne) {
                    tvAudioTime.setText(String.format("%s | %s", stringForTime(0), stringForTime(audioModel.duration)));
                }
                removeCallbacks(secondTime);
            }
        }
    };

    /**
     * Truncates to whole seconds and shows hours only when they are nonzero. 3725000 ms gives 3725
     * s, which prints as 1:02:05, and 65999 ms prints as 01:05.
     */
    protected String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Receives either the list button or the title and time area, so implementations tell them
     * apart by the view passed.
     */
    public interface OnViewClick {
        void onClick(View view);
    }
}
