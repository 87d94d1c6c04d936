/*
 * Declares what a red bag view asks of its presenter: opening and processing a red bag, closing,
 * reporting points, and controlling an effect player and a background player.
 */
package com.garrora.xol.newclass.interact.redbag.vm;

import android.content.Context;

import java.util.Map;

public interface RedBagPresenterable {
    void openRedBag(String actId);
    void processRedBag(Map data, String type);
    void close();
    void showPoint(int point);
    void playMedia(Context context, int id, boolean repeat);
    void stopMediaPlayer();
    void playBackGroundMedia(Context context, int id, boolean repeat);
    void stopBackGroundMediaPlayer();
}
