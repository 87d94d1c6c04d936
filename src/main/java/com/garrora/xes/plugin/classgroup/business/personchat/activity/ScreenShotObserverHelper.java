/*
 * Detects new screenshots two ways at once. A FileObserver watches a Screenshots folder, under
 * DCIM on MIUI and under Pictures otherwise. A ContentObserver watches external MediaStore images,
 * keeping rows that are recent and whose path contains "screenshot". Both paths go through the
 * synchronized markIfNew, which drops a file whose name, ignoring one leading dot, equals the last
 * one reported, so a shot seen by both observers fires once. Accepted paths are posted to the main
 * thread and passed to the callback if one is set. The constructor only builds the observers;
 * startWatching activates them, and after stopWatching nulls them a later startWatching does
 * nothing.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garrora.xes.plugin.classgroup.utils.PhoneSystemUtil;

import java.io.File;

/**
 *
 * @description 截屏监听的工具类-多种方式监听-解决适配
 *
 */

public class ScreenShotObserverHelper {

    private FileObserver fileObserver;
    private ContentObserver contentobserver;
    private File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
    private File dcimDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
    /**
     * Main-looper handler: ContentObserver callbacks are delivered on it, and both observers post
     * callbacks through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;
    /**
     * Query projection: DATE_ADDED is in seconds, and DATA is the file path.
     */
    private final String[] columns = new String[]{
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.DATA
    };
    /**
     * Milliseconds a MediaStore row may be old and still count as a new screenshot.
     */
    public static final int MAX_TIME = 2500;
    /**
     * Last reported path, shared by both observers and written only in markIfNew.
     */
    private String screenShotPicPath;
    private File srceenShotFile;
    private ScreenShotCallback callback;

    public ScreenShotObserverHelper(Context context) {
        this.context = context;
        initFileObserver();
        initContentObserver(context);
    }

    private void initContentObserver(Context context) {
        contentobserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, final Uri uri) {
                ContentResolver contentResolver = context.getContentResolver();
                // Accepts the images collection URI itself or that URI followed by a numeric item
                // id, such as ".../images/media/42".
                if (uri.toString().matches(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "(/\\d+)?")) {

                    // Sorted newest first, so moveToFirst lands on the most recently added row.
                    // With an item URI, that row is the item itself.
                    Cursor cursor = contentResolver.query(uri, columns, null,
                            null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

                    if (cursor != null && cursor.moveToFirst()) {//这里直接获取最新添加的图片
                        int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        String newPath = cursor.getString(dataIndex);//比如拍摄后的路径是-storage/emulated/0/DCIM/Screenshots/ShotPic.jpg
                        int dateAddedIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED);
                        long dateAdded = cursor.getLong(dateAddedIndex);

                        // For example, a DATE_ADDED of 1000 s checked at 1,002,000 ms gives 2000
                        // ms and passes; checked at 1,003,000 ms it gives 3000 ms and fails.
                        if (matchAddTime(dateAdded) && matchPath(newPath)) {//时间检测+路径检测是双重保险了
                            if (markIfNew(newPath)) {
                                System.out.println(" contentobserver  newPath: " + newPath);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.screenShot(newPath);
                                        }
                                    }
                                });
                            }
                        }
                    }

                    // Closes the cursor whether or not a row was accepted.
                    if (cursor != null)
                        cursor.close();
                }
            }
        };
    }

    private void initFileObserver() {
        //MIUI 的截屏目录在 DCIM 下，其它系统在 Pictures 下
        if (PhoneSystemUtil.getSystem().equals("sys_miui")) {
            srceenShotFile = new File(dcimDir, "Screenshots");//externalStorage/DCIM/Screenshots
        } else {
            srceenShotFile = new File(picturesDir, "Screenshots");
        }
        // Created here but not started until startWatching. onEvent runs on the FileObserver's own
        // thread, which is why the callback is posted to the handler.
        fileObserver = new FileObserver(srceenShotFile.getPath(), FileObserver.ALL_EVENTS) {
            @Override
            public void onEvent(int event, String path) {
                // The mask is ALL_EVENTS, but only an event equal to CREATE is handled. path is
                // the file name relative to srceenShotFile.
                if (event == FileObserver.CREATE) {//只处理截屏目录下的文件创建事件，path 是新建文件的文件名
                    final String newPath = new File(srceenShotFile, path).getAbsolutePath();//比如拍摄后的路径是-storage/emulated/0/DCIM/Screenshots/ShotPic.jpg
                    System.out.println(" FileObserver  path: " + newPath);
                    if (markIfNew(newPath)) {
                        handler.post(() -> {
                            if (callback != null) {
                                callback.screenShot(newPath);
                            }
                        });

                    }

                }
            }
        };
    }

    /**
     * Compares file names only, not directories. With no path reported yet, every file counts as
     * new.
     */
    private boolean isSameFile(String newPath) {//对比文件 - 考虑到fileobserver 和contentobserver监听到是是同一文件的情况
        if (TextUtils.isEmpty(screenShotPicPath)) {
            return false;
        } else {
            File oldFile = new File(screenShotPicPath);
            String oldName = removePrefixDot(oldFile.getName());
            File newPathFile = new File(newPath);
            String newPathName = removePrefixDot(newPathFile.getName());
            return TextUtils.equals(oldName, newPathName);
        }

    }

    /**
     * Strips one leading dot, so ".Shot.png" and "Shot.png" compare as the same file.
     */
    private String removePrefixDot(String name) {
        String fileName = "";
        if (name.startsWith(".")) {
            fileName = name.substring(1);
        } else {
            fileName = name;
        }
        return fileName;
    }

    /**
     * Synchronized because the FileObserver thread and the main thread both call it. It checks and
     * records the path in one step.
     */
    private synchronized boolean markIfNew(String newPath) {
        if (isSameFile(newPath)) {
            return false;
        }
        screenShotPicPath = newPath;
        return true;
    }

    private boolean matchAddTime(long dateAdded) {
        long incre = System.currentTimeMillis() - dateAdded * 1000;//添加时间间隔判定是否是当然时间段创建的文件
        return incre < MAX_TIME;//2.5s
    }

    private boolean matchPath(String path) {
        // Case-insensitive substring test, so "/DCIM/Screenshots/a.jpg" matches.
        return path.toLowerCase().contains("screenshot");
    }

    public void startWatching() {
        if (fileObserver != null) {
            fileObserver.startWatching();
        }
        if (contentobserver != null) {
            // notifyForDescendants is true, so changes to single item URIs also reach onChange.
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentobserver);
        }
    }

    public void stopWatching() {
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
        if (contentobserver != null) {
            context.getContentResolver().unregisterContentObserver(contentobserver);
        }
        // Nulling these fields means this instance cannot be restarted; watching again needs a new
        // helper.
        picturesDir = null;
        dcimDir = null;
        fileObserver = null;
        contentobserver = null;
        fileObserver = null;
    }

    public interface ScreenShotCallback {
        void screenShot(String path);
    }

    /**
     * The callback is read when each posted runnable runs, so setting it to null stops deliveries
     * that are still pending.
     */
    public void setCallback(ScreenShotCallback callback) {
        this.callback = callback;
    }
}
