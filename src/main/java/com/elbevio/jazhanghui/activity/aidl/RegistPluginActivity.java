/*
 * Activity with no layout that runs course registration through PYRegistPresenter and reports the
 * outcome to its caller. initEventAndData finishes at once if no student id is stored. Otherwise
 * it copies intent extras into fields and the presenter, then starts exactly one path: transfer
 * class, second-class registration, registration with omoClassId, or plain registration. The
 * presenter answers through the PYRegistContract.View callbacks. The callbacks that finish set
 * RESULT_OK with a "status" extra of 0 for success and 1 for failure. When coupon sign-up is on,
 * the coupon and sign-up results arrive separately, and dealCoupon runs only once both codes are
 * non-zero.
 */
package com.elbevio.jazhanghui.activity.aidl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.utils.CenterToastUtil;
import com.garrora.xes.app.resource.widget.LoadingDialog;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.elbevio.basedatasupport.annotation.AutoCollectIgnore;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialFaceResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.RegisterParamForEvaluate;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.PYRegistContract;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.PYRegistPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;

/**
 * 插件报名界面
 *
 */
@AutoCollectIgnore
public class RegistPluginActivity extends MvpActivity<PYRegistPresenter> implements PYRegistContract.View {

    /**
     * The "" default is overwritten by getStringExtra, which returns null when the extra is
     * absent.
     */
    private String channel = "";
    private String storyId = "";
    private String from;
    /**
     * initEventAndData replaces null with "", so the equals calls in the loading-dialog methods
     * always have a non-null receiver once it has run.
     */
    private String sourceFrom;
    private String classType;
    private String claId;
    private String courceId;
    /**
     * Taken from a serializable extra and cast to PYCourceDetialFaceResponseBean only inside try
     * blocks, so a bean of another type leaves the evaluation parameters as the intent supplied
     * them.
     */
    private Object classinfo;
    private int isAllCourse;
    private String bindingClassId;
    private boolean isSecondClass = false;
    private boolean isLoop;
    private String omoClassId;
    private String omoClassName;
    private boolean shutDownJumpShopcart = false;//是否跳转购物车
    /**
     * Passed to the presenter only; nothing in this class reads it.
     */
    private boolean focusStrategy = false;
    private boolean isCouponSignUp = false;

    public static final int REQUEST_CODE_REGIST = 1000;
    public static final int REQUEST_CODE_EVALUATE = 11001;
    /**
     * Used only when sourceFrom is SOURCE_NEW_DETAIL; the inherited loadingDialog is used for
     * every other source.
     */
    private LoadingDialog newLoadingDialog;

    @Override
    public void onCouponApiSucc(int type) {
        // Example: coupon reports 1 while signUpType is still 0, so nothing happens until
        // onSignUpApiSucc(1, url) arrives and dealCoupon runs with both codes. A callback that
        // passes 0 never triggers handling.
        this.couponType = type;
        if (couponType != 0 && signUpType != 0) {
            dealCoupon();
        }
    }

    @Override
    public void onSignUpApiSucc(int type, String schedulerUrl) {
        this.signUpType = type;
        // The scheduler URL is stored in omoToast and later passed as an argument to the
        // shopping-recommend navigation.
        this.omoToast = schedulerUrl;
        if (couponType != 0 && signUpType != 0) {
            dealCoupon();
        }
    }

    // 0 表示对应接口尚未返回
    private int couponType = 0;
    private int signUpType = 0;
    /**
     * Despite the name, this holds the scheduler URL from onSignUpApiSucc, not toast text.
     */
    private String omoToast;
    /**
     * Read from the "omoActivityId" extra and sent both to the presenter and to the
     * shopping-recommend navigation.
     */
    private String omoActivityId;

