/*
 * Presenter for the after-class appraisal screen. It submits lesson appraisals through the
 * bean-based endpoint or the older field-by-field one, loads a card's comment data, and posts card
 * actions. Each call runs through RxUtil's scheduler transformer into a NetSubscriber whose
 * callbacks forward results to the view, and each Disposable goes to addSubscribe. Only
 * lessonAppraise maps status 400003 to a duplicate success and status 0 to a plain success.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AppraiseBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 课后评价
 */

public class ClassAppraisePresenter extends RxPresenter<ClassAppraiseContract.View>
        implements ClassAppraiseContract.Presenter {

    /**
     * Named like its type; in method bodies the simple name API resolves to this field.
     */
    private API API;

    @Inject
    public ClassAppraisePresenter(API api) {
        API = api;
    }

    @Override
    public void lessonAppraise(AppraiseBean appraiseBean) {
        mView.showLoadingDialog();

        Disposable disposable = API.lessonAppraise(appraiseBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse response) {
                        mView.onLeesonAppraiseSucc(response.getMsg(), false);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // The default failure handling in toast mode runs before the status-code
                        // checks below.
                        super.onDataFailed(response);
                        // 400003: 重复评价
                        if (400003 == response.getStatusCode()) {
                            mView.onLeesonAppraiseSucc(response.getMsg(), true);
                        } else if (response.getStatusCode() == 0) {
                            //响应码等于0视为提交成功。弹出提示
                            mView.onLeesonAppraiseSucc(response.getMsg(), false);
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * This method is not in the contract, so callers need the concrete type. It has no
     * onDataFailed override, so a 400003 or 0 status gets only the default toast handling, and the
     * view receives no success callback.
     */
    public void lessonAppraiseOld(String curriculumId, String studentId,
                                  String star, String comments, String tags) {
        mView.showLoadingDialog();

        Disposable disposable = API.lessonAppraiseOld(curriculumId, studentId, star,
                comments, tags)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse response) {
                        mView.onLeesonAppraiseSucc(response.getMsg(), false);
                    }
                });
        addSubscribe(disposable);
    }

    public void queryCommentData(String cardId) {
        // The student id comes from the "student_id" preference, not from ClUserInfo, and is sent
        // with an empty header map.
        Disposable disposable = API.getAppraiseCardData(new HashMap<String, String>(),
                PreferenceUtil.getStr("student_id"), cardId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CardNotices>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<CardNotices> response) {
                        // A success with null data is shown as the empty state instead of being
                        // passed to the view.
                        if (null == response.getData()) {
                            mView.stateEmpty();
                        } else {
                            mView.queryCommentDataSucc(response.getData());
                        }
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void sendAction(Map<String, String> map, String student_id, final String card_id, CardNotices.Actions action, final int pos) {
        // card_id and pos are final so the anonymous subscriber can capture them and hand them
        // back on success.
        Disposable disposable = API.sendAction(map, student_id, card_id, action)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CardNotices>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<CardNotices> response) {
                        mView.sendActionSuccess(card_id, pos);
                    }
                });
        addSubscribe(disposable);
    }
}
