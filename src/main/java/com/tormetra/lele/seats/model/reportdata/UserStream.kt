/*
 * Carries one user's stream flags, nullable Booleans starting false, plus an eagerly created,
 * non-null VideoSrc; toString prints all five fields.
 */
package com.tormetra.lele.seats.model.reportdata

class UserStream {
        var firstVideoSize:Boolean? = false
        var streamPictureState:Boolean? = false
        var streamVoiceState:Boolean? = false
        var videoSrc:VideoSrc = VideoSrc()
        var status:Boolean? = false

        override fun toString(): String {
                return "UserStream(firstVideoSize=$firstVideoSize, streamPictureState=$streamPictureState, streamVoiceState=$streamVoiceState, videoSrc=$videoSrc, status=$status)"
        }
}
