/*
 * Serializable order request: a token and a CreateOrderRequest behind accessors, plus public
 * fields telling whether a contract must be signed and where it is.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;

public class OrderRequestBean implements Serializable {
    private String token;
    private CreateOrderRequest fusionOrderRequestDto;
    /**
     * 是否需要签署合约
     */
    public boolean isNeedSignContract;
    /**
     * 合约地址
     */
    public String contractUrl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * This pair keeps the field name fusionOrderRequestDto, unlike the matching pair in
     * NewSaveOrderBean.
     */
    public CreateOrderRequest getFusionOrderRequestDto() {
        return fusionOrderRequestDto;
    }

    public void setFusionOrderRequestDto(CreateOrderRequest fusionOrderRequestDto) {
        this.fusionOrderRequestDto = fusionOrderRequestDto;
    }

    /**
     * Only token and the nested request are printed; the contract fields are left out.
     */
    @Override
    public String toString() {
        return "OrderRequestBean{" +
                "token='" + token + '\'' +
                ", fusionOrderRequestDto=" + fusionOrderRequestDto +
                '}';
    }
}
