/*
 * Turns the RTC SDK's underscore-separated stream ids into their second and third segments, and
 * converts between business stream ids and the SDK's "classId:businessStreamId" form. parse tries
 * the five-segment form before the four-segment one, then hands the id to parseAux or parseMain,
 * which match again and return the two segments. The other static methods look ids up in maps the
 * caller passes in, keyed by SDK stream id or target id. The class keeps no state beyond its
 * compiled patterns.
 */
package com.cytato.livestream.utils;

import android.text.TextUtils;

import com.cytato.commonutils.ApplicationUtils;
import com.cytato.commonutils.io.SPUtils;
import com.cytato.livestream.engine.LiveStreamTalRTCEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 解析从RtcSDK得到的streamId 解析成为需要的userId等
 *
 */
public class StreamInfoParser {

    /**
     * Result of parse: group holds the second and third segments, and isMain is true only when the
     * id matched the four-segment pattern and not the five-segment one.
     */
    public static class StreamParseInfo {
        public String[] group;
        public boolean isMain;
    }

    /**
     * Each group is greedy, so extra underscores fall into the first group: "a_b_c_d_e" matched
     * here gives "a_b", "c", "d", "e".
     */
    private static Pattern streamIdPattern = Pattern.compile("^(.*)_(.*)_(.*)_(.*)$");

    /**
     * Matches any id with four or more underscores, which is why parse must try it before the
     * four-segment pattern.
     */
    private static Pattern streamIdPatternAux = Pattern.compile("^(.*)_(.*)_(.*)_(.*)_(.*)$");

    /**
     * The whole uid must be non-digits followed by digits, so "t12345" gives "12345" while
     * "ab12cd34" does not match.
     */
    private static Pattern UidForTeachersWithCharsPattern = Pattern.compile("[^\\d]+(\\d+)$");

    //识别model解析两份内容
    public static StreamParseInfo parse(String streamId) {
        StreamParseInfo info = new StreamParseInfo();
        Matcher matcherAux = streamIdPatternAux.matcher(streamId);
        // With four or more underscores the id counts as auxiliary: "x_10_20_y_z" gives isMain
        // false and group {"10", "20"}, while "x_10_20_y" falls through to the main branch with
        // the same group.
        if (matcherAux.matches() && matcherAux.groupCount() == 5) {
            info.isMain = false;
            info.group = parseAux(streamId);
            return info;
        } else {
            Matcher matcher = streamIdPattern.matcher(streamId);
            if (matcher.matches() && matcher.groupCount() == 4) {
                info.isMain = true;
                info.group = parseMain(streamId);
                return info;
            }
            // An id with fewer than three underscores, including an empty one, ends here.
            throw new IllegalArgumentException("parse streamId not valid, empty value");
        }
    }

    private static String[] parseMain(String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            throw new IllegalArgumentException("parseMain streamId not valid, empty value");
        }

