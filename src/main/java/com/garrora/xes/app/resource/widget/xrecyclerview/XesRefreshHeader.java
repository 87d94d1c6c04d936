/*
 * Implements a pull-to-refresh header that replaces the parent's view with its own layout: a
 * status text plus an image driven by a frame-sequence animation. initView builds the views and
 * caches the natural height in mMeasuredHeight. setState maps integer states 0–3 to label text and
 * to starting or stopping the animation. Style, height and margin setters rebuild the animation or
 * re-measure so that cached height stays current. refreshComplete holds the refreshing state
 * briefly before handing off to the parent.
 */
package com.garrora.xes.app.resource.widget.xrecyclerview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.R;
import com.garrora.xes.app.resource.utils.animutils.AnimationsContainer;

public class XesRefreshHeader extends ArrowRefreshHeader {
    /**
     * 下拉刷新
     */
    public static String REFRESH_HEADER_PULLING= "下拉刷新";
    /**
     * 释放刷新
     */
    public static String REFRESH_HEADER_RELEASE= "松开刷新";
    /**
     * 正在刷新操作
     */
    public static String REFRESH_HEADER_REFRESHING= "正在刷新";

    private ImageView img;
    private TextView tvStatus;
    private LinearLayout header;
    private AnimationsContainer.FramesSequenceAnimation framesSequenceAnimation;


    public XesRefreshHeader(Context context) {
        this(context, null);
    }

    public XesRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(){
        // Without a context nothing is inflated, so header, img and tvStatus stay null and later
        // calls that touch them cannot work.
        if(getContext() == null){
            return;
        }
        // 顶部刷新栏;
        mContainer = (LinearLayout) View.inflate(getContext(), R.layout.pull_to_refresh_head_xes, null);
        LinearLayout.LayoutParams  lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,0,0,0);
        setLayoutParams(lp);
        setPadding(0, 0, 0, 0);
        // The container starts at height 0, collapsed; gravity BOTTOM keeps its content pinned to
        // the bottom edge as the height grows while pulling.
        addView(mContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // 设置对齐方式;
        setGravity(Gravity.BOTTOM);
        header = (LinearLayout) mContainer.findViewById(R.id.listview_header_content);
        img = (ImageView) mContainer.findViewById(R.id.image);
        tvStatus = (TextView) mContainer.findViewById(R.id.tv_status);
        // Both measure arguments are -2, the value of WRAP_CONTENT, and the resulting height is
        // cached as the full height of the expanded header.
        measure(-2, -2);
        mMeasuredHeight = getMeasuredHeight();
        // The red frame sequence is created only once and is bound to img, so img must already be
        // looked up.
        if(framesSequenceAnimation==null){
            framesSequenceAnimation = AnimationsContainer.getInstance(R.array.XesRefreshingRedAnim, 35).createProgressDialogAnim(img);
        }
    }

    @Override
    public void setState(int state) {
        // Repeating the current state returns early, so a running animation is not restarted and
        // the label is not reset.
        if (state == mState) return ;
        switch(state){
            case 0:
                //下拉布局位置初始化
                if(framesSequenceAnimation!=null) {
                    // Rewinding to frame 0 before stopping makes the next refresh start from the
                    // first frame.
                    framesSequenceAnimation.setAnimProgress(0);
                    framesSequenceAnimation.stop();
                }
                tvStatus.setText(REFRESH_HEADER_PULLING);
                break;
            case 1:
                //释放刷新
                tvStatus.setText(REFRESH_HEADER_RELEASE);
                break;
            case 2:
                //刷新
                if(framesSequenceAnimation!=null)
                framesSequenceAnimation.start();

                tvStatus.setText(REFRESH_HEADER_REFRESHING);
                break;
            case 3:
                if(framesSequenceAnimation!=null) {
                    framesSequenceAnimation.stop();
                }
                // State 3 only stops the animation and leaves the previous label in place.
                break;
            default:
        }
        // mState is updated even for unknown values, which then count as the current state for the
        // early-return check.
        mState = state;
    }

    private boolean optimizePullDown = true;

    private double optimizePercentage = 0.3;

    public void setOptimizePullDown(boolean optimizePullDown) {
        this.optimizePullDown = optimizePullDown;
    }

    public void setOptimizePercentage(double optimizePercentage) {
        this.optimizePercentage = optimizePercentage;
    }


    @Override
    public void destroy() {
        super.destroy();
        // Clearing the reference makes the null checks in setState skip the animation after
        // destroy.
        if(framesSequenceAnimation!=null) {
            framesSequenceAnimation.stop();
            framesSequenceAnimation = null;
        }
    }

    @Override
    public void setProgressStyle(int style){
        super.setProgressStyle(style);
        // Style 29 swaps in the white frame sequence with white text. Style 28 swaps in the red
        // one with dark grey text. Any other style only reaches the parent. The old animation is
        // stopped first so it does not keep driving img.
        if(style == 29){
            if(framesSequenceAnimation!=null)
            framesSequenceAnimation.stop();
            framesSequenceAnimation = AnimationsContainer.getInstance(R.array.XesRefreshingWhiteAnim, 34).createProgressDialogAnim(img);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.COLOR_FFFFFF));
        } else if(style == 28){
            if(framesSequenceAnimation!=null)
            framesSequenceAnimation.stop();
            framesSequenceAnimation = AnimationsContainer.getInstance(R.array.XesRefreshingRedAnim, 34).createProgressDialogAnim(img);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.COLOR_565D66));
        }
    }

    @Override
    public void refreshComplete() {

        //延长正在刷新状态的显示时间
        Handler handler = new Handler();
        // The parent's completion runs 300 ms later on a Handler bound to the calling thread's
        // looper, so the refreshing label and animation stay visible that long.
        handler.postDelayed(() -> XesRefreshHeader.super.refreshComplete(), 300);

    }

    public void setRefreshHeaderHeight(int height){
        if (header == null || getContext() == null || mContainer == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        // The height argument is in dp and is converted to pixels before it is applied.
        layoutParams.height = ScreenUtil.dip2px(getContext(),height);
        header.setLayoutParams(layoutParams);
        // The container is collapsed to 0 again, then the header is re-measured so mMeasuredHeight
        // matches the new content height.
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        measure(-2, -2);
        mMeasuredHeight = getMeasuredHeight();
    }

    /**
     * 设置头部间距
     *
     * @param top    上间距
     * @param bottom 底部间距
     */
    public void setRefreshHeaderMargin(int top, int bottom) {
        if (header == null || getContext() == null || mContainer == null) {
            return;
        }
        // The cast needs the content view's parent to be a LinearLayout. top and bottom are passed
        // straight to setMargins, so they are pixels, not dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
        layoutParams.setMargins(0, top, 0, bottom);
        header.setLayoutParams(layoutParams);
        // The same collapse and re-measure as in setRefreshHeaderHeight, so the cached height
        // includes the new margins.
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        measure(-2, -2);
        mMeasuredHeight = getMeasuredHeight();
    }

}
