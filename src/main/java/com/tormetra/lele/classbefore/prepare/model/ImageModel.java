package com.tormetra.lele.classbefore.prepare.model;

/** The upload server's answer for an uploaded picture (the pre-class photo check): where it can be read. */
public class ImageModel {
    public String url;

    @Override
    public String toString() {
        return "ImageModel{url='" + url + "'}";
    }
}
