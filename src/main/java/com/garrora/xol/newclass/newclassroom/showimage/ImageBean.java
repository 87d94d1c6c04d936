package com.garrora.xol.newclass.newclassroom.showimage;

/**
 * One picture of the image viewer: the answer it belongs to (its interaction and index), its address and, for an
 * answer of several pictures, its place among them ("1/2"; empty for a single picture).
 */
public class ImageBean {
    public String interactionId;
    public String index;
    public String imgUrl;
    public String multiPicIndex;
}
