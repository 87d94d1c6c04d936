/*
 * Decides, for each requested slim resource, whether to register the local copy or download a new
 * one, and relays download events to one caller-supplied UpdateListener. Names without cached
 * update info go to the server in one batch request. Each returned ResourceUpdate is cached in the
 * static resourceUpdateMap and passed to analysisOneRes, which either registers the existing file
 * or builds FilePoints for urlRetry to hand to DownloadEngine. If the batch still fails after its
 * retries, version info bundled with the app drives slimDownloadByRaw instead. Preferences hold
 * each resource's local version, and the SoUtil maps hold per-file versions and status codes, all
 * shared by these paths.
 */
package com.elbevio.jazhanghui.activity.download.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.download.listener.SimpleDownloadListener;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xes.app.download.operation.OperationState;
import com.garrora.xes.app.download.operation.ResourceType;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.utils.CenterToastUtil;
import com.garrora.xes.app.web.H5ResourceUtil;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.download.listenter.UpdateListener;
import com.elbevio.jazhanghui.activity.download.model.ResourceFile;
import com.elbevio.jazhanghui.activity.download.model.ResourceUpdate;
import com.elbevio.jazhanghui.activity.download.model.SlimRawInfoBean;
import com.elbevio.jazhanghui.activity.download.view.DownLoadingDialog;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A lazily created singleton. Every request path, ImpDownloadListener and the fallback download
 * all go through the one instance, so they share the listener, the current key and the dialog.
 */
public class ResourceUpdateHelper {
    public static String TAG = "ResourceUpdateHelper";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ResourceUpdateHelper mInstance = null;
    /**
     * Only the resource whose file name equals this key gets onUpdateRes and onFinished callbacks.
     * Other resources are registered or downloaded without those callbacks.
     */
    private String mCurrentKey;
    /**
     * There is only one listener at a time. ImpDownloadListener reads this field when each event
     * fires, so a later setListener also redirects events from downloads already running.
     */
    private UpdateListener mDownLoadListener;
    /**
     * Static and concurrent, keyed by file name. An entry here lets request and requestAll skip
     * the network and go straight to analysisOneRes. Entries are removed when a record is null,
     * has no URL, or its H5 package has been unpacked.
     */
    public static Map<String, ResourceUpdate> resourceUpdateMap = new ConcurrentHashMap<>();
    private int batchRetryTimes = 1; // 请求失败重试的次数，从sp中取值，默认只重试一次
    private CompositeDisposable disposableList;
    /**
     * Maps each batch's retry key to its retry count. With room for five keys, starting a sixth
     * batch evicts the oldest key, and a later failure of that batch finds null and is not
     * retried.
     */
    LruCache<String, Integer> batchRequestCache = new LruCache<>(5); // 批量请求已重试次数缓存表

    /**
     * Returns null until getLocalSlimInfo has read the bundled info successfully.
     */
    public Map<String, List<SlimRawInfoBean>> getSlimRawInfoMap() {
        return slimRawInfoMap;
    }

    /**
     * Once set, a failed batch passes this map straight to slimDownloadByRaw instead of reading
     * the bundled info again.
     */
    public Map<String, List<SlimRawInfoBean>> slimRawInfoMap = null; // 智课内置资源信息表
    /**
     * Shown only for forced downloads of the remote-control resource. All ImpDownloadListener
     * instances share it, so any finish, cancel or failure closes it.
     */
    private DownLoadingDialog downLoadingDialog = null;

