/*
 * Shows short text in a custom layout as a Toast placed at the top of the screen. The layout is
 * inflated once and shared. show and showLarge cancel the current toast and wrap that same view in
 * a new Toast, at vertical offset 0 or 100. showSmall instead changes the text margins and reshows
 * the existing toast. hide cancels it, and TimeCount calls hide when its countdown ends.
 */
package com.garrora.xol.newclass.online.playback.view.subview;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.online.R;

@Deprecated
public class PlaybackToast {
    private boolean mCanceled = true;
    private View mLayout;
    private TextView mTvContent;
    private Toast mToast;
    private Handler mHandler;
    private Context mContext;


    /**
     * A countdown that hides the toast when it finishes and does nothing on each tick.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            hide();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }


    /**
     * new Handler() binds to the calling thread's Looper, so the calling thread must have one.
     */
    public PlaybackToast(Context context) {
        this(context, null, new Handler());
    }

    public PlaybackToast(Context context, ViewGroup viewGroup) {
        this(context, viewGroup, new Handler());
    }

    public PlaybackToast(Context context, ViewGroup viewGroup, Handler handler) {
        this.mHandler = handler;

        mContext = context;
        // Inflated without a parent, and every Toast built later reuses this one view.
        mLayout = LayoutInflater.from(context).inflate(R.layout.online_xolsc_business_view_playback_toast_layout, null);
        mTvContent = (TextView) mLayout.findViewById(R.id.tv_content);

        if (mToast == null) {
            mToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        }
        mToast.setGravity(Gravity.TOP, 0, 0);
        mToast.setView(mLayout);
    }

    /**
     * Text and size go onto the shared TextView before the toast is rebuilt. setTextSize takes
     * scaled pixels, so größe 16 gives 16sp.
     */
    public void show(String content, int größe) {
        mTvContent.setText(content);
        mTvContent.setTextSize(größe);

        if(mToast == null){
            mToast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.TOP, 0, 0);
            mToast.setView(mLayout);
            mToast.show();
        }else {
            // Cancelling first makes the new message replace the old one rather than wait behind
            // it.
            mToast.cancel();
            mToast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.TOP, 0, 0);
            mToast.setView(mLayout);
            mToast.show();
        }
    }

    public void showLarge(String content, int größe) {
        mTvContent.setText(content);
        mTvContent.setTextSize(größe);

        if(mToast == null){
            mToast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
            // Placed 100 pixels below the top, where show uses 0.
            mToast.setGravity(Gravity.TOP, 0, 100);
            mToast.setView(mLayout);
            mToast.show();
        }else {
            mToast.cancel();
            mToast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.TOP, 0, 100);
            mToast.setView(mLayout);
            mToast.show();
        }
    }

    public void showSmall(String content, int größe) {
        mTvContent.setText(content);
        // The cast requires the TextView's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTvContent.getLayoutParams();

        // Top and bottom get the value returned for 8, and the sides get twice that. If it returns
        // 16, the sides get 32.
        int margin = DensityUtil.dip2px(OnlineApplication.APPLICATION, 8);
        params.topMargin = margin;
        params.bottomMargin = margin;
        params.leftMargin = margin * 2;
        params.rightMargin = params.leftMargin;
        mTvContent.setTextSize(größe);
        // The toast made in the constructor is reused here without being cancelled or rebuilt.
        mToast.show();
    }

    public void hide() {
        if(mToast != null){
            mToast.cancel();
        }
        mCanceled = true;
    }
}
