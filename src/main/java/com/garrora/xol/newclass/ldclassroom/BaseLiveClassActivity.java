/*
 * Hosts a live classroom screen built from four layer controllers (content, tools, encourage,
 * system) that subclasses supply and that are attached to the binding's root FrameLayout in
 * initView. onCreate sets up the whiteboard SDK, event and message listeners, preloaded data, the
 * interaction fragment wrapper and course download, then wires view model signals that trigger
 * refreshes. onStop and onStart arm and cancel a delayed finish so a class left in the background
 * closes itself. onDestroy tears the layers down and resets shared global and singleton state so
 * the next class entry starts clean.
 */
package com.garrora.xol.newclass.ldclassroom;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.online.tencentboard.core.WhiteBoardGraffitiUtil;
import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.model.logics.PomeloConnectLogic;
import com.garrora.xol.base.business.classdispatch.model.logics.ReportDevicePermissionLogic;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.MccDesData;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.FpsPlugin;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.utility.VolumeChangeManager;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.base.business.view.FloatLayout;
import com.garrora.xol.base.business.view.PerformanceView;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.base.view.TransactionFragment;
import com.garrora.xol.newclass.business.classroom.submodules.currentlog.viewmodel.CurrentLogVM;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomServiceManager;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.interact.base.view.InteractTransactionWrapper;
import com.garrora.xol.newclass.interact.handwriting.utils.HandwrithingWebViewUrlUtil;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.interact.photowall.model.AsyncPhotoTask;
import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.garrora.xol.newclass.ldclassroom.layer.content.BaseLiveContentLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.BaseLiveEncourageLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.system.BaseLiveSystemLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.tools.BaseLiveToolsLayerController;
import com.garrora.xol.newclass.ldclassroom.util.SuperExpClassEventUtil;
import com.garrora.xol.newclass.newclassroom.common.holder.RefreshHolder;
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseWareLoadManager;
import com.garrora.xol.newclass.newclassroom.graffiti.IGraffitiProvider;
import com.garrora.xol.newclass.newclassroom.graffiti.factory.GraffitiFactory;
import com.garrora.xol.newclass.newclassroom.graffiti.holder.GraffitiManagerHolder;
import com.garrora.xol.newclass.newclassroom.handup.HandUpLogic;
import com.garrora.xol.newclass.newclassroom.navigation.DeviceAlertManager;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;
import com.garrora.xol.newclass.online.floatlayer.layer.NavSingleLayerManager;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.garrora.xol.newclass.online.ui.activity.BaseActivity;
import com.garrora.xol.newclass.online.utility.PlaybackChatMessagesUtil;
import com.garrora.xol.thread.AppTaskServiceMan;

import java.io.File;
import java.util.List;

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer;

/**
 * Also serves as the fragment lifecycle callback target for both transaction fragment types and as
 * the graffiti provider for the layers.
 */
public abstract class BaseLiveClassActivity<V extends ViewBinding, M extends BaseLiveClassVM> extends BaseActivity<V, M> implements TransactionFragment.IHandleFragmentLife, BaseTransactionFragment.IHandleFragmentLife, IGraffitiProvider {

    private static final String TAG = "BaseLiveClassActivity";
    /**
     * Layer controllers are created by the abstract factories in initView; mToolsLayerController
     * stays null for super classes, so every use of these fields outside onCreate is null-checked.
     */
    protected BaseLiveToolsLayerController<?,?> mToolsLayerController;

    protected BaseLiveEncourageLayerController<?, ?> mEncourageLayerController;

