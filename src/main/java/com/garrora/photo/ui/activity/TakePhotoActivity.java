/*
 * Runs the camera capture screen. Once the view is laid out, it asks the host's permission
 * listener for storage and camera access; on success it builds a CameraPreviewManager into the
 * container and starts it. A shutter press asks for permissions again and then takes a picture,
 * which arrives in onTakePhoto; an album pick arrives in onActivityResult. Both paths go through
 * compressImgToSearch, which saves the bitmap and opens CropperActivity. An orientation listener
 * rotates the controls and stores the helper's angle in rotateAngle, which picks the low-light
 * hint and goes to the cropper for camera shots; onPause stops the camera and onResume rebuilds
 * it.
 */
package com.garrora.photo.ui.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrora.photo.QZDataCollectionListener;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;
import com.garrora.photo.SourceLoadManager;
import com.garrora.photo.camera.callback.CameraListener;
import com.garrora.photo.camera.manager.CameraPreviewManager;
import com.garrora.photo.camera.manager.FocusView;
import com.garrora.photo.logic.net.ResultHandler;
import com.garrora.photo.ui.helper.RotaViewHelper;
import com.garrora.photo.util.CommonUtil;
import com.garrora.photo.util.ImageUtils;
import com.garrora.photo.util.LogUtils;
import com.garrora.photo.util.status.AppManager;
import com.garrora.photo.util.status.StatusBarCompat;

/**
 * SensorEventListener is implemented with empty bodies; the CameraListener callbacks (brightness,
 * captured bitmap, rotation) are what drive this screen.
 */
public class TakePhotoActivity extends BaseActivity implements SensorEventListener, CameraListener {

    /**
     * compressImgToSearch writes the saved file path under the same literal key, so a reader of
     * the cropper intent can use this constant.
     */
    public final static String PARAM_FILE_PATH = "param_file_path";
    public static final String PARAM_ROTATE_ANGLE = "rotate_angle";
    /**
     * Request code for the cropper; onActivityResult treats every other code, including the
     * album's 1, as an album pick.
     */
    public static final int REQUEST_CODE = 1314;
    private ImageView lightTip;
    private ImageView lamplight;
    private ImageView alpha, btnAlbum, btnClose, btnShutter, ivHistoryRecord;
    private FocusView viewFocus;
    private TextView tip;
    private CameraPreviewManager cameraPreview;
    /**
     * Set by onBrightnessCallback; rotateView reads it to redraw the hint for the new angle while
     * it is still dark.
     */
    private boolean isLowLight;
    /**
     * True while the torch is on; toggled by the lamp button and forced back to false in onPause
     * so it matches the hardware after a resume.
     */
    private boolean mFlashLightState;
    private ImageView lightTipLeft, lightTipRight;
    /**
     * Angle returned by RotaViewHelper.rota; showLightTip handles only 0, 90 and 270, and any
     * other value leaves the hint views as they were.
     */
    private int rotateAngle;
    /**
     * Last snapped orientation, starting at 0; it is updated only after rotateView has been called
     * with the previous value.
     */
    private int mOrientation = 0;
    private RelativeLayout take_photo_container;
    /**
     * Only ever set to true, in onPause, and only when a preview existed, so every later onResume
     * rebuilds the preview.
     */
    private boolean isPause;
    private OrientationEventListener mOrientationListener;
    /**
     * Kept so a new pulse can cancel the old one and onDestroy can stop it.
     */
    private AnimatorSet lightAnimSet;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.transparent(this);
        StatusBarCompat.setIconMode(this, true);
        // Registering here lets onBackPressed's finishAllActivity close this screen together with
        // the other registered activities.
        AppManager.addActivity(this);
        if (QZPhotoService.getInstance().dataCollectionListener != null)
            QZPhotoService.getInstance().dataCollectionListener.onPageShow(QZDataCollectionListener.QZModule.CAPTURE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.psdk_takephoto_activity;
    }

