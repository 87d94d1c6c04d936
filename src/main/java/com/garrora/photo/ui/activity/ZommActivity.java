/*
 * Shows one image full screen with zoom support. initData takes an image path from the intent, and
 * Glide loads it into the ImageView either as a URL or as a local file. A PhotoViewAttacher on
 * that ImageView supplies the zoom behaviour, and a tap outside the photo or a click on it closes
 * the screen. The lifecycle overrides only wrap their super calls in ActivityAgent trace markers.
 */
package com.garrora.photo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.photo.R;
import com.garrora.photo.logic.widget.photoview.PhotoView;
import com.garrora.photo.logic.widget.photoview.PhotoViewAttacher;
import com.garrora.photo.util.status.StatusBarCompat;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;

public class ZommActivity extends BaseActivity {

    public static final String IMG_PATH = "path";

    private PhotoViewAttacher attacher;
    private ImageView img;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A true marker before the super call and a false one after bracket the traced work, as in
        // the other lifecycle methods here.
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ZommActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        StatusBarCompat.transparent(this);
        StatusBarCompat.setIconMode(this, false);
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ZommActivity", "onCreate", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.psdk_zoom_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // img must be set here because initData builds the attacher on it.
        img = findViewById(R.id.img);
    }

    @Override
    protected void initData() {
        // The extra is read under the key "PATH". A missing or empty value skips loading but still
        // sets up the attacher and the close listeners.
        path = getIntent().getStringExtra("PATH");

        attacher = new PhotoViewAttacher(img);

        if(!TextUtils.isEmpty(path)){
            if(path.startsWith("http")){
                Glide.with(this).load(path).into(img);
            }else{
                Glide.with(this).load(new File(path)).into(img);
            }
        }

        // Called after the Glide request has been started on img, so the attacher works from the
        // view as it now stands.
        attacher.update();
        attacher.setOnOutsidePhotoTapListener(new PhotoView.OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                finish();
            }
        });
        attacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While MethodAgent.trackSwitch is set, a click is only passed to the agent and
                // the screen stays open.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ZommActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ZommActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ZommActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ZommActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ZommActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ZommActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ZommActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
