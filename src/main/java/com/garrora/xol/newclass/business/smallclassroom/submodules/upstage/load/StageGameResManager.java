/*
 * Singleton that keeps the filtered list of stage-game resources and manages their local copies.
 * loadUpStageResource clears the list, fetches a new one, deletes entries under the root path
 * older than a day, and queues downloads for games whose md5-named directory lacks the "success"
 * marker; StageGameResLogic.startDown writes that marker after each download. The cached list then
 * answers lookups by actTempId and supplies remote URLs. stageRes is filled inside the network
 * callback, so lookups made before the fetch completes find nothing.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.load;

import android.text.TextUtils;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.http.DownLoadManager;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameRes;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility.StageGameUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

/**
 * 上台微课管理类
 */
public class StageGameResManager {

    private static final String TAG = "StageGameResManager";
    /**
     * Marker file name; it is passed to startDown and checked by checkHaveSuccessFile, so both use
     * the same value.
     */
    private final String successFile = "success";

    /**
     * Holds only entries that pass the filter in getStageGameResList.
     */
    private List<StageGameRes> stageRes;

    /**
     * Private so the single instance comes from Holder, which is created on the first getInstance
     * call under the JVM's class initialization.
     */
    private StageGameResManager() {
        stageRes = new ArrayList<>();
    }

