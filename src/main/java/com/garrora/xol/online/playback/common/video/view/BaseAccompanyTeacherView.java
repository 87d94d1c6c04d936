package com.garrora.xol.online.playback.common.video.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.ui.rclayout.RCRelativeLayout;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.accompany.util.PlaybackTeacherStreamPullHelper;
import com.garrora.xol.online.playback.common.model.AccompanyTeacherStateBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Floating teacher widget: shows the accompanying teacher's avatar, name and status, pulls the
 * teacher's stream into fmVideo, and can be dragged vertically. Subclasses inflate the layout in
 * initView.
 */
public abstract class BaseAccompanyTeacherView extends ConstraintLayout {
    public static final String TAG = "BaseAccompanyTeacherView";
    public ImageView ivTeacherHead;
    public FrameLayout fmVideo;
    public TextView tvTeacherName;
    public TextView tvAccompanyStatus;
    public ImageView ivTeacherChat;

    public TextView tvUnreadMessage;
    protected View rootView;
    private PlaybackTeacherStreamPullHelper playbackTeacherStreamPullHelper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Observer<String> accompanyTeacherStartEndOb;
    private Observer<String> accompanyTeacherDeviceAndPrivateChatOb;
    private Observer<AccompanyTeacherStateBean> accompanyTeacherStateOb;

    private boolean pullTeacherStream = false;
    private boolean pullTeacherVideo = false;
    private boolean pullTeacherAudio = false;
    protected boolean isExpand = false;

    // 是否当前页面是私聊页
    private boolean isShowIm = false;
    public boolean teacherOnline;
    public View viewHeadBorderBg;
    protected RCRelativeLayout layoutHeadContainer;
    protected ConstraintLayout clAccompanyTeacher;

    /**
     * The order is fixed in all three constructors. initView must assign every view field before
     * initTeacherStatus and initClickListeners dereference them, and initObservers must run before
     * registerLiveDataBus hands the observers to the bus.
     */
    public BaseAccompanyTeacherView(Context context) {
        super(context);
        initView();
        initTeacherStatus();
        initObservers();
        registerLiveDataBus();
        initClickListeners();
    }

