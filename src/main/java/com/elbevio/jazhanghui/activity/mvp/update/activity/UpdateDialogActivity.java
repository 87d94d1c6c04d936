/*
 * Shows an upgrade prompt in a full-width dialog window, then downloads and installs the new APK.
 * It reads an AppVersionModel and an optional UpdateEventBusBean from the launching Intent, then
 * sets the button by comparing the local package's MD5 with the expected one. A click validates
 * the download URL against its host, starts DownloadApk and polls the UpdateStatus singleton once
 * a second through an RxJava interval. Each poll is posted to handlerUI, which updates progress,
 * installs, or reports an error and closes. UpdateStatus carries state shared with the download
 * code: process, isForce, haveDownLoading, background and isCancelled.
 */
package com.elbevio.jazhanghui.activity.mvp.update.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.bean.UpdateEventBusBean;
import com.elbevio.cloudlearning.bcmpt.utils.Rx2Bus;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.update.downloadutil.DownloadApk;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.mvp.update.model.UpdateStatus;
import com.elbevio.jazhanghui.activity.utils.AppPermissionUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class UpdateDialogActivity extends Activity {

    /**
     * Filled from the "update" extra; its list field supplies version, explain, is_force,
     * upgrade_url, url_host and file_md5 to every branch below.
     */
    private AppVersionModel mAppVerisonModel;
    /**
     * Compared only against OnlineFrom in isFromOnline; any other value, null included, takes the
     * non-online branches.
     */
    private String type; //弹窗来源类型，见ValueMap.UpdateFrom
    /**
     * When true, the date and the dismiss counter are not stored, different track events are sent,
     * and the background button asks for notification permission before closing.
     */
    private boolean isSetting = false; //判断来自与设置界面
    /**
     * Built from UpdateStatus.apkPath once initDownloadPath has run; its existence is one of three
     * conditions for treating the local package as already downloaded.
     */
    private File apkFile = null;  //本地文件

    @BindView(R.id.version_update_content_rootCl)
    ConstraintLayout contentRootCl;

    @BindView(R.id.version_update_root_layout_rl)
    RelativeLayout rootLayout;

    @BindView(R.id.version_update_close_img)
    ImageView closeImg;
    @BindView(R.id.version_update_version_tv)
    TextView versionTv;
    @BindView(R.id.version_update_txt_title_tv)
    TextView title;
    @BindView(R.id.version_update_content_root_sl)
    NestedScrollView scrollView;
    @BindView(R.id.version_update_txt_content_tv)
    TextView updataInfo;
    @BindView(R.id.version_update_info_bottom_view)
    View infoGuideView;
    @BindView(R.id.query_traffic_call_percenter)
    ProgressBar progressBar;
    @BindView(R.id.version_update_progress_tv)
    TextView progressTv;
    @BindView(R.id.version_update_btn_rl)
    RelativeLayout bottomParentRl;
    @BindView(R.id.version_update_btn)
    TextView bottomBtn;
    /**
     * Released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Subscription of the one-second poll; handlerUI drops every message while this is still null,
     * and cases 1 and 3 and onDestroy dispose it.
     */
    private Disposable mDisposable;
    /**
     * Guards startTimer so a second call cannot stack another interval on top of the first.
     */
    private boolean isStarted = false;

    protected LoadingDialogBlack loadingDialog;//loading对话框
    /**
     * Filled from the "phoneOnline" extra; on the online path it supplies title, content, version
     * and upgradeType when present.
     */
    private UpdateEventBusBean mUpdateEventBusBean;
    /**
     * Set once from the orientation at start and read by downloadApp and contentSvMargin to apply
     * the landscape adjustments.
     */
    private boolean isLandScape = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_update_layout);

        bind = ButterKnife.bind(this);

        // Stretch the window to the full screen width so the dialog theme does not shrink it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this);
        getWindow().setAttributes(layoutParams);

        setFinishOnTouchOutside(false);//点击外部屏幕，不消失
        // Reset the shared progress so the "process == 100" check in the background button cannot
        // see a value left from an earlier download.
        UpdateStatus.getInstance().process = 0;
        initEventAndData();
    }

    /**
     * 初始化数据和事件
     */
    protected void initEventAndData() {
        mAppVerisonModel = (AppVersionModel) getIntent().getSerializableExtra("update");
        mUpdateEventBusBean = (UpdateEventBusBean) getIntent().getSerializableExtra("phoneOnline");
        isSetting = getIntent().getBooleanExtra("setting", false);//来自于设置界面，直接点击升级，无需保存次数
        type = getIntent().getStringExtra("type");

        //根据版本号，建立相应的文件路径
        String version = null;
        if (null != mAppVerisonModel && null != mAppVerisonModel.list) {
            version = mAppVerisonModel.list.version;
        }
        UpdateStatus.getInstance().initDownloadPath(version);

        // Portrait height of 432 dp; landScapeUI overrides it with 296 dp when the device is in
        // landscape.
        rootLayout.getLayoutParams().height = ScreenUtil.dip2px(UpdateDialogActivity.this, 432);
        // Clearing the flag lets a download that completes in this session install automatically,
        // because handler case 3 checks it.
        UpdateStatus.getInstance().isCancelled = false;
        // Day-level key stored under "update" further down, only for popups not opened from
        // settings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = format.format(new Date(System.currentTimeMillis()));
        // If creating the directory or the File throws, the exception is only printed and apkFile
        // keeps its null start value.
        try {
            File file = new File(UpdateStatus.getInstance().filePath);
            if (!file.exists())
                file.mkdirs();
            apkFile = new File(UpdateStatus.getInstance().apkPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //内容还能继续下滑时显示底部提示
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is true while content remains below the viewport, so the
                // guide view shows only until the user reaches the end.
                if ((scrollView != null && scrollView.canScrollVertically(1)) && infoGuideView != null) {
                    infoGuideView.setVisibility(View.VISIBLE);
                } else if (infoGuideView != null) {
                    infoGuideView.setVisibility(View.GONE);
                }
            }
        });

        // Posting runs the same check after layout, so the guide reflects the measured text before
        // any scroll event arrives.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if ((scrollView != null && scrollView.canScrollVertically(1)) && infoGuideView != null) {
                    infoGuideView.setVisibility(View.VISIBLE);
                } else if (infoGuideView != null) {
                    infoGuideView.setVisibility(View.GONE);
                }
            }
        });
        //已经开始过下载时按钮为立即升级；否则比对本地安装包MD5，一致则提示无需下载
        if (UpdateStatus.getInstance().haveDownLoading) {

            bottomBtn.setText(R.string.hk_upgrade_rightnow);
            // Tag "1" means a download is needed and "0" means the local package matches; click
            // handlers and tracking branch on this tag.
            bottomBtn.setTag("1");
        } else {
            //获取本地安装包MD5期间显示loading
            showLoadingDialog();
            // A loading dialog covers the hash computation; the package counts as present only
            // when the file exists, the expected MD5 is non-empty and both hashes are equal.
            UpdateStatus.getInstance().getMd5(downloadMd5 -> {
                hideLoadingDialog();
                if (apkFile.exists() && !TextUtils.isEmpty(mAppVerisonModel.list.file_md5) && mAppVerisonModel.list.file_md5.equals(downloadMd5)) {
                    bottomBtn.setText(getString(R.string.no_down_update));
                    bottomBtn.setTag("0");
                } else {
                    bottomBtn.setText(R.string.hk_upgrade_rightnow);
                    bottomBtn.setTag("1");
                }
                if (isSetting) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("pop_type", bottomBtn.getTag().toString().equals("0") ? "1" : "2");
                    TrackUtil.track("14-015-010$0.0.3", map);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    // pop_type is "3" when is_force is "1"; otherwise tag "0" gives "1" and tag
                    // "1" gives "2".
                    map.put("pop_type", mAppVerisonModel.list.is_force.equals("1") ? "3" : bottomBtn.getTag().toString().equals("0") ? "1" : "2");
                    TrackUtil.track("11-001-021$0.0.3", map);
                }
            });
        }

        // Must run after the root height was set above, because landScapeUI replaces it with the
        // landscape height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandScape = true;
            //横屏处理
            landScapeUI();
        }

        if (null != mAppVerisonModel) {
            //初始化UI
            String ver = null;
            // On the online path the bean's title, content and version take precedence over the
            // model's text.
            if (isFromOnline()) {
                if (null != mUpdateEventBusBean) {
                    title.setText(mUpdateEventBusBean.title);
                    updataInfo.setText(mUpdateEventBusBean.content);
                    versionTv.setText("v" + mUpdateEventBusBean.version);
                } else {
                    title.setText(getString(R.string.hk_upgrade_to_newversion) + mAppVerisonModel.list.version);
                    ver = mAppVerisonModel.list.version;
                    versionTv.setText("v" + ver);
                    updataInfo.setText(mAppVerisonModel.list.explain);
                }
                //强度判断
                if (null != mUpdateEventBusBean && null != mUpdateEventBusBean.upgradeType) {
                    if (ValueMap.UpdateType.PromptType.equals(mUpdateEventBusBean.upgradeType)) {
                        UpdateStatus.getInstance().isForce = false;
                        closeImg.setVisibility(View.VISIBLE);
                    } else {
                        closeImg.setVisibility(View.GONE);
                        UpdateStatus.getInstance().isForce = true;
                    }
                }
            } else {
                title.setText(getString(R.string.hk_upgrade_to_newversion) + mAppVerisonModel.list.version);
                ver = mAppVerisonModel.list.version;
                versionTv.setText("v" + ver);
                updataInfo.setText(mAppVerisonModel.list.explain);

                //强度判断
                if (ValueMap.UpdateType.PromptType.equals(mAppVerisonModel.list.is_force)) {
                    UpdateStatus.getInstance().isForce = false;
                    closeImg.setVisibility(View.VISIBLE);
                } else {
                    UpdateStatus.getInstance().isForce = true;
                    closeImg.setVisibility(View.GONE);
                }
            }

            // Recording today's date only for automatic popups keeps a settings visit from
            // counting as a prompt shown today.
            if (!isSetting)
                PreferenceUtil.put("update", dateStr);


            // Nothing above changes the title's visibility, so this follows the layout's initial
            // state and picks the lighter text color when a title is shown.
            if (title.getVisibility() == View.VISIBLE) {
                updataInfo.setTextColor(getResources().getColor(R.color.COLOR_60000000));
            } else {
                updataInfo.setTextColor(getResources().getColor(R.color.COLOR_d9000000));
            }

            contentSvMargin();

            closeImg.setOnClickListener(view -> {
                MethodAgent.onViewClicked(view);
                // The online dismiss posts code 1000 on Rx2Bus instead of counting dismissals;
                // scene_ID is "1" when the local package already matched.
                if (isFromOnline()) {
                    UpdateEventBusBean updateEventBusBean = new UpdateEventBusBean();
                    updateEventBusBean.setCode(1000);
                    Rx2Bus.getInstance().post(updateEventBusBean);

                    HashMap<String, String> map = new HashMap<>();
                    map.put("scene_ID", bottomBtn.getTag().toString().equals("0") ? "1" : "0");
                    TrackUtil.track("click", "129-2124", map);
                } else {
                    if (!isSetting) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("pop_type", mAppVerisonModel.list.is_force.equals("1") ? "3" : bottomBtn.getTag().toString().equals("0") ? "1" : "2");
                        map.put("value", getString(R.string.hk_upgrade_notnow));
                        TrackUtil.track("11-001-022$0.0.3", map);
                        // Increments the stored dismiss count by one; for example, a stored 2
                        // becomes 3.
                        PreferenceUtil.put("new_update_times", PreferenceUtil.getInt("new_update_times") + 1);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("pop_type", bottomBtn.getTag().toString().equals("0") ? "1" : "2");
                        map.put("value", getString(R.string.hk_upgrade_notnow));
                        TrackUtil.track("14-015-011$0.0.3", map);
                    }
                }
                finish();
            });

            // Tracks the click first, then either resumes via checkPermission or rehashes the
            // local package in case it changed since the popup opened.
            bottomBtn.setOnClickListener(view -> {
                MethodAgent.onViewClicked(view);
                if (isSetting) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("pop_type", bottomBtn.getTag().toString().equals("0") ? "1" : "2");
                    map.put("value", bottomBtn.getText().toString());
                    TrackUtil.track("14-015-011$0.0.3", map);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    // The tag stays unset until the first getMd5 callback runs, so pop_type is
                    // omitted if the button is pressed before then.
                    if (null != bottomBtn && null != bottomBtn.getTag()) {
                        map.put("pop_type", mAppVerisonModel.list.is_force.equals("1") ? "3" : bottomBtn.getTag().toString().equals("0") ? "1" : "2");
                    }
                    map.put("value", bottomBtn.getText().toString());
                    TrackUtil.track("11-001-022$0.0.3", map);
                }

                if (isFromOnline()) {
                    if (bottomBtn.getTag().toString().equals("0")) {
                        HashMap<String, String> map = new HashMap<>();
                        if (null != mUpdateEventBusBean && null != mUpdateEventBusBean.upgradeType) {
                            // For a matching package a forced update reports scene_ID "0"; in the
                            // download branch below the mapping is reversed and forced reports
                            // "1".
                            if (ValueMap.UpdateType.ForceType.equals(mUpdateEventBusBean.upgradeType)) {
                                map.put("scene_ID", "0");

                            } else {
                                map.put("scene_ID", "1");
                            }
                        }
                        TrackUtil.track("click", "129-2123", map);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        if (null != mUpdateEventBusBean && null != mUpdateEventBusBean.upgradeType) {
                            if (ValueMap.UpdateType.ForceType.equals(mUpdateEventBusBean.upgradeType)) {
                                map.put("scene_ID", "1");
                            } else {
                                map.put("scene_ID", "0");
                            }
                        }
                        TrackUtil.track("click", "129-2125", map);
                    }
                }

                if (UpdateStatus.getInstance().haveDownLoading) {
                    checkPermission();
                } else {
                    showLoadingDialog();
                    UpdateStatus.getInstance().getMd5(downloadMd5 -> {
                        hideLoadingDialog();
                        if (apkFile.exists() && !TextUtils.isEmpty(mAppVerisonModel.list.file_md5) && mAppVerisonModel.list.file_md5.equals(downloadMd5)) {
                            // A matching local package is installed directly without downloading
                            // again.
                            DownloadApk.getInstance().installApp(UpdateDialogActivity.this);
                        } else {
                            checkPermission();
                        }
                    });
                }
            });
        }
    }

    /**
     * 校验下载地址，通过后开始下载
     */
    private void checkPermission() {

        // Despite its name this validates the download address: both URLs must be non-empty and
        // start with "http", and upgrade_url must begin with the url_host string. Any failure
        // shows a toast and closes the dialog.
        String upgrade_url = mAppVerisonModel.list.upgrade_url;
        String url_host = mAppVerisonModel.list.url_host;
        if (TextUtils.isEmpty(upgrade_url) || !upgrade_url.startsWith("http")) {
            ToastUtil.show(UpdateDialogActivity.this, getString(R.string.network_service_error));
            finish();
            return;
        }

        if (TextUtils.isEmpty(url_host) || !url_host.startsWith("http")) {
            ToastUtil.show(UpdateDialogActivity.this, getString(R.string.network_service_error));
            finish();
            return;
        }

        // The host check is a plain string prefix test, so a URL counts as on the host whenever
        // its text begins with url_host.
        if (!upgrade_url.startsWith(url_host)) {
            ToastUtil.show(UpdateDialogActivity.this, getString(R.string.error_update_host));
            finish();
            return;
        }

        downloadApp();
    }

    /**
     * 开始下载
     */
    private void downloadApp() {
        // Turns the button into the send-to-background action and swaps the description for a
        // progress view.
        bottomBtn.setText(getResources().getString(R.string.download_to_backgroud));
        bottomBtn.setBackground(getDrawable(R.drawable.bg_34_ffffff_stroke_ffaa0a));
        bottomBtn.setTextColor(getResources().getColor(R.color.COLOR_FFAA0A));
        bottomBtn.setTypeface(Typeface.DEFAULT);
        title.setText(getResources().getString(R.string.hk_upgrading));
        title.setVisibility(View.VISIBLE);
        updataInfo.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressTv.setVisibility(View.VISIBLE);
        // Progress is drawn with the secondary progress track, which handlerUI later updates.
        progressBar.setSecondaryProgress(0);
        progressTv.setText("0%");

        // Landscape spacing is adjusted here rather than in landScapeUI, because the progress
        // views only become visible at this point.
        if (isLandScape) {
            landScapeDown();
        }

        closeImg.setVisibility(View.GONE);

        DownloadApk downloadApk = DownloadApk.getInstance();
        // The timer starts before the download so its first tick, at zero seconds, already reports
        // the state.
        startTimer();
        downloadApk.download(UpdateDialogActivity.this, mAppVerisonModel.list.upgrade_url, mAppVerisonModel.list.url_host, mAppVerisonModel.list.file_md5, true);
        // These flags are set after download is called; haveDownLoading makes later popups skip
        // the MD5 check and go straight to checkPermission.
        UpdateStatus.getInstance().isDownloading = true;
        UpdateStatus.getInstance().haveDownLoading = true;

        // A forced update hides the button, leaving no way to send the download to the background.
        if (isFromOnline()) {
            if (null != mUpdateEventBusBean && null != mUpdateEventBusBean.upgradeType) {
                if (ValueMap.UpdateType.ForceType.equals(mUpdateEventBusBean.upgradeType)) {
                    bottomBtn.setVisibility(View.GONE);
                } else {
                    bottomBtn.setVisibility(View.VISIBLE);
                }
            }
            TrackUtil.track("view", "129-2121", new HashMap<>());
        } else {
            if (ValueMap.UpdateType.ForceType.equals(mAppVerisonModel.list.is_force)) {
                bottomBtn.setVisibility(View.GONE);
            } else {
                bottomBtn.setVisibility(View.VISIBLE);
            }
        }

        // Replaces the listener set in initEventAndData, so from now on the button posts code 1000
        // and either installs a finished package or leaves the download running in the background.
        bottomBtn.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            UpdateEventBusBean updateEventBusBean = new UpdateEventBusBean();
            updateEventBusBean.setCode(1000);
            Rx2Bus.getInstance().post(updateEventBusBean);
            // A progress of 100 means the file is complete, so install at once instead of going to
            // the background.
            if (UpdateStatus.getInstance().process == 100) {
                DownloadApk.getInstance().installApp(UpdateDialogActivity.this);
                return;
            }
            if (isSetting) {
                //设置通知
                AppPermissionUtil.getNotification(UpdateDialogActivity.this, getString(R.string.hk_version_upgrade), () -> {
                    finish();
                });
            } else {
                finish();
            }

            // background stops handler case 3 from installing on its own; downloadProgress takes
            // over progress reporting for the background download.
            UpdateStatus.getInstance().background = true;
            DownloadApk.getInstance().downloadProgress(mAppVerisonModel);
        });
    }

    /**
     * interval(0, 1, SECONDS) emits on RxJava's computation scheduler; each tick copies
     * UpdateStatus.getDownloadType() into msg.what and hands it to handlerUI on the main thread.
     */
    private void startTimer() {
        if (isStarted) {
            return;
        }
        isStarted = true;
        mDisposable = Flowable
                .interval(0, 1, TimeUnit.SECONDS)
                .doOnNext(aLong -> {
                    Message msg = Message.obtain();
                    msg.what = UpdateStatus.getInstance().getDownloadType();
                    handlerUI.sendMessage(msg);
                })
                .subscribe();
    }

    /**
     * Dismisses a visible loading dialog, releases the view bindings and stops the poll; the try
     * keeps a failing unbind from escaping onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        try {
            bind.unbind();
            if (null != mDisposable) {
                mDisposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载状态：1 失败，2 下载中，3 完成
    public Handler handlerUI = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == mDisposable || isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 2:
                    if (null != progressTv) {
                        // process is formatted as a whole percentage, so 42 shows as "42%" and
                        // fills the secondary bar to 42.
                        progressTv.setText(String.format("%d%%", UpdateStatus.getInstance().process));
                        progressBar.setSecondaryProgress((int) UpdateStatus.getInstance().process);
                    }
                    break;
                case 3:
                    // Stopping the poll first means no later tick can repeat the install or the
                    // finish.
                    mDisposable.dispose();
                    // Auto-install happens only when the user stayed in the dialog and the
                    // download was not cancelled.
                    if (!UpdateStatus.getInstance().background && !UpdateStatus.getInstance().isCancelled) {
                        DownloadApk.getInstance().installApp(UpdateDialogActivity.this);
                    }
                    DownloadApk.getInstance().destroy();
                    if (null != mAppVerisonModel && null != mAppVerisonModel.list) {
                        // Records the is_force value of the version just downloaded under
                        // "app_is_force_update".
                        PreferenceUtil.put("app_is_force_update", mAppVerisonModel.list.is_force);
                    }
                    finish();
                    break;
                case 1:
                    // Three messages: no network gives the connection error; with network, an
                    // empty exception gives the service error, and any exception text gives the
                    // MD5 check failure.
                    mDisposable.dispose();
                    if (NetworkUtil.isNetAvailable(UpdateDialogActivity.this)) {
                        if (TextUtils.isEmpty(UpdateStatus.getInstance().exception)) {
                            ToastUtil.show(UpdateDialogActivity.this, getString(R.string.network_service_error));
                        } else {
                            ToastUtil.show(UpdateDialogActivity.this, XesAPP.getApplicationInstance().getResources().getString(R.string.apk_file_md5_check_fail));
                        }
                    } else {
                        ToastUtil.show(UpdateDialogActivity.this, getString(R.string.network_connect_error));
                    }
                    DownloadApk.getInstance().destroy();
                    finish();
                    break;
            }
        }
    };

    /**
     * Keeps one dialog at a time: returns when finishing or when one is already showing, and
     * otherwise creates a fresh, non-cancelable dialog.
     */
    public void showLoadingDialog() {
        if (this.isFinishing())
            return;
        if (null != loadingDialog && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialogBlack(this, R.style.loadingStyle);
        loadingDialog.setCancelable(false);
        if (!this.isFinishing())
            loadingDialog.show();
    }

    /**
     * Dismisses without a showing check, so a dialog that never showed or was already dismissed is
     * handled the same way.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Landscape sizes: a 136×34 dp centered button, 14sp text and a 296 dp root height in place of
     * the portrait 432 dp.
     */
    private void landScapeUI() {
        bottomBtn.setTextSize(14);
        RelativeLayout.LayoutParams bottomBtnLayoutParams = (RelativeLayout.LayoutParams) bottomBtn.getLayoutParams();
        bottomBtnLayoutParams.width = ScreenUtil.dip2px(UpdateDialogActivity.this, 136);
        bottomBtnLayoutParams.height = ScreenUtil.dip2px(UpdateDialogActivity.this, 34);
        bottomBtnLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ViewGroup.LayoutParams bottomlayoutParams = rootLayout.getLayoutParams();
        bottomlayoutParams.height = ScreenUtil.dip2px(UpdateDialogActivity.this, 296);
    }

    /**
     * Runs once the download starts in landscape: it freezes the content scroll by consuming every
     * touch, and for a forced update it drops the button bar and pads the bottom by 20 dp.
     */
    private void landScapeDown() {
        infoGuideView.setVisibility(View.GONE);
        //设置nestedscrollview不可下滑
        scrollView.setNestedScrollingEnabled(false);
        //屏蔽touch事件
        scrollView.setOnTouchListener((view, motionEvent) -> true);
        //取消底部
        if (UpdateStatus.getInstance().isForce) {
            bottomParentRl.setVisibility(View.GONE);
            contentRootCl.setPadding(contentRootCl.getPaddingLeft(), contentRootCl.getPaddingTop(),
                    contentRootCl.getPaddingRight(), ScreenUtil.dip2px(this, 20));
        }
        //进度条内容布局顶部间距为9dp
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) progressTv.getLayoutParams();
        marginLayoutParams.topMargin = ScreenUtil.dip2px(this, 9);
        //更新中文字上方间距为7dp,下方间距减少8dp
        title.setPadding(title.getPaddingLeft(), ScreenUtil.dip2px(this, 7),
                title.getPaddingRight(), title.getPaddingBottom() - ScreenUtil.dip2px(UpdateDialogActivity.this, 8));

        //更新进度按钮水平居中，顶部间距减少13dp，底部间距增加6dp
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBtn.getLayoutParams();
        // Margins shift relative to their current values, so the button moves up 13 dp and gains 6
        // dp below each time this runs.
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin -= ScreenUtil.dip2px(this, 13);
        layoutParams.bottomMargin += ScreenUtil.dip2px(this, 6);
    }

    /**
     * Only acts when the title is hidden; it then gives the scroll content a 12 dp top padding
     * and, in landscape, removes its top margin.
     */
    private void contentSvMargin() {

        if (title.getVisibility() == View.GONE) {
            //顶部内边距设为12dp

            scrollView.setPadding(scrollView.getPaddingLeft(), ScreenUtil.dip2px(UpdateDialogActivity.this, 12),
                    scrollView.getPaddingRight(), scrollView.getPaddingBottom());
            if (isLandScape) {
                ViewGroup.MarginLayoutParams svLayoutParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                svLayoutParams.topMargin = 0;
            }
        }
    }

    @Override
    protected void onResume() {
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        // Logs a view event on each resume, but only for an online popup whose upgradeType is
        // ForceType.
        if (isFromOnline()) {
            if (null != mUpdateEventBusBean && null != mUpdateEventBusBean.upgradeType) {
                if (ValueMap.UpdateType.ForceType.equals(mUpdateEventBusBean.upgradeType)) {
                    TrackUtil.track("view", "129-2122", new HashMap<>());
                }
            }
        }
    }

    /**
     * Decides between the bean-driven online behaviour and the model-driven behaviour throughout
     * the class.
     */
    public boolean isFromOnline() {
        return ValueMap.UpdateFrom.OnlineFrom.equals(type);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming Back means the dialog can only close through its own buttons or the download
        // outcome; other keys return false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