        Matcher matcher = streamIdPattern.matcher(streamId);
        if (matcher.matches() && matcher.groupCount() == 4) {
            SPUtils.getString(ApplicationUtils.getApplication(), "RTC_PROVIDER");

            // Only the second and third segments are returned; the first and last are dropped.
            return new String[] { matcher.group(2), matcher.group(3) };
        }
        throw new IllegalArgumentException("parseMain streamId not valid, " + streamId);
    }

    private static String[] parseAux(String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            throw new IllegalArgumentException("parseAux streamId not valid, empty value");
        }

        Matcher matcher = streamIdPatternAux.matcher(streamId);
        if (matcher.matches() && matcher.groupCount() == 5) {
            SPUtils.getString(ApplicationUtils.getApplication(), "RTC_PROVIDER");
            return new String[] { matcher.group(2), matcher.group(3) };
        }

        throw new IllegalArgumentException("parseAux streamId not valid, " + streamId);
    }

    public static String getTailedNumberFromUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            throw new IllegalArgumentException("userId not valid, empty value");
        }

        // A uid made only of digits is returned unchanged, before the pattern is tried.
        if (TextUtils.isDigitsOnly(uid)) {
            return uid;
        }

        Matcher matcher = UidForTeachersWithCharsPattern.matcher(uid);
        if (matcher.matches() && matcher.groupCount() == 1) {
            return matcher.group(1);
        }

        // A uid without a trailing run of digits, or with digits before that run, is rejected
        // here.
        throw new IllegalArgumentException("userId not valid, " + uid);
    }

    /**
     * SDK使用的streamId格式为 classId:businessStreamId
     */
    public static String businessStreamIdToSDKStreamId(String businessStreamId, long classId) {
        // For classId 42 and "cam1" this yields "42:cam1".
        return classId + ":" + businessStreamId;
    }


    /**
     * @param streamId 可以是businessId 也可以是SDKTarget
     */
    public static String getBusinessStreamIdFromSDKStreamId(Map<String, String> mapVideo, Map<String, String> mapScreen, String streamId, String SDKStreamID) {
        String businessId = "";
        try {
            //查询是否为SDKStreamID 从记录的数据里面获取一下stremID 做下对比
            String camera = mapVideo.get(SDKStreamID);
            String share = mapScreen.get(SDKStreamID);

            //第一种streamId 是sdk给的SDKStreamID
            if (streamId.contains(":")) {
                // A trailing colon as in "42:" splits to one segment, so streamId becomes empty
                // and "" is returned below.
                String[] segments = streamId.split(":");
                if (segments != null && segments.length >= 2) {
                    String classId = segments[0];
                    String businessStreamId = segments[1];
                    // && binds tighter than ||, so a second segment equal to either map value is
                    // returned: "42:cam1" with camera "cam1" gives "cam1".
                    if (businessStreamId != null && businessStreamId.equals(camera) || businessStreamId != null && businessStreamId.equals(share)) {
                        return businessStreamId;
                    }
                    // Otherwise only the class id is kept and matched as a substring below:
                    // "42:other" with camera "cam1_42" gives "cam1_42".
                    streamId = classId;
                } else {
                    streamId = "";
                }
            }

            if (TextUtils.isEmpty(streamId)) {
                return businessId;
            }
            //        如果camera 存在的，包含streamID的，那么走camera
            if (camera != null && camera.contains(streamId)) {
                businessId = camera;
            } else if (share != null && share.contains(streamId)) {
                businessId = share;
            }
        } catch (Exception e) {

        }
        // Any exception in the lookups, such as a null map or streamId, reaches here with
        // businessId still empty.
        return businessId;
    }

    /**
     * Returns zero to two ids for targetId: the audio stream first, then the screen-share stream.
     * Each is kept only if it is non-empty and has no entry in its mute record; the share is
     * checked against camerMutedRecord. Unlike the method above, exceptions from null maps are not
     * caught.
     */
    public static List<String> getValidAudioStreamIds(Map<String, String> mapAudio, Map<String, String> mapScreen, Map<String, LiveStreamTalRTCEngine.StreamAudioMuteRecord> audioMutedRecord, Map<String, LiveStreamTalRTCEngine.StreamAudioMuteRecord> camerMutedRecord, String targetId) {
        List<String> audioIds = new ArrayList<>();
        String audio = mapAudio.get(targetId);
        String share = mapScreen.get(targetId);
        boolean isValidAudio = !TextUtils.isEmpty(audio);
        boolean isValidShare = !TextUtils.isEmpty(share);

        //判断记录里面有没有，如果里面存在相应数据那就是说明被mute了
        LiveStreamTalRTCEngine.StreamAudioMuteRecord cameraMuteEntry = null;
        LiveStreamTalRTCEngine.StreamAudioMuteRecord audioMuteEntry = null;
        if (!TextUtils.isEmpty(audio)) {
            audioMuteEntry = audioMutedRecord.get(targetId);
            if (audioMuteEntry != null) {
                isValidAudio = false;
            }
        }

        if (!TextUtils.isEmpty(share)) {
            cameraMuteEntry = camerMutedRecord.get(targetId);
            if (cameraMuteEntry != null) {
                isValidShare = false;
            }
        }

        if (isValidAudio) {
            audioIds.add(audio);
        }

        if (isValidShare) {
            audioIds.add(share);
        }

        return audioIds;
    }
}
