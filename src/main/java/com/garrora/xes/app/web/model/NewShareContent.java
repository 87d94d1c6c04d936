package com.garrora.xes.app.web.model;

import com.garrora.xes.app.share.bean.XesShareBean;

/**
 * The page's share content: a XesShareBean and the shareParam flag (the shared link then carries the
 * share channel's id); the flag stays false unless the page sets it.
 */
public class NewShareContent extends XesShareBean {
    public boolean shareParam;
}
