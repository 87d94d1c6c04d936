/*
 * Serializable wrapper for saving an order: a token, a student info id and a SaveOrderRequest kept
 * in the field fusionOrderRequestDto.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;

public class NewSaveOrderBean implements Serializable{
    private String token;
    private SaveOrderRequest fusionOrderRequestDto;
    private String stuInfoId;

    public String getStuInfoId() {
        return stuInfoId;
    }

    public void setStuInfoId(String stuInfoId) {
        this.stuInfoId = stuInfoId;
    }

    /**
     * getSaveOrderRequest and setSaveOrderRequest read and write fusionOrderRequestDto, so
     * renaming the accessors does not rename the field.
     */
    public SaveOrderRequest getSaveOrderRequest() {
        return fusionOrderRequestDto;
    }

    public void setSaveOrderRequest(SaveOrderRequest fusionOrderRequestDto) {
        this.fusionOrderRequestDto = fusionOrderRequestDto;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints the nested request through its own toString; a null field prints as null.
     */
    @Override
    public String toString() {
        return "NewSaveOrderBean{" +
                "token='" + token + '\'' +
                ", fusionOrderRequestDto=" + fusionOrderRequestDto +
                ", stuInfoId='" + stuInfoId + '\'' +
                '}';
    }
}
