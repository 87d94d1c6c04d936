/*
 * Works out which courseware packages a lesson needs, how much of them is already cached on the
 * device, and reports download progress to listeners. getCourseWareLoad requests the common
 * package list and the lesson resource check in parallel and zips the two results. On the main
 * thread it then runs processResourceInfo, which rebuilds loadHashMap, the counters and the size
 * buckets, then processLoadInfo, which marks entries already cached according to the stored
 * "course2" JSON, then initListener, which registers the download and video listeners with the
 * CourseWareLoadManager singleton. After that, download callbacks update each entry's size and the
 * shared current/total counters, and they fire progress, speed and finish events. release disposes
 * the pending request and unregisters both listeners.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.base.business.webserver.CourseConstant;
import com.garrora.xol.newclass.newclassroom.courseware.model.SourceModel;
import com.garrora.xol.newclass.newclassroom.courseware.model.VideoSourceModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Instances keep mutable per-lesson state, so one instance tracks one lesson check at a time; each
 * call to getCourseWareLoad rebuilds that state from the two responses.
 */
public class CourseWareLoadCheck {
    
    private static final String TAG = "CourseWareLoadCheck";
    private int CourseWareResourceTotalNumber;
    private long CourseWareResourceTotalSize;
    private int LoadedCourseWareResourceNumber;
    /**
     * Ids or md5s already counted during processResourceInfo. Each resource list checks it to
     * avoid queuing the same package twice. It is cleared at the start of every run.
     */
    private ArrayList<String> loadBaseInfos = new ArrayList<>();
    /**
     * 待下载的资源
     */
    private ConcurrentHashMap<String, SourceModel> loadHashMap = new ConcurrentHashMap<>();
    
    /**
     * Videos whose progress is measured by playback duration rather than bytes, keyed by video id.
     * handleMainVideo adds at most one entry per run, for the current device type.
     */
    private ConcurrentHashMap<String, VideoSourceModel> videoLoadHashMap = new ConcurrentHashMap<>();
    
    /**
     * total is the number of entries counted into loadHashMap, and current is how many of them are
     * finished. Reaching current == total is the single condition that fires the finish callbacks.
     */
    private int total = 0;
    private int current = 0;
    /**
     * totalSize is the sum of every queued zip size. currentLoadSize is the byte total from the
     * last sample, which updateTotalProgressAndCurrentSize subtracts to get a speed.
     */
    private long totalSize = 0;
    private long currentLoadSize = 0;
    /**
     * Per-bucket byte totals reported through onCourseWareLoad. Common holds type 1 packages and
     * game resources, base holds type 2 base zips, and the audio/video bucket holds type 3 page
     * zips.
     */
    private long courseCommonSize = 0;
    private long courseBaseSize = 0;
    private long courseAudioAndVideoSize = 0;
    /**
     * Bytes of type 3 pages found cached by processLoadInfo. getLoadedCourseWareResourceSize reads
     * this value, and download progress does not update it.
     */
    private long courseCurrentAudioAndVideoSize = 0;
    private long courseCurrentCommonSize = 0;
    private long courseCurrentBaseSize = 0;
    /**
     * Number of type 3 page packages found already cached, reported once through
     * onAudioAndVideoPackageLoadedNumber.
     */
    private int courseAudioAndVideoPackageLoadedNumber = 0;
    /**
     * Ids already marked finished from the cache during processLoadInfo. It stops an id listed
     * under several cache keys from incrementing current twice.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Ids recorded in the cache that are not part of this lesson's loadHashMap. They are only
     * written to the logs.
     */
    private HashMap<String, String> unloadedCourseMap = new HashMap<>();
    
    
    /**
     * Timestamp of the last progress sample. onStart resets it so the first speed sample measures
     * from the start of a download.
     */
    private long lastTime;
    
    /**
     * Last computed overall percentage, in the range 0–100 when currentSize does not exceed
     * totalSize.
     */
    private int percent;
    
    /**
     * True only when the resource check carried a non-empty base zip md5, that is, when the lesson
     * has courseware.
     */
    private boolean isExit = false;
    
    /**
     * Set once current reaches total, either from the cache scan or from a finish callback.
     * checkCourseState reports it.
     */
    private boolean isFinished = false;
    
    /**
     * Written by processLoadedCourseSize for type 2 entries. It is true when the last base entry
     * examined needed no more bytes.
     */
    private boolean isCourseBaseLoaded = false;
    
    /**
     * Written by processLoadedCourseSize for type 1 entries and by the pad-specific branch in
     * processResourceInfo.
     */
    private boolean isCommonFinish = false;
    
    public boolean isCommonFinish() {
        return isCommonFinish;
    }
    
    /**
     * When the common resources are flagged finished, one entry is left out of the count, to pair
     * with getCourseWareResourceTotalNumber, which also subtracts one. For example, with total 5
     * and current 3 while isCommonFinish is true, the caller sees 2 of 4.
     */
    public int getLoadedCourseWareResourceNumber() {
        if (isCommonFinish) {
            return current - 1;
        } else {
            return current;
        }
    }
    
    /**
     * Reset in processResourceInfo. The video progress callback sums durations into a local
     * variable of the same name, so this field is not updated there.
     */
    private long currentDuration = 0;
    
    public int getCourseWareResourceTotalNumber() {
        return total - 1;
    }
    
    
    /**
     * The base bucket counts in full only once it is flagged loaded, while audio/video bytes come
     * from the cache scan. For example, with base 200 loaded and 300 cached page bytes, the result
     * is 500.
     */
    public long getLoadedCourseWareResourceSize() {
        return courseCurrentAudioAndVideoSize + (isCourseBaseLoaded ? courseBaseSize : 0L);
    }
    
    public long getCourseWareResourceTotalSize() {
        return courseBaseSize + courseAudioAndVideoSize;
    }
    
    /**
     * 公共资源组件类
     */
    private List<CommonResourceModel> mCommonResourceModelList;
    /**
     * 课件资源信息类
     */
    private ResourceCheckModel mResourceCheckModel;
    
    /**
     * All listeners are optional. Most call sites check them for null before invoking them.
     */
    private ICourseWareLoadCheck iCourseWareLoadCheck;
    private ICourseWareLoadFinish iCourseWareLoadFinish;
    private IVideoLoadCheck iVideoLoadCheck;
    
    private ICourseWareStateCheck iCourseWareStateCheck;
    
    /**
     * The video check listener receives only loadUrlFail from the video download listener.
     */
    public void setiVideoLoadCheck(IVideoLoadCheck iVideoLoadCheck) {
        this.iVideoLoadCheck = iVideoLoadCheck;
    }
    
