package tv.danmaku.ijk.media.psplayer;

/**
 * Stand-in for the ijkplayer-based PSMediaPlayer (a native media player, not served by any
 * registry). The player SDK only hands this type on (InternalPlayer.getMediaPlayer); it has no
 * members until a caller needs one.
 */
public class PSMediaPlayer {
}
