package com.garrora.online.channel.pomelo.middleware;

/**
 * Why a pomelo request or connection failed.
 */
public enum EPomeloConnectError {
    /** The connection failed or is gone. */
    CONNECT_ERROR,
    /** No response came within the request timeout. */
    E_POMELO_CONNECT_ERRORCONNECT_TIMEOUT
}
