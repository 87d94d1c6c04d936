package com.elbevio.base_channel.interfaces;

/**
 * Receives the channel services' status lines: events the server sent to the client, and the
 * client's own calls with their results.
 */
public interface IChannelLogger {
    void logServiceToClientStatus(String logContent);

    void logClientStatus(String logContent);
}
