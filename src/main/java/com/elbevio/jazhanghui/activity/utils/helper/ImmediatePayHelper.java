/*
 * Buys a class in one tap with an exchange code. immediatePayCreateOrder hands its arguments to
 * ToCompleteInfoAspect's opPoint advice, and proceeding through the closure runs
 * immediatePayCreateOrderBody. That body requests order creation, then either opens the
 * order-confirm page or submits the order, polls for the result and issues a zero-amount pay
 * trade. Every network or timer Disposable goes to the caller's ImmediatePayCallback, which also
 * owns the loading and uncancelable dialogs and the final navigation. A failed creation is routed
 * by numeric status to onRegisterInnerError, and the static queryTime retry counter is shared by
 * all flows and reset at each submit.
 */
package com.elbevio.jazhanghui.activity.utils.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.player.util.StringUtils;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xeslogin.view.activity.GradActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MsgCodeMode;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.UnCancelableDialog;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationUrl;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.garrora.xes.business.course.mvvm.detail.entity.GetOrderDetailRequest;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeParams;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeResult;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PrepareOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitOrderBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.ConcernClassBean;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.DelayTimeHelper;
import com.elbevio.jazhanghui.activity.utils.FinishTimeHelper;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TelUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfoAspect;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImmediatePayHelper {
    /**
     * Retry budget for the order-result query after each submit. queryTime counts down from this
     * value, and the APM report derives the polling count from the difference between the two.
     */
    private static final int MAX_QUERY_COUNT = 3;
    /**
     * Server status codes that onRegisterInnerError compares after Integer.parseInt of the
     * response status. CODE_REG_FAIL_9 also has a separate diagnose-dialog path in
     * immediatePayCreateOrderBody.
     */
    private static final int CODE_REG_FAIL_4 = 50304;
    private static final int CODE_REG_FAIL_5 = 50305;
    private static final int CODE_REG_FAIL_8 = 50308;
    private static final int CODE_REG_FAIL_9 = 50309;
    private static final int CODE_REG_FAIL_10 = 50310;
    private static final int CODE_REG_FAIL_14 = 50314;
    private static final int CODE_REG_FAIL_15 = 50315;
    public static final int ERROR_999999 = 999999;

    /**
     * Handled in onRegisterInnerError by the diagnose code (code1) values "1", "2" and "3". Any
     * other code1 returns without showing anything.
     */
    public static final int REGISTERED_CLASS_HAVED = 100800;
    /** 已预选班级*/
    private static final int YUXUAN_HAVED = 51901;
    /** 未预选报名无码*/
    private static final int YUXUAN_CODE_FAIL_NO = 51905;
    /** 未预选+已入学*/
    private static final int YUXUAN_CODE_FAIL_RUXUE = 51907;
    /** 关注无码*/
    private static final int ATTENTION_CODE_FAIL_NO = 190001;

    // AspectJ join point of immediatePayCreateOrder, advised by ToCompleteInfoAspect
    private static JoinPoint.StaticPart immediatePayCreateOrderJoinPoint;
    /**
     * Remaining order-result retries. It is static, so every flow in the process shares one
     * counter. immediatePaySaveOrder resets it and queryTimer decrements it.
     */
    private static int queryTime = MAX_QUERY_COUNT;
    /**
     * Used by the submit, order-result and pay-trade requests. immediatePayCreateOrderBody and
     * getEvaluationUrl use the API passed in as an argument instead.
     */
    private static API api;

    static {
        // Both steps run once at class load. The join point must exist before
        // immediatePayCreateOrder runs. If XesAPPComponent.appComponent is null at that moment,
        // class initialization fails.
        initJoinPoints();
        api = XesAPPComponent.appComponent.retrofitHelper();
    }

    private static void initJoinPoints() {
        // The signature strings list the parameter types and names of immediatePayCreateOrder in
        // declaration order. If that method's parameters change, these strings must be changed to
        // match.
        Factory factory = new Factory("ImmediatePayHelper.java", ImmediatePayHelper.class);
        immediatePayCreateOrderJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "immediatePayCreateOrder",
                        "com.elbevio.jazhanghui.activity.utils.helper.ImmediatePayHelper",
                        "android.app.Activity:com.garrora.xes.app.resource.base.BaseView:com.elbevio.jazhanghui.activity.common.http.api.API:com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean:com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp:com.elbevio.jazhanghui.activity.utils.helper.ImmediatePayHelper$ImmediatePayCallback",
                        "act:mView:API:classDetailInfoBean:params:immediatePayCallback", "", "void"), 176);
    }

    /**
     * Combines the exchange code, class id and class type from the page parameters with the grade,
     * subject, term, year and level from the class detail. Either input may be null, and the
     * matching fields are then left unset. Both classLevelId and classLevelDegreeId receive
     * level_id. goodsType is not set here.
     */
    public static ExChangeCodeResp createExChangeCodeResp(PkgDetailParamBean paramBean, ClassDetailInfoBean bean) {
        ExChangeCodeResp codeResp = new ExChangeCodeResp();
        if (paramBean != null){
            codeResp.couponCode = paramBean.exchangeCode;
            codeResp.classId = paramBean.class_id;
            codeResp.classType = paramBean.class_type;
        }

        if (bean != null){
            codeResp.gradeId = bean.grade_id;
            codeResp.gradeName = bean.grade_name;
            codeResp.subjectId = bean.subject_id;
            codeResp.subjectName = bean.subject_name;
            codeResp.termId = (bean.term_id);
            codeResp.termName = (bean.term_name);
            codeResp.year = (bean.year);
            codeResp.classLevelId = bean.level_id;
            codeResp.classLevelDegreeId = bean.level_id;
        }
        return codeResp;
    }

    /**
     * couponCode is set before the null check, so a null data still yields a response that carries
     * only the coupon code.
     */
    public static ExChangeCodeResp createExChangeCodeResp(ConcernClassBean data, String couponCode) {
        ExChangeCodeResp codeResp = new ExChangeCodeResp();
        codeResp.couponCode = couponCode;

        if (data == null){
            return codeResp;
        }

        codeResp.classId = data.getCla_id();
        codeResp.classType = data.getCla_class_type();
        codeResp.gradeId = data.getGrade_id();
        codeResp.gradeName = data.getGrade_name();
        codeResp.subjectId = data.getSubject_id();
        codeResp.subjectName = data.getSubject_name();
        codeResp.termId = data.getTerm_id();
        codeResp.termName = data.getTerm_name();
        codeResp.year = data.getYear();
        codeResp.classLevelId = data.getLevel_id();
        codeResp.classLevelDegreeId = data.getLevel_id();
        return codeResp;
    }

    /**
     * Copies the concern-class fields into a fresh detail bean, including level_id, cla_id and
     * class_type, which onRegisterInnerError and getEvaluationUrl read later. A null input returns
     * an empty bean rather than null.
     */
    public static ClassDetailInfoBean createClassDetailInfoBean(ConcernClassBean data) {
        ClassDetailInfoBean classDetailInfoBean = new ClassDetailInfoBean();
        if (data == null){
            return classDetailInfoBean;
        }

        classDetailInfoBean.grade_id =  data.getGrade_id();
        classDetailInfoBean.grade_name =  data.getGrade_name();
        classDetailInfoBean.subject_id =  data.getSubject_id();
        classDetailInfoBean.subject_name =  data.getSubject_name();
        classDetailInfoBean.term_id =  data.getTerm_id();
        classDetailInfoBean.term_name =  data.getTerm_name();
        classDetailInfoBean.year =  data.getYear();
        classDetailInfoBean.level_id = data.getLevel_id();//课程等级id
        classDetailInfoBean.cla_id = data.getCla_id();
        classDetailInfoBean.class_type = data.getCla_class_type();
        return classDetailInfoBean;
    }

    /**
     * The arguments are packed twice. The closure state receives them with the JoinPoint appended
     * at index 6, which ImmediatePayCreateOrderClosure.run reads back. The join point receives
     * them without it. Whether immediatePayCreateOrderBody runs at all is decided by the aspect's
     * opPoint.
     */
    public static void immediatePayCreateOrder(Activity activity, BaseView mView, API api, ClassDetailInfoBean classDetailInfoBean, ExChangeCodeResp codeResp, ImmediatePayCallback immediatePayCallback) {
        try {
            ToCompleteInfoAspect.aspectOf().opPoint(new ImmediatePayCreateOrderClosure(new Object[]{activity, mView, api, classDetailInfoBean,
                    codeResp, immediatePayCallback, Factory.makeJP(immediatePayCreateOrderJoinPoint, null, null, new Object[]{activity, mView, api, classDetailInfoBean,
                    codeResp, immediatePayCallback})}).linkClosureAndJoinPoint(0x10000));
        } catch (Throwable throwable) {
            // Any Throwable from the advice propagates unchanged, checked ones included. Writing
            // throw at the call site lets Java's flow analysis treat the method as ending here.
            throw rethrow(throwable);
        }
    }

    static void immediatePayCreateOrderBody(Activity activity, BaseView mView, API api, ClassDetailInfoBean classDetailInfoBean, ExChangeCodeResp codeResp, ImmediatePayCallback immediatePayCallback, JoinPoint jp ) {
        // The loading dialog is shown before the request. Each outcome path below is then
        // responsible for hiding it.
        immediatePayCallback.showLoadingDialog();
        Disposable disposable = NetHelper.getInstance()
                .request(api.immediatePayCreateOrder(getPrepareOrderParams(codeResp)), new NetSubscriber<BaseResponse<CreateOrderResult>>(mView, 4) {
                    @Override
                    public void onDataSuccess(BaseResponse<CreateOrderResult> data) {
                        super.onDataSuccess(data);
                        // With a creation result, one-key pay submits and pays at once, while any
                        // other result opens the order-confirm page with the created order.
                        if (data != null && data.getData() != null) {
                            if (data.getData().isShouldOneKeyPay()) {
                                immediatePayConfirmAndPay(mView, data.getData(), immediatePayCallback);
                            } else {
                                IntentUtil.toOrderConfirm(activity, data.getData(), ValueMap.PayFromWhere.CONFIRM_ORDER, true);
                            }
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse data) {
                        super.onDataFailed(data);
                        String status = data.getStatus();
                        // A status that is not an integer throws NumberFormatException. It is
                        // caught here, the loading dialog is hidden and the server message shown.
                        try {
                            int retCode = Integer.parseInt(status);
                            // Only CODE_REG_FAIL_9 inspects the result body. Every other status
                            // goes straight to onRegisterInnerError.
                            if (retCode == CODE_REG_FAIL_9) {
                                CreateOrderResult content = (CreateOrderResult) data.getData();
                                if (content != null) {
                                    String code = content.code;
                                    String msg = content.msg;
                                    // Both code and msg equal to "-2" select the diagnose dialog
                                    // with its call-support button. Any other body falls to
                                    // onRegisterInnerError, which for CODE_REG_FAIL_9 fetches an
                                    // evaluation URL.
                                    if ("-2".equals(code) && "-2".equals(msg)) {
                                        MsgCodeMode diagnoseInfoEntity = new MsgCodeMode();
                                        diagnoseInfoEntity.code = content.code;
                                        diagnoseInfoEntity.msg = content.msg;
                                        diagnoseInfoEntity.diagnose_url = content.diagnoseUrl;
                                        diagnoseInfoEntity.diagnose_title = content.diagnoseTitle;
                                        diagnoseInfoEntity.diagnose_content = content.diagnoseContent;
                                        onRegisterInnerError(activity, diagnoseInfoEntity, data.getMsg(),immediatePayCallback);
                                    } else {
                                        // Here retCode is always CODE_REG_FAIL_9, so among the
                                        // flags only fresh=false matters, and it affects nothing
                                        // on this path.
                                        onRegisterInnerError(activity, mView, api, classDetailInfoBean, retCode, data.getMsg(), content.code, "", false, false, true,immediatePayCallback);
                                    }
                                } else {
                                    ToastUtil.show(XesApplicationUtil.application, data.getMsg());
                                }
                            } else {
                                // For other statuses the result body may be absent. In that case
                                // code1 becomes "", which matches none of the
                                // REGISTERED_CLASS_HAVED sub-cases.
                                CreateOrderResult orderResult = (CreateOrderResult) data.getData();
                                String code = orderResult != null ? orderResult.code : "";//诊断码
                                onRegisterInnerError(activity, mView, api, classDetailInfoBean, retCode, data.getMsg(), code, "", false, true, true,immediatePayCallback);
                            }
                        } catch (Exception e) {
                            immediatePayCallback.hideLoadingDialog();
                            ToastUtil.show(XesApplicationUtil.application, data.getMsg());
                        }
                    }
                });
        // Handing the Disposable to the callback lets the host cancel the request, for example
        // when the screen closes.
        immediatePayCallback.onNetRequest(disposable);
    }

    /**
     * 组装数据，调用确认下单并支付
     */
    static void immediatePayConfirmAndPay(BaseView mView, CreateOrderResult orderInfo, ImmediatePayCallback immediatePayCallback) {
        // Only the first promotion group's first class is submitted. If either list is missing or
        // empty, the SubmitOrderBean is sent with no fields set.
        SubmitOrderBean submitOrderBean = new SubmitOrderBean();
        List<CreateOrderResult.PromotGroupsBean> promotGroups = orderInfo.getPromotGroups();
        if (promotGroups != null && promotGroups.size() > 0) {
            List<CreateOrderResult.PromotGroupsBean.ClassesBean> classes = promotGroups.get(0).getClasses();
            if (classes != null && classes.size() > 0) {
                CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = classes.get(0);
                submitOrderBean.classId = classesBean.getClassId();
                // The class type is turned into text by string concatenation. For example, 3
                // becomes "3".
                submitOrderBean.classType = classesBean.getClassType() + "";
                submitOrderBean.orderToken = orderInfo.getOrderToken();
                submitOrderBean.goodsType = classesBean.goodsType;
                // The coupon numbers of that class are collected in order. The list is empty,
                // never null, when the class has no coupons.
                List<String> couponIds = new ArrayList<>();
                if (classesBean.getCoupons() != null) {
                    for (Coupon coupon : classesBean.getCoupons()) {
                        couponIds.add(coupon.getCouponNum());
                    }
                }
                submitOrderBean.couponIds = couponIds;
            }
        }
        // toCheckStand=false means that a ready order result leads to startPay rather than to the
        // check-stand callback.
        immediatePaySaveOrder(mView, submitOrderBean, orderInfo, immediatePayCallback, false);
    }

    /**
     * When toCheckStand is true, the final order result or error goes to
     * toCheckStandActivityOrShowError instead of starting a zero-amount payment. orderInfo is only
     * needed on the payment path.
     */
    public static void immediatePaySaveOrder(BaseView mView, SubmitOrderBean submitOrderBean, CreateOrderResult orderInfo, ImmediatePayCallback immediatePayCallback, boolean toCheckStand) {
        // The retry counter is reset before each submit, so every submit gets the full
        // MAX_QUERY_COUNT retries. Because the counter is static, a second submit starting
        // mid-poll also resets the first one's budget.
        queryTime = MAX_QUERY_COUNT;
        immediatePayCallback.showLoadingDialog();
        Disposable disposable = NetHelper.getInstance()
                .request(api.requestSubmitOrder(submitOrderBean), new NetSubscriber<BaseResponse<GetOrderDetailRequest>>(mView, 4) {
                    @Override
                    public void onDataSuccess(BaseResponse<GetOrderDetailRequest> data) {
                        super.onDataSuccess(data);
                        if (data != null && data.getData() != null) {
                            String orderNo = data.getData().getOrderNo();
                            // Starts the timer under the same key that requestOrderRes ends at
                            // status "0", so polling_duration covers the submit-to-result wait
                            // including every retry.
                            FinishTimeHelper.Companion.start("ImmediatePayHelperRequestOrderRes");
                            requestOrderRes(mView, orderNo, orderInfo, toCheckStand, immediatePayCallback);
                        }
                    }

                    @Override
                    public void onFailed(int netError, String msg) {
                        // Business failures and network failures of the submit end the flow alike:
                        // loading is hidden and the generic registration-failure text is shown.
                        super.onFailed(netError, msg);
                        immediatePayCallback.hideLoadingDialog();
                        if (mView != null) {
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.hk_regist_fail));
                        }
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        immediatePayCallback.hideLoadingDialog();
                        if (mView != null) {
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.hk_regist_fail));
                        }
                    }
                });
        immediatePayCallback.onNetRequest(disposable);
    }

    /**
     * The orderToken parameter receives the order number from the submit response, not
     * CreateOrderResult's order token.
     */
    private static void requestOrderRes(BaseView mView, String orderToken, CreateOrderResult orderInfo, boolean toCheckStand, ImmediatePayCallback immediatePayCallback) {
        Disposable disposable = NetHelper.getInstance()
                .request(api.requestOrderRes(orderToken), new NetSubscriber<BaseResponse<PurchaseOrderBean>>(mView, 4) {
                    @Override
                    public void onDataSuccess(BaseResponse<PurchaseOrderBean> data) {
                        super.onDataSuccess(data);
                        if (data != null && data.getData() != null) {
                            String returnStatus = data.getStatus();
                            // Status "0" means the order result is ready. Any other status,
                            // including a pending one, goes to orderResException.
                            if ("0".equals(returnStatus)) {//成功获取结果, 跳转支付或确认页前，上报capm轮询结果
                                try {
                                    Map<String,Object> map = new HashMap<>();
                                    map.put("url_api", "/v1/exchangeCode/orderRes");
                                    // This is the number of retries already used. For example,
                                    // success after two retries leaves queryTime at 1, so 3 - 1 =
                                    // 2 is reported.
                                    map.put("polling_cout", MAX_QUERY_COUNT - queryTime);
                                    map.put("polling_duration", FinishTimeHelper.Companion.end("ImmediatePayHelperRequestOrderRes"));
                                    TalApm.reportRealTimeLog(map);
                                }catch (Exception e){}
                                if (toCheckStand) {
                                    immediatePayCallback.hideLoadingDialog();
                                    // On the check-stand path the callback receives the result
                                    // with a null message. The error paths below pass a null
                                    // result with a message instead.
                                    immediatePayCallback.toCheckStandActivityOrShowError(data.getData(), null);
                                } else {
                                    if (orderInfo != null) {
                                        // orderInfo comes from the create-order response. When it
                                        // is present, a zero-amount pay trade finishes the
                                        // purchase.
                                        startPay(mView, orderInfo, immediatePayCallback);
                                    } else {
                                        if (mView != null) {
                                            immediatePayCallback.hideLoadingDialog();
                                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.hk_regist_fail));
                                        }
                                    }
                                }
                            } else {
                                orderResException(mView, data, orderToken, data.getMsg(), orderInfo, toCheckStand, immediatePayCallback);
                            }
                        } else {
                            orderResException(mView, data, orderToken, data.getMsg(), orderInfo, toCheckStand, immediatePayCallback);
                        }
                    }

                    // Business failures also go to orderResException, so a status of "500013" here
                    // is retried, not shown as an error.
                    @Override
                    public void onDataFailed(BaseResponse data) {
                        super.onDataFailed(data);
                        orderResException(mView, data, orderToken, data.getMsg(), orderInfo, toCheckStand, immediatePayCallback);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        // A network failure ends polling at once, without using the remaining
                        // retries.
                        super.onNetFailed(code, msg);
                        immediatePayCallback.hideLoadingDialog();
                        if (mView != null) {
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.hk_regist_fail));
                        }
                    }
                });
        immediatePayCallback.onNetRequest(disposable);
    }

    private static void orderResException(BaseView mView, BaseResponse<PurchaseOrderBean> data, String orderToken, String msg, CreateOrderResult orderInfo, boolean toCheckStand, ImmediatePayCallback immediatePayCallback) {
        if (data != null) {
            // Status "500013" and a missing response both lead to another query. Any other status
            // ends the flow with the server message on the check-stand path, or with the generic
            // failure text otherwise.
            if ("500013".equals(data.getStatus())) {
                queryTimer(mView, orderToken, msg, orderInfo, toCheckStand, immediatePayCallback);
            } else {
                immediatePayCallback.hideLoadingDialog();
                if (toCheckStand) {
                    immediatePayCallback.toCheckStandActivityOrShowError(null, data.getMsg());
                } else {
                    if (mView != null) {
                        mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.hk_regist_fail));
                    }
                }
            }
        } else {
            queryTimer(mView, orderToken, msg, orderInfo, toCheckStand, immediatePayCallback);
        }
    }

    private static void queryTimer(BaseView mView, String orderToken, String msg, CreateOrderResult orderInfo, boolean toCheckStand, ImmediatePayCallback immediatePayCallback) {
        // Trace from queryTime=3: the first call decrements it to 2 and waits
        // getDownDelayTimeInImmediatePayHelper(2) ms, then 1, then 0. The fourth call sees 0 and
        // gives up, so at most three retries follow the first query.
        if (queryTime >= 1) {
            Disposable disposable = Observable.timer(DelayTimeHelper.getDownDelayTimeInImmediatePayHelper(--queryTime), TimeUnit.MILLISECONDS)
                    .subscribe(aLong -> {
                        requestOrderRes(mView, orderToken, orderInfo, toCheckStand, immediatePayCallback);
                    });
            // The pending timer is also handed to the callback, so disposing it cancels a retry
            // that has not yet fired.
            immediatePayCallback.onNetRequest(disposable);
        } else {
            immediatePayCallback.hideLoadingDialog();
            if (toCheckStand) {
                // msg is the message of the last failed response, passed through from
                // orderResException.
                immediatePayCallback.toCheckStandActivityOrShowError(null, msg);
            } else {
                if (mView != null) {
                    mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.hk_regist_fail));
                }
            }
        }
    }

    private static void startPay(BaseView mView, CreateOrderResult orderInfo, ImmediatePayCallback immediatePayCallback) {
        // The trade parameters always carry orderAmount "0", so this step only settles an order
        // whose amount is fully covered.
        PayTradeParams params = getPayTradeParam(orderInfo);
        Disposable disposable = NetHelper.getInstance()
                .request(api.payTrade(params), new NetSubscriber<BaseResponse<PayTradeResult>>(mView, 4) {
                    @Override
                    public void onDataFailed(BaseResponse data) {
                        // Any business failure hides loading and shows the generic
                        // registration-failure text.
                        immediatePayCallback.hideLoadingDialog();
                        if (mView != null) {
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.hk_regist_fail));
                        }
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        immediatePayCallback.hideLoadingDialog();
                        if (mView != null) {
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.hk_regist_fail));
                        }
                    }

                    @Override
                    public void onDataSuccess(BaseResponse<PayTradeResult> data) {
                        super.onDataSuccess(data);
                        immediatePayCallback.hideLoadingDialog();
                        // Success is reported only when both conditions hold. getPayTradeParam
                        // always sets "0", so in effect this depends on
                        // payment_channel_alipay_zeroPay parsing to 106. Any other success only
                        // hides the loading dialog.
                        if (params.orderAmount.equals("0") && params.payType == 106) {//全减模拟设置 状态=106
                            PayTradeResult result = new PayTradeResult();
                            result.payType = "106";
                            processPaySuccessPara(orderInfo, immediatePayCallback);
                        }
                    }
                });
        immediatePayCallback.onNetRequest(disposable);
        //上报神策 下单成功，自动支付成功
        HashMap<String, String> dataMap = new HashMap<>();
        // This tracking event is sent as soon as the request is issued, before any pay-trade
        // response arrives.
        dataMap.put("order_no", orderInfo.getOrderNo());
        dataMap.put("type", "0");
        TrackUtil.track("14-028-003$0.0.7", dataMap);
    }

    private static void processPaySuccessPara(CreateOrderResult orderInfo, ImmediatePayCallback immediatePayCallback) {
        // Collects the class ids of every promotion group, skipping null classes and null ids,
        // each followed by a comma.
        StringBuilder sb = new StringBuilder();
        if (orderInfo.getPromotGroups() != null && orderInfo.getPromotGroups().size() > 0) {
            for (int i = 0; i < orderInfo.getPromotGroups().size(); i++) {
                if (orderInfo.getPromotGroups().get(i).getClasses() != null && orderInfo.getPromotGroups().get(i).getClasses().size() > 0) {
                    for (int j = 0; j < orderInfo.getPromotGroups().get(i).getClasses().size(); j++) {
                        CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = orderInfo.getPromotGroups().get(i).getClasses().get(j);
                        if (classesBean == null || classesBean.getClassId() == null) continue;
                        sb.append(classesBean.getClassId());
                        sb.append(",");
                    }
                }
            }
        }

        String classIds = sb.toString();
        // Strips the trailing comma. For example, "12,34," has length 6, and substring(0, 5) gives
        // "12,34". sb.length() equals classIds.length() here, and an empty builder yields "".
        classIds = TextUtils.isEmpty(classIds) ? "" : classIds.substring(0, sb.length() - 1);
        immediatePayCallback.toPaySuccessActivity(orderInfo, classIds);
    }

    /**
     * -2/-2的弹框
     */
    public static void onRegisterInnerError(Activity activity, MsgCodeMode diagnoseInfoEntity, String msg, ImmediatePayCallback immediatePayCallback) {
        // The dialog comes from the callback, so the host controls its single instance. Close runs
        // onDialogError, and the support button dismisses the dialog and then dials or shows a
        // toast.
        CommonDialog dialog = immediatePayCallback.getUnCancelableDialog();
        dialog.setTitle(diagnoseInfoEntity.diagnose_title);
        dialog.setContent(diagnoseInfoEntity.diagnose_content);

        dialog.setNegativeButton(activity.getResources().getString(R.string.close), v -> {
            onDialogError(immediatePayCallback);
        });
        dialog.setPositiveButton(activity.getResources().getString(R.string.hk_tel_customer), v -> {
            dialog.dismiss();
            // diagnose_url is dialled as a phone number only when it is non-empty and numeric.
            // Otherwise the server message is shown as a toast.
            if (!TextUtils.isEmpty(diagnoseInfoEntity.diagnose_url) && StringUtils.isNumeric(diagnoseInfoEntity.diagnose_url)) {
                TelUtil.takePhone(diagnoseInfoEntity.diagnose_url);
            } else {
                ToastUtil.show(activity, msg);
            }

        });
        dialog.show();
    }


    public static void onRegisterInnerError(Activity act, BaseView mView, API api, ClassDetailInfoBean classDetailInfoBean, int code, String msg, String code1, String cd, boolean fresh, boolean showDialog, boolean isMsg,ImmediatePayCallback immediatePayCallback) {
        // CODE_REG_FAIL_5 returns before the shared hideLoadingDialog below. Only the fresh branch
        // hides loading itself. Otherwise RegistPluginActivity opens for the class with request
        // code 1000.
        if (code == CODE_REG_FAIL_5) {
            if (fresh) {
                immediatePayCallback.hideLoadingDialog();
                CommonDialog dialog = immediatePayCallback.getUnCancelableDialog();
                dialog.setContent(msg);
                dialog.setOneButton(act.getResources().getString(R.string.i_got_it), v -> {
                    onDialogError(immediatePayCallback);
                });
                dialog.show();
            } else {
                Intent intent = new Intent(act, RegistPluginActivity.class);
                intent.putExtra("claId", classDetailInfoBean.cla_id);
                intent.putExtra("classType", classDetailInfoBean.class_type);
                intent.putExtra("immediateTransferClass", true);
                act.startActivityForResult(intent, 1000);
            }
            return;
        }
        // Every code handled by the switch first hides the loading dialog.
        immediatePayCallback.hideLoadingDialog();
        switch (code) {
            case CODE_REG_FAIL_4:
                //更改年级
                CommonDialog gradedialog = immediatePayCallback.getUnCancelableDialog();
                gradedialog.setContent(msg);
                gradedialog.setNegativeButton(act.getResources().getString(R.string.close), v -> {
                    onDialogError(immediatePayCallback);
                });
                gradedialog.setPositiveButton(act.getResources().getString(R.string.hk_tocorrect), v -> {
                    Intent intent = new Intent(act, GradActivity.class);
                    intent.putExtra("selected", PreferenceUtil.getStr("user_grade_id"));
                    intent.putExtra("cityCode", XesCityUtils.getLocalCity().getCityCode());
                    intent.putExtra("save", true);
                    act.startActivityForResult(intent, 16);

                    onDialogError(immediatePayCallback);

                });
                gradedialog.show();
                break;
            case CODE_REG_FAIL_8:
                //测评无法注册
                String toshow;
                // With isMsg false, the text is built as the hk_haimeidao string, a space, cd and
                // the hk_to_regist string. With isMsg true, the server message is shown as is.
                if (!isMsg) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(act.getResources().getString(R.string.hk_haimeidao));
                    buffer.append(" ");
                    buffer.append(cd);
                    buffer.append(act.getResources().getString(R.string.hk_to_regist));
                    toshow = buffer.toString();
                } else {
                    toshow = msg;
                }
                CommonDialog dialog = immediatePayCallback.getUnCancelableDialog();
                dialog.setContent(toshow);
                dialog.setOneButton(act.getResources().getString(R.string.i_got_it), v -> {
                    onDialogError(immediatePayCallback);
                });
                dialog.show();
                break;
            case CODE_REG_FAIL_9:
            case YUXUAN_CODE_FAIL_RUXUE:
                //未预选报名+已入学
                if (classDetailInfoBean == null) {
                    return;
                }
                // The class's year, term, subject and grade become the query parameters of the
                // evaluation-URL request.
                Map<String, String> map = new HashMap<>();
                map.put("year", classDetailInfoBean.year);
                map.put("termId", classDetailInfoBean.term_id);
                map.put("termName", classDetailInfoBean.term_name);
                map.put("subjectId", classDetailInfoBean.subject_id);
                map.put("subjectName", classDetailInfoBean.subject_name);
                map.put("gradeId", classDetailInfoBean.grade_id);
                map.put("gradeName", classDetailInfoBean.grade_name);
                getEvaluationUrl(act, mView, api, map, classDetailInfoBean, immediatePayCallback);
                break;
            case CODE_REG_FAIL_10:
            case ATTENTION_CODE_FAIL_NO:
                //无此参数信息
                CommonDialog commonDialog = immediatePayCallback.getUnCancelableDialog();
                commonDialog.setContent(msg);
                commonDialog.setOneButton(act.getResources().getString(R.string.i_got_it), v -> {
                    onDialogError(immediatePayCallback);
                });
                commonDialog.show();
                break;
            case CODE_REG_FAIL_14:
                //"您的注册时间到
                String toShow1 = msg;
                // As with CODE_REG_FAIL_8, isMsg false builds the text from resource strings
                // around cd, and otherwise the server message is used.
                if (!isMsg) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(XesApplicationUtil.application.getString(R.string.hk_registtime_to));
                    buffer.append(cd);
                    buffer.append(XesApplicationUtil.application.getString(R.string.hk_end));
                    toShow1 = buffer.toString();
                }

                CommonDialog dialog1 = immediatePayCallback.getUnCancelableDialog();
                dialog1.setContent(toShow1);
                dialog1.setOneButton(act.getResources().getString(R.string.i_got_it), v -> {
                    onDialogError(immediatePayCallback);
                });
                dialog1.show();
                break;
            case CODE_REG_FAIL_15:
                //您的注册时间与 已结课到
                String toShow2 = msg;
                // Same rule as CODE_REG_FAIL_14, with a different pair of resource strings around
                // cd.
                if (!isMsg) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(XesApplicationUtil.application.getString(R.string.hk_time_regist_yi));
                    buffer.append(cd);
                    buffer.append(XesApplicationUtil.application.getString(R.string.hk_end_class_jie));
                    toShow2 = buffer.toString();
                }

                CommonDialog dialog2 = immediatePayCallback.getUnCancelableDialog();
                dialog2.setContent(toShow2);
                dialog2.setOneButton(act.getResources().getString(R.string.i_got_it), v -> {
                    onDialogError(immediatePayCallback);
                });
                dialog2.show();
                break;
            case REGISTERED_CLASS_HAVED:
                //已报名此课程，分为三种情况
                if ("1".equals(code1)) {
                    ToastUtil.show(act, act.getString(R.string.paydesautojump));
                    IntentUtil.toShoppingRecommend(act);
                    return;
                } else if ("2".equals(code1)) {
                    CommonDialog dialog3 = immediatePayCallback.getUnCancelableDialog();
                    dialog3.setTitle(act.getString(R.string.baomingfail));
                    dialog3.setContent(act.getString(R.string.paydes));
                    dialog3.setNegativeButton(act.getString(R.string.close), v -> {
                        onDialogError(immediatePayCallback);
                    });
                    dialog3.setPositiveButton(act.getString(R.string.checkitout), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodAgent.onViewClicked(view);
                            MethodAgent.visualizedOnViewClicked(view);
                            // While MethodAgent.trackSwitch is true, the click is only recorded
                            // and no navigation happens.
                            if (MethodAgent.trackSwitch) {
                                return;
                            }
                            Intent intent = new Intent(act, OrderPayActivity.class);
                            Bundle bundle = new Bundle();
                            // Sub-case "2" opens OrderPayActivity with PAYTYPE 0, and sub-case "3"
                            // below uses PAYTYPE 1.
                            bundle.putInt(OrderPayActivity.PAYTYPE, 0);
                            intent.putExtras(bundle);
                            act.startActivity(intent);
                        }
                    });
                    dialog3.show();
                    return;
                } else if ("3".equals(code1)) {
                    CommonDialog dialog3 = immediatePayCallback.getUnCancelableDialog();
                    dialog3.setTitle(act.getString(R.string.baomingfail));
                    dialog3.setContent(act.getString(R.string.payeddes));
                    dialog3.setNegativeButton(act.getString(R.string.close), v -> {
                        onDialogError(immediatePayCallback);

                    });
                    dialog3.setPositiveButton(act.getString(R.string.checkitout), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodAgent.onViewClicked(view);
                            MethodAgent.visualizedOnViewClicked(view);
                            if (MethodAgent.trackSwitch) {
                                return;
                            }
                            Intent intent = new Intent(act, OrderPayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt(OrderPayActivity.PAYTYPE, 1);
                            intent.putExtras(bundle);
                            act.startActivity(intent);
                        }
                    });
                    dialog3.show();
                    return;
                }
                return;
            // Both pre-selection codes only show the message. Unlike the default branch, they do
            // not dismiss the uncancelable dialog.
            case YUXUAN_HAVED:
                //已预选  无转班
            case YUXUAN_CODE_FAIL_NO:
                //预选无此购课码
                ToastUtil.show(act, msg);
                break;

            default:
                // Unlisted codes show the server message and dismiss both the loading dialog and
                // the uncancelable dialog.
                ToastUtil.show(act, msg);
                onDialogError(immediatePayCallback);
                break;
        }
    }

    private static void getEvaluationUrl(Activity act, BaseView mView, API api, Map<String, String> map, ClassDetailInfoBean classDetailInfoBean, ImmediatePayCallback immediatePayCallback) {
        // Loading is shown again after onRegisterInnerError hid it. Both response paths clear it
        // through onDialogError.
        immediatePayCallback.showLoadingDialog();
        Disposable disposable = api.getEvaluationUrl(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<EvauationUrl>>(mView, 1) {
                    @Override
                    public void onDataSuccess(BaseResponse<EvauationUrl> baseResponse) {
                        EvauationUrl data = baseResponse.getData();
                        if (data != null && mView != null) {
                            // A new UnCancelableDialog is built here instead of the callback's
                            // instance. The onDialogError call at the end of this handler
                            // therefore dismisses the callback's dialog, not this one.
                            CommonDialog dialog = new UnCancelableDialog(act);
                            dialog.setTitle(data.title);
                            dialog.setContent(data.content);
                            String sure;
                            // State "1" labels the button to choose a class and routes the URL as
                            // an app scheme. Any other state labels it as diagnosis and opens the
                            // URL in a web view.
                            if ("1".equals(data.state)) {
                                sure = act.getResources().getString(R.string.hk_to_choose_class);
                            } else {
                                sure = act.getResources().getString(R.string.hk_to_zhenduan);
                            }

                            dialog.setNegativeButton(act.getResources().getString(R.string.cancel), v -> {
                                dialog.dismiss();
                            });
                            dialog.setPositiveButton(sure, v -> {
                                dialog.dismiss();
                                String url = data.url;
                                if (!TextUtils.isEmpty(url)) {
                                    if ("1".equals(data.state)) {
                                        SchemeManagerActivity.startScheme(act, url);
                                    } else {//跳转网页
                                        // The fromcard parameter is joined with "&" when the URL
                                        // already has a query and with "?" otherwise. For example,
                                        // "page?a=1" becomes
                                        // "page?a=1&fromcard=<selecte_course_info text>".
                                        url = url.contains("?") ? url + "&fromcard=" + act.getResources().getString(R.string.selecte_course_info) :
                                                url + "?fromcard=" + act.getResources().getString(R.string.selecte_course_info);
                                        // The level id, or "" without a class detail, goes to the
                                        // web view, which is opened with request code 11001.
                                        AppWebViewActivity.startWebViewForResult(act, "", url, classDetailInfoBean == null ? "" : classDetailInfoBean.level_id, 11001);
                                    }

                                }
                            });
                            dialog.show();
                        }
                        // Runs whether or not a dialog was shown, so loading is always cleared
                        // after a successful response.
                        onDialogError(immediatePayCallback);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // Business failures skip the dialog and only clear loading and the
                        // callback's dialog.
                        onDialogError(immediatePayCallback);
                    }
                });
        immediatePayCallback.onNetRequest(disposable);
    }

    private static void onDialogError(ImmediatePayCallback immediatePayCallback) {
        // Hides loading and dismisses the callback-owned dialog together, so each dialog button or
        // error ends with no blocking UI left.
        immediatePayCallback.hideLoadingDialog();
        immediatePayCallback.dismissUnCancelableDialog();
    }


    private static PrepareOrderBean getPrepareOrderParams(ExChangeCodeResp changeCodeResp) {
        // The one-element coupon list holds the exchange code, added even when it is null. The
        // class id, class type and goods type come from the same response.
        List<String> coupons = new ArrayList<>();
        coupons.add(changeCodeResp.couponCode);
        return new PrepareOrderBean(changeCodeResp.classId, changeCodeResp.classType, coupons, changeCodeResp.goodsType);
    }

    private static PayTradeParams getPayTradeParam(CreateOrderResult orderInfo) {
        PayTradeParams payTradeParams = new PayTradeParams();
        // Class names from every promotion group are joined with spaces and trimmed. For example,
        // classes "A" and "B" give "A B".
        payTradeParams.orderNo = orderInfo.getOrderNo();
        StringBuffer orderInfoSB = new StringBuffer();
        List<CreateOrderResult.PromotGroupsBean> list = orderInfo.getPromotGroups();
        if (list != null && list.size() > 0) {
            for (int m = 0; m < list.size(); m++) {
                CreateOrderResult.PromotGroupsBean bean = list.get(m);
                if (bean != null && bean.getClasses() != null) {
                    List<CreateOrderResult.PromotGroupsBean.ClassesBean> listClasses = bean.getClasses();
                    for (int n = 0; n < listClasses.size(); n++) {
                        CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = listClasses.get(n);
                        if ((classesBean != null)) {
                            orderInfoSB.append(classesBean.getClassName() + " ");
                        }
                    }
                }
            }
        }
        payTradeParams.orderInfo = orderInfoSB.toString().trim();
        // The payment channel is parsed from a ValueMap string, so a non-numeric value throws
        // NumberFormatException. The amount is fixed at "0".
        payTradeParams.payType = Integer.parseInt(ValueMap.PaymentChannel.payment_channel_alipay_zeroPay);
        payTradeParams.orderAmount = "0";
        return payTradeParams;
    }

    // rethrows any throwable from the aspect without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is, without
        // being wrapped.
        throw (T) thrown;
    }

    /**
     * The host implements this to own request disposal, the loading and uncancelable dialogs, and
     * the final navigation. Every request and timer started here is passed to onNetRequest.
     */
    public interface ImmediatePayCallback {
        void onNetRequest(Disposable disposable);

        void showLoadingDialog();

        void hideLoadingDialog();

        void dismissUnCancelableDialog();

        CommonDialog getUnCancelableDialog();

        void toCheckStandActivityOrShowError(PurchaseOrderBean content, String msg);

        void toPaySuccessActivity(CreateOrderResult orderInfo, String classIds);
    }

    /**
     * Every method does nothing, and getUnCancelableDialog returns null. The paths that call
     * setters on that dialog therefore need an implementation that overrides it.
     */
    public static class DefaultImmediatePayCallBack implements ImmediatePayCallback{

        @Override
        public void onNetRequest(Disposable disposable) {

        }

        @Override
        public void showLoadingDialog() {

        }

        @Override
        public void hideLoadingDialog() {

        }

        @Override
        public void dismissUnCancelableDialog() {

        }

        @Override
        public CommonDialog getUnCancelableDialog() {
            return null;
        }

        @Override
        public void toCheckStandActivityOrShowError(PurchaseOrderBean content, String msg) {

        }

        @Override
        public void toPaySuccessActivity(CreateOrderResult orderInfo, String classIds) {

        }
    }
}
