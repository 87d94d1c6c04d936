/*
 * Response holder saying whether a contract applies, with a URL, exposed through plain getters and
 * setters; CouponUrlContact.View receives it.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

public class QueryNeedContractResponse {

    private boolean hasContract;
    private String url;


    public boolean isHasContract() {
        return hasContract;
    }

    public void setHasContract(boolean hasContract) {
        this.hasContract = hasContract;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
