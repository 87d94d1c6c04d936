/*
 * Runs the courseware layer of a classroom screen as an abstract base controller. It ties view
 * models, LiveDataBus channels and channel messages to the courseware pieces: whiteboard graffiti
 * authorization, RTC screen sharing, teaching-type switching, the xyz loader page, the timers,
 * screen capture and learning-mark reporting. onCreatedView builds the holders and then registers
 * observers in initCourseWareVM, initChannelListener and initMarkListener. Almost all of these use
 * the activity as lifecycle owner. The courseware rectangle from getCourseWarePosLiveData is
 * shared state that sizes the xyz load page and the graffiti view. The current teaching type in
 * getTeachingTypeMutableLiveData is the gate that sendTeachingType checks before it switches.
 * onDestroyView releases the sync-screen holder, the xyz config and any capture request that is
 * still waiting.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online.graffiti.mode.GraffitiAuthorizeMode;
import com.garrora.online.tencentboard.core.WhiteBoardGraffitiUtil;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.courseware.CourseWareTransportManager;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.LearningMarkNetLogic;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.ISynScreenHolder;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.SynScreenHolder;
import com.garrora.xol.newclass.business.smallclassroom.vm.SmallClassViewModel;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.newclassroom.courseware.CourseWareInfoReportCallBack;
import com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare.IRtcScreenSharingHolder;
import com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare.RtcScreenShareAction;
import com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare.RtcScreenShareLog;
import com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare.RtcScreenSharing;
import com.garrora.xol.newclass.newclassroom.courseware.service.ICourseWareService;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.ITeachingFrame;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean.GraffitiMessageInfo;
import com.garrora.xol.newclass.newclassroom.graffiti.IGraffitiProvider;
import com.garrora.xol.newclass.newclassroom.graffiti.holder.SysGraffitiHolder;
import com.garrora.xol.newclass.newclassroom.layer.xyzconfig.XyzConfigManager;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel;
import com.garrora.xol.newclass.newclassroom.timer.GroupingTimeViewHolder;
import com.garrora.xol.newclass.newclassroom.timer.IGroupingTimeViewHolder;
import com.garrora.xol.newclass.newclassroom.timer.ITimerViewHolder;
import com.garrora.xol.newclass.newclassroom.timer.TimerViewHolder;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.mars.middle.RoomChatMessageEntity;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.newclass.utility.CaptureReporterKt;
import com.garrora.xol.newclass.utility.CaptureUploadListener;
import com.garrora.xol.newclass.utility.ImageUtils;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;
import com.garrora.xol.peiqi.api.xplayer.AbXVideoPlayerFrame;
import com.garrora.xol.peiqi.api.ypalyer.AbYItsPlayerFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * O is limited to BaseCourseWareViewModel subtypes. V is the view binding whose root is captured
 * and also hosts the grouping timer. Subclasses supply the views, the players, the frame map and
 * the graffiti config through the abstract getters, and onCreatedView calls these getters.
 */
public abstract class BaseCourseWareViewController<O extends BaseCourseWareViewModel, V extends ViewBinding> extends ViewController<O, V> {
    private static final String TAG = "BaseCourseWareViewController";
    /**
     * Set only when the context implements IGraffitiProvider, otherwise it stays null. The
     * authorization paths check it for null, but initXyzPlayerConfig passes it on to
     * initGriffFrame as it is.
     */
    protected IGraffitiManager graffitiHolderFacade;
    /**
     * Created in onCreatedView, fed every new courseware rectangle, and released in onDestroyView.
     * Each use checks it for null.
     */
    protected ISynScreenHolder synScreenHolder;
    protected SysGraffitiHolder sysGraffitiHolder;

    /**
     * This field and the load views below are looked up only after loadXyzView inflates the stub,
     * so they are null before that. That is why the hide, show and update methods check them for
     * null.
     */
    protected ConstraintLayout mXyzLoadViewRoot;
    protected Button mXyzReloadBtn;
    /**
     * loadXyzView dereferences this stub without a check, so it must be assigned before that
     * method runs.
     */
    protected ViewStub mXyzLoadViewStub;
    protected LinearLayout mXyzLoadErrorView;
    protected LinearLayout mXyzLoadView;
    /**
     * Comes from getBoardGraffitiView in onCreatedView. Its background is switched by the
     * teacher_set_whiteboard_background channel.
     */
    protected FrameLayout mBoardGraffitiView;
    /**
     * Only its width and height follow the courseware rectangle. updateXyzViewGraffiRectF skips it
     * while it is null.
     */
    protected View mGriffView;

    //////////////////////rtc 屏幕共享相关////////////////////////////////////////////////////////////
    protected IRtcScreenSharingHolder mIRtcScreenSharingHolder;
    /**
     * Plays the note-review animation when comment-screen sharing starts, and hides itself when
     * the animation ends.
     */
    protected TALLottieAnimationView mLottieNoteSealComment;
    /**
     * Activity-scoped, so it is the same instance that other controllers of this activity get. Its
     * course, reconnect and authorization events are forwarded into the courseware view model.
     */
    protected SmallClassViewModel smallClassViewModel;
    //小班课视图模型
    protected SmallClassCourseWareViewModel smallClassCourseWareViewModel;
    //聊天室频道
    protected ChannelViewModel channelViewModel;
    //计时器
    private ITimerViewHolder mTimerViewHolder;
    //分组练习计时器
    private IGroupingTimeViewHolder mGroupingTimeHolder;
    // xyz 课件加载配置
    private XyzConfigManager mXyzConfigManager;
    // 控制是否监听课件加载的完成
    private Observer<Boolean> mLoadingFinishObserver;

