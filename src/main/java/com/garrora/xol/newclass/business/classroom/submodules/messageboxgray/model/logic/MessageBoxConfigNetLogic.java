/*
 * Requests the chat configuration through the shared network manager, parses the raw JSON string
 * response into a MessageBoxConfigModel, and reports the outcome to a caller-supplied callback.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.tormetra.lele.seats.messagebox.MessageBoxConfigModel;

public class MessageBoxConfigNetLogic {

    /**
     * Receiver for getChatConfig: onSuccess only ever gets a non-null parsed model, and onErr gets
     * the request failure unchanged.
     */
    public interface ConfigCallBack {
        void onSuccess(MessageBoxConfigModel messageboxConfigModel);

        void onErr(Throwable t);
    }

    public static void getChatConfig(ConfigCallBack callBack) {
        AnyNetWorkManager.getInstance()
                .request(
                        AnyNetWorkManager.getInstance().getApi().getChatConfig(),
                        new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String response) {
                                // With a null callback the response is dropped without being
                                // parsed. When parsing yields null, neither callback method is
                                // invoked, so the caller is never told.
                                if (callBack != null) {
                                    MessageBoxConfigModel messageboxConfigModel = GsonUtils.parseJsonWithGson(response, MessageBoxConfigModel.class);

                                    if (messageboxConfigModel != null) {
                                        callBack.onSuccess(messageboxConfigModel);
                                    }
                                }
                            }

                            @Override
                            public void onErr(Throwable t) {
                                if (callBack != null) {
                                    callBack.onErr(t);
                                }
                            }

                        }
                );
    }
}