    protected BaseLiveSystemLayerController<?, ?> mSystemLayerController;
    protected BaseLiveContentLayerController<?, ?> mContentLayerController;
    /**
     * Created lazily by getGraffitiFacade; until then incoming channel messages are not forwarded
     * to graffiti.
     */
    private GraffitiManagerHolder graffitiManagerHolder;
    /**
     * Created once in initView and released in onDestroy.
     */
    private CurrentLogVM currentLogVM;
    /**
     * Created in onCreate after super.onCreate, so the save, restore, restart and fragment
     * callbacks below assume onCreate has already run.
     */
    private InteractTransactionWrapper interactTransactionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The SDK is started before super.onCreate so that layers attached during creation find it
        // initialised.
        WhiteBoardGraffitiUtil.getInstance().initSDK();
        // A non-null bundle means the activity is being recreated, and super.onCreate will restore
        // fragments that may issue requests straight away, hence the header update comes first.
        if(savedInstanceState != null){
            //Fragment重建的时候 需要先重新添加头
            AnyNetWorkManager.getInstance().updateRequestHeaders(AppGlobal.getInstance().getOkHttpHeader());
        }
        // Registered before super.onCreate so actor events posted while the layers are built are
        // not missed; observation is bound to this activity's lifecycle.
        registerSuperExpClassActorEvent();
        initBaseContentBefore();
        super.onCreate(savedInstanceState);
        //重建时重连pomelo
        if(savedInstanceState != null){
            // After recreation the previous message connections are not restored from the bundle,
            // so they are rebuilt from the stored class status.
            reconnectPomelo();
        }