    /**
     * @return ResourceUpdateHelper  返回类型
     * @Title: getInstance
     * @Description: 获取资源更新工具类
     */
    public static ResourceUpdateHelper getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (ResourceUpdateHelper.class) {
                if (mInstance == null) {
                    mInstance = new ResourceUpdateHelper();
                }
            }
        }
        LogUtil.i(TAG, "getInstance:" + mInstance.hashCode());
        return mInstance;
    }

    private ResourceUpdateHelper() {
        if (disposableList == null) {
            disposableList = new CompositeDisposable();
        }
        // Clamps the count to at least 1. A stored 0 or negative value gives 1, and a stored 3
        // allows three resends after the first attempt.
        batchRetryTimes = Math.max(PreferenceUtil.getInt("request_retry_count"), 1);
    }


    /**
     * After this, request and requestAll find an empty map and always send a new batch instead of
     * reusing cached update records.
     */
    public static void resetStatus() {
        if (resourceUpdateMap != null) {
            resourceUpdateMap.clear();
        }
        if (SoUtil.sourceName != null) {
            SoUtil.sourceName.clear();
        }

        if (SoUtil.updateStatus != null) {
            SoUtil.updateStatus.clear();
        }
    }

    public void destroyDisposable() {
        if (!disposableList.isDisposed()) {
            disposableList.dispose();
        }
    }

    /**
     * @param name 文件名称
     * @return Boolean  返回类型
     * @Title: isUpdated
     * @Description: 判断资源是否已存在
     */
    public boolean isUpdated(String name) {
        // Only existence is checked. A file whose server record says an update is pending still
        // returns true.
        boolean isExit = SoUtil.checkExist(name);// 文件是否已经存在
        LogUtil.i(TAG, "isExit--" + isExit + ",isLoaded--" + true);
        return isExit;
    }

    /**
     * 加载完成监听设置
     *
     * @param listener
     */
    public void setListener(String key, UpdateListener listener) {
        // Call this before requesting. assemblingData marks points as first only while a listener
        // is set, and the key must equal the file name for the targeted callbacks to fire.
        mCurrentKey = key;
        mDownLoadListener = listener;
    }

    /**
     * 加载所有资源
     *
     * @param fileNames
     */
    public void requestAll(String lastPage, String... fileNames) {
        // Names that already have a cached record are analysed at once, and the rest go out
        // together in one batch. For example, with a record cached for "a", requestAll(page, "a",
        // "b") analyses "a" now and sends a batch for "b" only. An empty cache sends every name in
        // one batch.
        if (resourceUpdateMap != null && resourceUpdateMap.size() != 0) {
            // 批量加载
            List<String> batchLoad = new ArrayList<>();
            for (String entry : fileNames) {
                if (resourceUpdateMap.containsKey(entry)) {
                    // 资源以及获取了更新信息
                    ResourceUpdate resourceUpdate = resourceUpdateMap.get(entry);
                    DownloadTrackUtil.resSlimBatchDownBeginSensor("0", lastPage, "", "");
                    // The analysis below passes isDiff as true when SoUtil.sourceName holds a
                    // non-empty version for the file, so an installed copy allows a diff package.
                    LogUtil.i(TAG, "将一个资源添加到队列" + entry);
                    // 走更新资源的流程
                    analysisOneRes(entry, resourceUpdate, !TextUtils.isEmpty(SoUtil.sourceName.get(resourceUpdate.getFileName())), new ImpDownloadListener(resourceUpdate.getFileName()));
                } else {
                    LogUtil.i(TAG, "添加单一资源 " + entry);
                    batchLoad.add(entry);
                }
            }
            if (batchLoad.size() > 0) {
                LogUtil.i(TAG, "请求下载所有资源 ");
                DownloadTrackUtil.resSlimBatchDownBeginSensor("0", lastPage, "", "");
                // Each assembled entry carries a "fileName" key, which onFailed reads back when it
                // falls back to bundled resources.
                requestBatch(SoUtil.assemblyData(batchLoad.toArray(new String[]{})));
            }
        } else {
            // 资源缓存为空
            LogUtil.i(TAG, "请求下载所有资源 ");
            DownloadTrackUtil.resSlimBatchDownBeginSensor("0", lastPage, "", "");
            requestBatch(SoUtil.assemblyData(fileNames));
        }
    }


    /**
     * 加载已经存在的资源
     *
     * @param fileName
     */
    public void loadResourceAll(String... fileName) {
        // A null or empty argument does nothing.
        if (fileName == null || fileName.length <= 0) return;
        for (String name : fileName) {
            // Missing files are skipped with no download attempt. Only files already present get
            // registered.
            if (SoUtil.checkExist(name)) {
                // 如果资源存在，注册一下资源
                SoUtil.registerSlimResource(name);
            }
        }
    }

    /**
     * 加载单一资源
     *
     * @param fileName
     */
    public void request(String fileName) {
        // Follows requestAll's split for one name. A cached record is analysed through
        // Observable.just on the main thread, so analysisOneRes and the listener callbacks it
        // fires run there.
        if (resourceUpdateMap != null && resourceUpdateMap.size() != 0) {
            if (resourceUpdateMap.containsKey(fileName)) {
                // 资源以及获取了更新信息
                ResourceUpdate resourceUpdate = resourceUpdateMap.get(fileName);
                // The first tracking argument is "1" when a cached record exists and "0" when a
                // network request is needed.
                DownloadTrackUtil.resSlimBatchDownBeginSensor("1", "single", "", "");
                // 走更新资源的流程
                Observable.just(resourceUpdate)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resourceUpdate1 -> analysisOneRes(fileName, resourceUpdate, !TextUtils.isEmpty(SoUtil.sourceName.get(resourceUpdate.getFileName())), new ImpDownloadListener(resourceUpdate.getFileName())), throwable -> {

                        });
            } else {
                DownloadTrackUtil.resSlimBatchDownBeginSensor("0", "single", "", "");
                requestBatch(SoUtil.assemblyData(fileName));
            }
        } else {
            DownloadTrackUtil.resSlimBatchDownBeginSensor("0", "single", "", "");
            requestBatch(SoUtil.assemblyData(fileName));
        }
    }

    /**
     * 请求智课管理端批量
     *
     * @param list
     */
    private void requestBatch(List<Map<String, String>> list) {
        // Passing a null key makes the overload create a fresh retry key starting at zero.
        requestBatch(null, list);
    }


    /**
     * 请求智课管理端批量
     *
     * @param list
     */
    private void requestBatch(final String cache, List<Map<String, String>> list) {
        // The request body holds the app version name and the assembled file entries under
        // "silms".
        Map<String, Object> body = new HashMap<>();
        body.put("rTagVersion", AppUtils.getAppVersionName(BcmptInitor.context));
        body.put("silms", list);
        final String cacheKey;
        // A first attempt gets a new random key with count 0. Resends pass the same key back, so
        // the count builds up across all attempts of one batch.
        if (TextUtils.isEmpty(cache)) {
            cacheKey = UUID.randomUUID().toString();
            batchRequestCache.put(cacheKey, 0);

        } else {
            cacheKey = cache;
        }

        NetHelper.getInstance().request(XesAPPComponent.appComponent.retrofitHelper().batchDown(body), new NetSubscriber<BaseResponse<List<ResourceUpdate>>>(null, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataWithoutView(BaseResponse<List<ResourceUpdate>> data) {
                super.onDataWithoutView(data);
                DownloadTrackUtil.resBatchDownSensor("0", data.getStatus(), "");
                LogUtil.i(TAG, "batchDown接口请求成功");
                List<ResourceUpdate> resourceUpdates = data.getData();
                // A null list ends the callback without caching anything or notifying the
                // listener.
                if (resourceUpdates == null) {
                    return;
                }

                // 返回数据更新
                for (int i = 0; i < data.getData().size(); i++) {
                    final ResourceUpdate resourceUpdate = data.getData().get(i);
                    final String updateName = resourceUpdate.getFileName();

                    if (TextUtils.isEmpty(updateName)) {
                        continue;
                    }
                    if (resourceUpdate != null && resourceUpdate.getFullData() != null) {
                        DownloadTrackUtil.resSlimNeedUpdateSensor(resourceUpdate.getIsNormal(), resourceUpdate.getIsNeedUpdate(), resourceUpdate.getFileName(), resourceUpdate.getFullData().getVersion(), "1");
                    }
                    // Caching before the analysis means later request and requestAll calls for
                    // this name reuse the record without another network call.
                    resourceUpdateMap.put(updateName, resourceUpdate);
                    // 走更新资源的流程
                    analysisOneRes(updateName, resourceUpdate, !TextUtils.isEmpty(SoUtil.sourceName.get(resourceUpdate.getFileName())), new ImpDownloadListener(resourceUpdate.getFileName()));

                    if (SoUtil.h5ResFiles.contains(resourceUpdate.getFileName())) {
                        PreferenceUtil.put(SoUtil.getNameFromFile(resourceUpdate.getFileName()), resourceUpdate.getResourceStatus());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.i(TAG, "batchDown接口请求失败");
                // Null means newer batches have evicted this batch's key from the LRU cache, so
                // the failure is not retried.
                Integer hasRetryTime = batchRequestCache.get(cacheKey);
                LogUtil.i(TAG, "重试前：" + hasRetryTime + "," + cacheKey);
                if (hasRetryTime == null) {
                    // 不在缓存中，不再重试
                    return;
                }

                // With batchRetryTimes 1, the first failure finds 0 < 1, stores 1 and resends. The
                // second failure finds 1 < 1 false and falls back, so a batch gets batchRetryTimes
                // + 1 attempts in all.
                if (hasRetryTime < batchRetryTimes) {
                    // 需要自动重试
                    int nowTime = hasRetryTime + 1;
                    LogUtil.i(TAG, "batchDown接口开始重试：" + "当前重试次数" + nowTime + "/" + batchRetryTimes);
                    batchRequestCache.put(cacheKey, nowTime);
                    requestBatch(cacheKey, list);
                } else {
                    /**
                     * 需要走内置资源下载
                     */
                    LogUtil.i(TAG, "batchDown接口请求失败,开始走内置资源下载");
                    //请求接口失败埋点
                    DownloadTrackUtil.resBatchDownSensor("1", code + "", msg);
                    final List<String> fileNames = new ArrayList<>();

                    for (int i = 0; i < list.size(); i++) {
                        fileNames.add(list.get(i).get("fileName"));
                    }
                    // The fallback goes through every resource in the bundled info map, not only
                    // the names in the failed batch. The info is read first if it has not been
                    // loaded yet.
                    if (slimRawInfoMap == null) {
                        getLocalSlimInfo(true);
                    } else {
                        slimDownloadByRaw(slimRawInfoMap, mDownLoadListener);
                    }

                }

            }
        });

    }

    /**
     * Reads bundled resource info through ResourceUpdateUtils and caches the map. With isDownLoad
     * true, success starts slimDownloadByRaw and failure notifies the listener. With false,
     * failure is only logged and tracked.
     */
    public void getLocalSlimInfo(boolean isDownLoad) {
        LogUtil.i(TAG, "开始读取瘦身内置资源信息");

        ResourceUpdateUtils.Companion.getSlimInfo(XesApplicationUtil.application, (stringListMap, errorString) -> {
            if (stringListMap != null) {
                // 读取成功
                //读取内置资源信息成功埋点
                DownloadTrackUtil.resBatchDownInternalSensor("0", errorString);
                slimRawInfoMap = stringListMap;
                if (isDownLoad) {
                    slimDownloadByRaw(stringListMap, mDownLoadListener);
                }
                LogUtil.i(TAG, "读取瘦身内置资源信息成功" + stringListMap);
            } else {
                // 读取raw失败，调用失败回调
                //读取内置资源信息失败埋点
                DownloadTrackUtil.resBatchDownInternalSensor("1", errorString);
                LogUtil.i(TAG, "读取瘦身内置资源信息失败：" + errorString);
                if (mDownLoadListener != null) {
                    if (isDownLoad) {
                        mDownLoadListener.onFailed(null, 0, XesApplicationUtil.application.getString(R.string.slim_load_error), "", errorString);
                        // Reports a failure with a null point, then signals that both the batch
                        // request and the bundled fallback have failed.
                        mDownLoadListener.onDownBatchFailed();//请求接口失败后走内置资源，内置资源也失败
                    }
                }
            }
            return null;
        });
    }

    // 单个资源更新
    private void analysisOneRes(String key, ResourceUpdate resourceUpdate, boolean isDiff, ImpDownloadListener impDownloadListener) {
        if (resourceUpdate == null) {
            DownloadTrackUtil.resSlimDownloadNoData("0", "");
            resourceUpdateMap.remove(key);
            return;
        }
        ///不管任何情况都需要更新本地缓存文件状态
        String filenName = resourceUpdate.getFileName();
        // The status comes from the server flag before any branching, so unchanged resources also
        // get their cached status refreshed.
        SoUtil.resetUpdateStatus(filenName, resourceUpdate.getIsNeedUpdate());
        // 判断是否更新资源
        if ("0".equals(resourceUpdate.getIsNeedUpdate())) {
            // 如果is_need_update == 0：
            //不变更
            if (resourceUpdate != null && !TextUtils.isEmpty(filenName)) {
                boolean isExit = SoUtil.isExist(filenName);
                if (!isExit) {
                    //如果文件不存在
                    if (mDownLoadListener != null) {
                        // The toast appears only while a listener is set, so requests made without
                        // one show nothing.
                        CenterToastUtil.showTips(XesApplicationUtil.application, XesApplicationUtil.application.getString(R.string.slim_no_res_error_tips));
                    }
                } else {
                    //不更新资源，且资源存在的情况下注册资源
                    SoUtil.registerSlimResource(filenName);
                    // Other resources are registered without a callback. Only the key the listener
                    // waits on gets onUpdateRes with a null point.
                    if (mDownLoadListener != null && key.equals(mCurrentKey)) {
                        //此处回调给外部，更新成功
                        mDownLoadListener.onUpdateRes(filenName, null);
                    }

                }

            } else if (mDownLoadListener != null) {
                CenterToastUtil.showTips(XesApplicationUtil.application, XesApplicationUtil.application.getString(R.string.slim_no_res_error_tips));
            }
            if (resourceUpdate != null && resourceUpdate.getFullData() != null) {
                DownloadTrackUtil.resSlimNeedUpdateSensor(resourceUpdate.getIsNormal(), resourceUpdate.getIsNeedUpdate(), resourceUpdate.getFileName(), resourceUpdate.getFullData().getVersion(), "0");
            }

        } else {
            // 封装数据(全量url)
            FilePoint fullFilePoint = assemblingData(false, filenName, resourceUpdate.getFullData(), resourceUpdate.isForceUpdate);
            if (fullFilePoint != null) {
                fullFilePoint.setUpdateTime(resourceUpdate.getUpdateTime());
            }

            // 判断全量还是增量
            if (isDiff && resourceUpdate.getDiffData() != null && resourceUpdate.getDiffData().getUrl() != null && resourceUpdate.getDiffData().getUrl().size() > 0) {
                // 封装数据(增量url)
                FilePoint diffFilePoint = assemblingData(true, filenName, resourceUpdate.getDiffData(), resourceUpdate.isForceUpdate);
                diffFilePoint.setFullFilePoint(fullFilePoint);
                // 更新资源
                diffFilePoint.setUpdateTime(resourceUpdate.getUpdateTime());
                urlRetry(diffFilePoint, impDownloadListener);
            } else {
                urlRetry(fullFilePoint, impDownloadListener);
            }

        }
    }

    /**
     * 封装交互数据
     *
     * @param isDiff        是否是增量包
     * @param fileName      需要加载的资源名称
     * @param resourceFiles 需要加载的url数据源
     * @return FilePoint  返回类型
     * @Title: assemblingData
     * @Description: 封装交互数据
     */
    public FilePoint assemblingData(boolean isDiff, String fileName, ResourceFile resourceFiles, int isForceUpdate) {
        // A null resourceFiles or an empty name returns null instead of a point.
        if (resourceFiles != null && !TextUtils.isEmpty(fileName)) {
            FilePoint filePoint = new FilePoint();

            filePoint.setFileName(fileName);//不变的
            filePoint.setDiff(isDiff);
            filePoint.setMd5(resourceFiles.getMd5());
            // A missing or non-numeric size makes Long.parseLong throw NumberFormatException out
            // of this method.
            filePoint.setFileSize(Long.parseLong(resourceFiles.getFileSize()));
            filePoint.setPriority(SoUtil.ResSlim.getPriorityByName(fileName));
            filePoint.setFilePath(SoUtil.getDefaultDirectory());
            filePoint.setUrl(resourceFiles.getUrl());
            filePoint.setVersion(ResourceUpdateUtils.Companion.splitVersion(resourceFiles.getVersion()));
            // The local version is read from preferences under the file name, the same key
            // updateSpData writes after a finished download.
            filePoint.setLocalVersion(PreferenceUtil.getStr(fileName));
            filePoint.setDeleteResAfterDownloadOverAndUnzip(false);
            filePoint.setId(fileName);
            filePoint.setIsForceUpdate(isForceUpdate);

            // H5 resources get no unzip path. They are unpacked in unpackH5() after a successful verify.
            if (!SoUtil.h5ResFiles.contains(fileName)) {
                //设置解压路径
                filePoint.setUnZipPath(SoUtil.getSoZipPath(filePoint.getFilePath() + ResourceUpdateUtils.Companion.getUnzipPath(fileName, isDiff, resourceFiles.getVersion())));
            }
            // This depends only on a listener being set when the point is built, not on the file
            // name matching mCurrentKey.
            if (mDownLoadListener != null) {
                // 如果首次加载存在，则听取回调后再进行相关操作
                filePoint.setFirst(true);
            }
            LogUtil.i(TAG, "组装数据优先级：" + fileName + "  " + filePoint.isFirst());
            return filePoint;

        }
        return null;
    }

    /**
     * Url重连
     *
     * @param filePoint
     * @return void  返回类型
     * @Title: urlRetry
     * @Description: Url重连
     */
    public void urlRetry(final FilePoint filePoint, SimpleDownloadListener listener) {
        // The checks run in order: no usable URL, no network, a download already in progress. Only
        // a point that passes all three gets status "2" and reaches DownloadEngine.
        if (filePoint == null || TextUtils.isEmpty(filePoint.getRealUrl())) {
            //没有数据的情况上传
            DownloadTrackUtil.resSlimDownloadNoData("1", "");
            if (filePoint != null && !TextUtils.isEmpty(filePoint.getFileName())) {
                // The cached record is tracked, then removed, so the next request for this file
                // asks the server again.
                DownloadTrackUtil.resSlimDownloadNoData("1", String.valueOf(resourceUpdateMap.get(filePoint.getFileName())));
                resourceUpdateMap.remove(filePoint.getFileName());
            }
            if (mDownLoadListener != null) {
                mDownLoadListener.onFailed(filePoint, 0, XesApplicationUtil.application.getString(R.string.slim_load_error), "", "");
            }
            return;
        } else {

            if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
                LogUtil.i(TAG, "网络不可用，不发起下载任务：" + filePoint);
                if (mDownLoadListener != null) {
                    mDownLoadListener.onFailed(filePoint, 0, XesApplicationUtil.application.getString(R.string.slim_load_error), "", "");
                }
                return;
            } else if (mDownLoadListener != null) {
                if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                    String desc = XesApplicationUtil.application.getString(R.string.network_connect_error);
                    mDownLoadListener.onFailed(null, 1004, desc, "", "");
                    DownloadTrackUtil.resSlimDownloadNoNet("0");
                    return;
                }
            }

            // A file already being processed is not queued twice. The listener still gets onStart
            // with a null point, so onStart implementations must accept null.
            if (SoUtil.dataProcessing(filePoint.getFileName())) {
                if (mDownLoadListener != null) {
                    mDownLoadListener.onStart(null);
                }
                // 正在加载中
                return;
            }
            ///表示开始去服务器下载文件，更新为2
            SoUtil.resetUpdateStatus(filePoint.getFileName(), "2");

            // For the awaited key, onUpdateRes receives the point before the download starts, and
            // the point is then marked first.
            if (mDownLoadListener != null && filePoint.getFileName().equals(mCurrentKey)) {
                if (NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                    mDownLoadListener.onUpdateRes(filePoint.getFileName(), filePoint);
                    filePoint.setFirst(true); // 首次加载
                }
            }
            // Without a caller listener, a new ImpDownloadListener keyed by the file name relays
            // the events.
            SimpleDownloadListener impListener = listener == null ? new ImpDownloadListener(filePoint.getFileName()) : listener;

            DownloadEngine.getInstance().download(filePoint, ResourceType.RES_TYPE_SLIM.value, impListener);
        }
    }

    /**
     * 根据内置资源信息下载资源
     *
     * @param rawInfoMap 内置资源信息表
     * @param listener
     */
    private void slimDownloadByRaw(Map<String, List<SlimRawInfoBean>> rawInfoMap, UpdateListener listener) {
        Set<String> keys = rawInfoMap.keySet();
        LogUtil.i(TAG, "内置资源下载遍历：" + keys);
        for (String key : keys) {
            List<SlimRawInfoBean> rawInfoList = rawInfoMap.get(key);
            if (ListUtils.isEmpty(rawInfoList)) {
                // An empty list throws in debug builds and is skipped in release builds.
                if (XesApplicationUtil.INSTANCE.getDEBUG()) {
                    throw new RuntimeException("local slim info list is null");
                }
                continue;
            }
            String localVersion = PreferenceUtil.getStr(key);
            Iterator<SlimRawInfoBean> iterator = rawInfoList.iterator();
            FilePoint filePoint = null;
            String diffVersion = null;
            String fullVersion = null;
            boolean isExist = false;
            while (iterator.hasNext()) {
                SlimRawInfoBean bean = iterator.next();
                if (TextUtils.isEmpty(bean.getVersion())) {
                    continue;
                }
                if (TextUtils.equals(bean.getFileType(), "full")) {
                    // 全量包，记录版本并拼出对应增量包版本
                    fullVersion = bean.getVersion();
                    if (!TextUtils.isEmpty(localVersion)) {
                        diffVersion = fullVersion + "_" + localVersion;
                    }
                    if (localVersion.contains(fullVersion)) {
                        LogUtil.i(TAG, "资源已存在不需要下载：" + key);
                        SoUtil.registerSlimResource(key);
                        if (mDownLoadListener != null && key.equals(mCurrentKey)) {
                            mDownLoadListener.onUpdateRes(key, null);
                        }
                        isExist = true;
                        break;
                    }
                    continue;
                }
                // A diff entry listed before any full entry cannot match, because diffVersion is
                // still null there.
                if (TextUtils.equals(diffVersion, bean.getVersion())) {
                    // 找到与本地版本对应的增量包
                    filePoint = ResourceUpdateUtils.Companion.createDownloadPoint(key, bean, listener);
                    break;
                }
            }
            if (isExist) {
                continue;
            }
            // With no matching diff entry, an empty local version always needs an update.
            // Otherwise the dotted versions are compared part by part.
            if (filePoint == null) {
                // 没有可用增量包时，比较本地版本与内置全量版本
                boolean needUpdate = false;
                if (TextUtils.isEmpty(localVersion)) {
                    needUpdate = true;
                } else {
                    String[] localParts = localVersion.split("\\.");
                    String[] fullParts = fullVersion.split("\\.");
                    try {
                        // needUpdate follows the first position where the two versions differ, and
                        // is set when the full part is the larger. For example, local "2.1.5" and
                        // full "2.3.0" give 3 > 1 at index 1. Extra local parts are ignored. A
                        // non-numeric part ends the loop and keeps whatever has been found so far.
                        for (int i = 0; i < fullParts.length; i++) {
                            if (localParts.length > i) {
                                int localPart = Integer.parseInt(localParts[i]);
                                int fullPart = Integer.parseInt(fullParts[i]);
                                if (fullPart != localPart) {
                                    needUpdate = fullPart > localPart;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (needUpdate) {
                    // The download uses the list's first entry, whatever its file type.
                    filePoint = ResourceUpdateUtils.Companion.createDownloadPoint(key, rawInfoList.get(0), listener);
                }
            }
            if (filePoint != null) {
                LogUtil.i(TAG, "下载任务版本：" + fullVersion + "," + localVersion + "," + diffVersion);
                LogUtil.i(TAG, "启动下载任务：" + filePoint);
                // Each download gets its own ImpDownloadListener keyed by the resource name.
                // urlRetry applies its network and in-progress checks here as well.
                getInstance().urlRetry(filePoint, new ImpDownloadListener(key));
            } else {
                LogUtil.i(TAG, "本资源已存在，不需要下载：" + key);
            }
        }
    }

    /**
     * Both sizes are formatted in MB, and the remaining size is total minus current. For example,
     * a total of 10 MB with 4 MB done shows 10 MB in all and 6 MB left.
     */
    public static String getUpdateMsg(long totalSize, long currentSize) {
        String totalProgress = FileUtil.formatFileSizeWithoutB(BcmptInitor.context, totalSize, FileUtil.SizeUnit.MB);
        String leftProgress = FileUtil.formatFileSizeWithoutB(BcmptInitor.context, totalSize - currentSize, FileUtil.SizeUnit.MB);
        return XesApplicationUtil.application.getString(R.string.all) + totalProgress + XesApplicationUtil.application.getString(R.string.has_left) + leftProgress;
    }


    /**
     * Being an inner class, each instance reads the helper's current listener, key and dialog when
     * an event arrives, not when the download started.
     */
    class ImpDownloadListener extends SimpleDownloadListener {

        /**
         * 传入的 RES
         */
        private String resKey;

        public ImpDownloadListener(String resKey) {
            this.resKey = resKey;
        }

        @Override
        public void onStart(FilePoint point) {
            DownloadTrackUtil.resSlimBeginSensor(point.getVersion(), resKey, point.isDiff(), point.getRealUrl());
            if (mDownLoadListener != null) {
                mDownLoadListener.onStart(point);
            }
        }

        @Override
        public void onVerifyResult(FilePoint point, int filePointResult) {
            // Only H5 resources are unpacked here, and only after a successful verify. Other
            // resources rely on the unzip path set in assemblingData.
            if (OperationState.SUCCESS.value == filePointResult) {
                if (SoUtil.h5ResFiles.contains(point.getFileName())) {
                    //合并成功
                    unpackH5(point);
                }
            }
        }

        @Override
        public void onMergeResult(FilePoint point, int filePointResult) {
        }

        @Override
        public void onUnZipResult(FilePoint point, int filePointResult) {
        }

        @Override
        public void onFinished(FilePoint point) {
            ///表示文件下载完成，更新为3
            SoUtil.resetUpdateStatus(point.getFileName(), "3");
            if (!SoUtil.h5ResFiles.contains(point.getFileName())) {
                updateSpData(point);
                SoUtil.registerSlimResource(point.getFileName());
                if (mDownLoadListener != null && resKey.equals(mCurrentKey)) {
                    mDownLoadListener.onFinished(point);
                }
            }

            // Closes the dialog after any resource finishes, not only the remote-control one.
            hideDialog(downLoadingDialog != null && downLoadingDialog.isShowing());
        }

        @Override
        public void onDownloadOver(FilePoint point) {
        }

        @Override
        public void onProgress(long current, long total, FilePoint point) {
            // Progress goes to the listener for every resource, whatever the key.
            if (mDownLoadListener != null) {
                mDownLoadListener.onProgress(current, total, point);
            }
            // The blocking dialog appears only for a forced remote-control download while the top
            // activity is not StartActivity.
            if (TextUtils.equals(point.getFileName(), SoUtil.ResSlim.REMOTE_CONTROL.name) && !(ActivityManager.getInstance().getTopActivity() instanceof StartActivity)) {
                if (point.getIsForceUpdate() == 1) {
                    if (downLoadingDialog == null || !downLoadingDialog.isShowing()) {
                        LogUtil.i("remote_control", "下载开始，弹窗强更" + System.currentTimeMillis());
                        // A dialog object that is no longer showing is dismissed and cleared
                        // before a new one is created.
                        hideDialog(downLoadingDialog != null);

                        Activity activity = ActivityManager.getInstance().getTopActivity();
                        if (activity == null) return;
                        downLoadingDialog = new DownLoadingDialog(activity, R.style.loadingStyle, null);
                        downLoadingDialog.setCancelable(false);
                        downLoadingDialog.show();
                    }
                    // For example, current 3 and total 8 give 0.375, which rounds half-up to 0.38
                    // and shows 38%. A total of 0 makes the division NaN or infinite, and the
                    // BigDecimal constructor then throws NumberFormatException.
                    BigDecimal bigDecimal = new BigDecimal((current * 1f) / total);
                    double progressValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    int value = (int) Math.round(progressValue * 100);
                    String realPercentage = String.format("%d", value);
                    LogUtil.i("remote_control", "资源正在加载中..." + realPercentage + "%");
                    downLoadingDialog.notifyDialog("资源正在加载中..." + realPercentage + "%", getUpdateMsg(total, current));
                }
            }

        }

        @Override
        public void onPause(FilePoint point) {
            LogUtil.i(TAG, "download---onPause()");

            if (mDownLoadListener != null) {
                mDownLoadListener.onPause(point);
            }
        }

        @Override
        public void onCancel(FilePoint point) {
            if (mDownLoadListener != null) {
                mDownLoadListener.onCancel(point);
            }

            hideDialog(downLoadingDialog != null && downLoadingDialog.isShowing());
        }

        @Override
        public void onStorageSpaceNotEnough(FilePoint point) {
        }

        /**
         * Writes the finished version to preferences under the file name and to SoUtil.sourceName,
         * so later analyses use a diff package. It also sets the cached record's flag to "0", so a
         * repeated request registers the file instead of downloading it again.
         */
        private void updateSpData(FilePoint filePoint) {
            if (filePoint == null || TextUtils.isEmpty(filePoint.getFileName())) {
                return;
            }

            String fileVersion = ResourceUpdateUtils.Companion.splitVersion(filePoint.getVersion());
            Map<String, Object> checkNecessary = new HashMap<>();
            checkNecessary.put(filePoint.getFileName(), fileVersion);
            PreferenceUtil.put(checkNecessary, false);
            LogUtil.i(TAG, "更新本地缓存文件" + filePoint.getFileName() + fileVersion + filePoint.getUpdateTime());
            SoUtil.sourceName.put(filePoint.getFileName(), fileVersion);
            ResourceUpdate resourceUpdate = resourceUpdateMap.get(filePoint.getFileName());
            if (resourceUpdate != null) {
                resourceUpdate.setIsNeedUpdate("0");
            }
            LogUtil.i("app_tinker", filePoint.getFileName() + "=========" + resourceUpdateMap.get(filePoint.getFileName()));
            SoUtil.resetUpdateStatus(filePoint.getFileName(), "0");

        }

        @Override
        public void onFailed(FilePoint point, int code, String msg, String md5, String track) {

            // The listener receives an empty track string whatever track the engine passed.
            if (mDownLoadListener != null) {
                mDownLoadListener.onFailed(point, code, msg, md5, "");
            }

            hideDialog(downLoadingDialog != null && downLoadingDialog.isShowing());


            // Points built by assemblingData use the file name as their id. For a forced
            // remote-control failure, a dialog that cannot be cancelled offers a retry, which
            // downloads the same point again with this listener.
            if (TextUtils.equals(point.getId(), SoUtil.ResSlim.REMOTE_CONTROL.name) && point.getIsForceUpdate() == 1) {
                Activity activity = ActivityManager.getInstance().getTopActivity();
                // Without a top activity, no retry dialog is shown.
                if (activity == null) return;
                CommonDialog dialog = new CommonDialog(activity);
                dialog.setContent(activity.getString(R.string.remote_control_tips));
                dialog.setCancelable(false);
                dialog.setPositiveButton(activity.getString(R.string.retry), v -> DownloadEngine.getInstance().download(point, this));
                dialog.show();
            }
        }

        /**
         * Callers must pass true only when the dialog is non-null, since dismiss is called on it
         * directly.
         */
        private void hideDialog(boolean isUse) {
            LogUtil.i("remote_control", "下载完成，弹窗消失" + System.currentTimeMillis());
            if (isUse) {
                downLoadingDialog.dismiss();
                downLoadingDialog = null;
            }
        }

        /**
         * Runs the unpacking on an io thread and locates the zip by name and version. On success
         * it stores the version and update time and sets status "0". The cached record is removed
         * whether or not unpacking succeeds, so the next request asks the server again.
         */
        private void unpackH5(FilePoint filePoint) {
            String fileNameEn = SoUtil.getNameFromFile(filePoint.getFileName());
            String path = SoUtil.getZipPath(fileNameEn, filePoint.getVersion());
            Log.e("CLOUDLEANRING_H5", path);
            Observable.create(emitter -> {
                H5ResourceUtil.assemblyData(XesApplicationUtil.application, fileNameEn);
                boolean isH5Complete = H5ResourceUtil.dealH5Resource(XesApplicationUtil.application, path, fileNameEn);
                if (isH5Complete) {
                    //正常处理之后
                    String fileVersion = ResourceUpdateUtils.Companion.splitVersion(filePoint.getVersion());
                    Map<String, Object> checkNecessary = new HashMap<>();
                    checkNecessary.put(filePoint.getFileName(), fileVersion);
                    checkNecessary.put(filePoint.getFileName() + "_updateTime", filePoint.getUpdateTime());
                    PreferenceUtil.put(checkNecessary, false);
                    LogUtil.i(TAG, "更新本地缓存文件" + PreferenceUtil.getStr(filePoint.getFileName()));
                    SoUtil.sourceName.put(filePoint.getFileName(), fileVersion);
                    SoUtil.resetUpdateStatus(filePoint.getFileName(), "0");
                }
                resourceUpdateMap.remove(filePoint.getFileName());
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();

        }

    }

}
