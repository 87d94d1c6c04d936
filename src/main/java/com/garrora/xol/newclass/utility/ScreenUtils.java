/*
 * Captures views, the whole screen, or full scroll and list content into Bitmaps, and writes
 * bitmaps out as JPEG files. Most capture methods hand their result to save2Media, which inserts a
 * MediaStore image entry, writes the JPEG and returns the file path read back through
 * getRealPathFromURI; shotView1 passes the bitmap to a CallBitmap instead. From API 26 the view
 * captures use PixelCopy, which finishes asynchronously and calls back on the main thread; earlier
 * versions capture synchronously. Other helpers save into app-private folders, take a system
 * screenshot through reflection, or overlay two bitmaps.
 */
package com.garrora.xol.newclass.utility;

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

import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xol.base.business.OnlineApplication;
import com.cytato.commonutils.display.StatusBarUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * desc   : 截屏工具类
 */
public class ScreenUtils {

    public static void shotView(Activity activity, View view) {
        // Null arguments make this return silently without capturing anything.
        if (activity == null || view == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The bitmap matches the view's current size; a view not yet laid out has width or
            // height 0, and Bitmap.createBitmap then throws IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888, true);
            // A SurfaceView draws into its own surface rather than the window, so it is copied
            // from that surface with a rectangle in its own coordinates starting at 0,0.
            if (view instanceof SurfaceView) {
                PixelCopy.request((SurfaceView) view
                        , new Rect(0, 0, view.getWidth(), view.getHeight())
                        , bitmap
                        , i -> {
                            // Only a SUCCESS result saves the bitmap; any other result drops it
                            // without notice. The main-looper handler makes save2Media run on the
                            // main thread.
                            if (i == PixelCopy.SUCCESS) {
                                save2Media(bitmap, activity);
                            }
                        }
                        , new Handler(Looper.getMainLooper()));
            } else {
                // Other views are copied out of the window, so the rectangle is the view's
                // position within it: a 300x200 view at (40, 120) gives the rectangle (40, 120,
                // 340, 320).
                int[] location = new int[2];
                view.getLocationInWindow(location);
                PixelCopy.request(activity.getWindow()
                        , new Rect(location[0], location[1]
                                , location[0] + view.getWidth()
                                , location[1] + view.getHeight())
                        , bitmap
                        , i -> {
                            if (i == PixelCopy.SUCCESS) {
                                save2Media(bitmap, activity);
                            }
                        }
                        , new Handler(Looper.getMainLooper()));
            }

        } else {
            // Below API 26 the capture is synchronous: a TextureView supplies its own content, any
            // other view goes through ImageUtils.view2Bitmap.
            Bitmap bitmap = view instanceof TextureView ? ((TextureView) view).getBitmap() : ImageUtils.view2Bitmap(view);
            save2Media(bitmap, activity);
        }
    }

    public interface CallBitmap {
        void setBitmap(Bitmap bitmap);
    }

