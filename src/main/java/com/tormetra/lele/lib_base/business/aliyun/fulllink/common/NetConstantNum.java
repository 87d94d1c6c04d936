/*
 * A single public, non-final static string, so any caller can reassign the shared placeholder.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.common;

//没有数据的时候默认上报的值
public class NetConstantNum {
    public static String noNetNumber= "-1ms";
}
