/*
 * Small chooser screen offering the photo album, the camera or cancel; tapping the background or
 * cancel closes it. Both picking actions first request read access to external storage through
 * XesPermission and run only once it is granted. The album hands off to DisplayManager.startPicker
 * and closes. The camera writes to a new JPEG file, waits for the capture result and passes that
 * single file on through DisplayManager.finish. Every activity result closes this screen.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;
import com.garrora.xes.plugin.classgroup.views.imagepicker.manager.DisplayManager;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaActionActivity extends BaseActionBarActivity {

    private final String TAG = getClass().getSimpleName();
    private static final int FLAG_PHOTO_ALBUM = 1;//打开相册的标识
    private static final int FLAG_CAMERA = 2;//打开相机的标识

    //拍照图片的存储路径
    private String mFilePath = "";
    private LinearLayout llBg;
    private TextView tvCamera;
    private TextView tvCancle;
    private TextView tvPhotoAlbum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_bcm_activity_image_picker);
        findViewById();
        hideActionBar();
        initListener();
        initOthers();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity", "onCreate", false);
    }

    private void findViewById() {
        tvPhotoAlbum = (TextView) findViewById(R.id.tv_photo_album);
        llBg = (LinearLayout) findViewById(R.id.ll_bg_media_action);
        tvCamera = (TextView) findViewById(R.id.tv_camera_media_action);
        tvCancle = (TextView) findViewById(R.id.tv_cancle_media_action);
    }

    private void initListener() {
        RxView.clicks(llBg).subscribe(o -> finish());
        RxView.clicks(tvCancle).subscribe(o -> finish());


        // Fetched once and reused in both permission requests, for the name, the formatted title
        // and the explanation.
        String readExternalName = getString(R.string.nim_permission_read_external_storage);

        RxView.clicks(tvPhotoAlbum).subscribe(o -> {
            XesPermission.requestPermission(this, new PermissionBean(Manifest.permission.READ_EXTERNAL_STORAGE, readExternalName
                    , String.format(getString(R.string.nim_permission_to_apply_for), readExternalName),
                    getString(R.string.nim_permission_read_external_storage_intro)), () -> this.photoAlbum(), true);
        });


        // The camera path asks for the same storage permission as the album before calling
        // takePictures.
        RxView.clicks(tvCamera).subscribe(o -> {
            XesPermission.requestPermission(this, new PermissionBean(Manifest.permission.READ_EXTERNAL_STORAGE, readExternalName
                    , String.format(getString(R.string.nim_permission_to_apply_for), readExternalName),
                    getString(R.string.nim_permission_read_external_storage_intro)), this::takePictures, true);
        });
    }

    /**
     * The picker is started before this screen finishes, so the user lands in the picker rather
     * than back at the caller.
     */
    private void photoAlbum() {
        DisplayManager.startPicker(this);
        finish();
    }

    private void takePictures() {
        // Creates the target file before launching the camera; its path is kept in mFilePath for
        // onActivityResult.
        File file = FileUtil.createImageFile("camera", ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation",0 );
        // 根据不同平台设置不同uri
        if(Build.VERSION.SDK_INT>=24){
            // On API 24 and above a content URI is built with the package name plus .file.provider
            // as the authority, such as com.example.file.provider, because plain file URIs handed
            // to another app are rejected there. Older versions still use a file URI.
            LogUtil.d("provider authority : "+AppUtils.getPackageName(NimHelper.getmContext())+".file.provider");
            intent.putExtra("output", FileProvider.getUriForFile(this, AppUtils.getPackageName(NimHelper.getmContext())+".file.provider", file));
        }else {
            intent.putExtra("output", Uri.fromFile(file));
        }
        startActivityForResult(intent, FLAG_CAMERA);

        // Saved right after launch; the capture result arrives later in onActivityResult, which
        // reads this path.
        mFilePath = file.getAbsolutePath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result produces media: a Photo built from the saved path, sent
        // with the original-image flag set to true. Any other request code, or a cancelled
        // capture, clears the path instead.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case FLAG_CAMERA:
                    Intent intent = new Intent();
                    List<Photo> medias = new ArrayList<>();
                    medias.add(Photo.build(mFilePath).creat());
                    DisplayManager.finish(this, medias, true);
                    break;
                default:
                    mFilePath = "";
                    break;
            }
        } else {
            mFilePath = "";
        }

        // Runs for every result, so this screen never stays open after returning from the camera.
        finish();
    }

    private void initOthers() {

    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
