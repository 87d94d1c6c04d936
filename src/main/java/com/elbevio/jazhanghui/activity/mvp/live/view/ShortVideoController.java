/*
 * Drives the on-screen controls of a short-video player on top of a gesture controller base class.
 * setPlayState reacts to player states by starting or stopping the periodic progress refresh,
 * toggling the mini play button and the thumbnail, and resetting or filling the bars. The seek bar
 * callbacks turn drag positions into player times, and setProgress keeps the time labels, seek bar
 * and thin bottom bar in step with the player. show and hide animate the bottom overlay and swap
 * the full control row with the thin bar. setData and the click setters feed video metadata and
 * handlers into the embedded bottom view.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.player.controller.GestureNoFeatureController;
import com.garrora.xes.app.player.seekbar.OnSeekChangeListener;
import com.garrora.xes.app.player.seekbar.SeekParams;
import com.garrora.xes.app.player.seekbar.VideoIndicatorSeekBar;
import com.garrora.xes.app.player.util.NetworkUtil;
import com.garrora.xes.app.player.widget.ResizeSurfaceView;
import com.garrora.xes.app.player.widget.ResizeTextureView;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;

/**
 * 视频播放控制器
 */

public class ShortVideoController extends GestureNoFeatureController implements View.OnClickListener, OnSeekChangeListener {

    protected TextView currTime; //当前时长
    protected TextView totalTime; //总时长
    protected ProgressBar bottomProgressBar; //底部进度条
    protected VideoIndicatorSeekBar videoProgress; //视频进度条
    /**
     * True while the user drags the seek bar; setProgress returns early during that time so the
     * periodic refresh does not move the thumb under the finger.
     */
    private boolean isDragging;
    private ImageView thumb; //缩略图

    protected ConstraintLayout bottomContainer;
    private ImageView ivPlayMini; //底部小的播放按钮
    protected ShortVideoBottomView shortVideoBottomView;
    /**
     * Set when the player reports an error and cleared by the next mini play tap, which then
     * retries instead of toggling pause and resume.
     */
    private boolean isError = false;
    public ShortVideoController(Context context) {
        this(context, null);
    }

