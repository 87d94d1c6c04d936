/*
 * Carries a single boolean, set through the constructor and read directly from the public field.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

public class NPSEventBean {

    //关闭NPS页面是否需要刷新首页列表
    public boolean isRefresh;

    public NPSEventBean(boolean isRefresh){
        this.isRefresh = isRefresh;
    }

}
