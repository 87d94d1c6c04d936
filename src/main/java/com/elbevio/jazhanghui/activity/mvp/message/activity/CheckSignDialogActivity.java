/*
 * Shows a warning dialog saying the installed copy is not genuine and asks the user to reinstall
 * it from an app market. The process then exits when the button is tapped or five seconds after
 * the dialog is built, whichever comes first. onCreate sets window flags, loads the layout, turns
 * off dismissal by touching outside and then calls initEventAndData, which fills in the texts and
 * sets up both exit paths. The lifecycle overrides report to ActivityAgent and MethodAgent around
 * their super calls.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

public class CheckSignDialogActivity extends Activity {
    TextView dialogCommonTitle;
    TextView dialogCommonMsg;
    Button dialogCommonNutual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity", "onCreate", true);
        // MethodAgent.ActivityManager gets a different code from each callback: 0 here, 1 in
        // onStart, 2 in onResume and 3 in onWindowFocusChanged.
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(32, 32);
        getWindow().setFlags(1 << 18, 1 << 18);

        setContentView(R.layout.activity_checksigndialog);
        // Outside touches cannot close the dialog, so only the button or the timer ends it.
        setFinishOnTouchOutside(false);
        initEventAndData();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity", "onCreate", false);
    }

    public void initEventAndData() {
        dialogCommonTitle = (TextView) findViewById(R.id.dialog_common_title);
        dialogCommonMsg = (TextView) findViewById(R.id.dialog_common_msg);
        dialogCommonNutual = (Button) findViewById(R.id.dialog_common_nutual);

        dialogCommonTitle.setText("警告");
        dialogCommonMsg.setText("您安装的是乐读山寨版本，请卸载并到应用市场下载正版！");
        dialogCommonNutual.setText(getResources().getString(R.string.btn_ok_str));

        // System.exit(1) ends the whole process with status 1, not just this activity.
        dialogCommonNutual.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            System.exit(1);
        });

        // 5秒后自动退出
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(1);
            }
        }, 5000);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
