/*
 * Holds two command-code string constants, one for test and one for release.
 */
package com.pay.xes;

public class ValueUtils {

    /**
     * 测试
     */
    public static final String CMD_TEST = "0010000560";
    /**
     * 发布
     */
    public static final String CMD_RELEASE = "0010630579";
}
