/*
 * Video preload service: set cache size and duration, clear the cache, start or stop preloading a
 * list of files with progress sent to a listener, and query one url's download info.
 */
package com.garrora.xol.newclass.newclassroom.courseware.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrora.xol.newclass.newclassroom.courseware.model.XDownLoadBean;
import com.garrora.xol.newclass.newclassroom.peiqi.XPreloadListener;
import com.garrora.xol.newclass.newclassroom.peiqi.model.XDownLoadInfo;

import java.util.ArrayList;

/**
 * The video download (preload) service, reached through ARouter at /peiqi/xdownload.
 */
public interface IXDownloadService extends IProvider {
    void setCacheInfo(String cacheSize, Integer minute);

    void clearCache(String type);

    /**
     * Boxed Boolean, Integer and Long parameters in this interface can receive null, unlike
     * primitives.
     */
    void preLoadFiles(ArrayList<XDownLoadBean> downLoadBeanList, Boolean isMax);

    void preLoadStop();

    void setPreLoadListener(XPreloadListener preLoadListener);

    XDownLoadInfo getDownLoadInfo(String url, Long endTime);

    boolean getIsInited();
}
