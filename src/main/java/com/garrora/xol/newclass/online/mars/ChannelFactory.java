/*
 * Builds the channel client used by this package, registering a Mars and then an Agora RTM
 * service, and routing the client's logs through MarsChannelLogger.
 */
package com.garrora.xol.newclass.online.mars;

import com.elbevio.agora_channel.AgoraChannelService;
import com.elbevio.base_channel.ChannelClient;
import com.elbevio.mars_channel.MarsChannelService;

public class ChannelFactory {
  public static ChannelClient createChannelService() {
    return new ChannelClient.Builder()
        .addRtmChannelService(new MarsChannelService())
        .addRtmChannelService(new AgoraChannelService())
        .setLogger(new MarsChannelLogger())
        .build();
  }
}
