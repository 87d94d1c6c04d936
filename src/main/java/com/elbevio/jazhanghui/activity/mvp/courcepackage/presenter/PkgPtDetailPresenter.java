/*
 * Serves a course package detail screen: detail, comments, square detail, tutor list,
 * original-price purchase data, code lookup, purchase order and evaluation info. Each method
 * builds an observable from the API instance and subscribes it, either through NetHelper.request
 * or through compose(rxSchedulerHelper) plus subscribeWith. The resulting disposable is registered
 * with addSubscribe. A NetSubscriber subclass maps each outcome to View callbacks, and the error
 * mode chosen per request is handed to the base class. Several callbacks dereference mView
 * directly, so a view must be attached before these calls. Some failures are reported by passing
 * null to the success callback.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartSquareResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TutorTeacher;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class PkgPtDetailPresenter extends RxPresenter<PkgPtDetailContract.View> implements PkgPtDetailContract.Presenter {

    /**
     * Because the field has the same name as its type, every API.xxx(...) call below resolves to
     * this instance field.
     */
    private API  API;

    @Inject
    public PkgPtDetailPresenter(API api) {
        this.API = api;
    }

    @Override
    public void getPkgPtDetail(PkgPtDetailParamBean bean) {
        // Three outcomes go to three distinct callbacks: success, transport failure with a code,
        // and server-side failure with a message.
        addSubscribe(NetHelper.getInstance().request(API.getPkgPtDetail(bean), new NetSubscriber<BaseResponse<PkgPtDetailInfoBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
            @Override
            public void onDataSuccess(BaseResponse<PkgPtDetailInfoBean> response) {
                // super runs first in each override, so the base class handling (SHOW_ERROR_VIEW)
                // happens before the view callback.
                super.onDataSuccess(response);
                mView.onGetDetailSucc(response);
            }

            @Override
            public void onNetFailed(int resultCode, String message) {
                super.onNetFailed(resultCode, message);
                mView.onGetDetailFail(resultCode, message);
            }

            @Override
            public void onDataFailed(BaseResponse response) {
                super.onDataFailed(response);
                mView.onGetDetailServerFail(response.getMsg());
            }
        }));
    }

    @Override
    public void getComment(String id, int p, int r) {
        // With no stored "student_id", no request is sent and the view gets null, the same as a
        // failure.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            mView.getCommentInfo(null);
            return;
        }
        // p and r are passed through as page and page size. The trailing 0 and null are fixed for
        // every call.
        addSubscribe(API.getCommentInfo(id, p, r,0,null)
                .compose(RxUtil.<BaseResponse<StudentCommentBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<StudentCommentBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    // None of these overrides call super, so the base class handling for these
                    // outcomes is bypassed. Every non-success result ends as getCommentInfo(null).
                    @Override
                    public void onDataSuccess(BaseResponse<StudentCommentBean> bean) {
                        mView.getCommentInfo(bean);
                    }

                    @Override
                    public void onNetFailed(int resultCode, String message) {
                        mView.getCommentInfo(null);
                    }

                    @Override
                    public void onDataFailed(BaseResponse bean) {
                        mView.getCommentInfo(null);
                    }
                }));
    }

    @Override
    public void requestSquareDetail(String studentId, String orderId, String classId, String userId, String skuId) {
        // Runs in ERROR_NONE mode, and both failure overrides only delegate to super. The view
        // therefore hears about this request only when it succeeds.
        addSubscribe(NetHelper.getInstance().request(API.requestSquareDetail(studentId, orderId, classId, userId, skuId), new NetSubscriber<BaseResponse<TakePartSquareResponseBean>>(mView, NetSubscriber.ERROR_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<TakePartSquareResponseBean> response) {
                super.onDataSuccess(response);
                mView.onSquareDetailSuccess(response.getData());
            }

            @Override
            public void onNetFailed(int resultCode, String message) {
                super.onNetFailed(resultCode, message);
            }

            @Override
            public void onDataFailed(BaseResponse response) {
                super.onDataFailed(response);
            }
        }));
    }

    @Override
    public void requestTutorTeacherList(String pkgId, final boolean status, final String classId) {
        // Opens the loading dialog before the request. No code in this presenter hides it again.
        mView.showLoadingDialog();
        addSubscribe(NetHelper.getInstance().request(API.requestTutorTeacherList(pkgId), new NetSubscriber<BaseResponse<List<TutorTeacher>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<List<TutorTeacher>> response) {
                super.onDataSuccess(response);
                // status and classId are captured as final parameters and handed back unchanged
                // with the list.
                mView.onTutorTeacherListSuccess(response.getData(), status, classId);
            }
        }));
    }

    @Override
    public void requestOriginalBuy(final String groupId, final String productId, final String classId) {
        mView.showLoadingDialog();
        // groupId is not sent to the server. Only productId and classId are, and groupId and
        // classId are returned to the view with the data.
        addSubscribe(NetHelper.getInstance().request(API.requestOriginalBuy(productId, classId), new NetSubscriber<BaseResponse<ClassDetailInfoBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<ClassDetailInfoBean> response) {
                super.onDataSuccess(response);
                mView.onOriginalBuySuccess(response.getData(), groupId, classId);
            }
        }));
    }

    @Override
    public void getXesCode(JsonObject object) {
        // Only success reaches the view; failures stay silent under ERROR_NONE.
        addSubscribe(NetHelper.getInstance().request(API.getXesCode(object), new NetSubscriber<BaseResponse<JsonObject>>(mView, NetSubscriber.ERROR_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<JsonObject> response) {
                super.onDataSuccess(response);
                mView.onGetXesCodeSucc(response.getData());
            }
        }));
    }

    @Override
    public void getPurchaseOrderInfo(final PurchaseOrderRequest purchaseOrderRequest) {
        // Opens the loading dialog before the request. No code in this presenter hides it again.
        mView.showLoadingDialog();
        addSubscribe(API.getPurchaseOrderInfo(purchaseOrderRequest)
                .compose(RxUtil.<BaseResponse<PurchaseOrderBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PurchaseOrderBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    // All three outcomes end in purchaseOrderResult with the request's termId.
                    // Success passes the response, a server failure passes the failed response,
                    // and a network failure passes null. For example, a network failure produces
                    // purchaseOrderResult(null, termId).
                    @Override
                    public void onDataSuccess(BaseResponse<PurchaseOrderBean> bean) {
                        mView.purchaseOrderResult(bean, purchaseOrderRequest.termId);
                    }

                    @Override
                    public void onDataFailed(BaseResponse bean) {
                        super.onDataFailed(bean);
                        // The failed response object itself is passed, so its code and message
                        // remain available to the view.
                        mView.purchaseOrderResult(bean, purchaseOrderRequest.termId);
                    }

                    @Override
                    public void onNetFailed(int resultCode, String message) {
                        super.onNetFailed(resultCode, message);
                        mView.purchaseOrderResult(null, purchaseOrderRequest.termId);
                    }
                }));
    }

    @Override
    public void getevaluationInfo() {
        addSubscribe(API.getEvaluationInfo().compose(RxUtil.<BaseResponse<EvauationInfo>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<EvauationInfo>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    // Success passes the response, and both failure paths below pass null after
                    // the base handling has run.
                    @Override
                    public void onDataSuccess(BaseResponse<EvauationInfo> bean) {
                        mView.evaluationInfo(bean);
                    }

                    @Override
                    public void onDataFailed(BaseResponse bean) {
                        super.onDataFailed(bean);
                        mView.evaluationInfo(null);

                    }

                    @Override
                    public void onNetFailed(int resultCode, String message) {
                        super.onNetFailed(resultCode, message);
                        mView.evaluationInfo(null);

                    }
                }));
    }

}
