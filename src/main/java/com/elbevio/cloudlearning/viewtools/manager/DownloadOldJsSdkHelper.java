/*
 * Fetches, downloads and unpacks two resource packages in a fixed order: first the module "PAN_TI"
 * (stored under the js keys), then "TIKU30PHONE" (stored under the html keys). Each step asks the
 * server for the latest distribution, compares its version with the one saved in the
 * "sp_login_xes" preferences and checks the unpacked folder under LoginConstant.xes + "old". Only
 * then does it download, unzip and rename. The second module is requested only after the first is
 * current or installed, so a failure on the first ends the chain. The boolean fields carry
 * progress across callbacks, and every outcome reaches the caller through
 * DownloadJsSdkListener.loadStatus.
 */
package com.elbevio.cloudlearning.viewtools.manager;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.net.download.DownloadHelper;
import com.garrora.xes.app.net.download.DownloadListener;
import com.elbevio.cloudlearning.bcmpt.constant.LoginConstant;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.viewtools.bean.DownLoadSdkBean;
import com.elbevio.cloudlearning.viewtools.listerner.DownloadJsSdkListener;
import com.elbevio.cloudlearning.viewtools.listerner.ZipCompressListener;
import com.elbevio.cloudlearning.viewtools.request.GetLastDistributionRequest;
import com.elbevio.cloudlearning.viewtools.util.DialogNewUtils;
import com.elbevio.cloudlearning.viewtools.util.DialogUtils;
import com.elbevio.cloudlearning.viewtools.util.ZipUtils;

import java.io.File;

public class DownloadOldJsSdkHelper {

    /**
     * Status codes passed to jsSdkListener.loadStatus; exactly one terminal code is sent per run,
     * either a failure or one of the two success codes.
     */
    public static final int DOWNLOAD_ZIP_COMPRESS_SUCCESS = 1;  //下载压缩文件完成
    public static final int DOWNLOAD_JS_FAILURE = 2;            //下载js失败
    public static final int DOWNLOAD_HTML_FAILURE = 3;          //下载H5失败
    public static final int ZIP_COMPRESS_JS_FAILURE = 4;        //解压js失败
    public static final int ZIP_COMPRESS_HTML_FAILURE = 5;      //解压H5失败
    public static final int GET_JS_URL_FAILURE = 6;             //获取js压缩包失败
    public static final int GET_HTML_URL_FAILURE = 7;           //获取html压缩包失败
    public static final int NO_NEED_UPDATE = 8;                 //无需更新

    /**
     * Preference keys in "sp_login_xes": the version keys are read to decide on a download, and
     * the url keys receive the final unpacked folder path.
     */
    public static final String pantiJsVersionKey = "panti_js_old_version";
    public static final String pantiJsUrlKey = "panti_js_old_url";
    public static final String tikuHtmlVersionKey = "tiku_html_old_version";
    public static final String tikuHtmlUrlKey = "tiku_html_old_url";

    /**
     * Numbers shown in parentheses in the failure toasts; they never reach the listener.
     */
    private int DOWNLOAD_FAILURE = -1000;
    private int GET_VERSION_FAILURE = -1001;
    private int UNCOMPRESS_FAILURE = -1002;


    /**
     * The Success flags are set once a module is usable, whether downloaded or already current.
     * The NeedUpdate flags are set only when the local copy already matched, so both together mean
     * nothing was downloaded.
     */
    private boolean isJsSuccess;
    private boolean isHtmlSuccess;
    private boolean isJsNeedUpdate;
    private boolean isHtmlNeedUpdate;

    private AppCompatActivity activity;
    private DownloadJsSdkListener jsSdkListener;

    /**
     * Starting work in the constructor means the listener must be ready before construction; the
     * flags are not reset, so each run needs a new instance.
     */
    public DownloadOldJsSdkHelper(AppCompatActivity activity, DownloadJsSdkListener jsSdkListener) {
        this.activity = activity;
        this.jsSdkListener = jsSdkListener;
        GetLastDistribution("PAN_TI");
    }

