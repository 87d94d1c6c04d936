/*
 * Lets the user take a camera photo or pick a gallery image, crop it, and return the cropped
 * file's path to the caller. On create it asks for the camera permission; once granted, initView
 * lays out the screen and launches either the camera (request 200) or an image picker (request
 * 100), chosen by the "code" extra. onActivityResult turns the returned image into a downscaled,
 * EXIF-rotated bitmap through convertToBitmap, rotateBitmap and getExifOrientation, then hands it
 * to the clip view. Pressing "use" clips the view, writes the result under the app's external
 * files directory and finishes with its path in the "FILE_PATH" extra.
 */
package com.garrora.xes.app.picker.photo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.photo.widget.ClipImageLayout;
import com.garrora.xes.app.picker.photo.widget.TakePhotoUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TrimPhotoActivity extends Activity {

    /**
     * Source selector read from the "code" extra in initView: 0 launches the camera, any other
     * value opens the image picker.
     */
    private int type;
    private ClipImageLayout mCrop_ImageView = null;
    private RelativeLayout mRoot;
    /**
     * Camera target directory and file name, set before the capture starts and joined again in
     * onActivityResult case 200 to find the photo.
     */
    String photoSavePath;
    String photoSaveName;

    /**
     * Builds one PermissionBean per entry of the permission array, so only the camera; the
     * rationale is the apply-for template formatted with the permission's display name.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> list = new ArrayList<>();
        String[] permission = new String[]{Manifest.permission.CAMERA};
        String permissionName = getResources().getString(R.string.photo_permission_permission_camera);
        String rationale = String
                .format(getResources().getString(R.string.photo_permission_to_apply_for), permissionName);
        String guide = getString(R.string.photo_permission_camera_intro);
        for (String per : permission) {
            list.add(new PermissionBean(per, permissionName, rationale, guide));
        }
        return list;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // The code must match the one passed to XesPermission.requestPermission in onCreate; other
        // codes go to the superclass.
        if (requestCode == getPermissionsRequestCode()) {
            boolean isAllGranted = true;
            // An empty grantResults array leaves isAllGranted true, so initView runs.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                initView();
            } else {
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        // initView is called only from the granted paths here and in onRequestPermissionsResult,
        // so no layout is set before the permission is granted; a denial closes the screen.
        XesPermission.requestPermission(this, getPermissions(),
                new XesPermissionListGrantedCallback() {
                    @Override
                    public void call() {
                        initView();
                    }
                }, new XesPermissionListDeniedCallback() {
                    @Override
                    public void call(List<PermissionBean> deniedPermissionList,
                                     boolean isPermanentDenied) {
                        finish();
                    }
                }, true, true, getPermissionsRequestCode());
        ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity", "onCreate", false);
    }

    private void initView() {
        setContentView(R.layout.photo_layout_trim_photo);
        // A missing "code" extra defaults to 0, which selects the camera.
        type = getIntent().getIntExtra("code", 0);
        mCrop_ImageView = (ClipImageLayout) findViewById(R.id.clip_imagview);
        mRoot = (RelativeLayout) findViewById(R.id.root_layout);
        findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click is only recorded and the handler
                // returns without closing the screen.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });

        findViewById(R.id.text_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Both writes go to the same timestamped path, so the file ends up holding the
                // bytes of the later compressImageToFile call; the caller receives that path with
                // RESULT_OK.
                Bitmap bitmap = mCrop_ImageView.clip();
                String path = getExternalFilesDir(null) + "/Xes/cache/" + System.currentTimeMillis()
                        + ".png";
                savePhotoToSDCard(bitmap, path);
                compressImageToFile(bitmap, new File(path));
                Intent intent = new Intent();
                intent.putExtra("FILE_PATH", path);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Creates the external cache directory that the "use" handler writes into, since
        // FileOutputStream does not create parent directories.
        File file = new File(getExternalFilesDir(null), "Xes/cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        if (type == 0) {
            photoSavePath = getCacheDir() + "/Xes/cache/";
            photoSaveName = System.currentTimeMillis() + ".png";
            // The photo path is kept in fields because the camera result for request 200 carries
            // no path back; onActivityResult rebuilds it from photoSavePath plus photoSaveName.
            TakePhotoUtils
                    .startActionCapture(TrimPhotoActivity.this, 200, new File(photoSavePath, photoSaveName));
        } else {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 100);
        }

    }

    /**
     * True only when external storage reports MEDIA_MOUNTED; savePhotoToSDCard writes nothing
     * otherwise.
     */
    public static boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    public static void savePhotoToSDCard(Bitmap photoBitmap, String path) {
        if (checkSDCardAvailable()) {
            File dir = new File(path);
            FileOutputStream fileOutputStream = null;
            try {
                // Opening the stream creates or truncates the file even when photoBitmap is null,
                // in which case it stays empty.
                fileOutputStream = new FileOutputStream(dir);
                if (photoBitmap != null) {
                    if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                        fileOutputStream.flush();
                    }
                }
            } catch (Exception e) {
                // On any write failure the partly written file is deleted before the stack trace
                // is printed.
                dir.delete();
                e.printStackTrace();
            } finally {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Encodes the whole bitmap to JPEG at quality 100 in memory first, then writes the bytes in
     * one call; write errors are printed and not rethrown.
     */
    public static void compressImageToFile(Bitmap src_bm, File targetFile) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src_bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(targetFile);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // A null result intent means nothing was picked, so the screen closes instead of
                // showing an empty crop view.
                if (data == null) {
                    finish();
                    return;
                }
                mRoot.setVisibility(View.VISIBLE);
                String path = TakePhotoUtils.getPath(this, data.getData());
                // If the URI cannot be resolved to a file path, the method returns early, leaving
                // the root visible with no image loaded.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                showPhotoCrop(path);
                break;
            case 200:
                mRoot.setVisibility(View.VISIBLE);
                showPhotoCrop(photoSavePath + photoSaveName);
                break;
        }

    }

    /**
     * Loads the image at most about 600 by 600 pixels before rotation, then passes the upright
     * bitmap to the clip view.
     */
    public void showPhotoCrop(String path) {
        Bitmap bitmap = convertToBitmap(path, 600, 600);
        bitmap = rotateBitmap(bitmap, path);
        if (bitmap == null) {
            finish();
        }
        mCrop_ImageView.setBitmap(bitmap);
    }

    public static final Bitmap convertToBitmap(String path, int w, int h) {

        Bitmap bitmap = null;

        // Stays 0 when the image already fits, and the decoder treats a sample size of 1 or less
        // as full resolution.
        float inSampleSize = 0;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();

            // 设置为ture只获取图片大小
            opts.inJustDecodeBounds = true;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            BitmapFactory.decodeFile(path, opts);

            int width = opts.outWidth;
            int height = opts.outHeight;

            // 超出目标尺寸时按宽高中较大的比例缩放
            if ((width > w) || (height > h)) {
                // Integer division picks the larger ratio; for a 4000 by 3000 image with w and h
                // of 600, width gives 6 and height gives 5, so 6 is used, and the decoder rounds
                // that down to a power of two, 4, giving about 1000 by 750.
                inSampleSize = width / w;
                inSampleSize = height / h > inSampleSize ? height / h : inSampleSize;
            }

            opts.inJustDecodeBounds = false;
            opts.inSampleSize = (int) Math.max(inSampleSize, inSampleSize);
            Bitmap decoded = BitmapFactory.decodeFile(path, opts);
            WeakReference<Bitmap> weak = new WeakReference<Bitmap>(decoded);
            // Copies the decoded bitmap into a new one of the same size; a failed decode leaves
            // decoded null, the call throws, and the catch returns null.
            bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), null, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (bitmap != null) {
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Returns the input unchanged when there is no EXIF rotation or the bitmap is null; otherwise
     * returns a new rotated bitmap and recycles the input, so callers must use only the returned
     * bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, String path) {
        Bitmap returnBm = bitmap;
        int orientation = getExifOrientation(path);
        if (orientation == 0 || bitmap == null) {
            return bitmap;
        }

        // Setting rotation around the center
        Matrix matrix = new Matrix();
        // Rotating about the center with filtering; createBitmap sizes the result to the rotated
        // bounds, so a 90 or 270 degree turn swaps width and height.
        matrix.setRotate(orientation, ((float) bitmap.getWidth()) / 2,
                ((float) bitmap.getHeight()) / 2);
        bitmap = null;
        // Rotating Bitmap; on OutOfMemoryError the original is kept
        try {
            bitmap = Bitmap.createBitmap(returnBm, 0, 0, returnBm.getWidth(), returnBm.getHeight(),
                    matrix, true);
        } catch (OutOfMemoryError e) {
        }

        if (bitmap == null) {
            return returnBm;
        }

        // The original is recycled only when a distinct rotated copy was produced, so the bitmap
        // being returned is never recycled.
        if (returnBm != bitmap) {
            returnBm.recycle();
        }
        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to degrees, for example ORIENTATION_ROTATE_90 to 90; an
     * unreadable file, a missing tag or any other value, such as a mirrored orientation, yields 0.
     */
    public static int getExifOrientation(String path) {
        int orientation = 0;
        ExifInterface exif;

        try {
            exif = new ExifInterface(path);
        } catch (Exception e) {
            exif = null;
        }

        if (exif != null) {
            int attribute = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

            if (attribute != -1) {
                switch (attribute) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        orientation = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        orientation = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        orientation = 270;
                        break;
                }
            }
        }
        return orientation;
    }

    /**
     * Shared by the request in onCreate and the check in onRequestPermissionsResult, so both must
     * use this method rather than a literal.
     */
    public int getPermissionsRequestCode() {
        return 4000;
    }

    @Override
    public void onRestart() {
        // Each lifecycle override reports its start and end to ActivityAgent around the superclass
        // call, with MethodAgent told of the stage before it.
        ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
