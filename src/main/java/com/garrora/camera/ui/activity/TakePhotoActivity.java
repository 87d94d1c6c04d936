/*
 * Runs a camera screen that shows a live preview and lets the user either take a photo or pick one
 * from the gallery. The image is saved as a JPEG in a cache directory on a background thread, and
 * a cropping screen is then opened with that file path. Intent extras read in onCreate decide
 * which cropper opens, whether the gallery button and first-use tip appear, and which extras are
 * passed on. The preview exists only after camera permission is granted; it is stopped in onPause
 * and rebuilt in onResume. An orientation listener rotates a fixed set of overlay views to follow
 * the device, and an EventBus event of type 1 closes the screen, handing the image path back when
 * photoRequestFrom is set.
 */
package com.garrora.camera.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.camera.bean.CameraBean;
import com.garrora.camera.callback.CameraListener;
import com.garrora.camera.manager.CameraPreviewManager;
import com.garrora.camera.manager.FocusView;
import com.garrora.camera.util.CommonUtil;
import com.garrora.camera.util.UriToFilePath;
import com.garrora.photo.util.Utils;
import com.garrora.camera.util.WrongBookDataPointUtil;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.permission.XesPermissionGrantedCallback;
import com.garrora.xes.app.resource.statusbar.StatusBarUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.basewebview.R;
import com.elbevio.cloudlearning.basewebview.listener.NoDoubleClickListener;
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl;
import com.elbevio.cloudlearning.basewebview.util.BaseWebviewTrackUtil;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * CameraListener links this screen to the preview: onTakePhoto receives the captured bitmap and
 * getRotate supplies the rotation. The SensorEventListener methods are left empty.
 */