    /**
     * 获取最新js或html压缩包的资源地址
     */
    private void GetLastDistribution(final String appModule) {
        new GetLastDistributionRequest(appModule).enqueue(new NetDialogCallback<DownLoadSdkBean>() {
            @Override
            public void onSuccess(DownLoadSdkBean bean) {
                // Module strings other than the two known ones are silently ignored on success.
                if (appModule.equals("PAN_TI")) {
                    downloadCondition(appModule, bean, pantiJsVersionKey);
                } else if (appModule.equals("TIKU30PHONE")) {
                    downloadCondition(appModule,bean, tikuHtmlVersionKey);
                }
            }

            @Override
            public void onError(ClHttpException e, String message) {
                DialogUtils.getInstance().showMapSimpleTextToast(activity,"内容加载失败，请稍后再试(" + GET_VERSION_FAILURE + ")");
                // Any module other than "PAN_TI" is reported as the html failure.
                if (appModule.equals("PAN_TI")) {
                    jsSdkListener.loadStatus(GET_JS_URL_FAILURE);
                }else {
                    jsSdkListener.loadStatus(GET_HTML_URL_FAILURE);
                }
            }
        });
    }

    /**
     * 外层判断本地文件是否需要下载
     * @param appModule       首先取的是js
     * @param spVersionKey    根据js或html的version取相应的值
     */
    private void downloadCondition(String appModule,DownLoadSdkBean bean, String spVersionKey) {
        // Defaults to "" when nothing is stored, so a first run never matches and always
        // downloads; a null server version also fails equals and forces a download.
        String version = (String) CommonUtils.getMySP(activity, "sp_login_xes", spVersionKey, String.class, "");
        // This is the renamed folder that DownloadSucess produces, so a deleted folder forces a
        // new download even if the stored version matches.
        File file = new File(LoginConstant.xes + "old" + File.separator + preName(appModule) + ZipUtils.getZipName(bean.getResourceUrl()));
        if (!version.equals(bean.getVersion()) || !file.exists()) {
            downLoadFile(appModule, bean);
        } else {
            // A current js package moves straight on to the html request, without downloading.
            if (appModule.equals("PAN_TI")) {
                isJsNeedUpdate = true;
                isJsSuccess = true;
                GetLastDistribution("TIKU30PHONE");
            } else {
                isHtmlNeedUpdate = true;
                isHtmlSuccess = true;
            }
        }

        // Example: js was downloaded and html was already current, so isJsNeedUpdate is false and
        // the second branch reports DOWNLOAD_ZIP_COMPRESS_SUCCESS.
        if (isJsNeedUpdate && isHtmlNeedUpdate) {
            jsSdkListener.loadStatus(NO_NEED_UPDATE);
        }else if (isJsSuccess && isHtmlSuccess) {
            jsSdkListener.loadStatus(DOWNLOAD_ZIP_COMPRESS_SUCCESS);
        }
    }

    /**
     * 下载js或html的压缩包
     */
    private void downLoadFile(String appModule, DownLoadSdkBean downLoadSdkBean) {
        // Saves under the last path segment of the URL, e.g. "a/b/pkg.zip" gives old/pkg.zip.
        final String fileUrl = LoginConstant.xes + "old" + File.separator + getUrlFileName(downLoadSdkBean.getResourceUrl());
        new DownloadHelper(new DownloadListener() {
            @Override
            public void onStart(long totalSize) {
            }

            @Override
            public void onProgress(int percent) {
                // Called on every progress tick, so the loading dialog is re-shown repeatedly
                // rather than once in onStart.
                LoadingHelper.getInstance().showLoading(activity,"下载中...");
            }

            @Override
            public void onFinish(long totalSize) {
                // Unpacking and the version bookkeeping happen only after the whole file has
                // arrived.
                DownloadSucess(downLoadSdkBean, appModule);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String errMsg) {
                // Hides the dialog first, because onProgress may have shown it.
                LoadingHelper.getInstance().hideLoading(activity);
                DialogNewUtils.getInstance().showSimpleMutipleLineTextToast(activity, "内容加载失败，请稍后再试(" + DOWNLOAD_FAILURE + ")", null);
                if (appModule.equals("PAN_TI")) {
                    jsSdkListener.loadStatus(DOWNLOAD_JS_FAILURE);
                }else {
                    jsSdkListener.loadStatus(DOWNLOAD_HTML_FAILURE);
                }

            }
        }).download(downLoadSdkBean.getResourceUrl(), new File(fileUrl));
    }

