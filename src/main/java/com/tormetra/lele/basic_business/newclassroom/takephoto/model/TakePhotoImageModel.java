package com.tormetra.lele.basic_business.newclassroom.takephoto.model;

/**
 * The upload service's answer for a taken photo (read from its JSON by Gson): the address the photo is
 * stored at, which the adult-content check and the class use.
 */
public class TakePhotoImageModel {
    public String url;
}
