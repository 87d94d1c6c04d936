/*
 * Describes one uploaded picture by its URL id and its size, with width and heigth kept as
 * strings.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.bean;

import java.io.Serializable;

public class UploadImageBean implements Serializable {
    public String pictureUrlId;//图片地址
    public String width;//宽
    public String heigth;//高

    public UploadImageBean (String pictureUrlId, String width, String heigth){
        this.pictureUrlId = pictureUrlId;
        this.width = width;
        this.heigth = heigth;
    }
}
