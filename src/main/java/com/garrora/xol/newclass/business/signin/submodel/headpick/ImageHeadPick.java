/*
 * Lets a Fragment get one image, either from the camera or from the gallery, and can optionally
 * pass it through a crop screen. The outcome goes to an ImagePickResult listener. The open methods
 * first ask for camera and/or storage permission, then launch an activity for result from the
 * fragment's host activity. The host must forward onActivityResult and onRequestPermissionsResult
 * to this object. Results are routed by request code: camera and gallery results either go
 * straight to the listener or are sent to ClipActivity, whose result comes back under the crop
 * code. captureFile, cropFile, cropFilePath and mCurrentRequestCode carry state from each launch
 * to its callback, and release deletes the last crop file.
 */
package com.garrora.xol.newclass.business.signin.submodel.headpick;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity;
import com.garrora.xes.app.picker.photo.widget.TakePhotoUtils;
import com.garrora.xol.base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity;
import com.tencent.smtt.sdk.MimeTypeMap;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图像选择类：打开相机拍照，打开图库选择照片
 * <p>
 * 1.instance,调用方法打开相机或图库
 * 2.在onActivityResult中调用本类的方法
 */
public class ImageHeadPick implements IImageHeadPick {

    /**
     * These codes are passed to the host activity's startActivityForResult, so the activity, not
     * the fragment, receives them and must hand them to onActivityResult here.
     */
    private static final int OPEN_CAMERA_REQUEST_CODE = 0X1101;
    private static final int OPEN_PHOTO_REQUEST_CODE = 0X1102;
    private static final int OPEN_CROP_REQUEST_CODE = 0X1103;
    /**
     * Only onRequestPermissionsResult compares against this code; the permission requests in this
     * class go through XesPermissionUtils callbacks instead.
     */
    private static final int OPEN_CAMERA_REQUEST_PERMISSION_CODE = 0X1104;
    /**
     * 是否可以裁剪
     */
    private boolean isUseCrop = false;
    /**
     * sp key
     */
    private static final String FIRST_FORBIDDEN_CAMERA_KEY = "online_first_forbidden_camera_key";

    /**
     * fragment
     */
    private Fragment fragment;
    /**
     * 拍照图片生成文件
     */
    private File captureFile;
    /**
     * 裁剪后图片生成文件
     */
    private File cropFile;
    /**
     * Path given to ClipActivity. It starts as the camera capture file or the resolved gallery
     * path, then is replaced by the path ClipActivity returns.
     */
    private String cropFilePath;
    /**
     * 记录上次请求码，用于回调时判断是否是自己的结果
     */
    private int mCurrentRequestCode = -1;

    /**
     * 生成文件存储的文件夹的名字
     */
    private String fileName;

    /**
     * 是否是第一次拒绝相机照相权限
     */
    private boolean isFirstForbidden;

    /**
     * May be null; every callback site checks it first.
     */
    private ImagePickResult mImageResultListener;

    /**
     * onPickImage can receive null, for example when a gallery URI is null or cannot be copied, or
     * when a crop result carries no path and cropFile was never set.
     */
    public interface ImagePickResult {
        /**
         * 图片选择之后返回的图片文件
         *
         * @param file 图片文件
         */
        void onPickImage(File file);

        /**
         * 图片打开出错
         *
         * @param msg
         */
        void onPickErr(String msg);

        /**
         * 用户禁止了相机权限
         */
        void onPermissionDeny();
    }

    @Override
    public void setImageResultListener(ImagePickResult imageResultListener) {
        mImageResultListener = imageResultListener;
    }

    /**
     * @param fileName 拍照图片存储路径文件夹名称
     * @param fragment fragment
     * @param isUseCrop 是否开启裁剪
     */
    public ImageHeadPick(String fileName, Fragment fragment, boolean isUseCrop) {
        this.fileName = fileName;
        this.fragment = fragment;
        this.isUseCrop = isUseCrop;
        // Defaults to true, so a fresh install counts as not yet denied;
        // onRequestPermissionsResult stores false after the first permanent denial.
        // fragment.getContext() must be non-null at construction.
        isFirstForbidden = SpUtil.getInstance(fragment.getContext()).
                getBooleanValue(FIRST_FORBIDDEN_CAMERA_KEY, true);
    }