    public BaseCourseWareViewController(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Maps each teaching type to its frame. onCreatedView passes this map to the frame manager's
     * init.
     */
    protected abstract Map<TeachingType.Type, ITeachingFrame> getFrameMap();


    /**
     * Container for RTC screen sharing. It is read once, in onCreatedView, to build
     * mIRtcScreenSharingHolder.
     */
    protected abstract FrameLayout getScreenShareView();

    protected abstract TALLottieAnimationView getNoteSealCommentLottieView();

    protected abstract FrameLayout getBoardGraffitiView();

    protected abstract AbYItsPlayerFrame getItsPlayer();

    protected abstract AbXVideoPlayerFrame getXPlayer();

    /**
     * Passed with the graffiti facade to the xyz config's initGriffFrame each time
     * initXyzPlayerConfig runs.
     */
    protected abstract ConfigMode getGraffitiConfigMode();

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        if (synScreenHolder != null) {
            synScreenHolder.release();
        }

        releaseXyzDispatchConfig();
        removeLoadingFinishObserver();
    }

    @Override
    protected void onCreatedView(View view) {
        if (getContext() instanceof IGraffitiProvider) {
            graffitiHolderFacade = ((IGraffitiProvider) getContext()).getGraffitiFacade();
        }
        synScreenHolder = SynScreenHolder.createSynScreenHolder();
        // Builds the sub view model's frame manager and fills it with the subclass's
        // teaching-type-to-frame map.
        getSubViewModel().createFrameManager().init(getFrameMap());//初始化课件信息管理者
        mIRtcScreenSharingHolder = new RtcScreenSharing(getScreenShareView());
        mLottieNoteSealComment = getNoteSealCommentLottieView();
        mBoardGraffitiView = getBoardGraffitiView();
        initCourseWareVM();//初始化课件vm
        initChannelListener();
        initMarkListener();
        // Either timer holder may come back null, so each one is attached only when present. The
        // plain timer uses the view passed in, and the grouping timer uses the binding root.
        mTimerViewHolder = TimerViewHolder.createTimerViewHolder();
        mGroupingTimeHolder = GroupingTimeViewHolder.createTimerViewHolder();
        if (mTimerViewHolder != null) {
            LogUtil.e("chatMessageObserver", () -> "create==" + mTimerViewHolder);
            mTimerViewHolder.setHolderControlContent(view, getViewModel());
        }
        if (mGroupingTimeHolder != null) {
            mGroupingTimeHolder.setHolderControlContent(this.binding.getRoot(), getViewModel());
        }
    }

    /**
     * Calling it twice does nothing the second time, because the field is already null. Nulling
     * the field makes the next initXyzPlayerConfig build a fresh XyzConfigManager.
     */
    private void releaseXyzDispatchConfig() {
        if (mXyzConfigManager != null) {
            mXyzConfigManager.releaseXyzDispatchConfig();
        }
        mXyzConfigManager = null;
    }

    // 截取当前视图并上传
    public void capture(CaptureUploadListener listener) {
        // Snapshots the whole binding root and uploads it. The listener gets the resulting URL in
        // onSuccess, and reportLiveLearningMark relies on that.
        CaptureReporterKt.captureAndUpload(binding.getRoot(), listener);
    }

