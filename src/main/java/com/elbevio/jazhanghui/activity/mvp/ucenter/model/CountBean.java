/*
 * Holds a count result in mutable fields with plain getters and setters: a String count, two int
 * totals and two String labels. The getters return stored values unchanged. Serializable is
 * satisfied because every field is a String or an int.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

public class CountBean implements Serializable {

    /**
     * count : 4
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * shopNum and leftNum default to 0, so an unset total reads the same as an explicit zero.
     * count is a String and reads null when unset.
     */
    private int shopNum;
    private int leftNum;

    public int getShopNum() {
        return shopNum;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    private String contentPrompt;
    private String unreadMark;

    public String getContentPrompt() {
        return contentPrompt;
    }

    public void setContentPrompt(String contentPrompt) {
        this.contentPrompt = contentPrompt;
    }

    public String getUnreadMark() {
        return unreadMark;
    }

    public void setUnreadMark(String unreadMark) {
        this.unreadMark = unreadMark;
    }

}
