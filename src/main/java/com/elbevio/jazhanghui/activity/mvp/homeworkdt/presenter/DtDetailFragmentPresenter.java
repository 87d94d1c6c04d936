/*
 * Presenter for the detail fragment that posts a question's known state through the injected API
 * and hands image uploads to OSSService. postDtKnow builds an Rx chain, registers it with
 * addSubscribe and reports through NetSubscriber to the attached view. uploadImg needs no view and
 * just passes its callback to the storage upload.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.KnowRequest;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.sso.OSSService;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.io.File;

import javax.inject.Inject;

public class DtDetailFragmentPresenter extends RxPresenter<DtDetailFragmentContract.View> implements DtDetailFragmentContract.Presenter {

    /**
     * Field shares its name with its type, so it is declared with the fully qualified class name.
     */
    private com.elbevio.jazhanghui.activity.common.http.api.API API;

    @Inject
    public DtDetailFragmentPresenter(API api) {
        this.API = api;
    }

    @Override
    public void postDtKnow(final KnowRequest knowRequest) {
        // The request object is captured so the success branch can report the value that was sent.
        addSubscribe(API.postDtKnow(knowRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse o) {
                        o.getStatusCode();
                    }

                    @Override
                    public void onDataSuccess(BaseResponse s) {
                        // The response body is not read; the view gets the request's own isknow,
                        // so it sees "1" or "2" matching what the caller set.
                        mView.onPostDtKnowSuccess(knowRequest.getIsknow());
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        mView.onPostDtKnowFailed(errorCode);
                    }
                }));
    }


    @Override
    public void uploadImg(File file, OSSService.Callback callback) {
        // "intelligentJudge" is the userType key that OSSService looks up in filterPaths to choose
        // the object key prefix; the callback gets the final URL or an error message.
        OSSService.uploadFile(file, "intelligentJudge", callback);
    }
}
