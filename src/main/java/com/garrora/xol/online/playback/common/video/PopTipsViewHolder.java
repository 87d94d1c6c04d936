/*
 * Shows a tip bubble above a point on a track view, with text and an optional status icon drawn at
 * the start of the text. showTip makes the bubble visible, sets the icon and text, then posts a
 * task that places it using measured widths. The bubble is kept inside the screen horizontally,
 * and the arrow view is shifted so it still points at the target. hideTip makes the bubble
 * invisible while its layout space is kept.
 */
package com.garrora.xol.online.playback.common.video;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.InteractionAnswerStatusEnum;

public class PopTipsViewHolder {

    /**
     * Container that is made visible and moved by translation; the text and arrow views sit inside
     * it.
     */
    private View rootView;
    private TextView tvContent;
    private Drawable icon;
    /**
     * Arrow view; its translation is relative to rootView and is reset to 0 whenever the bubble
     * can be centred.
     */
    private ImageView iv;

    public PopTipsViewHolder(View inflate, TextView textView, Drawable drawable,ImageView iv) {
        rootView = inflate;
        tvContent = textView;
        icon = drawable;
        this.iv=iv;
    }

    /**
     * @param view     the seek bar the tip is placed over
     * @param progress relative position on the seek bar, from 0 to 1
     * @param bean     tip text
     * @param statue   answer status, decides the icon shown
     */
    public void showTip(View view, double progress, String bean, String statue) {
        LogUtil.e("chy",()-> bean + ":" + progress);
        // Paddings are read now and used inside the posted task, so only the padded track width is
        // scaled by progress.
        float paddingStart = view.getPaddingStart();
        float paddingEnd = view.getPaddingEnd();

        rootView.setVisibility(View.VISIBLE);

        // -1 means no icon. Passing null clears an icon left over from an earlier call, because
        // the same holder is reused.
        int iconByStatus = getIconByStatus(statue);
        if (iconByStatus != -1) {
            Drawable drawable = tvContent.getContext().getDrawable(iconByStatus);
            tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        tvContent.setText(bean);
        // Posting defers the placement until after the pending layout, so the measured widths read
        // below can reflect the new text.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // x is the left edge of a bubble centred on the point. Example: view x 0, paddings
                // 20, width 1040, progress 0.5, bubble width 200: 20 + 1000 * 0.5 - 100 = 420.
                float x = view.getX() + paddingStart + (float) ((view.getMeasuredWidth() - paddingStart - paddingEnd) * progress) - rootView.getMeasuredWidth() * 1.0f / 2;
                // lX and rX are the bubble's edges widened by an 8dp margin on each side, and are
                // used to test for overflow.
                float lX=x- DensityUtil.dip2px(rootView.getContext(),8);
                float rX=x+rootView.getMeasuredWidth()+DensityUtil.dip2px(rootView.getContext(),8);
                int screenWidth = DensityUtil.getScreenWidth(rootView.getContext());
                // keep the tip inside the screen with an 8dp margin, shifting the arrow instead
                rootView.setTranslationY(DensityUtil.dip2px(rootView.getContext(), 5));
                if (lX<0){
                    rootView.setTranslationX(DensityUtil.dip2px(rootView.getContext(), 8));
                    // x - 8dp is negative here, so the arrow moves left by the distance the bubble
                    // was pushed right.
                    iv.setTranslationX(x-DensityUtil.dip2px(rootView.getContext(),8));
                    // x + width / 2 is the point's own x; a point within 20dp of the left edge
                    // gets the left-cornered background.
                    if ((x+rootView.getMeasuredWidth()/2)<DensityUtil.dip2px(rootView.getContext(),20)){
                        tvContent.setBackgroundResource(R.drawable.online_business_shape_playback_left_tips);
                    }else {
                        tvContent.setBackgroundResource(R.drawable.online_business_shape_playback_tips);
                    }
                }else {
                    if (rX>screenWidth){
                        rootView.setTranslationX(screenWidth - DensityUtil.dip2px(rootView.getContext(), 8) - rootView.getMeasuredWidth());
                        // rX − screenWidth is the overflow past the right margin. Within 20dp of
                        // the right edge the point uses the right-cornered background.
                        iv.setTranslationX(rX-screenWidth);
                        if ((screenWidth-(x+rootView.getMeasuredWidth()/2))<DensityUtil.dip2px(rootView.getContext(),20)){
                            tvContent.setBackgroundResource(R.drawable.online_business_shape_playback_right_tips);
                        }else {
                            tvContent.setBackgroundResource(R.drawable.online_business_shape_playback_tips);
                        }
                    }else {
                        // The bubble fits, so it sits centred at x and the arrow goes back to the
                        // middle.
                        rootView.setTranslationX(x);
                        iv.setTranslationX(0);
                        tvContent.setBackgroundResource(R.drawable.online_business_shape_playback_tips);
                    }
                }

            }
        }, 0);
    }

    /**
     * Matches the status against each enum value with null-safe equals. A null or unknown status
     * returns -1.
     */
    private int getIconByStatus(String status) {
        if (TextUtils.equals(status, InteractionAnswerStatusEnum.RIGHT.getStatus())) {
            return R.drawable.nline_xolsc_revicew_interact_right;
        } else if (TextUtils.equals(status, InteractionAnswerStatusEnum.WRONG.getStatus())) {
            return R.drawable.nline_xolsc_revicew_interact_wrong;
        } else if (TextUtils.equals(status, InteractionAnswerStatusEnum.BLANK.getStatus())) {
            return R.drawable.nline_xolsc_revicew_interact_blank;
        } else if (TextUtils.equals(status, InteractionAnswerStatusEnum.COMPLETE.getStatus())) {
            return R.drawable.nline_xolsc_revicew_interact_complete;
        } else if (TextUtils.equals(status, InteractionAnswerStatusEnum.INCOMPLETE.getStatus())) {
            return R.drawable.nline_xolsc_revicew_interact_incomplete;
        } else return -1;
    }


    /**
     * INVISIBLE keeps the bubble's space in the layout; the null check allows calls before the
     * holder is set up.
     */
    public void hideTip() {
        if (rootView != null) {
            rootView.setVisibility(View.INVISIBLE);
        }
    }
}
