/*
 * Serializable wrapper around one public banner image URL string, null until assigned.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

public class WeClassBannerBean implements Serializable {
    /**
     * banner_image_url : banner的地址
     */

    public String banner_image_url;
}
