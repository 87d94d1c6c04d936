package com.garrora.xol.base.business.classdispatch.view;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener for the dispatch (enter-class) animations and the other view animations that reuse it:
 * callers override only the callbacks they need.
 */
public class DispatchLottieListener extends AnimatorListenerAdapter {
}
