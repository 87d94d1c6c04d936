/*
 * Holds two tag texts and a count of unclaimed items behind plain getters and setters.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class CouponReleaseTipBean implements Serializable {

    private String tagText;
    private String priceTagText;
    /**
     * unclaimedCount is a primitive int, so it reads 0 when unset and is never null.
     */
    private int unclaimedCount;

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public String getPriceTagText() {
        return priceTagText;
    }

    public void setPriceTagText(String priceTagText) {
        this.priceTagText = priceTagText;
    }

    public int getUnclaimedCount() {
        return unclaimedCount;
    }

    public void setUnclaimedCount(int unclaimedCount) {
        this.unclaimedCount = unclaimedCount;
    }
}
