package com.elbevio.cloudlearning.viewtools.listerner;

/**
 * Told when a countdown has run out (the group-buy detail's remaining time, CountDownTextView): isEnd is true then.
 */
public interface CountDownTimeEndListener {
    void isTimeEnd(boolean isEnd);
}
