/*
 * Runs a full-screen, portrait-only capture screen around a JCameraView and hands what it records
 * back to the calling activity through setResult. onCreate wires the view with a save path, error
 * and capture listeners, and a five-second RxJava timer that hides the on-screen tip. A photo or
 * video success saves a bitmap through the camera util FileUtil, packs the paths into the result
 * intent and finishes. An error returns result code 103 instead. The other lifecycle methods
 * forward resume and pause to the view, reapply immersive flags, and dispose the timer on destroy.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.JCameraView;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.listener.ClickListener;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.listener.ErrorListener;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.listener.JCameraListener;
import com.garrora.xes.plugin.classgroup.utils.FileUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CameraActivity extends Activity {

    /**
     * These three strings are used both as intent keys and as values: CAMERA_FROM carries
     * PICTURE_PATH or VIDEO_PATH so the caller can tell which kind of capture finished.
     */
    public static final String PICTURE_PATH = "picturePath";
    public static final String VIDEO_PATH = "videoPath";
    public static final String CAMERA_FROM = "from";
    private JCameraView jCameraView;
    /**
     * Read once from the "file_path" extra. It is used as the video save location and as the
     * target passed to saveBitmap for both photos and video first frames.
     */
    private String mFilePath;
    private Disposable mTipDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The paired onTrace calls bracket the method body, with true at entry and false at exit.
        // The same pattern repeats in the other lifecycle methods.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.CameraActivity", "onCreate", true);
        MethodAgent.ActivityManager(this , 0 );
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 禁止横屏orientation           竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.classgroup_im_activity_camera);
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);

        mFilePath = getIntent().getStringExtra("file_path");
        // When the extra is missing or empty, video goes to a cache folder named "video", but
        // mFilePath stays empty and is still what the capture callbacks pass to saveBitmap.
        if(TextUtils.isEmpty(mFilePath))
            jCameraView.setSaveVideoPath(FileUtil.cachePath(this,"video"));
        else
            //设置视频保存路径
            jCameraView.setSaveVideoPath(mFilePath);

        jCameraView.setFeatures(259);
        jCameraView.setTip(getString(R.string.classgroup_im_camera_take_picture_tip));
        jCameraView.setMediaQuality(5 * 1024 * 1024);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Intent intent = new Intent();
                // Result code 103 with an empty intent lets the caller tell a camera failure apart
                // from RESULT_OK and from a plain cancel.
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                // A missing record permission only shows a toast, and the activity stays open.
                Toast.makeText(CameraActivity.this, getString(R.string.classgroup_im_camera_take_no_record_permissions), Toast.LENGTH_SHORT).show();
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String filePath = com.garrora.xes.plugin.classgroup.imbuild.im.camera.util.FileUtil.saveBitmap(mFilePath, bitmap );
                Intent intent = new Intent();
                // The photo result puts the saved path under "file_path", the same key as the
                // input extra, with CAMERA_FROM set to "picturePath".
                intent.putExtra("file_path", filePath);
                intent.putExtra(CAMERA_FROM, PICTURE_PATH);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                String filePath = com.garrora.xes.plugin.classgroup.imbuild.im.camera.util.FileUtil.saveBitmap(mFilePath, firstFrame);
                Intent intent = new Intent();
                // The video result uses different keys from a photo: the saved first-frame image
                // path goes under PICTURE_PATH, the video location under VIDEO_PATH, and
                // CAMERA_FROM is "videoPath".
                intent.putExtra(PICTURE_PATH, filePath);
                intent.putExtra(VIDEO_PATH, url);
                intent.putExtra(CAMERA_FROM, VIDEO_PATH);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Finishing without setResult returns RESULT_CANCELED to the caller.
                finish();
            }
        });
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {

            }
        });
        // The timer emits once after 5000 ms. observeOn moves the emission onto the main thread
        // because hideTip changes a view. The Disposable is kept so onDestroy can cancel it.
        mTipDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        jCameraView.hideTip();
                    }
                });
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.CameraActivity", "onCreate", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.CameraActivity", "onStart", true);
        MethodAgent.ActivityManager(this , 1 );
        super.onStart();
        int flag;
        // IMMERSIVE_STICKY and the layout flags exist only from API 19, so older devices just hide
        // the status bar. Because this runs on every start, the flags are reapplied when the user
        // returns to the screen.
        if (Build.VERSION.SDK_INT >= 19) { // Check Build.VERSION.SDK_INT and detect SDK version
            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;//设置页面全屏
            getWindow().getDecorView().setSystemUiVisibility(flag);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
        }
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.CameraActivity", "onStart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.CameraActivity", "onResume", true);
        MethodAgent.ActivityManager(this , 2 );
        super.onResume();
        // Resume and pause are forwarded so the camera view follows the activity lifecycle.
        jCameraView.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.CameraActivity", "onResume", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a timer that is still pending, so hideTip cannot run on a view whose
        // activity is already destroyed.
        if (mTipDisposable != null) {
            mTipDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.CameraActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.CameraActivity", "onRestart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.CameraActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this , 3 );
        super.onWindowFocusChanged(hasFocus);
    }
}
