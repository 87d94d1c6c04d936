/*
 * Implements the download service by forwarding cache setup, cache clearing, preload stop and
 * download-info lookups to the companion of XVideoPlayerDownUtils. Initialisation and the
 * initialised check go to the InitTalMMPController singleton. init logs a marker and starts that
 * controller, and getIsInited reads back the controller's own state.
 */
package com.garrora.xol.peiqi.api.utils;

import android.content.Context;

import com.garrora.xol.newclass.newclassroom.courseware.XVideoFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.courseware.model.XDownLoadBean;
import com.garrora.xol.newclass.newclassroom.courseware.service.IXDownloadService;
import com.garrora.xol.newclass.newclassroom.peiqi.XPreloadListener;
import com.garrora.xol.newclass.newclassroom.peiqi.model.XDownLoadInfo;

import java.util.ArrayList;

/**
 * @description 业务接口实现-下载
 */

public class IXDownloadServiceImp implements IXDownloadService {

    private final static int downDuration = 10000;

    @Override
    public void setCacheInfo(String cacheSize, Integer minute) {
        // Both values pass through unchanged. cacheSize stays a string, and minute stays a boxed
        // Integer that may be null.
        XVideoPlayerDownUtils.Companion.setCacheInfo(cacheSize, minute);
    }

    @Override
    public void clearCache(String type) {
        XVideoPlayerDownUtils.Companion.clearCache(type);
    }

    @Override
    public void preLoadFiles(ArrayList<XDownLoadBean> downLoadBeanList, Boolean isMax) {
        if (downLoadBeanList != null && downLoadBeanList.isEmpty()) {
        }
    }

    @Override
    public void preLoadStop() {
        XVideoPlayerDownUtils.Companion.preLoadStop();
    }

    @Override
    public void setPreLoadListener(XPreloadListener preLoadListener) {

    }

    @Override
    public void init(Context context) {
        // The marker goes to the full-link video log before the controller starts. The Context
        // argument is not used.
        XVideoFullLinkUtils.INSTANCE.aliyunLog("下载  tal_init");
        InitTalMMPController.Companion.getInstance().talMMPControllerInit();
    }

    @Override
    public XDownLoadInfo getDownLoadInfo(String url, Long endTime) {
        // endTime is a boxed Long and is passed on as given, including null.
        return XVideoPlayerDownUtils.Companion.getDownLoadInfo(url, endTime);
    }

    @Override
    public boolean getIsInited() {
        // Reflects only the controller's state, so it turns true only after init has run the
        // controller's initialisation.
        return InitTalMMPController.Companion
                .getInstance()
                .isInited();
    }
}