    /**
     * Same as the three-argument constructor, but with cropping turned on.
     */
    public ImageHeadPick(String fileName, Fragment fragment) {
        this.fileName = fileName;
        this.fragment = fragment;
        this.isUseCrop = true;
        isFirstForbidden = SpUtil.getInstance(fragment.getContext()).
                getBooleanValue(FIRST_FORBIDDEN_CAMERA_KEY, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!checkFragment()) {
            return;
        }
        // -1 is Activity.RESULT_OK. Any other result, such as a cancel, only clears the pending
        // request code and calls no listener.
        if (resultCode == -1) {
            switch (requestCode) {
                case OPEN_CAMERA_REQUEST_CODE:
                    //判断是否需要裁剪,false直接返回图片地址
                    if (!isUseCrop) {
                        if (mImageResultListener != null) {
                            // captureFile is where the camera wrote the photo through
                            // EXTRA_OUTPUT, as set up in realOpenCamera.
                            mImageResultListener.onPickImage(captureFile);
                        }
                        return;
                    }
                    String cameraPic = captureFile.getAbsolutePath();
                    cropFilePath = cameraPic;
                    //压缩图片
                    TrimPhotoActivity.convertToBitmap(cropFilePath,
                            600, 600);
                    // ClipActivity is started from the activity under the crop code, so its result
                    // comes back into this method. The path goes out and comes back under the same
                    // "path" extra key.
                    Intent cameraIntent = new Intent(fragment.getActivity(), ClipActivity.class);
                    cameraIntent.putExtra("path", cropFilePath);
                    fragment.getActivity().startActivityForResult(cameraIntent, OPEN_CROP_REQUEST_CODE);
                    break;
                case OPEN_PHOTO_REQUEST_CODE:

                    // A null intent here reports nothing and leaves mCurrentRequestCode as it was.
                    if (data != null) {
                        try {
                            if (!isUseCrop) {
                                if (mImageResultListener != null) {
                                    // Without cropping, the gallery URI becomes a File through
                                    // uriToFileApiQ, which copies content URIs into the cache
                                    // directory.
                                    mImageResultListener.onPickImage(uriToFileApiQ(data.getData(), fragment.getContext()));
                                }
                                return;
                            }
                            Uri uri = data.getData();
                            // With cropping, TakePhotoUtils resolves the URI to a filesystem path.
                            // Any exception in this branch is passed to onPickErr by the catch
                            // below.
                            String imgPath = TakePhotoUtils.getPath(fragment.getContext(), uri);
                            cropFilePath = imgPath;
                            //压缩图片
                            TrimPhotoActivity.convertToBitmap(cropFilePath,
                                    600, 600);
                            Intent cropIntent = new Intent(fragment.getActivity(), ClipActivity.class);
                            cropIntent.putExtra("path", cropFilePath);
                            fragment.getActivity().startActivityForResult(cropIntent, OPEN_CROP_REQUEST_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mImageResultListener != null) {
                                mImageResultListener.onPickErr(e.getMessage());
                            }
                        }
                    }
                    break;
                case OPEN_CROP_REQUEST_CODE:
                    // If ClipActivity returned a "path", it replaces cropFile. Otherwise cropFile
                    // keeps the file set by openPhotoCut, or stays null.
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        if (path != null) {
                            cropFilePath = path;
                            cropFile = new File(cropFilePath);
                        }
                    }
                    if (mImageResultListener != null) {
                        mImageResultListener.onPickImage(cropFile);
                    }
                    // Cleared after completion, so getCurrentRequestCode reports -1 until the next
                    // launch.
                    mCurrentRequestCode = -1;
                    break;

                default:
                    break;
            }
        } else {
            mCurrentRequestCode = -1;
        }
    }

    @Override
    public void openCamera() {
        // Checked separately so a missing fragment reports "fragment==null", while a detached one
        // reports "activity==null" through checkFragment.
        if (fragment == null) {
            if (mImageResultListener != null) {
                mImageResultListener.onPickErr("fragment==null");
            }
            return;
        }
        if (!checkFragment()) {
            return;
        }
        // Camera permission comes first; if it is refused, this callback does nothing.
        requestCameraPermission(fragment.getActivity(), pass -> {
            if (pass) {
                openCameraCompat();
            }
        });
    }
    private void openCameraCompat(){
        // On API 30 (R) and above, storage permission is also required before launching; below
        // that, camera permission alone is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestStoragePermission(fragment.getActivity(), pass -> {
                if (pass) {
                    realOpenCamera();
                }
            });
        } else {
            realOpenCamera();
        }
    }

    private void realOpenCamera() {
        try {
            String status = Environment.getExternalStorageState();
            // Without mounted external storage it returns silently, without notifying the
            // listener.
            if (!status.equals(Environment.MEDIA_MOUNTED)) {  //若无SD卡
                return;
            }
            // Fixed name, so each capture overwrites the previous photo.jpg in the same folder.
            String photoName = "photo.jpg";

            captureFile = new File(getPhotoParentFile(), photoName);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // From Android N, file URIs cannot be shared with other apps, so a FileProvider
            // content URI with a write grant is used. Its authority must match the provider
            // declared for ClConfig.FILE_PROVIDER_PATH. getUriForFile throws when the file is
            // outside the provider's configured paths, which is reported as
            // "FileProviderException".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    Uri captureFileUri = FileProvider.getUriForFile(fragment.getContext(), ClConfig.FILE_PROVIDER_PATH, captureFile);
                    LogUtil.d("jdoe", captureFileUri::toString);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, captureFileUri);
                } catch (Exception e) {
                    if (mImageResultListener != null) {
                        mImageResultListener.onPickErr("FileProviderException");
                    }
                    return;
                }
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
            }
            // Set just before launching, so getCurrentRequestCode identifies the pending camera
            // pick.
            mCurrentRequestCode = OPEN_CAMERA_REQUEST_CODE;
            fragment.getActivity().startActivityForResult(intent, OPEN_CAMERA_REQUEST_CODE);
        } catch (Exception e) {

        }
    }

    @Override
    public void openPhotoAlbum() {
        if (!checkFragment()) {
            return;
        }
        // The gallery requires storage permission on every Android version.
        ImageHeadPick.this.requestStoragePermission(fragment.getActivity(), pass -> {
            if (pass) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                try {
                    fragment.getActivity().startActivityForResult(intent, OPEN_PHOTO_REQUEST_CODE);
                } catch (Exception e) {
                    OnlineLog.logI("ImageHeadPick", "openPhotoAlbum", "exception:"+ Log.getStackTraceString(e));
                    e.printStackTrace();
                }
                // Set even when the launch threw, because the catch above only logs.
                mCurrentRequestCode = OPEN_PHOTO_REQUEST_CODE;
            }
        });
    }

    @Override
    public void openPhotoCut(Uri uri) {
        try {
            if (!checkFragment()) {
                return;
            }
            // Each crop gets a new name made of the student id, a hyphen, 8 random characters and
            // ".jpg", so earlier crops are not overwritten.
            String mPhotoName = AppGlobal.getInstance().getUserInfo().stuId + "-" + IDGeneratorUtil.getFixLengthRandom(8) + ".jpg";
            cropFile = new File(getPhotoParentFile(), mPhotoName);
            // Asks the system crop activity for a square 1:1 crop at 300 by 300 pixels. With
            // return-data false, the image is written to the EXTRA_OUTPUT file instead of coming
            // back in the intent. The result arrives under OPEN_CROP_REQUEST_CODE, where cropFile
            // is used if no "path" extra is present.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.getActivity().startActivityForResult(intent, OPEN_CROP_REQUEST_CODE);
            mCurrentRequestCode = OPEN_CROP_REQUEST_CODE;
        } catch (Exception e) {

        }
    }

    /**
     * Thin wrappers over XesPermissionUtils that pick the permission type; the callback receives a
     * boolean saying whether access was granted.
     */
    private void requestStoragePermission(Activity context, XesPermissionUtils.IPermissionCallBack callBack) {
        XesPermissionUtils.requestPermission(context, PermissionRequestDialog.PermissionType.STORAGE, callBack);
    }

    private void requestCameraPermission(Activity context, XesPermissionUtils.IPermissionCallBack callBack) {
        XesPermissionUtils.requestPermission(context, PermissionRequestDialog.PermissionType.CAMERA, callBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == OPEN_CAMERA_REQUEST_PERMISSION_CODE) {
            // If granted, the camera opens immediately.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                realOpenCamera();
            } else if (!fragment.shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA)){//用户勾选了‘不再提示’，权限没有打开
                //是否是第一次拒绝相机照相权限
                if(isFirstForbidden){
                    // The first permanent denial is stored through SpUtil and reported through
                    // onPermissionDeny. Later permanent denials call XesPermissionUtils again with
                    // no callback instead.
                    isFirstForbidden = false;
                    SpUtil.getInstance(OnlineApplication.APPLICATION).putBoolean(FIRST_FORBIDDEN_CAMERA_KEY, isFirstForbidden);
                    if (mImageResultListener != null) {
                        mImageResultListener.onPermissionDeny();
                    }
                    return;
                }
                XesPermissionUtils.requestPermission(fragment.getActivity(),
                        PermissionRequestDialog.PermissionType.CAMERA);
            } else {
                // Denied, but the system would still show a rationale, so the listener is told
                // about the denial.
                if (mImageResultListener != null) {
                    mImageResultListener.onPermissionDeny();
                }
            }
        }
    }

    /**
     * 获取存放图片的文件路径
     */
    private File getPhotoParentFile() {
        File file;
        // With fileName "head", R and above use <external files>/Pictures/head, and older versions
        // use <external files>/head.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(OnlineApplication.APPLICATION.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileName);
        } else {
            file = OnlineApplication.APPLICATION.getExternalFilesDir(fileName);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public int getCurrentRequestCode() {
        return mCurrentRequestCode;
    }

    @Override
    public void release() {
        // Only the crop output is deleted here; captureFile and any cache copies made by
        // uriToFileApiQ remain.
        if (cropFile != null) {
            FileUtil.deleteFile(cropFile.getParentFile(), cropFile.getName());
        }
    }

    /**
     * Returns false, after reporting onPickErr, when the fragment has no context or activity,
     * which is the case when it is not attached.
     */
    private boolean checkFragment() {
        if (fragment == null
                || fragment.getContext() == null
                || fragment.getActivity() == null) {
            if (mImageResultListener != null) {
                mImageResultListener.onPickErr("activity==null");
            }
            return false;
        }
        return true;
    }

    /**
     * A file-scheme URI becomes a File directly, and a content-scheme URI is copied into the app
     * cache directory. Any other scheme, a null URI or a failed copy returns null.
     */
    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        if (uri == null) { return file; }
        //android10以上转换
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            // The two numbers are added before the string is built. Math.random() is in [0,1), so
            // the addend is 1000 to 2000; for example, 5000 ms plus 1500 gives "6500." followed by
            // the extension mapped from the URI's MIME type.
            String fileName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000) + "."
                    + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            InputStream is = null;
            FileOutputStream os = null;
            try {
                is = contentResolver.openInputStream(uri);
                File cache = new File(context.getCacheDir().getAbsolutePath(), fileName);
                os = new FileOutputStream(cache);
                // FileUtils.copy exists only from API 29 (Q); below it the bytes are copied here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileUtils.copy(is, os);
                } else {
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                    }
                }
                // Assigned only after the copy finishes, so an IOException leaves the result null.
                file = cache;
                os.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
