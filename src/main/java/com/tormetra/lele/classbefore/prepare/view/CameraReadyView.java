/*
 * A round camera widget built on CameraX shows a live preview, takes one photo, crops it to a
 * centered square JPEG and shows it in the avatar view. It then passes the file path to a callback
 * and starts a scan-line animation. checkSelfPermission(true) leads to startCameraPreview. That
 * method gets the camera provider asynchronously and then calls bindCameraUseCases, which binds a
 * Preview and an ImageCapture to the hosting context as LifecycleOwner. takePhoto saves a file,
 * releases the camera and hands the file to onPickImage and then localCompressPic. Critical
 * camera-state errors restart the preview one second later through mHandler.
 */
package com.tormetra.lele.classbefore.prepare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.common.util.concurrent.ListenableFuture;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.imageview.RoundedImageView;
import com.tormetra.lele.basic_business.online.utility.ProblemDevice;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

/**
 * The hosting context is cast to LifecycleOwner when the camera is bound. That cast sits inside a
 * catch-all in bindCameraUseCases, so a context that is not a LifecycleOwner only logs a binding
 * failure and no photo can be taken.
 */
public class CameraReadyView extends ConstraintLayout implements View.OnClickListener {
    public static String TAG = "CameraReadyView";
    /**
     * This ratio and the next are the two targets aspectRatio compares against: 4/3 ≈ 1.333 and
     * 16/9 ≈ 1.778.
     */
    private static final double RATIO_4_3_VALUE = 4.0 / 3.0;
    private static final double RATIO_16_9_VALUE = 16.0 / 9.0;
    private Context mContext;
    /**
     * Overwritten by startCameraPreview, which prefers the front lens. takePhoto and
     * localCompressPic read it to decide on mirroring and the problem-device rotation.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;//默认后置摄像头
    private Preview mPreview;
    private ImageCapture mImageCapture;
    private PreviewView mPreviewView;
    private ConstraintLayout cameraXRoot;
    private RoundedImageView mImgAvatar;
    /**
     * Absolute path of the last captured photo; it becomes the square-cropped file once
     * localCompressPic rewrites it.
     */
    private String mCurrentPicturePath;
    private Camera camera;
    private ImageView mScanLine;
    private RoundedImageView ivAvatarFrane;
    private TextView judgeErr;
    private ProcessCameraProvider mCameraProvider;
    /**
     * Set by onPickImage. It is both the capture target and the file that localCompressPic
     * overwrites with the square crop.
     */
    private File mCurrentFile; // 当前文件
    /**
     * Read from the camera_pre_radius attribute (default 200) or set through setRadius.
     */
    private float radius = 200f; // 半径
    /**
     * Receives the absolute path of the square JPEG after localCompressPic has written it.
     */
    public interface OnCameraCallBack {

        void onClick(String path);
    }

