/*
 * Shows the photo feature's home screen, with two pulsing rings around the photo button, a banner
 * fetched from the server, and buttons for taking a photo, opening the history list or following
 * the banner link. The asynchronous banner fetch stores the link in linkePath, and the banner
 * click handler reads it from there. Page-show and click events go to QZPhotoService's
 * dataCollectionListener only when one is registered. Each ring animation started from initView is
 * kept in animatorSet so that onDestroy can cancel it.
 */
package com.garrora.photo.ui.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.Gson;
import com.garrora.photo.QZDataCollectionListener;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;
import com.garrora.photo.SourceLoadManager;
import com.garrora.photo.camera.widget.CircleView;
import com.garrora.photo.logic.net.OkHttpUtils;
import com.garrora.photo.logic.net.ResultHandler;
import com.garrora.photo.util.LogUtils;
import com.garrora.photo.util.OnClickListener2;
import com.garrora.photo.util.QZUrl;
import com.garrora.photo.util.ResUtils;
import com.garrora.photo.util.Utils;
import com.garrora.photo.util.status.StatusBarCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PhotoMainActivity extends BaseActivity {
    ImageView banner;
    CircleView circleView;
    CircleView circleViewTop;
    ImageView historyImg;
    ImageView ivBack;
    ImageView photo;
    private TextView tvTitle;
    private View flParent;

    /**
     * Set by loadBanner's success callback only when the first banner has a non-empty pic_path.
     * While it is null or empty, banner clicks do nothing.
     */
    private String linkePath;
    /**
     * Holds every AnimatorSet started by startCircleAnim. Their animators repeat forever, so they
     * run until onDestroy cancels them.
     */
    private Set<AnimatorSet> animatorSet = new HashSet<>();

    /**
     * When true, photo clicks are ignored. onResume resets it to false.
     */
    private boolean enAbleClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoMainActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        StatusBarCompat.transparent(this);
        StatusBarCompat.setIconMode(this, true);
        // The data collection listener is optional, so every report in this class first checks it
        // for null.
        if (QZPhotoService.getInstance().dataCollectionListener != null) {
            QZPhotoService.getInstance().dataCollectionListener.onPageShow(QZDataCollectionListener.QZModule.MAIN);
        }
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoMainActivity", "onCreate", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.psdk_user_psearch_fragment;
    }

    @Override
    protected void addEvent() {
        super.addEvent();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        loadBanner();
    }

    @Override
    protected void loadRes() {
        // Both rings get the same main colour. This runs again from onThemChangeEvent, so a theme
        // change recolours them.
        int mainColor = ResUtils.getMainColor(this);
        circleViewTop.setColor(mainColor);
        circleView.setColor(mainColor);

        // The two button icons are loaded by resource name through SourceLoadManager rather than
        // by R id.
        SourceLoadManager.getInstance().loadResource(this, "psdk_ic_home_photo", photo);
        SourceLoadManager.getInstance().loadResource(this, "psdk_ic_home_record", historyImg);

    }

    /**
     * Fetches the banner list asynchronously and uses only its first entry. For example, the
     * result [{"pic_path":"p","link_to":"l"}] has size 1, so the banner is made visible, image p
     * is loaded into it and linkePath becomes "l". Any parse or cast failure is swallowed, and a
     * failed request changes nothing, so the banner's visibility stays as it was.
     */
    private void loadBanner() {
        String path = QZUrl.host() + "/system/client/banners?code=index.banner";
        OkHttpUtils.getInstance().getDataAsyn(path, null, new ResultHandler<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    LogUtils.d("TtSy", "photoMain result:" + result);

                    if (!TextUtils.isEmpty(result)) {
                        // Gson with the raw ArrayList type turns JSON objects into maps, which is
                        // why the entry is read with Map.get. A response that is not a JSON array
                        // throws and is caught below.
                        ArrayList list = new Gson().fromJson(result, ArrayList.class);
                        if (list != null && list.size() > 0) {
                            Map obj = (Map) list.get(0);
                            String title = (String) obj.get("pic_path");
                            if (!TextUtils.isEmpty(title)) {
                                if (banner != null) {
                                    banner.setVisibility(View.VISIBLE);
                                    Glide.with(PhotoMainActivity.this).load(title).into(banner);
                                }
                                // The link is stored only when an image is present. A missing
                                // link_to leaves null here, and banner clicks then stay inert.
                                linkePath = (String) obj.get("link_to");
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoMainActivity", "onResume", true);
        super.onResume();
        enAbleClick = false;
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoMainActivity", "onResume", false);
    }

    @Override
    protected void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        historyImg = (ImageView) findViewById(R.id.history);
        photo = (ImageView) findViewById(R.id.photo);
        circleView = (CircleView) findViewById(R.id.circle);
        circleViewTop = (CircleView) findViewById(R.id.circle_top);
        banner = (ImageView) findViewById(R.id.banner);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        flParent = findViewById(R.id.fl_parent);

        // The base alpha is 0.4, but once a ring's animation starts it drives alpha from 0.3 to 0.
        // The bottom ring therefore shows at 0.4 for its first second.
        circleView.setAlpha(0.4f);
        circleViewTop.setAlpha(0.4f);

        // The top ring starts now and the other after 1000 ms, so their pulses stay a quarter of
        // the 4000 ms cycle apart.
        startCircleAnim(circleViewTop);
        circleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCircleAnim(circleView);
            }
        }, 1000);

    }

    /**
     * Relies on the views assigned in initView. Calling it before them would throw on the null
     * fields.
     */
    private void initListener() {
        ivBack.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View v) {
                finish();
            }
        });
        photo.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View v) {
                if (enAbleClick) {
                    return;
                }
                // Without a registered listener, a photo click does nothing at all.
                if (QZPhotoService.getInstance().listner != null) {
                    // Storage and camera permissions are requested through the host's listener.
                    // The camera screen opens only from its success callback.
                    String[] PERMISSIONS_STORAGE = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA};

                    QZPhotoService.getInstance().listner.requestPermission(PhotoMainActivity.this, PERMISSIONS_STORAGE, new ResultHandler<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            if (QZPhotoService.getInstance().dataCollectionListener != null) {
                                QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.MAIN, QZDataCollectionListener.QZAction.MAIN_TAKE_PHOTO, QZDataCollectionListener.QZActionType.CLICK);
                            }

                            Intent intent = new Intent(PhotoMainActivity.this, TakePhotoActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onFail(String s) {
                            super.onFail(s);
                            Toast.makeText(PhotoMainActivity.this, "未授予权限，请到设置中授予权限", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            }
        });

        historyImg.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View v) {
                Intent intent = new Intent(PhotoMainActivity.this, PhotoSearchHistoryListActivity.class);
                startActivity(intent);
                if (QZPhotoService.getInstance().dataCollectionListener != null) {
                    QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.MAIN, QZDataCollectionListener.QZAction.MAIN_HISTORY, QZDataCollectionListener.QZActionType.CLICK);
                }
            }
        });
        banner.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View v) {
                // The click counts only once loadBanner has stored a link. The event is reported
                // after the web page is started.
                if (!TextUtils.isEmpty(linkePath)) {
                    Utils.startWeb(PhotoMainActivity.this, linkePath);
                    if (QZPhotoService.getInstance().dataCollectionListener != null) {
                        QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.MAIN, QZDataCollectionListener.QZAction.MAIN_BANNER, QZDataCollectionListener.QZActionType.CLICK);
                    }
                }
            }
        });
    }

    /**
     * Scales the ring from 1.0 to 1.3 on both axes while fading alpha from 0.3 to 0, all over one
     * shared 4000 ms cycle. A repeat count of -1 means infinite, and RESTART makes each cycle jump
     * back to scale 1.0 and alpha 0.3. A null view is skipped.
     */
    private void startCircleAnim(CircleView circleView) {
        if (circleView == null) {
            return;
        }
        // 缩放动画
        ObjectAnimator animX = ObjectAnimator.ofFloat(circleView, "scaleX", 1.0F, 1.3f);
        animX.setRepeatCount(-1);
        animX.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator animY = ObjectAnimator.ofFloat(circleView, "scaleY", 1.0F, 1.3f);
        animY.setRepeatCount(-1);
        animY.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(circleView, "alpha", 0.3f, 0f);
        animAlpha.setRepeatCount(-1);
        animAlpha.setRepeatMode(ObjectAnimator.RESTART);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animX).with(animY).with(animAlpha);

        // A duration set on the AnimatorSet overrides the durations of all three child animators.
        animSet.setDuration(4000);
        animSet.start();
        animatorSet.add(animSet);
    }

    @Override
    protected void onThemChangeEvent() {
        loadRes();
    }

    private void loadOther() {
        // Applies the theme's title styling and background to the title text and the parent
        // layout.
        ResUtils.setTitleAndBg(PhotoMainActivity.this, tvTitle, flParent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every stored set. Otherwise the infinitely repeating animators would keep
        // running against this activity's views.
        for (AnimatorSet animatorSet1 : animatorSet) {
            animatorSet1.cancel();
        }
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoMainActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoMainActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoMainActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoMainActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoMainActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