    // 处理领优惠券和报名的情况
    private void dealCoupon() {
        // signUpType 1 shows the coupon toast, navigates and then finishes through onRegistSucc.
        // signUpType 2 only shows a toast and leaves the activity open. Any other value does
        // nothing. couponType values other than 1, 2 or 3 show no toast.
        if (signUpType == 1) {
            // 报名成功
            if (couponType == 1) {
                // 领取成功
                CenterToastUtil.showSuccess(this, this.getString(R.string.course_get_coupon_and_sign_up_success));
            } else if (couponType == 2) {
                CenterToastUtil.showTips(this, this.getString(R.string.course_get_coupon_failed));
            } else if (couponType == 3) {
                // 已抢光
                CenterToastUtil.showTips(this, this.getString(R.string.course_get_coupon_limited));
            }

            // With no scheduler URL the short overload is used; otherwise the URL and activity id
            // go along.
            if (TextUtils.isEmpty(omoToast)) {
                IntentUtil.toShoppingRecommend(this);
            } else {
                IntentUtil.toShoppingRecommend(this, omoToast, omoActivityId);
            }
            onRegistSucc();
        } else if (signUpType == 2) {
            if (couponType == 1) {
                // 领取成功
                CenterToastUtil.showSuccess(this, this.getString(R.string.course_get_coupon_success));
            } else if (couponType == 2) {
                CenterToastUtil.showTips(this, this.getString(R.string.course_get_coupon_failed));
            } else if (couponType == 3) {
                // 已抢光
                CenterToastUtil.showTips(this, this.getString(R.string.course_get_coupon_limited));
            }
        }
    }

    /**
     * The value compared against sourceFrom to choose the LoadingDialog style over the black one.
     */
    public interface SourceFromType {
        String SOURCE_NEW_DETAIL = "course_new_detail";
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Without a stored student id the activity exits before reading extras, so the presenter
        // is never configured and no request is sent.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            finish();
            return;
        }

        Intent intent = getIntent();
        claId = intent.getStringExtra("claId");
        String promotionId = intent.getStringExtra("promotionId");
        bindingClassId = intent.getStringExtra("bindingClassId");
        classType = intent.getStringExtra("classType");
        courceId = intent.getStringExtra("courceId");
        channel = intent.getStringExtra("channel");
        storyId = intent.getStringExtra("storyId");
        // Defaults to 0 when absent; it is forwarded to both registration calls.
        isAllCourse = intent.getIntExtra("isAllCourse", 0);
        isSecondClass = intent.getBooleanExtra("isSecondClass", false);
        isLoop = intent.getBooleanExtra("isLoop", false);
        omoClassId = intent.getStringExtra("omoClassId");
        omoClassName = intent.getStringExtra("omoClassName");
        omoActivityId = intent.getStringExtra("omoActivityId");
        from = intent.getStringExtra("from");
        sourceFrom = intent.getStringExtra("sourceFrom");
        if (sourceFrom == null) {
            sourceFrom = "";
        }
        shutDownJumpShopcart = intent.getBooleanExtra("shutDownJumpShopcart", false);
        focusStrategy = intent.getBooleanExtra("focusStrategy", false);
        classinfo = intent.getSerializableExtra("classinfo");

        // All presenter settings are applied before any request below is issued.
        mPresenter.setActivity(this);
        mPresenter.setClassinfo(classinfo);
        mPresenter.setPromotionId(promotionId);
        mPresenter.setActivityId(omoActivityId);
        mPresenter.setBindingClassId(bindingClassId);
        mPresenter.setLoop(isLoop);
        mPresenter.setFrom(from);
        mPresenter.setSourceFrom(sourceFrom);
        mPresenter.setShutDownJumpShopcart(shutDownJumpShopcart);
        mPresenter.setFocusStrategy(focusStrategy);

