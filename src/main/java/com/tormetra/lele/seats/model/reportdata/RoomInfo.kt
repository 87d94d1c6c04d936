package com.tormetra.lele.seats.model.reportdata

/**
 * The RTC room a reported seat is in.
 */
class RoomInfo {
    var roomId: String? = null

    override fun toString(): String {
        return "RoomInfo(roomId=$roomId)"
    }
}
