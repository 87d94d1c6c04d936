package com.elbevio.base_channel.interfaces;

import com.elbevio.base_channel.model.ChannelType;

/**
 * What every channel service has in common, whatever its protocol.
 */
public interface IChannelService {
    ChannelType getChannelType();

    void setLogger(IChannelLogger logger);

    void release();
}
