/*
 * Takes a photo with the system camera into a file in the app cache directory and turns the result
 * back into a file path. pickFromCamera asks for camera and storage permission, then launches the
 * capture with REQUEST_CODE_CAMERA. The host activity's result handler is expected to pass the
 * returned Intent to pathFromResult. outPath carries the capture path from callCamera to
 * pathFromResult and is overwritten when a media-store URI is resolved. The helper registers on
 * the default EventBus when built, so onRelease must be called to unregister it.
 */
package com.elbevio.cloudlearning.bcmpt.manager;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elbevio.cloudlearning.bcmpt.R;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickerImageHelper {

    private FragmentActivity mActivity;

    /**
     * REQUEST_CODE_CAMERA links the launched capture activity to its result and to the later
     * finishActivity call.
     */
    public interface Extras {
        String EXTRA_FILE_PATH = "file_path";
        int REQUEST_CODE_CAMERA = 2;
    }

    private String outPath;

    public PickerImageHelper(FragmentActivity activity) {
        this.mActivity = activity;
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void pickFromCamera() {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        // RxPermissions emits true only when both permissions are granted. A refusal does nothing
        // and shows no message.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            callCamera();
                        }
                    }
                });
    }

    private void callCamera() {

        try {
            outPath = BcmptInitor.context.getCacheDir().getPath() + "/" + System.currentTimeMillis() + ".jpg";
            if (TextUtils.isEmpty(outPath)) {
                ToastDialog.getInstance().showSimpleTextToast(mActivity, mActivity.getString(R.string.bcm_no_storage), false);
                mActivity.finish();
                return;
            }
            File out = new File(outPath);

            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                takePhotoIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, ClConfig.FILE_PROVIDER_PATH, out));
            } else {
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
            }
            mActivity.startActivityForResult(takePhotoIntent, Extras.REQUEST_CODE_CAMERA);
        } catch (ActivityNotFoundException e) {
            mActivity.finish();
        } catch (Exception e) {
            ToastDialog.getInstance().showSimpleTextToast(mActivity, "存储空间不足，无法保存图片", false);
            mActivity.finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCloseCameraMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        switch (msg) {
            case "closeCamera":
                //关闭拍照页面
                mActivity.finishActivity(Extras.REQUEST_CODE_CAMERA);
                break;
        }
    }

    public String pathFromResult(Intent data) {
        // A capture written to EXTRA_OUTPUT normally returns no data URI, so the path chosen in
        // callCamera is returned.
        if (data == null || data.getData() == null) return outPath;
        Uri uri = data.getData();
        Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null);
        // When the resolver gives no cursor, the URI's own path is the fallback.
        if (cursor == null) {
            return uri.getPath();
        } else {
            /**
             * documents 类型的 uri（如 content://com.android.providers.media.documents/document/image:2019961）
             * 需要按图片 id 到媒体库中查询图片路径
             */
            if (uri.toString().contains("content://com.android.providers.media.documents/document/image")) {
                // Documents URIs percent-encode the colon, so the URI is decoded first so that
                // lastIndexOf can find it. "image%3A42" becomes "image:42", which gives id "42".
                String decodedUri = Uri.decode(uri.toString());
                String id = decodedUri.substring(decodedUri.lastIndexOf(":") + 1);
                Cursor imageCursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, " _id = ?", new String[]{id}, null);
                try {
                    if (imageCursor == null || !imageCursor.moveToFirst()) {
                        return uri.getPath();
                    }
                    outPath = imageCursor.getString(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                } finally {
                    if (imageCursor != null && !imageCursor.isClosed()) {
                        imageCursor.close();
                    }
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                return outPath;
            } else {
                try {
                    // An empty result, or a provider without the DATA column, falls back to the
                    // URI path instead of throwing.
                    if (!cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        return uri.getPath();
                    }
                    outPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                } finally {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                return outPath;
            }
        }
    }

    public void onRelease() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        // The activity reference is dropped only once the activity is finishing.
        if (mActivity != null && mActivity.isFinishing()) {
            mActivity = null;
            System.gc();
        }
    }
}
