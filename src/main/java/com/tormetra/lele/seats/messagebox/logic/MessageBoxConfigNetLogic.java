/*
 * Fetches the chat configuration over the network and delivers it to a caller-supplied callback.
 * getChatConfig wraps the callback in a private subscriber and hands it, together with the
 * chat-config API call, to the shared network manager. When the string response arrives, the
 * subscriber parses it with Gson into a MessageBoxConfigModel and forwards it, and it passes
 * errors straight through.
 */
package com.tormetra.lele.seats.messagebox.logic;

import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.seats.messagebox.MessageBoxConfigModel;

public class MessageBoxConfigNetLogic {

    public interface ConfigCallBack {
        void onSuccess(MessageBoxConfigModel data);
        void onErr(Throwable throwable);
    }
    public static void getChatConfig(ConfigCallBack callBack){
        CustomResourceSubscriberImpl subscriber = new CustomResourceSubscriberImpl(callBack);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getChatConfig(),subscriber);

    }

    /**
     * Holds the callback strongly until the request completes, so the result still reaches a
     * callback that nothing else holds.
     */
    private static class CustomResourceSubscriberImpl extends CustomResourceSubscriber<String> {
        private final ConfigCallBack callBack;
        CustomResourceSubscriberImpl(ConfigCallBack callBack){
            this.callBack = callBack;
        }
        @Override
        public void onResponse(String data) {
            // With a null callback, both the response and any error are dropped.
            if(callBack != null){
                MessageBoxConfigModel configModel = GsonUtils.parseJsonWithGson(data,MessageBoxConfigModel.class);
                // When parsing yields null, neither onSuccess nor onErr fires, so the caller gets
                // no notice at all.
                if(configModel != null){
                    callBack.onSuccess(configModel);
                }
            }
        }
        @Override
        public void onErr(Throwable t) {
            if(callBack != null){
                callBack.onErr(t);
            }
        }
    }



}
