/*
 * Pairs an interaction type with a version string and formats the pair as an underscore-joined
 * key.
 */
package com.tormetra.lele.interact.base.model;

import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractVersion {

    public InteractEventType type;

    ///version == newVersion 为多实例（老模式是type plus "_" plus actTempId唯一标识一个互动实例。
    ///新模式是 type + version 唯一标识一个互动实例）
    public String version;

    //用于统一本地满足条件的defaultVersion与对应业务方需要的version
    public static final String defaultVersion = "0.0";
    public static final String newVersion = "1.0";

    public InteractVersion(InteractEventType type, String version) {
        this.type = type;
        this.version = version;
    }

    /**
     * Throws NullPointerException when type is null. A null version is written as the text null.
     * If getType() returns t and version is 1.0, the result is t_1.0.
     */
    public String format() {
        return type.getType() + "_" + version;
    }
}
