/*
 * Runs the pre-class preparation screen: it finds the task and profile-editing fragments in the
 * layout, wires the avatar, back and customer-service buttons, and loads operation ads into a
 * small banner. It also flattens those ads into one entry per content URL for the large banner,
 * and runs the camera preview while the screen is resumed. initData runs initView first because
 * the observers and listeners use the fragments and binding views it sets up. The task fragment is
 * shared state: its view model drives the avatar display, info-change reports and cleanup, and its
 * isGoToClass result decides in onDestroy whether the Pomelo connections and template loading are
 * torn down.
 */
package com.garrora.online_new_phone.courseready;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneActivityCourseReadyBinding;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.base.business.classdispatch.model.logics.ReportDevicePermissionLogic;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;
import com.garrora.xol.base.business.templatedata.TemplateDataManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DeviceOSUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.OnlineToastUtil;
import com.garrora.xol.newclass.business.classroom.model.logics.ReportCourseReadyLogic;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.model.CustomServiceStateLogic;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomServiceManager;
import com.garrora.xol.newclass.business.courseready.CompileInfoEnum;
import com.garrora.xol.newclass.business.courseready.CourseReadyAdNetLogic;
import com.garrora.xol.newclass.business.courseready.CourseReadyDataUtil;
import com.garrora.xol.newclass.business.courseready.ICourseReadyProtocol;
import com.garrora.xol.newclass.business.courseready.bean.CourseReadyGetCoinDataBusBean;
import com.garrora.xol.newclass.business.courseready.bean.HardwareSupportDevice;
import com.garrora.xol.newclass.business.courseready.bean.OperationAdBean;
import com.garrora.xol.newclass.business.courseready.bean.OperationAdDetailBean;
import com.garrora.xol.newclass.business.courseready.bean.OperationAdListBean;
import com.garrora.xol.newclass.business.courseready.bean.ViewOperationAdResult;
import com.garrora.xol.newclass.business.courseready.checkinfo.view.CompileInfoFragment;
import com.garrora.xol.newclass.business.courseready.view.CustomLargeBannerViewPager;
import com.garrora.xol.newclass.business.courseready.view.CustomSmallBannerViewPager;
import com.garrora.xol.newclass.business.courseready.viewmodel.CourseReadyViewModel;
import com.garrora.xol.newclass.online.ui.activity.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.bean.EventBusBean;
import com.elbevio.cloudlearning.bcmpt.utils.Rx2Bus;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import per.goweii.anylayer.Layer;

/**
 * Gets its view binding and CourseReadyViewModel through the base class; the ICourseReadyProtocol
 * overrides below provide camera preview, the hardware notice and the info-editing fragment.
 */
public class CourseReadyActivity extends BaseActivity<OnlineXolscPhoneActivityCourseReadyBinding, CourseReadyViewModel> implements ICourseReadyProtocol {

    private CompileInfoFragment mCompileInfoFragment;
    /**
     * Looked up in initView. Most later code dereferences it without a null check, so the layout
     * must contain this fragment.
     */
    private CourseReadyTaskFragment mCourseReadyTaskFragment;
    /**
     * Created lazily by playAudioEffect and reused by resetting it, then released and set to null
     * in onDestroy.
     */
    private MediaPlayer mPlayer;
    private CustomSmallBannerViewPager mCustomSmallBannerViewPager;
    /**
     * Raw ad list from the server, kept so processOperationAdBeans can flatten it.
     */
    private List<OperationAdBean> mOperationAdBeans;
    /**
     * One entry per content URL of each ad. It feeds the large banner and is searched by adId to
     * pick that banner's first page. It stays null until an ad request returns a non-empty list.
     */
    private List<OperationAdDetailBean> mOperationAdDetailBeans;
    private CustomLargeBannerViewPager mCustomLargeBannerViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the system recreated the activity, so the screen finishes
        // instead of rebuilding itself.
        if (savedInstanceState != null) {
            wrapClose();
            return;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports the network link data after the default back handling has started finishing the
        // activity.
        upLoadNetWorkFullLink();
    }

    private void wrapClose() {
        finish();
    }

