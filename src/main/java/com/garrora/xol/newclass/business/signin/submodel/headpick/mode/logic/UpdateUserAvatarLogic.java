/*
 * Sends the chosen avatar URL and the student's name to the server as one JSON body and reports
 * the outcome through a NetResult callback.
 */
package com.garrora.xol.newclass.business.signin.submodel.headpick.mode.logic;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

public class UpdateUserAvatarLogic {

    /**
     * netResult may be null, in which case the request is still sent and its outcome dropped.
     */
    public static void updateUserAvatar(final String url, final String userName, final NetResult<String> netResult) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("avatar", url);
        jsonObject.addProperty("stuName", userName);
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager
                                .getInstance()
                                .getApi()
                                .updateUserAvatar(jsonObject)
                        , new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String content) {
                                if (netResult != null) {
                                    // The response content is ignored; callers get back the URL
                                    // they passed so they can store it as the new avatar.
                                    netResult.onSuccess(url);
                                }
                            }

                            @Override
                            public void onErr(Throwable e) {
                                if (netResult != null) {
                                    String err = e.getMessage();
                                    if (err == null) {
                                        // Throwables without a message are reported as an empty
                                        // string, so onErr never receives null.
                                        err = "";
                                    }
                                    netResult.onErr(err);
                                }
                            }
                        });
    }

    public interface NetResult<T> {
        void onSuccess(T content);

        void onErr(String err);
    }

}
