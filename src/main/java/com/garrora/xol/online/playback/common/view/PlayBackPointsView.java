/*
 * Shows a points card that pops in, holds, then slides away, with a coin sound. showView drives
 * it: setData writes the count, rootView is made visible, and doAnimationIn runs a 500 ms
 * scale-and-fade entry. It then waits 1.5 s via postDelayed, and doAnimationOut slides the view
 * right for 500 ms, stops the sound, hides rootView and calls AnimationListener.animEnd.
 * Subclasses supply the layout through getLayout and bind tvPointsNum and rootView in initView,
 * which the constructor calls right after inflating, so both must be set before showView runs. The
 * single player in mp is shared by playMedia and the exit step.
 */
package com.garrora.xol.online.playback.common.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.R;

import java.io.IOException;

public abstract class PlayBackPointsView extends FrameLayout {
    protected TextView tvPointsNum;
    protected View     rootView;

    protected ImageView ivLowPoint;
    protected TextView  tvName;
    /**
     * Current player, or null when none; stopMediaPlayer releases and clears it.
     */
    private   MediaPlayer mp;


    private Context mContext;

    public PlayBackPointsView(final Context context) {
        this(context, null);
    }

    public PlayBackPointsView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayBackPointsView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // Inflation must come first so that initView can find the views it binds; both abstract
        // methods run during construction, before any subclass field initializers have run.
        init();
        initView();
    }

    protected abstract int getLayout();

    private void init() {
        inflate(getContext(),
                getLayout(),
                this);
    }

    /**
     * Counts over 999 are capped as "999+", others get a plus sign: 1200 shows "999+", 42 shows
     * "+42".
     */
    public void setData(int points) {
        if (points > 999) {
            tvPointsNum.setText("999+");
        } else {
            tvPointsNum.setText("+" + points);
        }
    }

    protected abstract void initView();

    /**
     * 播放提示音
     *
     * @param playLoop 是否循环播放
     */
    public void playMedia(Context context, int  rawId, boolean playLoop, MediaPlayer.OnCompletionListener onCompletionListener) {

        // Releases any earlier player first, so overlapping calls never keep two players alive.
        stopMediaPlayer();

        mp = new MediaPlayer();

        mp.reset();

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        //播放的过程中发生了错误
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Returning false tells MediaPlayer the error was not handled, so it goes on to
                // call the completion listener.
                return false;
            }
        });

        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });

        // The raw resource is read through a descriptor with a start offset and length, because it
        // sits inside the packaged resources.
        AssetFileDescriptor file = context.getResources().openRawResourceFd(rawId);
        try {
            mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());//设置播放文件
            mp.setLooping(playLoop);
            // prepare is synchronous, so the sound is loaded on the calling thread before start;
            // an IOException only logs, and the sound does not play.
            mp.prepare(); //进行播放资源的装载
            mp.start();//开始播放

        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * State errors from isPlaying or stop are swallowed, so cleanup can be called at any point in
     * the player's life.
     */
    private void stopMediaPlayer() {
        try {
            if (mp != null) {

                if (mp.isPlaying()) {
                    mp.stop();
                }

                mp.release();
                mp = null;
            }
        } catch (IllegalStateException e) {

        }
    }

    public void showView(int pointNum, int margin, AnimationListener animationListener) {
        //1.设置数据
        setData(pointNum);
        //2.显示View
        rootView.setVisibility(View.VISIBLE);
        //3.播放动画
        doAnimationIn(margin, animationListener);
        // The coin sound starts together with the entry animation, without looping and without a
        // completion callback.
        playMedia(getContext(), R.raw.direct_point_card_coin, false, null);
    }


    /**
     * 向右平移移出的动画,0.5秒内完成
     */
    private void  doAnimationOut(final AnimationListener animationListener, int margin) {
        // Moves right by the view width plus the margin converted from dp, which carries the card
        // fully past its right edge; fill-after keeps it there until rootView is hidden.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, rootView.getWidth()
                + DensityUtil.dip2px(getContext(),
                margin), 0, 1);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(500);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {


                // The sound is cut off when the exit finishes, even if it is still playing.
                stopMediaPlayer();

                rootView.setVisibility(View.GONE);

                if (animationListener != null) {
                    animationListener.animEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // Drops the finished entry animation so the exit replaces it instead of stacking on it.
        clearAnimation();
        setAnimation(translateAnimation);
        translateAnimation.start();
    }

    private void doAnimationIn(int margin, final AnimationListener animationListener) {

        // Grows from zero to full size around a fixed pivot given in dp and converted to pixels
        // for the device density.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.0f, 0, 1.0f,
                DensityUtil.dip2px(getContext(), 221),
                DensityUtil.dip2px(getContext(), 160));


        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

        // Passing true makes both children share one interpolator; the set's 500 ms duration and
        // fill-after apply to both children.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setDuration(500);
        set.setFillAfter(true);
        setAnimation(set);
        set.start();
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                //图加停1.5秒
                postDelayed(() -> {
                    doAnimationOut(animationListener, margin);
                }, 1500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Callback fired once the exit animation has ended and the card is hidden.
     */
    public interface AnimationListener {
        void animEnd();
    }
}
