/*
 * Records a video through the system camera app and returns the saved file's path to the caller. A
 * caller starts it with startVideoRecordActivity. onCreate picks a cache file and asks for camera
 * permission. On grant, it launches the capture intent, which writes into that file.
 * onActivityResult then passes the file path back under "FILE_PATH" and finishes. The file path
 * survives recreation through onSaveInstanceState, so a restored instance waits for the capture
 * result instead of launching the camera again.
 */
package com.garrora.xes.app.picker.album.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.photo.widget.TakePhotoUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视屏录制容器
 */
public class VideoRecordActivity extends AppCompatActivity {

    private static final String VIDEO_QUALITY = "VIDEO_QUALITY";
    private static final String VIDEO_FILE = "VIDEO_FILE";
    private static final String VIDEO_DURATION_LIMIT = "VIDEO_DURATION";
    private int videoQuality;

    private File file;
    private int videoDurationLimit;
    private boolean captureStarted;

    /**
     * Passes quality and duration limit as extras and uses requestCode for the result; the
     * recorded path comes back in the result intent under "FILE_PATH".
     */
    public static void startVideoRecordActivity(Activity activity, int videoQuality, int videoDurationLimit, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(VIDEO_QUALITY, videoQuality);
        intent.putExtra(VIDEO_DURATION_LIMIT, videoDurationLimit);
        intent.setClass(activity, VideoRecordActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoRecordActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_pick_image_activity);

        Intent intent = getIntent();
        // Names the file by the current time in milliseconds under the cache directory, so each
        // fresh launch gets a new path. A restored instance replaces it with the saved path below.
        file = new File(getCacheDir() + "/Xes/cache/", System.currentTimeMillis() + ".mp4");
        // Quality defaults to 1 when the caller gave none. A duration of -1 means no limit and is
        // checked before the extra is added.
        videoQuality = intent.getIntExtra(VIDEO_QUALITY, 1);
        videoDurationLimit = intent.getIntExtra(VIDEO_DURATION_LIMIT, -1);
        // A saved path means the camera app was already launched before this activity was
        // recreated. It returns early so the permission request and capture are not repeated, and
        // keeps captureStarted true so the path is saved again on the next save.
        if (savedInstanceState != null && savedInstanceState.getString(VIDEO_FILE) != null) {
            file = new File(savedInstanceState.getString(VIDEO_FILE));
            captureStarted = true;
            // Closes the onCreate trace on the early-return path so it pairs with the opening
            // call.
            ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoRecordActivity", "onCreate", false);
            return;
        }

        XesPermission.requestPermission(this, getPermissions(), new XesPermissionListGrantedCallback() {
            @Override
            public void call() {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

                // The recorder is told to write to this URI, so the video lands in file rather
                // than in a location the camera app chooses.
                Uri uri = TakePhotoUtils.getUriForFile(VideoRecordActivity.this, file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
                if (videoDurationLimit != -1) {
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoDurationLimit);
                }

                // Set before launching so onSaveInstanceState stores the path if the activity is
                // destroyed while the camera app is in front.
                captureStarted = true;
                startActivityForResult(intent, 100);
            }
        }, new XesPermissionListDeniedCallback() {
            @Override
            public void call(List<PermissionBean> results, boolean doNotAskAgain) {
                // Finishes without setting a result, so the caller receives RESULT_CANCELED.
                finish();
            }
        }, true, true, getPermissionsRequestCode());
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoRecordActivity", "onCreate", false);
    }

    /**
     * Builds a single camera permission entry with its display name, a request message formatted
     * from that name, and an explanatory text.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> permissions = new ArrayList<>();

        String permissions_camera = getResources().getString(R.string.photo_permission_permission_camera);

        String permissions_for = String.format(getResources().getString(R.string.photo_permission_to_apply_for), permissions_camera);

        String permissions_intro = getString(R.string.photo_permission_video_intro);

        PermissionBean setting = new PermissionBean(Manifest.permission.CAMERA, permissions_camera, permissions_for, permissions_intro);

        permissions.add(setting);
        return permissions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying a data URI counts as success, whatever the request or result code.
        // The path returned is the file chosen in onCreate, not the returned URI. Without data,
        // the activity finishes with no result set.
        if (data != null && data.getData() != null) {
            Intent intent = new Intent();
            intent.putExtra("FILE_PATH", file.getAbsolutePath());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        finish();
    }

    /**
     * 获取请求代码
     *
     * @return int 权限请求码
     */
    public int getPermissionsRequestCode() {
        // Same value as the capture request code used in onCreate.
        return 100;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is saved only after capture has started, which is what makes onCreate take the
        // restore branch.
        if (captureStarted) {
            outState.putString(VIDEO_FILE, file.getAbsolutePath());
        }
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoRecordActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoRecordActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoRecordActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoRecordActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoRecordActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoRecordActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoRecordActivity", "onWindowFocusChanged",
                true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
