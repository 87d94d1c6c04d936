/*
 * Hosts a CameraX preview that the user can flip between back and front lenses, capture a JPEG
 * from, and hand to the view model. A permission result passed to checkSelfPermission starts the
 * flow: startCameraPreview waits for the ProcessCameraProvider, picks a lens, then posts
 * bindCameraUseCases, which binds a Preview and an ImageCapture to the hosting context as a
 * LifecycleOwner. takePhoto works only after a bind has set mImageCapture; it writes the capture
 * into a directory supplied by StorageUtils, then onPickImage and localCompressPic mirror or
 * rotate it and re-encode it over the same file on an IO thread. The result path goes to the view
 * model and is shown in mImageViewShow; view-model steps are skipped while setVM has not been
 * called.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.tormetra.lele.basic_business.base.h5.view.TakePhotoLoadingView;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.ProblemDevice;
import com.tormetra.lele.basic_business.online.utility.StorageUtils;
import com.tormetra.lele.lele_sdk.exercise_classafter.log.ClassAfterExerciseLog;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.garrora.xes.app.resource.utils.ClickUtils;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class ClassAfterCameraView extends ConstraintLayout {
    public static String TAG = "ClassAfterCameraView";
    private Context mContext;

    private PreviewView mPreviewView;

    private ImageView mImgCloseCamera;
    private ImageView mImgReversalCamera;
    private ImageView mImgTakePhoto;
    private TakePhotoLoadingView mTakePhotoLoadingView;
    private ImageView mImageViewShow;

    //初始时，默认是后置摄像头
    private int lensFacing = CameraSelector.LENS_FACING_BACK;

    /**
     * Gates the shutter click; hideLoadingView resets it to false each time a preview is started.
     */
    private boolean isShowLoading;

    private ClassAfterExerciseVM mViewModel;
    /**
     * Set together with mCurrentFile by onPickImage; localCompressPic copies both into locals
     * before handing work to the IO thread.
     */
    private String mCurrentPicturePath;//当前图片的路径
    private File mCurrentFile;

    private static final double RATIO_4_3_VALUE = 4.0 / 3.0;//目标长宽比为4:3
    private static final double RATIO_16_9_VALUE = 16.0 / 9.0;//目标长宽比为16:9
    /**
     * Assigned in the provider listener; hasFrontCamera, hasBackCamera and bindCameraUseCases
     * dereference it, so they must run after that listener.
     */
    private ProcessCameraProvider mCameraProvider;
    /**
     * Null until the first bindCameraUseCases builds it; takePhoto returns early while it is null.
     */
    private ImageCapture mImageCapture;

    public ClassAfterCameraView(@NonNull Context context) {
        this(context, null);
    }

    public ClassAfterCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassAfterCameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The view model receives the close signal, the captured image list and the take-photo URL
     * reset; with no view model those steps are skipped.
     */
    public void setVM(ClassAfterExerciseVM classAfterExerciseVM) {
        mViewModel = classAfterExerciseVM;
    }

    /**
     * Picks the phone or pad layout; both must contain every id looked up below or the later
     * listeners will hit null views.
     */
    private void initView(Context context) {
        mContext = context;
        int layoutId;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layoutId = R.layout.lele_h5_phone_camera_view_layout;
        } else {
            layoutId = R.layout.lele_h5_pad_camera_view_layout;
        }
        inflate(context, layoutId, this);
        mPreviewView = findViewById(R.id.previewView);
        mImgCloseCamera = findViewById(R.id.image_close_camera);
        mImgReversalCamera = findViewById(R.id.image_reversal_camera);
        mImgTakePhoto = findViewById(R.id.image_camera);
        mTakePhotoLoadingView = findViewById(R.id.take_photo_loading);
        mImageViewShow = findViewById(R.id.img_show);
        initData();
    }

    private void initData() {
        //拍照
        mImgTakePhoto.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // The capture proceeds only when isFastClick returns true and no loading state is set.
            if (ClickUtils.isFastClick()) {
                if (!isShowLoading) {
                    takePhoto();
                }
            }
        });

        //镜头翻转
        mImgReversalCamera.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (!ClickUtils.isFastClick()) {
                return;
            }
            //更换镜头：当前为后置时切换到前置
            final boolean useFrontLens = (lensFacing == CameraSelector.LENS_FACING_BACK);
            startCameraPreview(useFrontLens);
        });

        //关闭相机
        mImgCloseCamera.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mViewModel != null) {
                // Only raises the close flag; this view keeps its camera binding and preview
                // state.
                mViewModel.getCloseTakePhoto().setValue(true);
            }
        });
    }

    //根据权限结果决定是否开启预览
    public void checkSelfPermission(boolean had) {
        // A false result hides the preview but leaves any existing camera binding in place.
        if (had) {
            mPreviewView.setVisibility(View.VISIBLE);
            try {
                // Always asks for the back lens here, whatever lens was used before.
                startCameraPreview(false);
            } catch (Exception e) {
                ClassAfterExerciseLog.logE(TAG, "checkSelfPermission startCameraPreview Exception");
            }
        } else {
            mPreviewView.setVisibility(View.INVISIBLE);
        }
    }

    //开启相机预览
    private void startCameraPreview(boolean isFrontLens) {
        // Hides the last captured image and the loading indicator so the live preview shows again
        // after a restart or lens switch.
        hideLoadingView();
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        // The listener runs on the main executor once the future has completed, so get() below
        // returns without blocking the UI thread.
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    final ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    mCameraProvider = cameraProvider;

                    // If the requested lens is missing, lensFacing keeps its old value, a toast is
                    // shown and nothing is rebound, so the previous binding stays active; for
                    // example, asking for the front lens on a device with only a back camera lands
                    // in the else branch.
                    if (hasBackCamera() && !isFrontLens) {
                        lensFacing = CameraSelector.LENS_FACING_BACK;//默认使用后置
                    } else if (hasFrontCamera() && isFrontLens) {
                        lensFacing = CameraSelector.LENS_FACING_FRONT;//使用前置镜头
                    } else {
                        ClassAfterExerciseLog.logE(TAG, "本地相机出错");
                        Toasty.showToastScreenCenter(mContext, "请检查照相机");
                        return;
                    }
                    //绑定
                    post(new Runnable() {
                        @Override
                        public void run() {
                            bindCameraUseCases();
                        }
                    });
                } catch (ExecutionException e) {
                    ClassAfterExerciseLog.logE(TAG, "本地相机出错 ExecutionException");
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    ClassAfterExerciseLog.logE(TAG, "本地相机出错 InterruptedException");
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    /**
     * 预览和拍照配置
     */
    private void bindCameraUseCases() {
        // Used when the preview view or its display is null; otherwise the display's current
        // rotation replaces it.
        int rotation = Surface.ROTATION_90;
        if (mPreviewView != null) {
            // COMPATIBLE mode makes PreviewView render through a TextureView instead of a
            // SurfaceView.
            mPreviewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            if (mPreviewView.getDisplay() != null) {
                rotation = mPreviewView.getDisplay().getRotation();
            } else {
                ClassAfterExerciseLog.logE(TAG, "mPreviewView.getDisplay() is null !!!!!!");
            }
        }
        final CameraSelector cameraSelector =
                new CameraSelector.Builder().requireLensFacing(lensFacing).build();

        final Preview preview = new Preview.Builder()
                .setTargetAspectRatio(aspectRatio())
                .setTargetRotation(rotation)
                .build();
        preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

        // Shares the preview's aspect ratio and rotation so the saved picture has the same framing
        // the user saw.
        mImageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)//优先画质
                .setTargetAspectRatio(aspectRatio())
                .setTargetRotation(rotation)
                .build();
        try {
            // Clears use cases from an earlier bind so a lens switch replaces the camera instead
            // of adding a second one; the cast below requires the view's context to be a
            // LifecycleOwner, and any failure here is only logged.
            mCameraProvider.unbindAll();
            mCameraProvider.bindToLifecycle((LifecycleOwner) mContext, cameraSelector, preview, mImageCapture);
        } catch (Exception e) {
            e.printStackTrace();
            ClassAfterExerciseLog.logE(TAG, "本地相机预览 binding failed");
        }
    }

    //前置
    private boolean hasFrontCamera() {
        // Reports false when camera info is unavailable, which makes startCameraPreview take its
        // error branch.
        try {
            return mCameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
            ClassAfterExerciseLog.logE(TAG, "本地相机出错 hasFrontCamera");
        }
        return false;
    }

    //后置
    private boolean hasBackCamera() {
        try {
            return mCameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
            ClassAfterExerciseLog.logE(TAG, "本地相机出错 hasBackCamera");
        }
        return false;
    }

    //固定使用4:3
    private int aspectRatio() {
        // Both the preview and the capture use case read this, so changing it changes both
        // together.
        return AspectRatio.RATIO_4_3;
    }

    /**
     * 找到保存图片的文件
     */
    private File getPhotoParentFile() {
        // Builds a directory named by the current millisecond time: from Android R onward it is a
        // child of the app's external Pictures directory, before that the name is passed as the
        // type argument to getExternalFilesDir; missing directories are created.
        String fileName = String.valueOf(System.currentTimeMillis());
        File photoFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            photoFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileName);
        } else {
            photoFile = mContext.getExternalFilesDir(fileName);
        }
        if (!photoFile.exists()) {
            photoFile.mkdirs();
        }
        return photoFile;
    }

    public void takePhoto() {
        String state = Environment.getExternalStorageState();
        // Returns without feedback when external storage is not mounted.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            ClassAfterExerciseLog.logD(TAG, "当前存储环境不可用");
            return;
        }
        if (mImageCapture == null || AppGlobal.getInstance().getUserInfo() == null) {
            return;
        }
        // The student id is handed to StorageUtils, which reports the target directory
        // asynchronously through onReady or onError.
        String stuId = String.valueOf(AppGlobal.getInstance().getUserInfo().stuId);
        StorageUtils.getPhotoParentFile(getContext(), stuId, new StorageUtils.OnFileReadyListener() {
            @Override
            public void onReady(File dir) {
                // The file name is an underscore, the current millisecond time and ".jpg", so two
                // captures in the same millisecond would share a name.
                String fileName = "_" + System.currentTimeMillis() + ".jpg";
                final File captureFile = new File(dir, fileName);
                ImageCapture.Metadata metadata = new ImageCapture.Metadata();

                // 如果 使用前置摄像机进行拍照，则设置为前置摄像头要求的镜像撷取图片
                metadata.setReversedHorizontal(lensFacing == CameraSelector.LENS_FACING_FRONT);
                // Front-lens captures are flagged as horizontally reversed in the output metadata.
                ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions
                        .Builder(captureFile)
                        .setMetadata(metadata)
                        .build();
                // Read again because this listener may run after the field was checked in
                // takePhoto.
                if (mImageCapture != null) {
                    mImageCapture.takePicture(outputFileOptions,
                            ContextCompat.getMainExecutor(mContext),
                            new ImageCapture.OnImageSavedCallback() {
                                @Override
                                public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                                    // Runs on the main executor, so onPickImage and the view-model
                                    // update in localCompressPic start on the UI thread.
                                    onPickImage(captureFile);
                                }

                                @Override
                                public void onError(@NonNull ImageCaptureException exception) {
                                    LogUtil.d(TAG, "ImageCaptureException exception");
                                    ClassAfterExerciseLog.logE(TAG, "ImageCaptureException exception");
                                }
                            }
                    );
                }
            }

            @Override
            public void onError(Throwable e) {
                ClassAfterExerciseLog.logD(TAG, "当前存储环境不可用 exception");
            }
        });

    }

    /**
     * Stores the file and path in fields that localCompressPic copies before its background task
     * runs.
     */
    public void onPickImage(File aFile) {
        mCurrentFile = aFile;
        mCurrentPicturePath = aFile.getAbsolutePath();
        localCompressPic(aFile.getAbsolutePath());
    }

    private void localCompressPic(final String imagePath) {
        // Local copies keep the task tied to this capture even if another capture overwrites the
        // fields before the task runs.
        final File currentFile = mCurrentFile;
        final String currentPicturePath = mCurrentPicturePath;
        RunnableTask runnableTask = new RunnableTask("ImageCompress") {
            @Override
            public void runTask() {
                Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath);

                //问题机型的前置摄像头图片需要旋转180度
                if (ProblemDevice.isProblemDevice() && lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    Matrix matrix = new Matrix();
                    float degree = 180f;
                    matrix.postRotate(degree);
                    imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
                }

                if (lensFacing == CameraSelector.LENS_FACING_FRONT) {//坐标反转
                    Matrix matrix = new Matrix();
                    // A scale of -1 on x flips the bitmap left to right; createBitmap returns a
                    // new bitmap and the old reference is dropped.
                    matrix.setScale(-1, 1);
                    imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
                }

                int imageBitmapWidth = imageBitmap.getWidth();
                int imageBitmapHeight = imageBitmap.getHeight();
                ClassAfterExerciseLog.logD(TAG, "width===" + imageBitmapWidth + "==height===" + imageBitmapHeight + "===" + currentFile.length());

                // Source and destination rectangles match the bitmap size, so this is a same-size
                // copy in the same config, with no scaling.
                Bitmap inSampleBit = Bitmap.createBitmap(imageBitmapWidth, imageBitmapHeight, imageBitmap.getConfig());
                Canvas inSampleCanvas = new Canvas(inSampleBit);
                inSampleCanvas.drawBitmap(imageBitmap, new Rect(0, 0, imageBitmapWidth, imageBitmapHeight),
                        new Rect(0, 0, imageBitmapWidth, imageBitmapHeight), new Paint());

                // JPEG quality on Android's 0 to 100 scale; re-encoding at 90 is what usually
                // shrinks the camera's file.
                int option = 90;
                //按JPEG质量压缩后覆盖原文件
                try (FileOutputStream fos = new FileOutputStream(currentFile)) {
                    inSampleBit.compress(Bitmap.CompressFormat.JPEG, option, fos);
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    imageBitmap.recycle();
                    inSampleBit.recycle();
                    return;
                }
                ClassAfterExerciseLog.logD(TAG, "压缩后的大小" + currentFile.length());
                imageBitmap.recycle();
                inSampleBit.recycle();

                // The view model receives a one-element list holding the path of this capture.
                ArrayList<String> imageItemList = new ArrayList<>();
                imageItemList.add(currentPicturePath);
                if (mViewModel != null) {
                    mViewModel.updateImageItemList(imageItemList);
                }
                //展示拍照后的图片
                post(() -> {
                    if (mImageViewShow != null) {
                        mImageViewShow.setVisibility(VISIBLE);
                        ImageManager.getInstance(getContext()).showImage(mImageViewShow, imagePath);
                    }
                });
            }
        };
        // The task is only queued here; the statement below runs right away, before the compressed
        // file is written.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(runnableTask);
        if (mViewModel != null) {
            mViewModel.getTakePhotoUrl().setValue(null);
        }
    }

    /**
     * Resets the loading flag and hides both the captured-image view and the loading indicator.
     */
    private void hideLoadingView() {
        isShowLoading = false;
        if (mImageViewShow != null) {
            mImageViewShow.setVisibility(GONE);
        }
        if (mTakePhotoLoadingView != null) {
            mTakePhotoLoadingView.setLoadingShow(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only hides the loading indicator; the camera use cases stay bound to the LifecycleOwner,
        // not to this view.
        super.onDetachedFromWindow();
        if (mTakePhotoLoadingView != null) {
            mTakePhotoLoadingView.setLoadingShow(false);
        }
    }
}
