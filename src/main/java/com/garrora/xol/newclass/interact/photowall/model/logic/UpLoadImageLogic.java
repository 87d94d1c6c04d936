/*
 * Uploads a photo and turns the server's reply into an ImageModel. uploadImage sends a local file
 * as an image/jpg body, and uploadImageV2 sends an image address string. Both also send the app
 * client id and a storage domain taken from the class's server config. The reply must be a JSON
 * array; only its first object is parsed, and any parse failure reaches onErr with an empty
 * message.
 */
package com.garrora.xol.newclass.interact.photowall.model.logic;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.photowall.model.ImageModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * Des:   上传图片，得到图片URL
 */
public class UpLoadImageLogic {

    /**
     * @param image  需要在外部做压缩
     */
    public static void uploadImage(String actId, String type, File image, UpLoadNetCallBack upLoadNetCallBack) {
        // A null or missing file fails at once, without sending any request.
        if (image == null || !image.exists()) {
            upLoadNetCallBack.onErr("image==null");
        } else {
            // The file is sent as it is, so compression must already be done, for example by
            // AsyncPhotoTask.
            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), image);
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi()
                    .uploadImage(actId, type, body, Constant.APP_IMAGE_CLIENTID, getStorageDomain()), new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONArray ja = new JSONArray(result);
                        // Only element 0 is re-serialized, so Gson parses a single object and any
                        // further elements are ignored.
                        result = ja.getJSONObject(0).toString();
                        ImageModel imageModel = GsonUtils.parseJsonWithGson(result, ImageModel.class);
                        upLoadNetCallBack.onSuccess(imageModel);
                    } catch (Exception e) {
                        upLoadNetCallBack.onErr("");
                    }

                }

                @Override
                public void onErr(Throwable t) {

                    // Network failures pass on the throwable's message, which may be null.
                    upLoadNetCallBack.onErr(t.getMessage());
                }
            });
        }
    }

    /**
     * 按图片地址上传
     * @param image   图片地址
     */
    public static void uploadImageV2(String actId, String type, String image, UpLoadNetCallBack upLoadNetCallBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi()
                .uploadImageV2(actId, type, image, Constant.APP_IMAGE_CLIENTID, getStorageDomain()), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONArray ja = new JSONArray(result);
                    result = ja.getJSONObject(0).toString();
                    ImageModel imageModel = GsonUtils.parseJsonWithGson(result, ImageModel.class);
                    upLoadNetCallBack.onSuccess(imageModel);
                } catch (Exception e) {
                    upLoadNetCallBack.onErr("");
                }
            }

            @Override
            public void onErr(Throwable t) {

                upLoadNetCallBack.onErr(t.getMessage());

            }
        });

    }


    private static String getDomain() {
        String domain = "domain";
        try {
            domain = AppGlobal.getInstance().getClassStatus().serverConfig.getApiHost();
            domain = domain.replace("/", "");
            domain = domain.split(":")[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return domain;
    }

    private static String getStorageDomain() {
        // Applies the same transformation as getDomain, here to the storage API host.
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


    /**
     * 上传接口回调
     */
    public interface UpLoadNetCallBack {
        void onSuccess(ImageModel imageModel);

        void onErr(String msg);

    }

}
