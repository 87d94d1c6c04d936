/*
 * Base controller for a classroom courseware layer. It wires shared activity-scoped view models to
 * a subclass-supplied courseware view model, RTC screen sharing, sync screen and graffiti
 * authorization. Construction builds the layer view model and picks up the graffiti facade.
 * onCreatedView then initialises the frame manager, creates the screen-share holder and registers
 * the LiveData observers, and those observers drive all later work. Teaching-type requests flow
 * from the pre-processing LiveData through sendTeachingType into the teaching-type LiveData, whose
 * observer applies them on the layer view model. The Xyz loading overlay is built on demand from a
 * ViewStub and is hidden or switched to its error state by the XyzConfigManager callback; load_xyz
 * events create the manager and unload_xyz events release it.
 */
package com.garrora.xol.newclass.newclassroom.layer;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online.graffiti.mode.GraffitiAuthorizeMode;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.courseware.CourseWareTransportManager;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.ISynScreenHolder;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.SynScreenHolder;
import com.garrora.xol.newclass.business.smallclassroom.vm.SmallClassViewModel;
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
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.newclass.utility.CaptureReporterKt;
import com.garrora.xol.newclass.utility.CaptureUploadListener;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;
import com.garrora.xol.peiqi.api.xplayer.AbXVideoPlayerFrame;
import com.garrora.xol.peiqi.api.ypalyer.AbYItsPlayerFrame;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the layer view model, the teaching frame map, the player frames, the
 * screen-share container and the graffiti config mode. They must also set mXyzLoadViewStub before
 * loadXyzView runs, because it is dereferenced without a null check.
 */
