package com.garrora.xes.app.trackersdk.collecter;

/** Settings of the tracker upload, filled in by TrackAgent.init. */
public class TrackConfig {
    /** The source every event of this app carries. */
    public static String SOURCE = "android";
    /** The tracker project (app id) the uploads go to. */
    public static String TRACK_PROJECT_ID = "";
    /** Salt of the upload id (see TraceUtil.createUploadId). */
    public static String mMd5Salt = "";
    /** Uploads are gzip + AES when true, plain gzip when false. */
    public static boolean IS_ENCRYPT = false;
    /** The upload address. */
    public static String UPLOAD_URL = "";
    public static boolean IS_DEBUG = false;
}