    @Override
    public void initView() {
        tip = (TextView) findViewById(R.id.tip);
        lightTip = (ImageView) findViewById(R.id.light_tip);
        lamplight = (ImageView) findViewById(R.id.lamplight);
        btnAlbum = (ImageView) findViewById(R.id.btn_album);
        btnClose = (ImageView) findViewById(R.id.btn_close);
        btnShutter = (ImageView) findViewById(R.id.btn_shutter);
        lightTipLeft = (ImageView) findViewById(R.id.light_tip_left);
        lightTipRight = (ImageView) findViewById(R.id.light_tip_right);
        alpha = (ImageView) findViewById(R.id.alpha);
        ivHistoryRecord = (ImageView) findViewById(R.id.iv_history_record);
        viewFocus = (FocusView) findViewById(R.id.view_focus);
        take_photo_container = (RelativeLayout) findViewById(R.id.take_photo_container);
        tip.setText("支持横竖屏拍摄，题目与参考线对齐哦");
        // Posting defers the permission request to a later message on the UI thread, after
        // initView and the rest of the setup have returned, so the container is ready to receive
        // the preview.
        take_photo_container.post(new Runnable() {
            @Override
            public void run() {
                requestPermission();
            }
        });

        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {

                if (i == ORIENTATION_UNKNOWN) {
                    return;
                }

                //保持只有4个方向
                int orientation = -1;
                // Readings snap to a right angle only within 10 degrees of it: 85 becomes 90,
                // while 45 stays -1 and is ignored, so in the dead zones the last orientation is
                // kept.
                if (i > 350 || i < 10) {
                    orientation = 0;
                } else if (i > 80 && i < 100) {
                    orientation = 90;
                } else if (i > 170 && i < 190) {
                    orientation = 180;
                } else if (i > 260 && i < 280) {
                    orientation = 270;
                }

                if (orientation == -1) {
                    return;
                }

                //相等或反方向的时候不旋转
                if (orientation == mOrientation || orientation == 180) {
                    return;
                }
                // Both the stored angle and the new one are passed before mOrientation is
                // overwritten, so the helper receives the previous position.
                rotateView(mOrientation, orientation);
                //记录当前旋转方向
                mOrientation = orientation;
            }
        };

