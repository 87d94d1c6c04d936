/*
 * Runs the screen shown before a class starts. It picks a phone or pad layout, and on pads it
 * sizes a safety area at a fixed aspect ratio. For live or study-hall lessons it sets up a
 * navigation graph of check steps, a countdown, the DaKuan Lottie view and a voice toggle;
 * playback or recorded lessons get a separate graph. LiveData from PrepareViewModel drives the UI:
 * courseware info feeds the progress view, each fetched download list triggers a courseware check,
 * and the time difference decides when the go-class button appears. Entering class goes through an
 * arrive (sign-in) call and then an attend call, ending with a dispatch to the classroom and
 * finishing this activity. A Pomelo channel is connected in initData and released in onDestroy
 * unless the classroom was dispatched.
 */
package com.tormetra.lele.classbefore.prepare;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.tormetra.lele.basic_business.base.ui.BaseActivity;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesChecker;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.basic_business.online.logic.ReportDevicePermissionLogic;
import com.tormetra.lele.basic_business.online.signal.model.ArriveModel;
import com.tormetra.lele.basic_business.online.signal.model.AttendModel;
import com.tormetra.lele.basic_business.online.signal.model.logics.SignInNetWorkLogic;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.dispatch.DispatchHelp;
import com.tormetra.lele.classbefore.prepare.fragment.NavPageFragment;
import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.classbefore.prepare.logics.PrepareReportLogic;
import com.tormetra.lele.classbefore.prepare.model.DakuanTip;
import com.tormetra.lele.classbefore.prepare.service.KickOutSignalConsumer;
import com.tormetra.lele.classbefore.prepare.view.CourseTimeLifecycleObserver;
import com.tormetra.lele.classbefore.prepare.view.CourseTimeView;
import com.tormetra.lele.classbefore.prepare.view.CoursewareProgressView;
import com.tormetra.lele.classbefore.prepare.view.DaKuanLottieParentView;
import com.tormetra.lele.classbefore.prepare.view.LottieParentCSView;
import com.tormetra.lele.classbefore.prepare.viewModel.PrepareViewModel;
import com.tormetra.lele.classbefore.track.TrackConstant;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.sdk.api.LeleStepPage;
import com.synenix.channel.api.pomelo.PomeloChannelStarter;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Implements the IPrepareProtocol callbacks (tip, fetch, jump, group-logo animation, kick-out, go
 * to room) by updating this activity's views or by starting downloads and class entry.
 */
@LeleStepPage(name = "PreparePage", subName = "prepare")
public class LelePrepareActivity extends BaseActivity<ViewBinding, PrepareViewModel> implements IPrepareProtocol {
    String TAG = "PrepareActivity";
    public static final int minMb = 1024;

    /**
     * Called lazily by the ViewBinding lambda in getViewBinding, so the device check runs each
     * time the root view is inflated.
     */
    private int getLayoutId() {
        if (AppGlobal.getInstance().isPhoneDevice()) {
            return R.layout.lele_activity_phone_prepare;
        }
        return R.layout.lele_activity_pad_prepare;
    }

    protected LottieParentCSView mLottieParentView;
    private PrepareViewModel mViewModel;
    private ImageView iv_vc_off;
    private boolean off;
    private TextView title, tv_vc_tip;
    private ImageView ivCourseReadyBack;
    private CoursewareProgressView courseProgressView;
    private DaKuanLottieParentView daKuanLottie;
    private ConstraintLayout safetyArea;
    private ConstraintLayout contentArea;
    private CourseTimeView courseTimeView;
    private KickOutSignalConsumer kickOutSignalConsumer;
    /**
     * Thirty minutes in milliseconds (1,800,000). initReadyBtn marks the class as begun only when
     * diffTime is at or below this value.
     */
    private final long TIME_LIMIT_30 = 30 * 60 * 1000L;