    @Override
    protected void initData() {
        // Setup order: views and fragments first, then the kick observer and click listeners, then
        // tracking, the camera status request and the ad request.
        initView();
        initObserve();
        initClickListener();
        initLiveDataBus();
        ReportCourseReadyLogic.previewTrack();
        mViewModel.requestCameraStatus();
        
        // Defaults to false if the global lookup throws, so the ad request is still sent.
        boolean isStudyRoom=false;
        try {
            isStudyRoom = AppGlobal.getInstance().isStudyRoom();
        }catch (Exception e){
        }
        
        CourseReadyAdNetLogic.getOperationAdsList(false, isStudyRoom, new CourseReadyAdNetLogic.OperationAdsListCallBack() {
            @Override
            public void onSuccess(OperationAdListBean operationAdListBean) {
                // A missing or empty ad list leaves both banners untouched. The flattened list is
                // built before the small banner gets its data, so a later click on that banner can
                // find its entry.
                if (operationAdListBean != null && operationAdListBean.adList != null && operationAdListBean.adList.size() > 0){
                    mOperationAdBeans = operationAdListBean.adList;
                    processOperationAdBeans();
                    if (mCustomSmallBannerViewPager != null) {
                        mCustomSmallBannerViewPager.setData(operationAdListBean);
                    }
                }
            }
            
            // Errors are ignored, so the banners keep whatever data they already had.
            @Override
            public void onError(String errorMessage) {  
            }
        });
        
    }
    
    private void initObserve() {
        // Each event from the view model's kick LiveData opens the re-login dialog.
        mViewModel.getPomeloKick().observe(this, v -> {
            dealKickAction();
        });

    }

    /**
     * 将list<operationAdBean>转化为list<operationAdDetailBean>
     */
    private void processOperationAdBeans() {
        // Null or empty input returns early and leaves any earlier flattened list in place.
        if (mOperationAdBeans == null || mOperationAdBeans.size() == 0) return;
        List<OperationAdDetailBean> list = new ArrayList<>();
        // Example: ad A with two URLs and ad B with one give three entries in order, A, A, B, each
        // copying id, name and coin. An ad with no URLs adds nothing.
        for (OperationAdBean operationAdBean : mOperationAdBeans) {
            if (operationAdBean.contentUrl != null && operationAdBean.contentUrl.size() > 0) {
                for (String detailContentUrl : operationAdBean.contentUrl) {
                    OperationAdDetailBean operationAdDetailBean = new OperationAdDetailBean();
                    operationAdDetailBean.adId = operationAdBean.adId;
                    operationAdDetailBean.adName = operationAdBean.adName;
                    operationAdDetailBean.coin = operationAdBean.coin;
                    operationAdDetailBean.detailContentUrl = detailContentUrl;
                    list.add(operationAdDetailBean);
                }
            }
        }
        mOperationAdDetailBeans = list;
    }

