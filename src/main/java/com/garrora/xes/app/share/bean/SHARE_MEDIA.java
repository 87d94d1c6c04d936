package com.garrora.xes.app.share.bean;

/** Where a share goes. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, WXWORK
}
