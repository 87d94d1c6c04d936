package com.elbevio.base_channel.model;

/**
 * Which services' callbacks reach the app's listener: ONE forwards only the current channel's
 * events, ALL forwards every service's events.
 */
public enum RtmChannelPattern {
    ONE,
    ALL
}
