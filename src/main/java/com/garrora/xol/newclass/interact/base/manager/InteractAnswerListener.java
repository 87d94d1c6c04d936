/*
 * Extends StopInteractPlayBackListener with registration of one callback that reports whether an
 * answer was right.
 */
package com.garrora.xol.newclass.interact.base.manager;

public interface InteractAnswerListener extends StopInteractPlayBackListener {
    /**
     * <p>设置答题结果回调</p>
     */
    void setOnAnswerListener(OnAnswerListener onAnswerListener);

    /**
     * <p>答题结果回调</p>
     */
    interface OnAnswerListener {
        /**
         * <p>答题，返回是否答题正确</p>
         */
        void onAnswer(boolean isRight );
    }
}
