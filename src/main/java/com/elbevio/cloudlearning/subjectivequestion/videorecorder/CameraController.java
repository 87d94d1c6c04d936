/*
 * Drives one camera2 device for a page: InitCamera waits for the preview surface, openCamera opens
 * the device asynchronously, and onOpened starts a preview-only session. startRecordingVideo
 * replaces that session with one that feeds both the preview and a prepared MediaRecorder, and the
 * recorder starts only once that session is configured. stopRecordingVideo closes the session,
 * finalizes the file and goes back to the preview. All camera callbacks run on the main looper, so
 * the fields are only touched from the main thread. Call order: getmInstance, then setFolderPath,
 * then InitCamera, before any recording.
 */
package com.elbevio.cloudlearning.subjectivequestion.videorecorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The little lecturer's video recorder (camera2): shows the camera's preview in the page's texture view, records the
 * camera and microphone to an mp4 in the folder it is given (mCurVideoFilePath), switches between the front and back
 * cameras and lets the camera go. One instance, bound to the page that asked last.
 */
public class CameraController {
    /**
     * The one shared instance; getmInstance rebinds it to the caller's activity, and the camera
     * manager is always looked up through that activity.
     */
    private static CameraController mInstance;

    private Activity mActivity;
    private AutoFitTextureView mTextureView;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mSession;
    private MediaRecorder mMediaRecorder;
    private String mFolderPath;
    /**
     * True only from the recorder's start in onConfigured until stopRecordingVideo; switchCamera
     * and startRecordingVideo do nothing while it is set.
     */
    private boolean mRecording;
    /** the camera's callbacks come on the main thread, where the page calls the controller */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** the camera in use (null: none chosen, the front one is opened first) */
    public String mCurrentCameraId;
    /** the video last recorded (or being recorded) */
    public String mCurVideoFilePath;

    private CameraController(Activity activity) {
        mActivity = activity;
    }

