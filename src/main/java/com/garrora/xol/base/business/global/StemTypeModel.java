package com.garrora.xol.base.business.global;

import java.io.Serializable;

public class StemTypeModel implements Serializable{
    /**
     * Starts as an empty string, so a newly built instance can be compared by type without a null
     * check.
     */
    public String type = "";
    public String content;
    public String width;
    public String height;

    @Override
    public String toString() {
        return "StemTypeModel{" +
                "type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                '}';
    }
}
