/*
 * Hosts the picture selector library's gallery fragment, lets the user pick images and returns
 * them to the calling activity. onCreate makes the status bar full-screen and translucent,
 * inflates the layout, reads the selection mode and maximum count from the intent, wires the back
 * button and then adds the fragment. initData must run before addPictureSelector because the
 * builder reads mSelectMode and mMaxNum. The library reports the outcome through
 * IBridgePictureBehavior.onSelectFinish. On RESULT_OK the activity puts the selected LocalMedia
 * list in the result intent under "pictureselector" and finishes. Grid images load through
 * GalleryImageEngine, and the fragment uses a layout supplied by the inner listener.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.ui.base.BaseUbiqActivity;
import app.qa.jump.DeviceRotation;
import app.util.DensityUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.jiuzhang.picture.lib.PictureSelectorFragment;
import com.jiuzhang.picture.lib.app.PictureAppMaster;
import com.jiuzhang.picture.lib.basic.IBridgePictureBehavior;
import com.jiuzhang.picture.lib.basic.PictureCommonFragment;
import com.jiuzhang.picture.lib.basic.PictureSelector;
import com.jiuzhang.picture.lib.config.PictureMimeType;
import com.jiuzhang.picture.lib.config.SelectMimeType;
import com.jiuzhang.picture.lib.entity.LocalMedia;
import com.jiuzhang.picture.lib.entity.MediaExtraInfo;
import com.jiuzhang.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.jiuzhang.picture.lib.style.PictureSelectorStyle;
import com.jiuzhang.picture.lib.style.SelectMainStyle;
import com.jiuzhang.picture.lib.style.TitleBarStyle;
import com.jiuzhang.picture.lib.utils.MediaUtils;
import com.evrirex.jiuzhang.modules.http.upload.MultiFileCompress;
import com.evrirex.jiuzhang.modules.utils.NavigationBarUtils;
import com.evrirex.ubiqask.sdk.R;

import java.util.ArrayList;

public class PictureSelectorActivity extends BaseUbiqActivity implements IBridgePictureBehavior {

    public static final String KEY_SCHEME = "scheme";
    /**
     * Intent extra holding the maximum number of images. initData falls back to 1 when it is
     * absent.
     */
    public static final String KEY_MAX_NUM = "maxNum";
    /**
     * Intent extra holding the selection mode. The value 2 marks multiple selection, and the
     * default is 1.
     */
    public static final String KEY_SELECT_MODEL = "SelectMode";
    private static final String TAG = PictureSelectorActivity.class.getSimpleName();
    public boolean isMultiplePic = false;
    private int mSelectMode = 1;
    private int mMaxNum = 1;        //选取的图片数量
    private MultiFileCompress mMultiFileCompress;

    public PictureSelectorActivity() {
    }

    private void addPictureSelector() {
        // 1.custom ui and initialization PictureSelector style
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        // 1.1 If you need to customize the title bar style, configure and set TitleBarStyle
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // The library's title bar is hidden because the activity layout has its own back button,
        // wired in initView.
        titleBarStyle.setHideTitleBar(true);
        selectorStyle.setTitleBarStyle(titleBarStyle);

        // 1.2 If you need to customize the list style, configure and set SelectMainStyle
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setMainListBackgroundColor(getColor(R.color.qa_white));
        selectMainStyle.setAdapterItemSpacingSize(DensityUtils.dpToPx(2f));
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setSelectBackground(R.drawable.qa_bg_picture_selector);
        selectMainStyle.setAdapterSelectTextColor(getResources().getColor(R.color.qa_white));
        selectorStyle.setSelectMainStyle(selectMainStyle);

        // Grid columns are 3 on phones and 6 when DeviceRotation.isPad reports a tablet.
        int spanCount = 3;
        if (DeviceRotation.isPad((Context) this)) {
            spanCount = 6;
        }

        // The built fragment shows images only, has no camera tile and opens previews in
        // non-full-screen mode. It is locked to landscape on tablets and portrait elsewhere, and
        // it reports back to this activity through IBridgePictureBehavior.
        PictureSelectorFragment fragment = PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GalleryImageEngine.createGlideEngine())
                .setMaxSelectNum(mMaxNum)
                .setImageSpanCount(spanCount)
                .setSelectionMode(mSelectMode)
                .setSelectorUIStyle(selectorStyle)
                .isPreviewFullScreenMode(false)
                .isDisplayCamera(false)
                .setRequestedOrientation(DeviceRotation.isPad((Context) this) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isPreviewImage(true)
                .isDirectReturnSingle(true)
                .setInjectLayoutResourceListener(new MeOnInjectLayoutResourceListener())
                .build();

        // commitAllowingStateLoss commits even after the activity state has been saved, instead of
        // throwing IllegalStateException, at the cost of losing this add if the state is later
        // restored.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragment, fragment.getFragmentTag())
                .commitAllowingStateLoss();
    }

    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            media.getAvailablePath();

            Log.i(TAG, "文件名: " + media.getFileName());
            Log.i(TAG, "是否压缩:" + media.isCompressed());
            Log.i(TAG, "压缩:" + media.getCompressPath());
            Log.i(TAG, "原图:" + media.getPath());
            Log.i(TAG, "绝对路径:" + media.getRealPath());
            Log.i(TAG, "是否裁剪:" + media.isCut());
            Log.i(TAG, "裁剪:" + media.getCutPath());
            Log.i(TAG, "是否开启原图:" + media.isOriginal());
            Log.i(TAG, "原图路径:" + media.getOriginalPath());
            Log.i(TAG, "沙盒路径:" + media.getSandboxPath());
            Log.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            Log.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            Log.i(TAG, "文件大小: " + media.getSize());
        }
    }

    /**
     *      * activty初始化数据
     */
    private void initData() {
        mSelectMode = getIntent().getIntExtra(KEY_SELECT_MODEL, 1);
        mMaxNum = getIntent().getIntExtra(KEY_MAX_NUM, 1);
        // Only mode 2 counts as multiple selection. Any other value, including the default 1,
        // leaves this false.
        isMultiplePic = mSelectMode == 2;
        mMultiFileCompress = new MultiFileCompress();
    }

    /**
     *      * activity初始化view
     */
    private void initView() {
        // Finishing without setResult returns RESULT_CANCELED to the caller.
        findViewById(R.id.img_btn_login_title_back).setOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView, so the layout is laid out under the
        // translucent status bar and white navigation bar.
        NavigationBarUtils.setStatusBarFullScreenAndTranslate(this, true, true);
        NavigationBarUtils.transparentNavigationBar(getWindow(), getResources().getColor(R.color.qa_white, this.getTheme()), false);
        setContentView(R.layout.qa_activity_picture_selector);
        initData();
        initView();
        addPictureSelector();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back finishes with no result set, so the caller sees a cancellation. The key
        // event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回 关闭页面
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSelectFinish(PictureCommonFragment.SelectorResult result) {
        // Results other than RESULT_OK are ignored and the activity stays open.
        if (result.mResultCode == RESULT_OK) {
            ArrayList<LocalMedia> selectedList = PictureSelector.obtainSelectorList(result.mResultData);
            Intent intent = new Intent();
            // Callers read the selected LocalMedia list from the "pictureselector" extra of the
            // returned intent.
            intent.putExtra("pictureselector", selectedList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Supplies the custom selector layout for resource type 1.
     */
    public class MeOnInjectLayoutResourceListener implements OnInjectLayoutResourceListener {

        private MeOnInjectLayoutResourceListener() {
        }

        @Override
        public int getLayoutResourceId(Context context, int resourceSource) {
            // Only resource source 1 gets the custom selector layout. Every other source gets 0.
            if (resourceSource == 1) {
                return R.layout.ps_custom_fragment_selector_override;
            }
            return 0;
        }
    }
}
