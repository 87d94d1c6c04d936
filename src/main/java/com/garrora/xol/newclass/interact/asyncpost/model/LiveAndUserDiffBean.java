package com.garrora.xol.newclass.interact.asyncpost.model;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The pending uploads saved for one live and user (key liveId_stuId) while another class is open.
 */
public class LiveAndUserDiffBean {
    public LinkedBlockingQueue<MessageBean> mQueue;
    public ConcurrentHashMap<String, MapValueBean> mQueIdsMessagesMap;
    public CopyOnWriteArrayList<AllCommitBean> mAllCommitList;
}
