package com.tormetra.lele.interact.interact.workswall.model;

/** The upload server's answer for an uploaded picture: where it can be read. */
public class ImageModel {
    public String url;
}
