package com.elbevio.sdk.rabbitplayer.player

/**
 * The account the PS engine logs in with before it downloads (PSMediaPlayer.login). The player's
 * builder holds it; fields a project has not set stay empty.
 */
class PsLoginParams(
    var appID: String = "",
    var appKey: String = "",
    var psID: String = "",
    var password: String = "",
    var uuid: String = ""
)