    /**
     * Copies the rectangle's size and its top-left corner into the root's FrameLayout params,
     * truncating each value to an int. For example, rect (10.6, 20, 310.9, 220) gives width 300,
     * height 200, leftMargin 10 and topMargin 20. The cast requires the root's parent to be a
     * FrameLayout.
     */
    public void updateXyzViewRectF() {
        RectF rectF = getViewModel().getCourseWarePosLiveData().getValue();
        if (mXyzLoadViewRoot != null && rectF != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mXyzLoadViewRoot.getLayoutParams();
            layoutParams.width = (int) (rectF.width());
            layoutParams.height = (int) (rectF.height());
            layoutParams.leftMargin = (int) (rectF.left);
            layoutParams.topMargin = (int) (rectF.top);
            mXyzLoadViewRoot.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only the width and height follow the rectangle here. The margins are left as they are,
     * unlike the load root.
     */
    public void updateXyzViewGraffiRectF() {
        RectF rectF = getViewModel().getCourseWarePosLiveData().getValue();
        if (mGriffView != null && rectF != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mGriffView.getLayoutParams();
            layoutParams.width = (int) (rectF.width());
            layoutParams.height = (int) (rectF.height());
            mGriffView.setLayoutParams(layoutParams);
        }
    }

    // 加载xyz课件的加载页和错误页
    protected void loadXyzView() {
        // A ViewStub removes itself from its parent when it inflates, so getParent() is null on
        // later calls. Those calls reuse the already inflated views.
        if (mXyzLoadViewStub.getParent() != null) {
            mXyzLoadViewStub.inflate();//ViewStub占位符显示
        }
        LogUtil.d(TAG, () -> "showXyzLoadView");
        // The views are looked up through the activity rather than through the binding.
        mXyzLoadViewRoot = activity.findViewById(R.id.xyz_root);
        mXyzLoadErrorView = activity.findViewById(R.id.ll_xyz_error);
        mXyzLoadView = activity.findViewById(R.id.ll_xyz_load);
        mXyzReloadBtn = activity.findViewById(R.id.xyz_reload_btn);
        // The reload button goes back to the loading state and asks the config manager for its
        // source again. If the manager has been released, it only resets the views.
        mXyzReloadBtn.setOnClickListener(view -> {//重新加载课件需重新走一次课件信息接口
            mXyzLoadView.setVisibility(View.VISIBLE);
            mXyzLoadErrorView.setVisibility(View.GONE);
            if (mXyzConfigManager != null) {
                mXyzConfigManager.getPeiQiSource(false);
            }
        });
        // Every call starts in the loading state and aligns both views with the current courseware
        // rectangle.
        mXyzLoadView.setVisibility(View.VISIBLE);
        mXyzLoadErrorView.setVisibility(View.GONE);
        updateXyzViewRectF();
        updateXyzViewGraffiRectF();
    }

    /**
     * Runs when xyzTeachingTypeEvent sends "load_xyz". The subclass's load page is shown first,
     * then the manager is created or reused and its callback is wired before init. A success
     * result hides the whole load root, and a failure shows the error page.
     */
    public void initXyzPlayerConfig() {
        showXyzLoadView();
        if (mXyzConfigManager == null) {
            mXyzConfigManager = new XyzConfigManager();
        }
        mXyzConfigManager.setIXyzEventCallBack(isSuccess -> {//isSuccess 加载器状态
            if (isSuccess) {
                hideXyzLoad();
            } else {
                showXyzLoadError();
            }
        });
        OnlineLog.logI(TAG, "initXyzPlayerConfig", "初始化xyz组件 graffitiHolderFacade " + graffitiHolderFacade);
        // The sub view model is passed twice, once as is and once cast to BaseLayerCourseVM. The
        // cast throws a ClassCastException unless the sub view model extends that class.
        mXyzConfigManager.init(activity, getSubViewModel(), (BaseLayerCourseVM) getSubViewModel(), getItsPlayer(), getXPlayer());
        mXyzConfigManager.initGriffFrame(getGraffitiConfigMode(), graffitiHolderFacade);
    }

    /**
     * Hides the whole root, so the loading and error pages go away together.
     */
    private void hideXyzLoad() {
        if (mXyzLoadViewRoot != null) {
            LogUtil.d(TAG, () -> "hideXyzLoad");
            mXyzLoadViewRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Each view is checked for null on its own, because the loader callback can arrive before
     * loadXyzView has looked the views up.
     */
    private void showXyzLoadError() {
        if (mXyzLoadViewRoot != null) {
            mXyzLoadViewRoot.setVisibility(View.VISIBLE);
        }
        if (mXyzLoadView != null) {
            mXyzLoadView.setVisibility(View.GONE);
        }
        if (mXyzLoadErrorView != null) {
            mXyzLoadErrorView.setVisibility(View.VISIBLE);
        }
        OnlineLog.logI(TAG, "showXyzLoadError", "展示错误页面");
    }


    /**
     * Called first in initXyzPlayerConfig, so the subclass decides how the load page appears
     * before the loader starts.
     */
    protected abstract void showXyzLoadView();

    /**
     * 初始化通讯频道的消息
     */
    private void initChannelListener() {
        initTypeListener();
        // Each new courseware rectangle fans out to the view model, the sync-screen holder and the
        // courseware view model, then lays out the xyz load root and the graffiti view again.
        getViewModel().getCourseWarePosLiveData().observe(activity, rectF -> {

            LogUtil.e(TAG, () -> "left" + rectF.left + "top" + rectF.top + "right" + rectF.right + "bottom" + rectF.bottom);
            getViewModel().updateRectF(rectF);
            if (synScreenHolder != null) {
                synScreenHolder.updateRectF(rectF);
            }
            if (smallClassCourseWareViewModel != null) {
                smallClassCourseWareViewModel.courseWarePositionEvent.setValue(rectF);
            }
            updateXyzViewRectF();
            updateXyzViewGraffiRectF();
        });
        getViewModel().getChannelMsgLiveData().observe(activity, channelMessage -> {
            // Every message goes to the sub view model before the null check below, so the sub
            // view model also receives null.
            getSubViewModel().onReceiveMessage(channelMessage);//对于不同类型的相应控制层内容接收
            // 白板授权相关
            if (channelMessage != null) {
                Map map = channelMessage.body;
                // The students are rebuilt from raw maps, where stuId and index are read as Number
                // so either Integer or Long values work. For example, stuId 12345 becomes "12345".
                // A failing cast or a missing field throws and is logged. An empty or missing
                // students list leaves the list null, so nothing is published.
                if ("whiteBoardAuthorized".equals(channelMessage.type) && map != null) {
                    //使用HashMap接口进行了数据重新封装
                    List<GraffitiAuthorizeMode> graffitiAuthorizeModes = null;
                    try {
                        List<Map> students = (List<Map>) map.get("students");
                        if (students != null && students.size() > 0) {
                            graffitiAuthorizeModes = new ArrayList<>(students.size());
                            for (Map student : students) {
                                if (student != null) {
                                    GraffitiAuthorizeMode graffitiAuthorizeMode = new GraffitiAuthorizeMode();
                                    graffitiAuthorizeMode.setStuId("" + ((Number) student.get("stuId")).longValue());
                                    graffitiAuthorizeMode.setIndex(((Number) student.get("index")).intValue());
                                    graffitiAuthorizeMode.setStuName((String) student.get("stuName"));
                                    graffitiAuthorizeMode.setMarsName((String) student.get("nickName"));
                                    graffitiAuthorizeMode.setStatus((String) student.get("status"));
                                    graffitiAuthorizeModes.add(graffitiAuthorizeMode);
                                }
                            }
                        }
                    } catch (Exception e) {
                        aliLog("exception", e.getMessage());
                    }
                    // The list is published to graffitiAuthorizeUser before dealGraffitiAuthorize
                    // applies it to the facade.
                    if (graffitiAuthorizeModes != null) {
                        aliLog("Authorized", graffitiAuthorizeModes.toString());
                        getViewModel().getGraffitiAuthorizeUser().setValue(graffitiAuthorizeModes);
                        dealGraffitiAuthorize(graffitiAuthorizeModes);
                    }
                }
            }
        });
        initGraffitiAuthorRecover();
        // 收到截图请求时截取课件视图并回传结果
        LiveDataBus.get().withSticky("request_courseware_capture", Boolean.class).observe(activity, it -> {
            if (it == null || !it) {
                return;
            }
            // 课件是否加载完成
            Boolean loaded = LiveDataBus.get().withSticky("courseware_sticky_progress_int_100", Boolean.class).getValue();
            // The capture waits until the sticky load flag is true. The teaching-type observer
            // resets that flag to null, so a request made during a switch waits for the new
            // courseware to load.
            if (loaded != null && loaded) {
                performCaptureForRequest();
            } else {
                // The same observer object is reused across requests. On a sticky channel it first
                // gets the current null or false value, ignores it, and captures once on the first
                // true, then removes itself.
                if (mLoadingFinishObserver == null) {
                    mLoadingFinishObserver = new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean s) {
                            LogUtil.e("progress", () -> "我触发了");
                            if (s != null && s) {
                                performCaptureForRequest();
                                removeLoadingFinishObserver();
                            }
                        }
                    };
                }
                LiveDataBus.get().withSticky("courseware_sticky_progress_int_100", Boolean.class)
                        .observe(activity, mLoadingFinishObserver);
            }
        });
        LiveDataBus.get().with("teacher_set_whiteboard_background", String.class)
                .observe(activity, state -> {
                    // Only "white", "black" and "none" change the background. Any other value
                    // keeps the current one.
                    if ("white".equals(state)) {
                        if (null != mBoardGraffitiView) {
                            mBoardGraffitiView.setBackgroundResource(R.drawable.online_xolsc_board_borad_white_bg);
                        }
                    } else if ("black".equals(state)) {
                        if (null != mBoardGraffitiView) {
                            mBoardGraffitiView.setBackgroundResource(R.drawable.online_graffiti_xolsc_board_borad_bg);
                        }
                    } else if ("none".equals(state)) {
                        if (null != mBoardGraffitiView) {
                            mBoardGraffitiView.setBackgroundResource(R.color.online_transparent);
                        }
                    }
                });
    }

    /**
     * Nulling the field lets the next pending request create a new observer.
     */
    private void removeLoadingFinishObserver() {
        if (mLoadingFinishObserver != null) {
            LiveDataBus.get().withSticky("courseware_sticky_progress_int_100", Boolean.class).removeObserver(mLoadingFinishObserver);
            mLoadingFinishObserver = null;
        }
    }

    /**
     * 执行老师请求的截图
     */
    private void performCaptureForRequest() {
        // Unlike capture(), this draws the root into a bitmap on the spot with no upload. The
        // bitmap goes back on the result channel.
        Bitmap bitmap = ImageUtils.view2Bitmap(binding.getRoot());
        LiveDataBus.get().with("request_courseware_capture_result", Bitmap.class).setValue(bitmap);
    }

    private void initMarkListener() {
        // Any value, including null, triggers one capture-and-report cycle.
        LiveDataBus.get().with("live_learning_mark_report", String.class).observe(activity, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                reportLiveLearningMark();
            }
        });
    }

