package com.elbevio.base_channel.model;

/**
 * The RTM channel services a ChannelClient can switch between: the Mars chat SDK and Agora RTM.
 */
public enum ChannelType {
    mars,
    agora
}
