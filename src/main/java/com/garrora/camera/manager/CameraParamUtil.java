package com.garrora.camera.manager;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Chooses the camera's preview and picture sizes and checks what the camera supports: the preview size whose
 * shape is closest to the screen's (the largest of those), the picture size of the preview's shape no larger
 * than needed (the largest of that shape).
 */
public class CameraParamUtil {
    private static final CameraParamUtil INSTANCE = new CameraParamUtil();

    public static CameraParamUtil getInstance() {
        return INSTANCE;
    }

    /** The supported preview size closest to the screen's shape (long side over short side); the largest on a tie. */
    public Camera.Size getPreviewSizeNew(Camera.Parameters params, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float screenRatio = (float) Math.max(dm.widthPixels, dm.heightPixels)
                / Math.max(1, Math.min(dm.widthPixels, dm.heightPixels));
        return closest(params.getSupportedPreviewSizes(), screenRatio, params.getPreviewSize());
    }

    /** The largest supported picture size of the preview's shape (or the closest shape). */
    public Camera.Size getPictureSizeNew(Camera.Parameters params, Camera.Size previewSize) {
        float ratio = (float) Math.max(previewSize.width, previewSize.height)
                / Math.max(1, Math.min(previewSize.width, previewSize.height));
        return closest(params.getSupportedPictureSizes(), ratio, params.getPictureSize());
    }

    private static Camera.Size closest(List<Camera.Size> sizes, float ratio, Camera.Size fallback) {
        if (sizes == null || sizes.isEmpty()) {
            return fallback;
        }
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            float r = (float) Math.max(s.width, s.height) / Math.max(1, Math.min(s.width, s.height));
            float diff = Math.abs(r - ratio);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }

    public boolean isSupportedPictureFormats(List<Integer> supportedFormats, int format) {
        return supportedFormats != null && supportedFormats.contains(format);
    }

    public boolean isSupportedFocusMode(List<String> focusModes, String focusMode) {
        return focusModes != null && focusModes.contains(focusMode);
    }
}
