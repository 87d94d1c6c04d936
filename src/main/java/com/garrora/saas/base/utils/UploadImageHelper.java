/*
 * Uploads image bytes in two stages: the bytes go to Aliyun OSS through AliyunUploadManager, and
 * the returned URL is then registered with the backend uploadImageV2 endpoint, whose reply is
 * parsed into an ImageModel. Both stages report to the same PostPhotoListener passed by the
 * caller. releaseAliyunTask cancels work through the same AliyunUploadManager singleton that the
 * first stage uses.
 */
package com.garrora.saas.base.utils;

import com.garrora.saas.base.api.ClimbGameNetManager;
import com.garrora.saas.climbgame.bean.ClimbGameBaseResponse;
import com.tormetra.lele.interact.interact.workswall.model.ImageModel;
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel;
import com.garrora.saas.corebusiness.network.NetDnsSubscriber;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.xes.app.net.NetHelper;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadImageHelper {

    private static final String TAG = "UploadImageHelper";
    private ClimbGameViewModel climbGameViewModel;

    /**
     * Client id sent with every backend image registration, by both uploadImageV2 and
     * uploadImageV3.
     */
    private static String APP_IMAGE_CLIENTID_RELEASE = "online-image";

    /**
     * Entry point of the upload. The OSS folder is built from the lower-cased interactionModel and
     * interactionId, so interactionModel must not be null. Only onSuccess and onFailure drive the
     * listener; the path callback is ignored.
     */
    protected void ossUploadImage(String interactionId, byte[] bytes, String interactionModel, PostPhotoListener postPhotoListener) {
        // With interactionId "42" this gives "42/" on Android, where File.separator is "/".
        String suffix = interactionId + File.separator;// 业务项目id;
        AliyunUploadManager.getInstance().uploadFile(bytes, AliyunUploadManager.FileType.PICTURE, interactionModel.toLowerCase(), suffix, new AliyunUploadManager.PostResultListener() {
            @Override
            public void path(String path) {
            }

            @Override
            public void onSuccess(String url) {
                ClimbGameLog.logD(TAG, "oss 上传成功 图片url=" + url);
                // The OSS URL is not handed to the caller here; the backend stage decides whether
                // the upload succeeds.
                uploadImageV2(interactionId, url, interactionModel, postPhotoListener);
            }

            @Override
            public void onFailure() {
                ClimbGameLog.logD(TAG, "oss 上传失败");
                if (postPhotoListener != null) {
                    // No URL exists yet at this stage, so the error carries an empty string, while
                    // a backend-stage failure passes the uploaded URL instead.
                    postPhotoListener.onPostError("");
                }
            }
        });
    }

    /**
     * 调上传图片接口
     */
    private void uploadImageV2(String interactionId, String imageUrl, String interactionModel, PostPhotoListener postPhotoListener) {
        // Registers the OSS URL with the backend. The response data is expected to be a JSON array
        // string whose first element describes the stored image.
        NetHelper.getInstance().request(ClimbGameNetManager.INSTANCE.getApi().uploadImageV2(interactionId, interactionModel, imageUrl, APP_IMAGE_CLIENTID_RELEASE, getStorageDomain()), new NetSubscriber<ClimbGameBaseResponse<String>>(null) {
            @Override
            public void onNext(final ClimbGameBaseResponse<String> response) {
                super.onNext(response);
                try {
                    // An unparseable string or an empty array makes these calls throw, and the
                    // catch turns that into onError, so the listener gets onPostError with
                    // imageUrl.
                    final JSONArray jsonArray = new JSONArray(response.getData());
                    final JSONObject jsonObject = jsonArray.getJSONObject(0);
                    ImageModel imageModel = GsonUtils.parseJsonWithGson(jsonObject.toString(), ImageModel.class);
                    ClimbGameLog.logD(TAG, "头像鉴黄 上传后端成功 url=" + imageModel.url);
                    if (postPhotoListener != null) {
                        postPhotoListener.onPostSuccess(imageModel);
                    }
                } catch (Exception e) {
                    // Any exception inside the try is routed here, including one thrown by the
                    // listener's own onPostSuccess, in which case the listener also receives
                    // onPostError.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClimbGameLog.logE(TAG, "头像鉴黄 上传后端失败 error=" + e.toString());
                if (postPhotoListener != null) {
                    postPhotoListener.onPostError(imageUrl);
                }
            }
        });
    }

    /**
     * Same flow as uploadImageV2, but it goes through NetDnsSubscriber, sends the extra xGoldSize
     * argument and reports fileUrl on failure.
     */
    private void uploadImageV3(String interactionId, String fileUrl, String originGoldModel, String xGoldSize, PostPhotoListener postPhotoListener) {
        NetHelper.getInstance().request(ClimbGameNetManager.INSTANCE.getApi().uploadImageV3(interactionId, originGoldModel, fileUrl, APP_IMAGE_CLIENTID_RELEASE, getStorageDomain(), xGoldSize), new NetDnsSubscriber<ClimbGameBaseResponse<String>>(null) {
            @Override
            public void onNext(final ClimbGameBaseResponse<String> response) {
                super.onNext(response);
                try {
                    final JSONArray jsonArray = new JSONArray(response.getData());
                    final JSONObject jsonObject = jsonArray.getJSONObject(0);
                    ImageModel imageModel = GsonUtils.parseJsonWithGson(jsonObject.toString(), ImageModel.class);
                    ClimbGameLog.logD(TAG, "头像鉴黄 上传后端成功 url=" + imageModel.url);
                    if (postPhotoListener != null) {
                        postPhotoListener.onPostSuccess(imageModel);
                    }
                } catch (Exception e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClimbGameLog.logE(TAG, "头像鉴黄 上传后端失败 error=" + e.toString());
                if (postPhotoListener != null) {
                    postPhotoListener.onPostError(fileUrl);
                }
            }
        });
    }

    /**
     * Strips slashes, splits on ':' and keeps the second piece. When there is no second piece, the
     * exception is printed and the slash-stripped string is returned.
     */
    private static String getStorageDomain() {
        String host = "";
        try {
            host = "".replace("/", "");
            String[] s = host.split(":");
            host = s[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return host;
    }

    public void releaseAliyunTask() {
        AliyunUploadManager.getInstance().cancelTask();
    }

    /**
     * Receives the outcome of ossUploadImage. The url given to onPostError is empty when the OSS
     * stage failed and is the uploaded URL when the backend stage failed.
     */
    public interface PostPhotoListener {


        void onPostSuccess(ImageModel imageModel);

        void onPostError(String url);

    }
}
