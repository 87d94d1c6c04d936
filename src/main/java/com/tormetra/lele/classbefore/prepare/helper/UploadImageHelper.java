/*
 * Uploads a local image in two stages: the file first goes to OSS through AliyunUploadManager,
 * then the returned URL is registered with the backend in uploadImageV3. The first element of the
 * backend's JSON array becomes the ImageModel passed to PostPhotoListener.onPostSuccess. A failure
 * in either stage ends in onPostError, with an empty URL when the OSS step fails and the OSS URL
 * when the backend step fails.
 */
package com.tormetra.lele.classbefore.prepare.helper;

import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.classbefore.prepare.model.ImageModel;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import org.json.JSONArray;

public class UploadImageHelper {

    private static final String TAG = "UploadImageHelper";

    public void ossUploadImage(String interactId, String localPhotoPath, String photoPostType, String pictureIndex, PostPhotoListener postPhotoListener) {
        // 上传Oss
        AliyunUploadManager.getInstance().uploadFile(localPhotoPath, AliyunUploadManager.FileType.PICTURE, "preclass", new AliyunUploadManager.PostResultListener() {
            @Override
            public void onSuccess(String url) {
                PrepareAliLog.serverLog(TAG, "preClassAvatar oss 上传成功 图片url=" + url);
                uploadImageV3(interactId, url, photoPostType, pictureIndex, postPhotoListener);
            }

            @Override
            public void onFailure() {
                PrepareAliLog.serverLog(TAG, "preClassAvatar oss 上传失败");
                if (postPhotoListener != null) {
                    postPhotoListener.onPostError("");
                }
            }

            @Override
            public void path(String path) {

            }
        });
    }

    private void uploadImageV3(String interactId, String url, String photoPostType, String pictureIndex, PostPhotoListener postPhotoListener) {
        // Sends the OSS URL along with the interaction id, post type, picture index, a fixed
        // client id and the domain from getStorageDomain.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().uploadImageV3(interactId, photoPostType, url, Constant.APP_IMAGE_CLIENTID, getStorageDomain(), pictureIndex), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // Only the first element is used; an empty array or an unparsable body throws,
                    // and the catch passes it to onErr so the listener still gets onPostError.
                    ImageModel imageModel = GsonUtils.parseJsonWithGson(jsonArray.getJSONObject(0).toString(), ImageModel.class);
                    PrepareAliLog.serverLog(TAG, "头像鉴黄 上传后端成功 url=" + imageModel.url);
                    if (postPhotoListener != null) {
                        postPhotoListener.onPostSuccess(imageModel);
                    }
                } catch (Exception e) {
                    onErr(e);
                }

            }

            @Override
            public void onErr(Throwable e) {
                PrepareAliLog.serverLog(TAG, "头像鉴黄 上传后端失败 error=" + e);
                if (postPhotoListener != null) {
                    postPhotoListener.onPostError(url);
                }
            }

        });
    }

    private static String getStorageDomain() {
        // Returned if the lookup throws before domain is first reassigned.
        String domain = "domain";
        try {
            domain = AppGlobal.getInstance().getClassStatus().serverConfig.getStorageApiHost();
            domain = domain.replace("/", "");
            domain = domain.split(":")[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return domain;
    }


    public void releaseAliyunTask() {
        AliyunUploadManager.getInstance().cancelTask();
    }


    public interface PostPhotoListener {
        void onPostSuccess(ImageModel imageModel);

        void onPostError(String url);
    }
}
