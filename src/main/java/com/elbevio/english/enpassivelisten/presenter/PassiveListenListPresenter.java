/*
 * Sends the listening-list page's three requests, each tagged with the signed-in learner's id. The
 * list load hands the list bean or the error message to the view. The library lookup always ends
 * in onCnLibraryInfoSuccess, with data or with null. The task report tells the view only on
 * success and stays silent on failure.
 */
package com.elbevio.english.enpassivelisten.presenter;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.LoadingNetSubscriber;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.englishtools.utills.constant.EnglishConfig;
import com.elbevio.english.enpassivelisten.bean.CnLibraryInfoBean;
import com.elbevio.english.enpassivelisten.bean.ListenListBeanNew;
import com.elbevio.english.enpassivelisten.contract.PassiveListenListContract;
import com.elbevio.english.enpassivelisten.request.PassiveListenApi;

/**
 * Loads the listening-list page: the list with its audios, the library book it belongs to; reports a task's list
 * as listened to.
 */
public class PassiveListenListPresenter {
    /**
     * The page that receives every callback below.
     */
    private final PassiveListenListContract.View mView;

    public PassiveListenListPresenter(PassiveListenListContract.View view) {
        this.mView = view;
    }

    private PassiveListenApi api() {
        return APIObj.getInstance(PassiveListenApi.class, EnglishConfig.ENGLISH_PASSIVE_BASE_URL);
    }

    /**
     * Read fresh on each request, so it follows whoever is signed in at that moment.
     */
    private String studentId() {
        return ClUserInfo.getInstance().getStudentId();
    }

    /**
     * The API takes pageSize before pageNo, unlike this method's parameters, so they are passed in
     * that order.
     */
    public void loadAudioList(String listenListId, int pageSize, int pageNo) {
        NetHelper.getInstance().request(api().loadAudioList(listenListId, pageSize, pageNo, studentId()),
                new LoadingNetSubscriber<BaseResponse<ListenListBeanNew>, ListenListBeanNew>(new NetCallback<ListenListBeanNew>() {
                    @Override
                    public void onSuccess(ListenListBeanNew data) {
                        // Calls the ListenListBeanNew overload of onListenListSuccess, not the
                        // List one.
                        mView.onListenListSuccess(data);
                    }

                    @Override
                    public void onError(ClHttpException e, String msg) {
                        mView.onError(msg);
                    }
                }) {
                });
    }

    public void getCnLibraryInfo(String listenListId) {
        NetHelper.getInstance().request(api().getCnLibraryInfo(listenListId, studentId()),
                new LoadingNetSubscriber<BaseResponse<CnLibraryInfoBean>, CnLibraryInfoBean>(new NetCallback<CnLibraryInfoBean>() {
                    @Override
                    public void onSuccess(CnLibraryInfoBean data) {
                        mView.onCnLibraryInfoSuccess(data);
                    }

                    @Override
                    public void onError(ClHttpException e, String msg) {
                        // A failure is reported as success with null. The view must treat null as
                        // meaning no library book is available.
                        mView.onCnLibraryInfoSuccess(null);
                    }
                }) {
                });
    }

    /**
     * Reports the list as listened to for the given channel.
     */
    public void reportAudioTaskFinish(String channelId, String listenListId) {
        NetHelper.getInstance().request(api().reportAudioTaskFinish(channelId, listenListId, studentId()),
                new LoadingNetSubscriber<BaseResponse<Object>, Object>(new NetCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.onReportAudioTaskFinishSuccess();
                    }

                    // Failures are swallowed, so the view hears of this request only when it
                    // succeeds.
                    @Override
                    public void onError(ClHttpException e, String msg) {
                    }
                }) {
                });
    }
}
