/*
 * One preview picture: its url, its image token, and a selected flag that starts false.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.model;

public class PrePicItem {
    public PrePicItem(String imaUrl,String imageToken) {
        this.imaUrl = imaUrl;
        this.imageToken = imageToken;
    }
    public String imaUrl;
    public boolean selected;
    public String imageToken;
}
