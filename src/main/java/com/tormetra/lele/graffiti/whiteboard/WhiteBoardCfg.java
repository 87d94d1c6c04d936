/*
 * String constants for whiteboard load tags, playback-like and live-like, plus the 4:3 board
 * ratio.
 */
package com.tormetra.lele.graffiti.whiteboard;

public class WhiteBoardCfg {

    public static final String loadTagOfLikePlayback = "tag_like_playback";

    public static final String loadTagOfLikeLive = "tag_like_live";

    public static final String boardRatio = "4:3";
}
