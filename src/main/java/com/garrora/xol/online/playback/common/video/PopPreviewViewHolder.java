/*
 * Places and fills a thumbnail preview bubble above a progress bar, using views supplied by the
 * caller. showPreview centres the bubble over the point that lies rate of the way along the bar's
 * width inside its padding. It then loads the image with Glide and sets the time and tip texts.
 * With no preview URL it hides the bubble instead.
 */
package com.garrora.xol.online.playback.common.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;

public class PopPreviewViewHolder {

    private Context context;
    private RoundedImageView ivPreview;

    private TextView tvPlayTime;
    private TextView tvContent;

    private View rootView;

    public PopPreviewViewHolder(Context context, View rootView, RoundedImageView ivPreview,
                                TextView tvPlayTime, TextView tvContent) {
        this.context = context;
        this.rootView = rootView;
        this.ivPreview = ivPreview;
        this.tvPlayTime = tvPlayTime;
        this.tvContent = tvContent;
    }

    public void showPreview(View vProgressContainer, double rate, String preUrl, String stamp, String tip) {
        int[] location = new int[2];
        vProgressContainer.getLocationInWindow(location);
        int[] screenLocation = new int[2];
        vProgressContainer.getLocationOnScreen(screenLocation);
        //获取视图在屏幕的左右偏移量
        float leftPadding = vProgressContainer.getPaddingStart();
        float rightPadding = vProgressContainer.getPaddingEnd();
        // When the window and screen x match, a notched device has the status bar height taken off
        // x. The progress bar's context must be an Activity, or the cast throws.
        if (location[0] == screenLocation[0]){//部分手机挖孔或刘海屏，左上角XY会有偏移
            if(DensityUtil.hasNotchInScreen((Activity) vProgressContainer.getContext())){
                int statusBarHeight = DensityUtil.getStatusBarHeight(vProgressContainer.getContext());
                location[0] = location[0] - statusBarHeight;
            }
        }
        // Example: window x=40, paddings 20 and 20, width 1040, so the content width is 1000. Rate
        // 0.3 gives 40+20+300=360, and a bubble width of 200 gives tx=260.
        float tx = location[0] + leftPadding + (float) ((vProgressContainer.getMeasuredWidth() - leftPadding - rightPadding) * rate) -
                rootView.getMeasuredWidth() * 1.0f / 2;
        // The bubble sits 6dp above the bar's top here, and 5dp more is taken off below, for 11dp
        // in total.
        float ty = location[1] - rootView.getMeasuredHeight() - DensityUtil.dip2px(OnlineApplication.APPLICATION, 6);
        // The position is worked out even when the URL is null or empty; in that case the bubble
        // is only made INVISIBLE.
        if (TextUtils.isEmpty(preUrl)) {
            rootView.setVisibility(View.INVISIBLE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            rootView.setX(tx);
            rootView.setY(ty - DensityUtil.dip2px(OnlineApplication.APPLICATION, 5));
            Glide.with(context)
                    .asDrawable()
                    .load(preUrl)
                    .into(ivPreview);
            tvPlayTime.setText(stamp);
            tvContent.setText(tip);
        }
    }

    public void hidePreview() {
        // Safe to call at any time; a null root view is ignored.
        if (rootView != null) {
            rootView.setVisibility(View.INVISIBLE);
        }
    }
}
