/*
 * Pairs a title with its range title, both set by the constructor. The fields stay public and can
 * be changed later.
 */
package com.garrora.xol.base.business.global;

/**
 * 包含 title 与 区间title
 */
public class TitleNameBean {
    public String title;
    public String targetTitle;

    public TitleNameBean(String title, String targetTitle) {
        this.title = title;
        this.targetTitle = targetTitle;
    }
}
