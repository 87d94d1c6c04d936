package com.elbevio.jazhanghui.activity.mvp.web;

import com.garrora.xes.app.share.bean.XesShareBean;

/**
 * Something that can be shared: it gives its share (title, page, picture).
 */
public interface IShareConverter {
    XesShareBean convertToShareBean();
}
