/*
 * Handles a redownload callback for a cached H5 file. When the file name is in
 * SoUtil.h5ResFileNames and BUILD_SLIME_APK is on, it asks ResourceUpdateHelper to check every
 * file in SoUtil.h5ResFiles under type "h5". Any other name is ignored.
 */
package com.elbevio.jazhanghui.activity.download.util;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.web.RedownloadListener;

/**
 * 类描述：H5资源缓存文件被删除时的重新下载机制
 */
public class H5Redownload implements RedownloadListener {
    @Override
    public void onRedownload(String fileName) {
        if(SoUtil.h5ResFileNames.contains(fileName) && XesApplicationUtil.INSTANCE.getBUILD_SLIME_APK()) {//新版瘦包
            //单独提出一个接口去触发下载检测
            ResourceUpdateHelper.getInstance().requestAll("h5", SoUtil.h5ResFiles.toArray(new String[0]));
        }
    }
}
