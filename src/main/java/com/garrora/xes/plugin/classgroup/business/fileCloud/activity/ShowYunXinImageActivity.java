/*
 * Shows one image whose path or URL arrives in the intent: the thumbnail is drawn at its given
 * size under a progress overlay while Glide decodes the full image, which then replaces both.
 * onCreate sets the order: intent data first, then view lookup, then listeners, then loading, and
 * last the main-looper Handler that the save callbacks post to. Saving asks for storage
 * permissions, checks free space and mounted storage, then downloads filePath on a worker thread
 * into the image directory. It reports the result on the main thread and asks the media scanner to
 * index the new file. A long press opens one reusable dialog whose only option starts the same
 * save.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xes.app.common.utils.BitmapUtils;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.plugin.classgroup.utils.DownloadUtil;
import com.garrora.xes.plugin.classgroup.utils.FileUtil;
import com.garrora.xes.plugin.classgroup.utils.ImageUtil;
import com.garrora.xes.plugin.classgroup.utils.JzhConstants;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen viewer for one image whose path or URL comes in the intent. A thumbnail shows while
 * the full image loads. Any tap closes the screen, and saving is offered through the download
 * button or a long-press dialog, neither of them on a class sketch.
 */
public class ShowYunXinImageActivity extends BaseActionBarActivity {

    private ImageView ivDownload;
    private PhotoView divMain;
    private RelativeLayout pbRl;
    private ImageView thumbIm;
    private String filePath;
    private String thumbPath;
    /**
     * Thumbnail size in pixels, read from the intent and applied directly as the thumbnail's
     * layout width and height; a missing extra yields 0, which layout params treat as zero pixels.
     */
    private int thumbWidth;
    private int thumbHeight;
    /**
     * Created on the first long press and reused afterwards; keepDownTv is the save option inside
     * its custom layout.
     */
    private AlertDialog alertDialog;
    private TextView keepDownTv;

    /**
     * 是否来自课堂板书
     */
    private boolean fromClassSketch;

    /**
     * Extra keys used when a decoded http or https result is opened in WebActivity.
     */
    public final String TITLENAME = "titleName";
    public final String WEBURL = "webUrl";
    private final String imImagePath = "im_image_path";
    private int picW = 0;
    private int picH = 0;

    /**
     * Decode state for the long-press branch: mIsDecoded becomes true only through decodeQR, and
     * an empty or null mDecodeResult selects the plain variant of the long-press dialog.
     */
    private String mDecodeResult;
    private boolean mIsDecoded = false;
    /**
     * Bound to the main looper so download callbacks can show toasts and start the media scan on
     * the UI thread, whatever thread DownloadUtil calls back on.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_im_show_image_layout);
        // finish() only schedules the close, so when the path is empty the following steps still
        // run once with that empty filePath.
        getIntentData();
        findViewById();
        initView();
        setData();
        // Created after setData, which is enough because only download callbacks use it, and those
        // follow a user action.
        mHandler = new Handler(Looper.getMainLooper());

    }

    /**
     * Caches the four views; it must run before initView and setData, which use them directly.
     */
    private void findViewById() {
        ivDownload = findViewById(R.id.iv_download);
        divMain = findViewById(R.id.div_main);
        pbRl = findViewById(R.id.pbRl);
        thumbIm = findViewById(R.id.thumbIm);
    }

    private void initView() {
        hideActionBar();
        // Hiding the button closes this route on a class sketch, and the check inside the
        // long-press listener closes the dialog route.
        if(fromClassSketch){
            ivDownload.setVisibility(View.GONE);        // 课堂板书禁止保存图片
        }else{
            ivDownload.setVisibility(View.VISIBLE);
        }
        setClick();
    }


