/*
 * Holds two configuration strings, both null until assigned; toString prints them both in quotes.
 */
package com.tormetra.lele.lib_base.business.global;

public class GeneralConfigType {
    /**
     * 直播激励类型
     */
    public String liveMotivationType;

    /**
     * 首页入口显示类型
     */
    public String homeDisplayType;

    @Override
    public String toString() {
        return "GeneralConfigType{" +
                "liveMotivationType='" + liveMotivationType + '\'' +
                ", homeDisplayType='" + homeDisplayType + '\'' +
                '}';
    }
}
