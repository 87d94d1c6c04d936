/*
 * Holds service endpoints and config keys. The four default hosts are read from XesApplicationUtil
 * once, when the interface constants are initialised, so later host changes are not reflected
 * here.
 */
package com.elbevio.jazhanghui.activity.common.http;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;

public interface Urls {

    String APM_CONFIG = "https://apm.example";
    /**
     * The constants from here through XES_APM are lookup keys, not URLs.
     */
    String XES_LIVE_KEY = "xes_live";
    String XES_LIVE_ZK_KEY = "xes_live_zk";
    String OSS_UPLOAD = "oss_upload";
    String QINIU_UPLOAD = "qiniu_upload";
    String XES_APM = "xes_apm";

    String OSS_DOMAIN = "https://oss.example";
    String QINIU_DOMAIN = "https://upload.qiniu.com";

    String DEFAULT_HOST_TEST = XesApplicationUtil.INSTANCE.getHOST_TEST();
    String DEFAULT_HOST_RELEASE = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
    String DEFAULT_HOST_DEV  = XesApplicationUtil.INSTANCE.getHOST_LEDU_DEV();
    String DEFAULT_HOST_PRE = XesApplicationUtil.INSTANCE.getHOST_PRERELEASE();

    String SOBOT_H5_RELEASE_HOST = "https://h5.example/";
    String SOBOT_H5_TEST_HOST="https://h5-test.example/";
}