    public ShortVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.short_video_controller_layout;
    }

    @Override
    protected void initView() {
        // The children are looked up in controllerView after super.initView has run, and the mini
        // play button and the seek bar are wired back to this controller.
        super.initView();

        thumb = controllerView.findViewById(R.id.photo_thumb);
        bottomContainer = controllerView.findViewById(R.id.photo_bottom_container);
        ivPlayMini = controllerView.findViewById(R.id.iv_play_mini);
        shortVideoBottomView = controllerView.findViewById(R.id.svbv_short_video_bottom);
        ivPlayMini.setOnClickListener(this);
        totalTime =  controllerView.findViewById(R.id.total_time);
        currTime = controllerView.findViewById(R.id.curr_time);
        videoProgress = controllerView.findViewById(R.id.photo_seekBar);
        bottomProgressBar = controllerView.findViewById(R.id.pb_bottom_progressbar);
        videoProgress.setOnSeekChangeListener(this);

    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void setPlayState(int playState) {
        // The base handling runs first, then this controller's views are adjusted; states not
        // listed leave them as they are.
        super.setPlayState(playState);
        switch (playState) {
            case 0: // 空闲
                // The idle state clears both the played and buffered parts of both bars and shows
                // the thumbnail again, ready for a fresh start.
                hide();
                ivPlayMini.setSelected(false);
                videoProgress.setProgress(0L);
                videoProgress.setSecondaryProgress(0L);
                bottomProgressBar.setProgress(0);
                bottomProgressBar.setSecondaryProgress(0);
                thumb.setVisibility(VISIBLE);
                break;
            case 3: // 播放中
                // Starts the periodic progress refresh; the completed state removes it again.
                post(mShowProgress);
                ivPlayMini.setSelected(true);//底部播放按钮
                thumb.setVisibility(GONE);
                break;
            case 4: // 暂停
                ivPlayMini.setSelected(false);
                break;
            case 6:
            case 7:
                thumb.setVisibility(GONE);
                break;
            case 8:
                ivPlayMini.setSelected(true);
                break;

            case -1: // 出错
                thumb.setVisibility(VISIBLE);
                isError = true;
                // A network type of 0 selects the connection error message, and any other type
                // selects the general video error message.
                if(NetworkUtil.getNetworkType(getContext())==0) {
                    ToastUtil.show(getContext(),getResources().getString(R.string.network_connect_error));
                }else {
                    ToastUtil.show(getContext(), getContext().getString(R.string.video_error));
                }

                break;

            case 5: // 播放完成
                hide();
                removeCallbacks(mShowProgress);
                ivPlayMini.setSelected(false);
                thumb.setVisibility(GONE);
                // Completion fills both bars to the seek bar's maximum, so they read as fully
                // played and buffered even if the last periodic refresh fell short of the end.
                videoProgress.setProgress(videoProgress.getMax());
                videoProgress.setSecondaryProgress(videoProgress.getMax());
                bottomProgressBar.setProgress((int) videoProgress.getMax());
                bottomProgressBar.setSecondaryProgress((int) videoProgress.getMax());
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // The tracking hooks run on every click; when MethodAgent.trackSwitch is set, the method
        // returns before the click toggles playback.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch){
            return;
        }

        int i = v.getId();
        if(i == R.id.iv_play_mini){
            togglePlaying();

        }
    }


    @Override
    public void show() {
        // The show animation only runs on a hidden-to-shown change, but the auto-hide timer is
        // always removed and posted again, so repeated calls push the hide back by sDefaultTimeout
        // instead of queuing several hides.
        if (!mShowing) {
            startAnimation(true);
            mShowing = true;
        }
        removeCallbacks(mFadeOut);
        postDelayed(mFadeOut, sDefaultTimeout);
    }

    @Override
    public void hide() {
        // hide does not cancel the auto-hide timer; it also closes the seek bar's indicator popup
        // so it does not stay over the hidden controls.
        if (mShowing) {
            startAnimation(false);
            mShowing = false;
        }
        if (videoProgress.getIndicator().isShowing()) {
            videoProgress.getIndicator().hide();
        }

    }


    /**
     * The full control row and the thin bottom bar swap places, so exactly one of them is visible
     * once an animation ends.
     */
    private void showControlView(boolean show) {
        if (show) {
            bottomContainer.setVisibility(VISIBLE);
            bottomProgressBar.setVisibility(INVISIBLE);
        } else {
            bottomContainer.setVisibility(INVISIBLE);
            bottomProgressBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // Only drags by the user update the current-time label; progress set by the code is
        // ignored here.
        if(!seekParams.fromUser) {
            return;
        }
        // Multiplication comes before division in long arithmetic to keep precision; for example,
        // a duration of 120000, progress 500 and max 1000 give 60000.
        long newPosition = (mediaPlayer.getDuration() * seekParams.progress) / (long) videoProgress.getMax();
        if (currTime != null)
            currTime.setText(stringForTime((int) newPosition,false));
    }

    @Override
    public void onStartTrackingTouch(VideoIndicatorSeekBar seekBar) {
        // Both the progress refresh and the auto-hide timer stop for the drag, so neither moves
        // the thumb nor hides the controls mid-gesture.
        isDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(VideoIndicatorSeekBar seekBar) {
        // The drop position is converted the same way as in onSeeking; the flag is cleared only
        // after seekTo, and then the refresh and the auto-hide timer are restarted.
        long newPosition = (mediaPlayer.getDuration() * seekBar.getProgress()) / (long) videoProgress.getMax();
        mediaPlayer.seekTo((int) newPosition);
        isDragging = false;
        post(mShowProgress);
        show();
    }
    @Override
    protected int setProgress() {
        // With no player or during a drag, 0 is returned and no view is touched.
        if (mediaPlayer == null || isDragging) {
            return 0;
        }
        int position = (int) mediaPlayer.getCurrentPosition();
        int duration = (int) mediaPlayer.getDuration();
        if (videoProgress != null) {
            // When the duration is 0 or less the seek bar is disabled so it can't be dragged, and
            // the played bars are left as they were.
            if (duration > 0) {
                videoProgress.setEnabled(true);
                // Position as a fraction of duration, scaled to the seek bar maximum; for example,
                // position 30000 of 120000 with a max of 1000 gives 250.
                int progress = (int) (position * 1.0 / duration * videoProgress.getMax());
                videoProgress.setProgress(progress);
                bottomProgressBar.setProgress(progress);
            } else {
                videoProgress.setEnabled(false);
            }

            int percent = mediaPlayer.getBufferPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                videoProgress.setSecondaryProgress(videoProgress.getMax());
                bottomProgressBar.setSecondaryProgress((int) videoProgress.getMax());
            } else {
                // The buffered percentage is scaled by 10, so 40 percent gives 400 on both bars.
                videoProgress.setSecondaryProgress(percent * 10);
                bottomProgressBar.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTime != null)
            totalTime.setText(stringForTime(duration,false));
        if (currTime != null)
            currTime.setText(stringForTime(position,false));

        return position;
    }

    private void togglePlaying() {
        // After an error a tap asks the player to retry; otherwise it pauses and shows the
        // controls when playing, or resumes when not playing.
        if(isError){
            mediaPlayer.retry();
            isError = false;
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            show();
        } else {
            mediaPlayer.resume();
        }
    }


    @Override
    public void resetScreenScale(ResizeTextureView textureView, int videoWidth, int videoHeight) {
        super.resetScreenScale(textureView, videoWidth, videoHeight);
        // Runs after the base handling and only for a non-null view with positive sizes;
        // taller-than-wide video such as 720 by 1280 gets scale 5, and square or wide video gets
        // 0.
        if (textureView != null && videoWidth > 0 && videoHeight > 0) {
            textureView.setVideoSize(videoWidth,videoHeight); //修正了视频尺寸
            if(videoHeight > videoWidth) {
                textureView.setScreenScale(5);
            }else {
                textureView.setScreenScale(0);
            }
        }
    }

    @Override
    public void resetScreenScale(ResizeSurfaceView surfaceView, int videoWidth, int videoHeight) {
        super.resetScreenScale(surfaceView, videoWidth, videoHeight);
        // Same rule as the texture-view overload: sizes must be positive, and height greater than
        // width selects scale 5, else 0.
        if (surfaceView != null && videoWidth > 0 && videoHeight > 0) {
            surfaceView.setVideoSize(videoWidth,videoHeight); //修正了视频尺寸
            if(videoHeight > videoWidth) {
                surfaceView.setScreenScale(5);
            }else {
                surfaceView.setScreenScale(0);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no player attached, any queued progress refresh is dropped when the view is
        // attached.
        if(mediaPlayer== null){
            removeCallbacks(mShowProgress);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible again without a player also drops any queued progress refresh.
        if (visibility == VISIBLE && mediaPlayer == null){
            removeCallbacks(mShowProgress);
        }
    }

    /**
     * The bottom view slides with a translate animation, while the control row fades over 200 ms;
     * the row and thin bar swap visibility only when the fade ends, through showControlView.
     */
    private void startAnimation(boolean isShow){
        int animId;
        if (isShow) {
            animId = R.anim.translate_short_video_top;
        } else {
            animId = R.anim.translate_short_video_bottom;
        }
        TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(), animId);
        shortVideoBottomView.startAnimation(animation);
        bottomContainer.animate().setDuration(200).alpha(isShow ? 1.0f : 0.0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        showControlView(isShow);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
    }

    public void setData(LiveAndShortVideoBean.MultiMediaListBean multiMediaListBean) {
        if (multiMediaListBean == null){
            return;
        }
        // A null bean is ignored; otherwise the thumbnail loads with a placeholder, the channel
        // header gets the channel info, and the title and card get the description, recommended
        // course and ids.
        ImageLoaderManager.getInstance().loadImage(multiMediaListBean.getPictureUrl(),R.mipmap.xesapp_icon_short_video_play_bg,thumb);
        shortVideoBottomView.setData(multiMediaListBean.getChannelInfo(),multiMediaListBean.getMultimediaId());
        shortVideoBottomView.setData(multiMediaListBean.getVideoDesc(), multiMediaListBean.getRecommandCourse(), multiMediaListBean.getChannelInfo().getChannelId(), multiMediaListBean.getMultimediaId());
    }

    /**
     * These setters forward to the bottom view, which forwards them on to its channel header view.
     */
    public void setOnClickLiveNotice(OnClickListener onClickListener){
        shortVideoBottomView.setOnClickLiveNotice(onClickListener);
    }

    public void setOnClickLiveChannel(OnClickListener onClickListener){
        shortVideoBottomView.setOnClickLiveChannel(onClickListener);
    }

    public void setOnClickAttention(OnClickListener onClickListener) {
        shortVideoBottomView.setOnClickAttention(onClickListener);
    }

    public void setAttention(int attention) {
        shortVideoBottomView.setAttention(attention);
    }

    public void trackView(){
        // Triggers the header and recommendation-card exposure events through the bottom view.
        shortVideoBottomView.trackView();
    }
}
