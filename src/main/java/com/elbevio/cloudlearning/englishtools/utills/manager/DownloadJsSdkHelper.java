/*
 * Makes sure two zipped web resources, one for module "PAN_TI" and one for EN_TIKU_HTML, are
 * unpacked locally at the version the server currently distributes, and reports the outcome to a
 * DownloadJsSdkListener as one of the int status codes. The constructor starts the chain:
 * GetLastDistribution asks the server for a module's latest version and URL, and downloadCondition
 * compares it with the version saved under "sp_login_xes" and with the presence of the unpacked
 * folder. An outdated or missing resource is downloaded, unzipped into a "_copy" folder, renamed
 * into place, and then its version and path are saved. The PAN_TI step runs first and starts the
 * EN_TIKU_HTML step only once PAN_TI is ready; the four boolean fields carry progress between
 * these asynchronous steps.
 */
package com.elbevio.cloudlearning.englishtools.utills.manager;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.net.download.DownloadHelper;
import com.garrora.xes.app.net.download.DownloadListener;
import com.elbevio.cloudlearning.bcmpt.constant.LoginConstant;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.englishtools.utills.constant.ExerciseBookConstant;
import com.elbevio.cloudlearning.viewtools.bean.DownLoadSdkBean;
import com.elbevio.cloudlearning.viewtools.listerner.DownloadJsSdkListener;
import com.elbevio.cloudlearning.viewtools.listerner.ZipCompressListener;
import com.elbevio.cloudlearning.viewtools.request.GetLastDistributionRequest;
import com.elbevio.cloudlearning.viewtools.util.ZipUtils;

import java.io.File;

/**
 * <pre>
 *     desc   : js sdk 帮助类
 * </pre>
 */

public class DownloadJsSdkHelper {
    private AppCompatActivity activity;
    private DownloadJsSdkListener jsSdkListener;
    /**
     * isJsNeedUpdate and isHtmlNeedUpdate are set only when a module's local copy already matches
     * the server; the Success flags are set whenever a module is ready, whether it was found
     * current or freshly unpacked.
     */
    private boolean isJsNeedUpdate, isHtmlNeedUpdate, isJsSuccess, isHtmlSuccess;

    /**
     * Status codes passed to jsSdkListener.loadStatus.
     */
    public static final int DOWNLOAD_JS_FAILURE = 0x02;
    public static final int DOWNLOAD_HTML_FAILURE = 0x03;
    public static final int ZIP_COMPRESS_JS_FAILURE = 0x04;
    public static final int ZIP_COMPRESS_HTML_FAILURE = 0x05;
    public static final int GET_JS_URL_FAILURE = 0x06;
    public static final int GET_HTML_URL_FAILURE = 0x07;
    public static final int NO_NEED_UPDATE = 0x08;
    public static final int DOWNLOAD_ZIP_COMPRESS_SUCCESS = 0x01;
    /**
     * Shown in toast text, so a download failure reads "(-1000)".
     */
    private int DOWNLOAD_FAILURE = -1000;
    private int GET_VERSION_FAILURE = -1001;
    private int UNCOMPRESS_FAILURE = -1002;
    public static final String EN_TIKU_HTML = "TIKU40PHONE";

    /**
     * Preference keys stored in "sp_login_xes", one version key and one path key per module.
     */
    public static final String pantiJsVersionKey = "panti_js_version";
    public static final String pantiJsUrlKey = "panti_js_url";
    public static final String tikuHtmlUrlKey = "en_tiku_html_url";
    public static final String tikuHtmlVersionKey = "en_tiku_html_version";

    public DownloadJsSdkHelper(AppCompatActivity activity, DownloadJsSdkListener jsSdkListener) {
        this.activity = activity;
        this.jsSdkListener = jsSdkListener;
        // Network work starts during construction, so the activity must already be able to show
        // toasts and loading dialogs.
        GetLastDistribution("PAN_TI");
    }

