/*
 * Runs a camera QR scanner that takes one decoded code, checks it for the share marker, pulls the
 * uuid parameter out of it and sends it through SendFileTask with the message id from the
 * launching intent. onCreate builds the views and reads the intent, onResume and onPause start and
 * stop the camera preview, and the reader view calls onQRCodeRead when a code is decoded. The
 * decode handling and both network callbacks post their work to the UI thread, where they drive
 * one shared progress dialog and show toasts. Once a code is taken, the outcome is reported by a
 * toast and the activity finishes, with result code 1 set only when the server reply reports
 * success.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseImActivity;
import com.garrora.xes.plugin.classgroup.business.fileCloud.task.SendFileTask;
import com.garrora.xes.plugin.classgroup.business.fileCloud.view.ProgressDialog;
import com.garrora.xes.plugin.classgroup.business.fileCloud.view.QRCodeReaderView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Desc：扫描二维码页面
 */
public final class CaptureActivity extends BaseImActivity implements QRCodeReaderView.OnQRCodeReadListener {

    private static final String TAG = "CaptureActivity";

    /**
     * Reader view whose camera manager is started in onResume and stopped in onPause and right
     * after a code is read.
     */
    private QRCodeReaderView mydecoderview;
    private ImageView scanLine;
    private ImageView mFlash;
    /**
     * One dialog reused by showProgressDialog and disProgressDialog; it is null until the first
     * call to showProgressDialog.
     */
    private ProgressDialog progressDialog;
    private LinearLayout ll_left;

    /**
     * Vibration length in milliseconds, played once when a code is decoded.
     */
    private final long VIBRATE_DURATION = 200L;
    /**
     * Substring the decoded text must contain to be handled as a share code; any other text is
     * rejected with a toast and the screen closes.
     */
    private final String SCAN_CODE = "act=xesscancodeshare";

    /**
     * Read from the "msgId" intent extra in initData; it is null when the extra is absent, and
     * then a scan ends in the exception toast.
     */
    private String msgId;
    /**
     * Set from the scanned text; it stays null when no "&"-separated part contains "uuid=".
     */
    private String uuid;

    /**
     * Becomes true on the first decoded code and is never reset in this class, so one instance of
     * this screen handles only one scan.
     */
    private boolean isFirstEnter = false;

