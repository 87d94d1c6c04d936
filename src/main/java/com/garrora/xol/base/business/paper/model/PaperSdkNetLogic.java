/*
 * Fetches the list of paper SDK resources for the current device type and downloads resource
 * packages, reporting through callbacks. getPaperSdkSource sends one request through
 * AnyNetWorkManager, parses the JSON array reply into PaperSdkModel objects and hands the list to
 * NetResult. startDown wraps a download callback so that success is passed on only after a marker
 * file has been written into the bean's unzip directory.
 */
package com.garrora.xol.base.business.paper.model;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.http.DownLoadManager;
import com.garrora.xol.base.business.utility.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PaperSdkNetLogic {

    private static final String TAG = "PaperSdkNetLogic";

    public interface NetResult<T> {
        void onSuccess(T t);

        void onErr(String message);
    }

    public static void getPaperSdkSource(final NetResult<List<PaperSdkModel>> callback) {

        String envString;
        // Any TERMINAL value other than "pad", including null, selects "phone" as the environment
        // sent to the server.
        if (TextUtils.equals(OnlineApplication.TERMINAL, "pad")) {
            envString = "pad";
        } else {
            envString = "phone";
        }
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCommonResourceSdk(envString),
                new CustomResourceSubscriber<String>() {

            @Override
            public void onResponse(String s) {
                try{
                    // A parse failure is caught below and reported through onErr with the
                    // exception message instead of onSuccess.
                    List<PaperSdkModel> list = GsonUtils.parseJsonArrayWithGson(s, PaperSdkModel.class);
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }catch (Exception e){
                    callback.onErr(e.getMessage());
                }

            }

            @Override
            public void onErr(Throwable e) {
                callback.onErr(e.getMessage());
            }
        });
    }


    /**
     * downLoadCallBack's onSuccess runs only when the marker file named successFile did not yet
     * exist in the bean's unZipPath and createNewFile returned without throwing; if the file
     * already exists or creation throws IOException, no success is passed on.
     */
    public static void startDown(List<DownLoadManager.DownLoadBean> downLoadList, final String successFile, final DownLoadManager.SimpleDownLoadCallBack downLoadCallBack) {
        DownLoadManager.downloadFile(downLoadList, new DownLoadManager.SimpleDownLoadCallBack() {
            @Override
            public void onSuccess(DownLoadManager.DownLoadBean downLoadBean) {
                File successFied = new File(downLoadBean.unZipPath, successFile);
                if (!successFied.exists()) {
                    try {
                        successFied.createNewFile();
                        downLoadCallBack.onSuccess(downLoadBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
