/*
 * Holds the base request codes that actions pass through makeRequestCode before starting an
 * activity for a result, for example PICK_IMAGE and CAPTURE_VIDEO.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input.actions;

/**
 * 请求CODE
 */
public class RequestCode {
    public static final int CAPTURE_VIDEO = 1;
    public final static int GET_LOCAL_VIDEO = 2;
    public final static int GET_LOCAL_FILE = 3;
    public final static int PICK_IMAGE = 4;
    public final static int PICKER_IMAGE_PREVIEW = 5;
    public final static int PREVIEW_IMAGE_FROM_CAMERA = 6;
    public final static int GET_LOCAL_IMAGE = 7;
    public final static int CONFIRMMSG = 8;
}