    /**
     * Plays an asset file through the single shared player. reset returns the player to idle so a
     * new source can be set even while an earlier clip is playing.
     */
    private void playAudioEffect(String path) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }

        mPlayer.reset();
        AssetManager am = getAssets();
        try {
            AssetFileDescriptor afd = am.openFd(path);
            FileDescriptor fd = afd.getFileDescriptor();
            mPlayer.setDataSource(fd, afd.getStartOffset(), afd.getLength());
            // prepare is synchronous, so start follows immediately. Any exception while opening or
            // preparing is swallowed, and nothing plays.
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
        }
    }

    /**
     * The dialog cannot be dismissed by the back key or an outside tap, so the user must choose
     * between closing the screen and reconnecting.
     */
    private void dealKickAction() {
        new PhoneCustomDialog.Builder(this)
            .setTitle("我们发现你的帐号在其他设备上登录，请重新登录")
            .setNegativeButton("退出学习", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    wrapClose();
                }
            })
            .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Re-login reconnects Pomelo through the view model and reports the device
                    // permissions again.
                    mViewModel.reconnectPomelo();
                    ReportDevicePermissionLogic.reportDevicePermissionLogic();
                }
            })
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .create().show();
    }


    private void initClickListener() {
        binding.cravCourseReadyAvatar.setOnClickListener(v -> {
            // Tracks the click before calling showAvatarFragment.
            ReportCourseReadyLogic.avatarTrack("146-2741", "click_change_avatarstate");
            showAvatarFragment();
        });

        binding.ivCourseReadyBack.setOnClickListener(v -> {
            // The tracking is wrapped so that any exception, such as a null adapter or fragment,
            // is only printed and wrapClose still runs.
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                // Reports "0" when the task list is empty and "1" otherwise.
                hashMap.put("prepare_clickexit_state", mCourseReadyTaskFragment.mCsTaskReadyAdapter.getData().size() == 0 ? "0" : "1");
                ReportCourseReadyLogic.track("146-2739", hashMap);
                mCourseReadyTaskFragment.getViewModel().coursewareTrack("146-2738");
                upLoadNetWorkFullLink();
            } catch (Exception e) {
                e.printStackTrace();
            }
            wrapClose();
        });

        binding.tvCourseReadyContactService.setOnClickListener(v -> {
            showConsumerView();
        });
    }

    /**
     * Tracks an enter event, shows the customer-service layer, and tracks a leave event under the
     * same id when that layer is dismissed.
     */
    private void showConsumerView() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("in", "进入页面");
        TrackManager.clickTrackNew("146-2740", hashMap, null, false);
        AppGlobal.getInstance().getmLiveInfo().getLiveType();
        CustomServiceManager.getInstance().showCustomerReadyFragment(true, this).getDialogLayer().onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(Layer layer) {

            }

            @Override
            public void onDismissed(Layer layer) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("out", "离开页面");
                TrackManager.clickTrackNew("146-2740", hashMap, null, false);
            }
        });
        // Reports the customer-service state after the layer is requested.
        CustomServiceStateLogic.reportCustomService();
    }

    @Override
    public void initView() {
        // Both fragments come from the layout, not from a transaction, so they exist once the
        // content view is set.
        mCourseReadyTaskFragment = (CourseReadyTaskFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_course_ready_task_enter);
        mCompileInfoFragment = (CompileInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_compile_info);
        if (mCompileInfoFragment != null) {
            // The avatar and nickname follow the user info loaded by the task fragment's view
            // model.
            mCourseReadyTaskFragment.getViewModel().getUserInfoLiveData().observe(this, checkResultWithNickname -> {
                binding.cravCourseReadyAvatar.setUserAvatar(checkResultWithNickname.userInfoResult.avatar);
                binding.cravCourseReadyAvatar.setNickname(checkResultWithNickname.userInfoResult.nickname);
            });
        }

        if (mCompileInfoFragment != null) {
            // After the user edits the avatar or nickname, this reports which field changed,
            // checks the user info again, and posts an event with code 100001 and the user name on
            // Rx2Bus.
            mCompileInfoFragment.setCompileInfoListener(compileInfoEnum -> {
                mCourseReadyTaskFragment.getViewModel().reportStudentInfoChange(compileInfoEnum == CompileInfoEnum.AVATAR, compileInfoEnum == CompileInfoEnum.NICKNAME);
                mCourseReadyTaskFragment.getViewModel().checkUserInfo(compileInfoEnum == CompileInfoEnum.AVATAR);
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setCode(100001);
                eventBusBean.setTips(AppGlobal.getInstance().getUserInfo().userName);
                Rx2Bus.getInstance().post(eventBusBean);
            });
        }
        mCustomSmallBannerViewPager = binding.cbvpCourseReadyBanner;
        mCustomLargeBannerViewPager = binding.cbvpCourseReadyBannerLarge;
        // A tap on a small-banner item opens the large banner at the first page that belongs to
        // the tapped ad.
        mCustomSmallBannerViewPager.setOperationItemClickListener(new CustomSmallBannerViewPager.OperationItemClickListener() {
            @Override
            public void onOperationItemClick(String adId) {
                TrackManager.clickTrackNew("click_pretest_Notice", null, null, false);
                mCustomLargeBannerViewPager.setVisibility(View.VISIBLE);
                //点击小banner item
                //1.获取小banner全部的适配数据和点击的item索引
                //2.设置大banner全部的适配数据
                mCustomLargeBannerViewPager.setGetAdCoinCallBack(new CourseReadyAdNetLogic.GetAdCoinCallBack() {
                    @Override
                    public void onSuccess(ViewOperationAdResult viewOperationAdResult) {
                        if (viewOperationAdResult != null) {
                            CourseReadyGetCoinDataBusBean courseReadyGetCoinDataBusBean = new CourseReadyGetCoinDataBusBean();
                            courseReadyGetCoinDataBusBean.adId = viewOperationAdResult.adId;
                            courseReadyGetCoinDataBusBean.totalCoin = viewOperationAdResult.excitationTotal;
                            courseReadyGetCoinDataBusBean.remainCoin = viewOperationAdResult.excitationRemain;
                            // Publishes the ad id and the total and remaining coins on this bus
                            // key for any observers. The success toast shows only for a non-null
                            // result.
                            LiveDataBus.get().with("course_ready_operation_ad_get_coin_success", CourseReadyGetCoinDataBusBean.class).setValue(courseReadyGetCoinDataBusBean);
                            OnlineToastUtil.toastShort("金币领取成功");
                        }
                    }
                    @Override
                    public void onError(String message) {
                    }
                });
                
                // Gets the full flattened list, which may be null if no ads loaded, before the
                // starting page is chosen.
                mCustomLargeBannerViewPager.setData(mOperationAdDetailBeans);
                int initialSelectedItem = 0;
                // Picks the first entry whose adId matches and defaults to 0. Example: entries A,
                // A, B with adId B select index 2.
                if (mOperationAdDetailBeans != null && mOperationAdDetailBeans.size() > 0){
                    for (int i = 0 ;i < mOperationAdDetailBeans.size(); i++){
                        if (mOperationAdDetailBeans.get(i).adId.equals(adId)){
                            initialSelectedItem = i;
                            break;
                        }
                    }
                }
                mCustomLargeBannerViewPager.setInitialSelectedItem(initialSelectedItem);
            }
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Starts the camera preview and recording on every resume. onPause stops only the camera
        // preview.
        startPreviewCamera();
        startPreviewRecord();
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onRestart() {
        super.onRestart();
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        binding.viewCourseReadyVideoAvatar.stopPreviewCamera();
    }

    @Override
    protected void onDestroy() {
        // Cancels the animation and drops its listeners so they no longer run on a destroyed
        // activity.
        if (null != binding.splashLottie) {
            binding.splashLottie.cancelAnimation();
            binding.splashLottie.clearAnimation();
            binding.splashLottie.removeAllAnimatorListeners();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Releases the video view, the task view model and possibly the Pomelo connections before
        // the base class finishes destroying.
        binding.viewCourseReadyVideoAvatar.release();
        mCourseReadyTaskFragment.getViewModel().release();
        dealDismissPomelo();
        super.onDestroy();
    }

    public void dealDismissPomelo() {
        // Only when isGoToClass returns false are the three Pomelo connections dismissed and
        // template loading stopped; otherwise they keep running after this screen closes.
        if (!mCourseReadyTaskFragment.isGoToClass()) {
            LogUtil.d(() -> "Course Ready dismiss pomelo");
            LecturerPomeloManager.getInstance().dismissPomelo();
            TutorPomeloManager.getInstance().dismissPomelo();
            TutorSoloPomeloManager.getInstance().dismissPomelo();
            TemplateDataManager.getInstance().stopLoadTemplateFile();
        }
    }

    @Override
    protected void initViewModel() {
        // The view model is scoped to this activity.
        mViewModel = ViewModelProviders.of(this).get(CourseReadyViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneActivityCourseReadyBinding getViewBinding() {
        return OnlineXolscPhoneActivityCourseReadyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result so that the editing fragment receives results for requests it
        // started.
        super.onActivityResult(requestCode, resultCode, data);
        if (mCompileInfoFragment != null) {
            mCompileInfoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showAvatarFragment() {

    }

    @Override
    public void startPreviewCamera() {
        binding.viewCourseReadyVideoAvatar.startPreviewCamera();
    }

    @Override
    public void startPreviewRecord() {
        binding.viewCourseReadyVideoAvatar.startPreviewRecord();
    }

    @Override
    public void showHardwareNoSupport() {
        // Inflates the notice into its container; the views looked up next belong to the inflated
        // layout, so they can only be found after addView.
        final View contentView = View.inflate(this, R.layout.online_xolsc_phone_hardware_not_support, null);
        ((ViewGroup) findViewById(R.id.fl_hardware_not_support)).addView(contentView);
        ReportCourseReadyLogic.track("146-2754", null);
        TextView tvSystemVersion = findViewById(R.id.tv_system_version);
        TextView tvDeviceName = findViewById(R.id.tv_device_name);
        ImageView imgDeviceIcon = findViewById(R.id.img_device_icon);
        // The label depends on whether the global device type is PAD; the icon is the Android
        // phone drawable either way.
        tvDeviceName.setText(AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD ? "安卓平板电脑（或学习机）" : "安卓手机");
        imgDeviceIcon.setImageResource(R.drawable.online_scready_android_phone);
        tvSystemVersion.setText("Android" + DeviceOSUtils.getOsVersion(this));
        // The unsupported-hardware list is filled only when the server config, its class config
        // and the hardware-support data are all present.
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null && AppGlobal.getInstance().getServerConfig().mClassConfig.hardwareSupport != null) {
            RecyclerView rvDeviceNotSupport = findViewById(R.id.iv_device_not_support_rv);
            // Converts the server's hardware-support data into rows for NotSupportDeviceAdapter.
            List<HardwareSupportDevice> hardwareSupportDevices = CourseReadyDataUtil.convertHardwareSupport(AppGlobal.getInstance().getServerConfig().mClassConfig.hardwareSupport);
            NotSupportDeviceAdapter notSupportDeviceAdapter = new NotSupportDeviceAdapter(R.layout.online_xolsc_phone_hardware_not_support_item, hardwareSupportDevices);
            rvDeviceNotSupport.setAdapter(notSupportDeviceAdapter);
        }
    }

    @Override
    public void showCompileInfoFragment(CompileInfoEnum compileInfoEnum) {
        // Passes the requested field straight to the editing fragment, with no null check.
        mCompileInfoFragment.showFragment(compileInfoEnum);
    }

    private void upLoadNetWorkFullLink() {
        // When the flag is 0 nothing is reported; any other value is set to 1 and reported with
        // type "2".
        if(ReportCourseReadyLogic.courseReadyDataSuccess!=0){
            ReportCourseReadyLogic.courseReadyDataSuccess = 1;
            ReportCourseReadyLogic.reportNetDataInfo("2", ReportCourseReadyLogic.courseReadyDataSuccess);
        }
    }

    private void initLiveDataBus() {

    }
}
