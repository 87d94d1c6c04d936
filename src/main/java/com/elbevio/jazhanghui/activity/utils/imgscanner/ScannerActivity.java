/*
 * Full-screen image viewer: reads a JSON extra holding a list of URLs and the current one, builds
 * one ScannerFragment per URL in a ViewPager and opens on the matching page. Fragments call back
 * into showAlertDialog on long press and into saveImageNew from their download button. Saving
 * checks free space and external storage, loads the bitmap with Glide on a worker thread, then
 * hands it to the main-thread handler to write to the gallery, so mHandler must exist before any
 * save runs. Lifecycle callbacks are wrapped in tracing calls.
 */
package com.elbevio.jazhanghui.activity.utils.imgscanner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.transition.Fade;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.utils.XesRequestPermissionHelper;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.message.common.util.sys.StorageUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.DownloadPhotoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScannerActivity extends FragmentActivity {
    ViewPager vpGuide;
    /**
     * Bound to the main looper in onCreate, so the gallery write and toast posted to it run on the
     * UI thread.
     */
    private Handler mHandler;

    /**
     * Pages in display order; the adapter reads this list directly, so its page count is always
     * the list's size.
     */
    protected List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Created as a field initialiser with the activity's support fragment manager; it only ever
     * reflects mFragmentList.
     */
    protected FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        mHandler = new Handler(Looper.getMainLooper());
        initEventAndData();

        // Window transitions need API 21 or above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setUpWindowsAnimations();
        }
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity", "onCreate", false);
    }

    private void setUpWindowsAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade transition = new Fade();
            // The same 500 ms fade is used both when the viewer opens and when it returns.
            transition.setDuration(500);
            getWindow().setEnterTransition(transition);
            getWindow().setReturnTransition(transition);
        }
    }

    protected void initEventAndData() {
        // Cleared first so a second call does not add duplicate pages.
        mFragmentList.clear();
        // Stays 0 when no URL matches current or the JSON cannot be parsed.
        int current = 0;
        try {
            // Expects an object with an "urls" array and a "current" value; a missing extra or key
            // throws and is caught, keeping any pages already added.
            String json = getIntent().getStringExtra("json");
            JSONObject jsonObject = new JSONObject(json);
            // A non-array "urls" throws ClassCastException, which the catch below absorbs.
            JSONArray jsonArray = (JSONArray) jsonObject.get("urls");

            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Compares each entry to current as a string, and later matches overwrite
                    // earlier ones: urls ["a","b","a"] with current "a" gives current = 2.
                    if (jsonArray.get(i).equals(jsonObject.get("current").toString())) {
                        current = i;
                    }
                    // Every entry becomes a page whether or not it matched current.
                    mFragmentList.add(ScannerFragment.newInstance(jsonArray.get(i).toString()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is set even after a parse failure, in which case the pager simply has no
        // pages.
        vpGuide.setAdapter(mFragmentPagerAdapter);
        // Scrolls smoothly to the matched page.
        vpGuide.setCurrentItem(current, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showAlertDialog(final String url) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ScannerActivity.this);
        // The dialog has a single save item, so which is always 0.
        builder.setItems(new String[]{"保存"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hands saveImageNew to the permission helper as the callback for read and write
                // storage access.
                XesRequestPermissionHelper.INSTANCE.requestReadWriteSdcard(ScannerActivity.this,
                        () -> saveImageNew(url));
            }
        });

        AlertDialog dlg = builder.create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }

    /**
     * 保存
     */
    public void saveImageNew(final String filePath) {
        // Storage space is checked before mount state; either failure shows a long toast and
        // returns without saving.
        if (!StorageUtil.hasEnoughSpace(ScannerActivity.this)) {
            Toast.makeText(ScannerActivity.this, "存储空间不足", Toast.LENGTH_LONG).show();
            return;
        }

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(ScannerActivity.this, getString(R.string.im_insert_sdcard), Toast.LENGTH_LONG).show();
            return;
        }

        // A null path is ignored with no message.
        if (null != filePath) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.with(ScannerActivity.this)
                                .asBitmap()
                                .load(filePath)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                        // Posts to mHandler so the gallery write and success toast
                                        // run on the main thread.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The name is a separator, the MD5 of the URL, the
                                                // current millis and ".jpg", so saving the same
                                                // image twice gives two files.
                                                DownloadPhotoUtil.saveImageToGallery(ScannerActivity.this, resource,
                                                        File.separator + MD5Utils.encodeMD5(filePath) + System.currentTimeMillis() + ".jpg");
                                                Toast.makeText(ScannerActivity.this, getString(R.string.im_save_succeed), Toast.LENGTH_SHORT).show();
                                                Log.e("download", "onFinish");
                                            }
                                        });
                                    }

                                    // Left empty because the bitmap is not kept after it has been
                                    // saved.
                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    } catch (OutOfMemoryError ooe) {
                        // Out-of-memory is only printed; unlike other exceptions it shows no
                        // failure toast.
                        ooe.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The failure toast is moved to the UI thread because this catch runs on
                        // the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ScannerActivity.this, getString(R.string.im_save_failed), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Asks the media scanner to index the given file by broadcasting its file URI.
     */
    private void scanFileAsync(Context ctx, File file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(file.getPath())));
        ctx.sendBroadcast(scanIntent);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity", "onResume", true);
        // Each lifecycle hook reports to MethodAgent with its own code (0 in onCreate, 1 in
        // onStart, 2 in onResume, 3 on focus change) before calling super.
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

}
