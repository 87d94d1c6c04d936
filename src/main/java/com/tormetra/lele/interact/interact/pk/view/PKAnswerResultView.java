/*
 * Shows a student's PK answer result: a title that is animated or static, a highlighted
 * right-answer count, the question count and the points. setData fills every view from an
 * AnswerResultModel and makes the view visible, which, if it was hidden, triggers
 * onVisibilityChanged to load the background. Hiding the view frees the Lottie bitmaps on devices
 * that use the animation. Taps on the parse button go to the listener set through
 * setOnClickListener.
 */
package com.tormetra.lele.interact.interact.pk.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.pk.model.AnswerResultModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public class PKAnswerResultView extends ConstraintLayout {

    private TextView mParseBtn;
    private ImageView ivTitleLottie;
    private InteractLottieAnimationView TTitleLottie;
    private ImageView ivTitleContent;
    /**
     * This class's own OnClickListener type, not View.OnClickListener; only the parse button
     * invokes it.
     */
    private OnClickListener onClickListener;
    private Context mContext;
    private TextView mTvCountNum;
    private TextView mTvDou;
    private TextView mTvMyRightNum;

    public PKAnswerResultView(Context context) {
        this(context, null);
    }

    public PKAnswerResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKAnswerResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        //动态选择手机版还是pad版
        View view = LayoutInflater.from(context).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_pk_phone_answer_result_layout : R.layout.lele_pk_answer_result_layout, this, true);
        mParseBtn = view.findViewById(R.id.tv_pk_answer_parse_btn);
        // The listener is read at tap time, so it can be set after inflation.
        mParseBtn.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick();
            }
        });

        TTitleLottie = view.findViewById(R.id.pk_answer_result_title_lottie);
        TTitleLottie.setCacheComposition(false);
        ivTitleLottie = view.findViewById(R.id.pk_answer_result_title_iv);
        ivTitleContent = view.findViewById(R.id.pk_answer_result_title_content);
        mTvDou = view.findViewById(R.id.tv_pk_answer_dou_num);
        mTvCountNum = view.findViewById(R.id.tv_pk_answer_count_num);
        mTvMyRightNum = view.findViewById(R.id.tv_pk_answer_right_num);
    }

    public void setData(AnswerResultModel answerResultModel) {
        setVisibility(VISIBLE);

        // Demotion devices get the static title image; the rest play the Lottie animation.
        if (!AppGlobal.getInstance().isDemotionDevice()) {
            ivTitleLottie.setVisibility(GONE);
            TTitleLottie.setVisibility(VISIBLE);
            // Stopping and dropping old listeners first lets a repeated setData restart the
            // animation from the beginning.
            TTitleLottie.cancelAnimation();
            TTitleLottie.removeAllAnimatorListeners();
            TTitleLottie.setImageAssetsFolder("lele_pk_dakuan/images");
            TTitleLottie.setAnimation("lele_pk_dakuan/data.json");
            TTitleLottie.playAnimation();
        } else {
            TTitleLottie.setVisibility(GONE);
            ivTitleLottie.setVisibility(VISIBLE);
        }

        String rightResult = String.valueOf(answerResultModel.rightQueNum);
        String myRightResult = mContext.getString(R.string.lele_interact_pk_answer_my_result, rightResult);

        SpannableString spannableString = new SpannableString(myRightResult);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lele_color_FFE565));
        // The highlight covers the first occurrence of the digits in the formatted text, e.g.
        // rightQueNum 7 colors the one character "7".
        int indexOfRightnum = myRightResult.indexOf(rightResult);
        spannableString.setSpan(colorSpan, indexOfRightnum, indexOfRightnum + rightResult.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // answerType 3 picks the stop title image; any other value picks the finish title.
        if (answerResultModel.answerType == 3) {
            ImageManager.getInstance(getContext()).setCompressImageView(ivTitleContent, R.drawable.lele_pk_answer_result_stop_title, 1);
        } else {
            ImageManager.getInstance(getContext()).setCompressImageView(ivTitleContent, R.drawable.lele_pk_answer_result_finish_title, 1);
        }
        mTvMyRightNum.setText(spannableString);
        // The question count and points are plain text with no highlight.
        String countNum = mContext.getString(R.string.lele_interact_pk_answer_count_result, "" + answerResultModel.queNum);
        mTvCountNum.setText(countNum);
        String dou = mContext.getString(R.string.lele_interact_pk_answer_dou_result, "" + answerResultModel.point);
        mTvDou.setText(dou);
    }

    /**
     * Overloads View.setOnClickListener with this class's interface, so taps on the view itself do
     * not reach it.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only this view's own visibility changes count, not changes passed down from a parent.
        if (changedView == this) {
            if (visibility == VISIBLE) {
                // The background is loaded each time the view becomes visible.
                ImageManager.getInstance(getContext()).setCompressBackground(this, R.drawable.lele_pk_answer_result_layout_bg, 1);
            } else {
                // Only non-demotion devices showed the animation, so only they have Lottie bitmaps
                // to release; the null check covers calls before initView assigns the view.
                if (!AppGlobal.getInstance().isDemotionDevice()) {
                    if (TTitleLottie != null) {
                        TTitleLottie.releaseLottieBitmap();
                    }
                }
            }
        }
    }
}
