/*
 * Keeps two downloadable bundles, the PAN_TI script bundle and a question-bank HTML bundle,
 * current on local storage, and reports the outcome to a DownloadJsSdkListener as one of the
 * integer status codes below. Construction starts the chain: a distribution request returns a
 * version and resource URL, and downloadCondition compares that version with the one saved in the
 * "sp_login_xes" preferences and checks the unpacked directory before it skips or downloads and
 * unzips the archive. The HTML module is requested only after the PAN_TI step has succeeded or
 * been skipped. Four boolean flags shared across these callbacks decide when a final status is
 * sent.
 */
package com.elbevio.cloudlearning.viewtools.manager;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.net.download.DownloadHelper;
import com.garrora.xes.app.net.download.DownloadListener;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.constant.LoginConstant;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.viewtools.R;
import com.elbevio.cloudlearning.viewtools.bean.DownLoadSdkBean;
import com.elbevio.cloudlearning.viewtools.listerner.DownloadJsSdkListener;
import com.elbevio.cloudlearning.viewtools.listerner.ZipCompressListener;
import com.elbevio.cloudlearning.viewtools.request.GetLastDistributionRequest;
import com.elbevio.cloudlearning.viewtools.util.DialogNewUtils;
import com.elbevio.cloudlearning.viewtools.util.ZipUtils;

import java.io.File;

public class DownloadJsSdkHelper {

    private AppCompatActivity activity;

    private DownloadJsSdkListener jsSdkListener;

    /**
     * Set when the saved version matches the served one and the unpacked directory exists, meaning
     * that bundle's download was skipped.
     */
    private boolean isJsNeedUpdate;
    private boolean isHtmlNeedUpdate;

    /**
     * Codes 1 to 8 go to DownloadJsSdkListener.loadStatus, and failure codes are split by module
     * so the caller can tell which bundle failed.
     */
    public static final int DOWNLOAD_ZIP_COMPRESS_SUCCESS = 1;//下载压缩成功
    public static final int DOWNLOAD_JS_FAILURE = 2;//js下载失败
    public static final int DOWNLOAD_HTML_FAILURE = 3;//Html下载失败
    public static final int ZIP_COMPRESS_JS_FAILURE = 4;//Js解压失败
    public static final int ZIP_COMPRESS_HTML_FAILURE = 5;//Html解压失败
    public static final int GET_JS_URL_FAILURE = 6;//Js获取下载地址失败
    public static final int GET_HTML_URL_FAILURE = 7;//Html获取下载地址失败
    public static final int NO_NEED_UPDATE = 8;//无需更新
    //sp储存版本的key
    public static final String pantiJsVersionKey = "panti_js_version";
    public static final String tikuHtmlVersionKey = "tiku_html_version";
    //sp存储的文件地址
    public static final String pantiJsUrlKey = "panti_js_url";
    /**
     * The URL keys hold the local unpacked directory path, not the remote URL.
     */
    public static final String tikuHtmlUrlKey = "tiku_html_url";

    private int DOWNLOAD_FAILURE = -1000; //下载失败
    private int GET_VERSION_FAILURE = -1001; //获取版本信息失败
    /**
     * Appended to the failure message in isCompressSuccess, so the dialog text ends in "-1002)".
     */
    private int UNCOMPRESS_FAILURE = -1002;//解压失败


    public DownloadJsSdkHelper(AppCompatActivity activity, DownloadJsSdkListener jsSdkListener) {
        this.activity = activity;
        this.jsSdkListener = jsSdkListener;
        // The chain always begins with PAN_TI, and the HTML module is requested only from inside
        // its callbacks.
        GetLastDistribution("PAN_TI");

    }

    /*
     * 获取下载地址
     */
    private void GetLastDistribution(final String appModule) {
        new GetLastDistributionRequest(appModule).enqueue(new NetDialogCallback<DownLoadSdkBean>() {
            @Override
            public void onSuccess(DownLoadSdkBean bean) {
                if (appModule.equals("PAN_TI")) {
                    downloadCondition(appModule, bean, pantiJsVersionKey);

                } else if (appModule.equals("TIKU30PHONE_UPRIGHT") || appModule.equals("TIKU30_UPRIGHT")) {
                    downloadCondition(appModule, bean, tikuHtmlVersionKey);
                }
            }

            @Override
            public void onError(ClHttpException clHttpException, String msg) {
                if (appModule.equals("PAN_TI")) {//如果是盘题Js地址获取失败
                    jsSdkListener.loadStatus(GET_JS_URL_FAILURE);
                } else {
                    jsSdkListener.loadStatus(GET_HTML_URL_FAILURE);
                }

            }
        });
    }

