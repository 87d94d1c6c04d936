/*
 * Static helpers for media ids shaped "first:second": they classify a stream type from the second
 * part, build a default id from a uid, and map between media and stream ids.
 */
package com.bribetix.utils;

import android.text.TextUtils;

public class CommonUtils {

    /**
     * Returns 2 when the stream part of the media id has five "_"-separated segments,
     * otherwise 1.
     */
    public static int getVideoStreamType(String mediaId) {
        if (TextUtils.isEmpty(mediaId)) {
            return 1;
        }

        try {
            String[] splitArray = mediaId.split(":");
            // An id without a colon, such as "42", splits into one element and falls back to 1.
            if (splitArray == null || splitArray.length < 2) {
                return 1;
            }

            String streamId = splitArray[1];
            String[] streamIdSplit = streamId.split("_");
            // "7:a_b_c_d_e" gives five segments and returns 2, while "7:a_b" returns 1.
            if (streamIdSplit.length == 5)
                return 2;
        } catch (Exception e) {
            OmniLog.w("Parse mediaId failed! exception"
                    + " = " + e.getLocalizedMessage() + ", mediaId = " + mediaId);
        }
        return 1;
    }

    public static String getDefaultMediaId(long uid) {
        // For uid 42 this yields "42:42", which getVideoStreamType classifies as 1.
        return uid + ":" + uid;
    }

    public static String mediaIdTransformStreamId(String mediaID) {
        return mediaID;
    }

    public static String streamIdTransformMediaId(String streamID, long senDeviceId,
                                                  String streamType) {
        // The result is streamType itself; streamID and senDeviceId do not affect it.
        return streamType;
    }
}
