/*
 * Sends one request for the front config list and, on success, keeps the returned list in a static
 * field that getConfigList reads. A failure, or an answer with null data, leaves the last list
 * unchanged. Before any success the field holds an empty immutable list.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ConfigListBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Fetches the front-end global config list (BcmptInitor.getAppConfig) and keeps the last answer. */
public class GetListFrontGlobalConfigRequest {
    /**
     * Starting from Collections.emptyList() means readers never get null, but they cannot add to
     * the list.
     */
    private static volatile List<ConfigListBean> configList = Collections.emptyList();

    public static List<ConfigListBean> getConfigList() {
        return configList;
    }

    public void enqueue() {
        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).getListFrontGlobalConfigRequest(),
                new NetSubscriber<BaseResponse<ArrayList<ConfigListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<ConfigListBean>> response) {
                        // A null data field is skipped, so one empty answer cannot wipe a list
                        // fetched earlier.
                        if (response.data != null) {
                            // The answer's ArrayList itself is stored, not a copy, and it is
                            // replaced wholesale on each success.
                            configList = response.data;
                        }
                    }

                    @Override
                    public void onFailed(ClHttpException e, String message) {
                    }
                });
    }

    /**
     * Protected so a subclass can target another host; ClConfig.BASE_URL stays empty until
     * ClConfig.init runs.
     */
    protected String getBaseUrl() {
        return ClConfig.BASE_URL;
    }
}
