/*
 * Phone version of the full-screen encouragement-point animation. setUpView binds the animation,
 * the point text, the encouragement text and the top and bottom images into base fields.
 * setImageSource needs those fields. It chooses the bottom image from whether the answer was
 * correct, and chooses the top image at random from three variants of the matching correct or
 * error set.
 */
package com.garrora.online_new_phone.newclassroom.incentive.newpoint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.utility.RandomUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.incentive.newclass.newpoint.view.AbsEncouragePointFullView;

/**
 * 激励积分全屏动画
 */
public class EncouragePointFullViewPhoneImpl extends AbsEncouragePointFullView {

    public EncouragePointFullViewPhoneImpl(Context context) {
        super(context);
    }

    public EncouragePointFullViewPhoneImpl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EncouragePointFullViewPhoneImpl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() { return R.layout.online_xolsc_phone_view_encourage_point_full; }

    @Override
    protected void setUpView() {
        this.mLottieAnimationView = (TALLottieAnimationView) findViewById(R.id.fullanimation);
        this.mPointView = (TextView) findViewById(R.id.tv_point);
        this.mEncourageLanguageView = (TextView) findViewById(R.id.tv_encourage_language);
        mImgBgBottom = (ImageView) findViewById(R.id.img_Bottom);
        mImgBgTop = (ImageView) findViewById(R.id.img_top);
    }

    /**
     * 根据答题是否正确显示不同的背景图片，顶部图片随机选取
     *
     * @param animStartCorrect 是否答对
     */
    @Override
    protected void setImageSource(boolean animStartCorrect) {
        // The result selects one of the three top images in the switch below.
        int level = RandomUtil.randomInt(3);
        switch (level) {
            // For example, 0 with a correct answer shows correct_top1, and 0 with a wrong answer
            // shows error_top1.
            case 0:
                mImgBgTop.setImageResource(animStartCorrect ? R.drawable.online_phone_point_encourage_correct_top1 : R.drawable.online_phone_point_encourage_error_top1);
                break;
            case 1:
                mImgBgTop.setImageResource(animStartCorrect ? R.drawable.online_phone_point_encourage_correct_top2 : R.drawable.online_phone_point_encourage_error_top2);
                break;
            // Every value other than 0 and 1 falls here. A result outside 0..2 therefore still
            // shows variant 3, with no error.
            default:
                mImgBgTop.setImageResource(animStartCorrect ? R.drawable.online_phone_point_encourage_correct_top3 : R.drawable.online_phone_point_encourage_error_top3);
                break;
        }
        // The bottom image does not depend on the random pick, so it always matches the answer's
        // correctness.
        mImgBgBottom.setImageResource(animStartCorrect ? R.drawable.online_phone_point_encourage_correct_bottom : R.drawable.online_phone_point_encourage_error_bottom);
    }

}
