/*
 * Gives the URL from which a model's image is downloaded.
 */
package com.elbevio.jazhanghui.activity.common;

/**
 * 图片地址接口
 */
public interface IGlideModel {

    String getDownloadUrl();
}
