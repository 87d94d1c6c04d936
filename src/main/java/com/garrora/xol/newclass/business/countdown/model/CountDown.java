/*
 * Splits a remaining time in milliseconds into six single-digit strings (tens and units of hours,
 * minutes and seconds) for a digit-style countdown. setTime resets every digit to "0" and then
 * fills them from the whole seconds, and the getters read the result, so they return null until
 * setTime has run once.
 */
package com.garrora.xol.newclass.business.countdown.model;

/**
 * 倒计时时间
 */
public class CountDown {
    private String mUnitHour;
    private String mTensHour;

    private String mUnitMin;
    private String mTensMin;

    private String mUnitSecond;
    private String mTensSecond;

    public String getmUnitHour() {
        return mUnitHour;
    }

    public String getmTensHour() {
        return mTensHour;
    }

    public String getmUnitMin() {
        return mUnitMin;
    }

    public String getmTensMin() {
        return mTensMin;
    }

    public String getmUnitSecond() {
        return mUnitSecond;
    }

    public String getmTensSecond() {
        return mTensSecond;
    }

    /**
     * 设置时间
     *
     * @param mTime 毫秒
     */
    public void setTime(long mTime) {
        // Resetting first matters because dealTime writes only the digits of the units present; 59
        // seconds would otherwise keep stale hour and minute digits.
        initTime();
        // Integer division drops the sub-second part, e.g. 1,999 ms shows as 1 second.
        long second = mTime / 1000;
        dealTime(second);
    }

    /**
     * 初始化时间
     */
    private void initTime() {
        mUnitHour = "0";
        mTensHour = "0";
        mUnitMin = "0";
        mTensMin = "0";
        mUnitSecond = "0";
        mTensSecond = "0";
    }

    private void dealTime(long second) {
        // Negative input leaves every digit at "0".
        if(second<0){
            return;
        }
        if (second < 60) {
            //秒
            mTensSecond = String.valueOf(second / 10);
            mUnitSecond = String.valueOf(second % 10);
        } else if (second < 60 * 60) {
            //分钟
            long minute = second / 60;
            // Minutes are written, then the remainder recurses into the seconds branch; e.g. 754 s
            // gives minute 12 → "1","2", then 34 s → "3","4".
            mTensMin = String.valueOf(minute / 10);
            mUnitMin = String.valueOf(minute % 10);
            dealTime(second % 60);
        } else if (second < 60 * 60 * 24) {
            //小时
            long hour = second / 3600;
            mTensHour = String.valueOf(hour / 10);
            // Hours recurse the same way: 3,725 s gives hour 1 → "0","1", then 125 s falls to the
            // minute branch (02) and on to seconds (05).
            mUnitHour = String.valueOf(hour % 10);
            dealTime(second % 3600);
        } else {
            //时间显示超负荷
            mUnitHour = "9";
            // A day or more can't fit in two hour digits, so every digit is pinned to "9"
            // (99:99:99).
            mTensHour = "9";
            mUnitMin = "9";
            mTensMin = "9";
            mUnitSecond = "9";
            mTensSecond = "9";
        }
    }
}
