/*
 * Lets the user crop a photo whose file path arrives in the "path" intent extra, then returns the
 * path of the saved crop to the caller. initEventAndData checks the path, decodes the image
 * through TrimPhotoActivity helpers and loads it into the ClipImageLayout; any failure shows a
 * toast and finishes. setListener wires the confirm button: a background thread clips the image,
 * writes it into a cache folder under the app's external files directory and sets RESULT_OK with
 * that path. The lifecycle overrides only wrap the superclass calls with ActivityAgent trace
 * markers.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.ClipContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.ClipPresenter;
import com.garrora.xes.app.picker.photo.widget.ClipImageLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * 裁剪图片
 */
public class ClipActivity extends MvpActivity<ClipPresenter> implements ClipContract.View {

    Button mBtnSure;

    ClipImageLayout mClipImageLayout;

    Button mBtnCancel;


    /**
     * Incoming image path. Inside the confirm lambda in setListener, a local variable named path
     * holds the cache folder and hides this field.
     */
    private String path;

    @Override
    protected int getLayout() {
        return R.layout.xes_clip_image;
    }

    @Override
    protected void initEventAndData() {
        // Views are looked up here, so setListener's use of mBtnSure and mClipImageLayout needs
        // this method to have run first.
        mBtnSure = (Button) findViewById(R.id.id_action_clip);
        mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        mBtnCancel = (Button) findViewById(R.id.xes_cancel);


        setToolBarColor(getResources().getColor(R.color.COLOR_000000));
        setStatusBarColor(getResources().getColor(R.color.COLOR_000000));
        setHasBack(false);

        // An empty extra, or a path that no longer points to an existing file, ends the screen
        // before any decoding.
        path = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Toast.makeText(ClipActivity.this, getResources().getString(R.string.img_load_failed), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Decodes with 600 and 600 passed as the size arguments. A null result is handled the same
        // way as a missing file.
        Bitmap bitmap = TrimPhotoActivity.convertToBitmap(path, 600, 600);

        if (bitmap == null) {
            Toast.makeText(ClipActivity.this, getResources().getString(R.string.img_load_failed), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setToolbarLineVisibly(View.GONE);
        // The decoded bitmap and its source path go through rotateBitmap, and whatever it returns
        // is what the clip layout shows.
        bitmap = TrimPhotoActivity.rotateBitmap(bitmap, path);
        mClipImageLayout.setBitmap(bitmap);

        // Cancel only finishes, without setResult, so the caller receives no path.
        mBtnCancel.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            finish();
        });
    }

    /**
     * Encodes the bitmap as JPEG at quality 50 into memory, then writes those bytes to the file.
     * Because FileOutputStream opens in truncate mode, any existing contents are replaced. I/O
     * errors are printed and swallowed, so callers get no failure signal. The finally block closes
     * the stream only if it was opened.
     */
    public static void compressImageToFile(Bitmap bitmap, File file) {
        ByteArrayOutputStream jpegBytes = new ByteArrayOutputStream();

        /**
         * 压缩方式:JPEG/PNG/WEBP
         * 质量:0-100
         */
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, jpegBytes);

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(jpegBytes.toByteArray());
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void setListener() {
        // throttleFirst keeps the first tap and drops further taps for 1000 ms. For example, taps
        // at 0 ms and 400 ms start one save, and a tap at 1200 ms starts another.
        RxView.clicks(mBtnSure)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    showLoadingDialog();
                    // Clipping and the file writes run on a plain thread rather than the main
                    // thread.
                    new Thread(() -> {
                        Bitmap bitmap = mClipImageLayout.clip();
                        // If the layout yields no bitmap, the dialog is hidden and the screen
                        // stays open with no result set.
                        if (bitmap == null) {
                            hideLoadingDialog();
                            return;
                        }
                        // This local path is the cache folder, not the field. mkdirs also creates
                        // any missing parent folders.
                        String path = XesApplicationUtil.application.getExternalFilesDir("").getAbsolutePath() + "/Xes/cache";
                        File file = new File(path);

                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        // The millisecond timestamp gives each save its own file name.
                        String headImage = path + "/" + System.currentTimeMillis() + ".png";
                        TrimPhotoActivity.savePhotoToSDCard(bitmap, headImage);
                        // savePhotoToSDCard writes the file first. compressImageToFile then
                        // rewrites the same path with the quality-50 JPEG bytes, so the file ends
                        // up holding that JPEG data.
                        compressImageToFile(bitmap, new File(headImage));

                        // The caller reads the saved file's location from the "path" extra of a
                        // RESULT_OK intent.
                        Intent intent = new Intent();
                        intent.putExtra("path", headImage);
                        setResult(RESULT_OK, intent);
                        finish();
                        hideLoadingDialog();
                    }).start();
                }, error -> {
                    // Errors from the click stream are only logged.
                    LogUtil.e(error);
                });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets the superclass call with trace markers: true before the
        // call, false after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the opening marker is recorded here, before the superclass call.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
