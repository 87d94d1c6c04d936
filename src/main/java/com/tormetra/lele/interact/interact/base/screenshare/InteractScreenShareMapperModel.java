package com.tormetra.lele.interact.interact.base.screenshare;

/**
 * One entry of the playback's screen-share mapping file: which recorded video (by its file md5)
 * stands for a teacher's screen share.
 */
public class InteractScreenShareMapperModel {
    private String screenShareId;
    private String fileMd5;

    public String getScreenShareId() {
        return screenShareId;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    @Override
    public String toString() {
        return "InteractScreenShareMapperModel{screenShareId='" + screenShareId + "', fileMd5='" + fileMd5 + "'}";
    }
}
