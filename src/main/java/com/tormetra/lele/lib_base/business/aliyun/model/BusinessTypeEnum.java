/*
 * getType returns the lowercase string given to each constant, e.g. LELE_HOMEWORK yields
 * "lele_homework".
 */
package com.tormetra.lele.lib_base.business.aliyun.model;

public enum BusinessTypeEnum {
    STORAGE("storage"),
    LELE_HOMEWORK("lele_homework");
    private String type;

    BusinessTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