    /**
     * 获取当前资源版本信息
     */
    private void GetLastDistribution(final String appModule) {
        new GetLastDistributionRequest(appModule).enqueue(new NetDialogCallback<DownLoadSdkBean>() {
            @Override
            public void onSuccess(DownLoadSdkBean downLoadSdkBean) {
                // Picks the preference key for the version comparison; any other module name is
                // dropped without reporting a status.
                if (appModule.equals("PAN_TI")) {
                    downloadCondition(appModule, downLoadSdkBean, pantiJsVersionKey);
                } else if (appModule.equals(DownloadJsSdkHelper.EN_TIKU_HTML)) {
                    downloadCondition(appModule, downLoadSdkBean, tikuHtmlVersionKey);
                }

            }

            @Override
            public void onError(ClHttpException e, String errorMessage) {
                // When version info cannot be fetched, a "(-1001)" toast is shown and the chain
                // stops with a URL failure status for that module.
                DialogUtilsEnglish.getInstance().showSimpleTextToast(activity, "内容加载失败，请稍后再试" + "(" + GET_VERSION_FAILURE + ")");
                if (appModule.equals("PAN_TI")) {
                    jsSdkListener.loadStatus(GET_JS_URL_FAILURE);
                } else {
                    jsSdkListener.loadStatus(GET_HTML_URL_FAILURE);
                }
            }
        });
    }

