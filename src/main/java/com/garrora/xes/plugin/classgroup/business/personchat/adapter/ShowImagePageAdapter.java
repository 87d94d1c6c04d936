/*
 * Backs a ViewPager of zoomable photos built from a list of local paths or http URLs, and lets the
 * user save the long-pressed photo to the app's image folder. instantiateItem creates a PhotoView
 * per page and uses the page position as the view id. A long press reads that id back, shows a
 * shared save dialog and stores the position as the save button's tag. Tapping save requests
 * storage permission on the activity set through SetActivity, then checks free space and mounted
 * storage. It then copies the local file or downloads the URL on a new thread and asks the media
 * scanner to index the result.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity;
import com.garrora.xes.plugin.classgroup.utils.DownloadUtil;
import com.garrora.xes.plugin.classgroup.utils.FileUtil;
import com.garrora.xes.plugin.classgroup.utils.JzhConstants;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowImagePageAdapter extends PagerAdapter {

    /**
     * Page sources: each entry is a local file path, a string starting with http, or null or empty
     * for the default image; getCount returns its size.
     */
    private List<String> images;
    private Context mContext;
    /**
     * Bound to the main looper, so download listener work posted through it (the media scan and
     * the toasts) runs on the main thread.
     */
    private Handler mHandler;
    /**
     * The dialog and its save button are created on the first long press and reused for every
     * later one.
     */
    private AlertDialog alertDialog;
    private TextView keepDownTv;

    public static final String FILE_DETAILS_PATH = "im_image_path";

    public ShowImagePageAdapter(Context mContext, List<String> images) {
        this.mContext = mContext;
        this.images = images;
        mHandler = new Handler(Looper.getMainLooper());
    }
    private Activity activity;
    /**
     * Activity passed to XesPermission.requestPermission in saveImageNew.
     */
    public void SetActivity(Activity activity) {
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so a changed list is always redrawn.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView returned by instantiateItem; clearing its Glide request
        // before removal stops a pending load from drawing into a removed view.
        ImageView imageView = (ImageView) object;
        if (imageView == null) {
            return;
        }
        Glide.with(mContext).clear(imageView);
        ((ViewPager) container).removeView(imageView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PhotoView photoView = new PhotoView(mContext);
        // The position is stored as the view id so the long-press listener can recover which image
        // was pressed; page 0 gets id 0.
        photoView.setId(position);
        // Allows pinch zoom up to four times the fitted size.
        photoView.setMaximumScale(4);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String path = images.get(position);

        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith("http")) {
                // Local paths and http URLs go through the same loader call, with the default
                // image as placeholder.
                ImageLoaderManager.getInstance().loadImage(path, R.drawable.classgroup_bcm_default_image, photoView);
            } else {
                ImageLoaderManager.getInstance().loadImage(path, R.drawable.classgroup_bcm_default_image, photoView);
            }
        } else {
            // A null or empty path shows the default image directly.
            photoView.setImageResource(R.drawable.classgroup_bcm_default_image);
        }

        container.addView(photoView);

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int id = v.getId();
                showAlertDialog(id);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return photoView;
    }

    private void showAlertDialog(int id) {

        // On the first call the dialog is shown before its window gets the custom layout, so that
        // layout replaces the content the dialog sets up when shown.
        if (null == alertDialog) {
            alertDialog = new AlertDialog.Builder(mContext, R.style.classgroup_bcm_theme_dialog_alert)
                    .create();

            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(true);

            Window window = alertDialog.getWindow();

            window.setContentView(R.layout.classgroup_bcm_msg_alert_dialog);

            keepDownTv = window.findViewById(R.id.copyMsgTv);
            // The layout's copy button is reused as the save button, and the separator and revoke
            // button are hidden so only it remains.
            keepDownTv.setText(NimHelper.getmContext().getString(R.string.classgroup_im_show_image_save));

            View vLine = window.findViewById(R.id.vLine);
            TextView revokeMsgTv = window.findViewById(R.id.revokeMsgTv);

            vLine.setVisibility(View.GONE);
            revokeMsgTv.setVisibility(View.GONE);

            setOnClick();
        } else {
            alertDialog.show();
        }
        // The tag is reset on every call, so the single listener from setOnClick always saves the
        // most recently pressed page.
        keepDownTv.setTag(id);
    }

    private void setOnClick() {

        keepDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                //保存图片的操作

                int id = (int) v.getTag();
                saveImageNew(id);


                alertDialog.dismiss();
            }
        });

    }


    /**
     * Checks run in order: permission, free space for JzhConstants.imgDir, mounted external
     * storage, then a non-null entry. Low space or unmounted storage shows a toast; a denied
     * permission or a null entry does nothing.
     */
    public void saveImageNew(final int position) {
        XesPermission
                .requestPermission(activity, getPermissions(), new XesPermissionListGrantedCallback() {
                    @Override
                    public void call() {
                        if (!FileUtil.hasDataSpace(mContext, JzhConstants.imgDir)) {
                            ToastUtil.show(mContext, mContext.getString(R.string.classgroup_im_show_yunxin_oom));
                            return;
                        }
                        //判断一下sdcard状态
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                            final String fileName = images.get(position);
                            //路径、图片名称
                            if (fileName != null) {


                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {


                                            // The name is the MD5 of the source string followed by
                                            // the current time in milliseconds and .jpg, so saving
                                            // the same image twice yields two separate files.
                                            File file = new File(FileUtil.getImageDir(mContext) + File.separator + MD5Utils.encodeMD5(fileName) + System.currentTimeMillis() + ".jpg");
                                            // Any entry not starting with http is treated as a
                                            // local file path and copied in 1024-byte chunks.
                                            if (!fileName.startsWith("http")) {
                                                //文件中读取内容写入到相册文件夹中
                                                try (FileInputStream ips = new FileInputStream(fileName);
                                                     FileOutputStream ops = new FileOutputStream(file)) {

                                                    byte[] bt = new byte[1024];
                                                    int in = -1;
                                                    while ((in = ips.read(bt)) != -1) {
                                                        ops.write(bt, 0, in);
                                                    }
                                                } catch (java.io.IOException ioe) {
                                                    // A failed copy deletes the partly written file and
                                                    // rethrows, so the outer catch shows the save-failed
                                                    // toast.
                                                    file.delete();
                                                    throw ioe;
                                                }

                                                //使用系统广播，通知相册更新
                                                scanFileAsync(mContext, file);
                                                ((FeedbackImageShowActivity) (mContext)).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(mContext, mContext.getString(R.string.classgroup_im_save_succeed), Toast.LENGTH_SHORT).show();

                                                    }
                                                });
                                            } else {
                                                // The downloader writes to the same generated path.
                                                // Success posts the scan and the success toast to
                                                // the main thread, while progress and failure only
                                                // write log lines.
                                                DownloadUtil.get().download(fileName, file.getPath(), new DownloadUtil.OnDownloadListener() {
                                                    @Override
                                                    public void onDownloadSuccess() {

                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                scanFileAsync(mContext, file);
                                                                Toast.makeText(mContext, mContext.getString(R.string.classgroup_im_save_succeed), Toast.LENGTH_SHORT).show();
                                                                Log.e("download", "onFinish");
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onDownloading(int progress) {
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Log.e("download", "onProgress");
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onDownloadFailed(final Exception e) {

                                                        mHandler.post(() -> {
                                                            // A failure with no exception or an empty message is
                                                            // ignored; otherwise only a log line is written,
                                                            // with no toast.
                                                            if (e == null || TextUtils.isEmpty(e.getMessage())) {
                                                                return;
                                                            } else {
                                                                Log.e("download", "onCancel");
                                                            }
                                                        });

                                                    }
                                                });
                                            }
                                        } catch (OutOfMemoryError e) {
                                            // OutOfMemoryError is only printed; any other
                                            // exception also shows the save-failed toast on the UI
                                            // thread.
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ((FeedbackImageShowActivity) (mContext)).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(mContext, mContext.getString(R.string.classgroup_im_save_failed), Toast.LENGTH_SHORT).show();
                                                }
                                            });


                                        }
                                    }
                                }).start();
                            }

                        } else {
                            // Storage is not mounted, so a long toast with the insert-sdcard
                            // message is shown and nothing is saved.
                            Toast.makeText(mContext, mContext.getString(R.string.classgroup_im_insert_sdcard), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new XesPermissionListDeniedCallback() {
                    @Override
                    public void call(List<PermissionBean> deniedList, boolean hasButNeverAsk) {
                    }
                }, true, true, 0);
    }

    /**
     * Same single storage-permission entry as the web screen builds, but with its strings read
     * through mContext.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> permissionBeans = new ArrayList<>();
        permissionBeans.add(new PermissionBean(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, mContext.getString(R.string.nim_permission_write_external_storage)
                , String.format(mContext.getString(R.string.nim_permission_to_apply_for), mContext.getString(R.string.nim_permission_write_external_storage))
                , mContext.getString(R.string.nim_permission_write_external_storage_intro)));
        return permissionBeans;
    }

    private void scanFileAsync(Context ctx, File file) {
        // Sends a media-scanner scan request with a file URI for the saved image, so the system
        // can add it to the gallery.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(file.getPath())));
        ctx.sendBroadcast(scanIntent);
    }


}