public abstract class BaseLayerCoursewareController<O, V extends ViewBinding, E extends BaseCourseWareViewModel>
        extends ViewController<O, V> {

    private static final String TAG = "BaseLayerCoursewareCont";
    //初始化vm
    protected E baseLayerCourseVm;
    protected SysGraffitiHolder sysGraffitiHolder;
    protected ViewStub mXyzLoadViewStub;               //XYZ加载布局
    protected LinearLayout mXyzLoadView;               //加载中
    protected ConstraintLayout mXyzLoadViewRoot;       //XYZ加载布局根节点
    protected LinearLayout mXyzLoadErrorView;          //加载错误
    protected Button mXyzReloadBtn;                    //重新加载
    /**
     * Stays null when the context does not implement IGraffitiProvider; the authorization handlers
     * below check for this and then skip the facade calls.
     */
    protected IGraffitiManager graffitiHolderFacade;   //涂鸦
    protected ISynScreenHolder synScreenHolder;        //同屏操作
    protected IRtcScreenSharingHolder mIRtcScreenSharingHolder;     //rtc屏幕共享
    protected View mGriffView;          //涂鸦的View
    protected SmallClassViewModel mViewModel;               //小班的viewModel
    protected ChannelViewModel channelViewModel;
    protected SmallClassCourseWareViewModel smallClassCourseWareViewModel;
    /**
     * Created lazily by initXyzPlayerConfig and set back to null on release, so a later load_xyz
     * event builds a fresh manager.
     */
    private XyzConfigManager xyzConfigManager;

    {
        // Java runs this initializer after the ViewController constructor returns, before the
        // constructor body below and before any subclass field initializers. An initLayerVM
        // override therefore must not rely on the subclass's own fields already being set.
        baseLayerCourseVm = initLayerVM();
    }

    protected abstract void showXyzLoadView();

    protected abstract ConfigMode getGraffitiConfigMode();

    /**
     * Only the graffiti facade and the sync screen holder are obtained here; views, the
     * screen-share holder and observers wait for onCreatedView.
     */
    public BaseLayerCoursewareController(Context context) {
        super(context);
        if (context instanceof IGraffitiProvider) {
            graffitiHolderFacade = ((IGraffitiProvider) context).getGraffitiFacade();
        }
        synScreenHolder = SynScreenHolder.createSynScreenHolder();
    }

    @Override
    protected void onBindView(O object) {

    }

    @Override
    protected void onDestoryView(View v) {
        super.onDestoryView(v);
        if (synScreenHolder != null)
            synScreenHolder.release();
        releaseXyzDispatchConfig();
    }

    /**
     * Can run more than once: after the first call the manager is null and later calls do nothing.
     */
    private void releaseXyzDispatchConfig() {
        if (xyzConfigManager != null)
            xyzConfigManager.releaseXyzDispatchConfig();
        xyzConfigManager = null;
    }

    protected abstract Map<TeachingType.Type, ITeachingFrame> getFrameMap();

    /**
     * Captures the binding's root view and hands it to CaptureReporterKt.captureAndUpload, which
     * reports through the given listener.
     */
    public void capture(CaptureUploadListener captureUploadListener){
        CaptureReporterKt.captureAndUpload(binding.getRoot(), captureUploadListener);
    }

    protected abstract FrameLayout getScreenShareView();

    /**
     * 更新xyz布局的位置
     */
    public void updateXyzViewRectF() {
        // Copies the current courseware rectangle into the overlay root's FrameLayout params, so
        // the root must sit in a FrameLayout. Values are truncated: RectF(100.5, 50.2, 740.9,
        // 410.0) gives width 640, height 359, leftMargin 100 and topMargin 50. Nothing changes
        // until the overlay is inflated and a position has been posted.
        RectF value = baseClassVM.getCourseWarePosLiveData().getValue();
        if (mXyzLoadViewRoot != null && value != null) {
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) mXyzLoadViewRoot.getLayoutParams());
            layoutParams.width = (int) value.width();
            layoutParams.height = (int) value.height();
            layoutParams.leftMargin = (int) value.left;
            layoutParams.topMargin = (int) value.top;
            mXyzLoadViewRoot.setLayoutParams(layoutParams);
        }
    }

    public void updateXyzViewGraffiRectF() {
        // Applies the same placement to the graffiti view so it covers exactly the courseware
        // area; mGriffView is not assigned in this class, and the call does nothing while it is
        // null.
        RectF value = baseClassVM.getCourseWarePosLiveData().getValue();
        if (mGriffView != null && value != null) {
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) mGriffView.getLayoutParams());
            layoutParams.width = (int) value.width();
            layoutParams.height = (int) value.height();
            layoutParams.leftMargin = (int) value.left;
            layoutParams.topMargin = (int) value.top;
            mGriffView.setLayoutParams(layoutParams);
        }
    }

    protected void loadXyzView() {
        // A ViewStub detaches itself from its parent once inflated, so a null parent means the
        // overlay already exists; the call then only looks the views up again and resets them.
        if (mXyzLoadViewStub.getParent() != null)
            mXyzLoadViewStub.inflate();
        LogUtil.d(TAG, () -> "showXyzLoadView");

        // Lookups go through the activity, so these ids must be unique within the whole activity
        // hierarchy.
        mXyzLoadViewRoot = activity.findViewById(R.id.xyz_root);
        mXyzLoadErrorView = activity.findViewById(R.id.ll_xyz_error);
        mXyzLoadView = activity.findViewById(R.id.ll_xyz_load);
        mXyzReloadBtn = activity.findViewById(R.id.xyz_reload_btn);
        // Retrying shows the spinner again and asks the config manager for the source with false.
        // The outcome returns through the callback set in initXyzPlayerConfig, which either hides
        // the overlay or shows the error again.
        mXyzReloadBtn.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // 重新获取资源
            mXyzLoadView.setVisibility(View.VISIBLE);
            mXyzLoadErrorView.setVisibility(View.GONE);
            if (xyzConfigManager != null) {
                xyzConfigManager.getPeiQiSource(false);
            }
        });
        // Each load starts in the loading state and is placed over the current courseware area at
        // once, since the position observer may have fired before the overlay existed.
        mXyzLoadView.setVisibility(View.VISIBLE);
        mXyzLoadErrorView.setVisibility(View.GONE);
        updateXyzViewRectF();
        updateXyzViewGraffiRectF();
    }

    @Override
    protected void onCreatedView(View v) {
        // Order matters here. The frame manager first gets the subclass frame map. The
        // screen-share holder must exist before the teacher-mic observer is registered, because
        // that observer commands it without a null check. initCourseWareVM runs before
        // initChannelListener so the small-class courseware view model is already set when the
        // position observer forwards to it.
        baseLayerCourseVm.createFrameManager().init(getFrameMap());
        mIRtcScreenSharingHolder = new RtcScreenSharing(getScreenShareView());
        initCourseWareVM();
        initChannelListener();
    }

    protected abstract E initLayerVM();

    protected abstract AbYItsPlayerFrame getItsPlayer();
    protected abstract AbXVideoPlayerFrame getXPlayer();

    /**
     * Called for each load_xyz event. The manager is reused if present, but its callback, init and
     * graffiti frame are set up again each time. The callback reports true to hide the overlay and
     * false to show the error view.
     */
    public void initXyzPlayerConfig() {
        showXyzLoadView();
        if (xyzConfigManager == null) {
            xyzConfigManager = new XyzConfigManager();
        }
        xyzConfigManager.setIXyzEventCallBack(aBoolean -> {
            if (aBoolean) {
                hideXyzLoad();
            } else {
                showXyzLoadError();
            }
        });
        OnlineLog.logI(TAG, "initXyzPlayerConfig", "初始化xyz组件 graffitiHolderFacade " + graffitiHolderFacade);
        // The layer view model fills two parameters of init. The graffiti frame is initialised
        // after init with the subclass config mode and the facade, which may be null.
        xyzConfigManager.init(activity, baseLayerCourseVm, baseLayerCourseVm, getItsPlayer(), getXPlayer());
        xyzConfigManager.initGriffFrame(getGraffitiConfigMode(), graffitiHolderFacade);
    }

    /**
     * Hides the whole overlay root, error view included.
     */
    private void hideXyzLoad() {
        if (mXyzLoadViewRoot != null) {
            LogUtil.d(TAG, () -> "hideXyzLoad");
            mXyzLoadViewRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Re-shows the root in case hideXyzLoad hid it, then swaps the spinner for the error view;
     * each view is null-checked because the overlay may not be inflated yet.
     */
    private void showXyzLoadError() {
        if (mXyzLoadViewRoot != null)
            mXyzLoadViewRoot.setVisibility(View.VISIBLE);
        if (mXyzLoadView != null) {
            mXyzLoadView.setVisibility(View.GONE);
        }
        if (mXyzLoadErrorView != null)
            mXyzLoadErrorView.setVisibility(View.VISIBLE);
        OnlineLog.logI(TAG, "showXyzLoadError", "展示错误页面");
    }

    private void initChannelListener() {
        initTypeListener();

        // Each new courseware rectangle goes to the layer view model, the screen-share and
        // sync-screen holders, the small-class courseware view model and both Xyz-positioned
        // views, keeping them aligned.
        baseClassVM.getCourseWarePosLiveData().observe(activity, rectF -> {
            baseLayerCourseVm.updateRectF(rectF);
            if (mIRtcScreenSharingHolder != null) {
                mIRtcScreenSharingHolder.updateRectF(rectF);
            }
            if (synScreenHolder != null) {
                synScreenHolder.updateRectF(rectF);
            }

            if (smallClassCourseWareViewModel != null) {
                smallClassCourseWareViewModel.courseWarePositionEvent.setValue(rectF);
            }
            updateXyzViewRectF();
            updateXyzViewGraffiRectF();

        });

        baseClassVM.getChannelMsgLiveData().observe(activity, message -> {
            // The layer view model gets the message, null included, before this handler filters
            // for graffiti authorization.
            baseLayerCourseVm.onReceiveMessage(message);
            if (message == null) {
                return;
            }
            Map body = message.body;
            // Only whiteBoardAuthorized messages that carry a body are turned into
            // GraffitiAuthorizeMode entries.
            if ("whiteBoardAuthorized".equals(message.type) && body != null) {
                List<GraffitiAuthorizeMode> infos = null;
                try {
                    // The unchecked casts and unboxing throw if a field has the wrong type or
                    // stuId or index is missing. The catch only logs the failure. Because infos
                    // already exists, entries added before the failing one are still published.
                    List<Map> student = (List<Map>) body.get("students");
                    // A missing or empty students list leaves infos null, so neither the LiveData
                    // nor the facade is updated.
                    if (student != null && student.size() > 0) {
                        infos = new ArrayList<>(student.size());
                        for (Map map : student) {
                            if (map != null) {
                                GraffitiAuthorizeMode graffitiAuthorizeMode = new GraffitiAuthorizeMode();
                                // stuId arrives as a number and is stored as its decimal string,
                                // for example 12345.0 becomes "12345". dealGraffitiAuthorize
                                // compares this string with the local user id.
                                graffitiAuthorizeMode.setStuId("" + ((Number) map.get("stuId")).longValue());
                                graffitiAuthorizeMode.setIndex(((Number) map.get("index")).intValue());
                                graffitiAuthorizeMode.setStuName((String) map.get("stuName"));
                                graffitiAuthorizeMode.setMarsName((String) map.get("nickName"));
                                graffitiAuthorizeMode.setStatus((String) map.get("status"));
                                infos.add(graffitiAuthorizeMode);
                            }
                        }
                    }
                } catch (Exception e) {
                    aliLog("exception", e.getMessage());
                }
                if (infos != null) {
                    aliLog("Authorized", infos.toString());
                    // The full list is published before the local user's entry is applied.
                    baseClassVM.getGraffitiAuthorizeUser().setValue(infos);
                    dealGraffitiAuthorize(infos);
                }
            }
        });

        initGraffitiAuthorRecover();
    }

    protected SmallClassCourseWareViewModel getSmallClassCourseWareViewModel() {
        // Activity-scoped, so controllers in the same activity share one instance; the instance is
        // cached after the first lookup.
        if (smallClassCourseWareViewModel == null) {
            smallClassCourseWareViewModel = ViewModelProviders.of(activity).get(SmallClassCourseWareViewModel.class);
        }
        return smallClassCourseWareViewModel;
    }

    private void initCourseWareVM() {
        getSmallClassCourseWareViewModel();
        mViewModel = ViewModelProviders.of(activity).get(SmallClassViewModel.class);
        // These observers relay course, reconnect and authorization events from
        // SmallClassViewModel into the courseware view model, which the call above has just
        // ensured is set.
        mViewModel.getCourseEvent().observe(activity, o -> {
            LogUtil.d(TAG, () -> "pomelo 消息onChanged " + o);
            smallClassCourseWareViewModel.courseInfoEvent.setValue(o);
        });
        mViewModel.getCourseReconnectEvent().observe(activity, s -> {
            LogUtil.d(TAG, () -> "课件重连 reconnect " + s);
            smallClassCourseWareViewModel.courseReconnectEvent.setValue(s);
        });
        mViewModel.getOperationCourseWareStudentEvent().observe(activity, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                LogUtil.d(TAG, () -> "授权学生 " + map);
                smallClassCourseWareViewModel.operationCourseWareStudentEvent.setValue(map);
            }
        });
        mViewModel.allAuthorizedCourseWareStudentEvent.observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String allAuthorizedCourseWareStudentEvent) {
                LogUtil.d(TAG, () -> "交互游戏全员授权学生 " + allAuthorizedCourseWareStudentEvent);
                smallClassCourseWareViewModel.operationAllAuthorizedStudentEvent.setValue(allAuthorizedCourseWareStudentEvent);
            }
        });
        mViewModel.polemoReconnectEvent.observe(activity, s -> smallClassCourseWareViewModel.pomeloReconnectEvent.setValue(s));
        // Log-report notices raised by the layer view model are relayed to the courseware view
        // model too.
        baseLayerCourseVm.courseLogReport.observe(activity, back -> {
            LogUtil.d(TAG, () -> "课件信息收集日志上报通知 " + back);
            smallClassCourseWareViewModel.courseLogReportEvent.setValue(back);
        });
        // The channel view model is also handed to the CourseWareTransportManager singleton. The
        // observer below accepts only chat messages addressed to the courseware room.
        channelViewModel = ViewModelProviders.of(Objects.requireNonNull(activity)).get(ChannelViewModel.class);
        CourseWareTransportManager.getInstance().setChannelViewModel(channelViewModel);
        channelViewModel.getRoomChatMessageLiveData().observe(activity, roomChatMessageEntity -> {
            if (roomChatMessageEntity != null) {
                if (TextUtils.equals(roomChatMessageEntity.toRoomId, channelViewModel.getCourseWareRoomId())) {
                    String content = roomChatMessageEntity.content;
                    try {
                        // Content must be a JSON object; it is forwarded as a courseInfoEvent, the
                        // same event SmallClassViewModel course events use. Unparsable content is
                        // only logged and is not forwarded.
                        JSONObject jsonObject = new JSONObject(content);
                        smallClassCourseWareViewModel.courseInfoEvent.setValue(jsonObject);
                        AliyunLogManager.logger().addMainModule("CourseMars")
                                .addSubModule("channelViewModel")
                                .addContent("课件mars信道消息：" + content).log();
                        LogUtil.d("CourseMars", () -> "mars信道消息 " + content);
                    } catch (JSONException e) {
                        AliyunLogManager.logger().addMainModule("CourseMars")
                                .addSubModule("channelViewModel")
                                .addContent("mars信道解析课间数据error " + Log.getStackTraceString(e)).log();
                        LogUtil.d("CourseMars", () -> "mars信道消息 " + content);
                        e.printStackTrace();
                    }
                }
            }
        });

        // The courseware service is resolved by ARouter path and cast directly. Its listener turns
        // open or close into a seat toast and forwards the operating-student list to the class
        // view model.
        ICourseWareService iCourseWareService = (ICourseWareService) ARouter.getInstance().build("/online_new/courseware/coursewareview").navigation();
        iCourseWareService.setICourseWareLayerListener(new ICourseWareService.ICourseWareLayerListener() {
            @Override
            public void setToCourseLayerToastModel(boolean open) {
                showCourseWareToast(open);
            }

            @Override
            public void setToCourseLayerOperationCourseWareStudent(List list) {
                baseClassVM.operationCourseWareStudentLiveData.setValue(list);
            }
        });
    }

    private void showCourseWareToast(boolean open) {
        // open true picks the course-open toast and false the close toast; nothing is posted if
        // baseClassVM is null.
        SeatToastModel toastModel = open ? showOpenCourseToast() : showCloseCourseToast();
        if (baseClassVM != null) {
            baseClassVM.getToastModelMutableLiveData().setValue(toastModel);
        }
    }

    private void initGraffitiAuthorRecover() { //恢复涂鸦授权状态
        // Restores authorization from a class-state snapshot. Each listed student's nickname is
        // added to the facade's send names. The local user's entry, matched by numeric stuId, sets
        // the graffiti state and authorization. recoverForce runs once after the loop. The context
        // must be a LifecycleOwner for this cast to succeed.
        baseClassVM.whiteBoardLiveData.observe((LifecycleOwner) getContext(), new Observer<List<ClassStateMessage.WhiteBoardStudent>>() {
            @Override
            public void onChanged(List<ClassStateMessage.WhiteBoardStudent> whiteBoardStudents) {
                LogUtil.d(TAG, () -> "恢复消息" + whiteBoardStudents.toString());
                for (ClassStateMessage.WhiteBoardStudent whiteBoardStudent : whiteBoardStudents) {
                    if (graffitiHolderFacade != null) {
                        graffitiHolderFacade.addSendName(whiteBoardStudent.getNickName());
                        if (whiteBoardStudent.getStuId() == AppGlobal.getInstance().getUserInfo().stuId) {
                            GraffitiAuthorizeMode graffitiAuthorizeMode = new GraffitiAuthorizeMode();
                            graffitiAuthorizeMode.setStuName(whiteBoardStudent.getStuName());
                            graffitiAuthorizeMode.setMarsName(whiteBoardStudent.getNickName());
                            graffitiAuthorizeMode.setIndex(whiteBoardStudent.getIndex());
                            graffitiAuthorizeMode.setStuId(whiteBoardStudent.getStuId() + "");
                            graffitiAuthorizeMode.setStatus(whiteBoardStudent.getStatus());
                            baseClassVM.getGraffitiState().setValue(graffitiAuthorizeMode.isGraffiti());
                            graffitiHolderFacade.authorGraffiti(graffitiAuthorizeMode);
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
     * Live counterpart of the restore path. Names are added for each entry, and only the entry
     * whose string stuId equals the local user's id changes graffiti state and authorization.
     * Nothing happens while the facade is null.
     */
    private void dealGraffitiAuthorize(List<GraffitiAuthorizeMode> mission) {
        if (mission != null) {
            for (GraffitiAuthorizeMode model : mission) {
                if (graffitiHolderFacade != null) {
                    graffitiHolderFacade.addSendName(model.getMarsName());
                    if (TextUtils.equals(model.getStuId(), "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                        baseClassVM.getGraffitiState().setValue(model.isGraffiti());
                        graffitiHolderFacade.authorGraffiti(model);
                        if (model.isGraffiti()) {
                            showOpenGraffitiToast();
                        } else {
                            showCloseGraffitiToast();
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the course-open toast but does not post it; showCourseWareToast does the posting.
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

    private void showOpenGraffitiToast() {

    }

    private void showCloseGraffitiToast() {

    }


    private void initTypeListener() {
        // Requests from the pre-processing LiveData become NONE while an RTC screen share is
        // active. They then pass through sendTeachingType, which drops a type that is already
        // current.
        baseClassVM.getDealBeforeteachingTypeMutableLiveData().observe(activity, new Observer<TeachingType>() {
            @Override
            public void onChanged(TeachingType teachingType) {
                if (teachingType == null) {
                    return;
                }
                TeachingType type = new TeachingType();
                if (baseLayerCourseVm.getRtcScreenSharingAction().getValue() != null && baseLayerCourseVm.getRtcScreenSharingAction().getValue().isSharing()) {
                    TeachingTypeLog.logI(TAG, "当前正在RTC 屏幕共享 ");
                    type.setType(TeachingType.Type.NONE);
                } else {
                    type.setType(teachingType.getType());
                }
                sendTeachingType(type);
            }
        });

        /**
         * 老师切换授课模式
         */
        baseClassVM.getTeachingTypeMutableLiveData().observe(activity, new Observer<TeachingType>() {
            @Override
            public void onChanged(TeachingType teachingType) {
                // Values set by sendTeachingType arrive here and are applied by the layer view
                // model; a null value is only logged.
                if (teachingType != null) {
                    baseLayerCourseVm.changeTeachingType(teachingType);
                } else {
                    TeachingTypeLog.logI("BaseLayerCoursewareController", "onChanged: 收到的老师授课方式消息为null");
                }
            }
        });

        // Maps the teacher mic flag to the screen-share mic. In group mode after entering another
        // group the flag is copied; otherwise it is inverted. For example, teacher mic true
        // outside group mode gives openMic false.
        baseClassVM.getOpenTeacherMic().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                RtcScreenShareLog.logI("BaseLayerCoursewareController", "收到老师麦克风状态消息 ： " + aBoolean);
                if (aBoolean == null) {
                    return;
                }
                RtcScreenShareAction value = baseLayerCourseVm.getRtcScreenSharingAction().getValue();
                if (value != null) {
                    // The change travels on a clone, so the share action stored in the LiveData
                    // keeps its own mic value. Nothing is sent while no share action has been
                    // posted.
                    RtcScreenShareAction clone = value.cloneNew();
                    boolean openMic = false;
                    if (AppGlobal.getInstance().isGroupMode()) {
                        if (AppGlobal.getInstance().isEnterOtherGroup()) {
                            openMic = aBoolean;
                        } else {
                            openMic = !aBoolean;
                        }
                    } else {
                        openMic = !aBoolean;
                    }
                    clone.setOpenMic(openMic);
                    clone.setAction("action_change_audio_state");
                    mIRtcScreenSharingHolder.command(clone);
                }
            }
        });

        //监听屏幕共享
        baseLayerCourseVm.getRtcScreenSharingAction().observe(activity, new Observer<RtcScreenShareAction>() {
            @Override
            public void onChanged(RtcScreenShareAction rtcScreenShareAction) {
                if (rtcScreenShareAction == null) {
                    return;
                }
                // Each share action first updates isShareRtc and is then sent to the holder.
                baseClassVM.isShareRtc.setValue(rtcScreenShareAction.isSharing());
                if (mIRtcScreenSharingHolder != null) {
                    if (rtcScreenShareAction.isSharing()) {
                        // Uses the same mic mapping as the teacher-mic observer, except that a
                        // missing teacher value gives false in every branch. For example, null
                        // outside group mode yields openMic false rather than true.
                        Boolean openMic = baseClassVM.getOpenTeacherMic().getValue();
                        if (AppGlobal.getInstance().isGroupMode()) {
                            if (AppGlobal.getInstance().isEnterOtherGroup()) {
                                openMic = openMic != null && openMic.booleanValue() == true;
                            } else {
                                openMic = openMic != null && openMic.booleanValue() != true;
                            }
                        } else {
                            openMic = openMic != null && openMic.booleanValue() != true;
                        }
                        rtcScreenShareAction.setOpenMic(openMic); // 默认取反
                    }
                    mIRtcScreenSharingHolder.command(rtcScreenShareAction);
                }
                // Starting a share forces teaching type NONE. Stopping restores the last
                // pre-processed type, or NONE if there is none, again through sendTeachingType.
                TeachingType type = new TeachingType();
                if (rtcScreenShareAction.isSharing()) {
                    type.setType(TeachingType.Type.NONE);
                } else {
                    if (baseClassVM.getDealBeforeteachingTypeMutableLiveData().getValue() != null) {
                        type.setType(baseClassVM.getDealBeforeteachingTypeMutableLiveData().getValue().getType());
                    } else {
                        type.setType(TeachingType.Type.NONE);
                    }
                }
                sendTeachingType(type);
            }
        });

        //监听刷新
        baseClassVM.getNavigationRefreshLiveData().observe(activity, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (baseLayerCourseVm != null) {
                    baseLayerCourseVm.onRefreshBtnClick();
                }
            }
        });


        // Graffiti messages posted by the layer view model are passed back into it through
        // receivedGraffitiMessage.
        baseLayerCourseVm.getGraffitiMessageInfoMutableLiveData().observe(activity, new Observer<GraffitiMessageInfo>() {
            @Override
            public void onChanged(GraffitiMessageInfo graffitiMessageInfo) {
                if (baseLayerCourseVm != null) {
                    baseLayerCourseVm.receivedGraffitiMessage(graffitiMessageInfo);
                }
            }
        });

        //增加xyz授课的监听
        baseLayerCourseVm.xyzTeachingTypeEvent.observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                OnlineLog.logI(TAG, "当前是xyz授课方式", s);
                // Only the exact strings load_xyz and unload_xyz act; any other value is just
                // logged.
                if ("load_xyz".equals(s)) {
                    initXyzPlayerConfig();
                } else if ("unload_xyz".equals(s)) {
                    releaseXyzDispatchConfig();
                }
            }
        });

    }

    private void sendTeachingType(TeachingType type) {
        // A type equal to the current one is dropped, so a repeated request does not trigger
        // changeTeachingType again. Otherwise setting the value fires the teacher-mode observer
        // registered above.
        if (baseClassVM.getTeachingTypeMutableLiveData().getValue() != null && baseClassVM.getTeachingTypeMutableLiveData().getValue().getType() == type.getType()) {
            TeachingTypeLog.logI("BaseLayerCoursewareController", "当前已经是该授课方式" + type.getType());
            return;
        }
        TeachingTypeLog.logI("BaseLayerCoursewareController", "发送切换授课方式消息 =》" + type.getType());
        baseClassVM.getTeachingTypeMutableLiveData().setValue(type);
    }

    /**
     * Writes a debug line and a remote log record, with this class's tag as the main module and
     * msg as the sub-module.
     */
    private void aliLog(String msg, String data) {
        LogUtil.d(TAG, () -> msg + data);
        AliyunLogManager.logger().addMainModule(TAG).addSubModule(msg).addObjContent(data).log();
    }

    /**
     * Delegates to the layer view model, which reports its data through the callback.
     */
    public void getCoursewareData(CourseWareInfoReportCallBack courseWareInfoReportCallBack) {
        baseLayerCourseVm.getData(courseWareInfoReportCallBack);
    }

}
