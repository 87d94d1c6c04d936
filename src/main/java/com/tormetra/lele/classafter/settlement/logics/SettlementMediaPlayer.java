/*
 * Creates one MediaPlayer on the first playMedia call and reuses it for every later call until
 * release; after release, the next playMedia creates a new one.
 */
package com.tormetra.lele.classafter.settlement.logics;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.annotation.RawRes;

/**
 * Plays one short raw sound of the settlement page (the card flip) each time playMedia is called, from its start.
 */
public class SettlementMediaPlayer {
    private final Context mContext;
    private final int mRawId;
    private MediaPlayer mPlayer;

    public SettlementMediaPlayer(Context context, @RawRes int rawId) {
        // The application context is kept so that the player does not hold an activity; the passed
        // context is used when it has none.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mRawId = rawId;
    }

    public void playMedia() {
        if (mPlayer == null) {
            mPlayer = MediaPlayer.create(mContext, mRawId);
            // MediaPlayer.create returns null when the sound cannot be prepared; this call then
            // plays nothing, and the next call tries again.
            if (mPlayer == null) {
                return;
            }
        }
        if (mPlayer.isPlaying()) {
            mPlayer.seekTo(0);
        } else {
            mPlayer.seekTo(0);
            mPlayer.start();
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