    /**
     * 加载进度
     *
     * @param iCourseWareLoadCheck iCheck
     */
    public void setICourseWareLoadCheck(ICourseWareLoadCheck iCourseWareLoadCheck) {
        // Set this before getCourseWareLoad delivers its results, because handleVideoRes calls
        // onVideoExist on this listener without checking it for null.
        this.iCourseWareLoadCheck = iCourseWareLoadCheck;
    }
    
    /**
     * 加载完成监听
     *
     * @param iCourseWareLoadFinish iLoad
     */
    public void setCourseLoadFinish(ICourseWareLoadFinish iCourseWareLoadFinish) {
        this.iCourseWareLoadFinish = iCourseWareLoadFinish;
    }
    
    
    /**
     * 添加课程校验加载状态接口
     */
    public void setiCourseWareStateCheck(ICourseWareStateCheck iCourseWareStateCheck) {
        // This listener receives onIsExistAndLoadFinished from checkCourseState after each cache
        // scan.
        this.iCourseWareStateCheck = iCourseWareStateCheck;
    }
    
    /**
     * 获取课件资源接口及公共资源包接口
     * stuId
     * liveId
     */
    public void getCourseWareLoad(String stuId, String liveId) {
        
        // On error the common-package request emits an empty list instead of an error, so the zip
        // below still fires and the lesson check can go on without common packages.
        Observable<List<CommonResourceModel>> oneObservable = Observable.create(emitter -> {
            CourseWareLoadLogic.getCommonResourcePackage(new CourseWareLoadLogic.IResourcePackageNetWorkCallBack() {
                @Override
                public void onSuccess(List<CommonResourceModel> commonResourcePackageModels) {
                    emitter.onNext(commonResourcePackageModels);
                    emitter.onComplete();
                    aliyunLog("getCourseWareLoad", "getCommonResourcePackage onSuccess ");
                }
                
                @Override
                public void onError() {
                    aliyunLog("getCourseWareLoad", "getCommonResourcePackage error ");
                    ArrayList<CommonResourceModel> commonResourcePackageModels = new ArrayList<>();
                    emitter.onNext(commonResourcePackageModels);
                    emitter.onComplete();
                }
            });
        });
        
        // On failure the lesson check also emits a value, a freshly constructed
        // ResourceCheckModel, so zip always gets one item from each source.
        Observable<ResourceCheckModel> twoObservable = Observable.create(emitter -> CourseWareLoadLogic
                .getCourseWareResourceCheck(stuId, liveId, new CourseWareLoadLogic.ILiveCheckNetWorkCallBack() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response, ResourceCheckModel resourceCheckModel) {
                        aliyunLog("getCourseWareLoad", "getCourseWareResourcePackage onSuccess ");
                        emitter.onNext(resourceCheckModel);
                        emitter.onComplete();
                    }
                    
                    @Override
                    public void onError(Response<ResponseBody> response, Throwable e) {
                        aliyunLog("getCourseWareLoad", "getCourseWareResourcePackage error" );
                        ResourceCheckModel model = new ResourceCheckModel();
                        emitter.onNext(model);
                        emitter.onComplete();
                    }
                }));
        
        // zip waits for one value from each source. The order inside the subscriber matters:
        // processLoadInfo reads loadHashMap and courseBaseId, which processResourceInfo builds.
        // initListener runs last, so download callbacks only arrive after the map is populated.
        mLoadDisposable = Observable.zip(oneObservable.observeOn(Schedulers.io()), twoObservable.observeOn(Schedulers.io()),
                        (courseModels, courseCheckModels) -> {
                            mCommonResourceModelList = courseModels;
                            mResourceCheckModel = courseCheckModels;
                            return true;
                        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    processResourceInfo(mCommonResourceModelList, mResourceCheckModel);
                    processLoadInfo();
                    initListener();
                    // Final report of the counts and total bytes after the cache scan has adjusted
                    // current.
                    if (iCourseWareLoadCheck != null) {
                        iCourseWareLoadCheck.onLoadData(current, total);
                        iCourseWareLoadCheck.onLoadDataSize(totalSize);
                    }
                });
        
        
    }
    
    
    private Disposable mLoadDisposable;
    
    private CourseVideoListeren mVideoListener;
    
    /**
     * Reads the "video" preference as a JSON array of video ids and marks each tracked video as
     * fully loaded. Completion is decided by comparing list sizes, not membership: with one
     * tracked video and a stored list of one id, onLoadVideoFinished fires.
     */
    private void processVideoLoadInfo() {
        
        String videoJson = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("video", null);
        if (videoJson != null) {
            List<String> list = GsonUtils.parseJsonArrayWithGson(videoJson, String.class);
            if (list != null) {
                for (String videoId : list) {
                    
                    if (videoLoadHashMap.containsKey(videoId)) {
                        VideoSourceModel model = videoLoadHashMap.get(videoId);
                        model.setCurrentDuration(model.getDuration());
                    }
                }
                if (videoLoadHashMap.size() == list.size() && iCourseWareLoadCheck != null) {
                    iCourseWareLoadCheck.onLoadVideoFinished();
                }
                
            }
        }
        
    }
    
    /**
     * Each listener is created only once, but both are registered with the manager again on every
     * call, so repeated checks reuse the same instances.
     */
    private void initListener() {
        if (mVideoListener == null) {
            
            // Turns byte progress for the tracked video into duration progress, per-mille overall
            // progress and a time estimate.
            mVideoListener = new CourseVideoListeren() {
                @Override
                public void loadUrlFail(String videoUrl) {
                    
                    if (iVideoLoadCheck != null) {
                        
                        iVideoLoadCheck.loadUrlFail(videoUrl);
                    }
                    
                }
                
                @Override
                public void loadProgress(long currentLength, long totalLength, long currentSpeed, String id, long size) {
                    // Progress is ignored unless the id matches a tracked video. Any zero length
                    // is also ignored, because each of these values is used as a divisor below.
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    VideoSourceModel videoSourceModel = videoLoadHashMap.get(id);
                    if (videoSourceModel == null) {
                        return;
                    }
                    if (currentLength == 0 || size == 0 || totalLength == 0) {
                        return;
                    }
                    
                    //总大小size k 根据当前下载大小计算应该获得的总大小
                    long currentTotalSize = totalLength * size / currentLength;
                    
                    // Estimates how much playback duration the current speed covers per tick by
                    // scaling the video's duration by speed over the estimated total size. For
                    // example, a duration of 600 with speed 100 and an estimated total of 6000
                    // gives 10.
                    long duration = videoSourceModel.getDuration() * currentSpeed / currentTotalSize;
                    
                    // A finished download pins the value to the full duration, which avoids
                    // rounding loss. Otherwise the value is proportional: a duration of 600 with
                    // 30 of 120 done gives 150.
                    if (currentLength == totalLength) {
                        videoSourceModel.setCurrentDuration(videoSourceModel.getDuration());
                    } else {
                        videoSourceModel.setCurrentDuration(videoSourceModel.getDuration() * currentLength / totalLength);
                    }
                    // Sums the loaded duration across every tracked video, so the progress
                    // reflects all of them, not just the one reporting.
                    long currentDuration = 0;
                    for (String videoId : videoLoadHashMap.keySet()) {
                        
                        VideoSourceModel sourceModel = videoLoadHashMap.get(videoId);
                        currentDuration += sourceModel.getCurrentDuration();
                        
                    }
                    
                    if (iCourseWareLoadCheck != null) {
                        // A zero duration is skipped because it would divide by zero. Progress is
                        // per-mille: with videoDuration 600 and 150 loaded, progress is 250, and
                        // with duration 10 the remaining time is 450 / 10 = 45.
                        if (duration != 0) {
                            long timeRemain = (videoDuration - currentDuration) / duration;
                            long progress = currentDuration * 1000 / videoDuration;
                            iCourseWareLoadCheck.videoLoadProgress(progress, currentSpeed, timeRemain);
                        }
                    }
                }
                
                @Override
                public void loadUrlSuccess(String videoUrl, String videoId) {
                    // Success only notifies the listener. The duration bookkeeping is left to
                    // loadProgress.
                    if (iCourseWareLoadCheck != null) {
                        iCourseWareLoadCheck.videoFinish(); //监听下载完成
                    }
                }
            };
            
            
        }
        CourseWareLoadManager.getInstance().setmCourseVideoListeren(mVideoListener);
        if (mDownLoadListener == null) {
            
            // Byte-based tracking for every entry in loadHashMap, driven by the download manager's
            // callbacks.
            mDownLoadListener = new DownLoadListener() {
                @Override
                public void finish(FilePoint point) {
                    // currentFinish is sent for any point, even one outside this lesson. The
                    // counters only move for ids in loadHashMap.
                    if (point != null) {
                        if (iCourseWareLoadCheck != null) {
                            
                            iCourseWareLoadCheck.currentFinish(point.getId()); //监听下载完成
                        }
                        if (loadHashMap.containsKey(point.getId())) {
                            
                            SourceModel sourceModel = loadHashMap.get(point.getId());
                            
                            LogUtil.d(TAG, () -> "下载组件回调finish  " + point.getId());
                            
                            sourceModel.setCurrentSize(sourceModel.getZipSize());
                            LogUtil.d(TAG, () -> "下载组件回调finish  " + sourceModel.toString());
                            // Only the first finish for an id counts. For example, with total 3,
                            // the third distinct finish makes current 3, fires
                            // onLoadProgress(100), both onLoadFinished callbacks, and sets
                            // isFinished.
                            if (!sourceModel.isFinish()) {
                                current++;
                                if (current == total) {
                                    
                                    if (iCourseWareLoadCheck != null) {
                                        LogUtil.d(TAG, () -> "下载组件回调finish  总数量已完成");
                                        iCourseWareLoadCheck.onLoadProgress(100);
                                        iCourseWareLoadCheck.onLoadFinished();
                                    }
                                    if (iCourseWareLoadFinish != null) {
                                        
                                        iCourseWareLoadFinish.onLoadFinished();
                                    }
                                    
                                    isFinished = true;
                                }
                                if (iCourseWareLoadCheck != null) {
                                    iCourseWareLoadCheck.onLoadData(Math.min(current, total), total);
                                }
                            }
                            // Set after the counting step, so a repeated finish callback for the
                            // same id is ignored by the isFinish check above.
                            sourceModel.setFinish(true);
                            
                        }
                    }
                    
                }
                
                @Override
                public void onProgress(long soFarBytes, long totalBytes, FilePoint mPoint) {
                    if (mPoint == null || !loadHashMap.containsKey(mPoint.getId())) {
                        return;
                    }
                    SourceModel sourceModel = loadHashMap.get(mPoint.getId());
                    
                    if (sourceModel == null) {
                        return;
                    }
                    // A finished entry stays pinned at its full size, even if later progress
                    // reports smaller numbers.
                    if (sourceModel.isFinish()) {
                        sourceModel.setCurrentSize(sourceModel.getZipSize());
                    } else {
                        sourceModel.setCurrentSize(soFarBytes == totalBytes ? (sourceModel.getZipSize()) :
                                (long) (soFarBytes * 1.0f / totalBytes * sourceModel.getZipSize()));
                    }
                    updateTotalProgressAndCurrentSize();
                    LogUtil.d(TAG, () -> "下载组件回调onProgress sourceModel " + sourceModel.toString());
                    LogUtil.d(TAG, () -> "下载组件回调onProgress soFarBytes= " + soFarBytes + " totalBytes= " + totalBytes + " mPoint= " + mPoint.getId() + " size= " + mPoint.getFileSize());
                }
                
                @Override
                public void onFail(FilePoint mPoint) {
                    // Failures outside this lesson are ignored. For a lesson id, onLoadFail fires
                    // with the id, and then processLoadFinish may fire it again if the shared
                    // failure list holds this lesson's ids.
                    if (mPoint != null && loadHashMap.containsKey(mPoint.getId())) {
                        
                        LogUtil.d(TAG, () -> "下载组件回调onFailed  " + mPoint.getId());
                        if (iCourseWareLoadCheck != null) {
                            iCourseWareLoadCheck.onLoadFail(mPoint.getId());
                            
                        }
                        processLoadFinish(mPoint.getId());
                    }
                }
                
                @Override
                public void onPause(FilePoint point) {
                    //下载暂停
                }
                
                @Override
                public void onStart(FilePoint point) {
                    // Resets the sample time so the first speed sample after a start does not
                    // include idle time.
                    lastTime = System.currentTimeMillis();
                }
            };
        }
        // Registered after creation so the manager routes download events to this instance until
        // release removes it.
        CourseWareLoadManager.getInstance().setDownLoadListener(mDownLoadListener);
        
        
    }
    
    private DownLoadListener mDownLoadListener;
    
    /**
     * Sum of durations of the videos put into videoLoadHashMap. It is the denominator for video
     * progress.
     */
    private long videoDuration = 0;
    
    /**
     * Recomputes the overall byte total from every entry, then derives the speed as bytes per
     * millisecond since the last sample. For example, going from 1000 to 3000 bytes over 500 ms
     * gives a speed of 4.
     */
    private void updateTotalProgressAndCurrentSize() {
        long currentTime = System.currentTimeMillis();
        long currentSize = 0;
        for (String key : loadHashMap.keySet()) {
            final SourceModel sourceModel = loadHashMap.get(key);
            LogUtil.d(TAG, () -> "updateTotalProgress id " + key + " size " + sourceModel.getCurrentSize());
            currentSize += sourceModel.getCurrentSize();
        }
        long speed = 0;
        // This value is the elapsed milliseconds since lastTime. A zero or negative gap leaves the
        // speed at 0 instead of dividing.
        long timeRemaining = currentTime - lastTime;
        if (timeRemaining > 0) {
            speed = (currentSize - currentLoadSize) / timeRemaining;
        }
        // Both sample values are stored before the early returns below, so the next sample
        // measures from this one even when nothing is reported.
        lastTime = currentTime;
        currentLoadSize = currentSize;
        // Without a known total size, no percentage can be computed.
        if (totalSize == 0) {
            LogUtil.d(TAG, () -> "updateTotalProgress 总大小为0 return");
            return;
        }
        // 剩余下载时间
        long remainingTime = 0;
        if (speed != 0) {
            // Remaining time is the missing bytes divided by the speed, in the same millisecond
            // unit. A speed of 0 leaves it at 0.
            remainingTime = (totalSize - currentSize) / speed;
        }
        // 进度
        percent = (int) (currentSize * 100 / totalSize);
        //处理完成回调，这里不回调，我们通过单独的逻辑进行了结束的回调，小心可能出现问题导致回调两次
        if (current == total) {
            LogUtil.d(TAG, () -> "updateTotalProgress 下载完成，不回调 return");
            return;
        }
        
        LogUtil.d(TAG, () -> "updateTotalProgress 当前进度 " + percent + " currentLoadSize " + currentLoadSize);
        if (iCourseWareLoadCheck != null) {
            iCourseWareLoadCheck.onLoadProgress(percent);
            iCourseWareLoadCheck.onLoadSpeed(speed, remainingTime);
        }
        
    }
    
    /**
     * 处理资源信息
     */
    private void processResourceInfo(List<CommonResourceModel> mCommonResourceModelList, ResourceCheckModel mResourceCheckModel) {
        
        LogUtil.d(TAG, () -> "processResourceInfo 处理公共资源包及课件资源包接口数据");
        total = 0;
        totalSize = 0;
        currentLoadSize = 0;
        videoDuration = 0;
        courseCommonSize = 0;
        currentDuration = 0;
        courseBaseSize = 0;
        courseAudioAndVideoSize = 0;
        courseBaseId = "";
        loadBaseInfos.clear();
        loadHashMap.clear();
        videoLoadHashMap.clear();
        // From the common package list, only entries of type 2 are queued, keyed by zip md5 and
        // counted in the common bucket.
        if (mCommonResourceModelList != null) {
            
            for (CommonResourceModel commonResourceModel : mCommonResourceModelList) {
                
                if (commonResourceModel == null) {
                    continue;
                }
                
                if (commonResourceModel.getType() != 2) {
                    continue;
                }
                // On pad devices, an entry with this fixed md5 is not queued. It is reported as
                // already loaded in the common bucket (onCourseWareLoad(1, 1, 0)), and
                // isCommonFinish is set.
                if (DeviceType.PAD.equals(AppGlobal.getInstance().getmDeviceType()) && TextUtils.equals("1e91824c63150f146cce2d6097039a80", commonResourceModel.getZipMd5())) {
                    
                    SourceModel sourceModel = new SourceModel();
                    sourceModel.setType(1);
                    
                    processLoadedCourseSize(sourceModel, 0);
                    isCommonFinish = true;
                    
                    continue;
                }
                
                Log.e("CourseReadyTaskViewModel", "total++ type" + commonResourceModel.getZipMd5());
                total++;
                SourceModel sourceModel = new SourceModel();
                sourceModel.setZipSize(commonResourceModel.getZipSize());
                sourceModel.setType(1);
                sourceModel.setVersion(commonResourceModel.getVersion());
                sourceModel.setMd5(commonResourceModel.getZipMd5());
                loadHashMap.put(commonResourceModel.getZipMd5(), sourceModel);
                courseCommonSize += commonResourceModel.getZipSize();
                totalSize += commonResourceModel.getZipSize();
                loadBaseInfos.add(commonResourceModel.getZipMd5());
                
                
            }
        }
        if (mResourceCheckModel != null) {
            
            handleVideoRes(mResourceCheckModel.getNewVideoResource());
            // Common resources from the lesson check are skipped when their md5 is empty or was
            // already added from the common package list, so a shared package is counted once.
            if (mResourceCheckModel.getCommonResourceList() != null && mResourceCheckModel.getCommonResourceList().size() > 0) {
                for (ResourceCheckModel.GameResource gameResource : mResourceCheckModel.getCommonResourceList()) {
                    if (gameResource==null){
                        continue;
                    }
                    if (TextUtils.isEmpty(gameResource.getZipMd5())) {
                        continue;
                    }
                    if (loadBaseInfos.contains(gameResource.getZipMd5())) {
                        continue;
                    }
                    total++;
                    totalSize += gameResource.getZipSize();
                    courseCommonSize += gameResource.getZipSize();
                    loadBaseInfos.add(gameResource.getZipMd5());
                    SourceModel sourceModel = new SourceModel();
                    sourceModel.setType(1);
                    sourceModel.setZipSize(gameResource.getZipSize());
                    sourceModel.setId(gameResource.getZipMd5());
                    sourceModel.setVersion(gameResource.getVersion());
                    sourceModel.setMd5(gameResource.getZipMd5());
                    loadHashMap.put(gameResource.getZipMd5(), sourceModel);
                }
            }
            
            // A non-empty base md5 is the only sign that the lesson has courseware. Without it,
            // onCourseExist(false) is sent and, when a listener is set, the method returns before
            // its closing logs.
            if (!TextUtils.isEmpty(mResourceCheckModel.getBaseZipMd5())) {
                
                // When the base is split, the base part is keyed by the lesson id and counted in
                // the base bucket, while the other parts are counted only in totalSize.
                if (mResourceCheckModel.getCwSplitZip() != null) {
                    ResourceCheckModel.CwSplitZip cwSplitZip = mResourceCheckModel.getCwSplitZip();
                    
                    assemBleBaseData(cwSplitZip.getBaseZipSize(), mResourceCheckModel.getId(), mResourceCheckModel.getCoursewareVersion(), cwSplitZip.getBaseZipMd5());
                    // Each part's own md5 becomes its map key, while the split base md5 is stored
                    // as its md5. A part is skipped when its own md5 or that base md5 is empty.
                    assemBleData(cwSplitZip.getJieTuZipSize(), cwSplitZip.getJieTuZipMd5(), mResourceCheckModel.getCoursewareVersion(), cwSplitZip.getBaseZipMd5());
                    assemBleData(cwSplitZip.getImgZipSize(), cwSplitZip.getImgZipMd5(), mResourceCheckModel.getCoursewareVersion(), cwSplitZip.getBaseZipMd5());
                    assemBleData(cwSplitZip.getFontZipSize(), cwSplitZip.getFontZipMd5(), mResourceCheckModel.getCoursewareVersion(), cwSplitZip.getBaseZipMd5());
                    
                } else {
                    // Unsplit base: one type 2 entry keyed by the lesson id, with its string size
                    // parsed through CourseDownLoadUtils.
                    total++;
                    
                    Log.e("CourseReadyTaskViewModel", "total++ type" + mResourceCheckModel.getBaseZipMd5());
                    totalSize += CourseDownLoadUtils.processStringToLong(mResourceCheckModel.getBaseZipSize());
                    courseBaseSize += CourseDownLoadUtils.processStringToLong(mResourceCheckModel.getBaseZipSize());
                    loadBaseInfos.add(mResourceCheckModel.getId());
                    SourceModel sourceModel = new SourceModel();
                    sourceModel.setZipSize(CourseDownLoadUtils.processStringToLong(mResourceCheckModel.getBaseZipSize()));
                    sourceModel.setType(2);
                    sourceModel.setId(mResourceCheckModel.getId());
                    sourceModel.setVersion(mResourceCheckModel.getCoursewareVersion());
                    sourceModel.setMd5(mResourceCheckModel.getBaseZipMd5());
                    loadHashMap.put(mResourceCheckModel.getId(), sourceModel);
                }
                
                
                // processLoadInfo matches cache keys against this id to find the lesson's cached
                // record.
                courseBaseId = mResourceCheckModel.getId();
                
                // Page packages become type 3 entries keyed by page id. Deduplication here is by
                // id, not md5, and their sizes go to the audio/video bucket.
                if (mResourceCheckModel.getPageResourceList() != null) {
                    for (ResourceCheckModel.PageResourceList model : mResourceCheckModel.getPageResourceList()) {
                        if (model == null) {
                            continue;
                        }
                        if (TextUtils.isEmpty(model.getZipMd5())) {
                            continue;
                        }
                        if (loadBaseInfos.contains(model.getId())) {
                            continue;
                        }
                        total++;
                        Log.e("CourseReadyTaskViewModel", "total++ type" + model.getZipMd5());
                        totalSize += CourseDownLoadUtils.processStringToLong(model.getZipSize());
                        courseAudioAndVideoSize += CourseDownLoadUtils.processStringToLong(model.getZipSize());
                        loadBaseInfos.add(model.getId());
                        SourceModel itemModel = new SourceModel();
                        itemModel.setType(3);
                        itemModel.setZipSize(CourseDownLoadUtils.processStringToLong(model.getZipSize()));
                        itemModel.setId(model.getId());
                        itemModel.setVersion(mResourceCheckModel.getCoursewareVersion());
                        itemModel.setMd5(model.getZipMd5());
                        loadHashMap.put(model.getId(), itemModel);
                        
                    }
                }
                // Template games are marked with the game type. processLoadInfo accepts them as
                // cached only from the cache entry with the fixed literal key.
                if (mResourceCheckModel.getGameTemplateResourceList() != null && mResourceCheckModel.getGameTemplateResourceList().size() > 0) {
                    for (ResourceCheckModel.GameResource gameResource : mResourceCheckModel.getGameTemplateResourceList()) {
                        if (gameResource==null){
                            continue;
                        }
                        if (TextUtils.isEmpty(gameResource.getZipMd5())) {
                            continue;
                        }
                        if (loadBaseInfos.contains(gameResource.getZipMd5())) {
                            continue;
                        }
                        total++;
                        totalSize += gameResource.getZipSize();
                        courseCommonSize += gameResource.getZipSize();
                        loadBaseInfos.add(gameResource.getZipMd5());
                        SourceModel sourceModel = new SourceModel();
                        sourceModel.setType(1);
                        sourceModel.setZipSize(gameResource.getZipSize());
                        sourceModel.setId(gameResource.getZipMd5());
                        sourceModel.setVersion(gameResource.getVersion());
                        sourceModel.setMd5(gameResource.getZipMd5());
                        sourceModel.setGameType(CourseConstant.COURSE_GAME_RESOURCE);
                        loadHashMap.put(gameResource.getZipMd5(), sourceModel);
                    }
                }
                // Custom games follow the same rules as template games, including the game type
                // marker and md5 deduplication.
                if (mResourceCheckModel.getGameCustomResourceList() != null && mResourceCheckModel.getGameCustomResourceList().size() > 0) {
                    for (ResourceCheckModel.GameResource gameResource : mResourceCheckModel.getGameCustomResourceList()) {
                        if (gameResource==null){
                            continue;
                        }
                        if (TextUtils.isEmpty(gameResource.getZipMd5())) {
                            continue;
                        }
                        if (loadBaseInfos.contains(gameResource.getZipMd5())) {
                            continue;
                        }
                        total++;
                        totalSize += gameResource.getZipSize();
                        courseCommonSize += gameResource.getZipSize();
                        loadBaseInfos.add(gameResource.getZipMd5());
                        SourceModel sourceModel = new SourceModel();
                        sourceModel.setType(1);
                        sourceModel.setZipSize(gameResource.getZipSize());
                        sourceModel.setId(gameResource.getZipMd5());
                        sourceModel.setVersion(gameResource.getVersion());
                        sourceModel.setMd5(gameResource.getZipMd5());
                        sourceModel.setGameType(CourseConstant.COURSE_GAME_RESOURCE);
                        loadHashMap.put(gameResource.getZipMd5(), sourceModel);
                    }
                }
                
                if (iCourseWareLoadCheck != null) {
                    iCourseWareLoadCheck.onCourseExist(true);
                }
                isExit = true;
            } else {
                isExit = false;
                if (iCourseWareLoadCheck != null) {
                    iCourseWareLoadCheck.onCourseExist(false);
                    return;
                }
            }
            
            
        } else {
            // With no check model, both the courseware and the video are reported absent.
            if (iCourseWareLoadCheck != null) {
                iCourseWareLoadCheck.onCourseExist(false);
                iCourseWareLoadCheck.onVideoExist(false);
            }
            isExit = false;
        }
        for (String key : loadBaseInfos) {
            LogUtil.d(TAG, () -> "processResourceInfo end  id " + key);
        }
        
        
        LogUtil.d(TAG, () -> "processResourceInfo end total " + total + " totalSize  " + totalSize + " loadHashMap " + loadHashMap.toString());
        aliyunLog("processResourceInfo", "处理服务端数据的数据 " +
                "课件总数 " + total);
    }
    
    /**
     * A missing video resource means no video. Otherwise the main video is tracked, and video
     * existence is reported as whether an entry was actually added.
     */
    private void handleVideoRes(NewVideoResource videoResources) {
        
        //视频不存在
        if (videoResources == null) {
            iCourseWareLoadCheck.onVideoExist(false);
        } else {
            List<NewVideoResource.VideoResource> videoResource = videoResources.getVideoResource();
            
            if (videoResource != null && videoResource.size() > 0) {
                handleMainVideo(videoResource);
            }
            iCourseWareLoadCheck.onVideoExist(videoLoadHashMap.size() > 0);
        }
        
    }
    
    /**
     * Picks a phone candidate from the "headRight" template and a pad candidate from
     * "headTopRightCorner", each from its first m3u8 video id, with the duration divided by 1000.
     * A later match overwrites an earlier one of the same template.
     */
    private void handleMainVideo(List<NewVideoResource.VideoResource> videoResource) {
        NewVideoResource.VideoResource videoResource1 = videoResource.get(0);
        
        if (videoResource != null && videoResource.size() > 0) {
            
            VideoSourceModel phone = null;
            VideoSourceModel pad = null;
            
            for (NewVideoResource.VideoResource model : videoResource) {
                if (TextUtils.equals(model.getResourceTemplateId(), "headRight")) {
                    if (model.getM3u8() != null && !model.getM3u8().isEmpty()) {
                        if (model.getM3u8().get(0) != null) {
                            phone = new VideoSourceModel(model.getM3u8().get(0).getVideoId(), model.getVideoDuration() / 1000);
                        }
                        
                    }
                    
                    
                } else if (TextUtils.equals(model.getResourceTemplateId(), "headTopRightCorner")) {
                    if (model.getM3u8() != null && !model.getM3u8().isEmpty()) {
                        if (model.getM3u8().get(0) != null) {
                            pad = new VideoSourceModel(model.getM3u8().get(0).getVideoId(), model.getVideoDuration() / 1000);
                        }
                    }
                    
                }
            }
            // Only the candidate for the current device type is tracked, and only once per video
            // id. Any other device type tracks no video.
            if (OnlineApplication.deviceType == DeviceType.PAD && pad != null) {
                if (!videoLoadHashMap.containsKey(pad.getVideoId())) {
                    videoDuration += pad.getDuration();
                    videoLoadHashMap.put(pad.getVideoId(), pad);
                }
            } else if (OnlineApplication.deviceType == DeviceType.PHONE && phone != null) {
                if (!videoLoadHashMap.containsKey(phone.getVideoId())) {
                    videoDuration += phone.getDuration();
                    videoLoadHashMap.put(phone.getVideoId(), phone);
                }
            }
            
        }
        
        
    }
    
    private String courseBaseId = "";
    
    /**
     * Queues a split part as type 2, keyed by its own md5. It is skipped when either md5 is empty,
     * and its size goes into totalSize but not into any bucket.
     */
    private void assemBleData(String sourceSize, String id, String version, String md5) {
        if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(id)) {
            return;
        }
        total++;
        totalSize += CourseDownLoadUtils.processStringToLong(sourceSize);
        
        loadBaseInfos.add(id);
        SourceModel sourceModel = new SourceModel();
        sourceModel.setZipSize(CourseDownLoadUtils.processStringToLong(sourceSize));
        sourceModel.setType(2);
        sourceModel.setId(id);
        sourceModel.setVersion(version);
        sourceModel.setMd5(md5);
        loadHashMap.put(id, sourceModel);
    }
    
    /**
     * Queues the split base part keyed by the lesson id and adds its size to the base bucket. Only
     * an empty md5 skips it.
     */
    private void assemBleBaseData(String sourceSize, String id, String version, String md5) {
        if (TextUtils.isEmpty(md5)) {
            return;
        }
        total++;
        totalSize += CourseDownLoadUtils.processStringToLong(sourceSize);
        courseBaseSize += CourseDownLoadUtils.processStringToLong(sourceSize);
        loadBaseInfos.add(id);
        SourceModel sourceModel = new SourceModel();
        sourceModel.setZipSize(CourseDownLoadUtils.processStringToLong(sourceSize));
        sourceModel.setType(2);
        sourceModel.setId(id);
        sourceModel.setVersion(version);
        sourceModel.setMd5(md5);
        loadHashMap.put(id, sourceModel);
    }
    
    
    
    /**
     * 处理已下载资源数据
     */
    private void processLoadInfo() {
        String number = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("course2", null);
        arrayList.clear();
        unloadedCourseMap.clear();
        courseAudioAndVideoPackageLoadedNumber = 0;
        aliyunLog("processLoadInfo", "处理已下载的数据begin xml数据 " + number);
        if (TextUtils.isEmpty(number)) {
            
            // With no cache at all, every bucket is reported: status 1 when its size is 0, status
            // 2 with its size otherwise, and the base bucket always gets status 2.
            // onCourseWareCheckFinish is not called on this path.
            if (iCourseWareLoadCheck != null) {
                if (totalSize != 0) {
                    
                    // currentLoadSize was just reset by processResourceInfo, so this normally
                    // reports 0.
                    percent = (int) (currentLoadSize * 1.0f * 100 / totalSize);
                    iCourseWareLoadCheck.onLoadProgress(percent);
                }
                if (courseCommonSize == 0) {
                    iCourseWareLoadCheck.onCourseWareLoad(1, 1, courseCommonSize);
                } else {
                    iCourseWareLoadCheck.onCourseWareLoad(1, 2, courseCommonSize);
                }
                iCourseWareLoadCheck.onCourseWareLoad(2, 2, courseBaseSize);
                if (courseAudioAndVideoSize == 0) {
                    iCourseWareLoadCheck.onCourseWareLoad(3, 1, courseAudioAndVideoSize);
                } else {
                    iCourseWareLoadCheck.onCourseWareLoad(3, 2, courseAudioAndVideoSize);
                }
                
            }
            checkCourseState();
            return;
        }
        // Reset here because the cache scan below recounts finished entries from scratch.
        current = 0;
        
        HashMap<String, Map<String, Object>> hashMap = null;
        hashMap = new Gson().fromJson(number, HashMap.class);
        if (hashMap == null) {
            aliyunLog("processLoadInfo", "处理已下载的数据 hashMap == null");
            checkCourseState();
            return;
        }
        LogUtil.d(TAG, () -> "processLoadInfo  本地保存xml文件 course  当前已完成下载课件数current " + current);
        LogUtil.d(TAG, () -> "processLoadInfo  服务端课件数据loadHashMap " + loadHashMap.toString());
        long addNumber = 0;
        // Only records whose key is the stored common md5, the lesson id, or the fixed literal key
        // are examined. Other cached lessons are ignored.
        for (String classId : hashMap.keySet()) {
            Map<String, Object> map = hashMap.get(classId);
            // A key mapped to null stops the scan with a NullPointerException.
            Objects.requireNonNull(map);
            
            // The raw map is serialized back to JSON and parsed into CourseCacheMode to get typed
            // fields.
            CourseCacheMode courseCacheMode = GsonUtils.parseJsonWithGson(new JSONObject(map).toString(), CourseCacheMode.class);
            
            String commonMd5 = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_online_md5", "");
            
            
            LogUtil.d(TAG, () -> "processLoadInfo Xml保存的课件 key " + classId + " 公共资源包commonMd5 " + commonMd5 + " 基础包课件Id " + courseBaseId);
            
            if ((classId.equals(commonMd5) || classId.equals(courseBaseId) || classId.equals("cdd92f595e5a61b64b668a399e88bf89")) && courseCacheMode != null && courseCacheMode.getIdInfoModelHashMap() != null) {
                LogUtil.d(TAG, () -> "processLoadInfo 课件classId key " + classId + " courseCacheMode.md5List " + courseCacheMode.md5List);
                aliyunLog("processLoadInfo", " Xml保存的课件 key " + classId + " 公共资源包commonMd5 " + commonMd5 + " 基础包课件Id " + courseBaseId);
                
                // Each cached id that belongs to this lesson counts as finished only if its md5 is
                // in the record's md5List, which catches stale versions.
                for (String id : courseCacheMode.getIdInfoModelHashMap().keySet()) {
                    if (loadHashMap.containsKey(id)) {
                        SourceModel sourceModel = loadHashMap.get(id);
                        String md5 = "";
                        if (sourceModel != null) {
                            md5 = sourceModel.getMd5();
                        } else {
                            LogUtil.e(TAG, () -> "processLoadInfo sourceModel is null");
                        }
                        
                        // Game resources are accepted only from the record under the fixed literal
                        // key. Under any other key they are passed over.
                        if (sourceModel != null && sourceModel.getGameType() == CourseConstant.COURSE_GAME_RESOURCE) {
                            if (!classId.equals("cdd92f595e5a61b64b668a399e88bf89")){
                                continue;
                            }
                            
                        }
                        
                        if (courseCacheMode.md5List != null) {
                            
                            if (courseCacheMode.md5List.contains(md5)) {
                                if (!arrayList.contains(id)) {
                                    arrayList.add(id);
                                } else {
                                    continue;
                                }
                                // A cached entry is credited in full. Type 3 sizes are also
                                // collected in addNumber to give the audio/video bytes already
                                // present.
                                current++;
                                sourceModel.setFinish(true);
                                sourceModel.setCurrentSize(sourceModel.size);
                                currentLoadSize += loadHashMap.get(id).getZipSize();
                                if (loadHashMap.get(id).getType() == 3) {
                                    addNumber += loadHashMap.get(id).getZipSize();
                                }
                                
                            }
                        }
                        
                        
                    } else {
                        // Unknown ids are recorded for logging, except those from the fixed
                        // literal record.
                        if (!classId.equals("cdd92f595e5a61b64b668a399e88bf89"))
                            unloadedCourseMap.put(id, "");
                    }
                }
                
            }
        }
        
        // Reports the status of each type 1 and 2 entry: size 0 when cached, its zip size
        // otherwise. Because each call overwrites isCommonFinish or isCourseBaseLoaded, those
        // flags end up reflecting the last entry of that type in map iteration order.
        for (String key : loadHashMap.keySet()) {
            boolean isPage = false;
            if (loadHashMap.get(key).getType() == 1 || loadHashMap.get(key).getType() == 2) {
                isPage = true;
            }
            if (arrayList.contains(key)) {
                if (isPage) {
                    
                    processLoadedCourseSize(loadHashMap.get(key), 0);
                } else {
                    courseAudioAndVideoPackageLoadedNumber += 1;
                }
                
            } else {
                if (isPage) {
                    processLoadedCourseSize(loadHashMap.get(key), loadHashMap.get(key).getZipSize());
                }
            }
        }
        // A throwaway type 3 model reports the audio/video bucket as a whole. For example, with
        // 800 bytes of pages and 300 cached, the call is onCourseWareLoad(3, 2, 500), and with all
        // 800 cached it becomes status 1.
        SourceModel sourceModel = new SourceModel();
        sourceModel.setType(3);
        courseCurrentAudioAndVideoSize = addNumber;
        if (iCourseWareLoadCheck != null) {
            iCourseWareLoadCheck.onAudioAndVideoPackageLoadedNumber(courseAudioAndVideoPackageLoadedNumber);
        }
        processLoadedCourseSize(sourceModel, courseAudioAndVideoSize - addNumber);
        
        LogUtil.d(TAG, () -> "processLoadInfo is currentLoadSize " + currentLoadSize + " totalSize " + totalSize);
        if (iCourseWareLoadCheck != null) {
            if (totalSize != 0) {
                // For example, 600 cached bytes of a 2400-byte total gives 25.
                percent = (int) (currentLoadSize * 1.0f * 100 / totalSize);
                iCourseWareLoadCheck.onLoadProgress(percent);
                
            }
            
        }
        // When everything is already cached, the finish callbacks fire here. Otherwise any earlier
        // failures belonging to this lesson are reported, with an empty id.
        if (current == total) {
            if (iCourseWareLoadCheck != null) {
                iCourseWareLoadCheck.onLoadProgress(100);
                iCourseWareLoadCheck.onLoadFinished();
            }
            if (iCourseWareLoadFinish != null) {
                iCourseWareLoadFinish.onLoadFinished();
            }
            isFinished = true;
        } else {
            processLoadFinish("");
        }
        
        aliyunLog("processLoadInfo", "处理已下载的数据end  current " + current + " percent " + percent + " 未下载的课件 " + unloadedCourseMap);
        // The state check runs before the check-finished signal, so state listeners see isExit and
        // isFinished first.
        checkCourseState();
        checkCourseFinish();
        LogUtil.d(TAG, () -> "processLoadInfo  end  current " + current + " percent " + percent + " 未下载的课件 " + unloadedCourseMap);
    }
    
    
    /**
     * 课程校验
     */
    private void checkCourseState() {
        if (iCourseWareStateCheck != null) {
            aliyunLog("checkCourseState", "课件是否存在 " + isExit + " 课件下载完成 " + isFinished);
            LogUtil.d(TAG, () -> "checkCourseState课件是否存在 " + isExit + " 课件下载完成 " + isFinished);
            iCourseWareStateCheck.onIsExistAndLoadFinished(isExit, isFinished);
        }
    }
    
    /**
     * 课件检查完成
     */
    private void checkCourseFinish() {
        if (iCourseWareLoadCheck != null) {
            iCourseWareLoadCheck.onCourseWareCheckFinish();
        }
    }
    
    
    /**
     * 管理资源加载标识
     */
    private void processLoadedCourseSize(SourceModel sourceModel, long size) {
        if (sourceModel == null) {
            return;
        }
        int type = sourceModel.getType();
        LogUtil.d(TAG, () -> "processLoadedCourseSize type " + type);
        switch (type) {
            case 1:
                if (size == 0) {
                    if (iCourseWareLoadCheck != null) {
                        iCourseWareLoadCheck.onCourseWareLoad(1, 1, size);
                    }
                    isCommonFinish = true;
                } else {
                    if (iCourseWareLoadCheck != null) {
                        iCourseWareLoadCheck.onCourseWareLoad(1, 2, size);
                    }
                    isCommonFinish = false;
                }
                break;
            case 2:
                if (size == 0) {
                    if (iCourseWareLoadCheck != null) {
                        iCourseWareLoadCheck.onCourseWareLoad(2, 1, 0);
                    }
                    
                    isCourseBaseLoaded = true;
                    
                } else {
                    if (iCourseWareLoadCheck != null) {
                        iCourseWareLoadCheck.onCourseWareLoad(2, 2, size);
                    }
                    isCourseBaseLoaded = false;
                }
                break;
            case 3:
                if (size == 0) {
                    if (iCourseWareLoadCheck != null) {
                        iCourseWareLoadCheck.onCourseWareLoad(3, 1, size);
                    }
                } else {
                    if (iCourseWareLoadCheck != null) {
                        iCourseWareLoadCheck.onCourseWareLoad(3, 2, size);
                    }
                }
                break;
            default:
                break;
        }
        
    }
    
    
    /**
     * Sends a remote log record with this class as the main module and the caller's label as the
     * submodule.
     */
    private void aliyunLog(String aliyunMethodName, String message) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "CourseWareLoadCheck";
        aliyunLogModel.subModule = aliyunMethodName;
        aliyunLogModel.content = message;
        AliyunLogManager.log(aliyunLogModel);
    }
    
    
    /**
     * Disposing stops a pending lesson check from running its steps after release. Nulling the
     * listeners makes the next initListener create and register fresh ones.
     */
    public void release() {
        if (mLoadDisposable != null) {
            mLoadDisposable.dispose();
            mLoadDisposable = null;
        }
        if (mDownLoadListener != null) {
            CourseWareLoadManager.getInstance().removeDownLoadListener(mDownLoadListener);
            mDownLoadListener = null;
            
        }
        if (mVideoListener != null) {
            
            CourseWareLoadManager.getInstance().removeVideoListeren();
            mVideoListener = null;
        }
    }
    
    /**
     * 处理下载失败的资源
     */
    private void processLoadFinish(String id) {
        // Counts ids in the shared failure list that belong to this lesson. The id argument is
        // only the payload of onLoadFail, and processLoadInfo passes an empty one.
        if (DownLoadResource.loadFailIdArrayList == null) {
            return;
        }
        int loadFail = 0;
        for (String downId : DownLoadResource.loadFailIdArrayList) {
            if (loadHashMap.containsKey(downId)) {
                loadFail++;
            }
        }
        int loadFailCount = loadFail;
        LogUtil.d(TAG, () -> "processLoadFinish   loadFail " + loadFailCount);
        if (loadFail > 0) {
            if (iCourseWareLoadCheck != null) {
                iCourseWareLoadCheck.onLoadFail(id);
            }
        }
    }
    
    /**
     * 暂停课程包下载
     */
    public void pauseAll() {
        
        aliyunLog("cancelAll", "cancelAll");
        LogUtil.d(TAG, () -> "cancelAll cancelAll");
        DownloadEngine.getInstance().pauseOnlineAll();
        CourseWareLoadManager.getInstance().cancelXDownLoad();
        
        
    }
    
    /****
     * 重新开始下载
     */
    public void reStartAll() {
        aliyunLog("reStartAll", "准备页重新下载，reStartAll ");
        LogUtil.d(TAG, () -> "reStartAll 准备页重新下载");
        DownloadEngine.getInstance().resumeOnlineAll();
        CourseWareLoadManager.getInstance().loadResource("" + AppGlobal.getInstance().getUserInfo().stuId, true, "classroom");
    }
    
    /**
     * 重新下载下载失败的课程包
     */
    public void reloadFailCourseWareSource() {
        // Only failures belonging to this lesson that still have a stored FilePoint are retried.
        // The manager is called only when at least one was found.
        LogUtil.d(TAG, () -> "reloadFailCourseWareSource begin");
        ArrayList<FilePoint> mFilePointList = new ArrayList<>();
        if (DownLoadResource.loadFailIdArrayList != null) {
            for (String downId : DownLoadResource.loadFailIdArrayList) {
                if (loadHashMap.containsKey(downId)) {
                    if (DownLoadResource.loadFailSourceHashMap != null) {
                        FilePoint filePoint = DownLoadResource.loadFailSourceHashMap.get(downId);
                        if (filePoint != null) {
                            mFilePointList.add(filePoint);
                        }
                    }
                }
            }
            if (mFilePointList.size() > 0) {
                LogUtil.d(TAG, () -> "reloadFailCourseWareSource " + mFilePointList.size());
                CourseWareLoadManager.getInstance().reloadResource(mFilePointList);
            }
        }
    }
}