    @Override
    public void onCreate(Bundle icicle) {
        // Trace hooks mark entry (true) and exit (false) around the lifecycle body.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.CaptureActivity", "onCreate",
                true);
        super.onCreate(icicle);
        // mActivity is the base-class field the network callbacks use for toasts, so it must be
        // set before any scan can happen.
        mActivity = this;
        // Keeps the display awake while the camera is scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.classgroup_activity_qr_scan);
        // initView must run in onCreate, because onResume calls mydecoderview right after.
        initView();
        initData();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.CaptureActivity", "onCreate",
                false);
    }

    private void initData() {
        msgId = getIntent().getStringExtra("msgId");
    }

    @Override
    public void onQRCodeRead(final String result) {
        // The flag is set before the work is posted, so any read that arrives before the runnable
        // runs is dropped too.
        if(isFirstEnter){
            return;
        }
        isFirstEnter = true;
        // Posted to the UI thread because the work touches the camera view, the dialog and toasts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(VIBRATE_DURATION);
                // The preview is stopped as soon as a code is taken; only onResume starts it
                // again.
                mydecoderview.getCameraManager().stopPreview();
                if (!TextUtils.isEmpty(result) && result.contains(SCAN_CODE)) {
                    // The dialog can be cancelled and has no cancel listener, so cancelling it
                    // does not stop the request.
                    showProgressDialog(CaptureActivity.this, getResources().getString(R.string.classgroup_im_capture_handling), true, null);
                    String regex = "uuid=";
                    String[] splitStr = result.split("&");
                    for (int i = 0; i < splitStr.length; i++) {
                        if (splitStr[i].contains(regex)) {
                            String[] uuids = splitStr[i].split(regex);
                            uuid = uuids[uuids.length - 1].toString();
                            break;
                        }
                    }
                    // Both values are needed to send; without either, the dialog is dismissed, the
                    // exception toast is shown and the screen closes.
                    if (!TextUtils.isEmpty(msgId) && !TextUtils.isEmpty(uuid)) {
                        // Both callback methods move their UI work onto the UI thread with
                        // runOnUiThread before touching the dialog or toasts.
                        new SendFileTask(result, uuid, msgId, new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        disProgressDialog();
                                        // Connectivity is checked when the failure arrives, and
                                        // the result picks between the no-network message and the
                                        // service-error message.
                                        if (!NetworkUtil.isNetAvailable(CaptureActivity.this)) {
                                            Toast.makeText(mActivity, mActivity.getString(R.string.classgroup_net_not_connected), Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(mActivity, mActivity.getString(R.string.classgroup_network_service_error), Toast.LENGTH_LONG).show();
                                        }
                                        // The screen closes after a failure in either case; there
                                        // is no retry from here.
                                        finish();
                                    }
                                });

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body is read on the callback's thread before posting; if
                                // reading throws, body stays null.
                                String body = null;
                                try {
                                    body = response.body().string();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                final String scanRet = body;
                                runOnUiThread(() -> {
                                    disProgressDialog();
                                    try {
                                        // A null or non-JSON body, or one without "rlt", throws
                                        // here and is caught below, so the screen closes with no
                                        // result toast and no result code.
                                        JSONObject jsonObject = new JSONObject(scanRet);
                                        final String rlt = jsonObject.getString("rlt");
                                        if ("true".contains(rlt)) {
                                            Toast.makeText(mActivity, getString(R.string.classgroup_im_capture_toast_success), Toast.LENGTH_LONG).show();
                                            // This is the only place setResult is called, so the
                                            // launching screen gets code 1 only for a success
                                            // reply.
                                            setResult(1);
                                        } else {
                                            Toast.makeText(mActivity, getString(R.string.classgroup_im_capture_toast_failure), Toast.LENGTH_LONG).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    finish();
                                });

                            }
                        }).enqueue();
                    } else {
                        // The progress dialog was already shown above, so it is dismissed before
                        // the toast.
                        disProgressDialog();
                        Toast.makeText(mActivity, getResources().getString(R.string.classgroup_im_capture_toast_exception), Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                } else {
                    // Text that is empty or lacks the marker never opens the progress dialog; the
                    // screen shows the request toast and closes.
                    Toast.makeText(mActivity, getResources().getString(R.string.classgroup_im_capture_toast_request), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });
    }

    /**
     * Without a camera, a dialog is shown whose confirm button and cancel action both close the
     * screen.
     */
    @Override
    public void cameraNotFound() {
        displayFrameworkBugMessageAndExit();
    }

    /**
     * Frames without a code are ignored and scanning goes on.
     */
    @Override
    public void QRCodeNotFoundOnCamImage() {

    }

    /**
     * Only a toast is shown; the screen stays open.
     */
    @Override
    public void openCameraError() {
        Toast.makeText(this, getString(R.string.classgroup_im_capture_permissions_check), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.CaptureActivity", "onResume",
                true);
        super.onResume();
        // The preview runs between onResume and onPause; it relies on initView having set
        // mydecoderview in onCreate.
        mydecoderview.getCameraManager().startPreview();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.CaptureActivity", "onResume",
                false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mydecoderview.getCameraManager().stopPreview();

    }

    private void initView() {
        ll_left = (LinearLayout) searchViewById(R.id.ll_left);
        // Back area; when MethodAgent.trackSwitch is set, the click is only recorded and the
        // screen stays open.
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
        mydecoderview = (QRCodeReaderView) searchViewById(R.id.qrdecoderview);
        mydecoderview.setOnQRCodeReadListener(this);
        scanLine = (ImageView) searchViewById(R.id.capture_scan_line);
        mFlash = (ImageView) searchViewById(R.id.capture_flash);
        // The line keeps X at 0 and moves Y from 0 to 0.95 of the parent's height over 2500 ms,
        // then jumps back to the top and repeats without end.
        TranslateAnimation tanslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0.95f);
        tanslateAnimation.setDuration(2500);
        tanslateAnimation.setRepeatCount(Animation.INFINITE);
        tanslateAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(tanslateAnimation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Both the confirm button and cancelling the dialog finish the activity, so the scanner does
     * not stay open without a camera.
     */
    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this);
        builder.setTitle(getString(R.string.classgroup_app_name));
        builder.setMessage(getString(R.string.classgroup_im_capture_dialog_content));
        builder.setPositiveButton(getString(R.string.classgroup_im_capture_dialog_confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }

        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    private int getStatusBarHeight() {
        int height = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            height = getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return height;
    }

    /**
     * Splits the query part of a URL into key/value pairs.
     */
    private Map<String, String> splitCheckinParams(String params) {
        Map<String, String> checkinParamsMap = new HashMap<>();
        String[] paramsMap = params.split("\\?");
        if (paramsMap.length > 1) {
            String[] splitParams = paramsMap[1].split("\\&");
            if (splitParams != null && splitParams.length > 0) {
                for (String param : splitParams) {
                    String[] keyVal = param.split("\\=");
                    if (keyVal != null && keyVal.length > 1) {
                        checkinParamsMap.put(keyVal[0], keyVal[1]);
                    }
                }
            }
        }

        return checkinParamsMap;

    }

    /**
     * A new dialog is created only when none exists or the last one is hidden, so calling this
     * again while one is showing does not stack dialogs.
     */
    public void showProgressDialog(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
            progressDialog = ProgressDialog.show(context, message, cancelable, cancelListener);
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden, so callbacks can call
     * it without checking first.
     */
    public void disProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.CaptureActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.CaptureActivity", "onRestart",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.CaptureActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.CaptureActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.CaptureActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
