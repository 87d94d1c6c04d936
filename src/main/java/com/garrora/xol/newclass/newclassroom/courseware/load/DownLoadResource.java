/*
 * Downloads a batch of courseware files through the shared DownloadEngine and keeps the persisted
 * record of finished course caches up to date. startDownLoadFile resets the static failure and
 * retry tracking, stores the batch's class map and upload list, and hands the points to the engine
 * with the inner DownloadImpl as listener. DownloadImpl forwards engine events to the optional
 * DownLoadListener. It retries a failed point until it has failed four times, and reports success
 * and terminal failure to the full-link log. On success, processSuccess reloads the "course2"
 * record, merges the finished point into it and saves it again. When storage runs out,
 * processDelete drops expired courses from that record and deletes their folders and zip files on
 * the IO task service.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrora.xes.app.download.listener.SimpleDownloadListener;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.courseware.model.FilePointH;
import com.garrora.xol.newclass.newclassroom.courseware.model.FilePointImp;
import com.garrora.xol.newclass.newclassroom.courseware.model.SourceModel;
import com.garrora.xol.newclass.newclassroom.courseware.model.report.CourseWareLinkModel;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DownLoadResource {
    private final static String TAG = "DownLoadResource";
    /**
     * Keyed by class id; rebuilt from the stored "course2" string on every processSuccess call, so
     * it only holds state between the parse and the save.
     */
    private HashMap<String, CourseCacheMode> finishedDownResourceHashMap; //下载完成的数据
    /**
     * Created lazily by getDownloadImpl or startDownLoadFile; one instance is reused for the
     * initial batch and for every retry.
     */
    private DownloadImpl downloadImpl;
    private DownLoadListener downLoadListener;
    private List<FilePointImp> upLoadFile;
    /**
     * Class-id map supplied with the current batch; processSuccess copies an entry from it the
     * first time a class finishes, and setLoadResFullLinkTag reads liveId from it.
     */
    private HashMap<String, CourseCacheMode> downResourceHashMap;  //下载的原始数据hash表。
    /**
     * Lock held by onFinished around processSuccess, so two finish callbacks cannot interleave the
     * read, merge and save of "course2".
     */
    private final Object object = new Object();
    /**
     * Static, so every instance and other classes share it; holds the non-empty ids of the last
     * batch started.
     */
    public static CopyOnWriteArrayList<String> loadArrayList;
    /**
     * Class-id map rebuilt by processDelete; it holds only the entries that survive cleanup and is
     * then saved over "course2".
     */
    private HashMap<String, CourseCacheMode> deleteDownResourceHashMap;

    /**
     * This list and the two maps below are created lazily in onFailed and only cleared by
     * startDownLoadFile, so they may be null until the first failure.
     */
    public static CopyOnWriteArrayList<String> loadFailIdArrayList;// 资源ID下载失败的列表
    public static ConcurrentHashMap<String, FilePoint> loadFailSourceHashMap;// 资源ID下载失败的列表
    /**
     * Counts start at 0 on the first failure, so a stored value of 3 means the fourth failure.
     */
    public static ConcurrentHashMap<String, Integer> retryTimeHashMap;// 记录资源已经下载失败的次数

    /**
     * Lazily creates the shared listener; onFailed uses it to resubmit a failed point with the
     * same callbacks.
     */
    public DownloadImpl getDownloadImpl() {
        if(null == downloadImpl) {
            downloadImpl = new DownloadImpl();
        }
        return downloadImpl;
    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    /**
     * Resets all failure and retry tracking first, so counts from an earlier batch never carry
     * into this one. A null or empty list returns before the map and upload list are stored, so
     * the previous batch's map stays in place.
     */
    public void startDownLoadFile(ArrayList<FilePoint> pointArrayList, HashMap<String, CourseCacheMode> map, ArrayList<FilePointImp> upLoadStr) {
        if (loadFailIdArrayList != null) {
            loadFailIdArrayList.clear();
        }
        if (loadFailSourceHashMap != null) {
            loadFailSourceHashMap.clear();
        }
        if(retryTimeHashMap != null) {
            retryTimeHashMap.clear();
        }
        if(loadArrayList != null) {
            loadArrayList.clear();
        } else {
            loadArrayList = new CopyOnWriteArrayList<>();
        }
        if(null==pointArrayList||pointArrayList.size() == 0) {
            aliyunLog("startDownLoadFile","无需下载");
            return;
        }

        aliyunLog("startDownLoadFile","需要下载 " + pointArrayList.size() + " 个任务");
        this.upLoadFile = upLoadStr;
        this.downResourceHashMap = map;
        for(FilePoint mPoint : pointArrayList) {
            if(null == mPoint) continue;
            LogUtil.d(TAG, () -> "startDownLoadFile 下载数据 classId " + mPoint.getClassId() + " 课件Id " + mPoint.getId() + " 版本 " +  mPoint.getVersion());
            // Points with an empty id are still downloaded but are not recorded in loadArrayList.
            if(!TextUtils.isEmpty(mPoint.getId())) {
                loadArrayList.add(mPoint.getId());
            }

        }
        LogUtil.d(TAG, () -> "startDownLoadFile points size is " + pointArrayList.size()  + " 下载的列表 " +  map);
        if(null == downloadImpl) {
            downloadImpl = new DownloadImpl();
        }
        // The whole list goes to the engine in one call; from here on all progress arrives through
        // downloadImpl callbacks, possibly on other threads.
        DownloadEngine.getInstance().download(pointArrayList, downloadImpl);

    }


    /**
     * Engine callback adapter. Each event is logged and then passed to downLoadListener when one
     * is set. The retry and reporting logic in onFailed and the cache merge in onFinished live
     * here.
     */
    class DownloadImpl extends SimpleDownloadListener {

        @Override
        public void onStart(FilePoint mPoint) {
            LogUtil.d(TAG, () -> "DownloadImpl onStart " + mPoint.toString());
            if(null != downLoadListener) {
                downLoadListener.onStart(mPoint);
            }
            aliyunLog("DownloadImpl","onStart " + mPoint.toString());
        }

        /**
         * Builds a one-item SourceModel report for the full-link log. When the point is a
         * FilePointH, its type, level, cwId and liveId are used. Otherwise type and level default
         * to 1, cwId falls back to the class id, and liveId is looked up in downResourceHashMap by
         * class id. An unset scene is reported as "courseList".
         */
        private void setLoadResFullLinkTag(int code, String message, String eventName, FilePoint mPoint, FilePointH filePointH) {
            String liveId = "";
            if(null != mPoint && null != downResourceHashMap) {
                CourseCacheMode courseCacheMode = downResourceHashMap.get(mPoint.getClassId());
                if(null != courseCacheMode) {
                    liveId = courseCacheMode.liveId+"";
                }
            }

            ArrayList<SourceModel> sourceArray = new ArrayList<>();
            SourceModel sourceModel = new SourceModel();
            sourceModel.setSpareUrlList(mPoint.getUrl());
            sourceModel.setType(filePointH != null ? filePointH.fielType : 1);
            sourceModel.setLevel_type(filePointH != null ? filePointH.levelType : 1);
            sourceModel.setId(mPoint.getFileName());
            sourceModel.setCwId(filePointH != null ? filePointH.cwId : mPoint.getClassId());
            sourceModel.setMd5(mPoint.getMd5());
            sourceModel.setScene(TextUtils.isEmpty(scene) ? "courseList" : scene);
            sourceModel.setZipSize(mPoint.getFileSize());
            sourceArray.add(sourceModel);

            CourseWareLinkModel courseWareLinkModel = new CourseWareLinkModel(eventName,
                    new CourseWareLinkModel.EventContent(
                            sourceArray,
                            code,
                            message
                    )
            );

            CourseFullLinkUtils.setFullLinkLog(courseWareLinkModel, "2", "2",
                    filePointH != null ? "" + filePointH.liveId : liveId);
            LogUtil.d(TAG, () -> "下载资源结果数据上报 " + courseWareLinkModel.toString());
        }

        /**
         * Success path: merges and saves the cache record under the lock, clears any failure
         * history for the id so a later failure starts counting again from 0, notifies the
         * listener, and then reports code 1001.
         */
        @Override
        public void onFinished(FilePoint mPoint) {
            if(null == mPoint) {
                aliyunLog("DownloadImpl","onFinished mPoint is null");
                return;
            }
            aliyunLog("DownloadImpl","onFinished " + mPoint.toString());
            LogUtil.d(TAG, () -> "DownloadImpl onFinished " + mPoint.toString());
            synchronized (object) {
                processSuccess(mPoint);
            }

            // The checks before removal let these lines run even when no failure has ever been
            // recorded and the collections are still null.
            if (loadFailIdArrayList != null && loadFailIdArrayList.contains(mPoint.getId())) {
                loadFailIdArrayList.remove(mPoint.getId());
            }
            if (loadFailSourceHashMap != null && loadFailSourceHashMap.containsKey(mPoint.getId())) {
                loadFailSourceHashMap.remove(mPoint.getId());
            }

            if (retryTimeHashMap != null && retryTimeHashMap.containsKey(mPoint.getId())) {
                retryTimeHashMap.remove(mPoint.getId());
            }

            if(null != downLoadListener) {
                downLoadListener.finish(mPoint);
            }

            FilePointH mPoint1 = mPoint instanceof FilePointH ? (FilePointH)mPoint : null;
            setLoadResFullLinkTag(1001,"", "zip_download_complete", mPoint,mPoint1);
        }

        @Override
        public void onProgress(long soFarBytes, long totalBytes, FilePoint mPoint) {
            LogUtil.d(TAG, () -> "DownloadImpl onProgress " + soFarBytes + " totalBytes " + totalBytes + " mPoint size " + mPoint.getFileSize() + "/mPoint=" + mPoint.hashCode());
            if(null != downLoadListener) {
                downLoadListener.onProgress(soFarBytes, totalBytes, mPoint);
            }
        }//更新进度

        @Override
        public void onMergeResult(FilePoint mPoint, int mergeState) {}

        @Override
        public void onDownloadOver(FilePoint filePoint) {}

        /**
         * Pause is passed to the listener through its onStart callback; nothing else is done.
         */
        @Override
        public void onPause(FilePoint mPoint) {
            LogUtil.d(TAG, () -> "DownloadImpl onPause " + mPoint.toString());
            if(null != downLoadListener) {
                downLoadListener.onStart(mPoint);
            }
        }

        @Override
        public void onCancel(FilePoint mPoint) {
            LogUtil.d(TAG, () -> "DownloadImpl onCancel " + mPoint.toString());

        }

        /**
         * Records the failure and then either retries or gives up. Example for one id: the first
         * failure stores 0 and retries, the second stores 1, the third 2, and the fourth stores 3,
         * which reaches the limit and reports onFail. Retries and the final report only happen
         * when a listener is set; without one, the count still grows but the point is not
         * resubmitted.
         */
        @Override
        public void onFailed(FilePoint mPoint, int errorCode, String errMsg, String errorTAG, String errorDescription) {
            if(mPoint == null) {
                aliyunLog("DownloadImpl","onTerminalFailed mPoint == null");
                return;
            }

            if (loadFailIdArrayList == null) {
                loadFailIdArrayList = new CopyOnWriteArrayList<>();
            }
            if (!loadFailIdArrayList.contains(mPoint.getId())) {
                loadFailIdArrayList.add(mPoint.getId());
            }

            if(retryTimeHashMap == null) {
                retryTimeHashMap = new ConcurrentHashMap<>();
            }  
            if (!retryTimeHashMap.containsKey(mPoint.getId())) {
                retryTimeHashMap.put(mPoint.getId(), 0);
            } else {
                retryTimeHashMap.put(mPoint.getId(), retryTimeHashMap.get(mPoint.getId()) + 1);
            }
            
            if (loadFailSourceHashMap == null) {
                loadFailSourceHashMap = new ConcurrentHashMap<>();
            }
            
            // Only the first failing FilePoint object for an id is kept; later failures of the
            // same id do not replace it.
            if (!loadFailSourceHashMap.containsKey(mPoint.getId())) {
                loadFailSourceHashMap.put(mPoint.getId(), mPoint);
            }

            if (null != downLoadListener) {
                //超过三次后，记录
                if (retryTimeHashMap.get(mPoint.getId()) >= 3) {
                    downLoadListener.onFail(mPoint);
                    aliyunLog("DownloadImpl","onFailed mPoint " + mPoint.toString() + " code " + errorCode + " message " + errMsg +
                            " errorInfo " + errorDescription);
                    int code = errorCode;
                    // Engine code 1001 is sent as 400 because 1001 is the code onFinished reports
                    // for a completed download under the same event name.
                    if (errorCode == 1001) {
                        code = 400;
                    }
                    FilePointH mPoint1 = mPoint instanceof FilePointH ? (FilePointH) mPoint : null;
                    setLoadResFullLinkTag(code ,errMsg, "zip_download_complete",mPoint,mPoint1);
                } else {//否则下载重试
                    LogUtil.d(TAG, () -> "文件ID " + mPoint.getId() + " 下载失败，重试第 " + retryTimeHashMap.get(mPoint.getId()) + " 次");
                    // Resubmits just this point with the shared listener, so its outcome comes
                    // back through these same callbacks.
                    DownloadEngine.getInstance().download(mPoint, getDownloadImpl());
                }
            }
        }

        @Override
        public void onVerifyResult(FilePoint mPoint, int verifyState) {
            LogUtil.d(TAG, () -> "DownloadImpl onVerifyResult state " + verifyState);
            aliyunLog("DownloadImpl","onVerifyResult " + (mPoint == null ? "":(mPoint.toString() + " state " + verifyState)));
        }//md5验证结果

        @Override
        public void onUnZipResult(FilePoint mPoint, int unZipState) {
            LogUtil.d(TAG, () -> "DownloadImpl onUnZipResult state " + unZipState);
            aliyunLog("DownloadImpl","onUnZipResult " + (mPoint == null ? "":mPoint.toString()) + " state " + unZipState);
        }//解压结果

        /**
         * Frees space by running processDelete, which removes expired courses. The failed download
         * is not resubmitted here.
         */
        @Override
        public void onStorageSpaceNotEnough(FilePoint mPoint) {
            LogUtil.d(TAG, () -> "DownloadImpl onStorageSpaceNotEnough ");
            processDelete();
        }

    }

    /**
     * Rebuilds the map from the persisted "course2" map each time and then merges this point into
     * it. The merged map is then saved again.
     */
    public void processSuccess(FilePoint mPoint) {
        //放到map中保存
        String course = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("course2", null);
        LogUtil.d(TAG, () -> "processSuccess course " + course);
        LogUtil.d(TAG, () -> "processSuccess filePoint ------" + mPoint.toString() + " thread " + Thread.currentThread());
        // Reuses the same map object but empties it, so the merge starts only from what is
        // currently saved.
        if (null == finishedDownResourceHashMap) {
            finishedDownResourceHashMap = new HashMap<>();
        } else {
            finishedDownResourceHashMap.clear();
        }

        if(!TextUtils.isEmpty(course)) {
            processJSONArray(course);
        }

        CourseCacheMode cacheMode;
        // When no batch map has been stored, nothing is merged, but the reloaded record is still
        // saved back unchanged.
        if (null != downResourceHashMap) {
            // If the class already has a saved entry, the md5 and the id-to-version pair are added
            // to that entry. Otherwise the batch's entry for the class is copied in, with this
            // point added. A class missing from both maps is not recorded.
            if (finishedDownResourceHashMap.containsKey(mPoint.getClassId())) {
                cacheMode = finishedDownResourceHashMap.get(mPoint.getClassId());
                if (cacheMode.idInfoModelHashMap == null) {
                    cacheMode.idInfoModelHashMap = new HashMap<>();
                }
                processMd5(mPoint, cacheMode);
                // A null version is stored as an empty string, so the saved map never holds null
                // values.
                cacheMode.idInfoModelHashMap.put(mPoint.getId(), mPoint.getVersion() != null ? mPoint.getVersion() : "");
            } else {
                if (downResourceHashMap.containsKey(mPoint.getClassId())) {
                    cacheMode = downResourceHashMap.get(mPoint.getClassId());
                    processMd5(mPoint, cacheMode);
                    if (cacheMode.idInfoModelHashMap == null) {
                        cacheMode.idInfoModelHashMap = new HashMap<>();
                    }
                    cacheMode.idInfoModelHashMap.put(mPoint.getId(), mPoint.getVersion() != null ? mPoint.getVersion() : "");
                    finishedDownResourceHashMap.put(mPoint.getClassId(), cacheMode);
                }
            }
        }
        LogUtil.d(TAG, () -> "processSuccess finishedDownResourceHashMap ------" + finishedDownResourceHashMap.toString());

        CourseDownLoadUtils.processListToJSONAndSave(finishedDownResourceHashMap);
    }

    /**
     * 校验MCC的md5，只保留最新公共资源，资源
     */
    private void checkMccMd5(CourseCacheMode cacheMode) {
        // Only runs for the "common_mcc" entry. It removes every saved common_mcc entry whose
        // courseId differs from the stored remote md5, so only the current shared resource
        // remains. Ids are collected first and removed after the loop to avoid changing the map
        // while iterating over its values.
        if (TextUtils.equals(cacheMode.getFilename(), "common_mcc")) {
            try {
                String mccMd5Remote = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_mcc_new_md5", "");
                ArrayList<String> removeMccMd5 = new ArrayList<>(); // 过期的mccMd5
                for (CourseCacheMode mode : finishedDownResourceHashMap.values()) {
                    if (mode == null) {
                        continue;
                    }

                    if (TextUtils.equals(mode.getFilename(), "common_mcc") && !TextUtils.equals(mode.courseId, mccMd5Remote)) {
                        removeMccMd5.add(mode.courseId);
                    }
                }

                for (String md5 : removeMccMd5) {
                    finishedDownResourceHashMap.remove(md5);
                }
            } catch (Exception e) {
                aliyunLog( "processSuccess",  e.getMessage());
            }
        }
    }

    /**
     * Adds the point's md5 to the cache entry's list once. Diff packages record the md5 of the
     * merged result rather than the md5 of the patch itself. An empty md5 is skipped.
     */
    private void processMd5(FilePoint mPoint, CourseCacheMode cacheMode) {
        if (cacheMode.md5List == null) {
            cacheMode.md5List = new ArrayList<>();
        }
        String regex;
        if (mPoint.isDiff()) { //增量包
            regex = mPoint.getMergedMd5();
        } else { //普通包
            regex = mPoint.getMd5();
        }
        if (!TextUtils.isEmpty(regex) && !cacheMode.md5List.contains(regex)) {
            cacheMode.md5List.add(regex);
        }
    }

    /**
     * Gson turns each nested value into a Map. That Map is re-serialised through JSONObject and
     * parsed into CourseCacheMode, then put into finishedDownResourceHashMap under its original
     * key. The caller must have created that map first. A JSON null literal makes Gson return
     * null, and that case is logged and ignored.
     */
    public void processJSONArray(String course) {
        HashMap hashMap = new Gson().fromJson(course, HashMap.class);
        if(null == hashMap) {
            aliyunLog("processJSONArray","processJSONArray error");
            return;
        }
        LogUtil.d(TAG, () -> "processJSONArray  hashMap " + hashMap.toString());

        Set<String> setId = hashMap.keySet();
        for(String id : setId) {
            JSONObject js = new JSONObject((Map) hashMap.get(id));
            CourseCacheMode cacheMode = GsonUtils.parseJsonWithGson(js.toString(), CourseCacheMode.class);
            finishedDownResourceHashMap.put(id, cacheMode);
        }
        LogUtil.d(TAG, () -> "processJSONArray  " + finishedDownResourceHashMap.toString());
        aliyunLog("processJSONArray","finishedDownResourceHashMap " + finishedDownResourceHashMap.size());
    }

    /**
     * Loads the saved "course2" record and cleans it up; nothing happens when no record is saved.
     */
    public void processDelete() {
        String course = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("course2", null);
        if(TextUtils.isEmpty(course)) {
           return;
        }
        LogUtil.d(TAG, () -> "processDelete  course " + course);
        processDelete(course);
        
    }
    /**
     * Sorts each saved entry into kept or removed. Example: an entry with end time 1000 checked at
     * now = 2000 is expired, so its folder under files/course/<filename> is queued for deletion
     * and its id keys are queued as zip names. An entry with end time 3000 is kept.
     */
    private void processDelete(String course) {
        String storageDir = OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + File.separator+ "course" + File.separator;
        HashMap hashMap = new Gson().fromJson(course, HashMap.class);
        LogUtil.d(TAG, () -> "processDelete  hashMap " + (hashMap == null ? "":hashMap.toString()));
        aliyunLog("processDelete", "hashMap " + (hashMap == null ? "":hashMap.toString()));
        if(null == hashMap) return;
        if(null == deleteDownResourceHashMap) {
            deleteDownResourceHashMap = new HashMap<>();
        } else {
            deleteDownResourceHashMap.clear();
        }
        ArrayList<File> deleteFileList = new ArrayList<>();
        ArrayList<String> deleteZipFileList = new ArrayList<>();
        Set<String> setId = hashMap.keySet();

        for(String id : setId) {
            JSONObject js = new JSONObject((Map) hashMap.get(id));
            CourseCacheMode cacheMode = GsonUtils.parseJsonWithGson(js.toString(), CourseCacheMode.class);
            // Entries without a start time are kept only if their key matches the stored online
            // common resource md5 or the fixed key below. Others are dropped from the saved
            // record, but no files are deleted for them.
            if(cacheMode.getStartTime() == 0) {  // 无开始时间的只保留下面两种资源
                if(id.equals(SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_online_md5", ""))) {
                    deleteDownResourceHashMap.put(id, cacheMode);
                    continue;
                }
                if (id.equals("cdd92f595e5a61b64b668a399e88bf89")) {
                    deleteDownResourceHashMap.put(id, cacheMode);
                    continue;
                }
                continue;
            }

            long now = System.currentTimeMillis();
            if(now > cacheMode.getEndtime()) {  // 过期的缓存文件去掉
                File note = new File(storageDir + cacheMode.getFilename());
                LogUtil.d(TAG, () -> "删除课件 file " + cacheMode.getFilename());

                aliyunLog(TAG, "删除课件 file " + cacheMode.getFilename() + " 时间 " + cacheMode.getEndtime() + " now " + now);

                deleteFileList.add(note);
                if(null != cacheMode.idInfoModelHashMap && cacheMode.idInfoModelHashMap.size() > 0) {
                    Set<Map.Entry<String,String>> setEntry = cacheMode.getIdInfoModelHashMap().entrySet();
                    for (Map.Entry<String,String> o : setEntry) {
                        String set = o.getKey();
                        deleteZipFileList.add(set);
                    }
                }

            } else {
                deleteDownResourceHashMap.put(id, cacheMode);
            }
        }
        // File deletion runs asynchronously while the trimmed record is saved right away, so the
        // record may already be saved before the files are gone.
        deleteFile(deleteFileList);
        deleteZip(deleteZipFileList);
        
        CourseDownLoadUtils.processListToJSONAndSave(deleteDownResourceHashMap);
        LogUtil.d(TAG, () -> "processDelete  " + (deleteDownResourceHashMap == null ? "":deleteDownResourceHashMap.toString()));
        // Logs a single package_delete event for the whole cleanup, however many entries were
        // removed.
        CourseFullLinkUtils.setFullLinkLog(-1,"","2", "2","package_delete");
    }

    private void deleteFile(ArrayList<File> deleteFileList) {
        if(null == deleteFileList || deleteFileList.size() == 0) return;
        // Runs on the IO task service so that deleting course folders does not block the thread
        // that called processDelete.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("deleteFile") {
            @Override
            public void runTask() {
                for(File file : deleteFileList) {
                   FileUtil.deleteFile(file);
                }
            }
        });
    }
    //删除zip包使用。
    private void deleteZip(ArrayList<String> deleteZipFileList) {
        if(null == deleteZipFileList || deleteZipFileList.size() == 0) {
            aliyunLog("DownLoadResource", "删除课件zip file error return");
            return;
        }
        String path;
        // Zip files are looked up in the app's external "downloads" directory. If external storage
        // is unavailable, the path falls back to files/downloads in internal storage.
        File file = OnlineApplication.APPLICATION.getExternalFilesDir("downloads");
        if (file == null) {
            path = OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + File.separator + "downloads" +File.separator;
        } else {
            path = file.getPath()+File.separator;
        }

        if(TextUtils.isEmpty(path)) {
            aliyunLog("DownLoadResource", "删除课件zip path error return");
            return;
        }
        String finalPath = path;
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("deleteZip") {
            @Override
            public void runTask() {
                LogUtil.d(TAG, () -> "删除课件zip list size " + deleteZipFileList.size());
                aliyunLog("DownLoadResource", "删除课件zip path " + " list size: " + deleteZipFileList.size() + " path " + finalPath);
                // The engine receives the directory and the id keys and resolves the matching
                // downloaded files itself.
                DownloadEngine.getInstance().deleteDownloadedFiles(finalPath, deleteZipFileList);
            }
        });
    }

    /**
     * Scene sent with every full-link report; when unset or empty it is reported as "courseList".
     */
    private String scene;
    public void setScene(String scene) {
        this.scene = scene;
    }

    private String getPointPath(String keyFileName, FilePoint mPoint, String viewPath) {
        String filePath = "";
        String fileMd5 = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring(keyFileName, "");
        if(mPoint.getMd5().equals(fileMd5)) {
            try {
                //解压路径
                String unzipPath = mPoint.getUnZipPath() + viewPath;
                File dir = new File(unzipPath);
                if (dir.exists() && dir.isDirectory()) {
                    File f = new File(unzipPath,"/index.html");
                    if (f.exists()) {
                        filePath = "file://" + f.getAbsoluteFile();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return filePath;
    }

    /**
     * 存储随堂笔记及工具真实的路径
     */
    private void saveHandwritingLocalPath(String keyFileName, String path) {
        //只在pad端保存.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(keyFileName) || AppGlobal.getInstance().getmDeviceType() != DeviceType.PAD) {
            return;
        }
        String fileMd5 = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring(keyFileName, "");
        // Writes only when nothing is stored yet or the stored path differs, which avoids a
        // preference write when the path has not changed.
        if (TextUtils.isEmpty(fileMd5) || !fileMd5.equals(path)) {
            SpUtil.getInstance(OnlineApplication.APPLICATION).putString(keyFileName, path);
        }
    }

    /**
     * Returns the first entry of the batch's upload list whose md5 matches the point. It returns
     * null when the list was never set or nothing matches.
     */
    private FilePointImp getFilePointimp(FilePoint mPoint) {
        if(null != upLoadFile) {
            for(FilePointImp pointImp : upLoadFile) {
                if(null != pointImp && null != mPoint &&
                        TextUtils.equals(pointImp.md5,mPoint.getMd5())) {
                    return pointImp;
                }
            }
       }
        return null;
    }

    /**
     * 日志记录
     */
    private void aliyunLog(String subModule, String content) {
        // Every record is tagged with the main module "DownLoadResource", so the caller's
        // subModule tells the log entries apart.
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "DownLoadResource";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
