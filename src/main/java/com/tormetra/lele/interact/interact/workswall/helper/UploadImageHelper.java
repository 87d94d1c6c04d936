/*
 * Uploads an image in two stages. The bytes go to Aliyun OSS through AliyunUploadManager under a
 * prefix named by the interaction id. On success, the returned path is sent to the backend with
 * the interaction model, client id and storage host, and the backend's JSON array reply is parsed
 * into an ImageModel for the caller's PostPhotoListener. releaseAliyunTask cancels through the
 * same upload manager.
 */
package com.tormetra.lele.interact.interact.workswall.helper;

import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.model.ImageModel;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadImageHelper {

    private static final String TAG = "UploadImageHelper";

    /**
     * 上传图片到oss，然后上传后端
     *
     * @param interactionId     interactionId
     * @param interactionModel  interactionModel
     * @param imgFile           图片
     * @param postPhotoListener postPhotoListener
     */
    protected void ossUploadImage(final String interactionId, byte[] imgFile, final String interactionModel, final PostPhotoListener postPhotoListener) {
        // The object name is the interaction id plus the platform separator, e.g. "123/" on
        // Android, so images for one interaction share a prefix.
        String _objectName = interactionId + File.separator;
        // interactionModel must be non-null. It is lower-cased for the OSS call but sent to the
        // backend unchanged.
        AliyunUploadManager.getInstance().uploadFile(imgFile, AliyunUploadManager.FileType.PICTURE, interactionModel.toLowerCase(), _objectName, new AliyunUploadManager.PostResultListener() {
            @Override
            public void onSuccess(String path) {
                WorksWallLog.serverLog(TAG, "oss 上传成功 图片url=" + path);
                // Backend registration starts only after the OSS upload succeeds, with the OSS
                // path used as the image URL.
                uploadImageV2(interactionId, path, interactionModel, postPhotoListener);
            }

            @Override
            public void onFailure() {
                WorksWallLog.serverLog(TAG, "oss 上传失败");
                if (postPhotoListener != null) {
                    // An OSS failure reports an empty string, which callers such as
                    // WorksWallImageHelper treat as "no URL".
                    postPhotoListener.onPostError("");
                }
            }

            @Override
            public void path(String path) {
            }
        });

    }


    /**
     * 上传图片url到后端
     *
     * @param interactionId interactionId
     * @param imageUrl      imageUrl
     */
    private void uploadImageV2(final String interactionId, final String imageUrl, String interactionModel, final PostPhotoListener postPhotoListener) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance()
                        .getApi()
                        .uploadImageV2(interactionId, interactionModel, imageUrl, Constant.APP_IMAGE_CLIENTID, getStorageDomain()),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            // The reply must be a JSON array, and only its first object is mapped
                            // to ImageModel. Any exception here, such as getJSONObject(0) on an
                            // empty array, is routed to onErr, so the listener is still told of
                            // the failure.
                            JSONArray jsonArray = new JSONArray(s);
                            JSONObject object = jsonArray.getJSONObject(0);
                            ImageModel imageModel = GsonUtils.parseJsonWithGson(object.toString(), ImageModel.class);
                            WorksWallLog.serverLog(TAG, "上传后端成功 url=" + imageModel.url);
                            if (postPhotoListener != null) {
                                postPhotoListener.onPostSuccess(imageModel);
                            }
                        } catch (Exception e) {
                            onErr(e);
                        }
                    }

                    @Override
                    public void onErr(Throwable msg) {
                        // The OSS URL, not the error text, is passed as the error value, so the
                        // caller still learns which uploaded file was involved.
                        WorksWallLog.serverLog(TAG, "上传后端失败 error=" + msg);
                        if (postPhotoListener != null) {
                            postPhotoListener.onPostError(imageUrl);
                        }
                    }
                });
    }

    /**
     * Same flow and reply parsing as uploadImageV2, but sends an extra scene value to a separate
     * endpoint and logs with its own text.
     */
    private void uploadImageV3(final String interactionId, final String imageUrl, String interactionModel, final String scene, final PostPhotoListener postPhotoListener) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance()
                        .getApi()
                        .uploadImageV3(interactionId, interactionModel, imageUrl, Constant.APP_IMAGE_CLIENTID, getStorageDomain(), scene),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONArray jsonArray = new JSONArray(s);
                            JSONObject object = jsonArray.getJSONObject(0);
                            ImageModel imageModel = GsonUtils.parseJsonWithGson(object.toString(), ImageModel.class);
                            WorksWallLog.serverLog(TAG, "头像鉴黄 上传后端成功 url=" + imageModel.url);
                            if (postPhotoListener != null) {
                                postPhotoListener.onPostSuccess(imageModel);
                            }
                        } catch (Exception e) {
                            onErr(e);
                        }
                    }

                    @Override
                    public void onErr(Throwable msg) {
                        WorksWallLog.serverLog(TAG, "头像鉴黄 上传后端失败 error=" + msg);
                        if (postPhotoListener != null) {
                            postPhotoListener.onPostError(imageUrl);
                        }
                    }
                });
    }

    private static String getStorageDomain() {
        String domain = "domain";
        // If reading the config throws, the literal fallback is returned. If the host has no
        // colon, split[1] throws after domain has already been reassigned, so the raw host comes
        // back unchanged, and a null host comes back as null.
        try {
            domain = AppGlobal.getInstance().getClassStatus().serverConfig.getStorageApiHost();
            String domainWithoutSlashes = domain.replace("/", "");
            String[] split = domainWithoutSlashes.split(":");
            domain = split[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return domain;
    }

    public void releaseAliyunTask() {
        // Takes no task handle; which task is cancelled is left to the shared manager singleton.
        AliyunUploadManager.getInstance().cancelTask();
    }


    /**
     * onPostError carries either an empty string, when the OSS step failed, or the OSS URL, when
     * the backend step failed; it never carries an error message.
     */
    public interface PostPhotoListener {
        void onPostSuccess(ImageModel imageModel);

        void onPostError(String error);
    }

}
