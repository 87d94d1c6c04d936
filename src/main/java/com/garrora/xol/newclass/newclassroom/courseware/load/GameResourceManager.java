/*
 * Prunes outdated game zips and game config folders from disk and from the saved course cache
 * record. dealGameCache runs deleteGameResourceAndConfig on an IO task. That method parses the
 * course2 preference and passes the source and config entries to deleteGameResource, which drops
 * md5-to-name pairs whose name is now served by another md5. deleteGameResource then uses
 * deleteResource to delete unlisted folders past an age limit and drops pairs whose folder is
 * gone. The record is saved only when an md5 was removed or a common_mcc entry was dropped.
 * updateGameLastModified refreshes a folder's time so the age sweep keeps it.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class GameResourceManager {
    private static final String TAG = "GameResourceManager";
    //game版本统一用md5做标记
    public static final String gameListMd5 = "cdd92f595e5a61b64b668a399e88bf89";
    public static final String gameConfigMd5 = "d7927494abc13d4c0348d66b6b58a36e";
    public static final String gameSourceMd5 = "5e8fbbdaf38d9304a109b9c5c45a6443";
    /**
     * Both paths are built once, when the class loads, from the application files directory.
     */
    public static final String gameSourcePath = OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + "/course/game_lib";
    public static final String gameConfigPath = OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + "/course/game_config";

    /**
     * Returns at once; the pruning runs later on the IO thread and reports errors only through the
     * remote log.
     */
    public static void dealGameCache(final List<GameResourceModel> gameResourceModels) {
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("deleteGameResourceAndConfig") {
            @Override
            public void runTask() {
                deleteGameResourceAndConfig(gameResourceModels);
            }
        });
    }

    /**
     * 删除指定名称的游戏资源目录
     *
     * @param gameZipName
     * @return
     */
    public static ArrayList<String> deleteGameResourcePreLoad(ArrayList<String> gameZipName) {
        // Returns the names whose folders were passed to deleteFile. An exception ends the loop,
        // so the list holds only the names before the failing one, and a null argument yields an
        // empty list.
        ArrayList<String> md5S = new ArrayList<>();
        try {
            for (String gameName : gameZipName) {
                FileUtil.deleteFile(new File(gameSourcePath + "/" + gameName));
                md5S.add(gameName);
            }
        } catch (Exception e) {
            aliYunLog("deleteGameResourcePreLoad", e.getMessage());
        }
        return md5S;
    }

    /**
     * 处理cache删除
     */
    private static void deleteGameResourceAndConfig(List<GameResourceModel> gameResourceModels) {
        boolean isSave = false;
        String delGamListMd5 = null;
        SpUtil newSharePreferences = SpUtil.getInstance(OnlineApplication.APPLICATION);
        // course2 holds the JSON cache map from md5 key to cache record; without it there is
        // nothing to prune.
        String course2 = newSharePreferences.getSring("course2", null);
        String originalMcc = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_mcc_new_md5", "");
        if (TextUtils.isEmpty(course2)) {
            return;
        }
        try {
            Gson gson = new Gson();
            // Gson returns each value as a plain map, so every value is converted back to JSON
            // text and parsed into a CourseCacheMode.
            HashMap map = gson.fromJson(course2, HashMap.class);
            if (map == null) {
                return;
            }
            HashMap<String, CourseCacheMode> newCacheModeHashMap = new HashMap<String, CourseCacheMode>();
            for (Object key : map.keySet()) {
                JSONObject jsonObject = new JSONObject((Map) map.get(key));
                CourseCacheMode courseCacheMode = GsonUtils.parseJsonWithGson(jsonObject.toString(), CourseCacheMode.class);
                if (TextUtils.equals((String) key, GameResourceManager.gameSourceMd5)
                        || TextUtils.equals((String) key, GameResourceManager.gameConfigMd5)) {
                    //游戏单独做处理
                    LogUtil.e(TAG, () -> "courseCacheMode:" + courseCacheMode);
                    // Records with no md5-to-name pairs are put back unchanged.
                    if (courseCacheMode.getIdInfoModelHashMap() == null || courseCacheMode.getIdInfoModelHashMap().size() <= 0) {
                        //说明不存在游戏资源
                    } else {
                        HashMap<String, String> idinfoHashMap = courseCacheMode.getIdInfoModelHashMap();
                        List<String> delMd5List =
                                deleteGameResource(gameResourceModels, idinfoHashMap, TextUtils.equals((String) key, GameResourceManager.gameConfigMd5));
                        // md5List is trimmed, and a save is requested, only when the list exists
                        // and something was removed.
                        if (courseCacheMode.md5List != null && !delMd5List.isEmpty()) {
                            //修正storage_info信息
                            courseCacheMode.md5List.removeAll(delMd5List);
                            aliYunLog("delete md5s", delMd5List.toString());
                            isSave = true;
                        }
                        //更新卡片信息
                        courseCacheMode.idInfoModelHashMap = idinfoHashMap;
                    }
                } else if (TextUtils.equals(courseCacheMode.getFilename(), "common_mcc") &&
                        !TextUtils.equals(courseCacheMode.courseId, originalMcc)) {
                    // Only the last matching key is kept, so at most one common_mcc record is
                    // removed per run.
                    delGamListMd5 = (String) key;
                }
                newCacheModeHashMap.put((String) key, courseCacheMode);
            }
            if (!TextUtils.isEmpty(delGamListMd5)) {
                newCacheModeHashMap.remove(delGamListMd5);
                isSave = true;
            }
            if (isSave) {
                CourseDownLoadUtils.processListToJSONAndSave(newCacheModeHashMap);
            }
        } catch (Exception e) {
            // Any parse or cast error ends the run before saving, leaving the stored record as it
            // was.
            aliYunLog("deleteGameResourceAndConfig Exception", e.getMessage());
        }
    }

    /**
     * @param gameResourceModels 当前list中的游戏资源 与 本地数据 对比获取需要删除的游戏所有图标卡片
     * @param idInfoModelHashMap 当前idinfo
     * @param isConfig
     * @return
     */
    private static List<String> deleteGameResource(List<GameResourceModel> gameResourceModels,
                                                   HashMap<String, String> idInfoModelHashMap, boolean isConfig) {
        // Returns the md5 keys removed from idInfoModelHashMap, which is edited in place through
        // its entry set. The map goes from md5 to folder name.
        List<String> tempStrings = new ArrayList<>();
        Set<Map.Entry<String, String>> entries = idInfoModelHashMap.entrySet();
        ArrayList<String> zipNames = new ArrayList<>();
        if (gameResourceModels != null) {
            for (GameResourceModel gameResourceModel : gameResourceModels) {
                ///删除未出现的游戏资源
                String zipVersion = "";
                String zipMd5 = "";
                // Config pruning uses the Config's coursewareId as the name and its sourceMd5 as
                // the md5. When Config is null, it falls back to the zip name and zip md5.
                if (isConfig && gameResourceModel.getConfig() != null) {
                    //逻辑删除跟着配置走
                    zipVersion = gameResourceModel.getConfig().getCoursewareId();
                    zipMd5 = gameResourceModel.getConfig().getSourceMd5();
                } else {
                    zipVersion = gameResourceModel.getGameZipName();
                    zipMd5 = gameResourceModel.getZipMd5();
                }
                // Every current name is added even when its md5 is empty, so its folder is
                // protected from the age sweep.
                zipNames.add(zipVersion);
                Iterator<Map.Entry<String, String>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if (!TextUtils.isEmpty(zipMd5)) { //md5不为空
                        // Example: the map holds m1 to gameA, and the current list has gameA with
                        // md5 m2, so m1 is removed and reported. An empty current md5 removes
                        // nothing.
                        if (TextUtils.equals(zipVersion, entry.getValue())
                                && !TextUtils.equals(zipMd5, entry.getKey())) {
                            iterator.remove();
                            tempStrings.add(entry.getKey());
                        }
                    }
                }
            }
        }
        //检查游戏文件夹
        HashMap<String, Boolean> zipNameMap;
        if (isConfig) {
            // The age limits are 604,800,000 ms (7 days) for configs and 1,296,000,000 ms (15
            // days) for sources, both within int range.
            zipNameMap = deleteResource(GameResourceManager.gameConfigPath, 1000 * 60 * 60 * 24 * 7, zipNames);
        } else {
            zipNameMap = deleteResource(GameResourceManager.gameSourcePath, 1000 * 60 * 60 * 24 * 15, zipNames);
        }
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        // If the folder is missing or empty, the result is empty and no pair is dropped in this
        // pass.
        if (zipNameMap.size() > 0) {
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // A pair survives only when its folder name maps to true. A deleted folder maps to
                // false and an absent one maps to null, so both drop the pair.
                boolean isContains = Boolean.TRUE.equals(zipNameMap.get(idInfoModelHashMap.get(entry.getKey())));
                LogUtil.e(TAG, () -> "delete:" + entry.getKey() + " isContains" + isContains);
                if (!isContains) {
                    iterator.remove();
                    tempStrings.add(entry.getKey());
                }
            }
        }
        LogUtil.e(TAG, () -> "delete:" + idInfoModelHashMap);
        return tempStrings;
    }

    /**
     * 自动删除过期没用的游戏资源
     */
    private static HashMap<String, Boolean> deleteResource(String path, long time, ArrayList<String> gameZipNames) {
        // Maps each folder entry's name to true when kept and false when deleted. A name in
        // gameZipNames is always kept; any other entry is deleted once its age reaches time.
        // Example: with a 7-day limit, an unlisted folder modified 8 days ago is deleted and maps
        // to false.
        HashMap<String, Boolean> map = new HashMap<>();
        File file = new File(path + "/");
        if (!file.exists()) {
            return map;
        }
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return map;
        }
        for (File file1 : files) {
            if (file1 != null) {
                if (gameZipNames.contains(file1.getName())) { //名字已列入白名单
                    map.put(file1.getName(), true);
                } else {
                    // Age is measured against the synced server clock rather than the device
                    // clock.
                    long timeNow = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                    if ((timeNow - file1.lastModified()) >= time) {
                        // The entry is marked false whatever deleteFile does.
                        FileUtil.deleteFile(file1);
                        map.put(file1.getName(), false);
                    } else {
                        map.put(file1.getName(), true);
                    }
                }
            }
        }
        return map;
    }

    /**
     * 更新游戏资源文件时间
     *
     * @param gameName
     */
    public static void updateGameLastModified(String gameName) {
        // Only gameSourcePath is scanned, so config folders are never refreshed here. An exact
        // name match gets the current synced time, which restarts its 15-day age in
        // deleteResource.
        File file = new File(gameSourcePath);
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null || files.length == 0) { //没有内容
            return;
        }
        try {
            for (File file1 : files) {
                if (file1 != null) {
                    if (TextUtils.equals(gameName, file1.getName())) {
                        file1.setLastModified(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
                    }
                }
            }
        } catch (Exception e) {
            aliYunLog("updateGameLastModified Exception", e.getMessage());
        }
    }

    /**
     * Same remote logging as in GameResourceLoader, under this class's module name.
     */
    private static void aliYunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "GameResourceManager";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
