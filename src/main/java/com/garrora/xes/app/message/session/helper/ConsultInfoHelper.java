/*
 * Queries consultant information with a request that carries authorization, city and app-version
 * headers, and reports the result to a ConsultantInfoCallback. The method ConsultInfoHelper shares
 * the class name but is a void instance method, so callers construct the helper and then call it.
 */
package com.garrora.xes.app.message.session.helper;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.message.session.model.ConsultantInfo;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.plugin.classgroup.net.NetAPI;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;
import java.util.Map;

public class ConsultInfoHelper {


    /**
     * The bearer token comes from the user-center session. local_city and area hold the city codes
     * from XesCityUtils.getLocalCity and getUserCity, and v holds the stored app version. All of
     * these are read at call time.
     */
    public void ConsultInfoHelper(ConsultInfoReq consultInfoReq, final ConsultantInfoCallback consultantInfoCallback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TalUserCenterManger.getInstance().getTalAccSessionApi().getToken());
        headers.put("Content-Type", "application/json");
        headers.put("local_city", XesCityUtils.getLocalCity().getCityCode());
        headers.put("area", XesCityUtils.getUserCity().getCityCode());
        headers.put("v", PreferenceUtil.getStr("app_version"));
        NetHelper.getInstance().request(NetAPI.getEvaluationApis().queryConsultantInfo(headers, consultInfoReq),
                new ResourceSubscriber<BaseResponse<ConsultantInfo>>() {
                    @Override
                    public void onNext(BaseResponse<ConsultantInfo> response) {
                        // Success needs both a response and non-null data. Anything else, as well
                        // as any network error, reaches consultantInfoFail with no detail. A null
                        // callback simply drops the result.
                        if (null != response && null != response.getData()) {
                            ConsultantInfo consultantInfo = response.getData();
                            if (consultantInfoCallback != null) {
                                consultantInfoCallback.consultantInfoSucc(consultantInfo);
                            }
                        } else {
                            if (consultantInfoCallback != null) {
                                consultantInfoCallback.consultantInfoFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The stack trace is printed before the failure is reported, so the cause
                        // of the error shows up only in the log.
                        t.printStackTrace();
                        if (consultantInfoCallback != null) {
                            consultantInfoCallback.consultantInfoFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
