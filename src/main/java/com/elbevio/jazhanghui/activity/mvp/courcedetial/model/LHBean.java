/*
 * Holds goal, instruction and suitability text plus cover, image and video media, with checks for
 * a usable video or image.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import android.text.TextUtils;

import java.io.Serializable;

public class LHBean implements Serializable {
    public MediaBean cover;
    public String goal;
    public MediaBean image;
    public String instruction;
    public String suitable;
    public MediaBean video;

    /**
     * Returns true only when video is non-null and its url is neither null nor empty, because
     * TextUtils.isEmpty treats both as empty; isImageLegal applies the same test to image.
     */
    public boolean isVideoLegal() {
        MediaBean mediaBean = this.video;
        return (mediaBean == null || TextUtils.isEmpty(mediaBean.url)) ? false : true;
    }

    public boolean isImageLegal() {
        MediaBean mediaBean = this.image;
        return (mediaBean == null || TextUtils.isEmpty(mediaBean.url)) ? false : true;
    }
}
