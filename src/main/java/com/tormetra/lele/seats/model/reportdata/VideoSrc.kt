package com.tormetra.lele.seats.model.reportdata

/**
 * Where a seat's reported video comes from: the RTC user the puller found for the seat and its stream id.
 */
class VideoSrc {
    var user: String? = null
    var streamId: String? = null

    override fun toString(): String {
        return "VideoSrc(user=$user, streamId=$streamId)"
    }
}
