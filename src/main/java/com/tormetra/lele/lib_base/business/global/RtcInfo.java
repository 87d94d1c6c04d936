/*
 * Bundles what a client needs to join a real-time room: room ids, a token and stream ids, SDK and
 * media encoding settings, a screen-share room, chat and speech voice settings, a raw config
 * string and a conversation id. Every type is a passive holder whose accessors store and return
 * references unchanged, with no validation and no required call order. Any section may be null
 * until set. toString composes the nested toString methods, so the log output depends on which
 * nested types override them.
 */
package com.tormetra.lele.lib_base.business.global;

import java.io.Serializable;

/**
 * RoomInfoBean, RtcInfoBean, RtcScreenRoom, ChatConfig and TtsConfig all implement
 * Serializable, so an RtcInfo can be serialized with any of them set.
 */
public class RtcInfo implements Serializable {
    /**
     * Every section is optional, so code that reads nested values must null-check the section
     * first, for example getRoomInfo() before getRoomId().
     */
    private RoomInfoBean roomInfo;
    private RtcInfoBean rtcInfo;
    /**
     * Kept as an unparsed string, and nothing in this class interprets its contents.
     */
    private String rtcConfig;
    private RtcScreenRoom rtcScreenRoom;
    private ChatConfig chatConfig;
    private TtsConfig ttsConfig;
    /**
     * Stored and printed as given, with no format checks.
     */
    private String conversationId;


    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * ChatConfig and TtsConfig each hold their own voice setting, ttsVoiceId and voice, and this
     * class keeps the two independent without reconciling them.
     */
    public ChatConfig getChatConfig() {
        return chatConfig;
    }

    public void setChatConfig(ChatConfig chatConfig) {
        this.chatConfig = chatConfig;
    }

    public TtsConfig getTtsConfig() {
        return ttsConfig;
    }

    public void setTtsConfig(TtsConfig ttsConfig) {
        this.ttsConfig = ttsConfig;
    }

    /**
     * Returns the stored instance itself, so calling its setters changes what this RtcInfo holds.
     */
    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    /**
     * Stores the passed reference without copying it, so later changes made through the caller's
     * reference show through getRoomInfo.
     */
    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public RtcInfoBean getRtcInfo() {
        return rtcInfo;
    }

    /**
     * Replaces the whole section; passing null clears it, and toString then prints rtcInfo=null.
     */
    public void setRtcInfo(RtcInfoBean rtcInfo) {
        this.rtcInfo = rtcInfo;
    }

    public String getRtcConfig() {
        return rtcConfig;
    }

    public void setRtcConfig(String rtcConfig) {
        this.rtcConfig = rtcConfig;
    }

    public RtcScreenRoom getRtcScreenRoom() {
        return rtcScreenRoom;
    }

    public void setRtcScreenRoom(RtcScreenRoom rtcScreenRoom) {
        this.rtcScreenRoom = rtcScreenRoom;
    }

    /**
     * Quoted fields put single quotes around the value, so an unset conversationId prints as
     * 'null', while an unset nested section prints null without quotes. The rtcInfo section prints
     * as a class name and hash because RtcInfoBean does not override toString.
     */
    @Override
    public String toString() {
        return "RtcInfo{" +
                "roomInfo=" + roomInfo +
                ", rtcInfo=" + rtcInfo +
                ", rtcConfig='" + rtcConfig + '\'' +
                ", rtcScreenRoom=" + rtcScreenRoom +
                ", chatConfig=" + chatConfig +
                ", ttsConfig=" + ttsConfig +
                ", conversationId='" + conversationId + '\'' +
                '}';
    }

    /**
     * Numeric ids are primitive ints that read 0 when never set, while the token and stream ids
     * are strings that read null, so an unset roomId cannot be told apart from a real 0.
     */
    public static class RoomInfoBean  implements Serializable   {
        /**
         * RtcScreenRoom.roomId is a String, so comparing the two ids needs a conversion such as
         * String.valueOf(getRoomId()).
         */
        private int roomId;

        private String roomToken;

        private int institutionId;

        private String lecturerRtcStreamId;

        private String tutorRtcStreamId;

