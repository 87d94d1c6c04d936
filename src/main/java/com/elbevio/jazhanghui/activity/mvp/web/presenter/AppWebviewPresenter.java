/*
 * Carries out the web view screen's network requests and routes their results to the View. Each
 * method takes an Observable from the injected API, applies RxUtil's scheduler helper, subscribes
 * a NetSubscriber bound to the view with a per-call error mode, and registers the resulting
 * Disposable through addSubscribe so the RxPresenter base keeps hold of it. The anonymous
 * subscriber overrides turn the base's data-success, data-failure and network-failure hooks into
 * View callbacks; some requests first show the view's loading dialog. The presenter holds no state
 * beyond the view and the API.
 */
package com.elbevio.jazhanghui.activity.mvp.web.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.Answer.AnswerRequest;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UnBindeBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.CommentBean;
import com.garrora.xes.app.common.ktx.entity.nps.NPSRequestBean;
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.UpLoadCollectionBean;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.brush.SubmitPracticeBrushTurnResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.GetPracticeDetailListResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.NextTaskResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.PracticeTaskResultBean;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside.OnlineHomeworkConstant;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AppWebviewPresenter extends RxPresenter<AppWebviewContract.View> implements AppWebviewContract.Presenter {

    /**
     * The field is named like its type; in expressions below, the simple name API resolves to this
     * field, so every call goes to the injected instance.
     */
    private API API;

    /**
     * Both collaborators come from injection, and mView is assigned here, so requests may be made
     * straight after construction.
     */
    @Inject
    public AppWebviewPresenter(API api, AppWebviewContract.View view) {
        this.mView = view;
        this.API = api;
    }

    @Override
    public void toSubmitHomeworkAnswer(String nextTaskId, String taskId, String answer) {
        // The loading dialog is shown before subscribing; with SHOW_ERROR_TOAST, failures are left
        // to the NetSubscriber base, since the failure override below only calls super.
        mView.showLoadingDialog();
        addSubscribe(API.submitAnswer(taskId, answer)
                .compose(RxUtil.<BaseResponse<PracticeTaskResultBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PracticeTaskResultBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<PracticeTaskResultBean> data) {
                        // Hands the view nextTaskId, not taskId, together with the result data,
                        // which is passed on unchecked.
                        mView.onSubmitAnswerSucc(nextTaskId, data.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                    }
                }));
    }

    @Override
    public void toSubmitBrushAnswer(String nextTaskId, String taskId, String stuId, String appType, String answer) {
        mView.showLoadingDialog();
        // Uses the four-argument submitAnswer overload, which also sends the student id and app
        // type.
        addSubscribe(API.submitAnswer(taskId, stuId, appType, answer)
                .compose(RxUtil.<BaseResponse<SubmitPracticeBrushTurnResponse>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<SubmitPracticeBrushTurnResponse>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<SubmitPracticeBrushTurnResponse> data) {
                        mView.onSubmitBrushAnswerSucc(nextTaskId, data.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                    }
                }));
    }

    @Override
    public void submitDtAnswer(AnswerRequest answerRequest) {
        // No loading dialog and the subscriber's default error mode; only success reaches the
        // view, and a failed submission gets no View callback from here.
        addSubscribe(API.postDtAnswer(answerRequest)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse data) {
                        mView.onSubmitDtAnswerSuccess();
                    }
                }));

    }
    @Override
    public void getNextTaskId(String planId, String cPlanId, String cartId) {
        mView.showLoadingDialog();
        // Each outcome ends in one callback: a non-null result gives onGetNextTaskid with its
        // task_id; a null result, a data failure or a network failure gives onGetNextTaskidFail
        // with an empty string. ERROR_NONE is passed as the subscriber's error mode.
        addSubscribe(API.getNextTaskid(planId, cPlanId, cartId)
                .compose(RxUtil.<BaseResponse<NextTaskResponse>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<NextTaskResponse>>(mView, NetSubscriber.ERROR_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<NextTaskResponse> data) {
                        NextTaskResponse nextTaskResponse = data.getData();
                        if (nextTaskResponse != null) {
                            mView.onGetNextTaskid(nextTaskResponse.task_id);
                        } else {
                            mView.onGetNextTaskidFail("");
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.onGetNextTaskidFail("");
                    }

                    @Override
                    public void onNetFailed(int code, String s) {
                        super.onNetFailed(code, s);
                        mView.onGetNextTaskidFail("");
                    }

                }));

    }

    @Override
    public void getPracticeDetailList(String cardSeriesId) {
        // SHOW_ERROR_VIEW is the error mode here, with no loading dialog and no failure override.
        addSubscribe(API.getPracticeDetailList(cardSeriesId)
                .compose(RxUtil.<BaseResponse<GetPracticeDetailListResponse>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<GetPracticeDetailListResponse>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<GetPracticeDetailListResponse> data) {

                        // The hbtoken is saved before the view callback so the view sees the new
                        // token when it runs; a null result skips the save but is still forwarded
                        // as null.
                        if (data.getData() != null) {
                            OnlineHomeworkConstant.saveHBToken(data.getData().getHbtoken());
                        }

                        mView.ongetPracticeDetailListSucc(data.getData());
                    }
                }));

    }

    @Override
    public void upLoadCollection(Map<String, String> params, Map<String, String> data) {
        addSubscribe(API.upLoadCollection(params, data)
                .compose(RxUtil.<BaseResponse<UpLoadCollectionBean.DataEntity>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UpLoadCollectionBean.DataEntity>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<UpLoadCollectionBean.DataEntity> data) {
                        mView.onUpLoadCollectionSuccess(data.getData());
                    }

                    // Both the data-failure and network-failure overrides run the base handling
                    // first and then call onUpLoadCollectionFaild, so the view hears of either
                    // kind of failure once.
                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.onUpLoadCollectionFaild();
                    }

                    @Override
                    public void onNetFailed(int code, String s) {
                        super.onNetFailed(code, s);
                        mView.onUpLoadCollectionFaild();
                    }

                }));

    }


    @Override
    public void comment(Map<String, String> params, Map<String, String> comment) {
        addSubscribe(API.comment(params, comment)
                .compose(RxUtil.<BaseResponse<CommentBean.DataEntity>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CommentBean.DataEntity>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<CommentBean.DataEntity> data) {
                        // The whole response, not just its data, is passed on.
                        mView.onCommentSuccess(data);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.onCommentError();
                    }

                    @Override
                    public void onNetFailed(int code, String s) {
                        super.onNetFailed(code, s);
                        mView.onCommentError();
                    }
                }));

    }

    @Override
    public void deleteCollections(Map<String, String> reqBody) {
        // Only this request builds an explicit JSON Content-Type header, passed to the API call
        // together with the body map.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        addSubscribe((Disposable) API.deleteCollections(headers,reqBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse data) {
                        mView.deleteCollectionsSuccess();
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.onDeleteCollectionFaild();
                    }

                    @Override
                    public void onNetFailed(int code, String s) {
                        super.onNetFailed(code, s);
                        mView.onDeleteCollectionFaild();
                    }

                }));

    }

    @Override
    public void changeStudent(final String targetUid) {
        // targetUid is captured by the subscriber below for the tracking events.
        mView.showLoadingDialog();
        addSubscribe(API.changeStudent(targetUid).compose(RxUtil.<BaseResponse<UnBindeBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UnBindeBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<UnBindeBean> data) {
                        // The one override here that also runs the base success hook; the view
                        // then gets the response, and a tracking event records stu_id with a fixed
                        // success toast text.
                        super.onDataSuccess(data);
                        mView.changeCardInfo(data);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("stu_id", targetUid);
                        map.put("toast_value", "切换成功");
                        TrackUtil.track("14-013-007$0.0.2", map);
                    }

                    // On a data failure the failed response still goes to changeCardInfo, and the
                    // tracked toast_value is the server message.
                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.changeCardInfo(response);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("stu_id", targetUid);
                        map.put("toast_value", response.getMsg());
                        TrackUtil.track("14-013-007$0.0.2", map);
                    }

                    // A network failure does not reach changeCardInfo; only the tracking event is
                    // sent, with the failure text as toast_value.
                    @Override
                    public void onNetFailed(int code, String s) {
                        super.onNetFailed(code, s);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("stu_id", targetUid);
                        map.put("toast_value", s);
                        TrackUtil.track("14-013-007$0.0.2", map);
                    }
                }));
    }

    @Override
    public void requestNPS(NPSRequestBean request) {
        addSubscribe(API.requestNPS(request)
                .compose(RxUtil.<BaseResponse<ArrayList<NPSResponseBean>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ArrayList<NPSResponseBean>>>(mView,NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<ArrayList<NPSResponseBean>> data) {
                        // Returns without a callback when the view is gone or the response has no
                        // data list, so requestNPSSuccess is only reached with non-null data.
                        if (mView == null || data.getData() == null) {
                            return;
                        }
                        mView.requestNPSSuccess(data);
                    }
                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                    }

                    @Override
                    public void onNetFailed(int code, String s) {
                        super.onNetFailed(code, s);
                    }
                })
        );
    }
}