        //初始化进入教室的时间
        AppGlobal.getInstance().setJoinTime(""+SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        //提前加载数据
        initSubBoxData();
        // Reads mSystemLayerController and mContentLayerController, which initView assigns, so it
        // must stay after super.onCreate.
        initInteractWrapper();
        //初始化课堂全链路日志
        FullLinkLogManager.getInstance().initClassLog();
        //初始化课件包下载
        initCourseDownload();
        // Only the refresh signal is handled here; reinitialise and seat recovery signals are
        // wired in getInitData.
        if(mViewModel != null){
            //监听刷新网络环境信号
            ((BaseLiveClassVM)mViewModel).getNavigationRefreshLiveData().observe(this, new Observer<Void>() {
                @Override
                public void onChanged(Void unused) {
                    if(mViewModel != null){
                        ((BaseLiveClassVM)mViewModel).refreshBtnClick();
                        // A whiteboard SDK that failed to start is torn down without full release
                        // and started again whenever the user asks for a network refresh.
                        if (!WhiteBoardGraffitiUtil.getInstance().isInitSuccess) {
                            WhiteBoardGraffitiUtil.getInstance().unInitSDK(false);
                            WhiteBoardGraffitiUtil.getInstance().initSDK();
                        }
                    }
                }
            });
        }
        //初始化性能悬浮窗
        initPerformanceTool();
        //初始化音量变化监听器
        VolumeChangeManager.getInstance().init(this);
        NetReportCloudControlManager.getInstance().setJumpLiveClass(true);
        //初始化后台退课计时器时间
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.backGroundFinishClassConfig != null) {
            // The server gives minutes; for example a value of 3 becomes 3 * 60 * 1000 = 180000
            // ms, the same as the field default used when the config chain is missing.
            mBackTime = AppGlobal.getInstance().getServerConfig().mClassConfig.backGroundFinishClassConfig.maxBackGroundExitTime * 60 * 1000;
        }
    }

    private void initCourseDownload() {
        // The student id is turned into a string by concatenation, and the false flag and
        // "classroom" label are passed through unchanged to the loader.
        CourseWareLoadManager.getInstance().loadResource(AppGlobal.getInstance().getUserInfo().stuId + "", false,"classroom");
    }

    /**
     * 监听演员事件消息
     */
    private void registerSuperExpClassActorEvent() {
        // Actor messages arrive on the event bus rather than the message connection and are fed
        // into the same view model handler as connection messages; null posts are ignored.
        LiveDataBus.get().with("super_exp_class_actor_event", TeacherPomeloManager.ChatMessage.class).observe(this, message -> {
            if (message != null) {
                LogUtil.e(TAG, ()->"收到演员事件消息");
                if (mViewModel != null) {
                    ((BaseLiveClassVM) mViewModel).actionPomeloMessage(message);
                }
            }
        });
    }

    /**
     * 初始化互动区域管理容器
     */
    private void initInteractWrapper() {
        // The wrapper gets the support fragment manager and the full-screen container id from the
        // system layer, so interaction fragments can be placed across all seats.
        interactTransactionWrapper = new InteractTransactionWrapper();
        interactTransactionWrapper.setFragmentManager(getSupportFragmentManager());
        interactTransactionWrapper.setAllSeatLayoutId(mSystemLayerController.getFullScreenViewLayoutId());
        //互动容器交给内容层
        mContentLayerController.initInteractWrapper(interactTransactionWrapper);

        // View model initialisation runs after the content layer holds the wrapper and before
        // recoverInteract, so recovery can work on initialised data.
        getInitData();

        //恢复互动
        mContentLayerController.recoverInteract();
    }

    /**
     * 重连pomelo
     */
    private void reconnectPomelo() {
        try {
            // Any null along this config chain throws and ends up in the catch below rather than
            // crashing creation.
            ClassStatusAndConf.ServiceConfig.MessageConfig messageConf = AppGlobal.getInstance().getClassStatus().getServerConfig().getMessageConf();
            List<ClassStatusAndConf.ServiceConfig.MessageConfig.Servers> mServers = messageConf.getServers();
            ClassStatusAndConf.ServiceConfig.MessageConfig.Channel mChannel = messageConf.getChannels();
            if(mServers != null && mServers.size() > 0){
                // Only the first server in the list is used; an empty or null list means no
                // connection is attempted.
                ClassStatusAndConf.ServiceConfig.MessageConfig.Servers mServer = mServers.get(0);
                //主讲老师pomelo
                PomeloConnectLogic.connectLecturerPomelo(mServer, mChannel);
                //班组服务老师端与老师群聊
                PomeloConnectLogic.connectTutorPomelo(mServer, mChannel);
                //班组服务老师端与老师个聊
                PomeloConnectLogic.connectTutorSoloPomelo(mServer, mChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The log module name differs from this class name, so searches for these entries must
            // use the string as written.
            AliyunLogManager.logger()
                    .addMainModule("AbInteractionClassActivity")
                    .addSubModule("reconnectPomelo")
                    .addObjContent(e.getMessage())
                    .log();
        }

    }

    /**
     * 初始化主观题数据
     */
    private void initSubBoxData() {
        // Failures are ignored, leaving the subjective box flag unchanged.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getSubjectiveBoxList(), new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable e) {
            }

            @Override
            public void onResponse(String response) {
                SubjectLog.aliLog("BaseLiveClassActivity", "subject list = " + response);
                // Parses the JSON array of items; a null parse result posts nothing.
                List<SubjectItem> bean = new Gson().fromJson(response, new TypeToken<List<SubjectItem>>(){}.getType());
                if(bean != null){
                    // Posts true for a non-empty list and false for an empty one, so listeners can
                    // hide the box.
                    LiveDataBus.get().with("is_show_subjective_box").postValue(bean.size() > 0);
                }
            }
        });
    }

    /**
     * 在创建之前要初始化的
     */
    private void initBaseContentBefore() {
        // Autofill exists from API 26, so on those versions the whole window and all its
        // descendants are excluded from it.
        if (Build.VERSION.SDK_INT > 25) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

    }

    /**
     * 拉取初始化数据
     */
    private void getInitData() {
        // Both observers below forward to the view model: a reinitialise signal reuses the refresh
        // path, and a seat recovery signal refreshes the seats.
        if (mViewModel != null) {
            ((BaseLiveClassVM) mViewModel).init(this);
            ((BaseLiveClassVM) mViewModel).getSendReinitializeLiveData().observe(this, new Observer<Void>() {
                @Override
                public void onChanged(Void unused) {
                    if (mViewModel != null) {
                        ((BaseLiveClassVM) mViewModel).refreshBtnClick();
                    }
                }
            });
            ((BaseLiveClassVM) mViewModel).getSendRecoverySeatLiveData().observe(this, new Observer<Void>() {
                @Override
                public void onChanged(Void unused) {
                    if (mViewModel != null) {
                        ((BaseLiveClassVM) mViewModel).refreshSeat();
                    }
                }
            });
        }
    }

    /**
     * 初始化性能检测控件
     */
    private void initPerformanceTool() {
        // Only in the test environment a draggable floating icon is added to the decor view;
        // tapping it opens the performance panel, and taps arriving too quickly are dropped by
        // isFastClick.
        if(OnlineInit.mEnv == Constant.Env.TEST){
            ImageView view = new ImageView(this);
            view.setImageResource(R.drawable.ic_loading_center);

            FloatLayout dragView = new FloatLayout((ViewGroup) getWindow().getDecorView());
            dragView.setPadding(40, 0, 0, 0);
            dragView.addView(view);
            dragView.setOnFloatViewClickListener(new FloatLayout.OnFloatViewClickListener() {
                @Override
                public void onFloatViewClicked() {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    PerformanceView.Companion.add((ViewGroup) getWindow().getDecorView());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Device permissions are reported on each resume, so a permission changed while the app
        // was away is picked up.
        ReportDevicePermissionLogic.reportDevicePermissionLogic();
        // The tools layer receives no resume call here.
        if (mSystemLayerController != null) mSystemLayerController.onResume();
        if(mEncourageLayerController != null) mEncourageLayerController.onResume();
        if (mContentLayerController != null) mContentLayerController.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The wrapper keeps its own interaction fragment state in the same bundle, which
        // onRestoreInstanceState hands back to it.
        interactTransactionWrapper.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        interactTransactionWrapper.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        interactTransactionWrapper.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 更新退出教室原因 主动退出
     */
    private void updateMccData() {
        // A lastDestroyTime of -1 means no time has been recorded yet; an existing time is kept,
        // and only the reason is overwritten to a user quit.
        MccDesData mccDesData = AppGlobal.getInstance().getMccDesData();
        if (mccDesData.lastDestroyTime == -1) {
            mccDesData.lastDestroyTime = System.currentTimeMillis();
        }
        mccDesData.reason = "quit_room";
        aliyunLog("mcc", "quit_room:" + mccDesData.toString());
        AppGlobal.getInstance().setMccDesData(mccDesData);
    }

    /**
     * 阿里云打点
     * @param subModule 子模块
     * @param content 日志内容
     */
    protected void aliyunLog(String subModule, String content) {
        // Every entry uses this class's TAG as the main module, so callers choose only the sub
        // module and content.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

    @Override
    protected void onDestroy() {
        // Handwriting paths are saved first, while the layers that produced them still exist.
        HandwrithingWebViewUrlUtil.INSTANCE.saveHandwritingLocalPath();

        // Runs on every destroy, so the stored exit reason is always set to a user quit before the
        // shared data is reset below.
        updateMccData();

        // Passing true here, unlike the refresh path which passes false, marks this as the final
        // release of the whiteboard SDK.
        WhiteBoardGraffitiUtil.getInstance().unInitSDK(true);

        if (mEncourageLayerController != null) mEncourageLayerController.detachedRoot();
        if(mContentLayerController != null) mContentLayerController.detachedRoot();

        // The player log listener is cleared only for study rooms.
        if (AppGlobal.getInstance().isStudyRoom()) {
            PSMediaPlayer.setLogListener(null);
        }
        if(graffitiManagerHolder != null){
            graffitiManagerHolder.destroy();
        }

        if (mSystemLayerController != null) mSystemLayerController.detachedRoot();
        if(mToolsLayerController != null)mToolsLayerController.detachedRoot();

        // The calls from here on reset process-wide singletons and caches so nothing from this
        // class leaks into the next activity.
        HandUpLogic.clearData();
        LayerSizeAdapterUtil.destroyInstance();
        FullLinkLogManager.getInstance().destroyClassLog();
        CustomServiceManager.getInstance().onRelease();
        VolumeChangeManager.getInstance().release();
        LiveDataBus.get().destroy();

        if (graffitiManagerHolder != null) {
            graffitiManagerHolder.destroy();
        }
        //清除缓存文件夹
        FileUtil.deleteFile(new File(AsyncPhotoTask.cacheDir));
        if (currentLogVM != null) {
            currentLogVM.onDestroy();
        }

        // Cancels every timer task the app-wide timer service holds, not only those started by
        // this screen.
        if (AppTaskServiceMan.getInstance().getTimerService() != null) {
            AppTaskServiceMan.getInstance().getTimerService().cancelAll();
        }

        //每次退出删除设备是否被占用的信息
        AppGlobal.getInstance().setStudyRoomTakeOverState(0);
        AppGlobal.getInstance().setStudyRoomItsShow(false);
        //每次退出确保这个时间值为0
        AppGlobal.getInstance().superClassVideoLength = 0L;
        //每次退出教室置空宫格模式为false
        AppGlobal.getInstance().setCellGridMode(false);
        AppGlobal.getInstance().setmMultiHostConfigBean(null);

        DeviceAlertManager.Companion.getInstance().clearData();

        if(OnlineInit.mEnv == Constant.Env.TEST){
            FpsPlugin.getInstance().stopMonitor();
        }

        SuperExpClassEventUtil.clearData();
        PlaybackChatMessagesUtil.clearMessages();

        NavSingleLayerManager.getInstance().clean();

        //清除toasty
        Toasty.destroyView();

        // Removing pending callbacks stops a scheduled background finish from firing after
        // destroy; the null assignment makes later onStop and onStart calls skip the handler.
        if (mBackHandler != null) {
            mBackHandler.removeCallbacksAndMessages(null);
            mBackHandler = null;
        }
        MediaPlayUtil.getInstance().releaseMediaPlayer();
        try {
            // Any Throwable from the parent teardown is logged instead of being thrown, so a
            // failure there does not crash the app on exit.
            super.onDestroy();
        } catch (Throwable e) {
            AliyunLogManager.logger()
                    .addMainModule("BaseClassActivity")
                    .addSubModule("onDestroy")
                    .addObjContent("error:" + e.getMessage())
                    .log();
        }
    }


    @Override
    public void setFragmentReady(Fragment backHandledFragment) {
        // These three callbacks pass fragment readiness, removal and destruction to the wrapper,
        // which tracks the interaction fragments.
        interactTransactionWrapper.setFragmentReady(backHandledFragment);
    }

    @Override
    public void setFragmentRemove(Fragment backHandledFragment) {
        interactTransactionWrapper.setFragmentRemove(backHandledFragment);
    }

    @Override
    public void setFragmentDestroy(Fragment backHandledFragment) {
        interactTransactionWrapper.setFragmentDestroy(backHandledFragment);
    }

    /**
     * Each factory is called once per initView with this activity as context; the returned
     * controller is attached to the root straight away.
     */
    protected abstract BaseLiveContentLayerController<?,?> getContentLayerController(Context context);

    protected abstract BaseLiveSystemLayerController<?,?> getLayerSystemController(Context context);

    protected abstract BaseLiveToolsLayerController<?,?> getToolsLayerController(Context context);

    protected abstract BaseLiveEncourageLayerController<?,?> getEncourageLayerController(Context context);

    @Override
    protected void initView() {
        // The binding root must be a FrameLayout, otherwise this cast fails.
        FrameLayout mRootView = (FrameLayout) binding.getRoot();
        BaseLiveClassVM viewModel = (BaseLiveClassVM) mViewModel;

        // Layers are attached in this order: content, tools, encourage, system.
        mContentLayerController = getContentLayerController(this);
        mContentLayerController.attachRoot(mRootView, viewModel);

        // Super classes skip the tools layer entirely.
        if (!AppGlobal.getInstance().isSuperClass()) {
            mToolsLayerController = getToolsLayerController(this);
            mToolsLayerController.attachRoot(mRootView,viewModel);
        }

        mEncourageLayerController = getEncourageLayerController(this);
        mEncourageLayerController.attachRoot(mRootView,viewModel);

        mSystemLayerController = getLayerSystemController(this);
        mSystemLayerController.attachRoot(mRootView,viewModel);
        // Channel messages are forwarded only once a graffiti holder exists.
        initMessageListener(viewModel);
        if(currentLogVM == null){
            // Calling getGraffitiFacade here creates the graffiti holder, so channel messages
            // start reaching graffiti from this point on.
            currentLogVM = new CurrentLogVM(this,viewModel,getGraffitiFacade(),
                    ViewModelProviders.of(this).get(ChannelViewModel.class),
                    mContentLayerController);
        }
    }

    @Override
    public IGraffitiManager getGraffitiFacade() {
        // The first call creates the holder through the factory; later calls reuse it.
        if (graffitiManagerHolder == null) {
            graffitiManagerHolder = GraffitiFactory.createGraffitiManager(this);

        }
        return graffitiManagerHolder.getGraffitiManager();
    }


    //初始化消息监听器
    private void initMessageListener(BaseClassVM viewModel) {
        // Observation is tied to this activity's lifecycle, so messages stop flowing when it is
        // destroyed.
        viewModel.getChannelMsgLiveData().observe(this, message -> {
            if (graffitiManagerHolder != null) {
                graffitiManagerHolder.dealMessage(message);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mViewModel != null){
            ((BaseLiveClassVM)mViewModel).onStop();
        }
        if(mSystemLayerController != null) mSystemLayerController.onStop();
        //进入后台后延时退出课堂
        if (mBackHandler != null) {
            LogUtil.e(TAG, ()->"进入后台, " + mBackTime + "毫秒后退出课堂");
            // Schedules finish after mBackTime; for example with the default 180000 ms, a class
            // left in the background for three minutes closes itself.
            mBackHandler.postDelayed(mBackRunnable, mBackTime);
        }
        // Flags that a refresh is due when the class comes back to the foreground.
        RefreshHolder.getInstance().setRefresh(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mSystemLayerController != null) mSystemLayerController.onPause();
        //取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mViewModel != null){
            ((BaseLiveClassVM)mViewModel).onStart();
        }
        // Coming back before the delay ends removes the pending finish, so staying in the
        // background for a short time does not end the class.
        if (mBackHandler != null) {
            mBackHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only to the customer service fragment, found by its tag; if it is
        // absent the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("online_fragment_customer_service");
        if(fragment != null){
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    protected void destroyFragment(){
        try{
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            List<Fragment> views = fragmentManager.getFragments();
            for (Fragment fragment : views){
                if(fragment != null){
                    // Every fragment the manager holds is removed in a single transaction.
                    transaction.remove(fragment);
                }
            }
            // Committing with state loss allowed avoids an exception when this runs after the
            // state has been saved; any other exception is swallowed.
            transaction.commitAllowingStateLoss();
        }catch (Exception e){

        }
    }

    /**
     * Delay in milliseconds before a backgrounded class finishes; onCreate may replace it with the
     * server value.
     */
    private int mBackTime = 180000;
    /**
     * Created with the activity and used for both scheduling and cancelling the background finish.
     */
    private Handler mBackHandler = new Handler();
    private Runnable mBackRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    public void onBackPressed() {
        //由系统层处理退出，系统层不存在时才执行默认返回
        if(mSystemLayerController != null){
            // Exit is routed through the system layer's flow instead of closing the activity
            // directly.
            mSystemLayerController.dealExit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        try {
            // Any exception while starting an action mode yields null, meaning no action mode is
            // shown, instead of crashing.
            return super.startActionMode(callback, type);
        } catch (Exception e) {
            return null;
        }
    }

}
