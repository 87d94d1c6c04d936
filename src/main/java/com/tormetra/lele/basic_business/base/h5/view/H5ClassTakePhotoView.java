/*
 * A camera screen built on CameraX that shows a live preview, flips between lenses, takes a photo
 * and hands the compressed result to the H5 bridge view model. checkSelfPermission starts the
 * preview. startCameraPreview fetches the camera provider asynchronously, picks a lens and queues
 * bindCameraUseCases, which binds a preview and a capture use case to the hosting lifecycle.
 * takePhoto asks StorageUtils for a directory, saves a JPEG there and passes it to onPickImage.
 * onPickImage compresses the file on an IO thread, then reports the path to the view model and
 * displays it. The lens choice, the provider and the capture use case are shared fields, and
 * detaching from the window releases the camera.
 */
package com.tormetra.lele.basic_business.base.h5.view;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.h5.utils.ImageUpLoadUtils;
import com.tormetra.lele.basic_business.base.h5.vm.H5BridgeCommonVM;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.ProblemDevice;
import com.tormetra.lele.basic_business.online.utility.StorageUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.log.LeleLog;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.garrora.xes.app.resource.utils.ClickUtils;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

/**
 * 相机拍照和预览组件
 */
public class H5ClassTakePhotoView extends ConstraintLayout {

    public static String TAG = "H5ClassCameraView";
    private Context mContext;

    private ImageView mImgCloseCamera;
    private ImageView mImgReversalCamera;
    private ImageView mImgTakePhoto;
    private PreviewView mPreviewView;

    /**
     * The lens in use starts as the back lens. It changes only in startCameraPreview, after the
     * requested camera is confirmed to exist, and is read by the flip button, the capture
     * mirroring and the compress task.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Set when the provider future completes and cleared on detach. hasFrontCamera, hasBackCamera
     * and bindCameraUseCases dereference it, so they may run only after that future has completed.
     */
    private ProcessCameraProvider mCameraProvider;
    /**
     * A new instance is built on each bind. takePhoto returns early while this is still null,
     * before the first bind.
     */
    private ImageCapture mImageCapture;
    private H5BridgeCommonVM mViewModel;
    private File mCurrentFile;
    private TakePhotoLoadingView mTakePhotoLoadingView;
    private ImageView mImageViewShow;
    /**
     * While true, the shutter button ignores clicks; hideLoadingView resets it to false.
     */
    private boolean isShowLoading;
    private String mCurrentPicturePath;
    private static final double RATIO_4_3_VALUE = 4.0 / 3.0;
    private static final double RATIO_16_9_VALUE = 16.0 / 9.0;


    public void setVM(H5BridgeCommonVM viewModel) {
        mViewModel = viewModel;
    }

    public H5ClassTakePhotoView(Context context) {
        this(context, null);
    }

