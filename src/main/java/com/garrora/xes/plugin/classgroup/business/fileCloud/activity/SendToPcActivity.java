/*
 * Shows the name of a file to send to a computer. On the scan action, it asks for camera
 * permission through XesPermission and then opens CaptureActivity, passing on the message id.
 * onCreate reads fileName and msgId from the intent before building the title bar and the file
 * label. When a started activity comes back with result code REQUEST_CLOSE_CODE, this screen
 * finishes as well.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseImActivity;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class SendToPcActivity extends BaseImActivity {

    /**
     * Used both as the request code for CaptureActivity and as the result code that closes this
     * screen. Its value 1 equals Activity.RESULT_FIRST_USER, so it differs from RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public final static int REQUEST_CLOSE_CODE = 1;
    private TextView tvFileName;
    private String msgId;
    private String fileName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Trace calls bracket each lifecycle method: true before the super call, false after it.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.SendToPcActivity", "onCreate",
                true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_activity_send_to_pc);
        // initData has to run first, because initView writes fileName into the label.
        initData();
        initView();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.SendToPcActivity", "onCreate",
                false);
    }

    private void initView() {
        ImCommonTitleView titleView = (ImCommonTitleView) searchViewById(R.id.parent_group_sendpc_titleview);
        titleView.setRightButtonGone();
        titleView.setMiddleTitle(getString(R.string.classgroup_im_send_topc_send_computer));
        // Back runs onBackPressed rather than a direct finish, so the default back handling
        // applies.
        titleView.setBackClickListener(v -> {
            MethodAgent.onViewClicked(v);
            onBackPressed();
        });
        tvFileName = (TextView) searchViewById(R.id.tv_file_name);
        tvFileName.setText(fileName);
    }

    private void initData() {
        Intent intent = getIntent();
        fileName = intent.getStringExtra("fileName");
        // Either extra may be absent. msgId is forwarded to CaptureActivity unchanged, including
        // when it is null.
        msgId = intent.getStringExtra("msgId");
    }


    public void onScanClick(View view) {
        String permissionName = getString(R.string.nim_permission_permission_camera);
        // The request carries the camera permission, its localized name, a title made by inserting
        // that name into nim_permission_to_apply_for, and an intro text. The lambda given to
        // XesPermission starts the scanner for a result.
        PermissionBean permissionBean = new PermissionBean(Manifest.permission.CAMERA, permissionName,
                String.format(getString(R.string.nim_permission_to_apply_for), permissionName),
                getString(R.string.nim_permission_camera_intro));
        XesPermission.requestPermission(this, permissionBean, () -> {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("msgId", msgId);
            startActivityForResult(intent, REQUEST_CLOSE_CODE);
        }, true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code. Any started activity that returns 1 closes
        // this screen, while a cancel (0) or RESULT_OK (-1) leaves it open.
        if (resultCode == REQUEST_CLOSE_CODE) {
            finish();
        }
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.SendToPcActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.SendToPcActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.SendToPcActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.SendToPcActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.SendToPcActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.SendToPcActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.SendToPcActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
