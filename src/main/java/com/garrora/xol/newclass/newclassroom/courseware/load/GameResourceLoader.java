/*
 * Builds download tasks for game and shared webview zip resources of a courseware, skipping any
 * zip whose md5 is already present locally or already queued. A caller first runs
 * initLocalGameSource to reset the state, then registers each locally present md5 with
 * putToLocalGameHashMap, then calls downCommonRes. downCommonRes walks the resource list and uses
 * getGameFilePoint to turn each new md5 into a FilePointH task, adding the task to the caller's
 * list and marking the md5 in the caller's md5 map. dealGameListCacheMode keeps a single cache
 * record under the fixed game list key in the caller's cache map.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import android.text.TextUtils;

import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.courseware.model.FilePointH;
import com.garrora.xol.newclass.newclassroom.courseware.model.FilePointImp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameResourceLoader {
    private static final String TAG = "GameResourceLoader";
    /**
     * Directory given to every built task as its file path; unzipping goes to
     * GameResourceManager.gameSourcePath instead.
     */
    private String path = "";
    private ArrayList<String> downGameResource;//已下载
    /**
     * Keyed by zip md5, and only the keys are consulted. It stays null until initLocalGameSource
     * runs, and while it is null putToLocalGameHashMap drops entries and isExistGameMd5 reports
     * every non-empty md5 as absent.
     */
    private HashMap<String, String> mLocalGameHashMap;//本地所有game_lib资源

    public GameResourceLoader(String path) {
        this.path = path;
    }

    /**
     * Must run before putToLocalGameHashMap. It reuses existing collections by clearing them, so a
     * second call forgets every md5 registered before it.
     */
    public void initLocalGameSource() {
        if (mLocalGameHashMap == null) {
            mLocalGameHashMap = new HashMap<>();
        } else {
            mLocalGameHashMap.clear();
        }
        if (downGameResource == null) {
            downGameResource = new ArrayList<>();
        } else {
            downGameResource.clear();
        }
    }

    public void putToLocalGameHashMap(Map.Entry<String, String> gameNeedDown) {
        if (mLocalGameHashMap != null) {
            LogUtil.d(TAG, () -> "putToLocalGameHashMap md5 " + gameNeedDown.getKey() + ": " + gameNeedDown.getValue());
            // A repeated md5 overwrites the stored value, which is harmless because lookups only
            // test the key.
            mLocalGameHashMap.put(gameNeedDown.getKey(), gameNeedDown.getValue());
        }
    }

    /**
     * 空md5视为已存在
     */
    private boolean isExistGameMd5(String md5) {
        // A null or empty md5 counts as present, so such a resource never becomes a task. With an
        // empty or null map, any non-empty md5 counts as absent.
        final boolean isFound = TextUtils.isEmpty(md5) || (mLocalGameHashMap != null && mLocalGameHashMap.size() != 0 && mLocalGameHashMap.containsKey(md5));
        LogUtil.d(TAG, () -> "isExistGameMd5 是否已下载当前游戏 " + md5 + ":  " + (isFound ? "存在" : "不存在"));
        return isFound;
    }

    /**
     * Sends one remote log record with this class as the main module and the given sub-module and
     * text.
     */
    private static void aliyunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "GameResourceLoader";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

    /**
     * 记录或更新游戏列表的缓存信息
     *
     * @param onlineIdAndCourseHashMap
     */
    public void dealGameListCacheMode(HashMap<String, CourseCacheMode> onlineIdAndCourseHashMap, CourseWareModel wareModel) {
        // The cache map is keyed by md5, and the game list always uses gameListMd5, so there is at
        // most one such record. On first use it is created with fixed name and version. After
        // that, only liveId is refreshed, and courseId keeps the value from creation.
        CourseCacheMode courseCacheMode = onlineIdAndCourseHashMap.get(GameResourceManager.gameListMd5);
        if (courseCacheMode == null) {
            courseCacheMode = new CourseCacheMode();
            courseCacheMode.filename = "game_lib";
            courseCacheMode.version = "1";
            courseCacheMode.liveId = wareModel.getLiveId();
            courseCacheMode.courseId = wareModel.getCourseWarePageResource().getId();
            onlineIdAndCourseHashMap.put(GameResourceManager.gameListMd5, courseCacheMode);
        } else {
            courseCacheMode.liveId = wareModel.getLiveId();
        }
    }

    /**
     * 下载自定义通用webview资源
     *
     * @param isLTS
     * @param gameResourceModels
     * @param zipMd51DownloadIdHashMap
     * @param totalSourceInfos
     * @param fileChangeTime
     * @param newOfflineMd5List
     * @param coursewareId
     */
    public void downCommonRes(boolean isLTS, List<ResourceCheckModel.GameResource> gameResourceModels,
                              HashMap<String, String> zipMd51DownloadIdHashMap, ArrayList<FilePoint> totalSourceInfos,
                              long fileChangeTime, ArrayList<FilePointImp> newOfflineMd5List, String coursewareId, long liveId, int sourceType) {
        // Null items are skipped. Each other item adds one offline entry even when no task is
        // built, so a duplicated md5 yields two offline entries.
        for (ResourceCheckModel.GameResource gameResource : gameResourceModels) {
            if (gameResource == null) {
                continue;
            }
            CourseDownLoadUtils.getStandardDate(fileChangeTime);
            FilePoint filePoint = getGameFilePoint(gameResource, zipMd51DownloadIdHashMap, isLTS, coursewareId, liveId, sourceType);
            newOfflineMd5List.add(new FilePointImp(coursewareId, "", 1, gameResource.getZipMd5()));
            if (filePoint != null) {
                totalSourceInfos.add(filePoint);
                // Marking the md5 makes getGameFilePoint skip later items with the same md5, in
                // this loop or in a later call that reuses the map. Example: resources A, A, B
                // with nothing local give two tasks and three offline entries.
                zipMd51DownloadIdHashMap.put(gameResource.getZipMd5(), "1");
            }
        }
    }

    /**
     * Returns null, with a remote log, when the md5 or url is empty. It also returns null when the
     * md5 is local or already in zipMd51DownloadIdHashMap. Otherwise it returns a task whose url
     * list holds the primary url first, followed by any spare urls.
     */
    private FilePoint getGameFilePoint(ResourceCheckModel.GameResource gameResourceModel, HashMap<String, String> zipMd51DownloadIdHashMap,
                                       boolean isLTS, String coursewareId, long liveId, int sourceType) {
        if (TextUtils.isEmpty(gameResourceModel.getZipMd5())) {
            aliyunLog("processTotalCourseSources", "gameResourceModel md5 is null");
            return null;
        }
        if (TextUtils.isEmpty(gameResourceModel.getZipUrl())) {
            aliyunLog("processTotalCourseSources", "gameResourceModel url is null");
            return null;
        }
        if (!isExistGameMd5(gameResourceModel.getZipMd5()) && !zipMd51DownloadIdHashMap.containsKey(gameResourceModel.getZipMd5())) {
            FilePointH filePointH = new FilePointH();
            List<String> urlList = new ArrayList<>();
            urlList.add(gameResourceModel.getZipUrl());
            if (gameResourceModel.getZipUrlSpareList() != null) {
                urlList.addAll(gameResourceModel.getZipUrlSpareList());
            }
            filePointH.setUrl(urlList);
            filePointH.setMd5(gameResourceModel.getZipMd5());
            // Keeps the zip after unzipping, so downloaded archives stay in the download
            // directory.
            filePointH.setDeleteResAfterDownloadOverAndUnzip(false);
            filePointH.setFilePath(path);
            filePointH.setUnZipPath(GameResourceManager.gameSourcePath);
            filePointH.setFileSize(gameResourceModel.getZipSize());
            // sourceType selects the file and level types, and priority is set only when isLTS is
            // true. Example: type 3 with identity classPlayer and LTS gives priority 201, file
            // type 3 and level type 1; any other identity under type 3 gets priority 202. Source
            // types other than 3, 6 and 7, and unknown identities under type 3, leave these fields
            // unset.
            switch (sourceType) {
                case 3:
                    if (isLTS) {
                        if (TextUtils.equals(gameResourceModel.getCustomIdentityId(), "classPlayer")) {
                            filePointH.setPriority(201);
                        } else {
                            filePointH.setPriority(202);
                        }
                    }
                    if (TextUtils.equals(gameResourceModel.getCustomIdentityId(), "classPlayer")) {
                        filePointH.fielType = 3;
                        filePointH.levelType = 1;
                    } else if (TextUtils.equals(gameResourceModel.getCustomIdentityId(), "public-model-custom")) {
                        filePointH.fielType = 4;
                        filePointH.levelType = 2;
                    } else if (TextUtils.equals(gameResourceModel.getCustomIdentityId(), "frame")) {
                        filePointH.fielType = 5;
                        filePointH.levelType = 2;
                    } else if (TextUtils.equals(gameResourceModel.getCustomIdentityId(), "workbook-webview")) {
                        filePointH.fielType = 12;
                        filePointH.levelType = 2;
                    } else if (TextUtils.equals(gameResourceModel.getCustomIdentityId(), "handwriting-webview")) {
                        filePointH.fielType = 13;
                        filePointH.levelType = 2;
                    }
                    break;
                case 6:
                    if (isLTS) {
                        filePointH.setPriority(203);
                    }
                    filePointH.fielType = 6;
                    filePointH.levelType = 3;
                    break;
                case 7:
                    if (isLTS) {
                        filePointH.setPriority(203);
                    }
                    filePointH.fielType = 7;
                    filePointH.levelType = 3;
                    break;
            }
            filePointH.setIgnoreSRAVerify(true);
            // The class id is gameListMd5, the same key dealGameListCacheMode uses in the cache
            // map.
            filePointH.setClassId(GameResourceManager.gameListMd5);
            // The zip md5 serves as both the task id and its md5 field.
            filePointH.setId(gameResourceModel.getZipMd5());
            filePointH.cwId = coursewareId;
            filePointH.md5 = gameResourceModel.getZipMd5();
            filePointH.liveId = liveId;
            return filePointH;
        }
        return null;
    }
}
