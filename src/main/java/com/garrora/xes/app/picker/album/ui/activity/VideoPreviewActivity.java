/*
 * Plays a single picked video full screen and lets the user confirm it as the picker's result. The
 * caller uses start(), which puts the PhotoInfo and the confirm-button label into the Intent.
 * onCreate sets up the toolbar, then proceedExtras reads those extras and, when a PhotoInfo is
 * present, initUI attaches a controller and starts playback. onCreateOptionsMenu wires the confirm
 * button, and its click returns the video through PickerContract before finishing. The lifecycle
 * callbacks resume, pause and release the same player, so each of them null-checks it.
 */
package com.garrora.xes.app.picker.album.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.helper.ToolBarOptions;
import com.garrora.xes.app.picker.album.model.PhotoInfo;
import com.garrora.xes.app.picker.album.model.PickerContract;
import com.garrora.xes.app.picker.album.ui.widget.VideoReviewController;
import com.garrora.xes.app.player.player.PlayerConfig;
import com.garrora.xes.app.player.view.XesVideoView;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频预览，选择
 */
public class VideoPreviewActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int VIDEO_PREVIEW = 9000;
    private XesVideoView mXesVideoView;
    private String tvCompleteName;
    private TextView mTvSendButton;
    private Toolbar toolbar;
    /**
     * Reused for each confirmation: it is cleared and refilled with exactly one entry before being
     * turned into the result Intent.
     */
    private List<PhotoInfo> selectVideoList = new ArrayList<>();
    /**
     * Stays null when the launching Intent carries no "previewVideo" extra; in that case initUI
     * never runs and no player is created.
     */
    private PhotoInfo mPhotoInfo;
    /**
     * Only set once a PhotoInfo is present, and checked for existence again on confirm because the
     * file may vanish while the screen is open.
     */
    private File mFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoPreviewActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_video_preview_activity);

        // Only the navigation icon is customised here; title and logo keep whatever defaults
        // ToolBarOptions has.
        ToolBarOptions options = new ToolBarOptions();
        options.navigateId = R.drawable.photo_iv_back_icon;
        setToolBar(R.id.toolbar, options);
        toolbar.setBackgroundColor(Color.TRANSPARENT);

        StatusBarCompat.setStatusBarTranslucent(this);
        // Runs after the toolbar is set so that the menu, which is built later, can read the label
        // chosen here.
        proceedExtras();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoPreviewActivity", "onCreate", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoPreviewActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        // The player exists only if initUI ran, so a screen opened without a video skips this.
        if (mXesVideoView != null)
            mXesVideoView.resume();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoPreviewActivity", "onResume", false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mXesVideoView != null)
            mXesVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here, not in onStop, lets a returning user resume the same player instance.
        if (mXesVideoView != null)
            mXesVideoView.release();
    }

    /**
     * 启动Activity
     *
     * @param activity 当前启动的Activity
     */
    public static void start(Activity activity, PhotoInfo photoInfo, String tvCompleteName) {
        // Request code 2 is what the caller's onActivityResult sees; the result Intent comes from
        // PickerContract.makeDataIntent.
        Intent starter = new Intent();
        starter.setClass(activity, VideoPreviewActivity.class);
        starter.putExtra("previewVideo", photoInfo);
        starter.putExtra("text-name", tvCompleteName);
        activity.startActivityForResult(starter, 2);
    }

    private void setToolBar(int toolBarId, ToolBarOptions options) {
        toolbar = findViewById(toolBarId);

        toolbar.setTitle("");
        TextView titleView = findViewById(R.id.tv_title);
        // When both are set, titleString is applied second and so replaces the text from titleId.
        if (options.titleId != 0) {
            titleView.setText(options.titleId);
        }
        if (!TextUtils.isEmpty(options.titleString)) {
            titleView.setText(options.titleString);
        }
        if (options.logoId != 0) {
            toolbar.setLogo(options.logoId);
        }

        setSupportActionBar(toolbar);
        // The back arrow and its listener are attached only when isNeedNavigate is true.
        if (options.isNeedNavigate) {
            toolbar.setNavigationIcon(options.navigateId);
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);
                    MethodAgent.visualizedOnViewClicked(view);
                    // The back action is skipped whenever MethodAgent.trackSwitch is true.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    onBackPressed();
                }
            });
        }
    }

    private void proceedExtras() {
        Intent intent = getIntent();
        // An absent or empty "text-name" extra falls back to the localized default label, so the
        // button always has text.
        if (TextUtils.isEmpty(intent.getStringExtra("text-name"))) {
            tvCompleteName = getString(R.string.photo_complete_new);
        } else {
            tvCompleteName = intent.getStringExtra("text-name");
        }
        mPhotoInfo = (PhotoInfo) intent.getSerializableExtra("previewVideo");
        if (mPhotoInfo == null) {
            return;
        }

        mFile = new File(mPhotoInfo.getAbsolutePath());
        // A missing file only produces a toast; the screen stays open and still tries to play,
        // while confirming is blocked later in onClick.
        if (!mFile.exists()) {
            ToastUtil.show(this, getString(R.string.photo_video_not_exit));
        }

        initUI();
    }

    private void initUI() {
        mXesVideoView = findViewById(R.id.photo_video_view);
        // The controller's thumbnail shows the loaded image, or the default drawable if loading
        // fails, until playback draws frames.
        VideoReviewController controller = new VideoReviewController(this);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoaderManager.getInstance().loadImage(mPhotoInfo.getFilePath(), R.drawable.photo_xes_image_default, controller.getThumb());
        PlayerConfig config = new PlayerConfig.Builder().build();
        mXesVideoView.setPlayerConfig(config);
        mXesVideoView.setScreenScale(0);
        // Plays straight from the absolute path of the local file rather than a remote address.
        mXesVideoView.setUrl(mPhotoInfo.getAbsolutePath());
        mXesVideoView.setVideoOrAudioController(controller);
        mXesVideoView.start();
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (view.getId() == R.id.nim_tv_send_button) {
            // mFile is null when no PhotoInfo arrived, so that case also ends in the "not exist"
            // toast instead of a result.
            if (mFile != null && mFile.exists()) {
                selectVideoList.clear();
                selectVideoList.add(mPhotoInfo);
                // Built as a one-item list; the false flag is passed through to
                // PickerContract.makeDataIntent.
                Intent intent = PickerContract.makeDataIntent(selectVideoList, false);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.show(VideoPreviewActivity.this, getString(R.string.photo_video_not_exit));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller receives the default canceled result.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_menu_send, menu);
        MenuItem sureItem = menu.findItem(R.id.nim_menu_send_button);
        // The send item uses a custom action view, so clicks are caught on its inner TextView
        // rather than through onOptionsItemSelected.
        View mButtonLayout = sureItem.getActionView();
        mTvSendButton = mButtonLayout.findViewById(R.id.nim_tv_send_button);
        mTvSendButton.setOnClickListener(this);
        mTvSendButton.setText(tvCompleteName);
        mTvSendButton.setBackground(getDrawable(R.drawable.photo_btn_selector));
        mTvSendButton.setTextColor(Color.WHITE);
        // Enabled and selected are forced on here because the button's state does not depend on
        // any later selection.
        mTvSendButton.setEnabled(true);
        mTvSendButton.setSelected(true);
        return true;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoPreviewActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoPreviewActivity", "onRestart", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoPreviewActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoPreviewActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.VideoPreviewActivity", "onWindowFocusChanged",
                true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

}
