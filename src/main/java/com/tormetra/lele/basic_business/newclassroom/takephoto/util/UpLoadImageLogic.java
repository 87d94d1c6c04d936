/*
 * Registers an uploaded image url with the backend for an interaction and turns the reply into a
 * TakePhotoImageModel for the caller's callback. The request carries the image client id and the
 * storage host taken from the server config. getDomain applies the same host parsing to the API
 * host.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.util;

import com.tormetra.lele.basic_business.newclassroom.takephoto.model.TakePhotoImageModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import org.json.JSONArray;

public class UpLoadImageLogic {
    public static void uploadImageV2(String interactionId, String model, String url, final UpLoadNetCallBack upLoadNetCallBack) {
        String appId= Constant.APP_IMAGE_CLIENTID;
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().uploadImageV2(interactionId, model, url, appId,getStorageDomain()), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    // Only the first element of the JSON array is read. A non-array reply, an
                    // empty array or a failed Gson parse goes to onErr with the exception message,
                    // which may be null.
                    JSONArray jsonArray = new JSONArray(result);
                    String item = jsonArray.getJSONObject(0).toString();
                    TakePhotoImageModel imagePost = GsonUtils.parseJsonWithGson(item, TakePhotoImageModel.class);
                    upLoadNetCallBack.onSuccess(imagePost);
                } catch (Exception e) {
                    upLoadNetCallBack.onErr(e.getMessage());
                }
            }

            @Override
            public void onErr(Throwable e) {
                upLoadNetCallBack.onErr(e.getMessage());
            }
        });
    }

    public interface UpLoadNetCallBack {
        void onSuccess(TakePhotoImageModel imagePost);

        void onErr(String error);
    }

    private static String getDomain() {
        String domain = "domain";
        try {
            domain = AppGlobal.getInstance().getClassStatus().serverConfig.getApiHost().replace("/", "");
            String[] split = domain.split(":");
            domain = (split[1]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return domain;
    }
    private static String getStorageDomain() {
        String domain = "domain";
        try {
            domain = AppGlobal.getInstance().getClassStatus().serverConfig.getStorageApiHost().replace("/", "");
            String[] split = domain.split(":");
            domain = (split[1]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return domain;
    }
}
