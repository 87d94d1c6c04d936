/*
 * Fixed set of four signal type names, filled once by an instance initializer of an anonymous
 * HashSet subclass; lookups match names exactly.
 */
package com.tormetra.lele.lele_sdk.service;

import java.util.HashSet;
import java.util.Set;

/**
 * 消息白名单
 * 不需要中断消息分发的类型名单
 */
public class SignalsWhiteList {
    public static Set<String> signalsNotInterrupted = new HashSet<String>(){
        {
            add("_type_onKick");
            add("_type_onUserAddIn");
            add("_type_onUserLeave");
            add("_type_onGetMessage");
        }
    };
}