    /**
     * Forwards the click to the MethodAgent tracking hooks only; the view does no click handling
     * of its own.
     */
    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        boolean trackSwitch = MethodAgent.trackSwitch;
    }
    // 添加观察者引用
    private LiveData<CameraState> cameraStateLiveData;
    private Observer<CameraState> cameraStateObserver;
    private OnCameraCallBack cameraCallBack;
    /**
     * Bound to the main looper and used only for delayed camera restarts from handleCameraError.
     * Its pending messages are cleared on detach and before each new restart.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so that onDetachedFromWindow can remove it from the PreviewView's
     * stream-state LiveData.
     */
    private Observer<PreviewView.StreamState> mStreamStateObserver;
    public CameraReadyView(@NonNull Context context) {
        this(context, null);
    }

    public CameraReadyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so initView runs exactly once per instance.
     */
    public CameraReadyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        inflate(context, R.layout.lele_camera_ready_view_layout, this);
        // Only logs the moment the preview actually starts delivering frames; other stream states
        // are ignored.
        mStreamStateObserver = state -> {
            if (state == PreviewView.StreamState.STREAMING) {
                PrepareAliLog.log(TAG,"PreviewView.StreamState.STREAMING");
            }
        };
        mPreviewView = findViewById(R.id.previewView);
        // Without a LifecycleOwner context the stream state is never observed, and nothing else
        // depends on it.
        if (mContext instanceof LifecycleOwner) {
            mPreviewView.getPreviewStreamState().observe((LifecycleOwner) mContext, mStreamStateObserver);
        }
        mImgAvatar = findViewById(R.id.iv_avatar);
        cameraXRoot = findViewById(R.id.camerax_root);
        mScanLine = findViewById(R.id.iv_scan_line);
        judgeErr = findViewById(R.id.tv_judge_err);
        ivAvatarFrane = findViewById(R.id.iv_avatar_frane);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            judgeErr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        // The array must be recycled after the read, which happens once the outline is set up.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lele_CameraReadyViewRadius);
        radius = typedArray.getFloat(R.styleable.lele_CameraReadyViewRadius_camera_pre_radius, 200f);
        // The corner radius is half the measured width. A 400×400 view gets radius 200 and becomes
        // a circle, and setClipToOutline then clips the preview and children to that shape.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()), view.getMeasuredWidth() / 2);
            }
        });
        setClipToOutline(true);
        typedArray.recycle();
    }

    /**
     * Only stores the value; the outline provider computes its radius from the width instead.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * When haveAvatar is true the preview is shown and started; when false it is hidden as
     * INVISIBLE, which keeps its layout space. Only synchronous exceptions are caught here,
     * because provider lookup and binding run later in a listener. The frame's visibility follows
     * haveAvatar in both cases.
     */
    public void checkSelfPermission(boolean haveAvatar) {
        if (haveAvatar) {
            mPreviewView.setVisibility(VISIBLE);
            try {
                startCameraPreview();
            } catch (Exception e) {
                PrepareAliLog.log(TAG,"checkSelfPermission startCameraPreview Exception");
            }
        } else {
            mPreviewView.setVisibility(INVISIBLE);
        }
        showAvatarFrane(haveAvatar);
    }

    /**
     * 开始相机预览
     */
    private void startCameraPreview() {
        PrepareAliLog.log(TAG,"开始预览 startCameraPreview");
        // 先释放之前的资源
        releaseCameraResources();
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        // The listener runs on the main executor, so binding, the toast and the LiveData observe
        // calls all happen on the main thread.
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    mCameraProvider = cameraProviderFuture.get();
                    // The front camera wins whenever both exist; the back camera is used only as a
                    // fallback.
                    if (hasFrontCamera()) {
                        lensFacing = CameraSelector.LENS_FACING_FRONT;
                    } else if (hasBackCamera()) {
                        lensFacing = CameraSelector.LENS_FACING_BACK;
                    } else {
                        PrepareAliLog.log(TAG,"本地相机出错");
                        Toasty.showToastScreenCenter(mContext, "请检查照相机");
                        // Returning without binding leaves mImageCapture null, so a later
                        // takePhoto does nothing.
                        return;
                    }
                    bindCameraUseCases();
                } catch (ExecutionException e) {
                    PrepareAliLog.log(TAG,"本地相机出错 ExecutionException");
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    PrepareAliLog.log(TAG,"本地相机出错 InterruptedException");
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    private void bindCameraUseCases() {
        PrepareAliLog.log(TAG,"开始绑定相机用例");
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();
        int mlRotation;
        // When the PreviewView is not yet attached to a display, ROTATION_90 is used as the target
        // rotation for both use cases.
        if (mPreviewView != null) {
            // COMPATIBLE mode makes PreviewView render through a TextureView.
            mPreviewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            if (mPreviewView.getDisplay() != null) {
                mlRotation = mPreviewView.getDisplay().getRotation();
            } else {
                mlRotation = Surface.ROTATION_90;
            }
        } else {
            mlRotation = Surface.ROTATION_90;
        }
        // 320×240 is only a target; CameraX picks the closest resolution the device supports, so
        // saved photos may be larger.
        mPreview = new Preview.Builder()
                .setTargetRotation(mlRotation)
                .setTargetResolution(new Size(320, 240))    //设置预览大小
                .build();
        // The surface provider must be set before binding, or the bound preview has nowhere to
        // draw.
        mPreview.setSurfaceProvider(mPreviewView.getSurfaceProvider());//绑定预览
        mImageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetResolution(new Size(320, 240))
                .setTargetRotation(mlRotation)
                .build();
        try {
            // bindToLifecycle can throw if the use cases cannot be combined on this device. That
            // exception, and a failed LifecycleOwner cast, are caught below and only logged.
            camera = mCameraProvider.bindToLifecycle((LifecycleOwner)mContext, cameraSelector,
                    mPreview, mImageCapture);
            // 创建LiveData并添加观察者
             cameraStateLiveData = camera.getCameraInfo().getCameraState();
             cameraStateObserver = new Observer<CameraState>() {
                @Override
                public void onChanged(CameraState cameraState) {
                    logCameraState(cameraState);
                }
            };
            // 添加新的观察者
            cameraStateLiveData.observe((LifecycleOwner) mContext, cameraStateObserver);
        } catch (Exception e) {
            e.printStackTrace();
            PrepareAliLog.log(TAG,"本地相机预览 binding failed");
        }

    }
    /**
     * Maps the state type to a log message, appends the error code when one exists, and then
     * passes the error on to handleCameraError.
     */
    private void logCameraState(CameraState cameraState) {
        String stateMessage;
        switch (cameraState.getType()) {
            case OPEN:
                stateMessage = "已成功打开";
                break;
            case CLOSED:
                stateMessage = "已关闭";
                break;
            case OPENING:
                stateMessage = "正在打开";
                break;
            case PENDING_OPEN:
                stateMessage = "正在配置,等待打开";
                break;
            case CLOSING:
                stateMessage = "正在关闭";
                break;
            default:
                stateMessage = "未知";
        }

        CameraState.StateError error = cameraState.getError();
        // cameraState.getError() is read again here; it is the same value as error, checked
        // non-null just before.
        String errorMessage = error != null ? "错误: " + cameraState.getError().getCode() : "无错误";

        PrepareAliLog.log("CameraState", "状态: " + stateMessage + ", " + errorMessage);
        handleCameraError(error);
    }
    /**
     * 返回true的话表示支持前置摄像头
     */
    private boolean hasFrontCamera() {
        try {
            return mCameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
            PrepareAliLog.log(TAG,"本地相机出错 hasFrontCamera");
            return false;
        }
    }

    /**
     * 返回true的话表示支持后置摄像头
     */
    private boolean hasBackCamera() {
        try {
            return mCameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
            PrepareAliLog.log(TAG,"本地相机出错 hasBackCamera");
            return false;
        }
    }
    /**
     *  [0:4:3,1:16:9]
     * */
    private int aspectRatio() {
        int width = getWidth();
        int height = getHeight();
        double previewRatio = (double) Math.max(width, height) / Math.min(width, height);
        if (Math.abs(previewRatio - RATIO_4_3_VALUE) <= Math.abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3;
        }
        return AspectRatio.RATIO_16_9;
    }

    /**
     * 获取照片存储文件夹
     */
    private File getPhotoParentFile() {
        // Each call makes a new folder named by the current milliseconds, so every capture lands
        // in its own directory.
        String folder_name = String.valueOf(System.currentTimeMillis());
        // 获取文件夹
        File parent;
        // From Android R the folder goes under the app's external Pictures directory. Below R it
        // is the external files directory for a type named by the timestamp, which is null when
        // that storage is unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            parent = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + folder_name);
        } else {
            parent = mContext.getExternalFilesDir(folder_name);
        }

        // 建立文件夹
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return parent;
    }

    /**
     * 拍摄照片
     */
    public void takePhoto() {
        // Without mounted external storage no capture is attempted and no camera resources are
        // released.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            PrepareAliLog.serverLog(TAG,"Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED");
            return;
        }
        if (mImageCapture != null) {
            // 110 is the fallback file name when no user info is loaded. Otherwise the photo is
            // named after stuId, for example 12345.jpg.
            int stuId = 110;
            if (AppGlobal.getInstance().getUserInfo() != null) {
                 stuId = AppGlobal.getInstance().getUserInfo().stuId;
            }
            PrepareAliLog.log(TAG,"stuId == 110 " + stuId);
            // 照片存储文件夹
            File parentFile = getPhotoParentFile();
            // Only a null folder is treated as a lack of storage; a folder that mkdirs could not
            // create is not checked here.
            if (parentFile == null) {
                PrepareAliLog.serverLog(TAG,"存储空间剩余不足");
                Toasty.showToastScreenCenter(mContext, "设备存储空间不足，请清理后重试");
                return;
            }
            File photoFile = new File(parentFile, stuId + ".jpg");
            ImageCapture.Metadata metadata = new ImageCapture.Metadata();
            boolean isFrontCamera = lensFacing == CameraSelector.LENS_FACING_FRONT;
            PrepareAliLog.log(TAG, "前置" + isFrontCamera);
            // Front-camera captures are saved mirrored; localCompressPic later applies the
            // opposite horizontal flip.
            metadata.setReversedHorizontal(isFrontCamera);
            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build();
            mImageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(mContext), new ImageCapture.OnImageSavedCallback() {

                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                    // The camera is released before processing so the preview stops once a photo
                    // exists. Retaking requires another checkSelfPermission(true).
                    releaseCameraResources();
                    onPickImage(photoFile);
                }

                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    LogUtil.d(TAG,"ImageCaptureException exception");
                    PrepareAliLog.log(TAG,"ImageCaptureException exception");
                    // A failed capture also releases the camera and does not restart it; the
                    // caller must start the preview again.
                    releaseCameraResources();
                }
            });
        }
    }

    /**
     * 处理照片文件
     */
    public void onPickImage(File file) {
        // Stores the file before compression because localCompressPic writes the square crop back
        // to mCurrentFile, replacing the captured image in place.
        mCurrentFile = file;
        mCurrentPicturePath = file.getAbsolutePath();
        localCompressPic(file.getAbsolutePath());
    }

    private void localCompressPic(String uri) {
        // Decodes the full file into memory; a null result means the file is missing or not a
        // decodable image, and nothing else happens.
        Bitmap bitmap = BitmapFactory.decodeFile(uri);
        if (bitmap == null) {
            PrepareAliLog.log(TAG,"localCompressPic 本地原始文件解析失败 exception");
            return;
        }
        // On devices flagged by ProblemDevice, front-camera images are turned 180 degrees before
        // mirroring.
        if (ProblemDevice.isProblemDevice() && lensFacing == CameraSelector.LENS_FACING_FRONT) {
            Matrix rect = new Matrix();
            rect.postRotate(180.0f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rect, true);
        }
        // 创建一个翻转矩阵
        Matrix flipHorizontal = new Matrix();
        // This mirror is applied to front-camera pictures only, undoing the setReversedHorizontal
        // flag used when saving.
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            flipHorizontal.setScale(-1f, 1f);
        }
        // 应用翻转矩阵
        Bitmap flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), flipHorizontal, true);
        int x = flippedBitmap.getWidth();
        int y = flippedBitmap.getHeight();
        // The crop, file write, avatar display, callback and scan all sit inside this branch, so
        // an already square image triggers none of them.
        if (x != y) {
            int minLength = Math.min(x, y);
            Bitmap squareLength = Bitmap.createBitmap(minLength, minLength, flippedBitmap.getConfig());
            Canvas canvasLength = new Canvas(squareLength);
            // The crop is centered on the longer side. For 320×240: minLength is 240, srcX is
            // (320−240)/2 = 40 and srcY is 0, so the source rectangle is 40..280 × 0..240.
            int srcX = (flippedBitmap.getWidth() - minLength) / 2;
            int srcY = (flippedBitmap.getHeight() - minLength) / 2;
            int dstX = 0;
            int dstY = 0;
            Rect srcRect = new Rect(srcX, srcY, srcX + minLength, srcY + minLength);
            Rect dstRect = new Rect(dstX, dstY, dstX + minLength, dstY + minLength);
            Paint paint = new Paint();
            canvasLength.drawBitmap(flippedBitmap,srcRect,dstRect,paint);
            // Try-with-resources closes the stream. On an IOException the method returns before
            // the avatar, callback or scan, leaving the file partly written or unchanged.
            try (FileOutputStream out = new FileOutputStream(mCurrentFile)) {
                // Quality 90 JPEG overwrites the captured file at the same path, so
                // mCurrentPicturePath now points to the square image.
                squareLength.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
                flippedBitmap.recycle();
                return;
            }
            flippedBitmap.recycle();
            if (mImgAvatar != null) {
                mImgAvatar.setVisibility(VISIBLE);
                ImageManager.getInstance(mContext).showImage(mImgAvatar, mCurrentPicturePath);
            }
            // The path was just set from getAbsolutePath, so in practice the preview is hidden
            // behind the shown avatar.
            if (!TextUtils.isEmpty(mCurrentPicturePath)) {
                mPreviewView.setVisibility(INVISIBLE);
            } else {
                mPreviewView.setVisibility(VISIBLE);
            }
            if (cameraCallBack != null)
                cameraCallBack.onClick(mCurrentPicturePath);
            startScan();
        }
    }

    public PreviewView getPreviewView() {
        return mPreviewView;
    }

    public String getAvatarPath() {
        return mCurrentPicturePath;
    }


    public void setCameraCallBack(OnCameraCallBack callBack) {
        this.cameraCallBack = callBack;
    }

    /**
     * Moves the line from the top to 90% of the parent's height over 1500 ms. It then reverses and
     * repeats forever at constant speed until stopScan clears it.
     */
    public void startScan() {
        if (mScanLine != null) {
            mScanLine.setVisibility(VISIBLE);
            Animation animation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0.9f);
            animation.setDuration(1500);
            // 无限循环
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            // 匀速
            animation.setInterpolator(new LinearInterpolator());
            mScanLine.startAnimation(animation);
        }
    }

    public void stopScan(){
        if (mScanLine != null) {
            // 停止并清除动画
            mScanLine.clearAnimation();
            mScanLine.setVisibility(GONE);
        }
    }
    /**
     * Shows the error text and also sends a server log entry each time it is called.
     */
    public void showJudgeErr(){
        if(judgeErr!=null){
            judgeErr.setVisibility(VISIBLE);
        }
        ServerLog.log(TAG,"getJudgeResponse","鉴黄失败");
    }
    public void hideJudgeErr(){
        if(judgeErr!=null){
            judgeErr.setVisibility(GONE);
        }
    }
    /**
     * Frame visibility follows show directly: true shows it, false removes it from layout.
     */
    public void showAvatarFrane(boolean show){
        if(ivAvatarFrane!=null){
            ivAvatarFrane.setVisibility(show?VISIBLE:GONE);
        }
    }

    /**
     * Inverted compared with showAvatarFrane: passing true hides the frame and false shows it.
     */
    public void setAvtarFrane(boolean isShowFrame) {
        if(ivAvatarFrane!=null){
            ivAvatarFrane.setVisibility(isShowFrame?GONE:VISIBLE);
        }
    }
    public File getCurrentFile(){
        return mCurrentFile;
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cameraCallBack != null) {
            cameraCallBack = null;
        }
        if (mPreviewView != null && mStreamStateObserver != null) {
            mPreviewView.getPreviewStreamState().removeObserver(mStreamStateObserver);
            mStreamStateObserver = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Does nothing when no provider is held, so repeated calls are harmless. The observer is
     * removed before unbindAll so that the closing states caused by unbinding are neither logged
     * nor passed to handleCameraError.
     */
    private void releaseCameraResources() {
        if (mCameraProvider != null) {
            try {
                PrepareAliLog.log(TAG,"释放相机资源");
                // 移除观察者
                if (cameraStateLiveData != null && cameraStateObserver != null) {
                    cameraStateLiveData.removeObserver(cameraStateObserver);
                    cameraStateObserver = null;
                    cameraStateLiveData = null;
                    PrepareAliLog.log(TAG,"相机状态观察者已移除");
                }
                // 解绑所有用例
                mCameraProvider.unbindAll();
                camera = null;
                mPreview = null;
                mImageCapture = null;
                // Nulling the provider makes the next startCameraPreview fetch it again and skips
                // a second release.
                mCameraProvider = null;

                PrepareAliLog.log(TAG,"相机资源已释放");
            } catch (Exception e) {
                PrepareAliLog.log(TAG,"释放相机资源失败"+e.getMessage());
            }
        }
    }
    /**
     * Only CRITICAL errors trigger recovery. Clearing the handler first means a burst of errors
     * yields a single restart, 1000 ms after the latest one; recoverable errors are only logged.
     */
    private void handleCameraError(CameraState.StateError error) {
        if (error != null && error.getType() == CameraState.ErrorType.CRITICAL) {
            // 可以尝试重新初始化相机
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(() -> {
                PrepareAliLog.log("CameraRecovery", "尝试重新初始化相机");
                startCameraPreview();
            }, 1000);
        }
    }
}
