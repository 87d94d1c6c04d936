package com.garrora.xes.app.message.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrora.xes.plugin.classgroup.R;

import java.math.BigDecimal;

/**
 * A row of starCount star images (the same rules as the app's widget RatingBar): a tap on a star
 * other than the last lit one lights it full when the step is Full and half when it is Half; a tap
 * on the last lit star toggles half/full when the step is Half and does nothing when it is Full.
 * The rating read back is getStarStep().
 */
public class RatingBar extends LinearLayout {

    public enum StepSize {
        Half(0), Full(1);
        final int step;

        StepSize(int step) {
            this.step = step;
        }

        /** 0 is Half and 1 is Full; any other value throws. */
        public static StepSize fromStep(int step) {
            for (StepSize stepSize : StepSize.values()) {
                if (stepSize.step == step) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float stars);
    }

    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private Drawable starHalfDrawable;
    private float starImageSize;
    private float starPadding;
    private float starStep;
    private int starCount;
    private StepSize stepSize;
    private boolean mClickable;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starImageSize = array.getDimension(R.styleable.RatingBar_starImageSize, 20);
        starPadding = array.getDimension(R.styleable.RatingBar_starPadding, 10);
        starStep = array.getFloat(R.styleable.RatingBar_starStep, 1);
        stepSize = StepSize.fromStep(array.getInt(R.styleable.RatingBar_stepStyle, 1));
        starCount = array.getInteger(R.styleable.RatingBar_starCount, 5);
        starEmptyDrawable = array.getDrawable(R.styleable.RatingBar_starEmpty);
        starFillDrawable = array.getDrawable(R.styleable.RatingBar_starFill);
        starHalfDrawable = array.getDrawable(R.styleable.RatingBar_starHalf);
        mClickable = array.getBoolean(R.styleable.RatingBar_clickable, true);
        array.recycle();

        for (int i = 0; i < starCount; i++) {
            final ImageView imageView = getStarImageView();
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mClickable) {
                        return;
                    }
                    // num is the index of the last lit star: 3.0 gives 2, 3.5 gives 3 (the half star).
                    int num = (int) starStep;
                    if (new BigDecimal(Float.toString(starStep)).subtract(new BigDecimal(Integer.toString(num))).floatValue() == 0) {
                        num--;
                    }
                    int index = indexOfChild(v);
                    if (index > num) {
                        setStar(index + (stepSize == StepSize.Full ? 1 : 0.5f));
                    } else if (index == num) {
                        if (stepSize == StepSize.Full) {
                            return;
                        }
                        if (imageView.getDrawable() == starHalfDrawable) {
                            setStar(index + 1);
                        } else {
                            setStar(index + 0.5f);
                        }
                    } else {
                        setStar(index + (stepSize == StepSize.Full ? 1 : 0.5f));
                    }
                }
            });
            addView(imageView);
        }
        setStar(starStep);
    }

    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        params.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        return imageView;
    }

    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    /** The rating shown: whole stars lit, and any fraction as one half star. */
    public float getStarStep() {
        return starStep;
    }

    /** Shows f stars; the listener hears every call, before the stars change. */
    public void setStar(float f) {
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(f);
        }
        starStep = f;
        int whole = (int) f;
        float fraction = new BigDecimal(Float.toString(f)).subtract(new BigDecimal(Integer.toString(whole))).floatValue();
        for (int i = 0; i < starCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < whole ? starFillDrawable : starEmptyDrawable);
        }
        if (fraction > 0 && whole < starCount) {
            ((ImageView) getChildAt(whole)).setImageDrawable(starHalfDrawable);
        }
    }
}
