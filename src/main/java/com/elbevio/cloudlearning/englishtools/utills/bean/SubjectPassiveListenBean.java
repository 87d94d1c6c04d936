package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A section of the radio's channel list: its channels, and which section it is (set by the list page: 1 the
 * composite channels, 2 the book channels).
 */
public class SubjectPassiveListenBean implements Serializable {
    private List<SubjectListenPassiverBean> channelList;
    private int type;

    public List<SubjectListenPassiverBean> getChannelList() {
        return channelList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