    /**
     * Unzips into a temporary "_copy" folder, then removes the old folder and the archive and
     * renames the copy into place. The new version is saved only after the rename succeeds, so a
     * failed unpack leaves the stored version stale and the next run downloads again.
     */
    private void DownloadSucess(final DownLoadSdkBean downLoadSdkBean, final String appModule) {
        try {
            // Both source and target paths come from ZipUtils helpers applied to the resource URL;
            // the target adds "_copy" so extraction does not overwrite the live folder.
            ZipUtils.unZipFiles(LoginConstant.xes + "old" + File.separator + ZipUtils.getName(downLoadSdkBean.getResourceUrl()),
                    LoginConstant.xes + "old" + File.separator + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl() + "_" + "copy" + File.separator),
                    new ZipCompressListener() {
                        @Override
                        public void compressStart() {
                            LoadingHelper.getInstance().showLoading(activity,"解压中...");
                        }

                        @Override
                        public void compressEnd() {
                            LoadingHelper.getInstance().hideLoading(activity);
                            try {
                                // Deletes the previous live folder, then the downloaded archive,
                                // before renaming.
                                ZipUtils.deleteAllFile(LoginConstant.xes + "old" + File.separator + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
                                ZipUtils.deleteAllFile(LoginConstant.xes + "old" + File.separator + ZipUtils.getName(downLoadSdkBean.getResourceUrl()));
                                // A false return from renameFile is treated like an unzip error
                                // and reported through isCompressSuccess.
                                if (!ZipUtils.renameFile(LoginConstant.xes + "old" + File.separator + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl() + "_" + "copy"),
                                        LoginConstant.xes + "old" + File.separator + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()))) {
                                    isCompressSuccess(appModule);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                isCompressSuccess(appModule);
                                return;
                            }
                            // Saves the version and folder path only now, matching what
                            // downloadCondition checks next time.
                            if (appModule.equals("PAN_TI")) {
                                isJsSuccess = true;
                                CommonUtils.setMySP(activity, "sp_login_xes", pantiJsVersionKey, downLoadSdkBean.getVersion());
                                CommonUtils.setMySP(activity, "sp_login_xes", pantiJsUrlKey, LoginConstant.xes + "old" + File.separator + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
                                // Chains to the html module only after the js package has been
                                // saved.
                                GetLastDistribution("TIKU30PHONE");

                            }else if (appModule.equals("TIKU30PHONE")) {
                                isHtmlSuccess = true;
                                CommonUtils.setMySP(activity, "sp_login_xes", tikuHtmlVersionKey, downLoadSdkBean.getVersion());
                                CommonUtils.setMySP(activity, "sp_login_xes", tikuHtmlUrlKey, LoginConstant.xes + "old" + File.separator + preName(appModule) + ZipUtils.getZipName(downLoadSdkBean.getResourceUrl()));
                            }
                            // After html finishes this holds only if js also succeeded, which the
                            // fixed order ensures.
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

    /**
     * Despite its name, it only reports failure: it shows the UNCOMPRESS_FAILURE toast and sends
     * the module's unzip failure code.
     */
    private void isCompressSuccess(String appModule) {
        DialogUtils.getInstance().showMapSimpleTextToast(activity,"内容加载失败，请稍后再试(" + UNCOMPRESS_FAILURE + ")");
        if (appModule.equals("PAN_TI")) {
            jsSdkListener.loadStatus(ZIP_COMPRESS_JS_FAILURE);
        }else if (appModule.equals("TIKU30PHONE")) {
            jsSdkListener.loadStatus(ZIP_COMPRESS_HTML_FAILURE);
        }
    }

    /**
     * 对应要下载js或html动态设置文件的前缀
     */
    private String preName(String appModule) {
        // Every module other than "PAN_TI" gets the html prefix.
        if (appModule.equals("PAN_TI")) {
            return "pan_ti_js_";
        }else {
            return "ti_ku_html_";
        }
    }

    /**
     * Returns null for a null or empty URL. With no "/" at all, lastIndexOf gives -1 and the whole
     * string is returned.
     */
    private String getUrlFileName(String downLoadUrl) {
        String fileName = null;
        if (!TextUtils.isEmpty(downLoadUrl)) {
            fileName = downLoadUrl.substring(downLoadUrl.lastIndexOf("/") + 1);
        }
        return fileName;
    }
}
