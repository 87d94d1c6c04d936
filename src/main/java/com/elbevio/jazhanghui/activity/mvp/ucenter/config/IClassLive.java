/*
 * Callback through which ClassConfig.isHaveLive reports whether a class is live now.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.config;

public interface IClassLive {
    public void success();
    public void failed(String msg);
}