    private void downloadCondition(final String appModule, DownLoadSdkBean downLoadSdkBean, String saveKey) {
        // Reads the version saved after the last successful unpack.
        String localJsVersion = (String) CommonUtils.getMySP(activity, "sp_login_xes", saveKey, String.class, "");
        // Same prefixed folder path that compressEnd renames into, so deleting it forces a fresh
        // download even when the saved version still matches.
        File file = new File(getPrePath(appModule) + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
        if (localJsVersion.equals(downLoadSdkBean.getVersion()) && file.exists()) {//判断版本更新或者用户是否卸载
            if (appModule.equals("PAN_TI")) {
                isJsNeedUpdate = true;
                isJsSuccess = true;
                GetLastDistribution(EN_TIKU_HTML);
            } else {
                isHtmlNeedUpdate = true;
                isHtmlSuccess = true;
            }
        } else {//下载新资源
            downLoadFile(appModule, downLoadSdkBean);
        }
        // Runs after either branch. Both modules current gives NO_NEED_UPDATE; PAN_TI downloaded
        // and HTML current leaves only the Success flags both true, giving
        // DOWNLOAD_ZIP_COMPRESS_SUCCESS. If a download was just started, this module's flags are
        // not yet set, so nothing is reported here.
        if (isJsNeedUpdate && isHtmlNeedUpdate) {
            jsSdkListener.loadStatus(NO_NEED_UPDATE);
        } else if (isJsSuccess && isHtmlSuccess) {//下载成功
            jsSdkListener.loadStatus(DOWNLOAD_ZIP_COMPRESS_SUCCESS);
        }
    }

    private void downLoadFile(final String appModule, final DownLoadSdkBean downLoadSdkBean) {
        // The archive is saved as getPrePath plus getName(url), which is the path onFinish unzips
        // from.
        new DownloadHelper(new DownloadListener() {
            @Override
            public void onStart(long l) {

            }

            @Override
            public void onProgress(int i) {
                // Shows the loading dialog again on every progress tick.
                LoadingHelper.getInstance().showLoading(activity, "下载中...");
            }

            @Override
            public void onFinish(long l) {
                try {
                    // Unpacks into a separate "_copy" folder so the existing folder is left
                    // untouched until unpacking ends.
                    ZipUtils.unZipFiles(getPrePath(appModule) + ZipUtils.getName(downLoadSdkBean.getResourceUrl()), getPrePath(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl() + "_copy" + java.io.File.separator), new ZipCompressListener() {
                        @Override
                        public void compressStart() {
                            LoadingHelper.getInstance().showLoading(activity, "解压中...");
                        }

                        @Override
                        public void compressEnd() {
                            LoadingHelper.getInstance().hideLoading(activity);
                            try {//删除旧的文件
                                // Removes the folder at the unprefixed zip-name path and the
                                // downloaded archive, then renames the copy to the prefixed path;
                                // a false rename or any exception reports an unzip failure and
                                // skips saving.
                                ZipUtils.deleteAllFile(getPrePath(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
                                ZipUtils.deleteAllFile(getPrePath(appModule) + ZipUtils.getName(downLoadSdkBean.getResourceUrl()));
                                if (!ZipUtils.renameFile(getPrePath(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl() + "_copy"), getPrePath(appModule) + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()))) {
                                    isCompressSuccess(appModule);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                isCompressSuccess(appModule);
                                return;
                            }
                            // The version and path are written only after the rename succeeds, so
                            // a failed swap never records the new version.
                            if (appModule.equals("PAN_TI")) {
                                isJsSuccess = true;
                                CommonUtils.setMySP(activity, "sp_login_xes", pantiJsVersionKey, downLoadSdkBean.getVersion());
                                CommonUtils.setMySP(activity, "sp_login_xes", pantiJsUrlKey, getPrePath(appModule) + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
                                // A ready PAN_TI module hands over to the EN_TIKU_HTML check.
                                GetLastDistribution(EN_TIKU_HTML);
                            } else if (appModule.equals(EN_TIKU_HTML)) {
                                isHtmlSuccess = true;
                                CommonUtils.setMySP(activity, "sp_login_xes", tikuHtmlVersionKey, downLoadSdkBean.getVersion());
                                CommonUtils.setMySP(activity, "sp_login_xes", tikuHtmlUrlKey, getPrePath(appModule) + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
                            }
                            // When HTML finishes after JS, this is where overall success is
                            // reported.
                            if (isJsSuccess && isHtmlSuccess) {//下载成功
                                jsSdkListener.loadStatus(DOWNLOAD_ZIP_COMPRESS_SUCCESS);
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown by unZipFiles itself hides the loading dialog and is
                    // reported like an unzip failure.
                    e.printStackTrace();
                    LoadingHelper.getInstance().hideLoading(activity);
                    isCompressSuccess(appModule);
                }
            }

            @Override
            public void onError(String s) {
                LoadingHelper.getInstance().hideLoading(activity);
                // A failed download shows "(-1000)" and reports DOWNLOAD_JS_FAILURE for PAN_TI,
                // otherwise DOWNLOAD_HTML_FAILURE.
                DialogUtilsEnglish.getInstance().showSimpleTextToast(activity, "内容加载失败，请稍后再试" + "(" + DOWNLOAD_FAILURE + ")");
                if (appModule.equals("PAN_TI")) {
                    jsSdkListener.loadStatus(DOWNLOAD_JS_FAILURE);
                } else {
                    jsSdkListener.loadStatus(DOWNLOAD_HTML_FAILURE);
                }
            }

            @Override
            public void onCancel() {
            }
        }).download(downLoadSdkBean.getResourceUrl(), new File(getPrePath(appModule) + ZipUtils.getName(downLoadSdkBean.getResourceUrl())));
    }

    /**
     * Shows a "(-1002)" toast and maps the module to its compress failure status; any other module
     * name gets only the toast.
     */
    private void isCompressSuccess(String appModule) {
        DialogUtilsEnglish.getInstance().showSimpleTextToast(activity, "内容加载失败，请稍后再试" + "(" + (UNCOMPRESS_FAILURE) + ")");
        if (appModule.equals("PAN_TI")) {
            jsSdkListener.loadStatus(ZIP_COMPRESS_JS_FAILURE);
        } else if (appModule.equals(EN_TIKU_HTML)) {
            jsSdkListener.loadStatus(ZIP_COMPRESS_HTML_FAILURE);
        }
    }

    /**
     * The prefix keeps the two modules' unpacked folders apart when they share a parent directory.
     */
    private String preName(String appModule) {
        if (appModule.equals("PAN_TI")) {
            return "pan_ti_js_";
        }
        return "ti_ku_html_";
    }

    /**
     * PAN_TI lives under LoginConstant.xes; every other module goes under a "tiku" folder in
     * ExerciseBookConstant.xes_en_root.
     */
    private String getPrePath(String appModule) {
        if (appModule.equals("PAN_TI")) {
            return LoginConstant.xes;
        }
        return ExerciseBookConstant.xes_en_root + "tiku" + java.io.File.separator;
    }
}
