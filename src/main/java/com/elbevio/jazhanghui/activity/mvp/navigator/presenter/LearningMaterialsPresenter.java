/*
 * Fetches one page of learning-material packs and passes the outcome to the view. getLearningPacks
 * wraps the page number in a JSON object, sends it through NetHelper, and registers the resulting
 * subscription with addSubscribe.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.google.gson.JsonObject;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.LearningMaterialPackList;

import javax.inject.Inject;

public class LearningMaterialsPresenter extends RxPresenter<LearningMaterialsContract.View> implements LearningMaterialsContract.Presenter {
    API API;

    @Inject
    public LearningMaterialsPresenter(API api) {
        this.API = api;
    }

    @Override
    public void getLearningPacks(int page_no) {
        JsonObject paramsJObj = new JsonObject();
        // Page 2 becomes the body {"page_no":2}. The number is sent as given, with no range check.
        paramsJObj.addProperty("page_no", page_no);
        // NetSubscriber is built with mView and ERROR_NONE. Each override below calls super before
        // notifying the view, so the base subscriber's own handling always runs first.
        addSubscribe(NetHelper.getInstance().request(API.getLearningPacks(paramsJObj), new NetSubscriber<BaseResponse<LearningMaterialPackList>>(mView, NetSubscriber.ERROR_NONE) {

            @Override
            public void onDataSuccess(BaseResponse<LearningMaterialPackList> data) {
                super.onDataSuccess(data);
                mView.onGetPacksSucc(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // The raw failure code and message are forwarded unchanged to the view.
                mView.onGetPacksFail(code, msg);
            }
        }));
    }
}
