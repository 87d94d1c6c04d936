package com.elbevio.sdk.rabbitplayer.player

/** The version of the player's behaviour a project asks for. */
enum class VersionType {
    V1
}