    /**
     * Set to true only in gotoClassRoom, before finish. onDestroy reads it to decide whether to
     * release the Pomelo channel.
     */
    private boolean isDispatchClassRoom = false;
    private ImageView root;
    private ImageView mBgImage;
    /**
     * Filled in by initSafeLayoutParams on pads and then read to size contentArea; both values
     * stay 0 on phones.
     */
    private int safetyAreaWidth = 0;
    private int safetyAreaHeight = 0;
    /**
     * Set only when a study-hall lesson's courseware download fails. It then lets the go-class
     * button appear even though signal resources never finished downloading.
     */
    private boolean isCode428 = false;//是否是428错误码
    /**
     * Guards initJDVView so the jump button is set up once. Several paths can call it: a live
     * lesson in initView, a study-hall download failure, or a finished signal download. onDestroy
     * resets it.
     */
    private boolean isInitJDVView = false;

    /**
     * An UNKNOWN course type finishes the activity before any observers are attached, leaving
     * mViewModel null; fetch and actionDakuanData check for that.
     */
    @Override
    protected void initViewModel() {
        if (AppGlobal.getInstance().getCourseStatusType() == CourseStatusType.UNKNOWN) {
            finish();
            return;
        }
        mViewModel = ViewModelProviders.of(this).get(PrepareViewModel.class);
        mViewModel.getCourseWareLiveData().observe(this, courseWareInfo -> {
            if (courseProgressView != null) {
                courseProgressView.setData(courseWareInfo);
            }

            // A study-hall lesson whose courseware download failed still gets the jump button, so
            // the user can move past the download step.
            if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson() && courseWareInfo.courseWareResult.downloadFail) {
                isCode428 = true;
                initJDVView();
            }

            // The pass flag is only ever set to true here. A failed or non-passing result leaves
            // its previous value untouched.
            if (!courseWareInfo.courseWareResult.downloadFail && courseWareInfo.courseWareResult.isPass()) {
                //如果请求课件成功，且通过
                mViewModel.getCourseWarePassLiveData().setValue(true);

            }
        });
        // fetch() posts each media list here, so every fetch leads to exactly one courseware
        // check.
        mViewModel.getDownLoadList().observe(this, list -> {
            //检查课件
            mViewModel.checkCourseWare(list);
        });
        mViewModel.getDakuanTipModel().observe(this, dakuanTip -> {
            if (daKuanLottie != null) {
                daKuanLottie.init(dakuanTip);
            }

        });
        // Each non-empty class-time emission plays the bell again. An empty or null time plays
        // nothing.
        mViewModel.getClassTime().observe(this, classTime -> {
            //上课时间为空，去掉上课铃
            if (!TextUtils.isEmpty(classTime)) {//存在上课时间
                LogUtil.d(TAG, "上课铃");
                MediaPlayUtil.getInstance().playMedia(this, com.tormetra.lele.basic_business.R.raw.lele_class_bell_attend_class);
            }
        });
        // A positive diffTime means the class has not started. For example, 600,000 sets
        // isInitReadyBtn to true and 3,600,000 leaves it false. Zero or less marks the class as
        // begun and may show the go-class button.
        mViewModel.getDiffTime().observe(this, diffTime -> {
            if (diffTime > 0) {
                initReadyBtn(diffTime);
                countdownClassViewTrack();
            } else {
                isInitReadyBtn = true;
                // This brace-less if governs the whole if / else-if below, so nothing is shown
                // when the DaKuan view or its button is missing. Live lessons always show the
                // button; study-hall lessons need either signal resources downloaded or the
                // download-failure flag.
                if (daKuanLottie != null && daKuanLottie.getTvGoClass() != null)
                    if (AppGlobal.getInstance().getCourseStatusType().isLiveLesson()) {
                        daKuanLottie.showGoClass();
                    } else if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson()) {
                        if (Boolean.TRUE.equals(mViewModel.getIsSignalResourcesDownload().getValue()) || isCode428) {
                            daKuanLottie.showGoClass();
                        }
                    }
                startedClassViewTrack();
            }
        });
        // Fires when the signal-resource download state changes. A true value sets up the jump
        // button unless it is already set up.
        mViewModel.getIsSignalResourcesDownload().observe(this, isSignalDownload -> {
            LogUtil.d(TAG, "isSignalDownload " + isSignalDownload);
            if (isSignalDownload && !isInitJDVView) {
                initJDVView();
            }
        });
    }

    @Override
    protected ViewBinding getViewBinding() {
        // ViewBinding's single method is supplied as a lambda, and each call inflates a fresh,
        // unattached root from the layout chosen by getLayoutId.
        return () -> LayoutInflater.from(LelePrepareActivity.this).inflate(getLayoutId(), null, false);
    }

    @Override
    public void onRestart() {
        // ActivityAgent.onTrace is placed before and after the super call to mark the start and
        // end of this lifecycle step.
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.prepare.LelePrepareActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.prepare.LelePrepareActivity", "onRestart", false);
    }

    /**
     * The background is set before the unsupported-device check so the hardware-not-supported
     * screen still has it. That branch returns before any other view or the navigation controller
     * is initialized.
     */
    @Override
    protected void initView() {
        int w = DensityUtil.getScreenWidth(this);
        root = findViewById(R.id.prepare_bg);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ImageManager.getInstance(this).setCompressImageView(root, R.drawable.lele_phone_bg ,1);
        } else {
            ImageManager.getInstance(this).setCompressImageView(root, R.drawable.lele_main_bg ,1);
        }
        if(AppGlobal.getInstance().isNoSupportDevice()){
            showHardwareNoSupport();
            return;
        }
        mBgImage = findViewById(R.id.bg_div);
        safetyArea = findViewById(R.id.safety_area);
        contentArea = findViewById(R.id.content_area);
        controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        // The usable height is the full screen height minus the navigation bar. On pads it is
        // reduced further by 30dp in total.
        int avaH = DensityUtil.getScreenFullHeight(this) - DensityUtil.getNavigationBarHeight(OnlineApplication.APPLICATION);
        PrepareAliLog.log(TAG, "屏幕的宽高 W:" + w + "H:" + avaH);
        if (!AppGlobal.getInstance().isPhoneDevice()) {
            // Pad design constants: the safety area keeps a 1004:610 aspect ratio, and the content
            // area is 824/1004 (about 0.82) of its width.
            float designWidth = 1004f;
            float desWithToContent = 824f / designWidth;
            float padWidth = 1004f;
            float padHeight = 610f;
            float ratio = padWidth / padHeight;//pad 的宽高比
            avaH = avaH - DensityUtil.dip2px(this, 20) - DensityUtil.dip2px(this, 10); //剔除底部安全区域高度
            // Example: w 2000 and avaH 1200 give a safety area of 1975×1200, so the content area
            // becomes 1620 wide (1975 × 0.8207, truncated) and 1200 high.
            initSafeLayoutParams(avaH, w, ratio, safetyArea); //安全区域设置
            ConstraintLayout.LayoutParams cLP = (ConstraintLayout.LayoutParams) contentArea.getLayoutParams();
            cLP.width = (int) (safetyAreaWidth * desWithToContent);
            cLP.height = safetyAreaHeight;
            contentArea.setLayoutParams(cLP);
            if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
                //背景图片
                ImageManager.getInstance(this).setCompressImageView(mBgImage, R.drawable.lele_main_content_playback_bg, 1);
            } else if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
                ImageManager.getInstance(this).setCompressImageView(mBgImage, R.drawable.lele_main_content_bg ,1);
            }
        }
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            //回放逻辑
            initPlayBackNav();
        } else if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            //直播逻辑
            initNav();
            // Order matters: initDakuan must run before initVoice, because the voice toggle's
            // click handler calls daKuanLottie.setVcOff.
            initTimeView();
            initDakuan();
            initVoice();
            // Only live lessons show the jump button immediately. Study-hall lessons wait for the
            // signal-download or download-failure paths in initViewModel.
            if (!isInitJDVView) {
                if (AppGlobal.getInstance().getCourseStatusType().isLiveLesson()) {
                    initJDVView();
                }
            }
        }
        title = findViewById(R.id.tv_title);
        String courseTitle = AppGlobal.getInstance().getmLiveInfo().liveName;
        title.setText(courseTitle);
        mLottieParentView = findViewById(R.id.animation_parent_view);
        ivCourseReadyBack = findViewById(R.id.iv_course_ready_back);
        ivCourseReadyBack.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            finish();
        });
        courseProgressView = findViewById(R.id.course_progress_view);
        // When the courseware-info request itself failed, the whole fetch is rerun; otherwise only
        // the resource download is retried. Both cases report click "22".
        courseProgressView.setClickListener(() -> {
            if (mViewModel.getCourseWareInfoErr) {
                fetch();
            } else {
                ResourcesDownloader.getInstance().retryDownload();
            }
            clickTrack("22");
        });
    }

    /**
     * The flag is set before initJump. initJump also returns early once tvJump exists, so repeated
     * calls do not add another listener.
     */
    private void initJDVView() {
        isInitJDVView = true;
        initJump();
    }

    private TextView tvJump;

    private void initJump() {
        if (tvJump == null) {
            tvJump = findViewById(R.id.tv_jump);
            tvJump.setVisibility(View.VISIBLE);
            // A jump click advances the current navigation page through getPrimaryFragment.
            tvJump.setOnClickListener(new FastClickListener() {
                @Override
                public void onViewClick() {
                    getPrimaryFragment();
                }
            });
        }
    }

    /**
     * The time view reads from the same ViewModel, and its observer is bound to this activity's
     * lifecycle.
     */
    private void initTimeView() {
        ConstraintLayout timeParentView = findViewById(R.id.cl_time_view);
        timeParentView.setVisibility(View.VISIBLE);
        courseTimeView = findViewById(R.id.course_time_view);
        courseTimeView.bindViewModel(mViewModel);
        getLifecycle().addObserver(new CourseTimeLifecycleObserver(courseTimeView));
    }

    /**
     * Each toggle click flips off, shows the tip row with text matching the new state, updates the
     * button's selected state and the DaKuan sound, then hides the row after 3000 ms.
     */
    private void initVoice() {
        ConstraintLayout clVcParent = findViewById(R.id.cl_vc_parent);
        clVcParent.setVisibility(View.VISIBLE);
        tv_vc_tip = findViewById(R.id.tv_vc_content);
        iv_vc_off = findViewById(R.id.iv_vc_off);
        ImageView iv_vc_left_icon = findViewById(R.id.iv_vc_left_icon);
        LinearLayout ll_vc_tip = findViewById(R.id.ll_vc_tip);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            tv_vc_tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            int verticalPadding = DensityUtil.dip2px(this, 5);
            int horizontalPadding = DensityUtil.dip2px(this, 7);
            tv_vc_tip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
        iv_vc_off.setOnClickListener(v -> {
            off = !off;
            ll_vc_tip.setVisibility(View.VISIBLE);
            iv_vc_left_icon.setVisibility(View.VISIBLE);
            tv_vc_tip.setVisibility(View.VISIBLE);
            iv_vc_off.setSelected(off);
            daKuanLottie.setVcOff(off);
            if (off) {
                tv_vc_tip.setText("已关闭大宽声音，再次点击可重新开启");
            } else {
                tv_vc_tip.setText("已开启大宽声音");
            }
            // Hide runnables are not cancelled, so one posted by an earlier click can hide the tip
            // of a later click before its own 3000 ms have passed.
            ll_vc_tip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ll_vc_tip.setVisibility(View.GONE);
                }
            }, 3000);
        });
    }

    /**
     * Going to class needs every resource downloaded; otherwise the user must confirm in a dialog.
     * Either way, click "20" is reported.
     */
    private void initDakuan() {
        daKuanLottie = findViewById(R.id.dk_layout);
        daKuanLottie.setVisibility(View.VISIBLE);
        daKuanLottie.getTvGoClass().setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                if (ResourcesChecker.isAllResourcesDownloaded()) {
                    goToClass();
                } else {
                    showGoClassConfirmationDialog();
                }
                clickTrack("20");
            }
        });
    }


    /**
     * Fits the largest box of the given ratio inside w×h. hRatio > wRatio reduces to h*ratio > w:
     * a full-height box would be too wide, so full width is used with height w/ratio. Otherwise
     * full height is used with width h*ratio. Example: h 1200, w 2000, ratio 1.6459 gives 1975 ≤
     * 2000, so the box is 1975×1200.
     */
    public void initSafeLayoutParams(int h, int w, float ratio, ConstraintLayout safetyArea) {
        float scaleHeight = h * ratio;
        float scaleWidth = w / ratio;
        float hRatio = scaleHeight / w;
        float wRatio = scaleWidth / h;
        if (hRatio > wRatio) {
            safetyAreaWidth = w;
            safetyAreaHeight = (int) scaleWidth;
        } else {
            safetyAreaWidth = (int) scaleHeight;
            safetyAreaHeight = h;
        }
        ConstraintLayout.LayoutParams cLP = (ConstraintLayout.LayoutParams) safetyArea.getLayoutParams();
        cLP.width = safetyAreaWidth;
        cLP.height = safetyAreaHeight;
        safetyArea.setLayoutParams(cLP);
    }

    private NavController controller;

    /**
     * Skips setup without live info. When the controller already has a destination (restored
     * state) the graph is left as it is. The first visit starts at tipFragment and stores the tip
     * flag; later visits start at detectFragment.
     */
    private void initNav() {
        if (AppGlobal.getInstance().getmLiveInfo() == null) {
            return;
        }
        if (controller != null && controller.getCurrentDestination() == null) {
            try {
                NavGraph navGraph = controller.getNavInflater().inflate(R.navigation.lele_nav_graph);
                boolean isFirstGo = AppGlobal.getInstance().getLeleDownloadTip();
                if (!isFirstGo) {
                    navGraph.setStartDestination(R.id.tipFragment);
                    AppGlobal.getInstance().putLeleDownloadTip(true);
                } else {
                    navGraph.setStartDestination(R.id.detectFragment);
                }
                controller.setGraph(navGraph);
            } catch (IllegalStateException e) {
                PrepareAliLog.log("navigation", "直播-系统尝试恢复导航状态时,NavHostFragment可能尚未完成初始化");
            }
        }else{
            PrepareAliLog.log("navigation", "系统尝试恢复导航状态");
        }
    }

    private boolean isInitReadyBtn = false;

    /**
     * True once diffTime is within 30 minutes of the start or the class has already begun.
     */
    @Override
    public boolean alreadyBegun() {
        return isInitReadyBtn;
    }

    /**
     * Unlike initNav, the playback graph is set without checking for an existing destination.
     */
    private void initPlayBackNav() {
        if (controller != null) {
            try {
                controller.setGraph(R.navigation.lele_nav_graph_playback);
            } catch (IllegalStateException e) {
                PrepareAliLog.log("navigation", "回放-系统尝试恢复导航状态时,NavHostFragment可能尚未完成初始化");
            }
        }
    }

    private void initReadyBtn(Long diffTime) {
        isInitReadyBtn = diffTime <= TIME_LIMIT_30;
    }

    /**
     * Looks up the NavHostFragment's primary child. Only a NavPageFragment is told to move to its
     * next step; any other fragment is ignored.
     */
    public void getPrimaryFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment primaryFragment = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
        if (primaryFragment instanceof NavPageFragment) {
            ((NavPageFragment) primaryFragment).nextStep();
        }
    }

    @Override
    protected void initData() {
        connectPomelo();
        CommonFullLinkTrackManager.logBaseInfoClassAction("enter_prepare");
    }

    @Override
    public void handleDaKuanCloseTip() {
        if (daKuanLottie != null) {
            daKuanLottie.removeCallbacks();
        }
    }

    @Override
    public void handleTipFinish() {
        PrepareAliLog.log("fetchBefore", "触发提示衔接view");
        if (courseProgressView != null) {
            courseProgressView.downloadWaitingTipFinish();
        }
    }

    @Override
    public void handleDownloadTip() {
        if (courseProgressView != null) {
            courseProgressView.downloadWaitingTip();
        }
    }

    @Override
    public void handleFetch() {
        PrepareAliLog.log("handleTipFinish", "触发课前下载");
        fetch();
    }

    /**
     * A null zip root path means external storage is unavailable. The ViewModel is asked to check
     * storage and no fetch starts.
     */
    private void fetch() {
        if (DownloadConfig.getLeleDownloadZipRootPath() == null) {
            PrepareAliLog.serverLog("LeleStorage", "设备外部(SD卡)存储不可用");
            if (mViewModel != null) {
                mViewModel.checkStorage();
            }
            return;
        }
        // The callback first refreshes the progress view's all-downloaded state, then posts the
        // list, which triggers checkCourseWare through the observer in initViewModel.
        DownloadResourcesFetcher.fetch(mediaList -> {
            if (courseProgressView != null) {
                courseProgressView.setAllResourcesDownloaded(ResourcesChecker.isAllResourcesDownloaded());
            }
            mViewModel.getDownLoadList().setValue(mediaList);
        });
    }

    @Override
    public void showGroupLogoAnimation(String folder, String json, int groupID, String groupName) {
        mLottieParentView.setVisibility(View.VISIBLE);
        if (!AppGlobal.getInstance().isDemotionDevice()) {
            // Cancelling and removing old listeners before adding a new one stops a previous end
            // listener from calling goAttend again.
            mLottieParentView.getAnimationView().cancelAnimation();
            mLottieParentView.getAnimationView().removeAllAnimatorListeners();
            mLottieParentView.addAndPlay(folder, json, groupName, 0);
            mLottieParentView.getAnimationView().addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    PrepareAliLog.log(TAG, "组徽动画开始");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    PrepareAliLog.log(TAG, "组徽动画结束");
                    goAttend();
                }
            });
        } else {
            mLottieParentView.addAndShow(groupID, groupName, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    PrepareAliLog.log(TAG, "组徽动画(降级)结束");
                    goAttend();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public void showHardwareNoSupport() {
        ViewStub viewStub = findViewById(R.id.stub_hardware_not_support);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            viewStub.setLayoutResource(R.layout.lele_hardware_no_supper_phone_layout);
        } else {
            viewStub.setLayoutResource(R.layout.lele_hardware_no_supper_pad_layout);
        }
        View inflate = viewStub.inflate();
        TextView tv_online_hard_no_back = inflate.findViewById(R.id.tv_online_hard_no_back);
        if (tv_online_hard_no_back != null) {
            tv_online_hard_no_back.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                clickTrack("21");
                finish();
            });
        }
        viewTrack("23");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayUtil.getInstance().stopMediaPlayer();
        ResourcesDownloader.getInstance().release();
        AppGlobal.getInstance().putLeleAvatar("");
        LogUtil.d(TAG, "onDestroy");
        // After a dispatch to the classroom, the Pomelo channel is left running.
        if (!isDispatchClassRoom) {
            PomeloChannelStarter.getInstance().release();
        }
        if (kickOutSignalConsumer != null) {
            kickOutSignalConsumer.unregister();
            kickOutSignalConsumer = null;
        }
        isInitJDVView = false;
        if (root != null) {
            root.setBackground(null);
        }
        if (mBgImage != null) {
            mBgImage.setBackground(null);
        }
    }

    /**
     * Sign-in result handler. A "signed" status is written back into the global class status, and
     * the attend call follows after any successful response, even a null model. Errors are only
     * logged, and the user sees no change.
     */
    private final SignInNetWorkLogic.ArriveNetWorkCallBack arriveNetWorkCallBack = new SignInNetWorkLogic.ArriveNetWorkCallBack() {
        @Override
        public void onSuccess(ArriveModel arriveModel) {
            PrepareAliLog.log("签到",
                    "arriveNetWorkCallBack onSuccess"
                            + GsonUtils.toJsonWithSerializeNulls(arriveModel));
            if (arriveModel != null) {
                if ("signed".equals(arriveModel.arriveStatus)) {
                    ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
                    classStatusAndConf.classStatus.arriveStatus = arriveModel.arriveStatus;
                    AppGlobal.getInstance().setClassStatus(classStatusAndConf);
                }
            }
            SignInNetWorkLogic.gotoClass(attendNetWorkCallBack);
        }

        @Override
        public void onError(String s) {
            LogUtil.e("[arriveNetWorkCallBack]onError: message == " + s);
            PrepareAliLog.log("签到", "arriveNetWorkCallBack,onError" + s);
        }
    };
    /**
     * A successful attend dispatches to the classroom; a failure is only logged.
     */
    private final SignInNetWorkLogic.AttendNetWorkCallBack attendNetWorkCallBack = new SignInNetWorkLogic.AttendNetWorkCallBack() {
        @Override
        public void onSuccess(AttendModel attendModel) {
            gotoClassRoom();
        }

        @Override
        public void onError(String message) {
            LogUtil.e("[attendNetWorkCallBack] onError: message == " + message);
            PrepareAliLog.log("goAttend", "attendNetWorkCallBack,onError" + message);
        }
    };

    private void gotoSign() {
        SignInNetWorkLogic.arrive(arriveNetWorkCallBack);
    }

    @Override
    public void goAttend() {
        ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
        if (classStatusAndConf == null || classStatusAndConf.classStatus == null) {
            PrepareAliLog.log(TAG, "班级状态数据异常: classStatusAndConf=" + classStatusAndConf);
            return;
        }
        String arriveStatus = classStatusAndConf.classStatus.arriveStatus;
        PrepareAliLog.log(TAG, "调用 goAttend二次判断签到状态 " + arriveStatus);
        if ("unsigned".equals(arriveStatus)) {
            gotoSign();
        } else {
            SignInNetWorkLogic.gotoClass(attendNetWorkCallBack);
        }
    }

    boolean isCountdownClass = false;
    boolean isStartedClass = false;

    /**
     * The flag is set before finish so onDestroy sees it and keeps the Pomelo channel.
     */
    private void gotoClassRoom() {
        DispatchHelp.dispatchClassRoom(this, true);
        isDispatchClassRoom = true;
        finish();
    }

    @Override
    public void gotoRoom() {
        IPrepareProtocol.super.gotoRoom();
        gotoClassRoom();
    }


    @Override
    public void goToClass() {
        PrepareAliLog.log(TAG, "大款去上课");
        ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
        if (classStatusAndConf == null || classStatusAndConf.classStatus == null) {
            PrepareAliLog.log(TAG, "班级状态数据异常: classStatusAndConf=" + classStatusAndConf);
            return;
        }
        String sign = classStatusAndConf.classStatus.arriveStatus;
        PrepareAliLog.log(TAG, "签到状态:" + sign);
        boolean judge = "signed".equals(sign);
        if ("attended".equals(sign)) {
            gotoClassRoom();
            PrepareAliLog.log(TAG, "进教室");
        } else {
            if (judge) {
                SignInNetWorkLogic.gotoClass(attendNetWorkCallBack);
                PrepareAliLog.log(TAG, "去上课");
            } else {
                gotoSign();
                PrepareAliLog.log(TAG, "去签到");
            }
        }
    }

    @Override
    public void actionDakuanData(DakuanTip dakuanTip) {
        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            if (mViewModel != null) {
                mViewModel.getDakuanTipModel().setValue(dakuanTip);
            }
        }
    }

    @Override
    public void handleJump(boolean isShow) {
        if (tvJump != null) {
            tvJump.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showGoClassConfirmationDialog() {
        // Skipped while finishing so no dialog is attached to a closing window. Confirm reruns
        // goToClass, and cancel only closes the dialog. View "27" is reported.
        if (!isFinishing()) {
            PadCustomDialog dialog = new PadCustomDialog.Builder(LelePrepareActivity.this)
                    .setTitle("课件未下载完成可能会导致上课体验卡顿，确定直接进入教室吗？")
                    .setPositiveButton("确认",
                            (dialog1, which) -> goToClass())
                    .setNegativeButton("取消", (dialog12, which) -> {
                    })
                    .setCanceledOnTouchOutside(false)
                    .create();
            dialog.show();
            viewTrack("27");
        }
    }

    /**
     * Sends a single PageName entry under the prepare-check view event.
     */
    private void viewTrack(String pageName) {
        HashMap<String, String> param = new HashMap<>();
        param.put("PageName", pageName);
        PrepareReportLogic.viewTrack(TrackConstant.PREPARE_CHECK_VIEW_KRDP9PQL.name, param);
    }

    /**
     * Sends a single button_name entry under the prepare-check click event.
     */
    private void clickTrack(String buttonName) {
        HashMap<String, String> param = new HashMap<>();
        param.put("button_name", buttonName);
        PrepareReportLogic.clickTrack(TrackConstant.PREPARE_CHECK_CLICK_MECIENKN.name, param);
    }

    /**
     * Reports view "29" at most once per activity instance, even though diffTime can emit many
     * times.
     */
    private void countdownClassViewTrack() {
        if (!isCountdownClass) {
            viewTrack("29");
            isCountdownClass = true;
        }
    }

    /**
     * Reports view "30" at most once per activity instance.
     */
    protected void startedClassViewTrack() {
        if (!isStartedClass) {
            viewTrack("30");
            isStartedClass = true;
        }
    }

    /**
     * Does nothing without class status. Only the first server is used. The starter is reset
     * before the channels connect, and the kick-out consumer is registered only when a server
     * exists.
     */
    private void connectPomelo() {
        ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();

        if (classStatusAndConf == null) return;

        ClassStatusAndConf.ServiceConfig.MessageConfig messageConfig = classStatusAndConf.getServerConfig().getMessageConf();
        List<ClassStatusAndConf.ServiceConfig.MessageConfig.Servers> servers = messageConfig.getServers();
        ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel = messageConfig.getChannels();

        if (servers != null && servers.size() > 0) {
            ClassStatusAndConf.ServiceConfig.MessageConfig.Servers serversParams = servers.get(0);
            //连接Pomelo
            PomeloChannelStarter starter = PomeloChannelStarter.getInstance().reset();
            starter.channelConnector().connectAllChannels(serversParams, channel);
            starter.run();

            kickOutSignalConsumer = new KickOutSignalConsumer(this);
            kickOutSignalConsumer.register();
        }
    }

    @Override
    public void dealKickUser() {
        LogUtil.e(TAG, "收到dealKickUser");
        if (!isFinishing()) {
            new PadCustomDialog.Builder(LelePrepareActivity.this)
                    .setTitle("我们发现你的帐号在其他设备上登录，请重新登录")
                    .setNegativeButton("退出学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //重新登录刷新pomelo
                            PomeloChannelStarter starter = PomeloChannelStarter.getInstance();
                            starter.channelConnector().refreshPomelo();
                            ReportDevicePermissionLogic.reportDevicePermissionLogic("课前互踢重连Pomelo");
                            CommonFullLinkTrackManager.logBaseInfo();
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.prepare.LelePrepareActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.prepare.LelePrepareActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.prepare.LelePrepareActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.prepare.LelePrepareActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.prepare.LelePrepareActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.prepare.LelePrepareActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.prepare.LelePrepareActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
