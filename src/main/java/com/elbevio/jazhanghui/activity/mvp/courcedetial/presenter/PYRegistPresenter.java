/*
 * Runs class registration from a course screen. It sends a register request and, when the server
 * answers with a queue key, polls a result endpoint a bounded number of times; it then turns the
 * final status or data code into a toast, a dialog, a navigation step or a view callback. It also
 * runs a class-transfer flow: it loads the original class details and the same-period target
 * class, shows a confirm dialog, submits the transfer and polls its queue. setActivity,
 * setSourceFrom and the other setters must be called before any request, because most paths read
 * mActivity and compare sourceFrom with "course_new_detail". The callbacks share the fields claId,
 * classinfo, tongQiClass, dialog and errmsgZhuanban, and the delayed retries are posted through
 * one Handler.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.player.util.StringUtils;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.business.course.mvvm.detail.dialog.TurnClassDialog;
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean;
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailRequestBean;
import com.garrora.xes.business.transf.mvvm.dialog.TransferClassDialog;
import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xeslogin.view.activity.GradActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.common.http.exception.ApiException;
import com.elbevio.jazhanghui.activity.common.http.exception.ExceptionEngine;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.RuXueUtils;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.RegistUtil;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.ZhuanbanResultBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.ClassinfoZhuanbanBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialOnlineResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.RegisterParamForEvaluate;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.ZhuanbanListBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.util.CourseClassDetailCompatibleHelper;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.SendCouponRelease;
import com.elbevio.jazhanghui.activity.mvp.order.model.SendCouponReleaseResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog.CourseDetailTransferClassTipDialog;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.elbevio.jazhanghui.activity.utils.DelayTimeHelper;
import com.elbevio.jazhanghui.activity.utils.FinishTimeHelper;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TelUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Presenter behind PYRegistContract.View. The public constants are server codes that are compared
 * against either the response status code or the int code carried inside the response data,
 * depending on the call site.
 */
public class PYRegistPresenter extends RxPresenter<PYRegistContract.View> implements PYRegistContract.Presenter {
    /**
     * 50303 goes through onRegistInnerError to a toast (skipped when isLoop is set) followed by
     * onDialogError. 50304, below, opens the grade-change dialog.
     */
    public static final int CODE_REG_FAIL_3 = 50303;
    public static final int CODE_REG_FAIL_4 = 50304;
    /**
     * 获取原班级信息失败
     */
    public static final int CODE_REG_FAIL_5 = 50305;
    /**
     * 海美岛 校验失败
     */
    public static final int CODE_REG_FAIL_8 = 50308;
    /**
     * 入学考试开关控制
     */
    public static final int CODE_REG_FAIL_9 = 50309;
    /**
     * 爱分级 校验失败
     */
    public static final int CODE_REG_FAIL_10 = 50310;
    /**
     * 预选示例册 校验开关
     */
    public static final int YUXUAN_CODE_FAIL_NO = 51905;
    /**
     * 入学评测开启
     */
    public static final int YUXUAN_CODE_FAIL_RUXUE = 51907;
    /**
     * 当前报名所选年级下无班级
     */
    public static final int REGISTERED_NO_GRADE = 400002001;
    //计划任务类报名时间不对
    public static final int CODE_REG_FAIL_14 = 50314;
    //计划任务类不是排期时间
    public static final int CODE_REG_FAIL_15 = 50315;
    //渠道验证失败
    public static final int ATTENTION_CODE_FAIL_NO = 190001;
    /**
     * 本年级已报名另一期班内好课
     */
    public static final int REGISTERED_CLASS_HAVED = 100800;
    /**
     * 送优惠券时内部码，超过限制
     */
    public static final int CODE_COUPON_LIMIT = 60110260;

    /**
     * Holds the last UnCancelableDialog built by an error path. onDialogError dismisses whatever
     * this points to, so a new dialog assigned here replaces the older one as the one that gets
     * dismissed. Local CommonDialogs in onRegistInnerError shadow this name and are never stored
     * here.
     */
    private CommonDialog dialog;
    /**
     * When true, CODE_REG_FAIL_3 skips its toast and only reports the failure through
     * onDialogError.
     */
    private boolean isLoop;
    /**
     * Class id of the latest request. It is set by the register methods, by the four-argument
     * getClassInfo and by getTransferClassInfo, and it is read for tracking and by the dialogs
     * through PYRegistPresenter.this.claId.
     */
    private String claId;
    /**
     * The field shares its name with the API type. Java resolves the simple name to the variable,
     * so every API.x(...) call below goes through this injected instance.
     */
    private API API;
    /**
     * The value "101" makes onRegistSucc show the add-success toast instead of taking the cart or
     * promotion route.
     */
    private String from;
    /**
     * Starts as "" and is never set to null by setSourceFrom, so the many sourceFrom.equals(...)
     * calls cannot throw before or after the setter runs.
     */
    private String sourceFrom = "";
    /**
     * Typed as Object because it may hold a PYCourceDetialOnlineResponseBean, a ClassDetailBean or
     * a ClassDetailInfoBean, depending on which getClassInfo call filled it. The compat helper and
     * the tip dialog take it as is. While it is null, getTransferClassInfo asks the view for class
     * info instead of showing a dialog.
     */
    private Object classinfo;
    /**
     * The first element of the transfer-info list. The transfer dialogs read its cla_id and reg_id
     * when the user confirms, so it must be set before either dialog is shown.
     */
    private ClassinfoZhuanbanBean tongQiClass;
    /**
     * Passed through to both the transfer-info request and the transfer request.
     */
    private String bindingClassId;
    /**
     * Used as the host for dialogs, string resources, navigation and finish(). Almost every
     * response path dereferences it, so it must be set before the first request.
     */
    private AppCompatActivity mActivity;
    /**
     * When true, a finished registration is reported through onSignUpApiSucc(1, msg) instead of
     * the cart route. The already-registered and popup paths report onSignUpApiSucc(2, "").
     */
    private boolean isCouponSignUp;

    /**
     * Created lazily on the first showTransferDialog call and reused afterwards. Later calls
     * refresh it through reSetView.
     */
    private CourseDetailTransferClassTipDialog transferClassDialog;

    /**
     * Consulted before any other handling in toRegister and loopRegister.
     */
    private RegisterResultProcessor registerResultProcessor = new RegisterResultProcessor();

    //是否关闭报名完成后跳转商品购物车
    private boolean mShutDownJumpShopcart;

    /**
     * When the cart jump is shut down, this flag also suppresses the add_shopcart_succ toast in
     * onRegistSucc.
     */
    private boolean focusStrategy;

    /**
     * A non-empty value makes validatePromotion ask the server whether to open a promotion page
     * instead of the shopping recommendation.
     */
    private String promotionId;
    /**
     * Forwarded to IntentUtil.toShoppingRecommend after a registration succeeds. The activityId
     * parameter of toRegister is a separate value that only goes into the register request.
     */
    private String activityId;

    /**
     * Gives the server a way to override the client's handling. It acts only when sourceFrom is
     * "course_new_detail" and the data's is_show_popup is "1" or "2". In that case, status
     * REGISTERED_CLASS_HAVED with data code 1, 2 or 3, or status 999999, shows the server popup or
     * toast and returns true so the caller stops. Every other combination returns false and lets
     * the caller continue.
     */
    class RegisterResultProcessor {
        /**
         * 收到消息进行处理，返回true不执行后边的逻辑走到return
         *
         * @param response
         * @return
         */
        private boolean process(BaseResponse<ClassinfoZhuanbanBean> response) {
            // Other sources never get server-driven popups here, so the caller's own code mapping
            // always runs for them.
            if ("course_new_detail".equals(sourceFrom)) {
                ClassinfoZhuanbanBean incoming = response.getData();
                // Null data cannot carry a popup, so the response is handed back to the caller.
                if (incoming == null) {
                    return false;
                }
                // Without a popup mode of "1" (dialog) or "2" (toast) there is nothing to show, so
                // the caller's normal handling runs.
                if (!("1".equals(incoming.getIs_show_popup()) || "2".equals(incoming.getIs_show_popup()))) {
                    return false;
                }

                // Worked case: status 100800 with data code 3 shows the popup, hides loading and
                // returns true. Status 100800 with data code 4 matches no inner case, breaks out,
                // and returns false, so toRegister then calls onRegisterInnerError with code text
                // "4".
                switch (response.getStatusCode()) {
                    case REGISTERED_CLASS_HAVED:
                        String code = String.valueOf(incoming.getCode());
                        switch (code) {
                            case "1":
                                // For code "1" with the cart jump allowed, the coupon view is told
                                // the sign-up ended (result 2) and the server popup is shown. With
                                // the cart jump shut down, no server popup appears: the
                                // paydesalready toast is shown and the host is finished.
                                if (!mShutDownJumpShopcart) {
                                    if (isCouponSignUp && mView != null) {
                                        mView.onSignUpApiSucc(2, "");
                                    }

                                    showCommonDialogOrToast(incoming);
                                } else {
                                    ToastUtil.show(mActivity, mActivity.getString(R.string.paydesalready));
                                    mActivity.finish();
                                }
                                // Loading is hidden here because returning true makes the caller
                                // return immediately, so nothing later would hide it.
                                mView.hideLoadingDialog();
                                return true;
                            // Codes "2" and "3" share one handling that never finishes the host
                            // directly. The popup's buttons or the toast path decide whether the
                            // host is finished.
                            case "2":
                            case "3":
                                if (isCouponSignUp && mView != null) {
                                    mView.onSignUpApiSucc(2, "");
                                }

                                showCommonDialogOrToast(incoming);
                                mView.hideLoadingDialog();
                                return true;
                        }

                        break;
                    // Status 999999 is handled whatever the data code is, as long as the popup
                    // mode check above passed.
                    case 999999://弹框展示服务异常
                        if (isCouponSignUp && mView != null) {
                            mView.onSignUpApiSucc(2, "");
                        }

                        showCommonDialogOrToast(incoming);
                        mView.hideLoadingDialog();
                        return true;
                }
            }


            return false;
        }

