/*
 * Copies an existing file, or compresses a Bitmap, into the shared Pictures collection so gallery
 * apps can list it. Each public method picks a path by API level: on Android Q and later it
 * inserts a MediaStore row with a relative path and writes through the returned content URI. Below
 * Q it writes straight into the public Pictures directory and then broadcasts a media-scan intent.
 * Every IOException is printed and swallowed, so callers get no success or error signal. The
 * stored Context supplies the ContentResolver and sends the broadcasts.
 */
package com.evrirex.jiuzhang.modules.gallery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class GalleryUtils {
    /**
     * Supplies the ContentResolver and sends the scan broadcasts, and is held for the lifetime of
     * this object.
     */
    private Context context;

    public GalleryUtils(Context context) {
        this.context = context;
    }

    /**
     * Accepts null and streams that are already closed, since the finally blocks below close each
     * stream a second time; an IOException on close is printed, not thrown, so cleanup never
     * replaces an earlier exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * displayName becomes the MediaStore display name on Q and later and the file name below Q,
     * with no extension added, unlike saveImageToGallery.
     */
    public void saveFileToGallery(File file, String displayName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q
            // 将文件拷贝到公有目录，并刷新媒体库
            saveFileToGalleryAboveQ(file, displayName);
        } else {
            // Android P
            // 直接将文件拷贝到公有目录，并刷新媒体库
            saveFileToGalleryBelowQ(file, displayName);
        }
    }

    /**
     * Below Q ".jpg" is appended to displayName; on Q and later the name is stored as given.
     */
    public void saveImageToGallery(Bitmap bitmap, String displayName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q
            // 将文件拷贝到公有目录，并刷新媒体库
            saveImageToGalleryAboveQ(bitmap, displayName);
        } else {
            // Android P
            // 直接将文件拷贝到公有目录，并刷新媒体库
            saveImageToGalleryBelowQ(bitmap, displayName);
        }
    }

    private void saveFileToGalleryAboveQ(File file, String displayName) {

        ContentResolver resolver = context.getContentResolver();
        // 创建图片的所要存储的目录
        ContentValues values = new ContentValues();
        // The MIME type is fixed to image/jpeg whatever the source file holds, and RELATIVE_PATH
        // places the entry under Pictures.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null URI means no row was created, so nothing is written.
        if (insert == null) {
            return;
        }
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            outputStream = resolver.openOutputStream(insert);
            if (outputStream == null) {
                return;
            }
            //read file
            try {
                // Files.newInputStream is used only from API 26 (O), where java.nio.file is
                // present; older devices open the same file through the resolver with a file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    inputStream = Files.newInputStream(file.toPath());
                } else {
                    inputStream = context.getContentResolver().openInputStream(Uri.fromFile(file));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The MediaStore row was inserted before the source was opened, so it is deleted here
            // to leave no empty gallery entry.
            if (inputStream == null) {
                resolver.delete(insert, null, null);
                return;
            }
            // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
            byte[] data = new byte[1024];
            int count;
            while ((count = inputStream.read(data)) > 0) {
                outputStream.write(data, 0, count);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    private void saveFileToGalleryBelowQ(File file, String displayName) {
        File galleryDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // FileOutputStream creates desFile, or truncates an existing file of the same name, before
        // the source is known to be readable.
        File desFile = new File(galleryDir, displayName);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(desFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //read file
        InputStream inputStream = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                inputStream = Files.newInputStream(file.toPath());
            } else {
                inputStream = context.getContentResolver().openInputStream(Uri.fromFile(file));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] data = new byte[1024];
        int count;
        // When the source cannot be opened the destination is closed and no scan broadcast is
        // sent.
        if (inputStream == null) {
            closeQuietly(outputStream);
            return;
        }
        try {
            while ((count = inputStream.read(data)) > 0) {
                outputStream.write(data, 0, count);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();
            // The scan broadcast asks the media scanner to index desFile so gallery apps list it.
            // 通知图库更新
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(desFile));
            context.sendBroadcast(scannerIntent);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * On Q and later the bitmap is encoded straight into the new MediaStore entry instead of into
     * a temporary file.
     */
    private void saveImageToGalleryAboveQ(Bitmap bitmap, String displayName) {
        ContentResolver resolver = context.getContentResolver();

        // 创建一个用于存储位图的目录项
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        // 插入目录项并获取一个URI
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (insertUri == null) {
            return;
        }

        try {
            // 打开一个指向该URI的输出流
            OutputStream outputStream = resolver.openOutputStream(insertUri);
            if (outputStream == null) {
                return;
            }
            // Quality 100 is the highest JPEG quality setting, so output size grows with the
            // bitmap's pixel count.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void saveImageToGalleryBelowQ(Bitmap bitmap, String displayName) {
        File galleryDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The name is suffixed here, so a displayName of "photo" gives Pictures/photo.jpg.
        File imageFile = new File(galleryDir, displayName + ".jpg");
        try {
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // 通知图库更新
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile));
            context.sendBroadcast(scannerIntent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