    private void setClick() {
        ivDownload.setOnClickListener(v -> {
            // The network check comes before either branch because both save paths fetch filePath
            // remotely or return early.
            if (!NetworkUtil.isNetAvailable(ShowYunXinImageActivity.this)) {
                Toast.makeText(ShowYunXinImageActivity.this, R.string.classgroup_net_fail_toast, Toast.LENGTH_LONG).show();

            } else {
                if(fromClassSketch){
                    // downloadPicOrVideo returns at once on an empty url and shows an
                    // insert-storage toast when external storage is not mounted.
                    downloadPicOrVideo(filePath);
                }else{
                    saveImage();
                }
            }
        });

        //长按二维码
        divMain.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With a decode recorded, a non-empty result picks the QR variant of the
                // long-press dialog; before any decode, the drawable on screen, if one is set yet,
                // is turned into a bitmap through ImageUtil.
                if (mIsDecoded) {
                    if (TextUtils.isEmpty(mDecodeResult)) {
                        showLongPressDialog(false, null);
                    } else {
                        showLongPressDialog(true, mDecodeResult);
                    }
                } else {
                    final Drawable drawable = divMain.getDrawable();
                    if(drawable != null){
                        ImageUtil.createBitmapByDrawable(drawable);
                    }
                }
                // The save dialog opens on every long press, whether or not a decode result
                // exists, but not on a class sketch, which may not be saved. Returning true
                // consumes the press.
                if (!fromClassSketch) {
                    showAlertDialog(v.getId());
                }
                return true;
            }
        });


        // A tap on the photo and a tap outside its bounds both close the viewer, so no separate
        // close control is needed.
        divMain.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }

            @Override
            public void onOutsidePhotoTap() {
                finish();
            }
        });
    }


    /**
     * 获取上一个页面传递过来的数据
     */
    private void getIntentData() {
        // Missing extras fall back to null for the strings, 0 for the thumbnail size and false for
        // the sketch flag.
        Intent intent = getIntent();
        filePath = intent.getStringExtra("image_file_path");
        thumbPath = intent.getStringExtra("thumb_path");
        thumbWidth = intent.getIntExtra("thumb_width", 0);
        thumbHeight = intent.getIntExtra("thumb_height", 0);
        fromClassSketch = intent.getBooleanExtra("extra_from_class_sketch", false);
        // Null and empty paths are both rejected, with a not-found toast before closing.
        if (StringUtil.isNullOrEmpty(filePath)) {
            ToastUtil.show(ShowYunXinImageActivity.this, getString(R.string.classgroup_im_show_yunxin_image_find_not_image_resourse));
            finish();
        }
    }


    /**
     * 设置layoutParameter参数
     *
     * @param width
     * @param height
     * @param view
     */
    private void setLayoutParams(int width, int height, View... view) {
        // Reuses each view's existing params, so every view passed needs params already, as views
        // inflated from the layout have; for example setLayoutParams(300, 200, thumbIm) makes the
        // thumbnail 300 by 200 pixels.
        for (View v : view) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = width;
            params.height = height;
            v.setLayoutParams(params);
        }
    }

    private void setData() {
        // Overlay and thumbnail both show before loading; success hides both, while failure hides
        // only the overlay and leaves the thumbnail visible.
        pbRl.setVisibility(View.VISIBLE);
        thumbIm.setVisibility(View.VISIBLE);
        setLayoutParams(thumbWidth, thumbHeight, thumbIm);
        // Both branches make the same call, so remote URLs and local paths load the thumbnail
        // alike.
        if (!TextUtils.isEmpty(thumbPath)) {
            if (thumbPath.startsWith("http")) {
                ImageLoaderManager.getInstance().loadImage(thumbPath, thumbIm);
            } else {
                ImageLoaderManager.getInstance().loadImage(thumbPath, thumbIm);
            }
        }

        // Receives the full-size bitmap; onLoadCleared, which Glide calls when the request is
        // cleared, hides the overlay and shows the failure toast.
        final CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
                pbRl.setVisibility(View.GONE);
                Toast.makeText(ShowYunXinImageActivity.this,
                        getString(R.string.classgroup_im_show_yunxin_image_load_image_failure), Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    // The decoded bitmap is scaled by BitmapUtils against the screen width and
                    // height from DensityUtil before display, then the overlay and thumbnail are
                    // hidden.
                    divMain.setImageBitmap(BitmapUtils.compressBitmapSize(resource, DensityUtil.getWidth(), DensityUtil.getHeight()));
                    pbRl.setVisibility(View.GONE);
                    pbRl.setVisibility(View.GONE);
                    thumbIm.setVisibility(View.GONE);
                } else {
                    pbRl.setVisibility(View.GONE);
                    Toast.makeText(ShowYunXinImageActivity.this,
                            getString(R.string.classgroup_im_show_yunxin_image_load_image_failure), Toast.LENGTH_SHORT)
                            .show();

                }
            }

        };

        // The application context keeps the request off this activity's lifecycle; skipMemoryCache
        // keeps the large bitmap out of Glide's memory cache, and DiskCacheStrategy.ALL stores
        // both the source data and the decoded result on disk.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(filePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(customTarget);
    }


    /**
     * 保存图片到SD卡
     */
    private void saveImage() {
        // Runs only after the storage permissions are granted; each check below stops the save
        // with its own toast.
        XesPermissionListGrantedCallback callback = new XesPermissionListGrantedCallback() {
            @Override
            public void call() {
                // Free space in the image directory is checked before the storage state or any
                // download.
                if (!FileUtil.hasDataSpace(ShowYunXinImageActivity.this, JzhConstants.imgDir)) {
                    ToastUtil.show(ShowYunXinImageActivity.this, getString(R.string.classgroup_im_show_yunxin_oom));
                    return;
                }
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (filePath != null) {
                        // The download is set up on a new thread so the UI thread is not blocked.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The name is the MD5 of filePath followed by the current
                                    // milliseconds and .jpg, so saving the same image twice gives
                                    // two distinct files.
                                    final File mFile = new File(FileUtil.getImageDir(context) + File.separator
                                            + MD5Utils.encodeMD5(filePath) + System.currentTimeMillis() + ".jpg");
                                    DownloadUtil.get().download(filePath, mFile.getPath(), new DownloadUtil.OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess() {
                                            // Success is posted to the main thread, where the file
                                            // is handed to the media scanner and a saved toast
                                            // appears.
                                            mHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    scanFileAsync(context, mFile);
                                                    Toast.makeText(ShowYunXinImageActivity.this, getString(R.string.classgroup_im_save_succeed), Toast.LENGTH_SHORT).show();
                                                    Log.e("download", "onFinish");
                                                }
                                            });

                                        }

                                        @Override
                                        public void onDownloading(final int progress) {
                                            mHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.e("download", "onProgress");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onDownloadFailed(final Exception e) {
                                            // A failed download only writes a log entry, and only
                                            // when the exception carries a message.
                                            mHandler.post(() -> {
                                                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                                    Log.e("download", "onCancel");
                                                }
                                            });
                                        }
                                    });
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(ShowYunXinImageActivity.this,
                                                    getString(R.string.classgroup_im_save_failed), Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    });
                                }

                            }
                        }).start();

                    }
                } else {
                    // sdcard not exists!!!
                    Toast.makeText(ShowYunXinImageActivity.this, getString(R.string.classgroup_im_insert_sdcard),
                            Toast.LENGTH_LONG).show();
                }
            }
        };
        // The denial callback is empty, so a refused permission ends the save without a message.
        XesPermission.requestPermission(this, getPermissions(), callback, new XesPermissionListDeniedCallback() {
            @Override
            public void call(List<PermissionBean> deniedList, boolean neverAsk) {
            }
        }, true, true, 0);


    }

    /**
     * A single PermissionBean covers both the write and read storage permissions, with a title, a
     * prompt formatted from that title, and an intro text.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> getPermissions = new ArrayList<>();
        PermissionBean bean = new PermissionBean(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                getString(R.string.nim_permission_write_external_storage),
                String.format(getString(R.string.nim_permission_to_apply_for), getString(R.string
                        .nim_permission_write_external_storage)),
                getString(R.string.nim_permission_write_external_storage_intro));
        getPermissions.add(bean);
        return getPermissions;
    }

    /**
     * 标记二维码已识别
     *
     * @param bitmapOrg
     * @param isSaveBitmap
     */
    private void decodeQR(Bitmap bitmapOrg, boolean isSaveBitmap) {
        // Only records that a decode took place; the bitmap and save flag do not affect it.
        mIsDecoded = true;
    }


    //处理二维码解析结果
    private void handleDecodeResult(String result) {
        // Null or empty results are ignored.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (result.startsWith("http://") || result.startsWith("https://")) {
            Intent intent = new Intent(ShowYunXinImageActivity.this, WebActivity.class);
            intent.putExtra(TITLENAME, "");
            intent.putExtra(WEBURL, result);
            startActivity(intent);
        } else {
            Intent intent = new Intent(ShowYunXinImageActivity.this, ScannerResultActivity.class);
            intent.putExtra("title", getText(R.string.classgroup_im_scanner_result).toString());
            intent.putExtra("txt", result);
            startActivity(intent);
        }

    }

    /**
     * Reads the option labels for the chosen variant: save, hold QR and cancel for a QR result,
     * save and cancel otherwise.
     */
    private void showLongPressDialog(boolean isQr, final String decodeResult) {
        if (isQr) {
            getString(R.string.classgroup_im_save);
            getString(R.string.classgroup_im_hold_qr);
            getString(R.string.classgroup_im_cancel);
        } else {
            getString(R.string.classgroup_im_save);
            getString(R.string.classgroup_im_cancel);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void downloadPicOrVideo(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Only the mounted state of external storage is checked here.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // sdcard not exists!!!
            Toast toast = Toast.makeText(ShowYunXinImageActivity.this, R.string.classgroup_im_insert_sdcard, Toast.LENGTH_LONG);
            toast.show();
            return;
        }

    }


    /**
     * Sends the scan broadcast from this activity with a file Uri built from the given file's
     * path, so gallery apps can index the saved image.
     */
    private void scanFileAsync(Context ctx, File filePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(filePath.getPath()));
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * On the first call show() runs before setContentView, because the dialog installs its default
     * content when first shown and would replace a layout set earlier.
     */
    private void showAlertDialog(int mainImageId) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(ShowYunXinImageActivity.this, R.style.classgroup_bcm_theme_dialog_alert).create();
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(true);
            Window window = alertDialog.getWindow();
            window.setContentView(R.layout.classgroup_bcm_msg_alert_dialog);
            keepDownTv = window.findViewById(R.id.copyMsgTv);
            // The label comes from the context returned by NimHelper.getmContext rather than from
            // this activity.
            keepDownTv.setText(NimHelper.getmContext().getString(R.string.classgroup_im_show_image_save));
            View viewLines = window.findViewById(R.id.vLine);
            TextView seeBackTv = window.findViewById(R.id.revokeMsgTv);
            // Hiding the divider and the second option leaves save as the dialog's only action.
            viewLines.setVisibility(View.GONE);
            seeBackTv.setVisibility(View.GONE);
            setOnClick();
        } else {
            alertDialog.show();
        }
        // The tag is set on every call, so it holds the id of the view from the most recent long
        // press.
        keepDownTv.setTag(mainImageId);
    }

    private void setOnClick() {
        keepDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveImage runs before the dialog is dismissed; the permission request and
                // background download go on after it closes.
                saveImage();
                alertDialog.dismiss();
            }
        });
    }

}