        /**
         * is_show_popup 为 1 时弹框，为 2 时 toast
         *
         * @param incoming
         */
        private void showCommonDialogOrToast(ClassinfoZhuanbanBean incoming) {
            // Shows either a dialog or a toast, depending on the popup mode.
            ClassinfoZhuanbanBean.PopupInfoBean bean = incoming.getPopup();
            // A dialog needs both mode "1" and a popup bean. Mode "1" with a null popup also fails
            // the else-if below, which requires "2", so nothing is shown at all.
            if ("1".equals(incoming.getIs_show_popup()) && bean != null) {
                //规范处理button
                final UnCancelableDialog dialog = new UnCancelableDialog(mActivity);
                dialog.setTitle(bean.title);
                dialog.setContent(bean.content);
                dialog.setMessageTextGravity(Gravity.CENTER_HORIZONTAL);
                final ClassinfoZhuanbanBean.PopupButtonInfoBean mainButtonBean = bean.main_button;
                final ClassinfoZhuanbanBean.PopupButtonInfoBean back_buttonBean = bean.second_button;
                // A button counts only when its bean exists and its name is non-empty. An empty
                // jump_url does not drop the button.
                boolean mainbutton = (mainButtonBean != null) && !TextUtils.isEmpty(mainButtonBean.name);
                boolean backbutton = (back_buttonBean != null) && !TextUtils.isEmpty(back_buttonBean.name);

                //两个按钮都有名字时显示两个按钮，只有一个有名字时显示一个按钮，都没有时不显示按钮

                if (mainbutton && backbutton) {//两个按钮
                    // With two buttons, main_button goes in the negative slot and second_button in
                    // the positive slot. Each button routes to SchemeManagerActivity with its own
                    // jump_url as "xes_url", then dismisses the dialog and finishes the host.
                    dialog.setNegativeButton(mainButtonBean.name, v -> {
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", mainButtonBean.jump_url).navigation(mActivity);
                        dialog.dismiss();
                        mActivity.finish();
                    });
                    dialog.setPositiveButton(back_buttonBean.name, v -> {
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", back_buttonBean.jump_url).navigation(mActivity);
                        dialog.dismiss();
                        mActivity.finish();
                    });
                } else if (mainbutton || backbutton) {//一个按钮
                    // With exactly one named button, that button takes the positive slot whichever
                    // bean it came from. With no named button, the dialog is shown with title and
                    // content only.
                    ClassinfoZhuanbanBean.PopupButtonInfoBean temp = mainbutton ? mainButtonBean : back_buttonBean;
                    dialog.setPositiveButton(temp.name, v -> {
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", temp.jump_url).navigation(mActivity);
                        dialog.dismiss();
                        mActivity.finish();
                    });
                }
                dialog.show();
            } else if ("2".equals(incoming.getIs_show_popup()) && !TextUtils.isEmpty(incoming.getToast())) {
                ToastUtil.show(mActivity, incoming.getToast());
                mActivity.finish();
            }
        }
    }

    /**
     * Last failure message from the transfer queue. loopTransferQueue clears it, each failed query
     * overwrites it, and the terminal step of loopEachTransfer shows it, falling back to
     * hk_zhuanban_fail when it is empty.
     */
    private String errmsgZhuanban = "";


    /**
     * Built by injection with the network API. All other state comes from the setters, which must
     * run before the first request.
     */
    @Inject
    public PYRegistPresenter(API api) {
        API = api;
    }

