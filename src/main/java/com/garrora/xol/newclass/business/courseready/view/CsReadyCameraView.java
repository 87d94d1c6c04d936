/*
 * Previews a camera on a TextureView and shows a microphone volume meter for class preparation.
 * The camera opens on an IO task when the surface becomes available, and it is released when the
 * surface is destroyed, on stopPreviewCamera or on release. mCamera and isCameraReleased are
 * shared between the UI thread and that task, and guarded by this view's monitor. Because of this,
 * a release that lands while the camera is opening makes the task drop the new camera. Audio
 * volume comes from AudioRecordHelper callbacks, which are clamped and posted to the UI thread.
 */
package com.garrora.xol.newclass.business.courseready.view;

import android.Manifest;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.courseready.AudioRecordHelper;
import com.garrora.xol.newclass.business.courseready.ICameraProtocol;
import com.garrora.xol.newclass.business.courseready.PermissionUtil;
import com.garrora.xol.newclass.newclassroom.seat.item.view.MicVolumeChangeView;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.List;

/**
 * 课件准备摄像头与麦克风预览view
 */
public class CsReadyCameraView extends RelativeLayout implements ICameraProtocol {
    private TextureView mCameraView;//摄像头画面展示
    private MicVolumeChangeView mMicVolumeChangeView;//音量变化
    private AudioRecordHelper mRecordThread;//声音采集线程
    private ImageView mIvMicClose;
    private Camera mCamera;//摄像头操作类
    /**
     * Set true by releaseCamera and false when a new preview starts; the open task checks it
     * before keeping its camera.
     */
    private boolean isCameraReleased = false;

    public CsReadyCameraView(Context context) {
        super(context);
        initView(context);
    }

    public CsReadyCameraView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CsReadyCameraView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate;
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            inflate = View.inflate(context, R.layout.online_xolsc_phone_course_ready_camera, null);
        } else {
            inflate = View.inflate(context, R.layout.online_xolsc_pad_course_ready_camera, null);
        }
        addView(inflate);
        mCameraView = findViewById(R.id.tv_camera_view);
        mMicVolumeChangeView = findViewById(R.id.mic_volume_change);
        mIvMicClose = findViewById(R.id.iv_mic_state);
        initRecord();
        initCamera();
    }

    /**
     * 创建录音音量采集并监听音量变化
     */
    private void initRecord() {
        mRecordThread = new AudioRecordHelper();
        mRecordThread.setRecordListener(this::onRecordVoiceListener);

    }

    /**
     * 监听预览画面，可用时开启摄像头，销毁时释放摄像头
     */
    private void initCamera() {
        mCameraView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                startPreviewCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                releaseCamera();
                // Returning true tells TextureView that it may release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
    }


    /**
     * Values above 100 are capped (130 becomes 100), and lower values, including negatives, pass
     * through; post moves the meter update onto the UI thread.
     */
    private void onRecordVoiceListener(int db) {
        int finalDb = db;
        if (db > 100) {
            finalDb = 100;
        }
        int finalDb1 = finalDb;
        post(() -> mMicVolumeChangeView.setVolume(finalDb1));
    }

    /**
     * 开启摄像头预览
     */
    @Override
    public void startPreviewCamera() {
        // Without camera permission the preview is hidden and no open is queued.
        if (PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
            mCameraView.setVisibility(VISIBLE);
            // Cleared before queueing so that an earlier release does not make this open discard
            // its camera.
            synchronized (this) {
                isCameraReleased = false;
            }
            try {
                AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("openCamera") {
                    @Override
                    public void runTask() {
                        try {
                            // Opening runs on the IO task rather than the UI thread; an exception
                            // here or below is only printed, and the preview stays empty.
                            Camera camera = Camera.open(1);//开启前置摄像头
                            if (camera == null) {
                                return;
                            }
                            // If releaseCamera ran while opening, this new instance is released here.
                            synchronized (CsReadyCameraView.this) {
                                if (isCameraReleased) {
                                    camera.release();
                                    return;
                                }
                                mCamera = camera;
                                // The preview size is set before the texture is attached and the
                                // preview started, all while holding the lock, so a release cannot
                                // interleave.
                                setCameraParms();
                                mCamera.setPreviewTexture(mCameraView.getSurfaceTexture());
                                mCamera.startPreview();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            mCameraView.setVisibility(GONE);
        }


    }

    /**
     * 关闭摄像头操作
     */
    @Override
    public void stopPreviewCamera() {
        releaseCamera();
    }


    /**
     * Synchronized, and guarded by the null check. Surface destruction, stopPreviewCamera and
     * release can all call it; the flag also makes a pending open release its camera.
     */
    private synchronized void releaseCamera() {
        try {
            isCameraReleased = true;
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 开启声音采集操作
     */
    @Override
    public void startPreviewRecord() {
        // Only with microphone permission; the meter is shown and the mic-off icon hidden, and
        // stopPreviewRecord pauses recording without changing these icons back.
        if (PermissionUtil.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            mRecordThread.start();
            mMicVolumeChangeView.setVisibility(VISIBLE);
            mIvMicClose.setVisibility(GONE);
        }
    }

    /**
     * 暂停声音采集
     */
    @Override
    public void stopPreviewRecord() {
        mRecordThread.pause();
    }

    /**
     * 销毁声音采集并释放摄像头
     */
    @Override
    public void release() {
        // Stops audio first and then the camera; releaseCamera also sets the flag, so a queued
        // open releases its camera.
        if (null != mRecordThread) {
            mRecordThread.release();
        }
        releaseCamera();
    }

    private void setCameraParms() {
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size size = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), 100, 100);
        parameters.setPreviewSize(size.width, size.height);
        mCamera.setParameters(parameters);
    }

    /**
     * Accepts only sizes whose width/height ratio is within 0.1 of w/h, and among those picks the
     * height closest to h. The caller passes 100 by 100, so the ratio must fall between 0.9 and
     * 1.1 and 144x144 would win. Ties keep the earlier size.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) w / h;
        if (sizes == null) {
            return null;
        }
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        //首先判断宽高比是否合适，不合适则跳过；
        // 然后选择高度最接近的预览尺寸
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - h) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }
        // 如果宽高比不合适，直接取预览图中最小的比例即可。
        if (optimalSize == null) {
            // Fallback when no ratio fits: the size with the smallest width/height ratio wins, so
            // between 640x480 (1.33) and 176x144 (1.22) it returns 176x144.
            optimalSize = sizes.get(0);
            double optimal = (double) optimalSize.width / optimalSize.height;
            for (int i = 1; i < sizes.size(); i++) {
                if (((double) sizes.get(i).width / sizes.get(i).height) < optimal) {
                    optimalSize = sizes.get(i);
                    optimal = (double) optimalSize.width / optimalSize.height;
                }
            }
        }
        return optimalSize;
    }


}
