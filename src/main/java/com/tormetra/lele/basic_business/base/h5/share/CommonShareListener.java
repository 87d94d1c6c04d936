package com.tormetra.lele.basic_business.base.h5.share;

/**
 * Receives the platform code and result string after a share finishes.
 */
public interface CommonShareListener {
    /**
     * 通知分享结果
     *
     * @param type   分享平台
     * @param result 分享结果
     */
    void showShareResult(String type, String result);

}
