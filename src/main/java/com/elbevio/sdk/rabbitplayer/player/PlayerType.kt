package com.elbevio.sdk.rabbitplayer.player

/** The engine a RabbitPlayer plays with. */
enum class PlayerType {
    /** The PS media player (ijkplayer based), with its download-while-playing cache. */
    PsMediaPlayer
}
