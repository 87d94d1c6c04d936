/*
 * Shows a bottom-sheet menu of login help options: forgotten password, student number lookup,
 * customer service, a network check and cancel. initView binds the five buttons to their
 * listeners; each option records tracker events, performs its action and dismisses the dialog. The
 * forgot-password and lookup options forward the cellphone and national code that callers set
 * beforehand. The network check requests phone-state permission and then runs a TraceTask against
 * a fixed host. This dialog, acting as LDNetDiagnoListener, reports the result to the tracker and
 * releases the task when diagnosis finishes.
 */
package com.garrora.xes.xeslogin.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.darkal.networkdiagnosis.task.TraceTask;

import com.netease.LDNetDiagnoService.LDNetDiagnoListener;
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.resource.dialog.BaseDialog;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity;
import com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XesQuestionDialog extends BaseDialog implements LDNetDiagnoListener {

    TextView mBtnForgetPass;
    TextView mBtnSelcteStudent;
    TextView mBtnCallService;
    TextView mBtnNetWorkCheck;
    TextView mBtnCancel;
    String H5_TEST_HOST = "https://portal-test.example/selfService/";
    String H5_RELEASE_HOST = "https://portal.example/selfService/";
    /**
     * Both stay null unless setNationalCode and setCellphone are called before a click, and null
     * is then passed on as the intent extra.
     */
    private String nationalCode;
    private String cellphone;

    public XesQuestionDialog(Activity context, int theme) {
        super(context, theme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xes_login_question_layout;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    private void findView() {
        mBtnForgetPass = findViewById(R.id.xes_forget_password);
        mBtnSelcteStudent = findViewById(R.id.xes_query_student_number);
        mBtnCallService = findViewById(R.id.xes_call_service);
        mBtnNetWorkCheck = findViewById(R.id.xes_login_tv_network_check_temp);
        mBtnCancel = findViewById(R.id.xes_cancel);
    }

    @Override
    public void initView() {
        findView();
        mBtnCancel.setOnClickListener(mCancelListener);
        mBtnSelcteStudent.setOnClickListener(mSelcteStudentListener);
        mBtnCallService.setOnClickListener(mCallServiceListener);
        mBtnNetWorkCheck.setOnClickListener(mNetWorkCheckListener);
        mBtnForgetPass.setOnClickListener(mForgetPassListener);
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> views = new ArrayList<>();
        // Both ids must exist in the bottom-menu layout, because a missing one adds null to the
        // returned list.
        views.add(findViewById(R.id.contentView));
        views.add(findViewById(R.id.cancelView));
        return views;
    }

    /***************************************************************start:网络检测**************************************************/
    private TraceTask pingTask;
    //启动ping任务
    private void startTask(String hostIp) {
        /**
         * 参数说明：traceIP-ping的ip或者是域名；
         * tbTraceInfo：ping结果展示的textView；
         * LDNetDiagnoListener：回调监听
         */
        pingTask = new TraceTask((Activity) context, hostIp,mBtnNetWorkCheck,this);
        // The field keeps a reference so that stopTask can release the task once
        // OnNetDiagnoFinished fires. A second start replaces the reference held here.
        pingTask.doTask();
    }

    @Override
    public void OnNetDiagnoFinished(String log, String host) {
        // Sends the full diagnosis log under network_into and the target host under url as one
        // net_diagnosis event, then frees the task.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("network_into", log);
        hashMap.put("url", host);
        XesLogin.getInstance().getiTracker().sensorTrackMap("net_diagnosis", hashMap);
        stopTask();
    }

    /**
     * Intermediate progress is ignored; only the final log is reported.
     */
    @Override
    public void OnNetDiagnoUpdated(String log) {

    }

    //停止ping任务
    private void stopTask() {
        if (pingTask != null) {
            pingTask.onDestroy();
            // Clearing execRunnable and then the field after onDestroy makes any later stopTask
            // call a no-op.
            pingTask.execRunnable = null;
            pingTask = null;
        }
    }
    /**************************************************end:网络检测**************************************************/

    private final View.OnClickListener mNetWorkCheckListener = v -> {
        MethodAgent.onViewClicked(v);
        // Without a connection the listener only shows a toast and returns, so the dialog stays
        // open.
        if (!NetworkUtil.isNetAvailable(getContext())) {
            ToastUtil.show(context, context.getString(R.string.network_no_connect));
            return;
        }
        XesLogin.getInstance().getiTracker().track("129-2406");
        String title = context.getResources().getString(R.string.login_permission_read_phone_state);
        // The diagnosis and the loading feedback run only in the grant callback. The dialog is
        // dismissed right after the request is made, whatever the permission result turns out to
        // be.
        XesPermission.requestPermission((Activity) context,  new PermissionBean(Manifest.permission.READ_PHONE_STATE,
         title, title, context.getString(R.string.login_permission_phone_status_intro)), () -> {
            String REQUEST_HOST = "api-host.example";
            startTask(REQUEST_HOST);
            // The loading dialog is shown only when the host Activity is a BaseMvpActivity. Other
            // Activities get just the later toast.
            if (context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).showLoadingDialog("上传中...");
            }
            Handler handler = new Handler();
            // The loading dialog is hidden on a fixed 2000 ms timer rather than when diagnosis
            // finishes, so the thanks toast can appear before OnNetDiagnoFinished runs.
            handler.postDelayed(() -> {
                if (context instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) context).hideLoadingDialog();
                }
                ToastUtil.show(context, "谢谢您提供的数据，我们会尽快解决");
            }, 2000);
        },true);
        dismiss();
    };

    private final View.OnClickListener mCancelListener = view -> {
        MethodAgent.onViewClicked(view);
        XesLogin.getInstance().getiTracker().sensorTrackMapButton("login_cancel");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pro_type", "取消");
        // The cancel, forgot-password, student-lookup and customer-service options all send this
        // same event id. They are told apart only by the pro_type value.
        XesLogin.getInstance().getiTracker().track("10-001-012$0.0.2", hashMap);
        dismiss();
    };

    private final View.OnClickListener mForgetPassListener = v -> {
        MethodAgent.onViewClicked(v);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pro_type", "忘记密码");
        XesLogin.getInstance().getiTracker().track("10-001-012$0.0.2", hashMap);
        XesLogin.getInstance().getiTracker().sensorTrackMapButton("forget_password_bt");
        XesLogin.getInstance().getiTracker().sensorTrackMapButton("login_forget_password");
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        // Passes the mode marker "forget" together with the cellphone and code fields, as they
        // were set by the caller.
        intent.putExtra("password", "forget");
        intent.putExtra("cellphone", cellphone);
        intent.putExtra("code", nationalCode);
        context.startActivity(intent);
        dismiss();
    };

    private final View.OnClickListener mSelcteStudentListener = view -> {
        MethodAgent.onViewClicked(view);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pro_type", "查询学员编号");
        XesLogin.getInstance().getiTracker().track("10-001-012$0.0.2", hashMap);
        XesLogin.getInstance().getiTracker().sensorTrackMapButton("login_search_student_No");
        Intent intent = new Intent(context, QueryStudentNumberActivity.class);
        intent.putExtra("cellphone", cellphone);
        intent.putExtra("code", nationalCode);
        context.startActivity(intent);
        dismiss();
    };

    private final View.OnClickListener mCallServiceListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When MethodAgent.trackSwitch is set the click ends here, before any tracking, the
            // customer-service call or dismiss.
            if (MethodAgent.trackSwitch) {
                return;
            }
            XesLogin.getInstance().getiTracker().track("129-2407");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("pro_type", "拨打客服电话");
            XesLogin.getInstance().getiTracker().track("10-001-012$0.0.2", hashMap);
            XesLogin.getInstance().getiTracker().sensorTrackMapButton("login_customer_service_phone");
            // Hands the lookup to CustomerServiceManager with the OTHER channel, and dismiss
            // follows as soon as that call returns.
            CustomerServiceManager.getCustomerUrl(context, CustomerServiceManager.CustomerChannel.OTHER, "", "1");
            dismiss();
        }
    };

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