        // The highest-priority path: when set, neither second-class nor plain registration is
        // started.
        boolean immediateTransferClass = intent.getBooleanExtra("immediateTransferClass", false);
        // 红包活动参数
        isCouponSignUp = intent.getBooleanExtra("couponSignUp", false);
        mPresenter.setCouponSignUp(isCouponSignUp);
        // The coupon request goes out in addition to whichever path follows, so its result can
        // arrive before or after the sign-up result.
        if (isCouponSignUp) {
            mPresenter.sendCoupon(claId);
        }
        if (immediateTransferClass) {
            mPresenter.getTransferClassInfo(claId, bindingClassId);
        } else {
            // 次课报名
            if (isSecondClass) {
                mPresenter.toRegisterSecondClass(claId);
            } else {
                // 关键词 添加诊断参数
                RegisterParamForEvaluate evaluate = intent.getParcelableExtra("paramForEvaluate");
                if (evaluate == null) {
                    evaluate = new RegisterParamForEvaluate();
                    evaluate.gradeId = intent.getStringExtra("gradeId");
                    evaluate.gradeName = intent.getStringExtra("gradeName");
                    evaluate.levelId = intent.getStringExtra("levelId");
                    evaluate.subjectId = intent.getStringExtra("subjectId");
                    evaluate.subjectName = intent.getStringExtra("subjectName");
                    evaluate.termId = intent.getStringExtra("termId");
                    evaluate.termName = intent.getStringExtra("termName");
                    evaluate.year = intent.getStringExtra("year");

                    evaluate.classId = intent.getStringExtra("evaluateClassId");
                    evaluate.classLevelId = intent.getStringExtra("evaluateLevelId");
                    evaluate.classLevelDegreeId = intent.getStringExtra("evaluateLevelDegreeId");
                }
                // A non-empty omoClassId selects toRegisterOMO; otherwise toRegister runs. In both
                // cases the class id, level id and real_level_id from classinfo override the
                // evaluation class fields when the cast succeeds.
                if (!TextUtils.isEmpty(omoClassId)) {
                    // Declared outside the try so its class name can be passed below. If the cast
                    // throws, info stays null and null is sent as the class name.
                    PYCourceDetialFaceResponseBean info = null;
                    try {
                        info = (PYCourceDetialFaceResponseBean) classinfo;
                        if (info != null) {
                            evaluate.classId = info.getCla_id();
                            evaluate.classLevelId = info.getCla_level_id();
                            evaluate.classLevelDegreeId = info.real_level_id;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPresenter.toRegisterOMO(claId, omoClassId, info != null ? info.getCla_name() : null, omoClassName, isAllCourse, evaluate);
                } else {
                    try {
                        PYCourceDetialFaceResponseBean info = (PYCourceDetialFaceResponseBean) classinfo;
                        if (info != null) {
                            evaluate.classId = info.getCla_id();
                            evaluate.classLevelId = info.getCla_level_id();
                            evaluate.classLevelDegreeId = info.real_level_id;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPresenter.toRegister(claId, isAllCourse, bindingClassId, evaluate, channel, storyId);
                }
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    /**
     * Success returns status 0 together with the original shutDownJumpShopcart flag.
     */
    @Override
    public void onRegistSucc() {
        Intent intent = new Intent();
        intent.putExtra("status", 0);
        intent.putExtra("shutDownJumpShopcart", shutDownJumpShopcart);
        // Success and failure both use RESULT_OK, so the caller has to tell them apart by the
        // "status" extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRegistFail(int code, String msg) {
        Intent intent = new Intent();
        // Failure returns status 1 with the presenter's code and message, plus the isLoop flag
        // read at start.
        intent.putExtra("status", 1);
        intent.putExtra("code", code);
        intent.putExtra("msg", msg);
        intent.putExtra("isLoop", isLoop);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTransferClassSucc() {
        Intent intent = new Intent();
        intent.putExtra("status", 0);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTransferClassFail(String msg) {
        Intent intent = new Intent();
        intent.putExtra("status", 1);
        // Transfer failures always report the fixed code 50305 with the presenter's message.
        intent.putExtra("code", 50305);
        intent.putExtra("msg", msg);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGetCourceinfo() {
        // Without courceId the class is looked up by claId and classType with the encrypted
        // latitude and longitude. With courceId the third argument is "1" for a second class and
        // "" otherwise.
        if (TextUtils.isEmpty(courceId)) {
            mPresenter.getClassInfo(claId, classType, LatLngEncryptUtil.INSTANCE.getLat(getApplicationContext()), LatLngEncryptUtil.INSTANCE.getLng(getApplicationContext()));
        } else {
            mPresenter.getClassInfo(courceId, claId, isSecondClass ? "1" : "");
        }
    }

    @Override
    public void showLoadingDialog() {
        // Each call builds a new dialog and replaces the field, so only the latest one is tracked
        // for dismissal.
        if (sourceFrom.equals(SourceFromType.SOURCE_NEW_DETAIL)) {
            newLoadingDialog = new LoadingDialog(this, R.style.loadingStyle);
            newLoadingDialog.setCancelable(false);
            newLoadingDialog.setCanceledOnTouchOutside(false);
            newLoadingDialog.show();
        } else {
            loadingDialog = new LoadingDialogBlack(this, R.style.loadingStyle);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    @Override
    public void showLoadingDialog(String title) {
        if (sourceFrom.equals(SourceFromType.SOURCE_NEW_DETAIL)) {
            newLoadingDialog = new LoadingDialog(this, R.style.loadingStyle);
            newLoadingDialog.setCancelable(false);
            newLoadingDialog.setCanceledOnTouchOutside(false);
            // The new-detail dialog gets the text as both title and message; the black dialog
            // below only gets a title, set after show.
            newLoadingDialog.setTitle(title);
            newLoadingDialog.setMessage(title);
            newLoadingDialog.show();
        } else {
            loadingDialog = new LoadingDialogBlack(this, R.style.loadingStyle);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            loadingDialog.setTitle(title);
        }
    }

    @Override
    public void showLoadingDialogNoBack(String title) {
        if (sourceFrom.equals(SourceFromType.SOURCE_NEW_DETAIL)) {
            newLoadingDialog = new LoadingDialog(this, R.style.loadingStyle);
            newLoadingDialog.setCancelable(false);
            newLoadingDialog.setMessage(title);
            newLoadingDialog.show();
        } else {
            // Sources other than new-detail fall back to the base class's non-cancelable dialog.
            super.showLoadingDialogNoBack(title);
        }
    }

    @Override
    public void hideLoadingDialog() {
        // The base call handles its own dialog; newLoadingDialog is tracked here and must be
        // dismissed separately.
        super.hideLoadingDialog();
        if (newLoadingDialog != null && newLoadingDialog.isShowing()) {
            newLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not still showing in a window
        // whose activity is gone.
        if (newLoadingDialog != null && newLoadingDialog.isShowing()) {
            newLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Static helper for callers that build the launch intent. It returns null when intent or bean
     * is null; otherwise it returns the same intent with a "paramForEvaluate" extra, which
     * initEventAndData then prefers over the loose extras.
     */
    public static Intent addDiagnosePara(Intent intent, ClassDetailInfoBean classDetailBean, String evaluateClassId) {
        if (intent == null || classDetailBean == null) {
            return null;
        }
        RegisterParamForEvaluate evaluate = new RegisterParamForEvaluate();
        evaluate.gradeId = classDetailBean.grade_id;
        evaluate.gradeName = classDetailBean.grade_name;
        evaluate.levelId = classDetailBean.level_id;
        evaluate.subjectId = classDetailBean.subject_id;
        evaluate.subjectName = classDetailBean.subject_name;
        evaluate.termId = classDetailBean.term_id;
        evaluate.termName = classDetailBean.term_name;
        evaluate.year = classDetailBean.year;
        // An empty or null evaluateClassId falls back to the bean's cla_id.
        if (TextUtils.isEmpty(evaluateClassId)) {
            evaluate.classId = classDetailBean.cla_id;
        } else {
            evaluate.classId = evaluateClassId;
        }
        // Both the level id and the level degree id are filled from the same level_id.
        evaluate.classLevelId = classDetailBean.level_id;
        evaluate.classLevelDegreeId = classDetailBean.level_id;
        intent.putExtra("paramForEvaluate", evaluate);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The trace markers bracket the super call so the agent can time each lifecycle step.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
