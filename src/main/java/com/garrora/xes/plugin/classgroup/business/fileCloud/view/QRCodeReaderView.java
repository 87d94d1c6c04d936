package com.garrora.xes.plugin.classgroup.business.fileCloud.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * The scanner's camera view: it shows the back camera's preview and reads each preview frame for a QR code
 * (zxing's QRCodeReader), telling the listener the text of a code found, that a frame held none, that the device
 * has no camera, or that the camera could not be opened. getCameraManager starts and stops the preview.
 */
public class QRCodeReaderView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** Hears what the scanner finds. */
    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text);

        void cameraNotFound();

        void QRCodeNotFoundOnCamImage();

        void openCameraError();
    }

    private final CameraManager cameraManager = new CameraManager();
    private final QRCodeReader reader = new QRCodeReader();
    private OnQRCodeReadListener listener;

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (Camera.getNumberOfCameras() == 0) {
            if (listener != null) {
                listener.cameraNotFound();
            }
            return;
        }
        cameraManager.open(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        cameraManager.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraManager.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (listener == null || data == null || camera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size == null) {
            return;
        }
        readFrame(data, size.width, size.height);
    }

    /** Reads one preview frame (NV21, width by height) for a QR code and tells the listener. */
    void readFrame(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            listener.onQRCodeRead(result.getText());
        } catch (NotFoundException e) {
            listener.QRCodeNotFoundOnCamImage();
        } catch (Exception e) {
            // A frame that is not a readable code (checksum, format) counts as none found.
            listener.QRCodeNotFoundOnCamImage();
        } finally {
            reader.reset();
        }
    }

    /** The back camera behind the view: opened with the view's surface, its preview started and stopped. */
    public class CameraManager {
        private Camera camera;
        private SurfaceHolder holder;
        private boolean previewing;

        void open(SurfaceHolder holder) {
            this.holder = holder;
            if (camera != null) {
                return;
            }
            try {
                camera = Camera.open();
                camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                if (camera != null) {
                    camera.release();
                }
                camera = null;
                if (listener != null) {
                    listener.openCameraError();
                }
            }
        }

        public void startPreview() {
            if (camera == null && holder != null) {
                open(holder);
            }
            if (camera != null && !previewing) {
                camera.setPreviewCallback(QRCodeReaderView.this);
                camera.startPreview();
                previewing = true;
            }
        }

        public void stopPreview() {
            if (camera != null && previewing) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                previewing = false;
            }
        }

        void release() {
            stopPreview();
            if (camera != null) {
                camera.release();
                camera = null;
            }
            holder = null;
        }
    }
}
