package com.elbevio.base_channel.interfaces;

/**
 * A channel service speaking the Pomelo protocol; kept apart from the RTM services in ChannelClient.
 */
public interface IPomeloChannelService extends IChannelService {
}
