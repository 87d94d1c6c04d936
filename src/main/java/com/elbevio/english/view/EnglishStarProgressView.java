/*
 * Shows one reward star, grey or lit, by swapping between two drawables.
 */
package com.elbevio.english.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elbevio.english.R;

/**
 * A lesson reward's star: lit or grey.
 */
public class EnglishStarProgressView extends AppCompatImageView {
    public static final int GRAY_STAR = 0;
    public static final int LIGHT_STAR = 1;

    public EnglishStarProgressView(Context context) {
        this(context, null);
    }

    public EnglishStarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so a new star starts grey and replaces any image that the
        // layout's attributes set.
        setState(GRAY_STAR);
    }

    public void setState(int state) {
        // Any state other than LIGHT_STAR, such as 2, shows the grey star.
        setImageResource(state == LIGHT_STAR ? R.drawable.en_reward_star_light : R.drawable.en_reward_star_gray);
    }
}
