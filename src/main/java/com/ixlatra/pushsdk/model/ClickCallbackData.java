package com.ixlatra.pushsdk.model;

/**
 * What the push server is told when the user opens a notification.
 */
public class ClickCallbackData {

    /**
     * One click: the notification's report address, the vendor channel it came through, the app and device, and
     * when it was opened.
     */
    public static class SingleClick {
        public String url;
        public int vendor;
        public String pkg;
        public String os;
        public String dev;
        public long ts;
    }
}
