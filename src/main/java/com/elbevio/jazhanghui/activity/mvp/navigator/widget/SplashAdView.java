/*
 * Shows a splash advertisement image from a local file, with a close button that counts down and a
 * details button, and reports how it ended through OnSplashAdListener.onClose. The constructor
 * inflates the layout, wires both buttons, measures the image file to choose a full-screen or logo
 * layout, and loads the image with Glide. Once the view is attached, a Runnable posted on the
 * view's handler ticks once a second, updating the close text and calling close(null) when the
 * count reaches zero. A close tap passes null and a details tap passes the ad's material URL; both
 * go through close, which also cancels the pending tick.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.start.model.ImageInfo;
import com.elbevio.jazhanghui.activity.mvp.start.model.SplashAd;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.SplashAdHelper;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;

public class SplashAdView extends RelativeLayout {

    private SplashAd mSplashAd;
    TextView mTvClose;
    TextView mTvDetail;
    ImageView mIvSplashAd;
    FrameLayout mFlLogo;
    /**
     * Created on the first countdown and reused, so close can remove the exact Runnable instance
     * that was posted.
     */
    MyAutoCloseTimer myAutoCloseTimer;

    private OnSplashAdListener onSplashAdListener;

    public SplashAdView(Context context, SplashAd mSplashAd) {
        super(context);
        this.mSplashAd = mSplashAd;
        init();
    }


    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_splash_ad, this, true);

        mTvClose = view.findViewById(R.id.tv_splash_ad_close);
        mTvDetail = view.findViewById(R.id.tv_splash_ad_detail);
        mIvSplashAd = view.findViewById(R.id.iv_splash_ad);
        mFlLogo = view.findViewById(R.id.fl_splash_ad_logo);

        mTvClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            try {
                // Building or sending the tracking event may throw; the exception is swallowed so
                // the close below still runs.
                HashMap itemMap = new HashMap<>();
                itemMap.put("adver_id", mSplashAd.id);
                TrackUtil.track("click", "129-742", itemMap);
            } catch (Exception e) {

            }
            close(null);
        });

        mTvDetail.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // The listener learns the URL before the scheme page is started with the application
            // context; tracking runs last and its failures are ignored.
            close(mSplashAd.material_url);
            SchemeManagerActivity.startScheme(XesApplicationUtil.application, mSplashAd.material_url);
            try {
                HashMap itemMap = new HashMap<>();
                itemMap.put("adver_id", mSplashAd.id);
                TrackUtil.track("click", "129-743", itemMap);
            } catch (Exception e) {

            }
        });


        // With inJustDecodeBounds set, decodeFile only fills options with the image's width and
        // height and allocates no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mSplashAd.file.getAbsolutePath(), options);

        // A full-screen image is stretched to fill this view and the logo strip is hidden;
        // otherwise the image keeps its layout params from the inflated layout and the logo shows.
        boolean isFullScreen = SplashAdHelper.getInstance().isFullScreen(new ImageInfo(options.outWidth, options.outHeight));
        if (isFullScreen) {
            mIvSplashAd.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mFlLogo.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);


        Glide.with(XesApplicationUtil.application).load(mSplashAd.file).into(mIvSplashAd);

        // The button shows the ad's btnText, or the check_details string when btnText is null or
        // empty, followed by " >".
        mTvDetail.setText(TextUtils.isEmpty(mSplashAd.btnText) ?
                String.format("%s >", getResources().getString(R.string.check_details))
                : String.format("%s >", mSplashAd.btnText));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mSplashAd != null) {
            // Example: a time of 3 shows 3, later ticks show 2 and 1, and the tick that reaches 0
            // closes the ad about three seconds after attach. A time of zero or below falls back
            // to 5 seconds.
            int secondLast = mSplashAd.time <= 0 ? 5 : mSplashAd.time;
            setCloseTimerText(secondLast);
            autoCloseTimer(secondLast);
        }
    }

    private void autoCloseTimer(int secondLast) {
        if (myAutoCloseTimer == null)
            myAutoCloseTimer = new MyAutoCloseTimer();

        myAutoCloseTimer.setSecondLast(secondLast);
        // A count of zero, or no handler because the view is not attached, closes with no jump URL
        // and posts nothing further.
        if (secondLast <= 0 || getHandler() == null) {
            close(null);
            return;
        }
        setCloseTimerText(secondLast);
        getHandler().postDelayed(myAutoCloseTimer, 1000);

    }

    private void setCloseTimerText(int i) {
        // The splash_ad_auto_close string is a format pattern that receives the remaining seconds.
        String format = String.format(getContext().getString(R.string.splash_ad_auto_close), i);
        mTvClose.setText(format);
    }


    /**
     * Notifies the listener, if one is set, and then removes the pending tick so the timer stops
     * counting.
     */
    private void close(String jumpUrl) {
        if (onSplashAdListener != null)
            onSplashAdListener.onClose(jumpUrl);
        if (myAutoCloseTimer != null && getHandler() != null)
            getHandler().removeCallbacks(myAutoCloseTimer);
    }

    public void setOnSplashAdListener(OnSplashAdListener onSplashAdListener) {
        this.onSplashAdListener = onSplashAdListener;
    }

    public interface OnSplashAdListener {
        void onClose(String jumpUrl);
    }

    class MyAutoCloseTimer implements Runnable {

        private int secondLast;

        public void setSecondLast(int secondLast) {
            this.secondLast = secondLast;
        }

        @Override
        public void run() {
            // Each tick calls back into autoCloseTimer with one second less, which stores the new
            // count in this same instance and reposts it.
            autoCloseTimer(secondLast - 1);
        }

    }

}
