package com.elbevio.cloudlearning.englishtools.utills.bean;

import com.garrora.xes.app.share.bean.SHARE_MEDIA;

/**
 * One share channel in the share list: its icon, its name and the channel it shares to.
 */
public class ShareItemBean {
    private int imageResource;
    private String name;
    private SHARE_MEDIA channelType;

    public ShareItemBean(int imageResource, String name, SHARE_MEDIA channelType) {
        this.imageResource = imageResource;
        this.name = name;
        this.channelType = channelType;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getName() {
        return name;
    }

    public SHARE_MEDIA getChannelType() {
        return channelType;
    }
}
