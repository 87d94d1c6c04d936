package com.garrora.xes.app.share.bean;

/** One entry of the share board: its key (mKeyword, e.g. "wechat") and the word shown. */
public class Platform {
    public String mKeyword;
    public String mShowWord;

    public Platform(String keyword, String showWord) {
        this.mKeyword = keyword;
        this.mShowWord = showWord;
    }
}
