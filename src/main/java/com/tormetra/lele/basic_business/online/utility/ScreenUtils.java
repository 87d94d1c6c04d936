/*
 * Captures bitmaps of views, whole windows, scrolling content or the full display, and writes
 * bitmaps to MediaStore, app external storage or the app cache. The shot* methods render or
 * PixelCopy a region into a new bitmap, then pass it to save2Media or to a CallBitmap callback. On
 * API 26+ the PixelCopy result arrives later on the main looper, so saving or the callback happens
 * after the shot method has returned. The save* methods name each file from the current
 * millisecond time and return the written path or null. copys layers two bitmaps onto one canvas,
 * and the class keeps no state because every method is static.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.Display;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.cytato.commonutils.display.StatusBarUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public class ScreenUtils {
    /**
     * 控件截图
     *
     * @param activity
     * @param sv
     */
    public static void shotView(Activity activity, View sv) {
       
        // Returns without capturing or saving when either argument is null; the path returned by
        // save2Media is discarded in every branch, so callers get no signal of success.
        if (activity == null || sv == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The view must already be laid out, because Bitmap.createBitmap throws
            // IllegalArgumentException for a zero width or height.
            final Bitmap bitmap = Bitmap.createBitmap(sv.getWidth(), sv.getHeight(), Bitmap.Config.ARGB_8888, true);
            // A SurfaceView draws into its own surface, so it is copied directly with a rect in
            // that surface's coordinates starting at 0,0.
            if (sv instanceof SurfaceView) {
                PixelCopy.request((SurfaceView) sv, new Rect(0, 0, sv.getWidth(), sv.getHeight()), bitmap, copyResult -> {
                    // 0 is PixelCopy.SUCCESS; any other result drops the bitmap without saving,
                    // and this listener runs on the main looper after shotView has returned.
                    if (copyResult == 0) {
                        save2Media(bitmap, activity);
                    }
                }, new Handler(Looper.getMainLooper()));
            } else {
                int[] point = new int[2];
                // getLocationInWindow gives the view's top-left in window coordinates; for
                // example, a 200x100 view at 40,300 yields the window rect 40,300 to 240,400,
                // which is copied from the activity window.
                sv.getLocationInWindow(point);

                PixelCopy.request(activity.getWindow(), new Rect(point[0], point[1], point[0] + sv.getWidth(), point[1] + sv.getHeight()), bitmap, copyResult -> {
                    if (copyResult == 0) {
                        save2Media(bitmap, activity);
                    }
                }, new Handler(Looper.getMainLooper()));
            }
        } else {
            Bitmap bitmap = null;
            // Below API 26 there is no PixelCopy, so a TextureView is read through its own
            // getBitmap and other views are rendered by ImageUtils.view2Bitmap.
            if (sv instanceof TextureView) {
                bitmap = ((TextureView) sv).getBitmap();
            } else {
                bitmap = ImageUtils.view2Bitmap(sv);
            }
            // Here saving runs synchronously on the caller's thread, unlike the PixelCopy
            // branches.
            save2Media(bitmap, activity);
        }
    }

    /**
     * Uses the same capture paths as shotView, but hands the bitmap to callBack instead of
     * MediaStore; callBack must be non-null whenever activity and sv are, and on API 26+ it is
     * called only after a successful PixelCopy.
     */
    public static void shotView1(Activity activity, View sv, CallBitmap callBack) {
        if (activity == null || sv == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Bitmap bitmap = Bitmap.createBitmap(sv.getWidth(), sv.getHeight(), Bitmap.Config.ARGB_8888, true);
            if (sv instanceof SurfaceView) {
                PixelCopy.request((SurfaceView) sv, new Rect(0, 0, sv.getWidth(), sv.getHeight()), bitmap, copyResult -> {
                    if (copyResult == 0) {
                        callBack.setBitmap(bitmap);
                    }
                }, new Handler(Looper.getMainLooper()));
            } else {
                int[] point = new int[2];
                sv.getLocationInWindow(point);

                PixelCopy.request(activity.getWindow(), new Rect(point[0], point[1], point[0] + sv.getWidth(), point[1] + sv.getHeight()), bitmap, copyResult -> {
                    if (copyResult == 0) {
                        callBack.setBitmap(bitmap);
                    }
                }, new Handler(Looper.getMainLooper()));
            }
        } else {
            Bitmap bitmap = null;
            if (sv instanceof TextureView) {
                bitmap = ((TextureView) sv).getBitmap();
            } else {
                bitmap = ImageUtils.view2Bitmap(sv);
            }
            // Below API 26 the callback runs on the caller's thread before shotView1 returns.
            callBack.setBitmap(bitmap);
        }
    }

    /**
     * 全屏截图
     *
     * @param activity
     * @return
     */
    public static Bitmap shotScreen(final Activity activity) {

        // Keeps the status bar area in the crop.
        return shotScreen(activity, false);
    }

    /**
     * 全屏截图
     *
     * @param activity
     * @param isDeleteStatusBar
     * @return
     */
    public static Bitmap shotScreen(final Activity activity, boolean isDeleteStatusBar) {
        if (activity == null) {
            return null;
        }
        Bitmap bitmap = null;

        // Renders the decor view, which spans the whole window including the status bar area, then
        // crops the result to the display size below.
        bitmap = ImageUtils.view2Bitmap(activity.getWindow().getDecorView());
        if (bitmap == null) {
            return null;
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The crop size comes from the default display's metrics, not from the rendered bitmap's
        // own size.
        display.getMetrics(displayMetrics);
        if (isDeleteStatusBar) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            // For example, a 1080x2340 display with an 80 px status bar gives a crop starting at
            // y=80 with size 1080x2260; createBitmap throws IllegalArgumentException if the crop
            // reaches past the decor bitmap's bounds.
            bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, displayMetrics.widthPixels,
                    displayMetrics.heightPixels - statusBarHeight);
        } else {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        return bitmap;
    }

    /**
     * 滚动截图
     *
     * @param activity
     * @param scrollView
     */
    public static void shotScrollView(Activity activity, ScrollView scrollView) {
        if (activity == null || scrollView == null) {
            return;
        }
        int h = 0;
        Bitmap bitmap;
        // 获取scrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = scrollView.getBackground();
        // RGB_565 has no alpha channel; only a ColorDrawable background is painted first, and any
        // other background is left to draw().
        if (bgDrawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) bgDrawable;
            int bgColor = colorDrawable.getColor();
            canvas.drawColor(bgColor);
        }
        scrollView.draw(canvas);

        // The image goes to MediaStore and the returned path is discarded.
        save2Media(bitmap, activity);
    }

    /**
     * 滚动截图
     *
     * @param activity
     * @param recyclerView
     */

    public static void shotRecyclerView(Activity activity, RecyclerView recyclerView) {
        if (activity == null || recyclerView == null) {
            return;
        }
        Bitmap bitmap = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int size = 0;
        // With no adapter, bitmap stays null and save2Media returns null without writing anything.
        if (adapter != null) {
            // 获取recyclerView长度
            size = adapter.getItemCount();

            RecyclerView.ViewHolder holder = null;
            int height = 0;
            Paint paint = new Paint();

            // maxMemory/1024 is in kilobytes, but LruCache's default sizeOf counts each entry as
            // 1, so the limit is an entry count: 268435456 bytes gives 262144/8 = 32768 items
            // before the oldest are evicted.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
            LruCache<String, Bitmap> bitmapCache = new LruCache<>(
                    cacheSize / 8);
            int[] itemHeights = new int[size];
            for (int i = 0; i < size; i++) {
                // Each item gets a freshly created and bound holder rather than an on-screen one,
                // so off-screen items are rendered too and every item's binding runs once more.
                holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // An exact width with an unspecified height lets each item take its natural height
                // at the list's width.
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED));

                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(),
                        holder.itemView.getMeasuredHeight());
                // The drawing cache renders the laid-out item into a bitmap; an item that measures
                // 0 tall yields no cache and is skipped in the drawing pass.
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                // Heights are kept apart from the cache so the drawing pass can hold positions
                // even for items whose bitmap is missing.
                itemHeights[i] = holder.itemView.getMeasuredHeight();
                height += itemHeights[i];
            }

            // The bitmap height is the sum of all item heights; for example, items of 120, 0 and
            // 300 px give 420.
            bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = recyclerView.getBackground();
            if (bgDrawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) bgDrawable;
                int bgColor = colorDrawable.getColor();
                canvas.drawColor(bgColor);
            }
            int top = 0;
            for (int i = 0; i < size; i++) {
                Bitmap bit = bitmapCache.get(String.valueOf(i));
                // 没有绘制缓存的条目（如高度为0）跳过
                if (bit == null) {
                    // Advancing by the recorded height keeps later items at the offsets the total
                    // height assumed.
                    top += itemHeights[i];
                    continue;
                }
                canvas.drawBitmap(bit, 0, top, paint);
                top += bit.getHeight();
                // Each cached item bitmap is recycled once it has been copied onto the canvas.
                bit.recycle();
            }
        }
        save2Media(bitmap, activity);
    }

    /**
     * 把截图保存到手机
     *
     * @param bitmap
     * @param context
     */

    public static String save2Media2(final Bitmap bitmap, Activity context) {
        // Writes into the app-specific external Pictures directory; requireNonNull throws
        // NullPointerException when that directory is unavailable.
        if (bitmap == null || context == null) {
            return null;
        }

        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Objects.requireNonNull(dir);

        String dirPath = dir.getAbsolutePath();
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdir();
        }

        String systemCurrentTime = System.currentTimeMillis() + "";
        // Files are named online_<milliseconds>.jpg, so two saves in the same millisecond share a
        // name.
        String fileName = "online_" + systemCurrentTime + ".jpg";

        file = new File(file, fileName);
        String path = file.getAbsolutePath();
        boolean saveResult = FileUtil.saveBitmap(bitmap, path, true);
        if (saveResult) {
            Uri uri = Uri.fromFile(file);
            // The scan broadcast asks the media scanner to index the new file so that other apps
            // can list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return path;
        } else {
            return null;
        }
    }


    /**
     * Inserts a JPEG into MediaStore images and returns the file path read back from the DATA
     * column. Returns null on a null argument, a failed insert or an IOException.
     */
    public static String save2Media(final Bitmap bitmap, Context context) {
        if (bitmap == null || context == null) {
            return null;
        }

        String systemCurrentTime = System.currentTimeMillis() + "";
        String fileName = "online_" + systemCurrentTime + ".jpg";
        String path = null;
        Uri uri = null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // From API 29, RELATIVE_PATH places the image under the shared Pictures folder; before
        // that, the provider picks the location.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // insert creates the MediaStore row first and returns its content Uri; null means the
        // provider did not create it.
        uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
            // Encodes at JPEG quality 100, the highest setting, directly into the stream
            // MediaStore opened for the new row.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            context.sendBroadcast(mediaScanIntent);
            // The path is read back from the DATA column of the inserted row rather than built
            // from the name, because the provider chooses the final file.
            path = getRealPathFromURI(context, uri);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Queries only the DATA column of the given content Uri and returns its value from the first
     * row; the cursor is closed in finally even when reading throws.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Receives the captured bitmap from shotView1.
     */
    public interface CallBitmap {
        void setBitmap(Bitmap bitmap);
    }


    /**
     * Saves to photo/lele_<milliseconds>.jpg inside the cache directory of
     * OnlineApplication.APPLICATION rather than a passed context; no media scan is sent, since
     * cache files are private to the app.
     */
    public static String saveAppPic(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }
        String systemCurrentTime = System.currentTimeMillis() + "";
        String fileName = "lele" + "_" + systemCurrentTime + ".jpg";

        final String MEDIA_DIR = OnlineApplication.APPLICATION.getCacheDir().getAbsolutePath() + File.separator + "photo" + File.separator;
        File mediaParent = new File(MEDIA_DIR);
        if (!mediaParent.exists()) {
            // mkdirs creates the photo folder along with any missing parents.
            mediaParent.mkdirs();
        }
        File file = new File(mediaParent, fileName);
        String path = file.getAbsolutePath();
        boolean saveResult = FileUtil.saveBitmap(bitmap, path, true);
        if (saveResult) {

            return path;
        } else {
            return null;
        }
    }

    /**
     * 保存最好是后台线程
     *
     * @param bitmap
     * @param context
     */
    public static String save3Media(final Bitmap bitmap, Activity context) {
        // Same layout as saveAppPic but with an online_ prefix; context is only checked for null,
        // and the directory comes from OnlineApplication.APPLICATION.
        if (bitmap == null || context == null) {
            return null;
        }
        String systemCurrentTime = System.currentTimeMillis() + "";
        String fileName = "online" + "_" + systemCurrentTime + ".jpg";
        final String MEDIA_DIR = OnlineApplication.APPLICATION.getCacheDir().getAbsolutePath() + File.separator + "photo" + File.separator;
        File mediaParent = new File(MEDIA_DIR);
        if (!mediaParent.exists()) {
            mediaParent.mkdirs();
        }
        File file = new File(mediaParent, fileName);
        String path = file.getAbsolutePath();
        boolean saveResult = FileUtil.saveBitmap(bitmap, path, true);
        return saveResult ? path : null;
    }

    /**
     * 截屏
     *
     * @param context
     * @return 截屏Bitmap
     */
    public static Bitmap systemScreenshot(Context context) {
        // From API 28, calls SurfaceControl.screenshot(Rect, int, int, int) by reflection with the
        // full display rect and the current rotation; any exception, including a missing method or
        // denied access, yields null.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WindowManager windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowService.getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float[] sizes = new float[]{outMetrics.widthPixels, outMetrics.heightPixels};
                Rect rect = new Rect(0, 0, (int) sizes[0], (int) sizes[1]);

                int rotation = display.getRotation();
                Class<?> demo = Class.forName("android.view.SurfaceControl");
                Method declaredMethod = demo.getMethod("screenshot", Rect.class, int.class, int.class, int.class);
                Method method = declaredMethod;
                method.setAccessible(true);
                // The method is static, so the receiver is null; the result is then cast to
                // Bitmap.
                Object invoke = method.invoke(null, rect, rect.width(), rect.height(), rotation);
                Bitmap mScreenBitmap = (Bitmap) invoke;
                if (mScreenBitmap != null) {
                    // Marks the bitmap opaque and asks for it to be prepared for drawing ahead of
                    // first use.
                    mScreenBitmap.setHasAlpha(false);
                    mScreenBitmap.prepareToDraw();
                }
                return mScreenBitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            // Below API 28, the two-int screenshot(width, height) overload is used with the
            // resource display metrics.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // 4.2 及以下截屏方法在 Surface 中，之后移到 SurfaceControl
            String surfaceClassName = Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                    "android.view.Surface" : "android.view.SurfaceControl";
            try {
                Method surface_screenshot = Class.forName(surfaceClassName).getMethod("screenshot", int.class, int.class);
                surface_screenshot.setAccessible(true);
                Object invoke = surface_screenshot.invoke(null, dm.widthPixels, dm.heightPixels);
                return (Bitmap) invoke;
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException
                    | ClassNotFoundException e) {
                // Reflection failures are logged and fall through to return null; runtime
                // exceptions are not caught in this branch.
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * Layers two bitmaps into a new ARGB_8888 bitmap sized like the wider one; the second is drawn
     * on top of the first, so the first shows only through the second's transparent pixels, and a
     * null input gives null.
     */
    public static Bitmap copys(Bitmap bitmap1, Bitmap bitmap2) {
        if (bitmap1 == null || bitmap2 == null) {
            return null;
        }
        int w;
        int h;
        // This branch runs only when bitmap1 is strictly wider: for example, 1080x1920 and
        // 720x1280 give a 1080x1920 canvas with bitmap2 stretched over all of it, whatever its
        // aspect ratio.
        if (bitmap1.getWidth() > bitmap2.getWidth()) {
            w = bitmap1.getWidth();
            h = bitmap1.getHeight();
            int bitmap2Width = bitmap2.getWidth();

            Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);    // 创建一个新的和SRC长度宽度一样的位图
            Canvas cv = new Canvas(newb);
            cv.drawBitmap(bitmap1, 0, 0, null);    // 在 0，0坐标开始画入bitmap1

            cv.drawBitmap(bitmap2, null, new Rect(0, 0, w, h), null);    // 将bitmap2缩放铺满整个画布

            cv.save();    // 保存
            cv.restore();// 恢复

            return newb;
        } else {
            // Equal widths also land here: the canvas takes bitmap2's size, so with bitmap2 1080
            // wide and bitmap1 720 wide, bitmap1 is drawn at x=(1080-720)/2=180 and bitmap2 is
            // drawn unscaled at the origin.
            w = bitmap2.getWidth();
            h = bitmap2.getHeight();
            int bitmap1Width = bitmap1.getWidth();

            Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);    // 创建一个新的和SRC长度宽度一样的位图
            Canvas cv = new Canvas(newb);
            cv.drawBitmap(bitmap1, (w - bitmap1Width) / 2, 0, null);    // 水平居中画入bitmap1
            cv.drawBitmap(bitmap2, 0, 0, null);    // 在 0，0坐标开始画入bitmap2

            cv.save();    // 保存
            cv.restore();// 恢复

            return newb;
        }

    }
}
