/*
 * Holds a banner's image, link, show flag and area code as public fields.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class CouponBannerBean implements Serializable {
    public String img;
    public String url;
    /**
     * is_show is a primitive boolean, so it reads false when unset.
     */
    public boolean is_show;
    public String area_code;

    @Override
    public String toString() {
        return "CouponBannerBean{" +
                "img='" + img + '\'' +
                ", url='" + url + '\'' +
                ", is_show=" + is_show +
                ", area_code='" + area_code + '\'' +
                '}';
    }
}
