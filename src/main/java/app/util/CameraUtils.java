/*
 * Static helpers for a screen built on the legacy android.hardware.Camera API. They open a
 * back-facing camera, pick a preview size from the supported list against the display size, set
 * focus and metering areas, and insert a texture preview view. Alongside are geometry helpers for
 * fitting and hit-testing overlay shapes, Paint factories for drawing them, and a center-crop
 * Matrix. File helpers copy streams, check storage and build content or file Uris. The methods do
 * not call each other except where noted; showToast reads the application context from
 * AppContextHolder rather than taking one as a parameter.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.camera.preview.CameraPreview2;
import app.camera.preview.CameraTextureView;
import app.log.tt.TtLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraUtils {

    /**
     * Steps back from end by ratio times the span from start to max: start 0, end 10, max 4, ratio
     * 0.5 gives 10 - 0.5 * 4 = 8.
     */
    public static float lerpValue(float start, float end, float max, float ratio) {
        return end - ratio * (max - start);
    }
    
    /**
     * Switches the camera to auto focus, and the given rects become the single focus and metering
     * areas.
     */
    public static void setFocusAndMetering(Camera pCamera, Rect focusRect, Rect metRect) {
        Camera.Parameters parameters = pCamera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        // Areas are set only when the device reports support for at least one; weight 1000 is the
        // largest Camera.Area accepts, and rects are in the camera's -1000..1000 coordinate space.
        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
            focusAreas.add(new Camera.Area(focusRect, 1000));
            parameters.setFocusAreas(focusAreas);
        }
        if (parameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
            meteringAreas.add(new Camera.Area(metRect, 1000));
            parameters.setMeteringAreas(meteringAreas);
        }
        // None of the changes above reach the camera until this single setParameters call.
        pCamera.setParameters(parameters);
    }


    /**
     * Scales a width x height box down to fit inside maxWidth x maxHeight, keeping its aspect
     * ratio, and centers it. A box already within both limits keeps its size and is only centered,
     * never enlarged.
     */
    public static Rect computeFitRect(
        int width,
        int height,
        int maxWidth,
        int maxHeight
    )
    {
        // Infinity marks a dimension that already fits, so the smaller finite scale identifies the
        // tighter limit.
        double scaleWidth = maxWidth < width ? ((double) maxWidth) / width : Double.POSITIVE_INFINITY;
        double scaleHeight = maxHeight < height ? ((double) maxHeight) / height : Double.POSITIVE_INFINITY;
        double fitWidth;
        double fitHeight;
        if (scaleWidth == Double.POSITIVE_INFINITY && scaleHeight == Double.POSITIVE_INFINITY)
        {
            fitWidth = width;
            fitHeight = height;
        }
        else if (scaleWidth <= scaleHeight)
        {
            // Width is the tighter limit: 400x200 into 200x200 gives scales 0.5 and infinity, so
            // the fit is 200x100.
            fitWidth = maxWidth;
            fitHeight = height * fitWidth / width;
        }
        else
        {
            fitHeight = maxHeight;
            fitWidth = width * fitHeight / height;
        }
        double left;
        double top;
        // The side that reached its limit gets zero offset and the other is centered; the 200x100
        // fit above gives top = round(50) = 50 and Rect(0, 50, 200, 150).
        if (fitWidth == maxWidth)
        {
            left = 0;
            top = Math.round((maxHeight-fitHeight)/2);
        }else if(fitHeight == maxHeight)
        {
            left = Math.round((maxWidth-fitWidth)/2);
            top = 0;
        }else
        {
            left = Math.round((maxWidth-fitWidth)/2);
            top = Math.round((maxHeight-fitHeight)/2);
        }
        // Sizes are rounded up with ceil while offsets were rounded, so a fractional fit can reach
        // one pixel further than the exact box.
        return new Rect((int)left, (int)top, (int)left + (int)Math.ceil(fitWidth), (int) top + (int) Math.ceil(fitHeight));
    }

    /**
     * Uses the given context's display metrics; the float result is truncated toward zero, not
     * rounded.
     */
    public static int dipToPixels(Context context, float dipValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dipValue,
                context.getResources().getDisplayMetrics()
        );
    }

    public static Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        return paint;
    }

    /**
     * The context comes from AppContextHolder, which returns null until its static instance is
     * assigned.
     */
    public static void showToast(String msg) {
        Toast.makeText(app.context.AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
    }



    /**
     * 计算位图在视图内（四周留出offset边距）的适配区域
     */
    public static Rect getCropRect(
            Bitmap bmp,
            View view,
            int offset
    ) {
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        // The fit area is the view minus offset on every side, and the rect is then shifted by
        // offset back into view coordinates; a 220x220 view with offset 10 fits into 200x200.
        Rect rect = CameraUtils.computeFitRect(bmpWidth, bmpHeight, view.getWidth() - offset * 2, view.getHeight() - offset * 2);

        rect.left = rect.left + offset;
        rect.right = rect.right + offset;
        rect.top = rect.top + offset;
        rect.bottom = rect.bottom + offset;
        return rect;
    }
    
    /**
     * Tests a square around the other point, not a circle: each axis distance must be at most
     * threshold, with the boundary included.
     */
    public static boolean isNear(float x, float y, float otherx, float othery, float threshold) {
        return Math.abs(x - otherx) <= threshold && Math.abs(y - othery) <= threshold;
    }

    public static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
        // Points on any edge are outside.
        return x > left && x < right && y > top && y < bottom;
    }

    /**
     * Subtracts the distance from x up to POS_Y, divided by dis, from y: x 2, POS_Y 10, y 5, dis 4
     * gives 5 - 8 / 4 = 3.
     */
    public static float inverseLerp(float x, float POS_Y, float y, float dis) {
        return y - (POS_Y - x) / dis;
    }

    /**
     * Divides the distance from value up to B by C and adds A: value 2, A 1, B 10, C 4 gives 8 / 4
     * + 1 = 3.
     */
    public static float scaleToRange(float value, float A, float B, float C) {
        return (B - value) / C + A;
    }

    /**
     * Along the line the ends are exclusive, but the distance from lineY may equal clickMargin.
     */
    public static boolean isInsideHorizontalBand(float pX, float pY, float startX, float endX, float lineY, float clickMargin) {
        return pX > startX
                && pX < endX
                && Math.abs(pY - lineY) <= clickMargin;
    }

    public static Paint createOutlinePaint(int strokeWidth) {
        Paint strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#55F6F6F6"));
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        return strokePaint;
    }

    /**
     * The vertical counterpart: the distance from lineX may equal clickMargin, while startY and
     * endY themselves are excluded.
     */
    public static boolean isInsideVerticalBand(float pX, float pY, float lineX, float startY, float endY, float clickMargin) {
        return Math.abs(pX - lineX) <= clickMargin
                && pY > startY
                && pY < endY;
    }


    /**
     * Returns a content Uri from FileProvider on API 24 and up, and a file Uri on older versions
     * or when the provider call fails.
     */
    public static Uri getFileUri(Context context, String fullUrl) {
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".fileprovider"; if this throws, the
                // exception is printed and the file Uri below is used.
                uri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".fileprovider",
                        new File(fullUrl)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uri == null) {
            uri = Uri.fromFile(new File(fullUrl));
        }
        return uri;

    }
    
    /**
     * Adds ratio times the span from startY to endY onto start: start 10, startY 2, endY 6, ratio
     * 0.5 gives 10 + 2 = 12.
     */
    public static float lerp(float start, float startY, float endY, float ratio) {
        return start + ratio * (endY - startY);
    }

    public static Paint createStrokePaint(float strokeW) {
        Paint strokePaint;
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(strokeW);
        strokePaint.setStyle(Paint.Style.STROKE);
        return strokePaint;
    }


    /**
     * Builds a center-crop matrix: it stretches one axis so the image aspect ratio fills the view
     * without distortion, then centers the overflow.
     */
    public static Matrix createScaleMatrix(
            int viewWidth,
            int viewHeight,
            int imageWidth,
            int imageHeight) {
        float aspect = (float) imageWidth / (float) imageHeight;
        float baseAspect = (float) viewWidth / (float) viewHeight;
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        // For a 1080x1920 view and a 1920x1080 image, baseAspect 0.5625 is below aspect 1.778, so
        // scaleX = 3.16 and scaleY stays 1.
        if (baseAspect < aspect) {
            // need horizontal scale
            scaleX = aspect / baseAspect;
        } else {
            // need vertical scale
            scaleY = baseAspect / aspect;
        }
        // A scaled axis gets a negative shift that centers the enlarged content: 1080 - 1080 *
        // 3.16 halved is about -1166.7.
        float translateX = (viewWidth - viewWidth * scaleX) / 2;
        float translateY = (viewHeight - viewHeight * scaleY) / 2;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        matrix.postTranslate(translateX, translateY);
        return matrix;
    }

    public static Paint createOverlayPaint() {
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#80000000"));
        backgroundPaint.setAntiAlias(true);
        return backgroundPaint;
    }
    
    
    /**
     * With external set, requires mounted external storage with more than 20 MiB free; otherwise
     * only reports whether it is mounted.
     */
    public static boolean hasFreeStorage(boolean external) {
        boolean accessSDCard = "mounted".equals(Environment.getExternalStorageState());
        long freeSpaceMB = -1L;
        if (external && accessSDCard) {
            if (Environment.getExternalStorageState().equals("mounted")) {
                try {
                    StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    // The product is in bytes, so the threshold below is 20 MiB; if StatFs throws,
                    // the value stays -1 and the result is false.
                    freeSpaceMB = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return freeSpaceMB > 20 * 1024 * 1024;
        } else {
            return accessSDCard;
        }
    }


    public static void logPreviewInit(boolean b) {
        TtLog.logDebug("CameraEngineImpl", "onCameraPreviewInit " + "hasContainer:" + b);
    }

    public static void logLifecycleInit() {
        TtLog.logDebug("CameraEngineImpl", "onCameraViewLifecycleInit:");
    }

  /**
   * Copies in to file in 8 KB chunks and returns true once the source is exhausted. Both streams
   * are closed in finally on success and failure, so the caller's stream is always consumed and
   * closed. Errors while closing are only printed and do not change the returned value.
   */
  public static boolean writeStreamToFile(File file, InputStream in) {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Returns false without copying when src and dst are the same path, or when src is missing or
     * not a regular file.
     */
    public static boolean copyFile(File src, File dst) {
        // not copy on self.
        if (src.equals(dst)) {
            return false;
        }
        if (!src.exists()) {
            return false;
        }
        if (!src.isFile()) {
            return false;
        }
        // make sure there is parent directory of dst
        File dir = dst.getParentFile();
        if (dir == null) {
            return false;
        }
        // An existing parent must be a directory, and a missing one must be created by mkdirs;
        // otherwise the copy is refused.
        if (dir.exists() ? !dir.isDirectory() : !dir.mkdirs()) {
            return false;
        }

        try {
            InputStream input = new FileInputStream(src);
            // writeStreamToFile closes input, so it is not closed here.
            return writeStreamToFile(dst, input);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * Opens the first back-facing camera it finds, falling back to camera 0.
     */
    public static Camera openCamera(int cameraTypes) {
        Camera frontCamera = null;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameras = Camera.getNumberOfCameras();
        for (int i = 0; i < cameras; i++) {
            try {
                // An exception from getCameraInfo or open on one index is printed and the scan
                // moves on to the next index.
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    frontCamera = Camera.open(i);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (frontCamera == null) {
            frontCamera = Camera.open(0);
        }

        // cameraTypes 0 allows one retry through openCamera(1); that call does not recurse again.
        if (frontCamera == null && cameraTypes == 0) {
            frontCamera = openCamera(1);
        }

        return frontCamera;
    }



    public static Camera.Size getPreviewSize(Camera.Parameters parameters,Context context) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.size() <= 0) {
            return null;
        }
        if (sizes.size() == 1) {
            return sizes.get(0);
        }

        // Sorts in place, ascending by width, so the last element is the widest;
        // findOptimalPreviewSize relies on that order.
        Collections.sort(sizes, (sizeOne, sizeTwo) -> {
            if (sizeOne.width == sizeTwo.width) {
                return 0;
            } else {
                return sizeOne.width > sizeTwo.width ? 1 : -1;
            }
        });
        //屏幕尺寸
        Point ratio16x9PreviewSize = new Point();
        // x holds the display width and y the display height, in pixels.
        ratio16x9PreviewSize.x = context.getResources().getDisplayMetrics().widthPixels;
        ratio16x9PreviewSize.y = context.getResources().getDisplayMetrics().heightPixels;


        return findOptimalPreviewSize(sizes, ratio16x9PreviewSize);
    }

    /**
     * 照片预览的大小
     */
    public static Camera.Size findOptimalPreviewSize(List<Camera.Size> sizes, Point ratio16x9PreviewSize) {
        // 拿到第一个
        if (sizes.size() == 1) {
            return sizes.get(0);
        }

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        final double ASPECT_TOLERANCE = 0.1;
        // Camera sizes are landscape while the display is read as portrait, so each size's width
        // over height is compared with display height over width. A 1080x2340 display gives about
        // 2.17, and a 2340x1080 size matches within 0.1.
        double targetRatio = (double) ratio16x9PreviewSize.y / ratio16x9PreviewSize.x;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }

            // Among matching sizes, the one whose height is nearest the display width wins; on a
            // tie the earlier, narrower size stays.
            if (Math.abs(size.height - ratio16x9PreviewSize.x) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - ratio16x9PreviewSize.x);
            }
        }

        // If no size is within tolerance, the ratio is ignored and only height closeness counts,
        // so a non-empty list always yields a size.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - ratio16x9PreviewSize.x) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - ratio16x9PreviewSize.x);
                }
            }
        }
        // If even the widest size is below 1280 (API level O and lower) or 1920 (above O), it is
        // returned outright.
        Camera.Size maxSize = sizes.get(sizes.size() - 1);
        if (maxSize.width < (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O ? 1280 : 1920)) {
            return maxSize;
        }

        // A choice narrower than that threshold is removed and the search repeats. The widest
        // entry is never removed here, so recursion ends. This mutates the caller's list.
        if (optimalSize.width < (Build.VERSION.SDK_INT > Build.VERSION_CODES.O ? 1920 : 1280)){
            sizes.remove(optimalSize);
            optimalSize = findOptimalPreviewSize(sizes, ratio16x9PreviewSize);
        }
        return optimalSize;
    }


    public static  CameraPreview2 addPreviewView(Context context,
                                             ViewGroup cameraViewLayout){
        // Inserted at index 0 so it is drawn beneath the layout's other children, filling the
        // parent.
        CameraTextureView preview = new CameraTextureView(context, null, 0);
        cameraViewLayout.addView(preview, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return preview;
    }



    /**
     * 格式支持
     */
    public static boolean isFormatSupported(List<Integer> formats,
                                            int expected) {
        // A linear scan that logs the outcome either way.
        for (int i = 0; i < formats.size(); i++) {
            int format = formats.get(i);
            if (expected == format) {
                Log.i("JCameraView", "Formats supported " + expected);
                return true;
            }
        }
        Log.i("JCameraView", "Formats not supported " + expected);
        return false;
    }
}
