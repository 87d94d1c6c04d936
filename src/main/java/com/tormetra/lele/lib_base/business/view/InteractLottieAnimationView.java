/*
 * Lottie view that keeps the parent's hardware rendering and, after each constructor's super call,
 * turns off composition caching so that the compositions it loads are not kept in Lottie's shared
 * cache.
 */
package com.tormetra.lele.lib_base.business.view;

import android.content.Context;
import android.util.AttributeSet;

public class InteractLottieAnimationView extends TALLottieAnimationView {

    public InteractLottieAnimationView(Context context) {
        super(context);
        initCacheComposition();
    }

    public InteractLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCacheComposition();
    }

    public InteractLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initCacheComposition();
    }

    private void initCacheComposition() {
        setCacheComposition(false);
    }
}
