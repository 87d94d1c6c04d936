/*
 * Shows a row of tappable stars with a text label under each, and keeps them in step with a float
 * rating held in starStep. The constructor reads size, spacing, count, initial rating, step mode,
 * drawables and clickability from layout attributes. It then builds one vertical child per star
 * (image at index 0, label at index 1), gives each a tap handler and applies the initial rating.
 * setStar repaints the stars and reports the value to the listener. Tap handlers compute the new
 * value from the tapped child's index, the step mode and starStep, then pass it to setStar.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.dynamic.skin.utils.SkinResourcesUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPP;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RatingBar extends LinearLayout {
    /**
     * Half maps to attribute value 0 and Full to 1. fromStep throws IllegalArgumentException for
     * any other integer, so a bad step attribute fails in the constructor.
     */
    public enum StepSize {
        Half(0), Full(1);
        int step;

        StepSize(int step) {
            this.step = step;
        }

        public static StepSize fromStep(int step) {
            for (StepSize stepSize : StepSize.values()) {
                if (stepSize.step == step) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }

    }

    //非选中的星星
    private Drawable starEmptyDrawable;
    //选中的星星
    private Drawable starFillDrawable;
    //半颗星
    private Drawable starHalfDrawable;

    /**
     * 星级评分显示
     */
    private List<String> starTipList;

    /**
     * 星星的图片大小
     */
    private float starImageSize;
    /**
     * 星星布局的padding
     */
    private float starPadding;

    //开始显示几颗星
    private float starStep;
    //总共多少颗星
    private int starCount;
    private StepSize stepSize;
    /**
     * 评级变更接口
     */
    private OnRatingChangeListener onRatingChangeListener;

    /**
     * The drawable setters only store the value; stars already on screen change on the next
     * setStar.
     */
    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    //是否可点击
    private boolean mClickable;

    /**
     * Only sets the flag that the star tap handlers check; View.setClickable is not called.
     */
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Star views are created in the constructor, so setting the size afterwards does not resize
     * them.
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        getDefaultStarTipList();
        this.setOrientation(LinearLayout.HORIZONTAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        //星图大小
        starImageSize = array.getDimension(6, 20);
        //星与星之间距离
        starPadding = array.getDimension(9, 10);
        //开始显示几颗星
        starStep = array.getFloat(11, 1);
        //显示星星的步长
        stepSize = StepSize.fromStep(array.getInt(13, 1));
        //总共显示多少颗星
        starCount = array.getInteger(2, 5);
        //空星
        starEmptyDrawable = SkinResourcesUtils.getInstance().getDrawable(array.getResourceId(3, 0));
        //实点星
        starFillDrawable = SkinResourcesUtils.getInstance().getDrawable(array.getResourceId(4, 0));
        //半实半空的星
        starHalfDrawable = SkinResourcesUtils.getInstance().getDrawable(array.getResourceId(5, 0));
        mClickable = array.getBoolean(0, true);
        array.recycle();

        // starTipList holds five labels and each star takes the one at its index, so a starCount
        // above 5 throws IndexOutOfBoundsException while the stars are built.
        for (int i = 0; i < starCount; i++) {
            final LinearLayout starLayout = getStarLayout(i);
            final ImageView imageView = (ImageView) starLayout.getChildAt(0);
            imageView.setImageDrawable(starEmptyDrawable);
            starLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When MethodAgent.trackSwitch is true, the tap is not applied to the rating.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (!mClickable) {
                        return;
                    }
                    // num becomes the zero-based index of the last lit star: a rating of 3.0 gives
                    // 2, 2.5 gives 2 (the half star), and 0 gives -1, so every star counts as
                    // beyond it. The fraction is taken through a BigDecimal of the float's decimal
                    // string, so values like 2.5 subtract exactly.
                    int num = (int) starStep;
                    //整数星级时，最后一颗亮星的下标
                    if (new BigDecimal(Float.toString(starStep)).subtract(new BigDecimal(Integer.toString(num))).floatValue() == 0) {
                        num--;
                    }
                    // Tapping any star other than the last lit one rates it full with Full and
                    // half with Half. On the last lit star, Full ignores the tap, while Half
                    // toggles it between half and full.
                    if (RatingBar.this.indexOfChild(v) > num) {
                        // With rating 2.0 (num 1), a tap on index 3 sets 4.0 in Full mode and 3.5
                        // in Half mode.
                        setStar(RatingBar.this.indexOfChild(v) + (stepSize == StepSize.Full ? 1 : 0.5f));
                    } else if (RatingBar.this.indexOfChild(v) == num) {
                        if (stepSize == StepSize.Full) {
                            return;
                        }
                        // The tapped star counts as half when its current drawable shares the half
                        // drawable's constant state.
                        if (imageView.getDrawable().getCurrent().getConstantState().equals(starHalfDrawable.getConstantState())) {
                            setStar(RatingBar.this.indexOfChild(v) + 1);
                        } else {
                            setStar(RatingBar.this.indexOfChild(v) + 0.5f);
                        }
                    } else {
                        // Taps left of the last lit star lower the rating: with rating 4.0 (num
                        // 3), a tap on index 1 gives 2.0 in Full mode or 1.5 in Half mode.
                        setStar(RatingBar.this.indexOfChild(v) + (stepSize == StepSize.Full ? 1 : 0.5f));
                    }
                }
            });
            addView(starLayout);
        }

        // onRatingChangeListener is still null here, so the initial rating is painted but not
        // reported.
        setStar(starStep);
    }

    private void getDefaultStarTipList() {
        starTipList = new ArrayList<>();
        starTipList.add(getContext().getString(R.string.hk_star_1));
        starTipList.add(getContext().getString(R.string.hk_star_2));
        starTipList.add(getContext().getString(R.string.hk_star_3));
        starTipList.add(getContext().getString(R.string.hk_star_4));
        starTipList.add(getContext().getString(R.string.hk_star_5));
    }

    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        params.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * setStar and the tap handler depend on this child layout, where the star image must stay at
     * index 0. Each wrapper carries its own right margin of starPadding.
     */
    private LinearLayout getStarLayout(int i) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, Math.round(starPadding), 0);
        linearLayout.setLayoutParams(params);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(Math.round(starImageSize), Math.round(starImageSize)));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        TextView textView = new TextView(getContext());
        textView.setTextSize(14.0f);
        textView.setTextColor(getContext().getResources().getColor(R.color.BLACK_PERCENT_50));
        textView.setText(starTipList.get(i));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, ScreenUtil.dip2px(XesAPP.getApplicationInstance(),10),0,0);
        textView.setLayoutParams(params2);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        return linearLayout;
    }

    /**
     * 设置星星
     */
    public void setStar(float f) {
        // The listener is called before starStep and the images change, and on every call, even
        // when f equals the current rating.
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(f);
        }
        starStep = f;
        int roundf = (int) f;
        //取小数部分，判断是否要亮半颗星
        float floatValue = new BigDecimal(Float.toString(f)).subtract(new BigDecimal(Integer.toString(roundf))).floatValue();
        //先讲左边全部点亮
        for (int i = 0; i < roundf; i++) {
            ImageView imageView = (ImageView) ((LinearLayout) this.getChildAt(i)).getChildAt(0);
            imageView.setImageDrawable(starFillDrawable);
        }
        //右边的置为空星
        for (int i = roundf; i < starCount; i++) {
            ImageView imageView = (ImageView) ((LinearLayout) this.getChildAt(i)).getChildAt(0);
            imageView.setImageDrawable(starEmptyDrawable);
        }
        //最后处理小数
        if (floatValue > 0) {
            // Any positive fraction shows a half star. For f = 2.5 with five stars, indices 0 and
            // 1 are filled, 2 to 4 are emptied, then index 2 becomes half; 2.2 shows the same. f
            // must not exceed starCount, and a fraction is only valid below it, because getChildAt
            // past the last star returns null.
            ImageView imageView = (ImageView) ((LinearLayout) this.getChildAt(roundf)).getChildAt(0);
            imageView.setImageDrawable(starHalfDrawable);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float stars);
    }
}