    public BaseAccompanyTeacherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initTeacherStatus();
        initObservers();
        registerLiveDataBus();
        initClickListeners();
    }

    public BaseAccompanyTeacherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initTeacherStatus();
        initObservers();
        registerLiveDataBus();
        initClickListeners();
    }

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * Any non-empty status other than "offline" counts as online. An empty or missing status
     * leaves teacherOnline at false without touching the UI.
     */
    protected void initTeacherStatus() {
        //判断老师是否在线
        AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
        if (accompanyInfo != null && accompanyInfo.imInfo != null && accompanyInfo.imInfo.netease != null) {
            String teacherOnLineStatus = accompanyInfo.imInfo.netease.lecturerImStatus;
            if (!TextUtils.isEmpty(teacherOnLineStatus)) {
                if(teacherOnLineStatus.equals("offline")){
                    teacherOnline = false;
                    setAccompanyTeacherOffline();
                }else{
                    teacherOnline = true;
                    setAccompanyTeacherOnline();
                }
            }
        }

        //初始化老师头像
        if (AppGlobal.getInstance().getAccompanyInfoBean() != null)  {
            String teacherAvatar = AppGlobal.getInstance().getAccompanyInfoBean().teacherAvatar;
            // The avatar is loaded only when the accompany bean exists. A failed load falls back
            // to the default teacher drawable.
            Glide.with(this)
                    .load(teacherAvatar)
                    .error(R.drawable.online_image_teacher_defa)
                    .into(ivTeacherHead);
        }
    }

    private void initObservers() {
        accompanyTeacherStartEndOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only "open" starts the stream; any other value is ignored.
                if (s.equals("open")) {
                    handleAccompanyTeacherStart();
                }
            }
        };

        // Full state snapshot. An open private chat means the student may not see the teacher, so
        // no stream is pulled and the status reads busy.
        accompanyTeacherStateOb = new Observer<AccompanyTeacherStateBean>() {
            @Override
            public void onChanged(AccompanyTeacherStateBean accompanyTeacherStateBean) {
                LogUtil.e(TAG, () -> "accompanyTeacherStateOb onChanged: " + GsonUtils.toJsonWithSerializeNulls(accompanyTeacherStateBean));
                // 根据状态更新界面
                if (accompanyTeacherStateBean.getTeacherPrivateChat().equals("open")) {
                    //私聊状态开启，老师和学生私聊中，学生端不可见老师视频
                    pullTeacherStream = false;
                    setTeacherAccompanyStatus(true);
                } else {
                    pullTeacherStream = true;
                    setTeacherAccompanyStatus(false);
                    //设置是否拉老师视频和老师音频状态
                    pullTeacherVideo = accompanyTeacherStateBean.getTeacherCamera().equals("open");
                    // The camera and microphone flags are stored before initTeacherStream, which
                    // passes them to startJoinRoom.
                    pullTeacherAudio = accompanyTeacherStateBean.getTeacherMicrophone().equals("open");
                    //学习中才会拉流
                    if (AppGlobal.getInstance().getCompanylearnDuring()) {
                        initTeacherStream();
                    }
                }
            }
        };


        accompanyTeacherDeviceAndPrivateChatOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    // Expected shape: {"type": ..., "body": {"state": ..., "stuList": [{"stuId":
                    // ...}]}}. Only the first stuList entry is read.
                    JSONObject jsonObject = new JSONObject(s);
                    String messageType = jsonObject.optString("type");
                    JSONObject messageBodyJsonObject = jsonObject.optJSONObject("body");
                    String action = messageBodyJsonObject.optString("state");
                    LogUtil.e(TAG, () -> "accompanyTeacherDeviceAndPrivateChatOb onChanged:  " + messageType + " " + action);
                    if (messageType.equals("teacherCamera")) {
                        //更新是否拉视频状态
                        pullTeacherVideo = action.equals("open");
                        // If no helper exists yet, the flag is only stored and takes effect at the
                        // next initTeacherStream.
                        if (playbackTeacherStreamPullHelper != null) {
                            playbackTeacherStreamPullHelper.setPullTeacherVideo(pullTeacherVideo);
                        }
                    } else if (messageType.equals("teacherMicrophone")) {
                        //更新是否拉老师音频状态
                        pullTeacherAudio = action.equals("open");
                        if (playbackTeacherStreamPullHelper != null) {
                            playbackTeacherStreamPullHelper.setPullTeacherAudio(pullTeacherAudio);
                        }
                    } else if (messageType.equals("teacherPrivateChat")) {
                        if (action.equals("open")) {
                            pullTeacherStream = false;
                        } else {
                            pullTeacherStream = true;
                        }
                        JSONArray stuListArray = messageBodyJsonObject.optJSONArray("stuList");
                        String userId = "";
                        if (stuListArray != null && stuListArray.length() > 0) {
                            JSONObject jsonObject1 = stuListArray.optJSONObject(0);
                            userId = jsonObject1.optString("stuId");
                        }

                        if (!pullTeacherStream) {
                            //不拉老师视频
                            if (playbackTeacherStreamPullHelper != null) {
                                //停止拉流和断开连接
                                playbackTeacherStreamPullHelper.stopPullStream();
                                // If the private chat is with this student, the normal status is
                                // shown; otherwise the teacher shows as helping another student.
                                // stuId is concatenated with "" so it is compared as a string. The
                                // status changes only when a helper already exists.
                                if (userId.equals(AppGlobal.getInstance().getUserInfo().stuId + "")) {
                                    setTeacherAccompanyStatus(false);
                                } else {
                                    setTeacherAccompanyStatus(true);
                                }
                            }
                        } else {
                            //私聊结束，延迟后重新拉老师视频流
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initTeacherStream();
                                    setTeacherAccompanyStatus(false);

                                }
                            }, 1200);

                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, () -> "accompanyTeacherDeviceAndPrivateChatOb parse failed: " + e);
                }
            }
        };
    }

    /**
     * getContext() must be a LifecycleOwner, or these casts throw ClassCastException. Observers
     * follow that owner's lifecycle, not this view's attachment.
     */
    private void registerLiveDataBus() {
        // 监听老师状态变化
        LiveDataBus.get().with("accompnay_teacher_action_status", AccompanyTeacherStateBean.class).observe((LifecycleOwner) getContext(), accompanyTeacherStateOb);
        // 更新老师麦克风、摄像头和私聊状态
        LiveDataBus.get().with("accompany_teacher_mic_camera_privatechat_status", String.class).observe((LifecycleOwner) getContext(), accompanyTeacherDeviceAndPrivateChatOb);
        LiveDataBus.get().with("accompany_teacher_start_end", String.class).observe((LifecycleOwner) getContext(), accompanyTeacherStartEndOb);
        LiveDataBus.get().with("show_im_fragment", Boolean.class).observe(((LifecycleOwner) getContext()), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                // Records whether the private chat page is showing; the unread badge stays
                // unchanged while it is.
                isShowIm = isShow;
            }
        });

        //开课老师在线状态监听
        LiveDataBus.get().with("nim_teacher_status_change", String.class).observe(((LifecycleOwner) getContext()), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                //老师上下线状态
                try{
                    JSONObject jsonObject = new JSONObject(message);
                    JSONObject msgObject = jsonObject.optJSONObject("body");
                    String action = msgObject.optString("state");
                    LogUtil.e(TAG,()->"接收到老师状态变化,action == "+action);
                    AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
                    if(accompanyInfo != null && accompanyInfo.imInfo!=null && accompanyInfo.imInfo.netease!=null){
                        // The new state is written back into the global info, so later reads such
                        // as initTeacherStatus see it. Only "online" and "offline" change the UI;
                        // other states are stored silently.
                        accompanyInfo.imInfo.netease.lecturerImStatus = action;
                        if (!TextUtils.isEmpty(accompanyInfo.imInfo.netease.lecturerImStatus)){
                            if(action.equals("offline")){
                                teacherOnline = false;
                                setAccompanyTeacherOffline();
                            }else if(action.equals("online")){
                                teacherOnline = true;
                                setAccompanyTeacherOnline();
                            }
                        }
                    }
                }catch (Exception e){
                    LogUtil.e(TAG,()->"nim_teacher_status_change parse failed: " + e);
                }


            }
        });

        LiveDataBus.get().with("nim_data_update_unread", Integer.class).observe((LifecycleOwner) getContext(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer number) {
                // Counts above 99 show an ellipsis, and zero or below hides the badge. Example: 7
                // shows "7", 150 shows "···".
                if (tvUnreadMessage != null) {
                    if (!isShowIm) {
                        if (number > 0) {
                            tvUnreadMessage.setVisibility(VISIBLE);
                            if (number > 99) {
                                tvUnreadMessage.setText("···");
                            } else {
                                int unreadNum = number;
                                tvUnreadMessage.setText(unreadNum + "");
                            }
                        } else {
                            tvUnreadMessage.setVisibility(GONE);
                        }
                    }
                }
            }
        });
    }

    public void clearUnreadMessages() {
        if (tvUnreadMessage != null) {
            tvUnreadMessage.setVisibility(GONE);
        }
    }

    /**
     * 用户加入房间
     */
    private void initTeacherStream() {
        // The helper is created once with fmVideo as its container and reused for every later join
        // or stop.
        if (playbackTeacherStreamPullHelper == null) {
            playbackTeacherStreamPullHelper = new PlaybackTeacherStreamPullHelper(fmVideo, null);
        }

        if (!pullTeacherStream) {
            playbackTeacherStreamPullHelper.stopPullStream();
        } else {
            LogUtil.e(TAG, () -> "initTeacherStream: pullTeacherVideo = " + pullTeacherVideo + ", pullTeacherAudio = " + pullTeacherAudio);
            playbackTeacherStreamPullHelper.startJoinRoom(pullTeacherVideo, pullTeacherAudio);
        }
    }

    /**
     * 当前老师的陪学状态
     */
    protected void setTeacherAccompanyStatus(boolean isAccompany) {
        // A true argument means the teacher is busy with another student. A false argument shows
        // the normal status when online and the offline look otherwise.
        tvTeacherName.setText(AppGlobal.getInstance().getAccompanyInfoBean().teacherName);
        if (isAccompany) {
            tvAccompanyStatus.setVisibility(View.VISIBLE);
            tvAccompanyStatus.setText("帮助其他同学中");
            tvAccompanyStatus.setTextColor(Color.parseColor("#FA954D"));
            viewHeadBorderBg.setBackgroundResource(R.drawable.online_xolsc_accompany_teacher_busy_circle);
        } else {
            if (teacherOnline) {
                tvAccompanyStatus.setVisibility(View.VISIBLE);
                tvAccompanyStatus.setText("伴学中");
                tvAccompanyStatus.setTextColor(Color.parseColor("#41CF6F"));
                viewHeadBorderBg.setBackgroundResource(R.drawable.online_xolsc_accompany_teacher_normal_circle);
            } else {
                setAccompanyTeacherOffline();
            }
        }
    }

    protected void setAccompanyTeacherOffline(){
        tvAccompanyStatus.setVisibility(View.GONE);
        viewHeadBorderBg.setBackground(null);
        tvAccompanyStatus.setTextColor(Color.parseColor("#FFFFFF"));
        viewHeadBorderBg.setBackgroundResource(R.drawable.online_xolsc_accompany_teacher_offline_circle);
    }

    protected void setAccompanyTeacherOnline(){
        tvAccompanyStatus.setVisibility(View.VISIBLE);
        tvAccompanyStatus.setText("伴学中");
        tvAccompanyStatus.setTextColor(Color.parseColor("#41CF6F"));
        viewHeadBorderBg.setBackgroundResource(R.drawable.online_xolsc_accompany_teacher_normal_circle);
    }

    protected void initClickListeners() {
        fmVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While trackSwitch is set, the click is handed to tracking only and the widget
                // does not toggle.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (isExpand) {
                    setExpandStatus(false);
                } else {
                    setExpandStatus(true);
                }
            }
        });
        // touchListener returns true for every event, so these views never reach their own click
        // handling. Taps are recognised in its ACTION_UP branch instead.
        rootView.setOnTouchListener(touchListener);
        fmVideo.setOnTouchListener(touchListener);
        layoutHeadContainer.setOnTouchListener(touchListener);
        ivTeacherHead.setOnTouchListener(touchListener);
    }

    /**
     * Shared by all four views the listener is attached to, so only one drag at a time is tracked.
     */
    private int cur_x;
    private int cur_y;
    private int x;
    private int y;
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Coordinates are local to the touched view. Because the view moves by dy, the finger
            // keeps the same offset and cur_y stays valid during the drag.
            x = (int) event.getX();
            y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cur_x = x;
                    cur_y = y;
                    break;
                case MotionEvent.ACTION_MOVE:

                    int dy = y - cur_y;
                    int top = dy + rootView.getTop();
                    int bottom = dy + rootView.getBottom();
                    // Clamps top to [0, rootHeight - height] and bottom to [height, rootHeight].
                    // Example: rootHeight 2000 and height 300 allow top 0..1700 and bottom
                    // 300..2000.
                    if (top < 0) {
                        top = 0;
                    }
                    if (top > rootView.getRootView().getHeight() - rootView.getHeight()) {
                        top = rootView.getRootView().getHeight() - rootView.getHeight();
                    }
                    if (bottom > rootView.getRootView().getHeight()) {
                        bottom = rootView.getRootView().getHeight();
                    }
                    if (bottom < rootView.getHeight()) {
                        bottom = rootView.getHeight();
                    }
                    rootView.layout(rootView.getLeft(), top, rootView.getRight(), bottom);

                    // Pins the top to the parent with topMargin = top and drops the bottom
                    // constraint. This lets a later layout pass keep the dragged position instead
                    // of snapping back.
                    ConstraintLayout.LayoutParams frameLayoutParams = (LayoutParams) rootView.getLayoutParams();
                    frameLayoutParams.topToTop = LayoutParams.PARENT_ID;
                    frameLayoutParams.bottomToBottom = LayoutParams.UNSET;
                    frameLayoutParams.endToEnd = LayoutParams.PARENT_ID;
                    frameLayoutParams.topMargin = top;
                    rootView.setLayoutParams(frameLayoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    int endX = (int) event.getX();
                    int endY = (int) event.getY();
                    // Movement under 5 px on both axes counts as a tap. Only the head and the
                    // video toggle expansion; the container and root only drag.
                    if (Math.abs(cur_x - endX) < 5 && Math.abs(cur_y - endY) < 5) {
                        if (v == ivTeacherHead || v == fmVideo) {
                            setExpandStatus(!isExpand);
                        }
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * 设置控件显示状态
     *
     * @param isExpand true 伸展状态 false 折叠状态
     */
    protected void setExpandStatus(boolean isExpand) {
        this.isExpand = isExpand;
        // Collapsed hides the name, status and chat icon. Expanded shows the status only while the
        // teacher is online.
        if (isExpand) {
            tvTeacherName.setVisibility(View.VISIBLE);
            if(teacherOnline){
                tvAccompanyStatus.setVisibility(View.VISIBLE);
            }else{
                tvAccompanyStatus.setVisibility(View.GONE);
                viewHeadBorderBg.setBackgroundResource(R.drawable.online_xolsc_accompany_teacher_offline_circle);
            }
            ivTeacherChat.setVisibility(View.VISIBLE);
        } else {
            tvTeacherName.setVisibility(View.GONE);
            tvAccompanyStatus.setVisibility(View.GONE);
            ivTeacherChat.setVisibility(View.GONE);

        }
    }

    private void handleAccompanyTeacherStart() {
        //收到通知需要去拉老师的视频流，每次都重新拉一次
        initTeacherStream();
    }


    @Override
    protected void onDetachedFromWindow() {
        // Stops the stream but keeps the helper, so a reattached view can join again. Bus
        // observers stay tied to the context's lifecycle.
        mainHandler.removeCallbacksAndMessages(null);
        if (playbackTeacherStreamPullHelper != null) {
            //页面销毁 停止拉流和断开连接
            playbackTeacherStreamPullHelper.stopPullStream();
        }
        super.onDetachedFromWindow();
    }
}
