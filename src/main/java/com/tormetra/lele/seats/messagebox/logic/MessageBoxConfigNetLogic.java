package com.tormetra.lele.seats.messagebox.logic;

import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.seats.messagebox.MessageBoxConfigModel;

import java.lang.ref.WeakReference;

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
     * Holds the callback only weakly, so a pending request does not keep the caller alive. Once
     * the callback is collected, the result is dropped.
     */
    private static class CustomResourceSubscriberImpl extends CustomResourceSubscriber<String> {
        private final WeakReference<ConfigCallBack> callBackWeakReference;
        CustomResourceSubscriberImpl(ConfigCallBack callBack){
            this.callBackWeakReference = new WeakReference<>(callBack);
        }
        @Override
        public void onResponse(String data) {
            ConfigCallBack callBack = callBackWeakReference.get();
            if(callBack != null){
                MessageBoxConfigModel configModel = GsonUtils.parseJsonWithGson(data,MessageBoxConfigModel.class);
                // A response that parses to null calls neither onSuccess nor onErr, so the caller
                // hears nothing.
                if(configModel != null){
                    callBack.onSuccess(configModel);
                }
            }
        }
        @Override
        public void onErr(Throwable t) {
            ConfigCallBack callBack = this.callBackWeakReference.get();
            if(callBack != null){
                callBack.onErr(t);
            }
        }
    }



}
