/*
 * Shows a CameraX preview inside an inflated layout, takes a JPEG when the capture button is
 * tapped and hands the file's path to a ClimbGameViewModel. startCameraPreview gets the shared
 * camera provider, picks a lens and posts bindCameraUseCases, which rebinds one Preview and one
 * ImageCapture to the context's lifecycle. takePhoto writes the shot into a per-user folder
 * supplied by StorageUtils. onPickImage then passes it to localCompressPic, which re-encodes the
 * file on an IO thread and posts back to the UI thread to show the photo and publish its path.
 * setVM must be called before results can reach the view model, and detaching from the window
 * drops it again.
 */
package com.garrora.saas.climbgame.view;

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

import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.garrora.saas.base.utils.ClimbGameLog;
import com.garrora.saas.base.utils.StorageUtils;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.utils.ClickUtils;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class ClimbGameCameraView extends ConstraintLayout {

    public static String TAG = "ClassAfterCameraView";

    private PreviewView mPreviewView;
    private ImageView mImgCloseCamera, mImgTakePhoto, mImgReversalCamera;
    private ProcessCameraProvider mCameraProvider;
    private ClimbGameViewModel mViewModel;
    private TakePhotoLoadingView mTakePhotoLoadingView;
    /**
     * Blocks takePhoto from the capture button while true; hideLoadingView clears it each time a
     * preview starts.
     */
    private boolean isShowLoading;
    private Context mContext;
    private ImageView mImageViewShow;
    private ImageCapture mImageCapture;

    /**
     * Lens of the current binding. It starts as back and changes only in startCameraPreview, and
     * only when the requested lens exists. The flip toggle, the capture metadata and the mirroring
     * in localCompressPic all read it.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Last saved photo and its absolute path, set in onPickImage and copied by localCompressPic
     * before its task is queued.
     */
    private File mCurrentFile;
    private String mCurrentPicturePath;

    /**
     * Without a view model, close requests and photo results are dropped, because every use checks
     * for null.
     */
    public void setVM(ClimbGameViewModel viewModel) {
        mViewModel = viewModel;
    }

    public ClimbGameCameraView(Context context) {
        this(context, null);
    }

    public ClimbGameCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClimbGameCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view, so every id looked up below must exist in it; initData
     * then wires the buttons.
     */
    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.common_business_climb_game_camera_view_layout, this);
        mPreviewView = findViewById(R.id.previewView);
        mImgCloseCamera = findViewById(R.id.image_close_camera);
        mImgReversalCamera = findViewById(R.id.image_reversal_camera);
        mImgTakePhoto = findViewById(R.id.image_camera);
        mTakePhotoLoadingView = findViewById(R.id.take_photo_loading);
        mImageViewShow = findViewById(R.id.img_show);

        initData();
    }


    private void initData() {
        // A tap is dropped when ClickUtils.isFastClick() returns false, and also while
        // isShowLoading is set.
        mImgTakePhoto.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            if (!isShowLoading) {
                takePhoto();
            }
        });

        mImgReversalCamera.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // Toggles the lens: with the back lens bound this passes true and asks for the front,
            // and with the front lens bound it passes false and asks for the back.
            startCameraPreview(lensFacing == CameraSelector.LENS_FACING_BACK);
        });

        mImgCloseCamera.setOnClickListener(v -> {
            if (mViewModel != null) {
                // Only sets the view model's flag; this view does not unbind the camera itself.
                mViewModel.getCloseTakePhoto().setValue(true);
            }
        });
    }

    /**
     * Called with the permission result. True shows the preview and always starts on the back
     * lens, and exceptions thrown synchronously are only logged. False just hides the preview and
     * leaves any camera binding in place.
     */
    public void checkSelfPermission(boolean isShow) {
        if (isShow) {
            mPreviewView.setVisibility(View.VISIBLE);
            try {
                startCameraPreview(false);
            } catch (Exception e) {
                ClimbGameLog.logE(TAG, "checkSelfPermission startCameraPreview Exception");
            }
        } else {
            mPreviewView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Resets the capture UI, then gets the process camera provider asynchronously, with its
     * listener running on the main executor. When the requested lens is missing it logs, shows a
     * toast and returns, leaving lensFacing and any earlier binding unchanged.
     */
    private void startCameraPreview(boolean isFront) {
        hideLoadingView();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    mCameraProvider = cameraProviderFuture.get();
                    // Example: isFront=true on a device without a front lens fails the first test
                    // on isFront and the second on hasFrontCamera, so it lands in the error
                    // branch.
                    if (hasBackCamera() && !isFront) {
                        lensFacing = CameraSelector.LENS_FACING_BACK;
                    } else if (hasFrontCamera() && isFront) {
                        lensFacing = CameraSelector.LENS_FACING_FRONT;
                    } else {
                        ClimbGameLog.logE(TAG, "本地相机出错");
                        ToastUtil.show(mContext, "请检查照相机");
                        return;
                    }
                    // Binding is posted to this view's message queue rather than run inline, and
                    // bindCameraUseCases reads the preview's display to get the rotation.
                    ClimbGameCameraView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            bindCameraUseCases();
                        }
                    });
                } catch (ExecutionException e) {
                    ClimbGameLog.logE(TAG, "本地相机出错 ExecutionException");
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    ClimbGameLog.logE(TAG, "本地相机出错 InterruptedException");
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    // Always 4:3
    private int aspectRatio() {
        return 0;
    }

    /**
     * Rebuilds both use cases on every call so they share the current lens, the ratio from
     * aspectRatio() and the display rotation. ROTATION_90 is used when the preview has no display
     * yet, as before it is attached.
     */
    private void bindCameraUseCases() {
        int screenAspectRatio = aspectRatio();
        int rotation;
        if (mPreviewView != null) {
            mPreviewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            if (mPreviewView.getDisplay() != null) {
                rotation = mPreviewView.getDisplay().getRotation();
            } else {
                ClimbGameLog.logE(TAG, "mPreviewView.getDisplay() is null !!!!!!");
                rotation = Surface.ROTATION_90;
            }
        } else {
            rotation = Surface.ROTATION_90;
        }

        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

        Preview preview = new Preview.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build();

        preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

        mImageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build();

        try {
            // unbindAll releases the previous lens's use cases first. The cast needs mContext to
            // be a LifecycleOwner, and a failing cast is caught and logged like any other binding
            // error.
            mCameraProvider.unbindAll();
            mCameraProvider.bindToLifecycle((LifecycleOwner) mContext, cameraSelector, preview, mImageCapture);
        } catch (Exception e) {
            e.printStackTrace();
            ClimbGameLog.logE(TAG, "本地相机预览 binding failed");
        }
    }

    /**
     * Each lens check needs mCameraProvider to be set, and reports false after logging when
     * CameraX cannot read camera info.
     */
    private boolean hasFrontCamera() {
        boolean hasFrontCamera;
        try {
            hasFrontCamera = mCameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
            ClimbGameLog.logE(TAG, "本地相机出错 hasFrontCamera");
            hasFrontCamera = false;
        }
        return hasFrontCamera;
    }

    private boolean hasBackCamera() {
        boolean hasBackCamera;
        try {
            hasBackCamera = mCameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
            ClimbGameLog.logE(TAG, "本地相机出错 hasBackCamera");
            hasBackCamera = false;
        }
        return hasBackCamera;
    }

    private File getPhotoParentFile() {
        File file;
        String name = String.valueOf(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + name);
        } else {
            file = mContext.getExternalFilesDir(name);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Does nothing when external storage is not mounted, or before a binding has created
     * mImageCapture. The folder is named by the student id when the login status is 1 and by the
     * tourist uid otherwise, and StorageUtils hands it back through a callback.
     */
    public void takePhoto() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ClimbGameLog.logD(TAG, "当前存储环境不可用");
            return;
        }
        if (mImageCapture != null) {
            String subdir;
            if (TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus() != 1) {
                subdir = PreferenceUtil.getStr("tourist_uid");
            } else {
                subdir = PreferenceUtil.getStr("student_id");
            }
            StorageUtils.getPhotoParentFile(getContext(), subdir, new StorageUtils.OnFileReadyListener() {
                @Override
                public void onReady(File photoParentFile) {
                    // The file name is an underscore, the epoch milliseconds and .jpg; for
                    // example, millis 123 gives _123.jpg.
                    String timeStamp = "_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(photoParentFile, timeStamp);

                    ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                    // Front-lens shots are marked as horizontally reversed in the saved output.
                    metadata.setReversedHorizontal(lensFacing == CameraSelector.LENS_FACING_FRONT);

                    ImageCapture.OutputFileOptions build = new ImageCapture.OutputFileOptions.Builder(file)
                            .setMetadata(metadata).build();
                    if (mImageCapture != null) {
                        // Callbacks run on the main thread. Only a successful save moves on to
                        // onPickImage, and errors are just logged.
                        mImageCapture.takePicture(build, ContextCompat.getMainExecutor(mContext), new ImageCapture.OnImageSavedCallback() {
                            @Override
                            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                                onPickImage(file);
                            }

                            @Override
                            public void onError(ImageCaptureException exception) {
                                ClimbGameLog.logE(TAG, "ImageCaptureException exception");
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ClimbGameLog.logD(TAG, "当前存储环境不可用 exception");
                }
            });
        }
    }

    /**
     * Records the file as the current photo and starts re-encoding it in place.
     */
    public void onPickImage(File f) {
        mCurrentFile = f;
        mCurrentPicturePath = mCurrentFile.getAbsolutePath();
        localCompressPic(mCurrentFile.getAbsolutePath());
    }

    private void localCompressPic(final String imagePath) {
        // The fields are copied into finals so the background task keeps this photo's file and
        // path even if another capture overwrites the fields before the task runs.
        final File currentFile = mCurrentFile;
        final String currentPicturePath = mCurrentPicturePath;
        RunnableTask runnable = new RunnableTask("ImageCompress") {
            @Override
            public void runTask() {
                // Runs on the IO task service, off the UI thread.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    Matrix m = new Matrix();
                    // A scale of -1 on x mirrors the front-lens image left to right, and
                    // createBitmap returns a new bitmap holding the mirrored pixels.
                    m.setScale(-1, 1);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                }

                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                ClimbGameLog.logD(TAG, "width===" + bitmapWidth + "==height===" + bitmapHeight + "===" + currentFile.length());
                // 创建一个bitmap
                Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmap.getConfig());
                // 创建一个Canvas
                Canvas canvas = new Canvas(newBitmap);

                Paint paint = new Paint();

                // 创建一个矩形
                Rect src = new Rect(0, 0, bitmapWidth, bitmapHeight);
                Rect dst = new Rect(0, 0, bitmapWidth, bitmapHeight);
                // Source and destination rectangles both span the whole bitmap, so pixels are
                // copied 1:1; for example, 4000x3000 maps onto 4000x3000 with no scaling.
                canvas.drawBitmap(bitmap, src, dst, paint);
                FileOutputStream fos = null;
                try {
                    // Writes to currentFile, not imagePath; both name the same file set in
                    // onPickImage.
                    fos = new FileOutputStream(currentFile);
                    // Overwrites the saved capture with a quality-90 JPEG of the copy.
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap.recycle();
                    newBitmap.recycle();
                    // On a write failure both bitmaps are freed, and nothing is shown or
                    // published.
                    return;
                } finally {
                    // Closes the stream if the write threw before the close above; a second close
                    // on a FileOutputStream has no further effect.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                ClimbGameLog.logD(TAG, "压缩后的大小" + currentFile.length());
                bitmap.recycle();
                newBitmap.recycle();
                // UI work is posted back to this view: it shows the file and publishes a
                // one-element path list. The view model check matters because onDetachedFromWindow
                // clears the field.
                ClimbGameCameraView.this.post(() -> {
                    if (mImageViewShow != null) {
                        mImageViewShow.setVisibility(VISIBLE);
                        Glide.with(getContext()).load(imagePath)
                                .centerCrop().dontAnimate().into(mImageViewShow);
                    }

                    ArrayList<String> list = new ArrayList<>();
                    list.add(currentPicturePath);
                    if (mViewModel != null) {
                        mViewModel.getTakePhotoUrl().setValue(list);
                    }
                });
            }
        };
        AppTaskServiceMan.getInstance().getIOTaskService().execute(runnable);
    }

    /**
     * Clears the loading flag, hides the last shown photo and stops the loading animation.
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

    /**
     * Drops the view model so callbacks still in flight skip publishing, and stops the loading
     * animation.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mViewModel != null) {
            mViewModel = null;
        }
        if (mTakePhotoLoadingView != null) {
            mTakePhotoLoadingView.setLoadingShow(false);
        }
    }
}
