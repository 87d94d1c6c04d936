package com.elbevio.base_channel.listeners;

/**
 * Result of moving the joined rooms from one channel service to another.
 */
public interface OnChangeChannelListener {
    void onSuccess();

    void onFailed(String errMsg);
}
