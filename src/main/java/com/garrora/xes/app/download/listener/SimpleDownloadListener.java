package com.garrora.xes.app.download.listener;

/**
 * The listener type the callers hand to DownloadEngine; each caller answers every event itself.
 */
public abstract class SimpleDownloadListener implements DownloadListener {
}
