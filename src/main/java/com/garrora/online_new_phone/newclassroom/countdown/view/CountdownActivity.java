/*
 * Shows the countdown screen before a live class on phones. It binds the class name, the sign-in
 * time and six clock-digit views, then hands control to a CountdownPresenter, which pushes values
 * back through the CountdownViewable callbacks. The presenter also drives navigation through
 * gotoSignActivity, loadError and showKickPomeloDialog. These either replace this screen, close
 * it, or ask the user to log in again. Across recreation, the presenter's service local time is
 * saved in the state bundle, and that bundle is passed back to the presenter's start. Lifecycle
 * hooks are bracketed by ActivityAgent traces.
 */
package com.garrora.online_new_phone.newclassroom.countdown.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.base.business.classdispatch.model.logics.ReportDevicePermissionLogic;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.business.base.view.BaseBusinessActivity;
import com.garrora.xol.newclass.business.countdown.model.CountDown;
import com.garrora.xol.newclass.business.countdown.presenter.CountdownPresenter;
import com.garrora.xol.newclass.business.countdown.view.CountdownViewable;

public class CountdownActivity extends BaseBusinessActivity implements CountdownViewable {

    /**
     * Bundle key under which onSaveInstanceState stores the presenter's service local time as a
     * long.
     */
    public static final String SYNC_LOCAL_KEY = "online_sync_local_key";

    private TextView mTvClassName;
    private TextView mTvClassSignTime;
    /**
     * Each of these six views holds one digit: tens and units of hours, of minutes and of seconds,
     * all written by setCountDown.
     */
    private TextView mTvSignTensHour;
    private TextView mTvSignUnitHour;
    private TextView mTvSignTensMin;
    private TextView mTvSignUnitMin;
    private TextView mTvSignTensSecond;
    private TextView mTvSignUnitSecond;

    private View mViewBack;

    private CountdownPresenter mCountdownPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity", "onCreate",
                true);
        super.onCreate(savedInstanceState);
        // A restored activity whose global live info is gone is closed at once instead of being
        // rebuilt. A fresh launch has a null bundle and always proceeds, even when the live info
        // is null. The end trace is sent before returning, so the start trace on this path is
        // still paired.
        if (savedInstanceState != null && AppGlobal.getInstance().getmLiveInfo() == null) {
            finish();
            ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity", "onCreate",
                    false);
            return;
        }
        // Views are bound before the presenter starts, because the presenter's callbacks write
        // straight into these fields and would hit null views otherwise.
        setContentView(R.layout.online_xolsc_phone_activity_countdown);
        initView();
        // The cast relies on getPresenter returning the object built by createPresenter, which is
        // always a CountdownPresenter.
        mCountdownPresenter = (CountdownPresenter) getPresenter();
        mCountdownPresenter.setResource(getResources());

        // The presenter receives the same bundle that onSaveInstanceState filled, or null on a
        // first launch.
        mCountdownPresenter.start(savedInstanceState);
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity", "onCreate",
                false);
    }

    private void initView() {
        mTvClassName = findViewById(R.id.tv_class_name);
        mTvClassSignTime = findViewById(R.id.tv_sign_time);
        mTvSignTensHour = findViewById(R.id.tv_hour1);
        mTvSignUnitHour = findViewById(R.id.tv_hour2);
        mTvSignTensMin = findViewById(R.id.tv_min1);
        mTvSignUnitMin = findViewById(R.id.tv_min2);
        mTvSignTensSecond = findViewById(R.id.tv_second1);
        mTvSignUnitSecond = findViewById(R.id.tv_second2);

        mViewBack = findViewById(R.id.iv_back);
    }

    @Override
    public View getBackPressView() {
        return mViewBack;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The value is stored as a long under SYNC_LOCAL_KEY, so the next onCreate hands it back
        // to the presenter through start.
        outState.putLong(SYNC_LOCAL_KEY, mCountdownPresenter.getServiceLocalTime());
    }

    @Override
    public IBasePresenter createPresenter() {
        return new CountdownPresenter();
    }

    @Override
    public void setClassName(String className) {
        mTvClassName.setText(className);
    }

    @Override
    public void setSignTime(String signTime) {
        mTvClassSignTime.setText(signTime);
    }

    @Override
    public void setCountDown(CountDown countDown) {
        // Each getter's value goes to the view at the same digit position, so one call updates all
        // six views together.
        mTvSignTensHour.setText(countDown.getmTensHour());
        mTvSignUnitHour.setText(countDown.getmUnitHour());
        mTvSignTensMin.setText(countDown.getmTensMin());
        mTvSignUnitMin.setText(countDown.getmUnitMin());
        mTvSignTensSecond.setText(countDown.getmTensSecond());
        mTvSignUnitSecond.setText(countDown.getmUnitSecond());
    }

    @Override
    public void gotoSignActivity() {
        // Finishing right after starting sign-in keeps the countdown off the back stack, so Back
        // from sign-in does not return here.
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    @Override
    public void loadError() {
        // The toast is shown before finish so the user sees why the screen closed. dismissPomelo
        // runs before the activity ends.
        Toasty.showToast(this, "数据异常，请稍候重试");
        dismissPomelo();
        finish();
    }

    @Override
    public void showKickPomeloDialog() {
        // The dialog cannot be dismissed by Back or by touching outside, so the user must choose
        // between exiting and logging in again.
        new PhoneCustomDialog.Builder(this)
                .setTitle("我们发现你的帐号在其他设备上登录，请重新登录")
                .setNegativeButton("退出学习",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reconnection is delegated to the presenter, and the device permission
                        // report is sent right after it.
                        mCountdownPresenter.reconnectPomelo();
                        ReportDevicePermissionLogic.reportDevicePermissionLogic();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void onRestart() {
        // Each lifecycle override only brackets its super call with a start trace (true) and an
        // end trace (false) under the same method name.
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