    public static StageGameResManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final StageGameResManager INSTANCE = new StageGameResManager();
    }

    public void loadUpStageResource() {
        // Cleared first so that repeated loads do not append duplicates to the cached list.
        stageRes.clear();
        getStageGameResList(new StageGameResCallBack<List<StageGameRes>>() {
            @Override
            public void onSuccess(List<StageGameRes> stageGames) {

                // Old entries are deleted before checking for existing packages, so a package
                // older than a day is downloaded again.
                deleteUselessResFile();

                List<DownLoadManager.DownLoadBean> downLoadBeans = new ArrayList<>();
                for (StageGameRes res : stageGames) {
                    DownLoadManager.DownLoadBean downLoadBean = null;
                    if ("stageGame".equals(res.getActType())) {
                        downLoadBean = getGameDownloadBean(res);
                    }
                    // A null bean means the package is already present or the entry had no game
                    // data, so it is skipped.
                    if (downLoadBean != null) {
                        downLoadBeans.add(downLoadBean);
                    }
                }

                // An empty list starts no download.
                if (!downLoadBeans.isEmpty()) {
                    //开始下载
                    StageGameResLogic.startDown(downLoadBeans, successFile);
                }
            }

            @Override
            public void onError(String errMsg) {
                LogUtil.e(TAG, () -> errMsg);
            }
        });
    }

    /**
     * 得到上台游戏资源包
     */
    private DownLoadManager.DownLoadBean getGameDownloadBean(StageGameRes stageGame) {
        // Returns null both when game data is missing and when the package already exists locally;
        // a bean is returned only for a download that is needed.
        if (stageGame == null || stageGame.getExt() == null || stageGame.getExt().getGame() == null)
            return null;

        StageGameRes.Game stageGameModel = stageGame.getExt().getGameModel();

        // A package counts as present only if a directory named by its md5 exists and contains the
        // marker file.
        if (checkGameResource(stageGameModel.getGameMd5())) {
            StageGameUtility.alLog(TAG, "getGameDownloadBean", "资源已经存在：ID " + stageGameModel.getGameId() + " md5 " + stageGameModel.getGameMd5());
        } else {
            DownLoadManager.DownLoadBean bean = new DownLoadManager.DownLoadBean();
            bean.url = stageGameModel.getDownloadUrls();
            bean.md5 = stageGameModel.getGameMd5();
            bean.id = bean.md5;
            bean.fileName = stageGameModel.getGameZipName();
            bean.savePath = getStageRootPath() + "/download";
            bean.ignoreSRAVerify = true;
            // The id and the unzip directory both come from the md5, e.g. md5 "abc" unzips into
            // root + "/abc", which is the name checkGameResource looks for.
            bean.unZipPath = getStageRootPath() + "/" + bean.md5;
            return bean;
        }

        return null;
    }

    /**
     * 获取上台微课资源列表
     */
    public void getStageGameResList(final StageGameResCallBack<List<StageGameRes>> callBack) {

        // Appends to the shared stageRes list the non-null entries whose actType is "stageGame"
        // and that have ext and game model data. That same list object, not a copy, goes to the
        // callback, even when the response was null.
        StageGameResLogic.getStageGameResData(new StageGameResLogic.NetWorkCallBack<List<StageGameRes>>() {
            @Override
            public void onSuccess(List<StageGameRes> stageGameResList) {
                StageGameUtility.alLog(TAG, "getStageGameResList", "onSuccess:" + stageGameResList);
                if (stageGameResList != null) {
                    for (StageGameRes res : stageGameResList) {
                        if (res != null && "stageGame".equals(res.getActType())
                                && res.getExt() != null && res.getExt().getGameModel() != null) {
                            stageRes.add(res);
                        }
                    }
                }

                callBack.onSuccess(stageRes);
            }

            @Override
            public void onError(String errMsg) {
                StageGameUtility.alLog(TAG, "getStageGameResList", "onError:" + errMsg);
                callBack.onError(errMsg);
            }
        });
    }

    /**
     * Returns the game of the first entry whose actTempId matches; Objects.equals lets a null
     * actID match a null actTempId. Returns null when nothing matches.
     */
    public StageGameRes.Game getStageGameByID(String actID) {
        for (StageGameRes res : stageRes) {
            if (Objects.equals(actID, res.getActTempId())) {
                return res.getExt().getGameModel();
            }
        }
        return null;
    }

    public String getStageLocalUrl(StageGameRes.Game game) {
        return "";
    }

    public JSONArray getStageRemoteUrl(StageGameRes.Game game) {
        // Copies the game's URLs in order; a null game yields an empty array.
        JSONArray jsonArray = new JSONArray();
        if (game == null) return jsonArray;

        for (String url : game.getGameUrls()) {
            jsonArray.put(url);
        }
        return jsonArray;
    }

    //删除一天前的文件
    private void deleteUselessResFile() {
        // Deletes every direct entry of the root, files and directories alike, whose age is at
        // least 86,400,000 ms (24 * 3600 * 1000), measured against the synced time. For example,
        // an entry modified 25 hours earlier is removed and one modified 23 hours earlier is kept.
        File root = new File(getStageRootPath());
        if (!root.exists()) {
            return;
        }

        File[] listFile = root.listFiles();
        if (listFile == null || listFile.length == 0) {
            return;
        }

        for (File file : listFile) {
            if (file != null) {
                long diff = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - file.lastModified();
                if (diff >= 24 * 3600 * 1000) {
                    FileUtil.deleteFile(file);
                    StageGameUtility.alLog(TAG, "deleteUselessResFile", "file:" + file.getName());
                }
            }
        }
    }

    //检测游戏资源是否存在
    private boolean checkGameResource(String gameMD5) {

        // Scans only the root's direct children, looking for a name equal to the md5 that also
        // contains the marker.
        File rootFile = new File(getStageRootPath());
        if (!rootFile.exists()) {
            return false;
        }
        File[] listFile = rootFile.listFiles();
        if (listFile == null || listFile.length == 0) {
            return false;
        }

        for (File file : listFile) {
            if (TextUtils.equals(file.getName(), gameMD5) && checkHaveSuccessFile(file)) {
                return true;
            }
        }
        return false;
    }

    // 检测文件夹内是否存在标识文件
    private boolean checkHaveSuccessFile(File file) {
        // Looks for the marker only at the top level of the directory, not in subdirectories.
        if (!file.exists() || !file.isDirectory()) return false;

        File[] listFile = file.listFiles();
        if (listFile == null || listFile.length == 0) {
            return false;
        }

        for (File item : listFile) {
            if (TextUtils.equals(item.getName(), successFile)) {
                return true;
            }
        }
        return false;
    }


    private String getStageRootPath() {
        return "";
    }

    /**
     * Callback for getStageGameResList: the cached, filtered list, or an error string.
     */
    public interface StageGameResCallBack<T> {
        void onSuccess(T response);
        void onError(String errMsg);
    }

}
