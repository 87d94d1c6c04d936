/*
 * Read-only horizontal progress bar made of a SeekBar that swallows every touch, a text label and
 * two end-cap images, all inflated from one layout into this LinearLayout. Callers change it only
 * through setProgressText or setProgress, and the stored SeekBarListener is attached to the
 * SeekBar on each of those calls rather than when it is set. Separate setters tint the track and
 * progress layers, the label text and the end caps.
 */
package com.tormetra.lele.basic_business.online.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

/**
 * 自定义水平滚动条，平时静止，可以设置进度
 */

public class HorizontalSeekBar extends LinearLayout {
    public String TAG = "HorizontalSeekBar";
    private Context mContext; //上下文对象
    private SeekBar mSeekBar; //滚动条
    private ImageView dkLeft;//滚动条左端滚动样式对象
    private ImageView dkRight;//滚动条右端滚动样式对象
    private TextView mProgressTV; //提示文字
    /**
     * Held here until the next progress update attaches it to the SeekBar.
     */
    SeekBarListener seekBarListener;

    public HorizontalSeekBar(Context context) {
        super(context);
        this.initText(context);
    }

    public HorizontalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initText(context);
    }

    public HorizontalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initText(context);
    }

    private void initText(Context context) {
        mContext = context;
        // Inflated with attachToRoot true, so the views looked up below are children of this
        // layout and must exist in that layout file.
        LayoutInflater.from(context).inflate(R.layout.lele_horizontal_seek_progress_layout, this, true);
        mSeekBar = ((SeekBar) findViewById(R.id.h_seek_bar));
        mSeekBar.setThumbOffset(0);
        // A new bar starts at progress 0 and stays empty until a caller sets a value.
        mSeekBar.setProgress(0);
        // Returning true consumes every touch, so the user can never drag the bar and only code
        // changes the progress.
        mSeekBar.setOnTouchListener((v, event) -> true);
        mProgressTV = ((TextView) findViewById(R.id.tv_h_progress));
        if (AppGlobal.getInstance().isPhoneDevice()) {
            //如果是手机,文案太长，需要TextView文案变小
            mProgressTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        }
        dkLeft = ((ImageView) findViewById(R.id.iv_dk_l));
        dkRight = ((ImageView) findViewById(R.id.iv_dk_r));
    }

    public int getProgress() {
        return mSeekBar.getProgress();
    }

    /**
     * The listener is attached before the progress changes, so onProgressChanged sees this update
     * with fromUser false. The label is the lele_dispatch_progress_done string formatted with a
     * percentage: progress 42 inserts "42%".
     */
    public void setProgressText(int progress) {
        if (seekBarListener !=null){
            mSeekBar.setOnSeekBarChangeListener(seekBarListener);
        }
        mSeekBar.setProgress(progress);
        String str = mContext.getString(R.string.lele_dispatch_progress_done, progress + "%");
        mProgressTV.setText(str);
        LogUtil.d(TAG,"setProgressText " + str);
    }

    /**
     * 刷新进度以及文本
     */
    public void setProgress(int progress, String progressText) {
        // Here the progress is set before the listener is attached, so a listener registered since
        // the last update misses this change. The label shows the caller's text unchanged.
        mSeekBar.setProgress(progress);
        if (seekBarListener !=null){
            mSeekBar.setOnSeekBarChangeListener(seekBarListener);
        }
        mProgressTV.setText(progressText);
    }

    /**
     * 使用时需要重写  空实现
     */
    public static abstract class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Only stores the listener; it reaches the SeekBar on the next setProgressText or setProgress
     * call.
     */
    public void setSeekBarListener(SeekBarListener sbListener) {
        this.seekBarListener = sbListener;
    }

    /**
     * 设置进度条背景色和进度色
     */
    public void setProgressBackgroundColor(@ColorRes int b_color, @ColorRes int p_color) {
        // Assumes the progress drawable is a LayerDrawable with background and progress layers.
        // SRC_IN replaces each layer's colour while keeping its shape and alpha.
        if (mSeekBar != null) {
            LayerDrawable progressDrawable = (LayerDrawable) mSeekBar.getProgressDrawable();

            // 使用ContextCompat.getColor来获取真正的颜色值
            progressDrawable.findDrawableByLayerId(android.R.id.background)
                    .setColorFilter(ContextCompat.getColor(getContext(), b_color), PorterDuff.Mode.SRC_IN);

            // 同样处理progress部分
            progressDrawable.findDrawableByLayerId(android.R.id.progress)
                    .setColorFilter(ContextCompat.getColor(getContext(), p_color), PorterDuff.Mode.SRC_IN);

            mSeekBar.invalidate(); // 这很重要，它让系统重绘View
        }
    }

    public void setTipWithColor(@ColorRes int color) {
        if (mProgressTV != null) {
            mProgressTV.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    /**
     * Takes a colour resource id, resolved through ContextCompat, and applies it to both end caps.
     */
    public void setDkColor(@ColorRes int color) {
        setDkColor(dkLeft, color);
        setDkColor(dkRight, color);
    }

    public void setRightDkColor(@ColorRes int color) {
        setDkColor(dkRight, color);
    }
    public void setLeftDkColor(@ColorRes int color) {
        setDkColor(dkLeft, color);
    }

    /**
     * Only caps whose drawable is a GradientDrawable are recoloured; other drawables and a null
     * view are skipped without error.
     */
    private void setDkColor(ImageView dk, @ColorRes int color) {
        if (dk == null) {
            return;
        }
        Drawable drawable = dk.getDrawable();
        if (drawable instanceof GradientDrawable) {
            // mutate 后修改，以便不会影响到其他使用相同 Drawable 的地方
            GradientDrawable gradientDrawable = (GradientDrawable) drawable.mutate();
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), color));
        }
    }
}
