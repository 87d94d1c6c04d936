/*
 * Builds the URLs from which the courseware player page is loaded, using the
 * "mccPlayerPathDefinition" object in the data field of the shared ResourcesLs resource list. The
 * local URL points at the unzipped index.html under the download root and is returned only when
 * that file exists on disk. Remote URLs join each CDN prefix with the remote path. Every URL gets
 * the "?from=app" suffix. A static helper also picks the game frame rate from the device's
 * demotion flag.
 */
package com.tormetra.lele.courseware.components.viewmodel;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseWareLoadUtils {

    /**
     * Query suffix added to every player URL, local or remote.
     */
    private static final String static_param = "?from=app";
    private static final String index_name = "index.html";
    private static final String TAG = "CourseWareLoadUtils";

    public CourseWareLoadUtils() {
    }

    /**
     * Always true, so getLocalMccPlayerUrl always goes on to check the disk.
     */
    public boolean isUseFileProtocol() {
        return true;
    }

    public String getLocalMccPlayerUrl() {
        if (!isUseFileProtocol()) {
            return null;
        }
        return getLocalMccPlayer();
    }

    private String getLocalMccPlayer() {
        JSONObject root = findMccPlayerPathDefinition();
        if (root == null) {
            return null;
        }
        String localPath = root.optString("localPath");
        StringBuilder sdCardFullPath = new StringBuilder()
                .append(DownloadConfig.getDownloadUnzipRootPath())
                .append(File.separator)
                .append(localPath)
                .append(File.separator)
                .append(index_name);
        // Collapses the doubled separators left when localPath starts or ends with one.
        String filePath = sdCardFullPath.toString().replaceAll(File.separator + File.separator, File.separator);
        sdCardFullPath.setLength(0);
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            return "file://" + filePath + static_param;
        }

        return null;
    }

    /**
     * Takes the first entry in cdnPathList order. Returns null both when the definition is missing
     * and when no URLs could be built.
     */
    public String getRemoteMccPlayerUrl() {
        List<String> players = getRemoteMccPlayerUrls();
        if (players == null || players.isEmpty()) {
            return null;
        }
        return players.get(0);
    }

    /**
     * Returns null when the definition is missing, but an empty list when cdnPathList or
     * remotePath is empty, so callers must handle both cases.
     */
    public List<String> getRemoteMccPlayerUrls() {
        JSONObject root = findMccPlayerPathDefinition();
        if (root == null) {
            return null;
        }
        List<String> cdnPathList = new ArrayList<>();
        JSONArray cdnPathListArray = root.optJSONArray("cdnPathList");
        if (cdnPathListArray != null && cdnPathListArray.length() != 0) {
            for (int i = 0; i < cdnPathListArray.length(); i++) {
                cdnPathList.add(cdnPathListArray.optString(i));
            }

        }
        String remotePath = root.optString("remotePath");

        List<String> playerUrls = new ArrayList<>();
        if (!cdnPathList.isEmpty() && !TextUtils.isEmpty(remotePath)) {
            for (String cdnPath : cdnPathList) {
                // The CDN prefix and remotePath are concatenated directly, and a separator is
                // inserted only before index.html. Example: "C" plus "/player" gives
                // "C/player/index.html?from=app", and "/player/" gives the same result.
                if (remotePath.endsWith(File.separator)) {
                    playerUrls.add(cdnPath + remotePath + index_name + static_param);
                } else {
                    playerUrls.add(cdnPath + remotePath + File.separator + index_name + static_param);
                }
            }
        }
        return playerUrls;
    }

    /**
     * Reads the ResourcesLs singleton on every call, so it reflects whatever resource list was
     * last loaded. When the data field is null, it sends a server log and returns null.
     */
    private JSONObject findMccPlayerPathDefinition() {
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        JSONObject root = null;
        if (dataField == null) {
            CourseWareLog.serverLog(TAG, "资源列表接口异常"); // 这里打个error日志
            return root;
        }
        root = dataField.optJSONObject("mccPlayerPathDefinition");
        CourseWareLog.logE(TAG, root != null ? root.toString() : null);
        return root;
    }

    /**
     * Returns "15" on demotion devices and "30" otherwise, as a string because getInitParam puts
     * it straight into the init JSON.
     */
    public static String getGameConfigFps() {
        if (AppGlobal.getInstance().isDemotionDevice()) {
            return "15";
        }
        return "30";
    }
}
