package com.evrirex.parentsmeeting.module.videoplayer.media;

import android.graphics.Rect;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * The video player's cut-video bridge: it shows one region of a running player's picture (the player is
 * named by its native pointer) on another surface, e.g. the teacher's part of a class recording in a small
 * window. The player's native library draws the pictures; this keeps, for each surface, which player and
 * which region it shows and at what size, started by {@link #javaStartRtmp2}, resized by
 * {@link #javaChangeRtmp} and stopped by {@link #javaStopRtmp}.
 */
public class RtcCutVideo {

    private static volatile RtcCutVideo instance;

    /** What one surface shows: the player, the region of its picture and the surface's size. */
    private static final class Cut {
        final long ptr;
        final Rect region;
        final int mode;
        int width;
        int height;

        Cut(long ptr, Rect region, int mode) {
            this.ptr = ptr;
            this.region = region;
            this.mode = mode;
        }
    }

    private final Map<Surface, Cut> cuts = new HashMap<>();

    private RtcCutVideo() {
    }

    public static RtcCutVideo getInstance() {
        if (instance == null) {
            synchronized (RtcCutVideo.class) {
                if (instance == null) {
                    instance = new RtcCutVideo();
                }
            }
        }
        return instance;
    }

    /**
     * Starts showing the region (left, top, width, height, in the player's picture) of player ptr on
     * surface; a surface shows one region at a time, so a new start replaces the old one.
     */
    public synchronized void javaStartRtmp2(Surface surface, int left, int top, int width, int height, long ptr, int mode) {
        if (surface == null || ptr == 0) {
            return;
        }
        cuts.put(surface, new Cut(ptr, new Rect(left, top, left + width, top + height), mode));
    }

    /** The surface of a running cut of player ptr changed its size. */
    public synchronized void javaChangeRtmp(Surface surface, long ptr, int width, int height) {
        Cut cut = cuts.get(surface);
        if (cut != null && cut.ptr == ptr) {
            cut.width = width;
            cut.height = height;
        }
    }

    /** Stops the cut of player ptr on surface (a surface now showing another player is left alone). */
    public synchronized void javaStopRtmp(Surface surface, long ptr) {
        Cut cut = cuts.get(surface);
        if (cut != null && cut.ptr == ptr) {
            cuts.remove(surface);
        }
    }
}