        private int teacherRoomId;

        private String rtcForwardStreamId;


        private String playBackStreamId;

        private String studyRoomStreamId;

        private String robotId;

        public String getRobotId() {
            return robotId;
        }

        public void setRobotId(String robotId) {
            this.robotId = robotId;
        }

        public int getTeacherRoomId() {
            return teacherRoomId;
        }

        public void setTeacherRoomId(int teacherRoomId) {
            this.teacherRoomId = teacherRoomId;
        }

        public void setRtcForwardStreamId(String rtcForwardStreamId) {
            this.rtcForwardStreamId = rtcForwardStreamId;
        }

        /**
         * Stream ids are opaque strings returned exactly as stored.
         */
        public String getTutorRtcStreamId() {
            return tutorRtcStreamId;
        }

        public void setTutorRtcStreamId(String tutorRtcStreamId) {
            this.tutorRtcStreamId = tutorRtcStreamId;
        }

        public String getLecturerRtcStreamId() {
            return lecturerRtcStreamId;
        }

        public void setLecturerRtcStreamId(String lecturerRtcStreamId) {
            this.lecturerRtcStreamId = lecturerRtcStreamId;
        }

        public void setPlayBackStreamId(String playBackStreamId) {
            this.playBackStreamId = playBackStreamId;
        }

        public String getPlayBackStreamId() {
            return playBackStreamId;
        }

        public void setStudyRoomStreamId(String studyRoomStreamId) {
            this.studyRoomStreamId = studyRoomStreamId;
        }

        public String getStudyRoomStreamId() {
            return studyRoomStreamId;
        }

        public int getRoomId() {
            return roomId;
        }

        /**
         * Accepts any int, including 0 and negative values, with no range check.
         */
        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        /**
         * The token is returned exactly as stored, and no expiry or format is tracked here.
         */
        public String getRoomToken() {
            return roomToken;
        }

        public void setRoomToken(String roomToken) {
            this.roomToken = roomToken;
        }

        public int getInstitutionId() {
            return institutionId;
        }

        public void setInstitutionId(int institutionId) {
            this.institutionId = institutionId;
        }

        /**
         * Prints ints bare and strings in single quotes; for example, an unset lecturerRtcStreamId
         * shows as lecturerRtcStreamId='null'.
         */
        @Override
        public String toString() {
            return "RoomInfoBean{" +
                    "roomId=" + roomId +
                    ", roomToken='" + roomToken + '\'' +
                    ", institutionId=" + institutionId +
                    ", lecturerRtcStreamId='" + lecturerRtcStreamId + '\'' +
                    ", tutorRtcStreamId='" + tutorRtcStreamId + '\'' +
                    ", teacherRoomId=" + teacherRoomId +
                    ", rtcForwardStreamId='" + rtcForwardStreamId + '\'' +
                    ", playBackStreamId='" + playBackStreamId + '\'' +
                    ", studyRoomStreamId='" + studyRoomStreamId + '\'' +
                    '}';
        }
    }

    /**
     * The fields are package-private with getters only, so they are filled by reflection or by
     * code in this package. This class is Serializable.
     */
    public static class RtcScreenRoom implements Serializable {
        //屏幕直播房间号。
        String roomId;
        //老师直播流ID。
        String lecturerStreamId;
        //助教屏幕直播流ID。
        String tutorStreamId;

        /**
         * All three values are strings and stay null when not filled.
         */
        public String getRoomId() {
            return roomId;
        }

        public String getLecturerStreamId() {
            return lecturerStreamId;
        }

        public String getTutorStreamId() {
            return tutorStreamId;
        }

        /**
         * Uses the same quoting as the other toString methods, so a missing stream id prints as
         * 'null'.
         */
        @Override
        public String toString() {
            return "RtcScreenRoom{" +
                    "roomId='" + roomId + '\'' +
                    ", lecturerStreamId='" + lecturerStreamId + '\'' +
                    ", tutorStreamId='" + tutorStreamId + '\'' +
                    '}';
        }
    }