    private void reportLiveLearningMark() {
        // Uploads a screenshot first, then sends a custom mark with the screenshot URL, fixed mark
        // fields and the current course id. The server result is shown through the
        // hide_microphone_icon_when_disabled_tips channel: a fixed text on success, or the server
        // message on failure.
        capture(new CaptureUploadListener() {
            @Override
            public void onSuccess(@Nullable String url) {
                LogUtil.e("LearningMark", () -> "直播截图url == " + url);
                Map<String, Object> params = new HashMap<>();
                params.put("coursewareScreenshotUrl", url);
                params.put("markType", 4);
                params.put("markTypeName", "自定义");
                params.put("markTime", 0);
                params.put("videoType", 1);
                params.put("coursewareId", AppGlobal.getInstance().getCourseId());
                LearningMarkNetLogic.reportLearningMark(new LearningMarkNetLogic.LearningMarkCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtil.e("LearningMark", () -> "标记上报成功");
                        LiveDataBus.get().with("hide_microphone_icon_when_disabled_tips", String.class)
                                .setValue("已标记，可在回放中查看");
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtil.e("LearningMark", () -> "标记上报失败");
                        LiveDataBus.get().with("hide_microphone_icon_when_disabled_tips", String.class)
                                .setValue(msg);
                    }
                }, params);
            }
        });
    }

    /**
     * 课件相关viewModel的绑定
     */
    protected SmallClassCourseWareViewModel getSmallClassCourseWareViewModel() {
        // The view model is activity-scoped, so every controller of this activity shares this
        // instance.
        if (smallClassCourseWareViewModel == null) {
            smallClassCourseWareViewModel = ViewModelProviders.of(activity)
                    .get(SmallClassCourseWareViewModel.class);
        }
        return smallClassCourseWareViewModel;
    }

    /**
     * Acts as a bridge. Events from the class view model and the sub view model are copied into
     * the matching fields of the courseware view model. courseInfoEvent has several sources:
     * course events, the sub view model's course data, chat-room messages and
     * sendStudyRoomItsSyncMessage.
     */
    private void initCourseWareVM() {
        //课件
        getSmallClassCourseWareViewModel();
        //班级
        smallClassViewModel = ViewModelProviders.of(activity).get(SmallClassViewModel.class);
        smallClassViewModel.getCourseEvent().observe(activity, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject o) {
                smallClassCourseWareViewModel.courseInfoEvent.setValue(o);
            }
        });
        //监听课件viewModel小班数据
        getSubViewModel().getCourseVm().observe(activity, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject o) {
                smallClassCourseWareViewModel.courseInfoEvent.setValue(o);
            }
        });
        //监听小班viewModel课件页显示
        getSubViewModel().getCourseShowVm().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The sub view model shows or hides its frame first, and then the flag is mirrored
                // for the courseware side.
                getSubViewModel().showItsFrame(aBoolean);

                smallClassCourseWareViewModel.isShowIts.setValue(aBoolean);
            }
        });
        //监听课件重连
        smallClassViewModel.getCourseReconnectEvent().observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtil.d(TAG, () -> "课件重连 reconnect " + s);
                smallClassCourseWareViewModel.courseReconnectEvent.setValue(s);
            }
        });
        //监听授权学生
        smallClassViewModel.getOperationCourseWareStudentEvent()
                .observe(activity, new Observer<Map>() {
                    @Override
                    public void onChanged(@Nullable Map map) {
                        LogUtil.d(TAG, () -> "授权学生 " + map);
                        smallClassCourseWareViewModel.operationCourseWareStudentEvent.setValue(map);
                    }
                });
        //监听授权全员授权
        smallClassViewModel.allAuthorizedCourseWareStudentEvent
                .observe(activity, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String status) {
                        LogUtil.d(TAG, () -> "交互游戏全员授权学生 " + status);
                        smallClassCourseWareViewModel.operationAllAuthorizedStudentEvent
                                .setValue(status);
                    }
                });

        //监听全局polemoReconnectEvent
        smallClassViewModel.polemoReconnectEvent.observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                smallClassCourseWareViewModel.pomeloReconnectEvent.setValue(s);
            }
        });

        //提供给监听课件 层 log 解析的回调
        getSubViewModel().courseLogReport.observe(activity, back -> {
            LogUtil.d(TAG, () -> "课件信息收集日志上报通知 " + back);
            smallClassCourseWareViewModel.courseLogReportEvent.setValue(back);
        });

        //聊天室频道消息监听
        Objects.requireNonNull(activity);
        channelViewModel = ViewModelProviders.of(activity).get(ChannelViewModel.class);
        // Hands the channel view model to the transport manager singleton, so it works with the
        // same instance as this activity.
        CourseWareTransportManager.getInstance().setChannelViewModel(channelViewModel);
        channelViewModel.getRoomChatMessageLiveData().observe(activity, new Observer<RoomChatMessageEntity>() {
            @Override
            public void onChanged(@Nullable RoomChatMessageEntity entity) {
                // Only messages sent to the courseware room are used. Their content must be a JSON
                // object; anything else is logged and dropped.
                if (entity != null && TextUtils.equals(entity.toRoomId, channelViewModel.getCourseWareRoomId())) {
                    String content = entity.content;
                    JSONObject merge_segment_struct = null;
                    try {
                        merge_segment_struct = new JSONObject(content);
                        smallClassCourseWareViewModel.courseInfoEvent.setValue(merge_segment_struct);
                    } catch (JSONException e) {
                        AliyunLogManager.logger()
                                .addMainModule("CourseMars")
                                .addSubModule("channelViewModel")
                                .addContent("mars信道解析课间数据error "
                                        + Log.getStackTraceString(e))
                                .log();
                        LogUtil.d("CourseMars", () -> "mars信道消息 " + content);
                        e.printStackTrace();
                    }

                }
            }
        });

        //设置监听
        ((ICourseWareService) ARouter.getInstance()
                .build("/online_new/courseware/coursewareview")
                .navigation()).setICourseWareLayerListener(new ICourseWareService.ICourseWareLayerListener() {
            @Override
            public void setToCourseLayerToastModel(boolean isShow) {
                showCourseWareToast(isShow);
            }


            @Override
            public void setToCourseLayerOperationCourseWareStudent(List operationCourseWareStudent) {
                getViewModel().getOperationCourseWareStudentLiveData().setValue(operationCourseWareStudent);
            }
        });
    }

    /**
     * 小班课策略中it课件同步相关jsonObject发送
     */
    public void sendStudyRoomItsSyncMessage(JSONObject jsonObject) {
        // Pushes the sync message into the same courseInfoEvent as the chat channel. onCreatedView
        // must have run first, because the field is used without a null check.
        LogUtil.e(TAG, () -> "自习室发送its课件页同步消息... " + jsonObject);
        smallClassCourseWareViewModel.courseInfoEvent.setValue(jsonObject);
    }

    /**
     * 显示课件打开或关闭的toast
     */
    private void showCourseWareToast(boolean show) {
        SeatToastModel model;
        if (show) {
            model = showOpenCourseToast();
        } else {
            model = showCloseCourseToast();
        }
        getViewModel().getToastModelMutableLiveData().setValue(model);
    }


    /**
     * 白板授权恢复消息
     */
    private void initGraffitiAuthorRecover() {
        // 授权信息数据监听器
        getViewModel().getWhiteBoardLiveData().observe((LifecycleOwner) getContext(), new Observer<List<ClassStateMessage.WhiteBoardStudent>>() {
            @Override
            public void onChanged(@Nullable List<ClassStateMessage.WhiteBoardStudent> whiteBoardStudents) {
                LogUtil.d(TAG, () -> "恢复消息" + whiteBoardStudents.toString());
                for (ClassStateMessage.WhiteBoardStudent whiteBoardStudent : whiteBoardStudents) {
                    if (graffitiHolderFacade != null) {
                        graffitiHolderFacade.addSendName(whiteBoardStudent.getNickName());
                        if (whiteBoardStudent.getStuId() == AppGlobal.getInstance().getUserInfo().stuId) {
                            GraffitiAuthorizeMode graffitiAuthorizeModes = new GraffitiAuthorizeMode();
                            graffitiAuthorizeModes.setStuName(whiteBoardStudent.getStuName());
                            graffitiAuthorizeModes.setMarsName(whiteBoardStudent.getNickName());
                            graffitiAuthorizeModes.setIndex(whiteBoardStudent.getIndex());
                            graffitiAuthorizeModes.setStuId(whiteBoardStudent.getStuId() + "");
                            graffitiAuthorizeModes.setStatus(whiteBoardStudent.getStatus());
                            getViewModel().getGraffitiState().setValue(graffitiAuthorizeModes.isGraffiti());
                            // 进行授权
                            graffitiHolderFacade.authorGraffiti(graffitiAuthorizeModes);
                        }

                    }
                }
                if (graffitiHolderFacade != null) {
                    graffitiHolderFacade.recoverForce();
                }
            }
        });
    }

    /**
     * Every user is passed to the whiteboard draw callback and added as a send name. Authorization
     * is applied only for the current user. The ids are compared as strings: the parsed Number id,
     * for example "12345", against the user's stuId turned into a string.
     */
    private void dealGraffitiAuthorize(List<GraffitiAuthorizeMode> graffitiAuthorizeMode) {
        if (graffitiAuthorizeMode != null) {
            for (GraffitiAuthorizeMode authorizeUser : graffitiAuthorizeMode) {
                if (graffitiHolderFacade != null) {
                    if (WhiteBoardGraffitiUtil.getInstance().getCallBack() != null && authorizeUser != null) {
                        WhiteBoardGraffitiUtil.getInstance().getCallBack().setDrawEnable(authorizeUser);
                    }
                    graffitiHolderFacade.addSendName(authorizeUser.getMarsName());
                    // 进行授权
                    if (TextUtils.equals(authorizeUser.getStuId(), (AppGlobal.getInstance().getUserInfo().stuId + ""))) {
                        getViewModel().getGraffitiState().setValue(authorizeUser.isGraffiti());
                        graffitiHolderFacade.authorGraffiti(authorizeUser);
                        boolean graffiti = authorizeUser.isGraffiti();
                    }
                }
            }
        }
    }

    private void initTypeListener() {
        // 对课堂状态消息进行处理
        getViewModel().getDealBeforeteachingTypeMutableLiveData().observe(activity, new Observer<TeachingType>() {
            @Override
            public void onChanged(@Nullable TeachingType teachingType) {
                if (teachingType == null) {
                    return;
                }
                TeachingType teachingType1 = new TeachingType();
                if (getSubViewModel().getRtcScreenSharingAction().getValue() != null &&
                        getSubViewModel().getRtcScreenSharingAction().getValue().isSharing()) {
                    TeachingTypeLog.logI(TAG, "当前正在RTC 屏幕共享 ");
                    teachingType1.setType(TeachingType.Type.NONE);
                } else {
                    teachingType1.setType(teachingType.getType());
                }
                sendTeachingType(teachingType1);
            }
        });
        getViewModel().getTeachingTypeMutableLiveData().observe(activity, new Observer<TeachingType>() {
            @Override
            public void onChanged(@Nullable TeachingType teachingType) {
                if (teachingType != null) {
                    //无论是哪种老师端教学方式切换事件，创建课件页面之前，都要首先修改该标志位
                    LiveDataBus.get()
                            .withSticky("courseware_sticky_progress_int_100")
                            .setValue(null);
                    getViewModel().changeTeachingType(teachingType);
                } else {
                    TeachingTypeLog.logI("BaseLayerCoursewareController", "onChanged: 收到的老师授课方式消息为null");
                }
            }
        });
        // A null mic state is ignored, and so is a missing share action. The command is built on a
        // clone from cloneNew rather than on the value held by the view model.
        getViewModel().getOpenTeacherMic().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean micOpen) {
                RtcScreenShareLog.logI("BaseLayerCoursewareController", "收到老师麦克风状态消息 ： " + micOpen);
                if (micOpen == null) {
                    return;
                }
                RtcScreenShareAction vmEvent = getSubViewModel().getRtcScreenSharingAction().getValue();
                if (vmEvent != null) {
                    RtcScreenShareAction action = vmEvent.cloneNew();
                    boolean mute;
                    // The value passed to setOpenMic is flipped when the student is in another
                    // group. For example, micOpen true outside group mode gives setOpenMic(false),
                    // while in group mode inside another group it gives setOpenMic(true).
                    if (AppGlobal.getInstance().isGroupMode()) {
                        //到别的组的时候反订阅
                        if (AppGlobal.getInstance().isEnterOtherGroup()) {
                            mute = micOpen;
                        } else {
                            mute = !micOpen;
                        }
                    } else {
                        mute = !micOpen;
                    }
                    action.setOpenMic(mute);
                    action.setAction("action_change_audio_state");
                    mIRtcScreenSharingHolder.command(action);
                }
            }
        });

        getViewModel().getRtcScreenSharingAction().observe(activity, new Observer<RtcScreenShareAction>() {
            @Override
            public void onChanged(@Nullable RtcScreenShareAction event) {
                if (event == null) {
                    return;
                }
                // Publishes the sharing flag first, so observers of getIsShareRtc see it before
                // the toast and command logic below.
                getViewModel().getIsShareRtc().setValue(event.isSharing());
                //自习室1v1讲解时显示toast
                if (AppGlobal.getInstance().isStudyRoom()
                        && getViewModel().getPrivateChatLiveData() != null
                        && getViewModel().getPrivateChatLiveData().getValue() != null
                        && getViewModel().getPrivateChatLiveData().getValue().isHasPrivateChat()) {
                    // A recovered event that is not sharing is skipped here, so no "closed" toast
                    // appears on recovery. It still reaches the command and teaching-type steps
                    // below.
                    if (event.isRecover() && !event.isSharing()) {
                        return;
                    }
                    aliLog("PrivateChat", "1v1讲解共享屏幕状态" + event);
                    showPrivateScreenToast(event.isSharing());
                }
                if ("commentScreen".equals(event.getScreenType())) { // 播放动画、弹Toast
                    if (event.getAction().equals("action_start")) {
                        // A recovered start shows only the toast. The animation plays only for a
                        // fresh start.
                        if (!event.isRecover()) {
                            showNoteSealCommentLottie();
                        }
                        showNoteSealCommentScreenToast(true);
                    } else {
                        showNoteSealCommentScreenToast(false);
                    }
                }
                if (mIRtcScreenSharingHolder != null) {
                    // For sharing events the audio state is recomputed from the teacher's mic
                    // value. Outside group mode, or in the student's own group, a true or null
                    // value gives setOpenMic(false) and a false value gives setOpenMic(true).
                    // Inside another group, only a true value gives setOpenMic(true).
                    if (event.isSharing()) {
                        Boolean openTeacherMic = getViewModel().getOpenTeacherMic().getValue();
                        boolean mute;
                        if (AppGlobal.getInstance().isGroupMode()) {
                            if (AppGlobal.getInstance().isEnterOtherGroup()) {
                                mute = openTeacherMic == null || !openTeacherMic;
                            } else {
                                mute = openTeacherMic == null || openTeacherMic;
                            }
                        } else {
                            mute = openTeacherMic == null || openTeacherMic;
                        }
                        event.setOpenMic(!mute);
                    }
                    mIRtcScreenSharingHolder.command(event);
                }
                // Sharing forces NONE. When sharing stops, the type saved before sharing is
                // restored if there is one, and otherwise NONE is used in both cases.
                if (getViewModel().getDealBeforeteachingTypeMutableLiveData().getValue() != null) {
                    TeachingType teachingType1 = new TeachingType();
                    if (event.isSharing()) {
                        teachingType1.setType(TeachingType.Type.NONE);
                    } else {
                        teachingType1.setType(getViewModel().getDealBeforeteachingTypeMutableLiveData().getValue().getType());
                    }
                    sendTeachingType(teachingType1);
                } else {
                    TeachingType teachingType1 = new TeachingType();
                    if (event.isSharing()) {
                        teachingType1.setType(TeachingType.Type.NONE);
                    } else {
                        teachingType1.setType(TeachingType.Type.NONE);
                    }
                    sendTeachingType(teachingType1);
                }
            }
        });
        getViewModel().getNavigationRefreshLiveData().observe(activity, new Observer<Void>() {
            // The value is a Void and so is always null; each post counts as one refresh press.
            @Override
            public void onChanged(@Nullable Void aVoid) {
                getSubViewModel().onRefreshBtnClick();// 处理 刷新动作
            }
        });
        getViewModel().getGraffitiMessageInfoMutableLiveData().observe(activity, new Observer<GraffitiMessageInfo>() {//涂鸦内容显示相关
            @Override
            public void onChanged(@Nullable GraffitiMessageInfo graffitiMessageInfo) {
                getViewModel().receivedGraffitiMessage(graffitiMessageInfo);
            }
        });
        // Only "load_xyz" and "unload_xyz" act. Any other value is just logged.
        getViewModel().xyzTeachingTypeEvent.observe(activity, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                OnlineLog.logI(TAG, "当前是xyz授课方式", s);
                if ("load_xyz".equals(s)) {
                    initXyzPlayerConfig();
                } else if ("unload_xyz".equals(s)) {
                    //移除资源
                    releaseXyzDispatchConfig();
                }
            }
        });
    }

    /**
     * Skips the post when the type is unchanged. Otherwise the teaching-type observer would reset
     * the load flag and call changeTeachingType again. For example, when sharing starts while the
     * type is already NONE, nothing is sent.
     */
    private void sendTeachingType(TeachingType type) {
        if (getViewModel().getTeachingTypeMutableLiveData().getValue() != null
                && getViewModel().getTeachingTypeMutableLiveData().getValue().getType() == type.getType()) {
            TeachingTypeLog.logI("BaseLayerCoursewareController", "当前已经是该授课方式" + type.getType());
            return;
        } else {
            TeachingTypeLog.logI("BaseLayerCoursewareController", "发送切换授课方式消息 =》" + type.getType());
        }
        getViewModel().getTeachingTypeMutableLiveData().setValue(type);
    }

    /**
     * Writes the same text to the local debug log and to the Aliyun log, with this class's tag as
     * the main module.
     */
    private void aliLog(String subModule, String content) {
        LogUtil.d(TAG, () -> subModule + content);
        AliyunLogManager.logger().addMainModule(TAG)
                .addSubModule(subModule)
                .addObjContent(content)
                .log();
    }


    public void getCoursewareData(CourseWareInfoReportCallBack courseWareInfoReportCallBack) {
        getViewModel().getData(courseWareInfoReportCallBack);
    }


    /**
     * Only builds the model. showCourseWareToast publishes it.
     */
    public SeatToastModel showOpenCourseToast() {
        SeatToastModel model = new SeatToastModel();
        model.setToastType(SeatToastModel.TOAST_COURSE_OPEN);
        model.msg = activity.getString(R.string.online_xolsc_course_open_tip);
        return model;
    }

    public SeatToastModel showCloseCourseToast() {
        SeatToastModel model = new SeatToastModel();
        model.setToastType(SeatToastModel.TOAST_COURSE_CLOSE);
        model.msg = activity.getString(R.string.online_xolsc_course_close_tip);
        return model;
    }


    /**
     * 私密聊天室Toast
     */
    private void showPrivateScreenToast(boolean show) {
        SeatToastModel model;
        if (show) {
            model = showOpenPrivateScreenToast();
        } else {
            model = showClosePrivateScreenToast();
        }
        getViewModel().getToastModelMutableLiveData().setValue(model);
    }

    /**
     * Only builds the model. showPrivateScreenToast publishes it when sharing stops during a
     * one-to-one explanation.
     */
    public SeatToastModel showClosePrivateScreenToast() {
        SeatToastModel model = new SeatToastModel();
        model.setToastType(SeatToastModel.TOAST_EXPLAIN_SCREEN_CLOSE);
        model.msg = activity.getString(R.string.online_xolsc_course_private_explain_open);
        return model;
    }

    public SeatToastModel showOpenPrivateScreenToast() {
        SeatToastModel model = new SeatToastModel();
        model.setToastType(SeatToastModel.TOAST_EXPLAIN_SCREEN_OPEN);
        model.msg = activity.getString(R.string.online_xolsc_course_private_explain_open_screen);
        return model;
    }

    /**
     * 老师开启笔记作业点评模式
     * 显示toast展示
     */
    public void showNoteSealCommentScreenToast(boolean show) {
        SeatToastModel model = new SeatToastModel();
        if (show) {
            model.setToastType(SeatToastModel.TOAST_NOTESEAL_COMMENT_SCREEN_OPEN);
        } else {
            model.setToastType(SeatToastModel.TOAST_NOTESEAL_COMMENT_SCREEN_CLOSE);
        }
        model.msg = activity.getString(R.string.online_xolsc_course_noteseal_comment_open);
        getViewModel().getToastModelMutableLiveData().setValue(model);
    }


    /**
     * Old listeners are removed before the new one is added, so repeated plays do not stack
     * listeners that hide the view. The sound plays even when the lottie view is null.
     */
    public void showNoteSealCommentLottie() {
        if (mLottieNoteSealComment != null) {
            mLottieNoteSealComment.setVisibility(View.VISIBLE);
            mLottieNoteSealComment.removeAllAnimatorListeners();
            mLottieNoteSealComment.setImageAssetsFolder("lottie_noteseal_comment/images");
            mLottieNoteSealComment.setAnimation("lottie_noteseal_comment/data.json");
            mLottieNoteSealComment.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mLottieNoteSealComment.setVisibility(View.GONE);
                }
            });
            mLottieNoteSealComment.playAnimation();
        }
        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.online_noteseal_comment);
    }
}
