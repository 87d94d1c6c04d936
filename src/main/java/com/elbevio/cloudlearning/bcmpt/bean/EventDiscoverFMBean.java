package com.elbevio.cloudlearning.bcmpt.bean;

/**
 * Posted on the EventBus when a discover entry opens one of the radio's pages: the discover page's own radio
 * player is to take the given state (1: stop).
 */
public class EventDiscoverFMBean {
    public int playState;
}
