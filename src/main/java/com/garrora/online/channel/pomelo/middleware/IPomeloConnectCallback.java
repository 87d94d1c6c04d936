package com.garrora.online.channel.pomelo.middleware;

import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

/**
 * Events of one pomelo connection, as a connect manager hands them to its owner.
 */
public interface IPomeloConnectCallback {

    void haveHandshakeSuccessMessage();

    void haveErrorMessage(EPomeloConnectError error);

    void haveCloseMessage(int code, String reason, boolean remote);

    /** The response to a request sent on this connection. */
    void haveDataMessage(PomeloMessage.Message message);

    /** A message the server pushed. */
    void haveOnChatMessage(PomeloMessage.Message message);

    void haveOnKick();

    /** The server's heartbeat stopped. */
    void heateTimeout();
}
