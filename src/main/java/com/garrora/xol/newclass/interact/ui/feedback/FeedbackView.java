/*
 * A transient feedback banner that inflates its layout into itself and starts hidden. setContent
 * picks an icon, background tint and text for one of the FeedbackStyle values. show fades the
 * banner in and posts a main-looper message that calls hide 2200 ms later, while hide fades it
 * out. isShow ties the two listener callbacks together, so onHide is reported at most once per
 * show, whether the banner closes through hide or by being detached from the window.
 */
package com.garrora.xol.newclass.interact.ui.feedback;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedbackView extends LinearLayout {

    private static final String TAG = "FeedbackView";
    /**
     * Style codes accepted by setContent; the FeedbackStyle annotation below limits arguments to
     * these five values.
     */
    public static final int FEEDBACK_UNANSWERED = 0;
    public static final int FEEDBACK_SUBMIT_SUCCESS = 1;
    public static final int FEEDBACK_REFUEL = 2;
    public static final int FEEDBACK_NOTBAD = 3;
    public static final int FEEDBACK_EXCELLENT = 4;

    private ImageView ivIcon;
    private TextView tvText;
    /**
     * True from show until the first hide or detach; setHideEvent checks and clears it so onHide
     * is not reported twice.
     */
    private boolean isShow = false;
    private OnListener mListener;

    /**
     * Bound to the main looper so the delayed hide runs on the UI thread; message code 1 is the
     * only one used, as the auto-hide.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                hide();
            }
        }
    };

    /**
     * Source-retention IntDef: lint checks setContent arguments against the constants, and nothing
     * remains at runtime.
     */
    @IntDef({
            FeedbackView.FEEDBACK_UNANSWERED,
            FeedbackView.FEEDBACK_SUBMIT_SUCCESS,
            FeedbackView.FEEDBACK_REFUEL,
            FeedbackView.FEEDBACK_NOTBAD,
            FeedbackView.FEEDBACK_EXCELLENT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedbackStyle {

    }

    public FeedbackView(Context context) {
        super(context, null);
        initView();
    }

    public FeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //初始化
    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so the background and padding
        // below land on FeedbackView; setContent later casts that background to GradientDrawable
        // to recolor it.
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_feedback, this, true);
        convertView.setBackgroundResource(R.drawable.online_business_shape_feedback_bg);
        // 39 dp left and right, 9 dp top and bottom, converted to pixels for the current screen
        // density.
        int paddingStartEnd = DensityUtil.dip2px(getContext(), 39);
        int topBottom = DensityUtil.dip2px(getContext(), 9);
        convertView.setPadding(paddingStartEnd, topBottom, paddingStartEnd, topBottom);

        tvText = convertView.findViewById(R.id.tv_text);
        ivIcon = convertView.findViewById(R.id.iv_icon);
        // Hidden until show is called.
        setVisibility(GONE);
    }

    /**
     * 设置显示内容
     *
     * @param style
     */
    public void setContent(@FeedbackStyle int style) {
        GradientDrawable myGrad = (GradientDrawable) getBackground();
        // A style outside the five cases leaves the icon and background tint as they were.
        String content = "";
        if (style == FEEDBACK_UNANSWERED) {
            ivIcon.setImageResource(R.drawable.online_business_icon_feedback_unanswer);
            myGrad.setColor(Color.parseColor("#99121422"));
            content = "未作答";
        } else if (style == FEEDBACK_SUBMIT_SUCCESS) {
            ivIcon.setImageResource(R.drawable.online_business_icon_feedback_submit);
            myGrad.setColor(Color.parseColor("#cc41CF6F"));
            content = "提交成功";
        } else if (style == FEEDBACK_REFUEL) {
            ivIcon.setImageResource(R.drawable.online_business_icon_feedback_refuel);
            myGrad.setColor(Color.parseColor("#CCFF7348"));
            content = "加油！";
        } else if (style == FEEDBACK_NOTBAD) {
            ivIcon.setImageResource(R.drawable.online_business_icon_feedback_notbad);
            myGrad.setColor(Color.parseColor("#CC4B83FF"));
            content = "不错！";
        } else if (style == FEEDBACK_EXCELLENT) {
            ivIcon.setImageResource(R.drawable.online_business_icon_feedback_excellent);
            myGrad.setColor(Color.parseColor("#CC41CF6F"));
            content = "优秀！";
        }
        tvText.setText(content);
    }

    /**
     * Only FEEDBACK_SUBMIT_SUCCESS changes the icon and tint here; any other style keeps what was
     * last set and replaces only the text.
     */
    public void setContent(@FeedbackStyle int style, String text) {
        GradientDrawable myGrad = (GradientDrawable) getBackground();
        if (style == FEEDBACK_SUBMIT_SUCCESS) {
            ivIcon.setImageResource(R.drawable.online_business_icon_feedback_submit);
            myGrad.setColor(Color.parseColor("#cc41CF6F"));
        }
        tvText.setText(text);
    }

    public interface OnListener {
        void onShow();

        void onHide();
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    public void show() {
        // Reported on every call, even when the banner is already showing.
        if (mListener != null) {
            mListener.onShow();
        }

        isShow = true;
        setVisibility(VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
        anim.setDuration(200);
        anim.start();
        // Dropping any pending auto-hide before reposting restarts the timer, so the banner stays
        // up 2200 ms after the latest show.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 2200);
    }

    public void hide() {
        // Cancels the pending auto-hide so a manual hide is not followed by a second fade-out.
        mHandler.removeMessages(1);
        if (isShow) {
            setHideEvent();
        }

        // Animates alpha from 1 to 0 over 200 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        anim.setDuration(200);
        anim.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reports onHide if still shown, then clears every pending message so no hide runs after
        // detaching.
        if (mHandler != null) {
            if (isShow) {
                setHideEvent();
            }
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Shared by hide and onDetachedFromWindow; notifies the listener before clearing the flag.
     */
    private void setHideEvent() {
        if (mListener != null) {
            mListener.onHide();
        }
        isShow = false;
    }
}
