/*
 * Uploads one local file through AiHttpManager and reports the start, the returned URL or an error
 * message to an UploadCallback. The file and the application context are checked first. Each HTTP
 * result branch then ends in one completion call or one failure call. The callback sits in an
 * instance field that the asynchronous handlers read later, so one instance serves one upload at a
 * time.
 */
package com.evrirex.jiuzhang.modules.http.upload;

import app.context.AppContextHolder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evrirex.jiuzhang.modules.buss.AiHttpManager;
import com.evrirex.jiuzhang.modules.http.HttpCallBack;
import com.evrirex.jiuzhang.modules.http.ResponseEntity;

import java.io.File;

import org.json.JSONObject;

public class FileUploadHelp {
    private final String PATH = "message";
    private final String FORMAT_PNG = "png";
    public static final String PATH_LOG = "/log/";
    private final static String TAG = FileUploadHelp.class.getSimpleName();

    private UploadCallback mUploadCallback;

    public void uploadFileAsync(File file, String paramType, String scene, UploadCallback callback) {
        uploadFileAsync(file, null,callback);
    }

    public void uploadFileAsync(File file, String paramType, UploadCallback callback) {
        // Stored before any check so the early errors below already reach it; with a null callback
        // those errors are only dropped.
        this.mUploadCallback = callback;
        //文件不存在时不上传
        if (file == null || !file.exists() || !file.isFile()) {
            onUploadError("文件不存在");
            return;
        }
        Context context = AppContextHolder.getContext();
        // AiHttpManager needs a context, so an uninitialised holder ends the call here.
        if (context == null) {
            onUploadError("Context 未初始化");
            return;
        }
        onUploadStart();
        AiHttpManager aiHttpManager = new AiHttpManager(context);
        aiHttpManager.uploadFile(file, new HttpCallBack() {
            @Override
            public void onPmSuccess(ResponseEntity responseEntity) {
                String url = parseUploadUrl(responseEntity);
                if (TextUtils.isEmpty(url)) {
                    onUploadError(responseEntity.message == null ? "解析上传结果失败" : responseEntity.message);
                } else {
                    Log.d(TAG, "onUploadSuccess() url:" +url);
                    mUploadCallback.onUploadCompleted(url);
                }
            }

            @Override
            public void onPmError(ResponseEntity responseEntity) {
                onUploadError(responseEntity.message == null ? "上传失败" : responseEntity.message);
            }

            @Override
            public void onPmFailure(Throwable error, String errorMsg) {
                // Message priority is errorMsg, then the throwable's message, then the fallback;
                // an empty errorMsg with an IOException("timeout") reports "timeout".
                onUploadError(TextUtils.isEmpty(errorMsg) ? (error != null ? error.getMessage() : "上传失败") : errorMsg);
            }
        });
    }

    /**
     * A String payload is taken as the URL itself and a JSONObject gives its "url" member;
     * anything else, or a null entity, gives null. optString returns an empty string for a missing
     * key, which the success branch treats like null through TextUtils.isEmpty and reports as an
     * error.
     */
    private String parseUploadUrl(ResponseEntity entity) {
        if (entity != null) {
            Object object = entity.jsonObject;
            if (object != null) {
                if (object instanceof String) {
                    return (String) object;
                } else if (object instanceof JSONObject) {
                    return ((JSONObject) object).optString("url");
                }
            }
        }
        return null;
    }

    private void onUploadStart() {
        if (mUploadCallback != null) {
            Log.d(TAG, "onUploadStart()");
            mUploadCallback.onUploadStarted();
        }
    }

    private void onUploadError(String error) {
        if (mUploadCallback != null) {
            Log.d(TAG, "onUploadError()：" + error);
            mUploadCallback.onUploadFailed(error);
        }
    }

    public interface UploadCallback {
        void onUploadStarted();
        void onUploadCompleted(String url);
        void onUploadFailed(String msg);
    }
}