    /**
     * Six settings are boxed Integer rather than int, so an absent value can be told apart from 0.
     * Unboxing one that is null, as in int t = bean.getChatType(), throws NullPointerException.
     */
    public static class RtcInfoBean implements Serializable {
        private String projectId;
        private String sdkName;
        private String appId;
        private String appKey;

        /**
         * Boxed so that an omitted value stays null instead of becoming 0.
         */
        private Integer businessType;
        private String userType;

        /**
         * Numeric settings are held as text; Integer.parseInt on a null or non-numeric value
         * throws NumberFormatException.
         */
        private String encodedResolution;
        private String encodedFps;
        private String encodedBitrate;

        private String previewFps;
        private String previewResolution;

        private String screenShareBitrate;
        private String screenCaptureFps;
        private String screenMaxEncodedResolution;

        private String screenSameBitrate;
        private String screenSameFps;
        private String screenSameResolution;

        /**
         * A second trio of values alongside the screenSame fields; nothing in this class chooses
         * between the plain and Extend values.
         */
        private String screenSameBitrateExtend;
        private String screenSameFpsExtend;
        private String screenSameResolutionExtend;

        private String recordUrl;

        /**
         * Boxed like businessType, so null means the value was not provided.
         */
        private Integer videoMirrormode;
        private String reportServerUrl;

        private String chatUrl;
        private Integer chatType;
        private Integer audioCollectMode;
        /**
         * aecMode and noiseSuppressMode are boxed as well, so both can be null.
         */
        private Integer aecMode;
        private Integer noiseSuppressMode;

        private String txRtcKey;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getSdkName() {
            return sdkName;
        }

        public void setSdkName(String sdkName) {
            this.sdkName = sdkName;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        /**
         * May return null, so check it before assigning to an int.
         */
        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getEncodedResolution() {
            return encodedResolution;
        }

        public void setEncodedResolution(String encodedResolution) {
            this.encodedResolution = encodedResolution;
        }

        public String getEncodedFps() {
            return encodedFps;
        }

        public void setEncodedFps(String encodedFps) {
            this.encodedFps = encodedFps;
        }

        public String getEncodedBitrate() {
            return encodedBitrate;
        }

        public void setEncodedBitrate(String encodedBitrate) {
            this.encodedBitrate = encodedBitrate;
        }

        public String getPreviewFps() {
            return previewFps;
        }

        public void setPreviewFps(String previewFps) {
            this.previewFps = previewFps;
        }

        public String getPreviewResolution() {
            return previewResolution;
        }

        public void setPreviewResolution(String previewResolution) {
            this.previewResolution = previewResolution;
        }

        public String getScreenShareBitrate() {
            return screenShareBitrate;
        }

        public void setScreenShareBitrate(String screenShareBitrate) {
            this.screenShareBitrate = screenShareBitrate;
        }

        public String getScreenCaptureFps() {
            return screenCaptureFps;
        }

        public void setScreenCaptureFps(String screenCaptureFps) {
            this.screenCaptureFps = screenCaptureFps;
        }

        public String getScreenMaxEncodedResolution() {
            return screenMaxEncodedResolution;
        }

        public void setScreenMaxEncodedResolution(String screenMaxEncodedResolution) {
            this.screenMaxEncodedResolution = screenMaxEncodedResolution;
        }

        /**
         * URLs are kept as plain strings, with no parsing or validation.
         */
        public String getRecordUrl() {
            return recordUrl;
        }

        public void setRecordUrl(String recordUrl) {
            this.recordUrl = recordUrl;
        }

        /**
         * May return null; unboxing it directly throws NullPointerException.
         */
        public Integer getVideoMirrormode() {
            return videoMirrormode;
        }

        public void setVideoMirrormode(Integer videoMirrormode) {
            this.videoMirrormode = videoMirrormode;
        }

        public String getReportServerUrl() {
            return reportServerUrl;
        }

        public void setReportServerUrl(String reportServerUrl) {
            this.reportServerUrl = reportServerUrl;
        }

        public String getChatUrl() {
            return chatUrl;
        }

        public void setChatUrl(String chatUrl) {
            this.chatUrl = chatUrl;
        }

        /**
         * May return null, like the other boxed settings.
         */
        public Integer getChatType() {
            return chatType;
        }

        public void setChatType(Integer chatType) {
            this.chatType = chatType;
        }

        public Integer getAudioCollectMode() {
            return audioCollectMode;
        }

        public void setAudioCollectMode(Integer audioCollectMode) {
            this.audioCollectMode = audioCollectMode;
        }

        public String getScreenSameBitrate() {
            return screenSameBitrate;
        }

        public void setScreenSameBitrate(String screenSameBitrate) {
            this.screenSameBitrate = screenSameBitrate;
        }

        public String getScreenSameFps() {
            return screenSameFps;
        }

        public void setScreenSameFps(String screenSameFps) {
            this.screenSameFps = screenSameFps;
        }

        public String getScreenSameResolution() {
            return screenSameResolution;
        }

        public void setScreenSameResolution(String screenSameResolution) {
            this.screenSameResolution = screenSameResolution;
        }

        public String getScreenSameBitrateExtend() {
            return screenSameBitrateExtend;
        }

        public void setScreenSameBitrateExtend(String screenSameBitrateExtend) {
            this.screenSameBitrateExtend = screenSameBitrateExtend;
        }

        public String getScreenSameFpsExtend() {
            return screenSameFpsExtend;
        }

        public void setScreenSameFpsExtend(String screenSameFpsExtend) {
            this.screenSameFpsExtend = screenSameFpsExtend;
        }

        public String getScreenSameResolutionExtend() {
            return screenSameResolutionExtend;
        }

        public void setScreenSameResolutionExtend(String screenSameResolutionExtend) {
            this.screenSameResolutionExtend = screenSameResolutionExtend;
        }


        /**
         * Null when not supplied, so check it before unboxing.
         */
        public Integer getAecMode() {
            return aecMode;
        }

        public void setAecMode(Integer aecMode) {
            this.aecMode = aecMode;
        }

        public Integer getNoiseSuppressMode() {
            return noiseSuppressMode;
        }

        public void setNoiseSuppressMode(Integer noiseSuppressMode) {
            this.noiseSuppressMode = noiseSuppressMode;
        }

        public String getTxRtcKey() {
            return txRtcKey;
        }

        public void setTxRtcKey(String txRtcKey) {
            this.txRtcKey = txRtcKey;
        }
    }