    /**
     * Read only by the CODE_REG_FAIL_3 branch of onRegistInnerError.
     */
    public void setLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * A null source is stored as "" so later equals calls on sourceFrom stay valid.
     */
    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
        if (sourceFrom == null) {
            this.sourceFrom = "";
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * The presenter keeps this reference and uses it in every dialog, toast and navigation step.
     */
    public void setActivity(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

    //是否关闭报名成功后跳转到商品购物车
    public void setShutDownJumpShopcart(boolean shutDownJumpShopcart) {
        this.mShutDownJumpShopcart = shutDownJumpShopcart;
    }

    /**
     * Only affects the toast in the shut-down-cart branch of onRegistSucc.
     */
    public void setFocusStrategy(boolean focusStrategy) {
        this.focusStrategy = focusStrategy;
    }

    /**
     * Switches the success and already-registered paths to report through onSignUpApiSucc.
     */
    public void setCouponSignUp(boolean couponSignUp) {
        isCouponSignUp = couponSignUp;
    }

    /**
     * Stored for the transfer flow. onRegistInnerErrorOMO also passes it to getTransferClassInfo
     * for code 42003.
     */
    public void setBindingClassId(String bindingClassId) {
        this.bindingClassId = bindingClassId;
    }

    /**
     * Ends a successful registration. Without a view it does nothing at all. For from "101" it
     * shows the add-success toast. When the cart jump is allowed, it hands off either to the
     * coupon callback or to validatePromotion and returns early. When the cart jump is shut down,
     * it shows the cart toast unless focusStrategy is set. The "101" and shut-down branches then
     * fall through to mView.onRegistSucc and the success tracking event.
     */
    private void onRegistSucc(String omoMsg) {
        if (mView == null) {
            return;
        }
        mView.hideLoadingDialog();
        if ("101".equals(from)) {//加组成功弹出跳转toast
            ToastUtil.showCustomToastGravity(mActivity, mActivity.getResources().getString(R.string.expand_add_success), Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
        } else {
            if (!mShutDownJumpShopcart) {    //报名后跳转购物车
                if (isCouponSignUp && mView != null) {
                    // The coupon flow receives the message (for example the companion-class text
                    // from the OMO path) and handles navigation itself. That is why neither
                    // onRegistSucc nor tracking runs here.
                    mView.onSignUpApiSucc(1, omoMsg);
                    return;
                }
                // validatePromotion calls mView.onRegistSucc and sends the same tracking event
                // itself, so returning here keeps both from happening twice.
                validatePromotion(claId, promotionId, omoMsg);
                return;
            } else {    //报名后吐司提示，不跳转购物车
                if (!focusStrategy) {
                    ToastUtil.show(mActivity, mActivity.getResources().getString(R.string.add_shopcart_succ));
                }
            }
        }
        mView.onRegistSucc();
        // Any exception while building or sending the tracking event is printed and swallowed, so
        // the success result already reported to the view stands.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("cla_id", claId);
            map.put("toast_value", "报名成功");
            TrackUtil.track("click", "11-003-016$0.0.6", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 报名成功，不带提示文案
     */
    private void onRegistSucc() {
        onRegistSucc("");
    }


    //toast 提示报名错误
    private void onToastError(int code, String msg) {
        mView.hideLoadingDialog();
        ToastUtil.show(XesApplicationUtil.application, msg);
        mView.onRegistFail(code, msg);
        try {
            Map<String, String> map = new HashMap<>();
            map.put("cla_id", claId);
            map.put("toast_value", "" + code);
            TrackUtil.track("click", "11-003-016$0.0.6", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null or empty message is replaced with network_connect_error_1 and the failure code is 0.
     * This overload serves network errors and data-less responses.
     */
    private void onToastError(String msg) {
        onToastError(0, TextUtils.isEmpty(msg) ? XesApplicationUtil.application.getString(R.string.network_connect_error_1) : msg);
    }

    /**
     * Final step of most error dialogs. It hides loading if a view exists and dismisses the stored
     * dialog. onRegistFail is sent only when the host is a RegistPluginActivity, so other hosts
     * get no failure callback from this method.
     */
    private void onDialogError(int code, String msg) {
        if (mView != null) {
            mView.hideLoadingDialog();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mActivity instanceof RegistPluginActivity && mView != null) {
            mView.onRegistFail(code, msg);
        }
    }

    @Override
    public void toRegisterSecondClass(final String clsId) {
        mView.showLoadingDialog(mActivity.getResources().getString(R.string.hk_registing));
        claId = clsId;
        addSubscribe(API.tobaomingSecondClass(clsId)
                .compose(RxUtil.<BaseResponse<ClassinfoZhuanbanBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ClassinfoZhuanbanBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onNext(BaseResponse<ClassinfoZhuanbanBean> baseResponse) {
                        if (baseResponse.getStatusCode() == 0) {
                            // On status 0 the data is expected to be present; only its mkey
                            // decides between finishing immediately and polling.
                            if (TextUtils.isEmpty(baseResponse.getData().getMkey())) {
                                onRegistSucc();
                            } else {
                                loopRegistQueueSecondClass(baseResponse.getData().getMkey(), clsId);
                            }
                        } else {
                            if (baseResponse.getData() == null) {
                                onToastError(baseResponse.getMsg());
                            } else {
                                onRegistInnerError(baseResponse.getData().getCode(), baseResponse.getMsg(),
                                        "", baseResponse.getData().getInfo(), clsId, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // ExceptionEngine turns the throwable into an ApiException whose showMsg
                        // is shown. An empty showMsg falls back to the network error text.
                        ApiException e = ExceptionEngine.handleException(t);
                        onToastError(e.showMsg);
                    }

                    // Left empty because this subscriber does all of its handling in the
                    // overridden onNext.
                    @Override
                    public void onDataSuccess(BaseResponse<ClassinfoZhuanbanBean> baseResponse) {

                    }
                }));
    }

    @Override
    public void toRegisterOMO(final String clsId, String omoClassId, String classname, String omoClassName,
                              int isAllCourses, RegisterParamForEvaluate param) {
        claId = clsId;
        mView.showLoadingDialog(mActivity.getResources().getString(R.string.hk_registing));
        addSubscribe(API.tobaomingOMO(clsId, omoClassId, isAllCourses)
                .compose(RxUtil.<BaseResponse<ClassinfoZhuanbanBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ClassinfoZhuanbanBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onNext(BaseResponse<ClassinfoZhuanbanBean> classinfoZhuanbanBaseResponse) {
                        if (classinfoZhuanbanBaseResponse.getStatusCode() == 0) {
                            loopRegistOmoQueue(classinfoZhuanbanBaseResponse.getData().regist_key, clsId, omoClassId, classname, omoClassName, param);
                        } else {
                            onRegistInnerErrorOMO(classinfoZhuanbanBaseResponse.getStatusCode(), classinfoZhuanbanBaseResponse.getMsg(),
                                    clsId, omoClassId, classname, omoClassName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException t = ExceptionEngine.handleException(e);
                        onToastError(t.showMsg);
                    }
                })
        );
    }

    @Override
    public void sendCoupon(String classId) {
        SendCouponRelease couponRelease = new SendCouponRelease();
        couponRelease.type = 2;
        SendCouponRelease.CouponGoodsList cource = new SendCouponRelease.CouponGoodsList();
        cource.goodsId = classId;
        cource.goodsType = "2";
        List<SendCouponRelease.CouponGoodsList> courcelist = new ArrayList<>();
        courcelist.add(cource);
        couponRelease.goodsList = courcelist;
        // A response slower than 3000 ms ends the stream with a timeout error instead of leaving
        // the coupon result pending.
        addSubscribe(API.sendCouponReleaseList(couponRelease)
                        .timeout(3000, TimeUnit.MILLISECONDS)
                        .compose(RxUtil.<BaseResponse<List<SendCouponReleaseResponse>>>rxSchedulerHelper())
                        .subscribeWith(new NetSubscriber<BaseResponse<List<SendCouponReleaseResponse>>>(mView, NetSubscriber.ERROR_NONE) {
                            @Override
                            public void onDataSuccess(BaseResponse<List<SendCouponReleaseResponse>> incoming) {
                                if (mView != null) {
                                    mView.onCouponApiSucc(1);
                                }
                            }

                            @Override
                            public void onDataFailed(BaseResponse incoming) {
                                if (mView != null) {
                                    if (incoming.getStatusCode() == CODE_COUPON_LIMIT) {
                                        mView.onCouponApiSucc(3);
                                    } else {
                                        mView.onCouponApiSucc(2);
                                    }
                                }
                            }

                            @Override
                            public void onNetFailed(int netCode, String msg) {
                                if (mView != null) {
                                    mView.onCouponApiSucc(2);
                                }
                            }
                        })
        );
    }

    @Override
    public void toRegister(final String clsId, int isAllCourses, String activityId, RegisterParamForEvaluate param, String registType, String entrance) {
        claId = clsId;
        mView.showLoadingDialog(mActivity.getResources().getString(R.string.hk_registing));
        addSubscribe(API.tobaoming(clsId, isAllCourses, activityId, registType, entrance)
                .compose(RxUtil.<BaseResponse<ClassinfoZhuanbanBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ClassinfoZhuanbanBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onNext(BaseResponse<ClassinfoZhuanbanBean> baseResponse) {
                        // A true result means a server popup or toast already handled this
                        // response and hid loading.
                        if (registerResultProcessor.process(baseResponse)) {
                            return;
                        }
                        if (baseResponse.getStatusCode() == 0) {
                            // Status 0 is expected to carry data with a queue key. The retry
                            // budget starts at 3 in loopRegistQueue.
                            loopRegistQueue(baseResponse.getData().getMkey(), clsId, isAllCourses, param);
                        } else if (baseResponse.getStatusCode() == REGISTERED_CLASS_HAVED) {
                            ClassinfoZhuanbanBean clsBean = baseResponse.getData();
                            String clsCode = clsBean != null ? String.valueOf(clsBean.getCode()) : "";
                            onRegisterInnerError(baseResponse.getStatusCode(), baseResponse.getMsg(), clsCode, "", claId, false,
                                    clsBean != null ? clsBean.getOrigin_class_id() : null,
                                    clsBean != null ? clsBean.getOrigin_register_id() : null
                                    , clsBean != null ? clsBean.getOrigin_class_pay_status() : 0);
                        } else {
                            if (baseResponse.getData() == null) {
                                onToastError(baseResponse.getMsg());
                            } else {
                                // Here the code comes from the data's getMsg(), an int error code,
                                // while the response's getMsg() supplies the text shown to the
                                // user.
                                onRegisterInnerError(baseResponse.getData().getMsg(), baseResponse.getMsg(),
                                        "", baseResponse.getData().getInfo(), clsId, false,
                                        baseResponse.getData().getOrigin_class_id(),
                                        baseResponse.getData().getOrigin_register_id(),
                                        baseResponse.getData().getOrigin_class_pay_status());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ApiException e = ExceptionEngine.handleException(t);
                        onToastError(e.showMsg);
                    }

                    @Override
                    public void onDataSuccess(BaseResponse<ClassinfoZhuanbanBean> baseResponse) {

                    }
                }));
    }

    /**
     * Starts the "loopRegister" timer read by the APM report and gives the poll a budget of 3. The
     * poll sends at most four queries (times 3, 2, 1, 0); a still-pending answer at times 0
     * becomes a failure.
     */
    private void loopRegistQueue(String mkey, String claid, Integer isAllCourese, RegisterParamForEvaluate param) {
        FinishTimeHelper.Companion.start("loopRegister");
        loopRegister(mkey, 3, claid, isAllCourese, param);
    }

    /**
     * Same pattern for the OMO queue, using its own "loopRegisterOMO" timer so it does not mix
     * with the other flows' timings.
     */
    private void loopRegistOmoQueue(String mkey, String claid, String omoClassId, String classname, String omoClassName, RegisterParamForEvaluate param) {
        FinishTimeHelper.Companion.start("loopRegisterOMO");
        loopRegisterOMO(mkey, 3, claid, omoClassId, classname, omoClassName, param);
    }

    /**
     * Same pattern for the second-class queue, using the "loopRegisterSecondClass" timer.
     */
    private void loopRegistQueueSecondClass(String mkey, String claid) {
        FinishTimeHelper.Companion.start("loopRegisterSecondClass");
        loopRegisterSecondClass(mkey, 3, claid);
    }

    /**
     * Created with no Looper argument, so it is bound to the thread that built the presenter; all
     * delayed retries below run there. The delays come from DelayTimeHelper and are keyed by the
     * remaining retry count.
     */
    private final Handler handler = new Handler();

    private void loopEachDelayRegist(final String mkey, final int times, final String claid
            , final Integer isAllCourse, final RegisterParamForEvaluate param) {
        // The remaining count is passed to DelayTimeHelper, so the wait before each retry can
        // differ as the budget runs down.
        handler.postDelayed(() -> loopRegister(mkey, times, claid, isAllCourse, param),
                DelayTimeHelper.getDownDelayTimeInPYRegistPresenterLoopRegister(times));
    }

    private void loopEachDelayRegistOMO(final String mkey, final int times, final String claid, final String omoClassId
            , String classname, String omoClassName, final RegisterParamForEvaluate param) {
        handler.postDelayed(() -> loopRegisterOMO(mkey, times, claid, omoClassId, classname, omoClassName, param),
                DelayTimeHelper.getDownDelayTimeInPYRegistPresenterLoopRegisterOMO(times));
    }

    private void loopEachDelayRegisterSecondClas(final String mkey, final int times, final String claid) {
        handler.postDelayed(() -> loopRegisterSecondClass(mkey, times, claid),
                DelayTimeHelper.getDownDelayTimeInPYRegistPresenterLoopRegisterSecondClass(times));
    }

    /**
     * Polls the OMO result. The token and mkey are written into the caller's param object, or into
     * a new one when null is passed, and the same object is reused on every retry. Status 10000
     * means still pending; 0 is success; 999999 is a queue failure; every other status goes to
     * onRegistInnerErrorOMO.
     */
    private void loopRegisterOMO(final String mkey, final int times, final String claid, final String omoClassId
            , String classname, String omoClassName, final RegisterParamForEvaluate paramForEvaluate) {
        RegisterParamForEvaluate paramForEvaluate1;
        if (paramForEvaluate == null) {
            paramForEvaluate1 = new RegisterParamForEvaluate();
        } else {
            paramForEvaluate1 = paramForEvaluate;
        }
        // A param object supplied by the caller is changed here; it is not copied.
        paramForEvaluate1.token = PrefKey.getToken();
        paramForEvaluate1.mkey = mkey;
        addSubscribe(API.queryBaomingQueueOMO(paramForEvaluate1)
                .compose(RxUtil.<BaseResponse<ClassinfoZhuanbanBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ClassinfoZhuanbanBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onNext(BaseResponse<ClassinfoZhuanbanBean> response) {
                        int msgCode = response.getStatusCode();
                        String msg = response.getMsg();
                        switch (msgCode) {
                            // default is listed first, but a Java switch still matches the
                            // explicit cases, so only the statuses not listed below land here. The
                            // claId field is passed, which toRegisterOMO set to the same value as
                            // claid.
                            default://其余报名错误
                                onRegistInnerErrorOMO(msgCode, msg, claId, omoClassId, classname, omoClassName);
                                break;
                            case 10000://报名中,定时再请求一次
                                // With times at 0, times - 1 is -1, so a pending answer on the
                                // fourth query is reported as an error carrying status 10000.
                                if (times - 1 >= 0) {
                                    loopEachDelayRegistOMO(mkey, times - 1, claid, omoClassId, classname, omoClassName, paramForEvaluate1);
                                } else {
                                    onRegistInnerErrorOMO(msgCode, msg, claId, omoClassId, classname, omoClassName);
                                }
                                break;
                            case 0: //成功
                                try {
                                    Map<String, Object> event = new HashMap<>();
                                    event.put("url_api", "/v1/py/batch/regist/result");
                                    // polling_cout is the number of retries already used. Success
                                    // on the first query (times 3) reports 0; success on the last
                                    // (times 0) reports 3.
                                    event.put("polling_cout", 3 - times);
                                    event.put("polling_duration", FinishTimeHelper.Companion.end("loopRegisterOMO"));
                                    TalApm.reportRealTimeLog(event);
                                } catch (Exception ex) {
                                }
                                onRegistSucc();
                                break;
                            case 999999://报名队列失败
                                // Queue failures show the generic hk_regist_fail text through
                                // onToastError with code 0; the server message is not shown.
                                onToastError(mActivity.getResources().getString(R.string.hk_regist_fail));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException t = ExceptionEngine.handleException(e);
                        onToastError(t.showMsg);
                    }
                }));
    }

    /**
     * Polls the main registration result. It writes mkey into the param, fills classId only when
     * the caller left it empty, and sets isAllCourse only for the "course_new_detail" source.
     * Checks run in order: the processor, then REGISTERED_CLASS_HAVED, then null data, then the
     * data code. Data codes 1 and 3 mean pending, 5 success, 2 queue failure, 4 and 6 registration
     * errors, and -2 the advisor case.
     */
    private void loopRegister(final String mkey, final int times, final String claid, final Integer isAllCourse
            , final RegisterParamForEvaluate paramForEvaluate) {
        RegisterParamForEvaluate realParamForEvaluate;
        if (paramForEvaluate == null) {
            realParamForEvaluate = new RegisterParamForEvaluate();
        } else {
            realParamForEvaluate = paramForEvaluate;
        }
        realParamForEvaluate.mkey = mkey;
        // An existing classId in the caller's param takes priority over claid.
        if (TextUtils.isEmpty(realParamForEvaluate.classId)) {
            realParamForEvaluate.classId = claid;
        }

        if (sourceFrom.equals("course_new_detail")) {
            realParamForEvaluate.isAllCourse = isAllCourse;
        }
        addSubscribe(API.queryBaomingQueue(realParamForEvaluate)
                .compose(RxUtil.<BaseResponse<ClassinfoZhuanbanBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ClassinfoZhuanbanBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onNext(BaseResponse<ClassinfoZhuanbanBean> response) {
                        if (registerResultProcessor.process(response)) {
                            return;
                        }
                        // Same already-registered handling as in toRegister, so an answer received
                        // during polling ends the same way as one from the first request.
                        if (response.getStatusCode() == REGISTERED_CLASS_HAVED) {
                            ClassinfoZhuanbanBean clsBean = response.getData();
                            String code = clsBean != null ? String.valueOf(clsBean.getCode()) : "";
                            onRegisterInnerError(response.getStatusCode(), response.getMsg(), code, "", claid, false,
                                    clsBean != null ? clsBean.getOrigin_class_id() : null,
                                    clsBean != null ? clsBean.getOrigin_register_id() : null
                                    , clsBean != null ? clsBean.getOrigin_class_pay_status() : 0);
                            return;
                        }
                        // Without data there is no code to switch on, so the response message is
                        // shown as a toast.
                        if (response.getData() == null) {
                            onToastError(response.getMsg());
                            return;
                        }
                        // A data code not covered by these cases triggers no action in this
                        // callback.
                        switch (response.getData().getCode()) {
                            case 1:
                            case 3://报名中,定时再请求一次
                                // Worked run: first query at times 3 pending → retry at 2 → 1 → 0.
                                // If the query at times 0 is still pending, this failure branch
                                // reports the data's int msg as the code through
                                // onRegisterInnerError.
                                if (times - 1 >= 0) {
                                    loopEachDelayRegist(mkey, times - 1, claid, isAllCourse, realParamForEvaluate);
                                } else {
                                    onRegisterInnerError(response.getData().getMsg(), response.getMsg(), "", response.getData().getInfo()
                                            , claid, false, response.getData().getOrigin_class_id(), response.getData().getOrigin_register_id()
                                            , response.getData().getOrigin_class_pay_status());
                                }
                                break;
                            case 5: //成功
                                try {
                                    Map<String, Object> event = new HashMap<>();
                                    event.put("url_api", "/v1/py/regist/result");
                                    event.put("polling_cout", 3 - times);
                                    // The "loopRegister" timer was started in loopRegistQueue, so
                                    // the duration covers every query and delay.
                                    event.put("polling_duration", FinishTimeHelper.Companion.end("loopRegister"));
                                    TalApm.reportRealTimeLog(event);
                                } catch (Exception ex) {
                                }
                                onRegistSucc();
                                break;
                            case 2://报名队列失败
                                // Queue failure (data code 2) shows the generic hk_regist_fail
                                // text with code 0.
                                onToastError(mActivity.getResources().getString(R.string.hk_regist_fail));
                                break;
                            case 4:
                            case 6://报名错误
                                // Data codes 4 and 6 carry the real reason in the data's int msg.
                                // 50309 goes to toEntranceAssessment, which builds its dialog from
                                // the diagnose fields in the data. That differs from the plain
                                // close/diagnose dialog that onRegistInnerError shows for the same
                                // code.
                                if (CODE_REG_FAIL_9 == response.getData().getMsg()) {//入学考试
                                    toEntranceAssessment(response.getData().getMsg(), response.getMsg(), response.getData(), realParamForEvaluate);
                                } else {
                                    onRegisterInnerError(response.getData().getMsg(), response.getMsg(), "", response.getData().getInfo()
                                            , claid, false, response.getData().getOrigin_class_id(), response.getData().getOrigin_register_id()
                                            , response.getData().getOrigin_class_pay_status());
                                }
                                break;
                            case -2://专属顾问报错
                                // The advisor dialog opens only when the data's msg is also -2;
                                // any other msg under data code -2 does nothing here.
                                if (response.getData().getMsg() == -2) {//专属顾问
                                    goTelassessmenntCustomer(response.getData(), response.getMsg());
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException t = ExceptionEngine.handleException(e);
                        onToastError(t.showMsg);
                    }

                    @Override
                    public void onDataSuccess(BaseResponse<ClassinfoZhuanbanBean> response) {

                    }
                }));
    }

    /**
     * Polls the second-class result. Data code 5 is success, 10001 means pending and is retried
     * while budget remains, and any other data code is passed to onRegisterInnerError in
     * one-button mode. In that mode a 50305 code shows a simple dialog instead of the transfer
     * sheet.
     */
    private void loopRegisterSecondClass(final String mkey, final int times, final String claId) {
        addSubscribe(API.queryBaomingQueueSecondClass(mkey)
                .compose(RxUtil.<BaseResponse<ClassinfoZhuanbanBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ClassinfoZhuanbanBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onNext(BaseResponse<ClassinfoZhuanbanBean> response) {
                        // Unlike loopRegister, this path has no status-code or processor check;
                        // null data goes straight to a toast.
                        if (response.getData() == null) {
                            onToastError(response.getMsg());
                            return;
                        }
                        switch (response.getData().getCode()) {
                            case 5: //成功
                                try {
                                    Map<String, Object> event = new HashMap<>();
                                    event.put("url_api", "/v1/py/enroll/result");
                                    event.put("polling_cout", 3 - times);
                                    event.put("polling_duration", FinishTimeHelper.Companion.end("loopRegisterSecondClass"));
                                    TalApm.reportRealTimeLog(event);
                                } catch (Exception ex) {
                                }
                                onRegistSucc();
                                break;
                            case 10001: {//报名中,定时再请求一次
                                // A pending answer at times 0 falls into this failure branch with
                                // code 10001, which has no case in onRegistInnerError and so ends
                                // in its default toast.
                                if (times - 1 >= 0) {
                                    loopEachDelayRegisterSecondClas(mkey, times - 1, claId);
                                } else {
                                    onRegisterInnerError(response.getData().getCode(), response.getMsg(), "", response.getData().getInfo(), claId, true
                                            , response.getData().getOrigin_class_id(), response.getData().getOrigin_register_id()
                                            , response.getData().getOrigin_class_pay_status());
                                }
                            }
                            break;
                            default: {
                                onRegisterInnerError(response.getData().getCode(), response.getMsg(), "", response.getData().getInfo(), claId, true
                                        , response.getData().getOrigin_class_id(), response.getData().getOrigin_register_id()
                                        , response.getData().getOrigin_class_pay_status());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException t = ExceptionEngine.handleException(e);
                        onToastError(t.showMsg);
                    }

                    @Override
                    public void onDataSuccess(BaseResponse<ClassinfoZhuanbanBean> response) {

                    }
                }));
    }

    public Object getClassinfo() {
        return classinfo;
    }

    /**
     * Lets the view supply class details directly. With classinfo non-null, getTransferClassInfo
     * shows the transfer dialog without asking the view for more data.
     */
    public void setClassinfo(Object classinfo) {
        this.classinfo = classinfo;
    }

    @Override
    public void getClassInfo(String gradeId, String claId, String cityCode) {
        mView.stateLoading();
        addSubscribe(API.getPYCourceDetialOnline(gradeId, claId, cityCode)
                .compose(RxUtil.<BaseResponse<PYCourceDetialOnlineResponseBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PYCourceDetialOnlineResponseBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<PYCourceDetialOnlineResponseBean> incoming) {
                        classinfo = incoming.getData();
                        if (sourceFrom.equals("course_new_detail")) {
                            showNewTransferDialog(claId);
                        } else {
                            showTransferDialog(claId);
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse incoming) {
                        super.onDataFailed(incoming);
                        onDialogError(PYRegistPresenter.CODE_REG_FAIL_5, mActivity.getResources().getString(R.string.get_origin_class_failed));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        onDialogError(PYRegistPresenter.CODE_REG_FAIL_5, mActivity.getResources().getString(R.string.get_origin_class_failed));
                    }
                })
        );
    }

    @Override
    public void getClassInfo(String claId, String gradeId, String lat, String lng) {
        this.claId = claId;

        if (sourceFrom.equals("course_new_detail")) {
            ClassDetailRequestBean bean = new ClassDetailRequestBean(claId, gradeId, null,
                    ISPIExtKt.getImplementation(IHomeBaseInfoManager.class)
                            .getHomeTab4Request().getId() + "");
            bean.setLat(lat);
            bean.setLng(lng);
            addSubscribe(API.queryClassDetail(bean)
                    .compose(RxUtil.<BaseResponse<ClassDetailBean>>rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<ClassDetailBean>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<ClassDetailBean> response) {
                            classinfo = response.getData();
                            // This branch only runs for "course_new_detail", so the new dialog is
                            // shown unless sourceFrom changes while the request is in flight.
                            if (sourceFrom.equals("course_new_detail")) {
                                showNewTransferDialog(PYRegistPresenter.this.claId);
                            } else {
                                showTransferDialog(PYRegistPresenter.this.claId);
                            }
                        }

                        @Override
                        public void onDataFailed(BaseResponse incoming) {
                            super.onDataFailed(incoming);
                            onDialogError(PYRegistPresenter.CODE_REG_FAIL_5, mActivity.getResources().getString(R.string.get_origin_class_failed));
                        }

                        @Override
                        public void onNetFailed(int code, String msg) {
                            super.onNetFailed(code, msg);
                            onDialogError(PYRegistPresenter.CODE_REG_FAIL_5, mActivity.getResources().getString(R.string.get_origin_class_failed));
                        }

                    })
            );
        } else {
            // Passes "" to CheckNullUtil.checkCityCode, leaving that helper to supply the city
            // code.
            addSubscribe(API.queryClassDetail(claId, gradeId, CheckNullUtil.checkCityCode(""))
                    .compose(RxUtil.<BaseResponse<ClassDetailInfoBean>>rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<ClassDetailInfoBean>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<ClassDetailInfoBean> response) {
                            classinfo = response.getData();
                            if (sourceFrom.equals("course_new_detail")) {
                                showNewTransferDialog(PYRegistPresenter.this.claId);
                            } else {
                                showTransferDialog(PYRegistPresenter.this.claId);
                            }
                        }

                        @Override
                        public void onDataFailed(BaseResponse incoming) {
                            super.onDataFailed(incoming);
                            onDialogError(PYRegistPresenter.CODE_REG_FAIL_5, mActivity.getResources().getString(R.string.get_origin_class_failed));
                        }

                        @Override
                        public void onNetFailed(int code, String msg) {
                            super.onNetFailed(code, msg);
                            onDialogError(PYRegistPresenter.CODE_REG_FAIL_5, mActivity.getResources().getString(R.string.get_origin_class_failed));
                        }

                    })
            );
        }

    }

    /**
     * Shows the older transfer tip dialog. The dialog is built once, but its click listener is set
     * again on every call so it uses the current claId, and reSetView loads the current
     * tongQiClass and classinfo. Confirm tracks "Y" and submits the transfer; cancel tracks "N"
     * and ends the flow as a CODE_REG_FAIL_5 failure with an empty message.
     */
    public void showTransferDialog(final String claId) {
        if (transferClassDialog == null) {
            transferClassDialog = new CourseDetailTransferClassTipDialog(mActivity, tongQiClass, classinfo, "");
        }
        transferClassDialog.setmTipDialogClick(new CourseDetailTransferClassTipDialog.TipDialogClick() {
            @Override
            public void click() {
                Map<String, Object> map = new HashMap<>();
                map.put("out_id", claId);
                // tongQiClass is read when the user taps, so it must still be non-null at that
                // moment.
                map.put("into_id", tongQiClass.getCla_id());
                map.put("Y/N", "Y");
                TrackUtil.track("11-003-017$0.0.6", map);
                toTransferClass(claId, tongQiClass.getCla_id(), tongQiClass.getReg_id(), bindingClassId);
            }

            @Override
            public void clickCancel() {
                Map<String, Object> map = new HashMap<>();
                map.put("out_id", claId);
                map.put("into_id", tongQiClass.getCla_id());
                map.put("Y/N", "N");
                TrackUtil.track("11-003-017$0.0.6", map);
                onDialogError(CODE_REG_FAIL_5, "");
            }
        });
        transferClassDialog.reSetView(tongQiClass, classinfo, "");
        transferClassDialog.show();
    }

    private TurnClassDialog turnClassDialog;

    /**
     * Shows the newer transfer dialog. The compat helper converts tongQiClass and the classinfo
     * bean, whichever type it holds, into the dialog's bean type. A view event is tracked right
     * after the dialog is shown. Confirm tracks a click and submits the transfer; cancel reports
     * CODE_REG_FAIL_5 without tracking.
     */
    public void showNewTransferDialog(final String claId) {

        turnClassDialog = TurnClassDialog.Companion.showDialog(mActivity,
                CourseClassDetailCompatibleHelper.Companion.zhuanbanBeanToTurnClassBean(tongQiClass),
                CourseClassDetailCompatibleHelper.Companion.classInfoToTurnClassBean(classinfo),
                new TurnClassDialog.OnDialogInterface() {
                    @Override
                    public void click() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("cla_id", claId);
                        map.put("request_id", "");
                        map.put("strategy_info", new HashMap<String, String>());
                        TrackUtil.track("click", "129-3441", map);
                        toTransferClass(claId, tongQiClass.getCla_id(), tongQiClass.getReg_id(), bindingClassId);
                    }

                    @Override
                    public void clickCancel() {
                        onDialogError(CODE_REG_FAIL_5, "");
                    }
                });

        Map<String, Object> map = new HashMap<>();
        map.put("cla_id", claId);
        map.put("request_id", "");
        map.put("strategy_info", new HashMap<String, String>());
        TrackUtil.track("view", "129-3438", map);
    }

    /**
     * Fetches transfer targets for claId and stores claId. A non-empty list stores its first entry
     * as tongQiClass. If classinfo is still null, the view is asked to load class info through
     * onGetCourceinfo; otherwise the dialog is shown at once. An empty or missing list reports
     * hk_gettransfer_fail.
     */
    public void getTransferClassInfo(final String claId, String bindingcld) {
        this.claId = claId;
        addSubscribe(API.getzhuanbaninfo(claId, bindingcld)
                .compose(RxUtil.<BaseResponse<ZhuanbanListBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ZhuanbanListBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<ZhuanbanListBean> response) {
                        mView.hideLoadingDialog();
                        if (response.getData() != null && response.getData().getClassInfo() != null && response.getData().getClassInfo().size() > 0) {
                            // Only the first entry is used; the list element is cast to
                            // ClassinfoZhuanbanBean.
                            tongQiClass = (ClassinfoZhuanbanBean) response.getData().getClassInfo().get(0);
                            if (classinfo == null) {
                                mView.onGetCourceinfo();
                            } else {
                                if (sourceFrom.equals("course_new_detail")) {
                                    showNewTransferDialog(PYRegistPresenter.this.claId);
                                } else {
                                    showTransferDialog(PYRegistPresenter.this.claId);
                                }
                            }
                        } else {
                            onDialogError(CODE_REG_FAIL_5, mActivity.getResources().getString(R.string.hk_gettransfer_fail));
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        // The server message is shown when present, hk_gettransfer_fail otherwise.
                        // onDialogError always gets the fixed hk_gettransfer_fail text.
                        ToastUtil.show(XesApplicationUtil.application, baseResponse.getMsg() != null ? baseResponse.getMsg() : mActivity.getResources().getString(R.string.hk_gettransfer_fail));
                        onDialogError(CODE_REG_FAIL_5, mActivity.getResources().getString(R.string.hk_gettransfer_fail));
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        onDialogError(CODE_REG_FAIL_5, msg);
                    }
                }));
    }

    /**
     * Submits the transfer from claId to intoClaId using the original registration id. Status 5001
     * means the transfer is queued and starts polling with the returned query key. Other data
     * failures and network failures show the server message or hk_zhuanban_fail and call
     * onTransferClassFail.
     */
    private void toTransferClass(final String claId, String intoClaId, final String regId, final String bindClaId) {
        mView.showLoadingDialog();
        addSubscribe(API.tozhuanban(claId, intoClaId, regId, bindClaId)
                .compose(RxUtil.<BaseResponse<ZhuanbanResultBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ZhuanbanResultBean>>(mView) {
                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        // The queued state arrives as a data failure, so it is caught here and
                        // super.onDataFailed is not called for it. The subscriber's own failure
                        // handling therefore does not run for a queued transfer.
                        if (baseResponse.getStatusCode() == 5001) {//转班排队中
                            ZhuanbanResultBean result = (ZhuanbanResultBean) baseResponse.getData();
                            loopTransferQueue(result.getQueryKey(), regId);
                        } else {
                            super.onDataFailed(baseResponse);
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.showErrorMsg(!TextUtils.isEmpty(baseResponse.getMsg()) ? baseResponse.getMsg() : mActivity.getResources().getString(R.string.hk_zhuanban_fail));
                                mView.onTransferClassFail(!TextUtils.isEmpty(baseResponse.getMsg()) ? baseResponse.getMsg() : mActivity.getResources().getString(R.string.hk_zhuanban_fail));
                            }
                        }
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showErrorMsg(!TextUtils.isEmpty(msg) ? msg : mActivity.getResources().getString(R.string.hk_zhuanban_fail));
                            mView.onTransferClassFail(msg);
                        }
                    }
                }));
    }

    /**
     * Every later transfer query, including the terminal step with -1, waits for the
     * DelayTimeHelper delay for that count.
     */
    private void loopEachTransferDelay(final String mkey, final String regid, final int times) {
        handler.postDelayed(() -> loopEachTransfer(mkey, regid, times), DelayTimeHelper.getDownDelayTimeInPYRegistPresenterLoopEachTransfer(times));
    }

    /**
     * Polls the transfer result. A negative loopcount is the terminal state: it shows
     * errmsgZhuanban (or hk_zhuanban_fail) and reports onTransferClassFail. Otherwise it queries
     * once with budget finalTimes = loopcount - 1. Success toasts, reports APM, opens the shopping
     * recommendation unless the cart jump is shut down, and calls onTransferClassSucc.
     */
    private void loopEachTransfer(final String mkey, final String regid, int loopcount) {
        // Without a view the poll stops silently, including on the terminal step.
        if (mView == null) return;
        if (loopcount < 0) {//查询转班次数消耗
            mView.hideLoadingDialog();
            ToastUtil.show(mActivity, TextUtils.isEmpty(errmsgZhuanban) ? mActivity.getResources().getString(R.string.hk_zhuanban_fail) : errmsgZhuanban);
            mView.onTransferClassFail(errmsgZhuanban);
            return;
        }
        final int finalTimes = loopcount - 1;
        addSubscribe(API.queryZhuanbanQueue(mkey, regid)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse response) {
                        ToastUtil.show(mActivity, mActivity.getResources().getString(R.string.hk_transfer_succ));
                        mView.hideLoadingDialog();
                        try {
                            Map<String, Object> event = new HashMap<>();
                            event.put("url_api", "/v1/py/change/queryChangeClassResult");
                            // Starting at loopcount 3 gives finalTimes 2 on the first query, so
                            // polling_cout = 2 - finalTimes is 0 for a first-try success and 3 for
                            // success on the fourth query.
                            event.put("polling_cout", 2 - finalTimes);
                            event.put("polling_duration", FinishTimeHelper.Companion.end("loopEachTransfer"));
                            TalApm.reportRealTimeLog(event);
                        } catch (Exception ex) {
                        }
                        if (!mShutDownJumpShopcart) {
                            IntentUtil.toShoppingRecommend(mActivity);
                        }
                        mView.onTransferClassSucc();
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        errmsgZhuanban = response.getMsg();
                        // finalTimes below 0 means this was the last allowed query, so the
                        // terminal step is scheduled whatever the status. Trace: queries at 3, 2,
                        // 1, 0; a 5001 at 0 gives -1 and ends the poll.
                        if (finalTimes < 0) {//查询转班次数消耗
                            loopEachTransferDelay(mkey, regid, finalTimes);
                        } else {
                            switch (response.getStatusCode()) {
                                case 5001://未转成功需要等待
                                    loopEachTransferDelay(mkey, regid, finalTimes);
                                    break;
                                default:
                                    // Any status other than 5001 is treated as final, so it goes
                                    // straight to the terminal step with the message just stored.
                                    loopEachTransferDelay(mkey, regid, -1);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        // A network failure also ends the poll; its message becomes the text shown
                        // in the terminal step.
                        super.onNetFailed(code, msg);
                        errmsgZhuanban = msg;
                        loopEachTransferDelay(mkey, regid, -1);
                    }
                }));
    }

    /**
     * Public entry for transfer polling. It clears the old error text, shows loading, starts the
     * "loopEachTransfer" timer and allows four queries by starting the count at 3.
     */
    public void loopTransferQueue(String mkey, String regid) {
        errmsgZhuanban = "";
        mView.showLoadingDialog();
        FinishTimeHelper.Companion.start("loopEachTransfer");
        loopEachTransfer(mkey, regid, 3);
    }

    /**
     * Loads evaluation info and, on success, opens the entrance-evaluation page URL_CEPING with
     * parameters built by RuXueUtils. Every outcome ends with onDialogError(code, msg), so the
     * registration is still closed out as a failure with the original code.
     */
    public void getEvaluationInfo(final int code, final String msg) {
        mView.showLoadingDialog();
        addSubscribe(API.getEvaluationInfo()
                .compose(RxUtil.<BaseResponse<EvauationInfo>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<EvauationInfo>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<EvauationInfo> evauationInfoBaseResponse) {
                        Map<String, String> params = RuXueUtils.getParamsMap(evauationInfoBaseResponse.getData());
                        AppWebViewActivity.startRuXueCePingActivity(mActivity, HomeWorkURL.URL_CEPING, params);

                        onDialogError(code, msg);
                    }

                    @Override
                    public void onDataFailed(BaseResponse evauationInfoBaseResponse) {
                        super.onDataFailed(evauationInfoBaseResponse);
                        onDialogError(code, msg);
                    }

                    @Override
                    public void onNetFailed(int netCode, String msg1) {
                        super.onNetFailed(netCode, msg1);
                        onDialogError(code, msg);
                    }
                }));
    }


    /**
     * 请求队列码
     *
     * @param code
     * @param msg
     * @param claId
     * @param omoClassId
     * @param classname
     * @param omoClassName
     */
    public void onRegistInnerErrorOMO(int code, String msg, String claId, String omoClassId, String classname, String omoClassName) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("cla_id", claId);
            map.put("toast_value", "" + code);
            TrackUtil.track("click", "11-003-016$0.0.6", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two versions of the message are built: one with the main class name for dialogs and
        // toasts, and one with the companion class name for the success message.
        String innerMsg = RegistUtil.replaceToast(msg, classname);
        String innerMsg2 = RegistUtil.replaceToast(msg, omoClassName);

        if (mView != null) {
            mView.hideLoadingDialog();
        }
        switch (code) {
            case 42000://主辅班报名成功，主班那一个班报名成功
                onRegistSucc();
                break;
            case 42003:// 原班信息为空
                // The field bindingClassId, not an argument, supplies the binding class for the
                // transfer lookup.
                getTransferClassInfo(claId, bindingClassId);
                break;
            case 42001:
            case 42002:// 伴班已满或伴班报名成功
                // innerMsg2 reaches onRegistSucc as omoMsg, so the coupon callback or the cart
                // navigation receives the companion-class text.
                onRegistSucc(innerMsg2);
                break;
            case 42005:
                dialog = new UnCancelableDialog(mActivity);
                dialog.setContent(innerMsg);
                dialog.setNegativeButton(mActivity.getResources().getString(R.string.close), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The MethodAgent calls report the click first. When trackSwitch is set,
                        // the listener returns without doing the button's action or closing out
                        // the failure.
                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        Map<String, String> map = new HashMap<>();
                        map.put("Y/N", "N");
                        map.put("type", "报名");
                        TrackUtil.track("11-003-008", map);
                        onDialogError(code, msg);
                    }
                });
                dialog.setPositiveButton(mActivity.getResources().getString(R.string.hk_tocorrect), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        // Opens the grade picker with request code 16, preselecting the saved
                        // user_grade_id and the local city from XesCityUtils, with save set to
                        // true. The failure is then reported so the host can react.
                        Intent intent = new Intent(mActivity, GradActivity.class); //XES APP--->CHOOSEGRADE
                        intent.putExtra("selected", PreferenceUtil.getStr("user_grade_id"));
                        intent.putExtra("cityCode", XesCityUtils.getLocalCity().getCityCode());
                        intent.putExtra("save", true);
                        mActivity.startActivityForResult(intent, 16);

                        onDialogError(code, msg);

                        Map<String, String> map = new HashMap<>();
                        map.put("Y/N", "Y");
                        map.put("type", "报名");
                        TrackUtil.track("11-003-008", map);
                    }
                });

                dialog.show();
                break;
            case 44000:
                dialog = new UnCancelableDialog(mActivity);
                dialog.setContent(innerMsg);
                dialog.setOneButton(mActivity.getResources().getString(R.string.i_got_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        onDialogError(code, msg);
                    }
                });
                dialog.show();
                break;
            default:
                // With no server text, do_oper_fail is shown, but onDialogError still receives
                // innerMsg.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show(mActivity, mActivity.getString(R.string.do_oper_fail));
                } else {
                    ToastUtil.show(mActivity, innerMsg);
                }
                onDialogError(code, innerMsg);
                break;
        }
    }

    /**
     * 报名code error
     */
    public void onRegisterInnerError(int code, String msg, String code_txt, String info, String claId, boolean oneButtonDialog, String origin_class_id, String origin_register_id, int origin_class_pay_status) {
        if (mView != null) {
            mView.hideLoadingDialog();
        }
        switch (code) {
            case CODE_REG_FAIL_5: {//获取原班级信息失败
                if (oneButtonDialog) {//查询转班状态失败
                    mView.hideLoadingDialog();
                    dialog = new UnCancelableDialog(mActivity);
                    dialog.setContent(msg);
                    dialog.setOneButton(mActivity.getResources().getString(R.string.i_got_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            MethodAgent.onViewClicked(view);
                            MethodAgent.visualizedOnViewClicked(view);
                            if (MethodAgent.trackSwitch) {
                                return;
                            }

                            onDialogError(code, msg);
                        }
                    });
                    dialog.show();
                } else { //弹出转班弹窗
                    // The coupon view is told the sign-up ended (result 2) before the transfer
                    // sheet replaces the registration.
                    if (isCouponSignUp && mView != null) {
                        mView.onSignUpApiSucc(2, "");
                    }

                    TransferClassDialog.Companion.showDialog(mActivity.getSupportFragmentManager()
                                    , origin_class_id == null ? "" : origin_class_id
                                    , claId == null ? "" : claId
                                    , origin_register_id == null ? "" : origin_register_id, 0.88f
                                    , String.valueOf(origin_class_pay_status))
                            .setOnFragmentDialogDismissListener(new BaseDialogFragment.OnFragmentDialogDismissListener() {
                                @Override
                                public void onFragmentDismiss() {
                                    // When the sheet reports that it was dismissed, the host is
                                    // finished, whatever the user did inside it.
                                    mActivity.finish();
                                }
                            });
                }

            }
            break;
            default: {//其余错误
                onRegistInnerError(code, msg, code_txt, info, claId, true);
            }
        }
    }

    /**
     * 报名错误 提示
     *
     * @param code    code
     * @param msg     错误信息
     * @param codetxt 已报名时服务端给的状态 1，2，3
     */
    public void onRegistInnerError(int code, String msg, String codetxt, String info, String claId, boolean oneButtonDialog) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("cla_id", claId);
            map.put("toast_value", "" + code);
            TrackUtil.track("click", "11-003-016$0.0.6", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (code) {
            case CODE_REG_FAIL_3: {
                // In loop mode the toast is skipped and only the failure is reported.
                if (isLoop) {
                    onDialogError(code, msg);
                } else {
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtil.show(mActivity, mActivity.getString(R.string.do_oper_fail));
                    } else {
                        ToastUtil.show(mActivity, msg);
                    }
                    onDialogError(code, msg);
                }
            }
            break;
            case CODE_REG_FAIL_4: {//去修改年级
                dialog = new UnCancelableDialog(mActivity);
                dialog.setContent(msg);
                dialog.setNegativeButton(mActivity.getResources().getString(R.string.close), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        Map<String, String> map = new HashMap<>();
                        map.put("Y/N", "N");
                        map.put("type", "报名");
                        TrackUtil.track("11-003-008", map);
                        onDialogError(code, msg);
                    }
                });
                dialog.setPositiveButton(mActivity.getResources().getString(R.string.hk_tocorrect), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        Intent intent = new Intent(mActivity, GradActivity.class); //XES APP--->CHOOSEGRADE
                        intent.putExtra("selected", PreferenceUtil.getStr("user_grade_id"));
                        // Here the city code comes from the stored "local_city" preference; the
                        // OMO path reads it from XesCityUtils instead. Request code 16 and the
                        // other extras match the OMO grade dialog.
                        intent.putExtra("cityCode", PreferenceUtil.getStr("local_city"));
                        intent.putExtra("save", true);
                        mActivity.startActivityForResult(intent, 16);

                        onDialogError(code, msg);

                        Map<String, String> map = new HashMap<>();
                        map.put("Y/N", "Y");
                        map.put("type", "报名");
                        TrackUtil.track("11-003-008", map);
                    }
                });

                dialog.show();
                break;
            }
            case CODE_REG_FAIL_8: {//海美岛 校验失败 code=50308
                dialog = new UnCancelableDialog(mActivity);
                // The server-provided info is placed between the hk_haimeidao and hk_to_regist
                // strings, with a space after the first one.
                String text = mActivity.getString(R.string.hk_haimeidao) + " " + info + mActivity.getString(R.string.hk_to_regist);
                dialog.setContent(text);
                dialog.setOneButton(mActivity.getResources().getString(R.string.i_got_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        onDialogError(code, msg);
                    }
                });

                dialog.show();
                break;
            }
            // 50309 and 51907 share one dialog with the server text. Close reports the failure and
            // tracks "N". The diagnose button tracks "Y", closes the dialog at once and starts
            // getEvaluationInfo, which reports the failure after its request finishes.
            case CODE_REG_FAIL_9: //入学考试
            case YUXUAN_CODE_FAIL_RUXUE:
                dialog = new UnCancelableDialog(mActivity);
                dialog.setContent(msg);

                dialog.setNegativeButton(mActivity.getResources().getString(R.string.close), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        onDialogError(code, msg);
                        Map<String, Object> map = new HashMap<>();
                        map.put("cla_id", claId);
                        map.put("Y/N", "N");
                        TrackUtil.track("11-003-018", map);
                    }
                });
                dialog.setPositiveButton(mActivity.getResources().getString(R.string.hk_zhenduan), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("cla_id", claId);
                        map.put("Y/N", "Y");
                        TrackUtil.track("11-003-018", map);
                        dialog.dismiss();
                        getEvaluationInfo(code, msg);
                    }
                });
                dialog.show();
                break;
            // Three unrelated codes share a one-button dialog that shows the server text
            // unchanged.
            case ATTENTION_CODE_FAIL_NO://渠道验证失败
            case YUXUAN_CODE_FAIL_NO:
            case CODE_REG_FAIL_10: //爱分级 校验失败 code=50310
                dialog = new UnCancelableDialog(mActivity);
                dialog.setContent(msg);
                dialog.setOneButton(mActivity.getResources().getString(R.string.i_got_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        onDialogError(code, msg);
                    }
                });
                dialog.show();
                break;
            case CODE_REG_FAIL_15: //时间不对
                dialog = new UnCancelableDialog(mActivity);
                // Text is built from two application-context strings with the server info between
                // them.
                String texttime2 = XesApplicationUtil.application.getString(R.string.hk_time_regist_yi) + info + XesApplicationUtil.application.getString(R.string.hk_end_class_jie);
                dialog.setContent(texttime2);
                dialog.setOneButton(mActivity.getResources().getString(R.string.i_got_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        onDialogError(code, msg);
                    }
                });
                dialog.show();
                break;
            case CODE_REG_FAIL_14: //报名时间不对
                String texttime = XesApplicationUtil.application.getString(R.string.hk_registtime_to) + info + XesApplicationUtil.application.getString(R.string.hk_end);
                dialog = new UnCancelableDialog(mActivity);
                dialog.setContent(texttime);
                dialog.setOneButton(mActivity.getResources().getString(R.string.i_got_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }

                        onDialogError(code, msg);
                    }
                });
                dialog.show();
                break;
            // For code text "1": with the cart jump allowed, a coupon sign-up returns after
            // onSignUpApiSucc(2) without finishing the host; otherwise paydesautojump is shown and
            // the shopping recommendation opens. With the cart jump shut down, paydesalready is
            // shown. All "1" paths except the coupon one then finish the host. Texts other than
            // "1", "2" and "3" show nothing.
            case REGISTERED_CLASS_HAVED:
                if ("1".equals(codetxt)) {
                    if (!mShutDownJumpShopcart) {
                        if (isCouponSignUp && mView != null) {
                            mView.onSignUpApiSucc(2, "");
                            return;
                        } else {
                            ToastUtil.show(mActivity, mActivity.getString(R.string.paydesautojump));
                            IntentUtil.toShoppingRecommend(mActivity);
                        }
                    } else {
                        ToastUtil.show(mActivity, mActivity.getString(R.string.paydesalready));
                    }
                    mActivity.finish();
                } else if ("2".equals(codetxt) || "3".equals(codetxt)) {
                    // A local dialog that shadows the field, so onDialogError would not dismiss
                    // it. Each button dismisses it itself.
                    CommonDialog dialog = new CommonDialog(mActivity);
                    dialog.setTitle(mActivity.getString(R.string.baomingfail));
                    dialog.setContent("2".equals(codetxt) ? mActivity
                            .getString(R.string.paydes) : mActivity
                            .getString(R.string.payeddes));
                    dialog.setNegativeButton(mActivity.getString(R.string.close), v -> {
                        dialog.dismiss();
                        mActivity.finish();
                    });
                    dialog.setPositiveButton(mActivity.getString(R.string.checkitout), v -> {
                        dialog.dismiss();
                        mActivity.finish();
                        // The host is finished first and the order page is then started from it.
                        // PAYTYPE is 0 for code text "2" and 1 for "3".
                        Intent intent = new Intent(mActivity, OrderPayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt(OrderPayActivity.PAYTYPE, "2".equals(codetxt) ? 0 : 1);
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);
                    });
                    dialog.show();
                    if (isCouponSignUp && mView != null) {
                        mView.onSignUpApiSucc(2, "");
                    }
                }
            break;
            // No class exists under the chosen grade. The settings button finishes the host and
            // routes to the grade picker with the same extras as the other grade flows, but with
            // no result request code.
            case REGISTERED_NO_GRADE: {
                //当前年级下无班级可报名
                CommonDialog dialog = new CommonDialog(mActivity);
                dialog.setTitle(mActivity.getString(R.string.empty_grade_dialog));
                dialog.setTitleTextSize(16);
                dialog.setNegativeButton(mActivity.getString(R.string.cancel), v -> {
                    dialog.dismiss();
                    mActivity.finish();
                });
                dialog.setPositiveButton(mActivity.getString(R.string.location_go_setting), v -> {
                    dialog.dismiss();
                    mActivity.finish();
                    ARouter.getInstance().build("/xeslogin/GradActivity")
                            .withString("cityCode", XesCityUtils.getLocalCity().getCityCode())
                            .withString("selected", PreferenceUtil.getStr("user_grade_id"))
                            .withBoolean("save", true)
                            .navigation();
                });
                dialog.show();
                break;
            }
            // Unknown codes fall back to a toast with the server text, or do_oper_fail when it is
            // empty, and then report the failure.
            default: {//其余错误 吐司提示
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show(mActivity, mActivity.getString(R.string.do_oper_fail));
                } else {
                    ToastUtil.show(mActivity, msg);
                }
                onDialogError(code, msg);
            }
        }
    }

    //专属顾问弹窗
    private void goTelassessmenntCustomer(final ClassinfoZhuanbanBean data, final String infoMsg) {
        mView.hideLoadingDialog();
        dialog = new UnCancelableDialog(mActivity);
        dialog.setTitle(data.diagnose_title);
        dialog.setContent(data.diagnose_content);
        String positiveText = mActivity.getResources().getString(R.string.hk_tel_customer);
        dialog.setNegativeButton(mActivity.getResources().getString(R.string.close), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }

                onDialogError(data.getCode(), infoMsg);
            }
        });
        dialog.setPositiveButton(positiveText, v -> {
            dialog.dismiss();
            String telNumber = data.diagnose_url;
            // In this path diagnose_url holds the number to dial, so any non-digit content
            // switches to the toast.
            if (!TextUtils.isEmpty(telNumber) && StringUtils.isNumeric(telNumber)) {
                TelUtil.takePhone(telNumber);
            } else {
                ToastUtil.show(mActivity, infoMsg);
            }
            if (mActivity instanceof RegistPluginActivity) {
                mActivity.finish();
            }
        });
        dialog.show();
    }

    /**
     * Entrance-assessment dialog for code 50309. It tracks the code, then shows the diagnose title
     * and content. The positive label is hk_to_choose_class when diagnose_code is "1" and
     * hk_to_zhenduan otherwise. Cancel reports the failure.
     */
    private void toEntranceAssessment(final int code, final String msg, final ClassinfoZhuanbanBean data, final RegisterParamForEvaluate paramForEvaluate) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("cla_id", claId);
            map.put("toast_value", "" + code);
            TrackUtil.track("click", "11-003-016$0.0.6", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mView.hideLoadingDialog();
        dialog = new UnCancelableDialog(mActivity);
        dialog.setTitle(data.diagnose_title);
        dialog.setContent(data.diagnose_content);
        String text = "1".equals(data.diagnose_code) ? mActivity.getResources().getString(R.string.hk_to_choose_class) : mActivity.getResources().getString(R.string.hk_to_zhenduan);
        dialog.setNegativeButton(mActivity.getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }

                onDialogError(code, msg);
            }
        });
        dialog.setPositiveButton(text, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }

                dialog.dismiss();
                String url = data.diagnose_url;
                // dialogFlag stays true only when a page was opened directly. The evaluation-info
                // path and the empty-URL path already report the failure, so they leave the host
                // open.
                boolean dialogFlag = true;
                if (!TextUtils.isEmpty(url)) {
                    // diagnose_code "1" treats the URL as an app scheme. Otherwise diagnose_flag
                    // "0" loads evaluation info instead of opening the URL.
                    if ("1".equals(data.diagnose_code)) {
                        SchemeManagerActivity.startScheme(mActivity, url);
                    } else {
                        if ("0".equals(data.diagnose_flag)) {
                            getEvaluationInfo(code, msg);
                            dialogFlag = false;
                        } else {
                            // The fromcard parameter is joined with "&" when the URL already has a
                            // query and with "?" when it has none, so "a?x=1" becomes
                            // "a?x=1&fromcard=..." and "a" becomes "a?fromcard=...".
                            url = url.contains("?") ? (url + "&fromcard=" + mActivity.getResources().getString(R.string.selecte_course_info))
                                    : (url + "?fromcard=" + mActivity.getResources().getString(R.string.selecte_course_info));
                            AppWebViewActivity.startWebView(mActivity, "", url, true);
                        }
                    }
                } else {
                    onDialogError(code, msg);
                    dialogFlag = false;
                }
                if ((mActivity instanceof RegistPluginActivity) && dialogFlag) {
                    mActivity.finish();
                }
            }
        });
        dialog.show();
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Chooses where to go after a successful registration. An empty promotion id opens the
     * shopping recommendation at once. Otherwise the server is asked whether the class matches the
     * promotion: "match" opens promotionHomepage through the scheme route; no match or any request
     * error falls back to the shopping recommendation. Every path ends with mView.onRegistSucc.
     */
    private void validatePromotion(String mClassId, String mPromotionId, String msg) {
        if (TextUtils.isEmpty(mPromotionId)) {
            IntentUtil.toShoppingRecommend(mActivity, msg, activityId);
            mView.onRegistSucc();
        } else {
            // The home tab id from IHomeBaseInfoManager is sent as a String together with the
            // class and promotion ids.
            addSubscribe(API.validatePromotion(mClassId, mPromotionId, "" + ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).getHomeTab4Request().getId())
                    .compose(RxUtil.<BaseResponse<JSONObject>>rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<JSONObject>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                        @Override
                        public void onDataSuccess(BaseResponse<JSONObject> incoming) {
                            super.onDataSuccess(incoming);
                            JSONObject data = incoming.getData();
                            Boolean match = data.getBoolean("match");
                            String promotionHomepage = data.getString("promotionHomepage");
                            // The Boolean "match" read from the JSON data decides between the
                            // promotion page and the shopping recommendation.
                            if (match) {
                                ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", promotionHomepage).navigation();
                            } else {
                                IntentUtil.toShoppingRecommend(mActivity, msg, activityId);
                            }
                            mView.onRegistSucc();
                        }

                        @Override
                        public void onError(Throwable t) {
                            IntentUtil.toShoppingRecommend(mActivity, msg, activityId);
                            mView.onRegistSucc();
                        }
                    })
            );
        }

        // This event is sent synchronously right after the request starts, so it is recorded
        // before the promotion answer arrives, and it is sent on the empty-promotion path too.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("cla_id", claId);
            map.put("toast_value", "报名成功");
            TrackUtil.track("click", "11-003-016$0.0.6", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
