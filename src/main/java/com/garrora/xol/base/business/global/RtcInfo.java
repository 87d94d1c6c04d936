package com.garrora.xol.base.business.global;

/**
 * The class's RTC answer (rooms, streams, screen share, TTS and chat settings): lele's RtcInfo, kept under this name
 * for the xol class's callers (InitDataRepository, AppGlobal).
 */
public class RtcInfo extends com.tormetra.lele.lib_base.business.global.RtcInfo {
}
