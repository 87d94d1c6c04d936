/*
 * Shows a single image full screen from a path passed in the launching Intent, and closes when the
 * image is tapped. onCreate makes the status bar transparent before inflating the layout, then
 * initData picks a loader: paths starting with "http" are fetched as a Bitmap through Glide while
 * a loading view is shown; any other path is decoded as a local file. The loading view is hidden
 * when Glide delivers the bitmap, when the load fails, and in onDestroy. ActivityAgent.onTrace
 * calls mark the start and end of several lifecycle methods.
 */
package com.evrirex.jiuzhang.modules.gallery;

import app.ui.base.BaseUbiqActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jiuzhang.picture.lib.photoview.OnViewTapListener;
import com.jiuzhang.picture.lib.photoview.PhotoView;
import com.evrirex.jiuzhang.modules.camera.utils.QaLoadingViewHelper;
import com.evrirex.ubiqask.sdk.R;

public class ImageGalleryActivity extends BaseUbiqActivity {
    /**
     * Intent extra key whose value is either a URL or a local file path.
     */
    public static final String KEY_IMAGE_PATH = "imagePath";
    private String mPath;

    /**
     * When the Intent has no extras nothing is loaded and no tap listener is set, so the screen
     * stays empty.
     */
    private void initData() {
        PhotoView imgItem= findViewById(R.id.img_item);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            mPath = bundle.getString(KEY_IMAGE_PATH);
            imgItem.setImageURI(Uri.parse(mPath));
            imgItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (!TextUtils.isEmpty(mPath)) {
                if(mPath.startsWith("http")||mPath.startsWith("https")){
                    QaLoadingViewHelper.showLoading(this);
                    //glide加载image资源
                    SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imgItem.setImageBitmap(resource);
                            QaLoadingViewHelper.hideLoading();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // The loading view is hidden on failure too, otherwise it would stay
                            // over an empty image.
                            super.onLoadFailed(errorDrawable);
                            QaLoadingViewHelper.hideLoading();
                        }
                    };
                    // Glide.with(this) ties the request to this activity's lifecycle, so it is
                    // cleared when the activity is destroyed.
                    Glide.with(this).asBitmap().load(mPath).into(target);
                }else {
                    // The URI image is replaced by the decoded bitmap right after; decodeFile
                    // returns null when the file is missing or not a decodable image.
                    imgItem.setImageURI(Uri.parse(mPath));
                    Bitmap bitmap = BitmapFactory.decodeFile(mPath);
                    BitmapFactory.decodeFile(mPath);
                    imgItem.setImageBitmap(bitmap);
                }
                //照片点击监听（图库）
                imgItem.setOnViewTapListener(new OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout draw under the status bar while keeping
     * inset values steady; clearing LIGHT_STATUS_BAR keeps status icons light for a dark backdrop.
     */
    private void transparentStatusBar(Window window) {
        int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        option &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.getDecorView().setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
        // From Android P, SHORT_EDGES lets the window extend into a display cutout along the short
        // edges instead of leaving a black band.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.gallery.ImageGalleryActivity", "onCreate", true);
        super.onCreate(savedInstanceState);

        // Window flags are set before setContentView so the first layout pass already draws under
        // the status bar.
        transparentStatusBar(getWindow());

        setContentView(R.layout.qa_activity_image_gallery);
        initData();
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.gallery.ImageGalleryActivity", "onCreate", false);
    }


    // 内部调用了 finish 方法  或 返回 都会触发
    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the activity closes while Glide is still loading, neither target callback may run, so
        // the loading view is also hidden here.
        QaLoadingViewHelper.hideLoading();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.gallery.ImageGalleryActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.gallery.ImageGalleryActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.gallery.ImageGalleryActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.gallery.ImageGalleryActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.gallery.ImageGalleryActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.gallery.ImageGalleryActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.gallery.ImageGalleryActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
