/*
 * Holds contract data behind getters and setters, storing the sign-needed flag as an int 1 or 0
 * while exposing it as a boolean.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class Contract implements Serializable {
    private String contractNo;
    private String contractPdfId;
    private int needSignContract;
    private String contractUrl;
    /**
     * state is a boxed Integer, so it can be null, unlike the int flag.
     */
    private Integer state;

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractPdfId() {
        return contractPdfId;
    }

    public void setContractPdfId(String contractPdfId) {
        this.contractPdfId = contractPdfId;
    }

    /**
     * Only a stored value of exactly 1 gives true; 0, 2 or any other value gives false.
     */
    public boolean getNeedSignContract() {
        return needSignContract == 1;
    }

    public void setNeedSignContract(boolean needSignContract) {
        if (needSignContract) {
            this.needSignContract = 1;
        } else {
            this.needSignContract = 0;
        }
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