    /**
     * This class is Serializable, so an RtcInfo that holds it can be serialized.
     */
    public static class TtsConfig implements Serializable {

        private String voice;
        /**
         * Optional nested settings that stay null unless set, in which case toString prints
         * extend=null.
         */
        private ExtendDTO extend;

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }


        public ExtendDTO getExtend() {
            return extend;
        }

        public void setExtend(ExtendDTO extend) {
            this.extend = extend;
        }

        @Override
        public String toString() {
            return "TtsConfig{" +
                    "voice='" + voice + '\'' +
                    ", extend=" + extend +
                    '}';
        }

        /**
         * Nested holder whose only setting is a tri-state Boolean.
         */
        public static class ExtendDTO implements Serializable {
            private Boolean enableSubtitle;

            /**
             * Returns Boolean, not boolean, so the result is TRUE, FALSE or null. Using it
             * directly in an if unboxes it and throws NullPointerException when it is null, while
             * Boolean.TRUE.equals(value) treats null as false.
             */
            public Boolean isEnableSubtitle() {
                return enableSubtitle;
            }

            public void setEnableSubtitle(Boolean enableSubtitle) {
                this.enableSubtitle = enableSubtitle;
            }

            @Override
            public String toString() {
                return "ExtendDTO{" +
                        "enableSubtitle=" + enableSubtitle +
                        '}';
            }
        }
    }

    /**
     * This class is Serializable but has no toString, so RtcInfo.toString prints only its
     * identity.
     */
    public static class ChatConfig implements Serializable {
        /**
         * A single string field, null until set, with no link to TtsConfig.voice in this code.
         */
        private String ttsVoiceId;

        public String getTtsVoiceId() {
            return ttsVoiceId;
        }

        public void setTtsVoiceId(String ttsVoiceId) {
            this.ttsVoiceId = ttsVoiceId;
        }
    }



}
