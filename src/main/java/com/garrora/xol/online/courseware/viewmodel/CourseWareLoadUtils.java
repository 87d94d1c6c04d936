/*
 * Finds which courseware packages are already on disk and builds the URLs a web view loads for the
 * player, a course and the main game. dealSuccessDownFile reads the download record saved in
 * shared preferences under "course2" and rebuilds mLocalIdHashMap from it through processXmlToMap.
 * The URL methods check the server's file-protocol switch. When it is on, they point at local
 * files if the player md5 is in that map and the files exist; otherwise they use the first CDN
 * path of AppGlobal's player path definition.
 */
package com.garrora.xol.online.courseware.viewmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseCacheMode;
import com.garrora.xol.newclass.newclassroom.courseware.load.GameResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CourseWareLoadUtils {
    private static final String TAG = "CourseWareLoadUtils";
    /**
     * Root of the local course tree: the app's files directory plus "/course".
     */
    private static final String courseRoot = OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + "/course";

    private static final String urlGAMETail = "/main_game/index.html";
    private static final String urlMCCTail = "/dist/index.html";

    /**
     * getLocalCommonMccPlayer looks up md5 keys in this map. It stays null until
     * dealSuccessDownFile runs, and that lookup uses the map without a null check, so that call
     * must come first.
     */
    public HashMap<String, String> mLocalIdHashMap;

    /**
     * 处理课件下载成功
     */
    public void dealSuccessDownFile() {
        String course = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("course2", null);

        LogUtil.d(TAG, () -> "dealSuccessDownFile course " + course);
        aliyunLog("dealSuccessDownFile", "课件下载文件记录 " + course);

        // An empty or missing record leaves the map empty rather than holding entries from an
        // earlier read.
        if (mLocalIdHashMap == null) {
            mLocalIdHashMap = new HashMap<>();
        } else {
            mLocalIdHashMap.clear();
        }

        processXmlToMap(course);

    }


    /**
     * 解析存到sp中的json数据到map中
     */
    public void processXmlToMap(String xmldata) {

        // When this is called directly, mLocalIdHashMap must already exist, since entries are
        // added to it with putAll.
        if (TextUtils.isEmpty(xmldata)) {
            return;
        }

        Gson gson = new Gson();

        // Parsed untyped, so each top-level value comes back as a map. That map is turned back
        // into JSON text and parsed again as CourseCacheMode.
        HashMap hashMap = gson.fromJson(xmldata, HashMap.class);

        if (hashMap == null) {
            return;
        }

        LogUtil.d(TAG, () -> "processXmlToMap hashMap " + hashMap.toString());

        Set set = hashMap.keySet();

        for (Object key : set) {
            JSONObject object = new JSONObject((Map) hashMap.get(key));
            String value = object.toString();
            CourseCacheMode mode = GsonUtils.parseJsonWithGson(value, CourseCacheMode.class);
            if (mode == null) {
                continue;
            }
            if (mode.getIdInfoModelHashMap() == null) {
                continue;
            }
            // Records are merged in key-set order, so an id found in two records keeps the value
            // from the one visited last.
            mLocalIdHashMap.putAll(mode.getIdInfoModelHashMap());

        }


        LogUtil.d(TAG, () -> "processXmlToMap  已下载的本地数据mLocalIdHashMap " + (mLocalIdHashMap == null ? "" : mLocalIdHashMap));
    }


    /**
     * 给webview返回url 判断是否有本地mcc包和文件协议
     */
    public String getLocalMccPlayerUrl(String url) {
        if (isUseFileProtocol()) {
            return getLocalCommonMccPlayer(url, urlMCCTail);
        }


        // With the switch off, the URL is rebuilt from the first CDN entry, the remote path and
        // "/dist/index.html". A CDN entry "C" and remote path "/p" give "C/p/dist/index.html".
        // Without a definition, the caller's url is returned.
        if (AppGlobal.getInstance().getmClassPlayerPahtDefinition() != null) {
            url = AppGlobal.getInstance().getmClassPlayerPahtDefinition().getCdnPathList().get(0) + AppGlobal.getInstance()
                    .getmClassPlayerPahtDefinition().getRemotePath() + urlMCCTail;
        }

        return url;

    }

    public String getLocalCourseUrl(String pathHash, String url) {
        if (isUseFileProtocol()) {
            url = "file://" + courseRoot + "/" + pathHash + "/index.html";
        }
        return url;
    }

    public String getLocalMainGameUrl() {
        String mainGameUrl = "";
        if (isUseFileProtocol()) {
            // Passing "" as the fallback means the result stays "" when no player definition is
            // set.
            mainGameUrl = getLocalCommonMccPlayer("", urlGAMETail);
        }
        return mainGameUrl;
    }

    public String getGameConfigFps() {
        // Devices flagged by isDemotionDevice get 15 frames per second; all others get 30.
        if (AppGlobal.getInstance().isDemotionDevice()) {
            return "15";
        } else {
            return "30";
        }
    }

    public String getGameConfigPath() {
        return "file:///" + GameResourceManager.gameConfigPath + "/";
    }

    public String getGameSourcePath() {
        return "file:///" + GameResourceManager.gameSourcePath;
    }

    private String getLocalCommonMccPlayer(String url, String add) {
        // A missing md5 defaults to "", and that value is still looked up as a key.
        String onlineMd5 = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_mcc_new_md5", "");

        LogUtil.d("SmallClassCourseWareViewModel", () -> "getLocalMccPlayer mLocalIdHashMap:" + mLocalIdHashMap.toString());
        LogUtil.d("SmallClassCourseWareViewModel", () -> "getLocalMccPlayer OnlineMd5:" + onlineMd5);

        if (mLocalIdHashMap.containsKey(onlineMd5)) {
            // The default folder is courseRoot/common_mcc. It is replaced by gameSourcePath plus
            // the definition's local path when a definition exists.
            String mcc = courseRoot + "/common_mcc";
            if (AppGlobal.getInstance().getmClassPlayerPahtDefinition() != null)
                mcc = GameResourceManager.gameSourcePath + AppGlobal.getInstance()
                        .getmClassPlayerPahtDefinition().getLocalPath();


            File fileMccResourcePath = new File(mcc);

            if (fileMccResourcePath.exists() && fileMccResourcePath.isDirectory()) {
                // File(parent, child) joins the tail under the folder even though the tail begins
                // with "/". With the default folder, this checks common_mcc/dist/index.html.
                File fileHtml = new File(fileMccResourcePath, add);
                if (fileHtml.exists()) {
                    url = "file://" + fileHtml.getAbsolutePath();
                } else {
                    // Every miss falls back to the same CDN URL: missing HTML, a missing folder,
                    // or an unrecorded md5. Without a definition, it falls back to the url passed
                    // in.
                    if (AppGlobal.getInstance().getmClassPlayerPahtDefinition() != null) {
                        url = AppGlobal.getInstance().getmClassPlayerPahtDefinition().getCdnPathList().get(0) + AppGlobal
                                .getInstance()
                                .getmClassPlayerPahtDefinition().getRemotePath() + add;
                    }
                }
            } else {
                if (AppGlobal.getInstance().getmClassPlayerPahtDefinition() != null) {
                    url = AppGlobal.getInstance().getmClassPlayerPahtDefinition().getCdnPathList().get(0) + AppGlobal.getInstance()
                            .getmClassPlayerPahtDefinition().getRemotePath() + add;
                }
            }
        } else {
            if (AppGlobal.getInstance().getmClassPlayerPahtDefinition() != null) {
                url = AppGlobal.getInstance().getmClassPlayerPahtDefinition().getCdnPathList().get(0) + AppGlobal
                        .getInstance()
                        .getmClassPlayerPahtDefinition().getRemotePath() + add;
            }
        }

        return url;
    }

    public boolean isUseFileProtocol() {
        // Any null link in the config chain counts as off.
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.courseFileProtocol != null) {
            return AppGlobal.getInstance().getServerConfig().mClassConfig.courseFileProtocol.enableFileProtocol;
        }
        return false;
    }

    /**
     * Each entry carries TAG as the main module and the method name as the sub-module.
     */
    private static void aliyunLog(String method, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = method;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