    /**
     * The first call creates the instance. Later calls keep its camera id, file path and open
     * device, and only replace the activity.
     */
    public static CameraController getmInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new CameraController(activity);
        }
        mInstance.mActivity = activity;
        return mInstance;
    }

    /**
     * Must run before startRecordingVideo, because each new video file is created in this folder.
     */
    public void setFolderPath(String folderPath) {
        mFolderPath = folderPath;
        new File(folderPath).mkdirs();
    }

    /** Opens the camera once the preview's surface is there. */
    public void InitCamera(AutoFitTextureView textureView) {
        // Kept so that later preview and recording sessions can reach the view's SurfaceTexture.
        mTextureView = textureView;
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            // When the surface is not ready, opening waits for this listener. The listener stays
            // set, so a re-created surface opens the camera again.
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the view release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    /** Whether the front camera is the one in use (the first opened when none was chosen). */
    public boolean isCameraFront() {
        // facing returns -1 when the lookup fails, so an id that can't be read counts as not
        // front.
        return mCurrentCameraId == null || facing(mCurrentCameraId) == CameraCharacteristics.LENS_FACING_FRONT;
    }

    public void switchCamera() {
        // Picks the first camera of the opposite facing. Nothing changes when there is no such
        // camera or while recording, and the current camera stays open.
        String next = cameraFacing(isCameraFront() ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT);
        if (next == null || mRecording) {
            return;
        }
        // The old device is closed before the new id opens; the preview comes back when onOpened
        // fires.
        closeCamera();
        mCurrentCameraId = next;
        openCamera();
    }

    /** Starts recording to a new mp4 in the folder (preview and recorder in one session). */
    public void startRecordingVideo() {
        // Recording needs an opened device, an available preview surface and no leftover recorder;
        // otherwise the call does nothing and mRecording stays false.
        if (mCameraDevice == null || mTextureView == null || !mTextureView.isAvailable() || mRecording || mMediaRecorder != null) {
            return;
        }
        try {
            // The preview-only session is closed because the recording session replaces it with
            // the recorder's surface added.
            closeSession();
            // A random file name per recording keeps earlier videos in the folder. The path is set
            // here, before recording has actually started.
            mCurVideoFilePath = new File(mFolderPath, UUID.randomUUID() + ".mp4").getAbsolutePath();
            mMediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: sources, then output format, then file, encoding
            // settings and encoders, then prepare. A call out of order throws
            // IllegalStateException, which the catch below handles.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(mCurVideoFilePath);
            mMediaRecorder.setVideoEncodingBitRate(2000000);
            mMediaRecorder.setVideoFrameRate(25);
            mMediaRecorder.setVideoSize(1280, 720);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Stored as metadata in the mp4 for players to rotate by (270 for the front camera, 90
            // for the back); the frames themselves are not turned.
            mMediaRecorder.setOrientationHint(isCameraFront() ? 270 : 90);
            // prepare must come before getSurface, which gives the input surface the camera draws
            // into.
            mMediaRecorder.prepare();
            List<Surface> surfaces = new ArrayList<>();
            surfaces.add(previewSurface());
            surfaces.add(mMediaRecorder.getSurface());
            // The recording begins later in onConfigured, so mRecording is still false when this
            // method returns.
            startSession(CameraDevice.TEMPLATE_RECORD, surfaces, true);
        } catch (IOException | CameraAccessException | RuntimeException e) {
            e.printStackTrace();
            // On failure the half-built recorder is dropped and the preview-only session is
            // started again, so the page keeps a live preview.
            releaseRecorder();
            startPreview();
        }
    }

    /** Stops the recording (the file stays at mCurVideoFilePath, cleared if nothing was recorded) and goes back to the preview alone. */
    public void stopRecordingVideo() {
        // Nothing to stop unless the recorder really started in onConfigured.
        if (!mRecording) {
            return;
        }
        // Cleared first so that a second call returns early, even if stop throws.
        mRecording = false;
        try {
            // The session is closed first, so no more frames reach the recorder's surface while it
            // stops.
            closeSession();
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when no valid data was recorded, for example when stopped
            // right after starting. The unusable file is deleted and the path nulled, so callers
            // can tell nothing was kept.
            e.printStackTrace();
            new File(mCurVideoFilePath).delete();
            mCurVideoFilePath = null;
        }
        // The recorder is released on both paths, so a new recording can pass the null check in
        // startRecordingVideo.
        mMediaRecorder.release();
        mMediaRecorder = null;
        startPreview();
    }

    public void releaseCamera() {
        // A running recording is stopped first, so its file is finished before the device closes.
        if (mRecording) {
            stopRecordingVideo();
        }
        closeCamera();
        // Without the view, startPreview and startRecordingVideo return early until InitCamera is
        // called again.
        mTextureView = null;
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        // When no camera was chosen the front one is preferred and the back one is the fallback;
        // with neither, nothing opens.
        if (mCurrentCameraId == null) {
            mCurrentCameraId = cameraFacing(CameraCharacteristics.LENS_FACING_FRONT);
            if (mCurrentCameraId == null) {
                mCurrentCameraId = cameraFacing(CameraCharacteristics.LENS_FACING_BACK);
            }
        }
        if (mCurrentCameraId == null) {
            return;
        }
        try {
            // Opening is asynchronous: mCameraDevice is set only in onOpened, on the main-thread
            // handler.
            manager().openCamera(mCurrentCameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // On disconnect or error the device is closed and cleared, and it is not
                    // reopened here. The preview stays off until InitCamera or switchCamera opens
                    // a camera again.
                    camera.close();
                    mCameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    mCameraDevice = null;
                }
            }, mHandler);
        } catch (CameraAccessException | SecurityException e) {
            // SecurityException covers a missing camera permission (the lint check is suppressed
            // above).
            e.printStackTrace();
        }
    }

    private void startPreview() {
        // This guard matters because callbacks can arrive after the camera or the view was
        // released.
        if (mCameraDevice == null || mTextureView == null || !mTextureView.isAvailable()) {
            return;
        }
        try {
            List<Surface> surfaces = new ArrayList<>();
            surfaces.add(previewSurface());
            startSession(CameraDevice.TEMPLATE_PREVIEW, surfaces, false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void startSession(int template, final List<Surface> surfaces, final boolean record) throws CameraAccessException {
        // The request targets every surface given: the preview alone, or the preview plus the
        // recorder.
        final CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(template);
        for (Surface surface : surfaces) {
            builder.addTarget(surface);
        }
        mCameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                mSession = session;
                try {
                    session.setRepeatingRequest(builder.build(), null, null);
                    if (record) {
                        // The recorder starts only once the camera streams into its surface, and
                        // mRecording is set only after start succeeds.
                        mMediaRecorder.start();
                        mRecording = true;
                    }
                } catch (CameraAccessException | IllegalStateException e) {
                    e.printStackTrace();
                    // A failed recording session is torn down and the preview restarted; a failed
                    // preview-only session is just logged.
                    if (record) {
                        closeSession();
                        releaseRecorder();
                        startPreview();
                    }
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                // The same fallback applies when the recording session can't be configured; a
                // failed preview session leaves no session.
                if (record) {
                    releaseRecorder();
                    startPreview();
                }
            }
        }, mHandler);
    }

    private Surface previewSurface() {
        SurfaceTexture texture = mTextureView.getSurfaceTexture();
        // The buffer is 1280x720, the recorder's video size. Each call wraps the texture in a new
        // Surface.
        texture.setDefaultBufferSize(1280, 720);
        return new Surface(texture);
    }

    private void closeSession() {
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void closeCamera() {
        closeSession();
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

    private CameraManager manager() {
        return (CameraManager) mActivity.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Returns the first id with that facing in the manager's list order, or null when none matches
     * or the list can't be read.
     */
    private String cameraFacing(int lensFacing) {
        try {
            for (String id : manager().getCameraIdList()) {
                if (facing(id) == lensFacing) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * -1 matches no LENS_FACING value (front 0, back 1, external 2), so a failed lookup counts as
     * neither front nor back.
     */
    private int facing(String id) {
        try {
            Integer facing = manager().getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            return facing == null ? -1 : facing;
        } catch (CameraAccessException | IllegalArgumentException e) {
            return -1;
        }
    }
}
