package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model;

/**
 * An uploaded voice recording as the upload answers it: where it can be fetched.
 */
public class UploadWavModel {
    public String url;
}
