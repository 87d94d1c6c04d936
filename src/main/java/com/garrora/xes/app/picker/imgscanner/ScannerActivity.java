/*
 * Shows a swipeable pager with one ScannerFragment per image URL taken from the "json" intent
 * extra, opening at its "current" index, and saves a chosen image to the DCIM directory. Saving
 * starts from showAlertDialog or a fragment's download icon, goes to requsetPermission, and
 * reaches saveImageNew once write-storage permission is granted. saveImageNew downloads with
 * DownloadHelper and broadcasts a media scan on success. mCurrentUrl carries the URL from the
 * permission request to the grant callback and is cleared when the download finishes, fails or is
 * cancelled. The lifecycle overrides bracket their super calls with trace calls.
 */
package com.garrora.xes.app.picker.imgscanner;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.download.DownloadHelper;
import com.garrora.xes.app.net.download.DownloadListener;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.helper.storeage.StorageUtil;
import com.garrora.xes.app.resource.statusbar.StatusBarUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScannerActivity extends FragmentActivity {
    protected List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPager vpGuide;
    private ImageView mImageView;
    /**
     * Set by requsetPermission, read by its grant callback, and reset to null by every end
     * callback of a download.
     */
    String mCurrentUrl = null;
    static final int REQUEST_WRITE_EXTERNAL_STORAGE = 0x01;

    /**
     * getItem and getCount read mFragmentList directly, which is why initEventAndData fills the
     * list before it calls setAdapter.
     */
    protected FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.imgscanner.ScannerActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_activity_scanner);
        StatusBarUtils.setStatusBarLightMode(this, true);
        StatusBarUtils.setStatusBarColor(this, 0xffffffff);

        vpGuide = (ViewPager) findViewById(R.id.vp_photo_scanner);
        mImageView = (ImageView) findViewById(R.id.close);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When MethodAgent.trackSwitch is true the click returns here and the activity
                // stays open.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
        initEventAndData();
        // Window transitions need API 21 (Lollipop); older devices open without the fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setUpWindowsAnimations();
        }
        ActivityAgent.onTrace("com.garrora.xes.app.picker.imgscanner.ScannerActivity", "onCreate", false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setUpWindowsAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(500);
            getWindow().setEnterTransition(fade);
            getWindow().setReturnTransition(fade);
        }
    }

    /**
     * Expects JSON such as {"urls":["a","b","c"],"current":1,"showRotation":true}; the fit-screen
     * and rotation flags default to false when absent. A missing or malformed field is caught
     * below, leaving the pager with only the fragments built before the error.
     */
    protected void initEventAndData() {
        mFragmentList.clear();
        int flag = 0;
        try {
            String json = getIntent().getStringExtra("json");
            JSONObject jsonObject = new JSONObject(json);
            JSONArray urls = (JSONArray) jsonObject.get("urls");
            // "current" must be a JSON integer because the value is cast to Integer; a string such
            // as "1" throws ClassCastException before any fragment is added, leaving the pager
            // empty at index 0.
            int current = (int) jsonObject.get("current");
            boolean scanner_fit_full_screen_key = jsonObject.optBoolean(ScannerFragment.SCANNER_FIT_FULL_SCREEN_KEY, false);
            boolean showRotation = jsonObject.optBoolean("showRotation", false);
            flag = current;
            if (urls != null) {
                for (int i = 0; i < urls.length(); i++) {
                    // Each entry is passed as its toString text, so a non-string entry becomes its
                    // JSON form; every page gets the same two flags.
                    mFragmentList.add(ScannerFragment.newInstance(urls.get(i).toString(), scanner_fit_full_screen_key, showRotation));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        vpGuide.setAdapter(mFragmentPagerAdapter);
        // ViewPager clamps an out-of-range index, so current 5 with three URLs opens the third
        // image and a negative index opens the first.
        vpGuide.setCurrentItem(flag, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from a fragment's long press; picking the only item starts the permission flow for
     * url, and a touch outside just dismisses the dialog.
     */
    public void showAlertDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] options = {"保存"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requsetPermission(url);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }


    /**
     * Checks run in order: enough free space, then mounted external storage, with each failure
     * shown as a toast; an empty url then returns silently.
     */
    public void saveImageNew(String url) {
        if (!StorageUtil.hasEnoughSpace(this)) {
            ToastUtil.show(this, R.string.photo_storage_empty, 1);
            return;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if(!StringUtil.isEmpty(url)){
                // The DCIM directory is both the download target handed to DownloadHelper and the
                // path later sent to the media scanner.
                final File mFile = FileUtil.getDCIMDirectory();
                DownloadHelper d = new DownloadHelper(new DownloadListener() {
                    @Override
                    public void onStart(long fileSize) {
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFinish(long fileSize) {
                        mCurrentUrl = null;
                        scanFileAsync(mFile);
                        ToastUtil.show(ScannerActivity.this, getString(R.string.photo_save_succeed), 0);
                    }

                    @Override
                    public void onError(String msg) {
                        mCurrentUrl = null;
                        ToastUtil.show(ScannerActivity.this, getString(R.string.photo_save_failed), 0);
                    }

                    @Override
                    public void onCancel() {
                        mCurrentUrl = null;
                    }

                });

                d.download(url, mFile);
            }
        } else {
            ToastUtil.show(this, getString(R.string.photo_save_failed), 1);
        }
    }

    /**
     * The ACTION_MEDIA_SCANNER_SCAN_FILE broadcast asks the media scanner to index the saved path
     * so that galleries can list it.
     */
    private void scanFileAsync(File file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        sendBroadcast(scanIntent);
    }

    /**
     * The grant callback reads the field rather than the url parameter, so a second call before
     * the grant arrives replaces the URL that gets saved.
     */
    public void requsetPermission(final String url) {
        mCurrentUrl = url;
        //开始请求存储权限
        XesPermission.requestPermission(ScannerActivity.this, getPermissions(), new XesPermissionListGrantedCallback() {
            @Override
            public void call() {
                saveImageNew(mCurrentUrl);
            }
        }, new XesPermissionListDeniedCallback() {
            // A denial does nothing: no message is shown and mCurrentUrl keeps the requested URL.
            @Override
            public void call(List<PermissionBean> deniedPermissions, boolean hasPermanentDenied) {

            }
        }, true, true, getPermissionsRequestCode());
    }


    /**
     * Builds a one-item list for WRITE_EXTERNAL_STORAGE with the localized name, a request text
     * made by inserting that name into a format string, and an explanation.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> permissionList = new ArrayList<>();
        String name = getResources().getString(R.string.photo_permission_write_external_storage);
        PermissionBean permissionBean = new PermissionBean(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                name,
                String.format(getResources().getString(R.string.photo_permission_to_apply_for), name),
                getString(R.string.photo_permission_write_external_storage_intro));
        permissionList.add(permissionBean);
        return permissionList;
    }

    /**
     * Returns 0x01, the code passed to XesPermission for this request.
     */
    public int getPermissionsRequestCode() {
        return REQUEST_WRITE_EXTERNAL_STORAGE;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.imgscanner.ScannerActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.imgscanner.ScannerActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.imgscanner.ScannerActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.imgscanner.ScannerActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.imgscanner.ScannerActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.imgscanner.ScannerActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.imgscanner.ScannerActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

}