        // Without an orientation sensor the listener stays off, the controls keep their layout
        // rotation and rotateAngle stays 0.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }

    }

    @Override
    protected void loadRes() {
        super.loadRes();

        // Every control's drawable is fetched by name; the lamp starts with the off image,
        // matching mFlashLightState being false.
        SourceLoadManager.getInstance().loadResource(this, "psdk_photo_off", lamplight);
        SourceLoadManager.getInstance().loadResource(this, "psdk_photo_delete", btnClose);
        SourceLoadManager.getInstance().loadResource(this, "psdk_photo_camera", btnShutter);
        SourceLoadManager.getInstance().loadResource(this, "psdk_photo_album", btnAlbum);
        SourceLoadManager.getInstance().loadResource(this, "psdk_light_white", alpha);
        SourceLoadManager.getInstance().loadResource(this, "psdk_camera_tip", lightTip);
        SourceLoadManager.getInstance().loadResource(this, "psdk_camera_left_tip", lightTipLeft);
        SourceLoadManager.getInstance().loadResource(this, "psdk_camera_right_tip", lightTipRight);
        // The history icon is only loaded when the config enables it, the same check addEvent uses
        // to show the icon and attach its click handler.
        if (QZPhotoService.getInstance().getConfigOptions().isShowHistoryIcon()) {
            SourceLoadManager.getInstance().loadResource(this, "psdk_history_record_grey", ivHistoryRecord);
        }
    }

    private void requestPermission() {
        // The posted runnable can run after the activity has started finishing, so nothing is
        // requested then.
        if (!isFinishing() && !isDestroyed()) {
            // Without a permission listener nothing happens and cameraPreview stays null;
            // takePhoto then calls back into this method on each shutter press.
            if (QZPhotoService.getInstance().listner != null) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                QZPhotoService.getInstance().listner.requestPermission(this, permissions, new ResultHandler() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        // The preview must be built before onStart is called on it; the callback
                        // replaces any earlier preview.
                        initCameraPreview();
                        cameraPreview.onStart();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        Toast.makeText(TakePhotoActivity.this, "未授予权限，请到设置中授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private void initCameraPreview() {
        if (take_photo_container == null) return;
        // Drops a preview left by an earlier call, so restarts do not stack several previews in
        // the container.
        take_photo_container.removeView(cameraPreview);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        cameraPreview = new CameraPreviewManager(this);
        cameraPreview.setFocusView(viewFocus);
        // Index 0 puts the preview under the controls and the focus view, so they draw on top of
        // it.
        take_photo_container.addView(cameraPreview, 0, params);
        cameraPreview.setCameraListener(this);
    }

    /**
     * 旋转view
     *
     * @param fromDegrees
     * @param degrees
     */
    private void rotateView(int fromDegrees, int degrees) {
        try {
            // If the helper throws, the exception is printed and rotateAngle keeps its previous
            // value.
            rotateAngle = RotaViewHelper.rota(fromDegrees, degrees, this, lamplight, btnAlbum, btnClose, btnShutter, tip, ivHistoryRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The hint is redrawn for the new angle only while it is dark and the torch is off.
        if (isLowLight && !mFlashLightState) {
            showLightTip();
        }
    }

    private void showLightTip() {
        // For example, after rotating so that rota returns 90, only the left hint stays visible.
        if (rotateAngle == 0) {
            lightTip.setVisibility(View.VISIBLE);
            lightTipLeft.setVisibility(View.GONE);
            lightTipRight.setVisibility(View.GONE);
        } else if (rotateAngle == 90) {
            lightTipLeft.setVisibility(View.VISIBLE);
            lightTip.setVisibility(View.GONE);
            lightTipRight.setVisibility(View.GONE);
        } else if (rotateAngle == 270) {
            lightTipRight.setVisibility(View.VISIBLE);
            lightTipLeft.setVisibility(View.GONE);
            lightTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void addEvent() {

        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The close action is reported before onBackPressed, which also finishes every
                // activity registered with AppManager.
                if (QZPhotoService.getInstance().dataCollectionListener != null)
                    QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.CAPTURE,
                            QZDataCollectionListener.QZAction.CAPTURE_CLOSE,
                            QZDataCollectionListener.QZActionType.CLICK);
                onBackPressed();
            }
        });

        btnShutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported right after the request starts; the picture itself arrives
                // later in onTakePhoto.
                takePhoto();
                if (QZPhotoService.getInstance().dataCollectionListener != null)
                    QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.CAPTURE,
                            QZDataCollectionListener.QZAction.CAPTURE_TAKE_PHOTO,
                            QZDataCollectionListener.QZActionType.CLICK);
            }
        });
        lamplight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraPreview == null) return;
                // The icon and torch call use the state before the toggle: from off,
                // "psdk_ic_photo_on" is loaded and turnLightOn(true) is sent, then the flag flips
                // to true.
                SourceLoadManager.getInstance().loadResource(TakePhotoActivity.this, mFlashLightState ? "psdk_photo_off" : "psdk_ic_photo_on", lamplight);
                cameraPreview.turnLightOn(mFlashLightState ? false : true);
                mFlashLightState = !mFlashLightState;
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QZPhotoService.getInstance().listner != null) {
                    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    // On success a system picker for any image type is opened with request code 1;
                    // its result lands in the album branch of onActivityResult. The tick below is
                    // reported whether or not the permission is granted.
                    QZPhotoService.getInstance().listner.requestPermission(TakePhotoActivity.this, permissions, new ResultHandler() {
                        @Override
                        public void onSuccess(Object data) {
                            super.onSuccess(data);
                            Intent getAlbum = new Intent();
                            getAlbum.setType("image/*");
                            getAlbum.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(getAlbum, 1);
                        }

                        @Override
                        public void onFail(String message) {
                            super.onFail(message);
                            Toast.makeText(TakePhotoActivity.this, "未授予权限，请到设置中授予权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                if (QZPhotoService.getInstance().dataCollectionListener != null)
                    QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.CAPTURE,
                            QZDataCollectionListener.QZAction.CAPTURE_GALLERY,
                            QZDataCollectionListener.QZActionType.CLICK);
            }
        });

        // The icon only becomes visible and clickable when the config enables it.
        if (QZPhotoService.getInstance().getConfigOptions().isShowHistoryIcon()) {
            ivHistoryRecord.setVisibility(View.VISIBLE);
            ivHistoryRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TakePhotoActivity.this, PhotoSearchHistoryListActivity.class);
                    startActivity(intent);
                    if (QZPhotoService.getInstance().dataCollectionListener != null)
                        QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.CAPTURE,
                            QZDataCollectionListener.QZAction.CAPTURE_HISTORY,
                            QZDataCollectionListener.QZActionType.CLICK);
                }
            });
        }
    }

    private void takePhoto() {
        // A null preview means permission was not granted yet, so the request is repeated instead
        // of trying to take a picture.
        if (cameraPreview == null) {
            requestPermission();
            return;
        }
        // Permissions are confirmed again before each capture; with no listener registered, the
        // shutter does nothing here.
        if (QZPhotoService.getInstance().listner != null) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            QZPhotoService.getInstance().listner.requestPermission(this, permissions, new ResultHandler() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    cameraPreview.takePicture();
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                    Toast.makeText(TakePhotoActivity.this, "未授予权限，请到设置中授予权限", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both the cropper and the album.
        if (resultCode != RESULT_OK) return;
        // Results from the cropper are only logged.
        if (requestCode == REQUEST_CODE) {
            LogUtils.d("TtSy", "onActivityResult:" + data);
        } else {
            // A null data intent or a failed decode ends up in the catch, and a toast asks the
            // user to pick again.
            try {
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    // The path is resolved by ImageUtils with the same save path that
                    // compressImgToSearch writes to later.
                    String path = getPathFromUri(uri);
                    // Decoding is bounded to 1080 by 1080; if decoding from the path yields null,
                    // the uri is decoded directly instead.
                    Bitmap bitmap = ImageUtils.getBitmapFromPath(path, 1080, 1080);
                    if (bitmap == null){
                        bitmap = ImageUtils.getBitmapFromUri(this, uri, 1080, 1080);
                    }
                    // showRisk becomes the compress flag: a 1,572,864-byte file gives 1536 after
                    // dividing by 1024, which is above 1024, so it is set; a 1,048,576-byte file
                    // gives exactly 1024 and is not.
                    boolean showRisk = false;
                    // 检测大小
                    if (CommonUtil.getFileSize(path) / 1024 > 1024) {
                        showRisk = true;
                    }

                    // 检测分辨率
                    if (!showRisk) {
                        // The resolution check runs only when the size check passed; for example,
                        // a 1920 by 1080 bitmap sets it, because its width is above 1080.
                        showRisk = bitmap != null && (bitmap.getWidth() > 1080 || bitmap.getHeight() > 1080);
                    }
                    // Album images are sent without a rotation angle, since isRota is false.
                    compressImgToSearch(bitmap, false, showRisk);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "图片获取失败，请重新选择", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取保存文件的地址
     */
    private String getSavePath() {
        return ImageUtils.getSavePath(this);
    }

    private String getPathFromUri(Uri uri) {
        return ImageUtils.getPathFromUri(this, uri, getSavePath());
    }

    @Override
    public void onTakePhoto(Bitmap bitmap) {
        // Camera shots are always compressed and carry rotateAngle to the cropper.
        compressImgToSearch(bitmap, true, true);
        if (QZPhotoService.getInstance().dataCollectionListener != null)
            QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.CAPTURE,
                    QZDataCollectionListener.QZAction.CAPTURE_COMPLETE,
                    QZDataCollectionListener.QZActionType.CLICK);
    }

    @Override
    public void onBackPressed() {
        // Besides the normal back handling, every activity registered with AppManager is finished.
        super.onBackPressed();
        AppManager.finishAllActivity();
    }

    /**
     * Orientation comes from the OrientationEventListener, so these sensor callbacks are left
     * empty.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
    }

    // 是否是低光照环境
    @Override
    public void onBrightnessCallback(boolean isDark) {
        // When it is dark with the torch on, nothing changes. Otherwise the hint for the current
        // angle is shown and the overlay pulses; each dark callback restarts the pulse through
        // startLightAnim.
        if (isDark) {
            if (!mFlashLightState) {
                showLightTip();
                isLowLight = true;
                alpha.setVisibility(View.VISIBLE);
                startLightAnim();
            }
        } else {
            // showLightTip runs first, but the three hint views are hidden right after, so in
            // bright light all hints end up gone and the overlay is hidden.
            showLightTip();
            isLowLight = false;
            alpha.setVisibility(View.GONE);
            lightTip.setVisibility(View.GONE);
            lightTipLeft.setVisibility(View.GONE);
            lightTipRight.setVisibility(View.GONE);
        }
    }

    @Override
    public int getRotate() {
        // The rotation reported back to the camera listener is fixed at 0; the UI rotation is
        // handled separately by rotateAngle.
        return 0;
    }

    private void compressImgToSearch(Bitmap bitmap, boolean isRota, boolean isCompress) {
        // The bitmap is written to the save path before the empty-path check; an empty path only
        // produces a toast and no cropper.
        String savePath = getSavePath();
        ImageUtils.saveBitmap(bitmap, savePath, isCompress, true);
        if (TextUtils.isEmpty(savePath)) {
            Toast.makeText(this, "图片获取失败，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, CropperActivity.class);

        if (isRota) {
            // The angle travels under the key "param", and only for camera shots.
            intent.putExtra("param", rotateAngle);
        }
        intent.putExtra("param_file_path", savePath);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview is only rebuilt after a pause that stopped an existing preview; on the first
        // resume it is still null and comes from the permission callback instead.
        if (cameraPreview != null && isPause) {
            // A failed restart is retried once; if the second attempt throws, the exception
            // propagates out of onResume.
            try {
                restartCameraPreview();
            } catch (Exception e) {
                restartCameraPreview();
            }
        }
    }

    private void restartCameraPreview() {
        // The preview is replaced with a new instance rather than restarted, and then started
        // again.
        initCameraPreview();
        if (cameraPreview != null) {
            cameraPreview.setCameraListener(this);
            cameraPreview.onStart();
        }
    }

    private void startLightAnim() {
        // Both animators drive the same alpha property with infinite reversing repeats; each call
        // cancels the previous set and starts a new one with 1500 ms per pass.
        if (lightAnimSet != null) {
            lightAnimSet.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(alpha, "alpha", 0f, 1f);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(alpha, "alpha", 1f, 0f);
        animator2.setRepeatCount(-1);
        animator2.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animator2);
        animatorSet.setDuration(1500);
        lightAnimSet = animatorSet;
        animatorSet.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            // The torch is switched off and the icon reset so that mFlashLightState matches the
            // hardware after a resume.
            if (mFlashLightState) {
                cameraPreview.turnLightOn(false);
                SourceLoadManager.getInstance().loadResource(this, "psdk_photo_off", lamplight);
                mFlashLightState = !mFlashLightState;
            }
            // The camera is stopped before onStop; isPause then tells onResume to rebuild the
            // preview.
            cameraPreview.stopCamera();
            cameraPreview.onStop();
            isPause = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview, the orientation listener and any running pulse are all released, each
        // guarded against never having been created.
        if (cameraPreview != null) {
            cameraPreview.onDestroy();
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        if (lightAnimSet != null) {
            lightAnimSet.cancel();
        }

    }

    @Override
    protected void onThemChangeEvent() {
        super.onThemChangeEvent();
        // On a theme change, every control's drawable is fetched again through loadRes.
        loadRes();
    }
}