    /**
     * Same capture paths as shotView, but the bitmap goes to callBitmap instead of being saved;
     * from API 26 the callback runs on the main thread and only after a successful copy, so a
     * failed copy never calls it.
     */
    public static void shotView1(Activity activity, View view, CallBitmap callBitmap) {
        if (activity == null || view == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888, true);
            if (view instanceof SurfaceView) {
                PixelCopy.request((SurfaceView) view
                        , new Rect(0, 0, view.getWidth(), view.getHeight())
                        , bitmap
                        , i -> {
                            if (i == PixelCopy.SUCCESS) {
                                callBitmap.setBitmap(bitmap);
                            }
                        }
                        , new Handler(Looper.getMainLooper()));
            } else {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                PixelCopy.request(activity.getWindow()
                        , new Rect(location[0], location[1]
                                , location[0] + view.getWidth()
                                , location[1] + view.getHeight())
                        , bitmap
                        , i -> {
                            if (i == PixelCopy.SUCCESS) {
                                callBitmap.setBitmap(bitmap);
                            }
                        }
                        , new Handler(Looper.getMainLooper()));
            }

        } else {
            // Below API 26 the callback runs before this method returns.
            callBitmap.setBitmap(view instanceof TextureView ? ((TextureView) view).getBitmap() : ImageUtils.view2Bitmap(view));
        }
    }

    /**
     * 截取屏幕（包括状态栏）
     *
     * @param activity 传递进来的Activity,以通过这个activity拿到Window
     * @return bitmap图片
     */
    public static Bitmap shotScreen(final Activity activity) {
        return shotScreen(activity, false);
    }

    /**
     * 截取屏幕
     *
     * @param activity
     * @param isDeleteStatusBar 截取的时候是否剔除状态栏
     * @return Bitmap
     */
    public static Bitmap shotScreen(final Activity activity, boolean isDeleteStatusBar) {
        if (activity == null) {
            return null;
        }
        Bitmap fullScreen = ImageUtils.view2Bitmap(activity.getWindow().getDecorView());
        if (null == fullScreen) {
            return null;
        }
        DisplayMetrics dm = new DisplayMetrics();
        // The crop size comes from the default display's metrics, and Bitmap.createBitmap throws
        // IllegalArgumentException if that rectangle reaches past the decor view bitmap.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Bitmap bitmap;
        if (isDeleteStatusBar) {
            //如果需要剔除状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            // The crop starts below the status bar and loses the same amount of height: on a
            // 1080x2340 display with a 63 pixel status bar the result is 1080x2277 taken from y =
            // 63.
            bitmap = Bitmap.createBitmap(fullScreen, 0, statusBarHeight,
                    dm.widthPixels, dm.heightPixels - statusBarHeight);
        } else {
            bitmap = Bitmap.createBitmap(fullScreen, 0, 0, dm.widthPixels, dm.heightPixels);
        }
        return bitmap;
    }

    /**
     * 截取滚动视图并保存到相册
     *
     * @param activity
     * @param scrollView
     */
    public static void shotScrollView(Activity activity, ScrollView scrollView) {
        if (activity == null || scrollView == null)
            return;
        // The height is the sum of the children's heights, e.g. 800 and 1200 give 2000 pixels, so
        // content scrolled out of sight is included; a total of 0 makes Bitmap.createBitmap throw.
        int h = 0;
        Bitmap bitmap = null;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        // RGB_565 has no alpha channel and uses 2 bytes per pixel; a solid background color is
        // painted first so areas the content leaves transparent are not black.
        final Canvas canvas = new Canvas(bitmap);
        // 背景为纯色时绘制背景色
        Drawable bgDrawable = scrollView.getBackground();
        if (bgDrawable instanceof ColorDrawable) {
            canvas.drawColor(((ColorDrawable) bgDrawable).getColor());
        }
        // 绘制scrollview的内容
        scrollView.draw(canvas);
        save2Media(bitmap, activity);
    }

    public static void shotRecyclerView(Activity activity, RecyclerView recyclerView) {
        if (activity == null || recyclerView == null)
            return;
        Bitmap bitmap = null;
        // 从RecyclerView获取Adapter 并获取ItemCount
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            //创建一个画笔
            Paint paint = new Paint();
            // The limit is one eighth of the maximum heap expressed in kilobytes: a 268435456 byte
            // heap gives 262144, then 32768.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            LruCache<String, Bitmap> lruCache = new LruCache<>(cacheSize);
            int height = 0;
            // Heights are kept apart from the cached bitmaps so a missing bitmap can still be
            // skipped over by its exact height in the second loop.
            int[] itemHeights = new int[itemCount];
            for (int i = 0; i < itemCount; i++) {
                // Every position gets a fresh holder bound off screen, independent of the views
                // currently shown; the measure below fixes the width to the RecyclerView's and
                // leaves the height unspecified so each item takes its natural height.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // 测量item的宽和高
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // 调整ItemView的布局参数
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(),
                        holder.itemView.getMeasuredHeight());
                //开启drawingCache 之后利用getDrawingCache去获取bitmap
                holder.itemView.setDrawingCacheEnabled(true);
                // The drawing cache is a bitmap of the laid-out item, stored below under its
                // position index as a string key.
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                // An item without a drawing cache still adds to the total height, and its space is
                // left blank.
                if (drawingCache != null) {
                    lruCache.put(String.valueOf(i), drawingCache);
                }
                //累加每个item的高度 确定总高度
                itemHeights[i] = holder.itemView.getMeasuredHeight();
                height += itemHeights[i];
            }
            //根据RecyclerView 确定宽度 根据规定好的高度绘制
            bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bitmap);
            Drawable lBackground = recyclerView.getBackground();
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }
            int top = 0;
            for (int i = 0; i < itemCount; i++) {
                // A position with no cached bitmap leaves a blank band of its recorded height, so
                // later items keep their offsets.
                Bitmap bmp = lruCache.get(String.valueOf(i));
                if (bmp == null) {
                    top += itemHeights[i];
                    continue;
                }
                bigCanvas.drawBitmap(bmp, 0f, top, paint);
                top += bmp.getHeight();
                // Each item bitmap is recycled right after it is drawn, since nothing uses it
                // again.
                bmp.recycle();
            }
        }
        // With no adapter the bitmap is still null here and save2Media returns null without
        // writing anything.
        save2Media(bitmap, activity);
    }

    public static String save2Media2(final Bitmap bitmap, Activity activity) {
        if (bitmap == null || activity == null) {
            return null;
        }
        // Saves into the app-specific external Pictures folder; getExternalFilesDir can return
        // null when shared storage is unavailable, and requireNonNull then throws
        // NullPointerException.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String path = Objects.requireNonNull(dir).getAbsolutePath();
        File db = new File(path);
        if (!db.exists()) {
            db.mkdir();
        }
        // The name carries the current time in milliseconds, so two saves in the same millisecond
        // use the same name.
        String fileName = "online_" + System.currentTimeMillis() + ".jpg";
        File file = new File(db, fileName);
        boolean isSaveSuccess;
        isSaveSuccess = FileUtil.saveBitmap(bitmap, file.getAbsolutePath(), true);
        if (isSaveSuccess) {// 插入图库
            // 发送广播通知系统图库刷新数据
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file; the absolute path is returned, or null
            // when FileUtil.saveBitmap reports failure.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return file.getAbsolutePath();
        }
        return null;
    }


    /**
     * 保存bitmap到相册
     *
     * @param bitmap bitmap
     * @return 图片路径，保存失败返回null
     */
    public static String save2Media(final Bitmap bitmap, Context context) {
        if (bitmap == null || context == null) {
            return null;
        }
        String appDir = Environment.DIRECTORY_PICTURES;
        String fileName = "online_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The Pictures folder is set as relative path only from API 29, where that column exists;
        // on older versions MediaStore chooses the location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, appDir);
        }
        // Inserting creates the MediaStore entry and the content URI to write into; a null URI
        // means no entry, so nothing is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try {
            try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
                // JPEG at quality 100; the try-with-resources closes the stream again after the
                // explicit close below.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                context.sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The path is read back from the entry's DATA column rather than built here.
        return getRealPathFromURI(context, uri);
    }

    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Asks only for the DATA column and reads it from the first row; the finally block
            // closes the cursor whether or not this throws.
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
     * 只保存在应用的缓存中
     *
     * @param bitmap
     * @return
     */
    public static String saveAppPic(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Writes under a photo folder inside the app's cache directory; mkdirs creates it with any
        // missing parents. Returns the absolute path, or null if FileUtil.saveBitmap reports
        // failure.
        String path = OnlineApplication.APPLICATION.getCacheDir().getAbsolutePath() + File.separator + "photo" + File.separator;
        File db = new File(path);
        if (!db.exists()) {
            db.mkdirs();
        }
        String fileName = "online_" + System.currentTimeMillis() + ".jpg";
        File file = new File(db, fileName);
        boolean isSaveSuccess = FileUtil.saveBitmap(bitmap, file.getAbsolutePath(), true);
        return isSaveSuccess ? file.getAbsolutePath() : null;
    }

    /**
     * 只保存到app的cache
     *
     * @param bitmap
     * @param activity
     * @return
     */
    public static String save3Media(Bitmap bitmap, Activity activity) {
        if (bitmap == null || activity == null) {
            return null;
        }
        // Same folder and naming as saveAppPic; activity is only checked for null and not
        // otherwise used.
        String path = OnlineApplication.APPLICATION.getCacheDir().getAbsolutePath() + File.separator + "photo" + File.separator;
        File db = new File(path);
        if (!db.exists()) {
            db.mkdirs();
        }
        String fileName = "online_" + System.currentTimeMillis() + ".jpg";
        File file = new File(db, fileName);
        boolean isSaveSuccess = FileUtil.saveBitmap(bitmap, file.getAbsolutePath(), true);
        return isSaveSuccess ? file.getAbsolutePath() : null;
    }

    /**
     * 通过反射调用系统截屏
     *
     * @param context
     * @return
     */
    public static Bitmap systemScreenshot(Context context) {
        // From API 28 the hidden SurfaceControl.screenshot taking a Rect, width, height and
        // rotation is called through reflection with the full display size; any exception is
        // printed and the method falls through to return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                Rect rect = new Rect(0, 0, outMetrics.widthPixels, outMetrics.heightPixels);
                int width = rect.width();
                int height = rect.height();
                int rotation = display.getRotation();
                Class surfaceControlClass = Class.forName("android.view.SurfaceControl");
                Class rectClass = Class.forName("android.graphics.Rect");
                Method screenshot = surfaceControlClass.getMethod("screenshot", rectClass, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                screenshot.setAccessible(true);
                Bitmap bitmap = (Bitmap) screenshot.invoke(null, rect, width, height, rotation);
                if (bitmap != null) {
                    // Marks the result opaque and lets its pixels be uploaded ahead of drawing.
                    bitmap.setHasAlpha(false);
                    bitmap.prepareToDraw();
                }
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            try {
                String clsName = "android.view.SurfaceControl";
                // Up to API 17 the two-int screenshot method is looked up on Surface, later on
                // SurfaceControl; only the four reflection exceptions listed below are caught,
                // others propagate.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    clsName = "android.view.Surface";
                }
                Method screenShot = Class.forName(clsName)
                        .getMethod("screenshot", int.class, int.class);
                screenShot.setAccessible(true);
                return (Bitmap) screenShot.invoke(
                        null, metrics.widthPixels, metrics.heightPixels);
            } catch (IllegalAccessException | NoSuchMethodException |
                    InvocationTargetException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 将两个bitmap合成一张
     *
     * @param bitmap1
     * @param bitmap2
     * @return
     */
    public static Bitmap copys(Bitmap bitmap1, Bitmap bitmap2) {
        if (bitmap1 == null || bitmap2 == null) {
            return null;
        }
        // When bitmap1 is wider, the output takes bitmap1's size and bitmap2 is stretched over the
        // whole output on top of it: a 720x1280 bitmap2 over a 1080x1920 bitmap1 is scaled by 1.5
        // in both directions.
        if (bitmap1.getWidth() > bitmap2.getWidth()) {// bitmap1的宽较大，作为参考尺寸输出合成图片，bitmap2拉伸铺满输出
            int width = bitmap1.getWidth();
            int height = bitmap1.getHeight();
            Bitmap bitmap3 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap3);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            Rect dst = new Rect(0, 0, width, height);
            canvas.drawBitmap(bitmap2, null, dst, null);
            canvas.save();
            canvas.restore();
            return bitmap3;
        } else {// bitmap2的宽较大（或等于），作为参考宽度输出合成图片，bitmap1居中输出
            int width = bitmap2.getWidth();
            int height = bitmap2.getHeight();
            int width2 = bitmap1.getWidth();
            Bitmap bitmap3 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap3);
            // bitmap1 is centred horizontally at the top using integer division, so widths 1080
            // and 720 give an offset of 180, and any part of bitmap1 below bitmap2's height is cut
            // off; bitmap2 is then drawn over it unscaled at the origin.
            canvas.drawBitmap(bitmap1, (width - width2) / 2, 0, null);
            canvas.drawBitmap(bitmap2, 0, 0, null);
            canvas.save();
            canvas.restore();
            return bitmap3;
        }
    }
}
