/*
 * Presenter for the combined class and venue appraisal screen. Each method builds a request, sends
 * it through the injected API with RxUtil's scheduler transformer, and forwards the server data
 * from a NetSubscriber to the matching View callback. Every subscription is handed to
 * addSubscribe, and the presenter keeps no other state besides the API and the view inherited from
 * RxPresenter. sendAction chooses the lesson or venue endpoint depending on whether a lesson bean
 * is given. It treats status 400003 and status 0 as success, so the view can show a result instead
 * of an error.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AppraiseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.VenueAppraiseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.VenueServiceModel;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseTagInfoBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 课后及场馆评价
 */

public class ClassAndVenueAppraisePresenter extends RxPresenter<ClassAndVenueAppraiseContract.View>
        implements ClassAndVenueAppraiseContract.Presenter {

    /**
     * The field has the same name as its type. In expressions such as
     * API.queryAppraiseClassInfo(...), Java resolves the simple name to this field, so each call
     * goes to the injected instance.
     */
    private API API;

    /**
     * Called by ClassAndVenueAppraisePresenter_Factory.get with the API from its provider.
     */
    @Inject
    public ClassAndVenueAppraisePresenter(API api) {
        API = api;
    }

    @Override
    public void queryClassInfo(String curriculumId) {
        mView.showLoadingDialog();
        // The request carries the curriculum id plus the student id read from the ClUserInfo
        // singleton at call time; the student id is not passed in.
        VenueServiceModel requestBean = new VenueServiceModel();
        requestBean.curriculumId = curriculumId;
        requestBean.studentId = ClUserInfo.getInstance().getStudentId();

        // Queries use NetSubscriber.SHOW_ERROR_VIEW for failures, while the submit methods below
        // use SHOW_ERROR_TOAST.
        Disposable disposable = API.queryAppraiseClassInfo(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<AppraiseClassInfoBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<AppraiseClassInfoBean> response) {
                        mView.queryClassInfoSuccess(response.getData());
                    }
                });
        // The Disposable is kept by RxPresenter instead of being left unreferenced.
        addSubscribe(disposable);
    }

    /**
     * The second parameter is called tagId in the contract but StudentId here, and it is passed as
     * the student-id argument of getAppraiseTag along with an empty header map. Unlike the other
     * two queries, this one shows no loading dialog.
     */
    @Override
    public void queryTagInfo(String StudentId, String service_id) {
        Disposable disposable = API.getAppraiseTag(new HashMap<String, String>(), StudentId, service_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<AppraiseTagInfoBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<AppraiseTagInfoBean> response) {
                        mView.queryTagInfoSuccess(response.getData());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void queryVenue(String serviceId) {
        mView.showLoadingDialog();
        // Uses the same request model as queryClassInfo, filled with serviceId instead of
        // curriculumId.
        VenueServiceModel requestModel = new VenueServiceModel();
        requestModel.serviceId = serviceId;
        requestModel.studentId = ClUserInfo.getInstance().getStudentId();

        Disposable disposable = API.queryAppraiseVenueList(requestModel)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<AppraiseVenueListBean>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<AppraiseVenueListBean>> response) {
                        // The list is passed on as received; there is no empty check here, so an
                        // empty or null list reaches queryVenueSuccess unchanged.
                        mView.queryVenueSuccess(response.getData());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * A non-null appraiseBean selects the lesson endpoint, and appraiseVenueBean is then ignored;
     * the venue bean is submitted only when appraiseBean is null. Both branches show the loading
     * dialog first and report errors as toasts.
     */
    @Override
    public void sendAction(AppraiseBean appraiseBean, VenueAppraiseBean appraiseVenueBean) {
        mView.showLoadingDialog();
        if (null != appraiseBean) {
            Disposable disposable = API.lessonAppraise(appraiseBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                        @Override
                        public void onDataSuccess(BaseResponse response) {
                            // A lesson appraisal returns no id, so leaveId is null.
                            mView.sendActionSuccess(null, response.getMsg(), false);
                        }

                        @Override
                        public void onDataFailed(BaseResponse response) {
                            // super.onDataFailed runs first for every failure. After it, two codes
                            // are reported as success: 400003 (already appraised) with
                            // isDuplicated true, and 0 with isDuplicated false. Any other code
                            // ends after the default handling.
                            super.onDataFailed(response);
                            // 400003: 重复评价
                            if (400003 == response.getStatusCode()) {
                                mView.sendActionSuccess(null, response.getMsg(), true);
                            } else if (response.getStatusCode() == 0) {
                                //响应码等于0视为提交成功。弹出提示
                                mView.sendActionSuccess(null, response.getMsg(), false);
                            }
                        }
                    });
            addSubscribe(disposable);
        } else {
            Disposable disposable = API.submitVenueAppraise(appraiseVenueBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<String>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                        @Override
                        public void onDataSuccess(BaseResponse<String> response) {
                            // On a venue success, the response data string is passed as leaveId.
                            mView.sendActionSuccess(response.getData(), response.getMsg(), false);
                        }

                        @Override
                        public void onDataFailed(BaseResponse response) {
                            super.onDataFailed(response);
                            // 400003: 重复评价
                            if (400003 == response.getStatusCode()) {
                                // The failure response is raw, so its data is cast to String. For
                                // 400003 the duplicate is still reported, together with whatever
                                // data came back.
                                mView.sendActionSuccess((String)response.getData(),  response.getMsg(), true);
                            } else if (response.getStatusCode() == 0) {
                                //响应码等于0视为提交成功。弹出提示
                                mView.sendActionSuccess((String)response.getData(), response.getMsg(), false);
                            }
                        }
                    });
            addSubscribe(disposable);
        }
    }

    /**
     * Submits a card-notice action with the given headers, student id and card id; on success only
     * sendActionNotifySuccess is called, with no data.
     */
    @Override
    public void sendActionNotify(Map<String, String> map, String studentId
            , String card_id, CardNotices.Actions actions, final int pos) {
        Disposable disposable = API.sendAction(map, studentId, card_id, actions)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CardNotices>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<CardNotices> response) {
                        mView.sendActionNotifySuccess();
                    }
                });
        addSubscribe(disposable);
    }

}