    public H5ClassTakePhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H5ClassTakePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        initView(context);
    }

    /**
     * 初始化布局和控件
     */
    private void initView(Context context) {
        mContext = context;
        // The phone layout is used on phone devices and the pad layout otherwise; both must
        // provide every id looked up below.
        int layoutID = AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_h5_phone_camera_view_layout:R.layout.lele_h5_pad_camera_view_layout;
        inflate(context, layoutID, this);
        mPreviewView = findViewById(R.id.previewView);
        mImgCloseCamera = findViewById(R.id.image_close_camera);
        mImgReversalCamera = findViewById(R.id.image_reversal_camera);
        mImgTakePhoto = findViewById(R.id.image_camera);
        mTakePhotoLoadingView = findViewById(R.id.take_photo_loading);
        mImageViewShow = findViewById(R.id.img_show);

        initData();

    }

    private void initData() {

        // A capture starts only when ClickUtils.isFastClick() returns true and isShowLoading is
        // false.
        mImgTakePhoto.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (ClickUtils.isFastClick()) {
                if (!isShowLoading) {
                    takePhoto();
                }
            }
        });

        mImgReversalCamera.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (ClickUtils.isFastClick()) {
                // Passes true while the back lens is bound, so the rebuilt preview asks for the
                // front lens; otherwise it passes false, which asks for the back lens.
                startCameraPreview(lensFacing == CameraSelector.LENS_FACING_BACK);
            }
        });

        mImgCloseCamera.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (mViewModel != null) {
                // Closing is reported through the view model; if setVM was never called, the
                // button does nothing.
                mViewModel.getCloseTakePhoto().setValue(true);
            }
        });

    }

    /**
     * Called with the outcome of a permission check. On true it shows the preview surface and
     * always requests the back lens. On false it hides the surface (INVISIBLE keeps its layout
     * space) and leaves the camera unbound.
     */
    public void checkSelfPermission(boolean isPermission) {
        if (isPermission) {
            mPreviewView.setVisibility(View.VISIBLE);
            try {
                startCameraPreview(false);
            } catch (Exception e) {
                LeleLog.logE(TAG, "checkSelfPermission()", "checkSelfPermission startCameraPreview Exception");
            }
        } else {
            mPreviewView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 开始预览
     */
    private void startCameraPreview(boolean flag) {
        // Clears the loading state and hides any displayed photo, so every flip or restart returns
        // to a plain preview.
        hideLoadingView();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        // The listener runs on the main thread after the future has completed, so get() returns at
        // once instead of blocking.
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {

                try {
                    mCameraProvider = cameraProviderFuture.get();
                    // With flag false a back camera is required and selected; with flag true a
                    // front camera is required. If the requested lens is missing, lensFacing keeps
                    // its old value, a toast is shown and nothing is rebound.
                    if (hasBackCamera() && !flag) {
                        lensFacing = CameraSelector.LENS_FACING_BACK;
                    } else if (hasFrontCamera() && flag) {
                        lensFacing = CameraSelector.LENS_FACING_FRONT;
                    } else {
                        LeleLog.logE(TAG, "startCameraPreview()", "本地相机出错");
                        Toasty.showToastScreenCenter(mContext, "请检查照相机");
                        return;
                    }
                    // Binding is queued on the view's message queue instead of running inside this
                    // listener.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            bindCameraUseCases();
                        }
                    });
                } catch (ExecutionException e) {
                    LeleLog.logE(TAG, "startCameraPreview()", "本地相机出错 ExecutionException");
                } catch (InterruptedException e) {
                    LeleLog.logE(TAG, "startCameraPreview()", "本地相机出错 InterruptedException");
                }
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    /**
     * 绑定生命周期
     */
    private void bindCameraUseCases() {

        // Preview and capture share one aspect ratio and one rotation, so the saved photo is
        // framed like the preview. Without a display, the rotation stays at ROTATION_90.
        int aspectRatio = aspectRatio();
        int rotation = Surface.ROTATION_90;
        if (mPreviewView != null) {
            // COMPATIBLE mode makes PreviewView render through a TextureView.
            mPreviewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            if (mPreviewView.getDisplay() != null) {
                rotation = mPreviewView.getDisplay().getRotation();
            } else {
                LeleLog.logE(TAG, "bindCameraUseCases()", "mPreviewView.getDisplay() is null !!!!!!");
            }
        }
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();
        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation)
                .build();
        preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

        mImageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation)
                .build();

        try {
            // unbindAll drops the previous lens's use cases before the new pair is bound. Binding
            // requires the context to be a LifecycleOwner, and a failed cast is caught below like
            // any other binding failure.
            mCameraProvider.unbindAll();
            mCameraProvider.bindToLifecycle(((LifecycleOwner) mContext), cameraSelector, preview, mImageCapture);
        } catch (Exception e) {
            e.printStackTrace();
            LeleLog.logE(TAG, "bindCameraUseCases()", "本地相机预览 binding failed");
        }
    }

    /**
     * 是否存在前置摄像头
     *
     * @return true 表示存在
     */
    private boolean hasFrontCamera() {
        try {
            return mCameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            LeleLog.logE(TAG, "hasFrontCamera()", "本地相机出错 hasFrontCamera");
            return false;
        }
    }

    /**
     * 是否存在后置摄像头
     *
     * @return true 表示存在
     */
    private boolean hasBackCamera() {
        try {
            return mCameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            LeleLog.logE(TAG, "hasBackCamera()", "本地相机出错 hasBackCamera");
            return false;
        }
    }

    /**
     * Returns a new directory named after the current millisecond. On Android 11 (R) and later it
     * sits under the app's external Pictures directory; on older versions it is passed to
     * getExternalFilesDir as the type. mkdirs is attempted when the directory does not exist.
     */
    private File getPhotoParentFile() {
        final String timeStampFile = String.valueOf(System.currentTimeMillis());
        // 获取应用程序外部存储空间的图片存储路径
        File photoDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            photoDir = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) +
                    File.separator + timeStampFile);
        } else {
            photoDir = mContext.getExternalFilesDir(timeStampFile);
        }
        if (!photoDir.exists()) {
            photoDir.mkdirs(); // 如果目录不存在，则创建目录
        }
        return photoDir;
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // Each check returns silently: external storage must be mounted, a capture use case must
        // be bound and user info must be present, because the student id selects the storage
        // directory.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            LeleLog.logD(TAG, "takePhoto()", "当前存储环境不可用");
            return;
        }
        if (mImageCapture == null) {
            return;
        }
        if (AppGlobal.getInstance().getUserInfo() == null) {
            return;
        }
        String stuId = String.valueOf(AppGlobal.getInstance().getUserInfo().stuId);
        StorageUtils.getPhotoParentFile(getContext(), stuId, new StorageUtils.OnFileReadyListener() {
            @Override
            public void onReady(File parentFile) {
                // File names look like _1234.jpg, where the number is the capture time in
                // milliseconds.
                String photoFileName = "_" + System.currentTimeMillis() + ".jpg";
                final File captureFile = new File(parentFile, photoFileName);
                ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                // Photos from the front lens are saved flipped horizontally.
                metadata.setReversedHorizontal(lensFacing == CameraSelector.LENS_FACING_FRONT);
                ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(captureFile).setMetadata(metadata).build();
                // Checked again because this callback runs after the earlier check.
                if (mImageCapture == null) {
                    return;
                }
                // Save callbacks run on the main thread. Only a successful save continues to
                // compression; a failure is just logged.
                mImageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(mContext), new ImageCapture.OnImageSavedCallback() {

                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        onPickImage(captureFile);
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        LeleLog.logE(TAG, "takePhoto()", "ImageCaptureException exception");
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                LeleLog.logE(TAG, "takePhoto()", "当前存储环境不可用 exception");
            }
        });
    }

    /**
     * Records the file as the current photo. localCompressPic reads these fields, so they must be
     * set before it is called.
     */
    public void onPickImage(final File file) {
        mCurrentFile = file;
        mCurrentPicturePath = file.getAbsolutePath();
        localCompressPic(file.getAbsolutePath());
    }

    private void localCompressPic(final String imagePath) {
        // The fields are copied into finals so that a later capture overwriting them does not
        // change what this queued task reports.
        final File currentFile = mCurrentFile;
        final String currentPicturePath = mCurrentPicturePath;
        final boolean isFront = lensFacing == 0;
        RunnableTask runnableTask = new RunnableTask("ImageCompress") {
            @Override
            public void runTask() {
                // lensFacing == 0 matches CameraSelector.LENS_FACING_FRONT. The value is read
                // before the task is queued, so a later lens switch does not change it.
                ImageUpLoadUtils.compressImage(ProblemDevice.isProblemDevice(), isFront, imagePath);
                LogUtil.d(TAG, "压缩后的大小" + currentFile.length());
                // The view model receives a one-element list holding the path, and this call runs
                // on the IO thread.
                ArrayList<String> imagePaths = new ArrayList<>();
                imagePaths.add(currentPicturePath);
                if (mViewModel != null) {
                    mViewModel.updateImageItemList(imagePaths);
                }
                // Showing the photo is posted back to the main thread.
                post(() -> {
                    if (mImageViewShow != null) {
                        mImageViewShow.setVisibility(View.VISIBLE);
                        ImageManager.getInstance(getContext()).showImage(mImageViewShow, imagePath);
                    }
                });
            }
        };
        // Compression runs off the main thread, while the take-photo URL below is reset
        // immediately, before the task finishes.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(runnableTask);
        if (mViewModel != null) {
            mViewModel.getTakePhotoUrl().setValue(null);
        }
    }

    /**
     * Restores the preview state: clearing isShowLoading re-enables the shutter, and the captured
     * photo and loading indicator are hidden. Each view is null-checked.
     */
    private void hideLoadingView() {
        isShowLoading = false;
        if (mImageViewShow != null) {
            mImageViewShow.setVisibility(GONE);
        }

        if(mTakePhotoLoadingView!=null){
            mTakePhotoLoadingView.setLoadingShow(false);
        }
    }


    /**
     * Always 4:3; both use cases are built with this value.
     */
    private int aspectRatio() {
        return AspectRatio.RATIO_4_3;
    }

    /**
     * Stops the loading animation and releases the camera. The provider is cleared, so the next
     * startCameraPreview fetches it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(mTakePhotoLoadingView!=null){
            mTakePhotoLoadingView.setLoadingShow(false);
        }

        if(mCameraProvider!=null){
            mCameraProvider.unbindAll();
            mCameraProvider = null;
        }

    }
}