    /*
     * 下载条件
     */
    private void downloadCondition(String appModule, DownLoadSdkBean downLoadSdkBean, String versionKey) {
        // Defaults to an empty string when nothing has been saved for this key.
        String pantiJsVersion = (String) CommonUtils.getMySP(activity, "sp_login_xes", versionKey, String.class, "");
        // The same path is later saved under the URL keys: module directory, module prefix, then
        // the name derived by ZipUtils.getZipName.
        File downLoadFile = new File(getDownLoadFileName(appModule) + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
        // A matching version with a deleted directory still triggers a download.
        if (pantiJsVersion.equals(downLoadSdkBean.getVersion()) && downLoadFile.exists()) {//如果版本号相同，并且对应的文件存在
            // Skipping PAN_TI must still request the HTML module, since otherwise that request is
            // only made after a PAN_TI unzip.
            if (appModule.equals("PAN_TI")) {//如果是盘题Js,依然要获取Html的地址
                isJsNeedUpdate = true;
                isJsSuccess = true;
                if (ClConfig.isXesPhone) {//如果是手机,获取题库手机地址
                    GetLastDistribution("TIKU30PHONE_UPRIGHT");
                } else {
                    GetLastDistribution("TIKU30_UPRIGHT");
                }
            } else {
                isHtmlNeedUpdate = true;
                isHtmlSuccess = true;
            }
        } else {
            downLoadFile(appModule, downLoadSdkBean);
        }

        // Both bundles skipped gives NO_NEED_UPDATE, while a downloaded PAN_TI plus a skipped HTML
        // bundle leaves both success flags true and gives DOWNLOAD_ZIP_COMPRESS_SUCCESS; after
        // starting a download here the flags are still false and DowuLoadSucess reports later.
        if (isJsNeedUpdate && isHtmlNeedUpdate) {//Js和Html都不需更新
            jsSdkListener.loadStatus(NO_NEED_UPDATE);
        } else if (isJsSuccess && isHtmlSuccess) {//Js和Html都下载成功
            jsSdkListener.loadStatus(DOWNLOAD_ZIP_COMPRESS_SUCCESS);
        }
    }

    /*
     * 获取下载目录
     */
    private String getDownLoadFileName(String appModule) {
        // For PAN_TI this is LoginConstant.xes + "pan_ti_js_" + separator; every other module
        // shares the "ti_ku_html_" directory.
        String loadFileName = LoginConstant.xes + preName(appModule) + File.separator;
        return loadFileName;
    }


    /*
     * 下载文件
     */
    private void downLoadFile(final String appModule, final DownLoadSdkBean downLoadSdkBean) {
        // A URL ending in "/a/b.zip" saves the archive as "b.zip" in the module directory.
        String downloadFilePath = getDownLoadFileName(appModule) + getUrlFileName(downLoadSdkBean.getResourceUrl());
        final String loadFile = getDownLoadFileName(appModule);
        DownloadHelper downloadHelper = new DownloadHelper(new DownloadListener() {
            @Override
            public void onStart(long l) {
            }

            @Override
            public void onProgress(int i) {
                // Runs on every progress event; the indicator is hidden on error or by the unzip
                // callbacks.
                LoadingHelper.getInstance().showLoading(activity, "下载中...");
            }

            @Override
            public void onFinish(long l) {
                DowuLoadSucess(loadFile, downLoadSdkBean, appModule);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String s) {
                LoadingHelper.getInstance().hideLoading(activity);
                if (appModule.equals("PAN_TI")) {
                    jsSdkListener.loadStatus(DOWNLOAD_JS_FAILURE);
                } else {
                    jsSdkListener.loadStatus(DOWNLOAD_HTML_FAILURE);
                }
            }
        });

        downloadHelper.download(downLoadSdkBean.getResourceUrl(), new File(downloadFilePath));
    }

    /**
     * Set after each bundle's successful unzip or when downloadCondition skips it; the final
     * success code needs both.
     */
    private boolean isJsSuccess;
    private boolean isHtmlSuccess;

    /*
     * 下载成功,解压缩文件
     */
    private void DowuLoadSucess(final String loadFile, final DownLoadSdkBean downLoadSdkBean, final String appModule) {
        try {
            // Extracts into a temporary "_copy" directory so the existing unpacked directory stays
            // in place until extraction ends.
            ZipUtils.unZipFiles(loadFile + ZipUtils.getName(downLoadSdkBean.getResourceUrl()), loadFile + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl() + "_copy" + File.separator), new ZipCompressListener() {
                @Override
                public void compressStart() {
                    LoadingHelper.getInstance().showLoading(activity, "解压中...");
                }

                @Override
                public void compressEnd() {
                    LoadingHelper.getInstance().hideLoading(activity);
                    try {
                        // Removes the old unpacked directory and then the archive before the
                        // temporary directory is renamed into place.
                        ZipUtils.deleteAllFile(loadFile + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
                        ZipUtils.deleteAllFile(loadFile + ZipUtils.getName(downLoadSdkBean.getResourceUrl()));//删除zip文件
                        //文件重新命名
                        if (!ZipUtils.renameFile(loadFile + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl() + "_copy"), loadFile + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()))) {
                            // A failed rename counts as an unzip failure and no version is saved,
                            // so the next run downloads again.
                            isCompressSuccess(appModule);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isCompressSuccess(appModule);
                        return;
                    }

                    // Version and path are saved only after a successful rename.
                    if (appModule.equals("PAN_TI")) {//盘题Js下载成功
                        isJsSuccess = true;
                        //储存版本号
                        CommonUtils.setMySP(activity, "sp_login_xes", pantiJsVersionKey, downLoadSdkBean.getVersion());
                        CommonUtils.setMySP(activity, "sp_login_xes", pantiJsUrlKey, loadFile + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
                        //获取题库下载地址
                        if (ClConfig.isXesPhone) {
                            GetLastDistribution("TIKU30PHONE_UPRIGHT");
                        } else {
                            GetLastDistribution("TIKU30_UPRIGHT");
                        }
                    } else if (appModule.equals("TIKU30PHONE_UPRIGHT") || appModule.equals("TIKU30_UPRIGHT")) {
                        isHtmlSuccess = true;
                        CommonUtils.setMySP(activity, "sp_login_xes", tikuHtmlVersionKey, downLoadSdkBean.getVersion());
                        CommonUtils.setMySP(activity, "sp_login_xes", tikuHtmlUrlKey, loadFile + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
                    }
                    // After the HTML unzip this holds whether PAN_TI was downloaded or skipped,
                    // since both paths set isJsSuccess.
                    if (isJsSuccess && isHtmlSuccess) {
                        jsSdkListener.loadStatus(DOWNLOAD_ZIP_COMPRESS_SUCCESS);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LoadingHelper.getInstance().hideLoading(activity);
            isCompressSuccess(appModule);
        }

    }

    /*
     * 解压失败回调
     */
    private void isCompressSuccess(String appModule) {
        // Shows the failure text with the UNCOMPRESS_FAILURE code, then reports the
        // module-specific unzip code.
        DialogNewUtils.getInstance().showSimpleMutipleLineTextToast(activity, activity.getString(R.string.viewtools_content_download_fail) + UNCOMPRESS_FAILURE + ")", null);
        if (appModule.equals("PAN_TI")) {//盘题Js解压失败
            jsSdkListener.loadStatus(ZIP_COMPRESS_JS_FAILURE);
        } else if (appModule.equals("TIKU30PHONE_UPRIGHT") || appModule.equals("TIKU30_UPRIGHT")) {//Html解压失败
            jsSdkListener.loadStatus(ZIP_COMPRESS_HTML_FAILURE);
        }
    }

    /*
     * 文件名称的开头字段
     */
    private String preName(String appModule) {
        if (appModule.equals("PAN_TI")) {
            return "pan_ti_js_";
        } else {
            return "ti_ku_html_";
        }
    }

    private String getUrlFileName(String url) {
        String name = null;
        // A null or empty URL yields null; otherwise the text after the last "/" is returned, or
        // the whole string when none exists.
        if (!TextUtils.isEmpty(url)) {
            name = url.substring(url.lastIndexOf("/") + 1);
        }
        return name;
    }
}