public class TakePhotoActivity extends AppCompatActivity implements SensorEventListener, CameraListener {
    /**
     * Extra key under which the saved image path is sent to either cropper screen.
     */
    public static final String PARAM_FILE_PATH = "param_file_path";
    /**
     * The current student id is appended to this prefix, so the first-use tip is tracked per
     * student; initView clears the flag after showing the tip.
     */
    private static final String IS_TAKE_PHOTO_FIRST_KEY = "isTakePhotoFirst-";
    private ImageView lamplight;
    private ImageView btnAlbum;
    private ImageView btnClose;
    private ImageView btnShutter;
    private FocusView viewFocus;
    /**
     * Set in onPause only when a preview exists, and never cleared here, so every onResume after
     * the first pause rebuilds the preview.
     */
    private boolean isPause;
    private CameraPreviewManager cameraPreview;
    private ConstraintLayout takePhotoLayout, take_photo_container,clDialog;
    private LinearLayout tipFirst;
    private AppCompatImageView imgBorder, imgHelp;
    private TextView tvTips;
    private String photoSearchType;
    private String taskId;
    private String classId;
    private String subjectId;
    private String curriculumId;
    private String taskType;
    private String courseNum;
    /**
     * Read only for the paper-correction page-view tracking call in onCreate.
     */
    private String pageFrom;
    /**
     * 要求回带字段 photoRequestFrom 值为 answer
     */
    private String photoRequestFrom;
    /**
     * 当前方向（手机相机按键的）
     */
    private int mOrientation = 0;
    /**
     * Overlay views that startRotationAnimation turns together; the shutter button and focus view
     * are not among them.
     */
    private List<View> mRotateViews = new ArrayList<>();
    /**
     * Holds the save-to-file subscriptions so onDestroy can dispose them and a pending save cannot
     * open a cropper from a destroyed screen.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Rotation in degrees currently applied to the overlay views, one of 0, 90, -90 or 180. It is
     * also the start value of the next rotation animation.
     */
    private int mCurrentRotation = 0;
    private static final long ANIM_DURATION = 200;
    private OrientationEventListener mOrientationListener;
    private AppCompatImageView imgTipsDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.TakePhotoActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basewebview_psdk_takephoto_activity);
        StatusBarUtils.setStatusBarVisibility(this, true);
        StatusBarUtils.transparentStatusBar(this);
        // 270 in landscape, otherwise 0.
        mOrientation = isLandscape() ? 270 : 0;
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getIntentData must run before initView, because initView reads photoRequestFrom and
        // taskType. addEvent must run after initView, because it needs the looked-up views.
        getIntentData();
        initView();
        addEvent();
        // photoSearchType "1" marks the paper-correction flow; the same check later picks
        // MultiCropperActivity over CropperActivity.
        if (photoSearchType != null && photoSearchType.equals("1")) {
            BaseWebviewTrackUtil.INSTANCE.paperCorrectTakePhotoPageView(classId,curriculumId,pageFrom);
        } else {
            WrongBookDataPointUtil._instance.sensorsTakePhotoEntrance();
        }
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.TakePhotoActivity", "onCreate", false);
    }


    /**
     * Copies the launch extras into fields; any missing extra stays null, and the later checks
     * treat null like an empty value.
     */
    private void getIntentData() {
        photoSearchType = getIntent().getStringExtra("photoSearchType");
        taskId = getIntent().getStringExtra("taskId");
        classId = getIntent().getStringExtra("classId");
        subjectId = getIntent().getStringExtra("subjectId");
        curriculumId = getIntent().getStringExtra("curriculumId");
        taskType = getIntent().getStringExtra("taskType");
        courseNum = getIntent().getStringExtra("courseNum");
        pageFrom = getIntent().getStringExtra("pageFrom");
        photoRequestFrom = getIntent().getStringExtra("photoRequestFrom");
    }

    /**
     * Looks up the views, chooses which optional views to show for the current mode, sizes the
     * border, builds the orientation listener and handles the first-use tip. Permission and
     * preview setup are deferred.
     */
    public void initView() {
        tipFirst = (LinearLayout) findViewById(R.id.tip_first);
        lamplight = (ImageView) findViewById(R.id.lamplight);
        btnAlbum = (ImageView) findViewById(R.id.btn_album);
        btnClose = (ImageView) findViewById(R.id.btn_close);
        btnShutter = (ImageView) findViewById(R.id.btn_shutter);
        viewFocus = (FocusView) findViewById(R.id.view_focus);
        takePhotoLayout = findViewById(R.id.take_photo_layout);
        take_photo_container = findViewById(R.id.take_photo_container);
        clDialog = findViewById(R.id.clDialog);
        imgTipsDialog = findViewById(R.id.imgTipsDialog);
        tvTips = findViewById(R.id.tvTips);
        imgBorder = findViewById(R.id.imgBorder);
        imgHelp = findViewById(R.id.imgHelp);
        mRotateViews.add(imgHelp);
        mRotateViews.add(tvTips);
        mRotateViews.add(btnClose);
        mRotateViews.add(btnAlbum);
        mRotateViews.add(tipFirst);
        mRotateViews.add(lamplight);
        // A non-empty photoRequestFrom means the caller wants a camera shot only, so the gallery
        // button is removed.
        if (!TextUtils.isEmpty(photoRequestFrom)) {
            btnAlbum.setVisibility(View.GONE);
        }
        // Posting to the view's queue moves the permission request out of onCreate, so it runs
        // after the view hierarchy is attached.
        takePhotoLayout.post(new Runnable() {
            @Override
            public void run() {
                requestPermission();
            }
        });

        // taskType "1" shows the help icon and tips; the framing border is shown only on phones.
        if (TextUtils.equals(taskType, "1")) {
            imgHelp.setVisibility(View.VISIBLE);
            if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE){
                imgBorder.setVisibility(View.VISIBLE);
            }
            tvTips.setVisibility(View.VISIBLE);
        }

        // The border gets a 73dp top margin on phones, and 10dp top and bottom margins on other
        // devices.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imgBorder.getLayoutParams();
        if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE) {
            layoutParams.topMargin = ScreenUtil.dip2px(this, 73);
        }else {
            layoutParams.topMargin = ScreenUtil.dip2px(this, 10);
            layoutParams.bottomMargin = ScreenUtil.dip2px(this, 10);
        }
        imgBorder.setLayoutParams(layoutParams);

        initOrientationListener();

        // When the per-student flag is still set, the tip is shown for 3000 ms and then hidden.
        // The flag is cleared only in the normal flow, so an answer-mode visit does not use up the
        // tip.
        if (PreferenceUtil.getBoolTrue(IS_TAKE_PHOTO_FIRST_KEY + ClUserInfo.getInstance().getStudentId())) {
            if (TextUtils.isEmpty(photoRequestFrom)) {
                tipFirst.setVisibility(View.VISIBLE);
                // This Handler is bound to the main thread's looper. The isFinishing check keeps
                // the delayed hide from touching a screen that is closing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && tipFirst != null) {
                            tipFirst.setVisibility(View.GONE);
                        }
                    }
                }, 3000);
            }

            if (TextUtils.isEmpty(photoRequestFrom)) {
                PreferenceUtil.put(IS_TAKE_PHOTO_FIRST_KEY + ClUserInfo.getInstance().getStudentId(), false);
            }
        } else {
            tipFirst.setVisibility(View.GONE);
        }

    }

    /**
     * Reached from a posted runnable or a tap, possibly after the screen has started closing, so
     * it does nothing once finishing or destroyed.
     */
    private void requestPermission() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        requestCameraPermission(new AllPermissionsGrantCallback() {
            @Override
            public void onAllPermissionsGranted() {
                // The preview is built only inside the grant callback. A null cameraPreview
                // therefore means permission has not been granted yet, which takePhoto relies on.
                initCameraPreview();
                cameraPreview.onStart();

                if (TextUtils.equals(taskType, "1")
                        && PreferenceUtil.getBoolTrue("isFirstUseZJPP_" + taskType + PreferenceUtil.getStr("uid"))) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showGuildDialog(), 500);
                }

            }
        });

    }

    /**
     * Replaces any earlier preview with a new CameraPreviewManager. The new one is added at child
     * index 0 so it is drawn beneath the container's other children.
     */
    private void initCameraPreview() {
        if (takePhotoLayout == null) {
            return;
        }
        take_photo_container.removeView(cameraPreview);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        cameraPreview = new CameraPreviewManager(this);
        cameraPreview.setFocusView(viewFocus);
        take_photo_container.addView(cameraPreview, 0, layoutParams);
        // Registers this activity so captured photos arrive in onTakePhoto and rotation is read
        // from getRotate.
        cameraPreview.setCameraListener(this);
    }


    /**
     * Wires the buttons. Each click is first reported to MethodAgent, and the handler does nothing
     * more while MethodAgent.trackSwitch is true.
     */
    public void addEvent() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                onBackPressed();
            }
        });

        btnShutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                takePhoto();
                WrongBookDataPointUtil._instance.sensorsTakePhotoClick();
            }
        });
        lamplight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (cameraPreview == null) {
                    return;
                }
                // The icon is picked from the old state before toggling. With the flash on (true),
                // the off icon is shown, turnLightOn(false) is called and the state becomes false.
                lamplight.setImageResource(mFlashLightState ? R.drawable.basewebview_psdk_photo_off
                        : R.drawable.basewebview_psdk_ic_photo_on);
                cameraPreview.turnLightOn(!mFlashLightState);
                mFlashLightState = !mFlashLightState;
            }
        });

        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // The gallery picker opens only after storage permission is granted; its result is
                // handled in onActivityResult.
                TakePhotoActivity.AllPermissionsGrantCallback allPermissionsGrantCallback = new AllPermissionsGrantCallback() {
                    @Override
                    public void onAllPermissionsGranted() {
                        Intent innerIntent = new Intent();
                        innerIntent.setType("image/*");
                        innerIntent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(innerIntent, 1);
                    }
                };
                requestStoragePermission(allPermissionsGrantCallback);
            }
        });
        // The help icon opens the guide overlay, and a tap anywhere on the overlay closes it.
        imgHelp.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showGuildDialog();
            }
        });
        clDialog.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideGuildDialog();
            }
        });
    }

    /**
     * With no preview yet, it only asks for permission again, which builds and starts the preview;
     * the user must tap again to shoot. Otherwise permission is confirmed before takePicture,
     * whose bitmap comes back through onTakePhoto.
     */
    private void takePhoto() {
        if (cameraPreview == null) {
            requestPermission();
            return;
        }
        requestCameraPermission(new AllPermissionsGrantCallback() {
            @Override
            public void onAllPermissionsGranted() {
                cameraPreview.takePicture();
            }
        });
    }


    //相册返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is treated as a gallery pick.
        if (resultCode == RESULT_OK) {
            try {
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    int degree;
                    boolean needCompress;
                    // The resolved file path is used only for the EXIF rotation and the file size;
                    // the pixels themselves are read through the content resolver from the Uri.
                    final String path = UriToFilePath.getFilePathByUri(this, uri);
                    degree = CommonUtil.readPictureDegree(path);
                    long fileSize = CommonUtil.getFileSize(path);
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    option.inPreferredConfig = Bitmap.Config.RGB_565;
                    // The bounds-only decode fills outWidth and outHeight without allocating
                    // pixels. The stream it consumes cannot be reused, so the full decode opens a
                    // second one.
                    option.inJustDecodeBounds = true; // 只解析图片边沿，获取宽高
                    try (InputStream boundsStream = getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(boundsStream, null, option);
                    }
                    int outWidth = option.outWidth;
                    int outHeight = option.outHeight;
                    needCompress = false;
                    // Flags the image as oversized when fileSize / 1024 is over 1024, or when
                    // either side is over 1080 pixels.
                    if (fileSize / 1024 > 1024 || outWidth > 1080 || outHeight > 1080) {
                        needCompress = true;
                    }
                    option.inSampleSize = calculateInSampleSize(option, 1080, 1080);
                    option.inJustDecodeBounds = false;
                    Bitmap bitmap;
                    try (InputStream decodeStream = getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(decodeStream, null, option);
                    }
                    // Turns the decoded bitmap by the EXIF angle so the cropper receives it
                    // upright.
                    bitmap = Utils.rotate(bitmap, degree);
                    compressImgToSearch(bitmap, false, needCompress,true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "图片获取失败，请重新选择", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the largest power of two that keeps both half-dimensions, after division, above the
     * requested size. For 4000x3000 against 1080: the halves are 2000 and 1500, both above 1080 at
     * 1, so it doubles to 2; 2000/2 = 1000 is not above 1080, so the result is 2. For 1200x900 the
     * half width 600 is already below 1080, so the result is 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;
            while ((halfWidth / inSampleSize) > reqWidth && (halfHeight / inSampleSize) > reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Brightness reports from the preview are ignored.
     */
    @Override
    public void onBrightnessCallback(boolean isDark) {
    }

    @Override
    public void onTakePhoto(Bitmap photo) {
        // Camera shots are never flagged oversized and are marked as not from the gallery.
        compressImgToSearch(photo, true, false,false);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen, then posts a type 2 event with empty result fields. commitResult
        // reacts only to type 1, so this screen ignores its own event.
        super.onBackPressed();
        try {
            JSONObject json = new JSONObject();
            json.putOpt("searchResult", "");
            json.putOpt("imageUrl", "");
            EventBus.getDefault().post(new CameraBean(2, json));
        } catch (Exception e) {
        }


    }

    @Override
    public int getRotate() {
        // Supplied to the preview through CameraListener: 90 in landscape, 0 otherwise.
        return isLandscape() ? 90 : 0;
    }

    private boolean isLandscape() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 将bitmap保存成文件后跳转裁剪页
     *
     * @param bitmap     要保存的图片
     * @param fromCamera 是否从相机返回
     */
    private void compressImgToSearch(final Bitmap bitmap, final boolean fromCamera, boolean isOversize, boolean fromAlbum) {
        // A null or recycled bitmap cannot be saved, so the user is asked to choose again.
        if (bitmap == null || bitmap.isRecycled()) {
            Toast.makeText(this, "图片获取失败，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs on the io scheduler. It writes the bitmap as a JPEG with a random UUID name, so
        // files never overwrite each other, and reports an error if no file exists afterward.
        Disposable disposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                long time1 = System.currentTimeMillis();
                String name = UUID.randomUUID() + ".jpg";
                File dir = getAbleCacheDir(TakePhotoActivity.this);
                final File imgFile = new File(dir, name);
                FileUtil.saveBitmap(bitmap, imgFile.getAbsolutePath(), true, 100);
                if (!FileUtil.isFileExists(imgFile)) {
                    emitter.onError(new Exception("图片获取失败"));
                    return;
                }
                LogUtil.d("[云学习拍照]", "图片保存成功，耗时：" + (System.currentTimeMillis() - time1) + " 当前线程：" + Thread.currentThread()
                        .getName() + " 大小：" + FileUtil.getFileSize(imgFile) + "   " + imgFile.length());
                emitter.onNext(imgFile.getAbsolutePath());
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(string -> {
            long time2 = System.currentTimeMillis();
            if (photoSearchType != null && photoSearchType.equals("1")) {
                Intent intent = new Intent(this, MultiCropperActivity.class);
                intent.putExtra("taskId", taskId);
                intent.putExtra("classId", classId);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("curriculumId", curriculumId);
                intent.putExtra("taskType", taskType);
                intent.putExtra("courseNum", courseNum);
                intent.putExtra("fromAlbum", fromAlbum);
                intent.putExtra(PARAM_FILE_PATH, string);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, CropperActivity.class);
                // Any non-empty photoRequestFrom is passed on as the fixed value "answer".
                if (!TextUtils.isEmpty(photoRequestFrom)) {
                    intent.putExtra("photoRequestFrom", "answer");
                }
                intent.putExtra("fromAlbum", fromAlbum);
                intent.putExtra(PARAM_FILE_PATH, string);
                startActivity(intent);
            }
            // Only the file path travels to the cropper, so the bitmap is recycled here, just as
            // it is in the error branch.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            LogUtil.d("[云学习拍照]", "图片保存成功，耗时：" + (System.currentTimeMillis() - time2) + " 当前线程：" + Thread.currentThread()
                    .getName());
        }, e -> {
            Toast.makeText(this, "图片获取失败，请重新选择", Toast.LENGTH_SHORT).show();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        });
        // After onDestroy has set the container to null, new subscriptions are no longer tracked.
        if (mCompositeDisposable != null && disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Uses the app's external cache directory when external storage is mounted, and the internal
     * cache otherwise.
     */
    public static File getAbleCacheDir(Context context) {
        if (isExternalStorageWritable()) {
            return context.getExternalCacheDir();
        } else {
            return context.getCacheDir();
        }
    }

    private static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.TakePhotoActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        // The preview is rebuilt only after a pause, because onPause stopped the old one. A failed
        // restart is attempted once more.
        if (cameraPreview != null && isPause) {
            try {
                restartCameraPreview();
            }catch (Exception e){
                restartCameraPreview();
            }
        }
        // The orientation listener is switched on only when the device can report orientation, and
        // it is switched off again in onPause.
        if (mOrientationListener != null && mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.TakePhotoActivity", "onResume", false);
    }

    /**
     * Builds a fresh preview through initCameraPreview rather than restarting the stopped
     * instance, then starts it.
     */
    private void restartCameraPreview() {
        initCameraPreview();
        if (cameraPreview != null) {
            cameraPreview.setCameraListener(this);
            cameraPreview.onStart();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            // Turns the flash off and resets the icon and state, so that after onResume the icon,
            // the state and the new preview all agree that the light is off.
            if (mFlashLightState) {
                cameraPreview.turnLightOn(false);
                Glide.with(this).load(R.drawable.basewebview_psdk_photo_off).into(lamplight);
                mFlashLightState = !mFlashLightState;
            }
            cameraPreview.stopCamera();
            cameraPreview.onStop();
            isPause = true;
        }

        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitResult(CameraBean cameraBean) {
        // Only type 1 events close the screen. With photoRequestFrom set and the image file
        // present, the path is returned under "FILE_PATH" with RESULT_OK; otherwise the screen
        // closes without setting a result.
        if (cameraBean.type == 1) {
            if (!TextUtils.isEmpty(photoRequestFrom)) {
                File imgFile = new File(cameraBean.data.optString("imageUrl"));
                if (imgFile.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("FILE_PATH", imgFile.getPath());
                    setResult(RESULT_OK, intent);
                } else {
                    finish();
                }
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All cleanup shares one try block, so an exception in one step skips the steps after it.
        try {
            if (cameraPreview != null) {
                cameraPreview.onDestroy();
            }

            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (mCompositeDisposable != null) {
                // The container is then set to null so compressImgToSearch stops adding to it.
                mCompositeDisposable.dispose();
                mCompositeDisposable.clear();
                mCompositeDisposable = null;
            }

            if (mOrientationListener != null) {
                mOrientationListener.disable();
                mOrientationListener = null;
            }
        } catch (Exception e) { }
    }


    /**
     * Left empty; device orientation comes from the OrientationEventListener instead.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    /**
     * Asks for write-external-storage access and runs the callback only when it is granted.
     */
    private void requestStoragePermission(final TakePhotoActivity.AllPermissionsGrantCallback callback) {
        XesPermissionGrantedCallback xesPermissionGrantedCallback = new XesPermissionGrantedCallback() {
            @Override
            public void call() {
                callback.onAllPermissionsGranted();
            }
        };
        String[] stringArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        String format = String.format(getResources().getString(R.string.basewebview_permission_to_apply_for),
                getResources().getString(R.string.basewebview_permission_write_external_storage));
        BaseWebPermissionRequestUitl.request(this, format, "从相册选择照片需要存储权限",
                stringArray, getResources().getString(R.string.basewebview_permission_write_external_storage),
                xesPermissionGrantedCallback, null, true, true, 0);
    }

    /**
     * Run once the requested permission has been granted; it is used for both the camera and the
     * storage requests.
     */
    public interface AllPermissionsGrantCallback {
        void onAllPermissionsGranted();
    }

    private void requestCameraPermission(final TakePhotoActivity.AllPermissionsGrantCallback callback) {
        XesPermissionGrantedCallback xesPermissionGrantedCallback = new XesPermissionGrantedCallback() {
            @Override
            public void call() {
                callback.onAllPermissionsGranted();
            }
        };
        String[] stringArray = {Manifest.permission.CAMERA};
        String reason = "拍照搜题需要相机权限";
        // In answer mode the explanation text drops the mention of question search.
        if (!TextUtils.isEmpty(photoRequestFrom)) {
            reason = "拍照需要相机权限";
        }
        String format = String.format(getResources().getString(R.string.basewebview_permission_to_apply_for),
                getResources().getString(R.string.basewebview_permission_permission_camera));
        BaseWebPermissionRequestUitl.request(this, format, reason,
                stringArray, getResources().getString(R.string.basewebview_permission_permission_camera),
                xesPermissionGrantedCallback, null, true, true, 0);
    }

    /**
     * Resizes the guide image for the device type: 80% width on phones, 68% height elsewhere, with
     * the fixed dimension ratio. It then shows the overlay, grows the image from scale 1 to 1.1
     * while fading it in over 300 ms, and clears the first-use flag so the guide opens
     * automatically only once.
     */
    private void showGuildDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clDialog);
        if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE) {
            constraintSet.constrainPercentWidth(imgTipsDialog.getId(), 0.80f);
        }else {
            constraintSet.constrainPercentHeight(imgTipsDialog.getId(), 0.68f);
        }
        constraintSet.setDimensionRatio(imgTipsDialog.getId(), "0.639");
        constraintSet.applyTo(clDialog);

        clDialog.setVisibility(View.VISIBLE);
        if (imgTipsDialog != null) {
            imgTipsDialog.setScaleX(1f);
            imgTipsDialog.setScaleY(1f);
            imgTipsDialog.setAlpha(0f);
            imgTipsDialog.setVisibility(View.VISIBLE);
            imgTipsDialog.setImageResource(R.drawable.basewebview_psdk_jiangyi);
            imgTipsDialog.animate()
                    .scaleX(1.1f).scaleY(1.1f)
                    .alpha(1f)
                    .setDuration(300)
                    .start();
        }
        PreferenceUtil.put("isFirstUseZJPP_" + taskType + PreferenceUtil.getStr("uid"), false);
    
    }


    private void hideGuildDialog() {
        if (imgTipsDialog != null) {
            // Reverses the show animation and hides both the image and the overlay only once the
            // fade ends, so the overlay stays visible while the image shrinks.
            imgTipsDialog.animate()
                    .scaleX(1f).scaleY(1f)
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction(() -> {
                        imgTipsDialog.setVisibility(View.GONE);
                        clDialog.setVisibility(View.GONE);
                    })
                    .start();
        }
    }

    /**
     * True while the flash is on; it is toggled by the lamp button and reset in onPause.
     */
    private boolean mFlashLightState;

    /**
     * Maps the sensor angle (0 to 359 degrees) to an overlay rotation. Within 10 degrees of 0 the
     * result is 0 in portrait or -90 in landscape; near 180 it is 180 or 90; near 270 it is 90 or
     * 0. Near 90, only portrait changes the rotation, and other angles keep the current value. For
     * example, a portrait device turned to 270 gives 90, which animates the views from 0 to 90.
     */
    private void initOrientationListener() {
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }

                int newRotation = mCurrentRotation;
                if (orientation <= 350 && orientation >= 10) {
                    if (orientation > 80 && orientation < 100) {
                        if (isPortrait()) {
                            // Going from 180, the value 90 is chosen so the animation spans 90
                            // degrees; moving to -90 would span 270.
                            newRotation = newRotation == 180 ? 90 : -90;
                        }
                    } else if (orientation > 170 && orientation < 190) {
                        if (isPortrait()) {
                            newRotation = 180;
                        } else {
                            newRotation = 90;
                        }
                    } else if (orientation > 260 && orientation < 280) {
                        if (isPortrait()) {
                            newRotation = 90;
                        } else {
                            newRotation = 0;
                        }
                    }
                } else {
                    if (isPortrait()) {
                        newRotation = 0;
                    } else {
                        newRotation = -90;
                    }
                }
                // Animates only when the value changes. mCurrentRotation is updated after the
                // animation starts because startRotationAnimation reads it as the start angle.
                if (newRotation != mCurrentRotation) {
                    startRotationAnimation(newRotation);
                    mCurrentRotation = newRotation;
                }

            }
        };
    }

    /**
     * Animates every listed view's rotation from mCurrentRotation to the given value over
     * ANIM_DURATION at a constant rate, skipping views while the screen is closing. Exceptions are
     * swallowed so a failed animation never reaches the sensor callback.
     */
    private void startRotationAnimation(int value) {
        try {
            for (View view : mRotateViews) {
                if (view != null && !isFinishing() && !isDestroyed()) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", mCurrentRotation, value);
                    animator.setDuration(ANIM_DURATION);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Unlike isLandscape, this is true only for portrait; the mapping in the orientation listener
     * treats every other configuration as landscape.
     */
    public boolean isPortrait() {
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Wraps the lifecycle call in begin and end trace markers.
     */
    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.TakePhotoActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.TakePhotoActivity", "onRestart", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.TakePhotoActivity", "onStart", true);
        // MethodAgent receives a different number for each lifecycle callback: 0 in onCreate, 1
        // here, 2 in onResume and 3 in onWindowFocusChanged.
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.TakePhotoActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the begin marker is recorded here; no end marker follows the super call.
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.TakePhotoActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
