/*
 * Runs a one-to-one chat between the student and the lecturer, plus a chat-room listener for
 * classroom signals, inside a fragment. On view creation it either uses the IM credentials already
 * held by AppGlobal or asks the presenter for them. initIM then logs in, and only after login
 * succeeds does it set up the view model observers, the LiveDataBus subscriptions, the first
 * history page and chat-room entry. Messages live in mParam, kept in ascending time order; history
 * pages, new-message events and scrolling all read and change it, and the adapter shows it. Read
 * receipts go out only while isShowIm is true, from whichever path first finds a pending
 * lastUnreadMessage.
 */
package com.garrora.xol.base.nim.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.picker.photo.widget.TakePhotoUtils;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.listener.FilterClickListener;
import com.garrora.xol.base.business.mvp.View.BaseMVPFragment;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.adapter.NimMessageAdapter;
import com.garrora.xol.base.nim.bean.NimCustomEmojiMsgAttachment;
import com.garrora.xol.base.nim.kit.chatkit.model.IMMessageInfo;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.garrora.xol.base.nim.kit.chatkit.ui.view.message.audio.ChatMessageAudioControl;
import com.garrora.xol.base.nim.kit.corekit.im.provider.FetchCallback;
import com.garrora.xol.base.nim.manager.KeyboardWatcher;
import com.garrora.xol.base.nim.manager.NimConfig;
import com.garrora.xol.base.nim.manager.NimHelper;
import com.garrora.xol.base.nim.model.NimMessageBean;
import com.garrora.xol.base.nim.presenter.NimPresenter;
import com.garrora.xol.base.nim.presenter.NimPresenterable;
import com.garrora.xol.base.nim.weight.ChatEmptyView;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.adapter.QuickCustomEmojiAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.ChatInputView;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.EmotionView;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.TextMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class NimFragment extends BaseMVPFragment<NimPresenter> implements NimViewable, View.OnClickListener, ChatEmptyView.OnRetryListener,
        KeyboardWatcher.SoftKeyboardStateListener {
    private InputMethodManager inputMethodManager;
    private AppCompatActivity mActivity;
    /**
     * Tracks which icon the emoji button shows. True means the emoji face is shown and a tap opens
     * a panel; false means the keyboard icon is shown.
     */
    private boolean isTextExpression = true;
    //用户输入的内容
    private String mStr = "";
    private ChatInputView.ChatInputMode mMode = null;
    ViewGroup rootView;
    private EditText mEditText;
    private ImageView mSmilingFaceImage;
    private ImageView mVoiceImage;
    private LinearLayout mTheBottomLayout;
    /**
     * 底部的更多tab
     */
    private LinearLayout mInputBox;
    private TextView tvChatInputCount;
    private ImageView crameBtn;
    private ImageView picBtn;
    private ImageView sropBtn;
    private TextView mSendBtn;
    //麦和键盘操作
    private boolean isCharacterVoice;
    private NimMessageAdapter mNimMessageAdapter;
    private LinearLayout mForHelp;
    private ImageView mHelpImg;
    private TextView mHelpText;
    private TextView mTimingText;
    /**
     * Starts at -1 so that the first timer tick, which pre-increments it, reports 0 seconds. It is
     * reset to -1 when a recording ends by finger release or by reaching 60.
     */
    private int mCurrentRecordDuration = -1;
    private Dialog mDialog;
    private AnimationDrawable mDrawable;
    private TextView mRecording;
    private TextView mPrompt;
    private ImageView mCancel;
    //上一次手指所在的X轴和Y轴
    private float mPrevY, mPrevX;
    /**
     * Set while the finger has dragged far enough above the voice button to arm cancel. Its value
     * at ACTION_UP is passed to endRecordAudio.
     */
    private boolean isSliding = false;
    private boolean isPictures = false;
    /**
     * 动画
     */
    private ImageView mVoiceWave;
    /**
     * 语音展示的view
     */
    private TextView mVoiceBtn;
    /**
     * 右下角的拍照图片布局
     */
    private RelativeLayout mPhotoAndCameraLayout;
    private LinearLayout mPhotoLayout, mCameraLayout, mScreenshotsLayout, mCommonContainer;
    private TextView mImTeacherName;
    private ImageView mIvHeadImg;
    /**
     * Backing list for the message adapter. Every path that adds to it re-sorts it by message
     * time, so index 0 is the oldest message and the last index is the newest.
     */
    public List<NimMessageBean> mParam = new ArrayList<>();
    private TextView mEmotionSend;
    private ChatInputView.OnSendClickListener mOnSendClickListener;
    // 控制触发的最小滑动的值 大于才使用
    private int mTouchSlop = 100;
    private TextMessageBundle mTextMessageBundle;
    private NimPresenterable mNimPresenter;
    public static final String TAG = "NimFragment";
    /**
     * Set on a horizontal left swipe over the message list and cleared on ACTION_UP. Each change
     * is followed by notifyDataSetChanged so the rows redraw; the adapter is handed this fragment
     * when it is built.
     */
    public boolean IsSliding = false;
    private ImageView mTeacherClassState;
    /**
     * Mirrors the last value posted on "show_im_fragment". Every read-receipt path checks it, so
     * no receipt is sent while it is false.
     */
    private boolean isShowIm = false;
    private ChatEmptyView mEmptyView;
    private ChatEmptyView mRetryView;
    private ChatP2PViewModel chatP2PViewModel;
    private EmotionView mEmotionView;
    private View chatInputMask;
    private TextView tvTeacherStatus;

    /**
     * Kept as a field so onDestroyView can pass the same instance to observeReceiveMessage with
     * false. It stays null if chat-room entry never succeeded.
     */
    private Observer<List<ChatRoomMessage>> chatRoomMessageOb;
    private int handUpStatus = 0; // 0-不能举手，1-举手中，2-可以举手

    /**
     * Both observers are registered with observeForever, so they are not tied to the fragment
     * lifecycle; onDestroy removes them by this reference.
     */
    private androidx.lifecycle.Observer sendToTeacherOb;
    private androidx.lifecycle.Observer newMessageOb;
    private LinearLayout mNewMessagePromptLayout;
    private TextView mNewMessagePromptText;
    /**
     * Counts incoming messages that arrived while the list was scrolled away from the bottom. It
     * feeds the "N条新消息" prompt and is reset whenever the list reaches the bottom or the prompt is
     * tapped.
     */
    private int unReadMessageCount = 0;
    /**
     * The message whose read receipt is still owed. newMessageOb sets it to any newly added
     * message; historyMessageSuccess sets it to the newest incoming one. It is cleared right after
     * a receipt is sent.
     */
    private NimMessageBean lastUnreadMessage;
    private RecyclerView mInformationRecycler;
    private QuickCustomEmojiAdapter mAdapter;
    private RecyclerView mRvQuickEmotion;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.nim_fragment, container, false);
        // initView runs before the presenter and the view model exist. Any listener it installs
        // that uses mNimPresenter or chatP2PViewModel therefore relies on those being set later,
        // in onViewCreated and initIM.
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is read here, after super.onViewCreated, and every later presenter call
        // goes through this cast reference.
        mNimPresenter = (NimPresenterable) getPresenter();
        AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
        if (accompanyInfo != null && accompanyInfo.imInfo != null
                && accompanyInfo.imInfo.netease != null && accompanyInfo.imInfo.netease.accid != null) {
            // All four links must be non-null for the cached info to be used. Otherwise the
            // presenter fetches the info, and the result returns through dealAccompanyStudyImInfo
            // or accompanyStudyImInfoFailure.
            initIM();
        } else {
            mNimPresenter.getAccompanyStudyImInfo();
        }
        initQuickEmotion();
    }

    /**
     * Assumes getmCompanyLearningInfo() and its imInfo.netease are non-null. Both callers reach it
     * only after that info exists, either checked in onViewCreated or delivered to
     * dealAccompanyStudyImInfo.
     */
    private void initIM() {
        AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
        String appKey = accompanyInfo.imInfo.netease.appKey;
        String imAccid = accompanyInfo.imInfo.netease.accid;
        String imToken = accompanyInfo.imInfo.netease.token;
        String imTeacherAccid = accompanyInfo.imInfo.netease.lecturerAccid;
        String imTeacherStatus = accompanyInfo.imInfo.netease.lecturerImStatus;
        String chatRoomId = accompanyInfo.imInfo.netease.chatroomId;

        NimConfig.getInstance().isNimSdkInitAndSet(AppGlobal.application);

        // The adapter was built in initView with a null view model, so the new instance is pushed
        // into it here.
        chatP2PViewModel = new ChatP2PViewModel();

        if (mNimMessageAdapter != null) {
            mNimMessageAdapter.setChatP2PViewModel(chatP2PViewModel);
        }

        // doLogin is asynchronous. Everything that needs a logged-in session runs inside
        // onSuccess, while the teacher state and input-mask setup below run at once, without
        // waiting for login.
        NimHelper.getInstance().doLogin(imAccid, imToken, appKey, new FetchCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                if (mRetryView.isShow()) {
                    mRetryView.hide();
                }
                // The view model is bound to the lecturer's account before observers are
                // registered and before initData, so every fetch and send targets that peer.
                chatP2PViewModel.init(imTeacherAccid);
                chatP2PViewModel.registerObservers(true);
                initData();
                getHistoryMessage(null);
                // Chat-room entry runs last. Its observer updates chatInputMask and mEditText,
                // which initView has already set up.
                joinNimChatRoom(chatRoomId);
            }

            @Override
            public void onFailed(int code) {
                mRetryView.showRetryView(R.drawable.no_data,"",NimFragment.this);
            }

            @Override
            public void onException(Throwable exception) {
                mRetryView.showRetryView(R.drawable.no_data,"",NimFragment.this);
            }
        });
        // Shows the status from the fetched info without logging, since fromInfo is true. Later
        // changes come through "nim_teacher_status_change".
        if (!TextUtils.isEmpty(imTeacherStatus)) {
            setTeacherState(imTeacherStatus, true);
        }
        // The lecturer block drives the input state. During companion learning the mask is
        // removed, sending is enabled and hand-up becomes 2; otherwise the mask covers the input,
        // send is disabled and hand-up is 0.
        if (accompanyInfo.lecturerInfo != null) {
            if (AppGlobal.getInstance().getCompanylearnDuring()) {
                setHandUpStatus(2);
                chatInputMask.setVisibility(View.GONE);
                mSendBtn.setEnabled(true);
                mEditText.setText("");
                mEditText.setHint(R.string.str_toast_question_info);
            } else {
                setHandUpStatus(0);
                chatInputMask.setVisibility(View.VISIBLE);
                mSendBtn.setEnabled(false);
                mEditText.setText("");
                mEditText.setHint(R.string.str_toast_not_question_info);
            }

            if (!TextUtils.isEmpty(accompanyInfo.lecturerInfo.lecturerAvatar)) {
                ImageLoaderManager.getInstance().loadCircleImage(accompanyInfo.lecturerInfo.lecturerAvatar,
                        R.drawable.online_icon_chat_teacher_avatar, mIvHeadImg);
            }
        }

        //上传一次云信Sdk日志
        NimHelper.getInstance().getSdkLogUpload();
    }

    /**
     * Builds the quick custom-emoji list from the shared QUICK_EMOTION_CUSTOM_EMOJI_LIST. A tap
     * sends the emoji as a custom message, hides the list and records a click event.
     */
    private void initQuickEmotion() {
        mAdapter = new QuickCustomEmojiAdapter(com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.EmotionView.QUICK_EMOTION_CUSTOM_EMOJI_LIST,getContext(),null);
        mAdapter.setmListener(new QuickCustomEmojiAdapter.OnItemClickListener() {
            @Override
            public void onClick(CustomEmojiBean customEmojiBean) {
                sendQuickEmotion(customEmojiBean);
                if (mRvQuickEmotion != null) {
                    mRvQuickEmotion.setVisibility(View.GONE);
                }

                HashMap<String,String> map = new HashMap<>();
                // The tracked value is the 1-based position in the shared list. The third entry,
                // at index 2, is sent as "3"; an item not found in the list gives 0.
                map.put("quickSendMemeType",String.valueOf(com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.EmotionView.QUICK_EMOTION_CUSTOM_EMOJI_LIST.indexOf(customEmojiBean) + 1));
                TrackManager.clickTrackNew("click_quickSendmmNew",map,null,false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvQuickEmotion.setLayoutManager(layoutManager);
        mRvQuickEmotion.setAdapter(mAdapter);
    }

    /**
     * 加入聊天室
     *
     * @param roomId
     */
    private void joinNimChatRoom(String roomId) {
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        // Enters the chat room whose id came from the IM info. Only on success is the message
        // observer created and registered; failure and exception are just logged.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData param) {
                LogUtil.e(TAG, () ->"加入聊天室成功");
                AliyunLogManager.logger().addMainModule(TAG).addSubModule("joinNimChatRoom")
                        .addContent("加入云信聊天室成功").log();

                //监听聊天消息
                chatRoomMessageOb = new Observer<List<ChatRoomMessage>>() {
                    @Override
                    public void onEvent(List<ChatRoomMessage> chatRoomMessages) {
                        // Each message is parsed on its own, with its try inside the loop. A
                        // malformed attachment, a missing content object or a null type skips that
                        // message only, and the rest of the batch is still handled.
                        for (ChatRoomMessage chatRoomMessage : chatRoomMessages) {
                            String attachStr = chatRoomMessage.getAttachStr();
                            try {
                                JSONObject attachJson = new JSONObject(attachStr);
                                String to = attachJson.optString("to");
                                JSONObject content = attachJson.optJSONObject("content");
                                String contentStr = attachJson.optString("content");
                                String type = content.optString("type");
                                // A message is acted on only when its "to" equals this student's
                                // accid or is "*". Messages addressed to other accounts fall
                                // through.
                                if ((AppGlobal.getInstance().getmCompanyLearningInfo() != null
                                        && AppGlobal.getInstance().getmCompanyLearningInfo().imInfo != null
                                        && AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease != null
                                        && AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease.accid.equals(to))
                                        || "*".equals(to)) {
                                    // Posting 2 on "nim_hand_up_screenshot" reaches the observer
                                    // in initData, which puts hand-up back to 2, the state where a
                                    // hand can be raised.
                                    if (type.equals("handsUp")) {     //老师关闭了举手
                                        //content: {"type" : "handsUp", "info" : {"status" : true}}
                                        LogUtil.e("BSLog",()-> "收到老师取消举手消息");
                                        LiveDataBus.get().with("nim_hand_up_screenshot").postValue(2);
                                        Toasty.showToast(AppGlobal.application,"老师关闭了你的举手");
                                    }

                                    if (type.equals("teacherAccompanyStatus")) { //老师状态变化
                                        //{"type" : "teacherAccompanyStatus","body" : {"state" : "busy"}}
                                        LogUtil.e("BSLog",()-> "收到老师状态变化消息, content == " + contentStr);
                                        LiveDataBus.get().with("nim_teacher_status_change").postValue(contentStr);
                                    }
                                    if (type.equals("teacherCamera") || type.equals("teacherMicrophone")
                                            || type.equals("teacherPrivateChat")) { //老师摄像头/麦克风/私聊状态变化
                                        LogUtil.e("BSLog",()-> "收到老师摄像头/麦克风/私聊状态消息, content == " + contentStr);
                                        LiveDataBus.get().with("accompany_teacher_mic_camera_privatechat_status")
                                                .postValue(contentStr);
                                    }
                                    // The content string is parsed a second time because its own
                                    // type and body.state are needed. Only "open" changes local
                                    // state here; every state value is still forwarded on
                                    // "accompany_teacher_start_end" for other listeners.
                                    if (type.equals("teacherAccompany")) {
                                        // {"type" : "teacherAccompany","body" : {"state" : "open"/"close"}}
                                        LogUtil.e("BSLog",()-> "收到老师开始/结束伴学消息, content == " + contentStr);
                                        JSONObject jsonObject = new JSONObject(contentStr);
                                        String type2 = jsonObject.optString("type");
                                        JSONObject body = jsonObject.optJSONObject("body");
                                        String state = body.optString("state");
                                        if (type2.equals("teacherAccompany")) {
                                            // Opening companion learning does the same unmasking
                                            // as the in-session branch of initIM, except that the
                                            // send button's enabled state is left unchanged.
                                            if (state.equals("open")) {
                                                AppGlobal.getInstance().setCompanylearnDuring(true);
                                                chatInputMask.setVisibility(View.GONE);
                                                mEditText.setText("");
                                                mEditText.setHint(R.string.str_toast_question_info);
                                                setHandUpStatus(2);
                                            }
                                            LiveDataBus.get().with("accompany_teacher_start_end")
                                                    .postValue(state);
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                //JSON格式错误
                            }
                        }
                    }
                };
                NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomMessageOb,true);
            }

            @Override
            public void onFailed(int code) {
                AliyunLogManager.logger().addMainModule(TAG).addSubModule("joinNimChatRoom")
                        .addContent("加入云信聊天室失败, code = " + code).log();
                LogUtil.e(TAG,() -> "加入聊天室失败,code = " + code);
            }

            @Override
            public void onException(Throwable exception) {
                AliyunLogManager.logger().addMainModule(TAG).addSubModule("joinNimChatRoom")
                        .addContent("加入云信聊天室异常, exception = " + exception.getMessage()).log();
                LogUtil.e(TAG,() -> "加入聊天室异常, exception = " + exception.getMessage());
            }
        });
    }

    /**
     * 获取历史消息
     * anchor 如果为null 表示从最新的消息开始拉
     */
    private void getHistoryMessage(IMMessage anchor) {
        // A null anchor means the first page, loaded through initFetch from the newest message. A
        // non-null anchor pages older messages before it. Failures are ignored, so a failed page
        // simply adds nothing.
        if (anchor != null) {
            chatP2PViewModel.getHistoryMessage(anchor, new FetchCallback<List<IMMessageInfo>>() {
                @Override
                public void onSuccess(List<IMMessageInfo> param) {
                    historyMessageSuccess(param, anchor);
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        } else {
            chatP2PViewModel.initFetch(null, new FetchCallback<List<IMMessageInfo>>() {
                @Override
                public void onSuccess(List<IMMessageInfo> param) {
                    historyMessageSuccess(param, null);
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }
    }

    /**
     * Merges one page of history into mParam, re-sorts it and refreshes the adapter. It also posts
     * the lecturer session's unread count and may send a read receipt.
     */
    private void historyMessageSuccess(List<IMMessageInfo> param, IMMessage anchor) {
        AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
        if (accompanyInfo != null && accompanyInfo.imInfo != null && accompanyInfo.imInfo.netease != null && !TextUtils.isEmpty(accompanyInfo.imInfo.netease.lecturerAccid)) {
            RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(accompanyInfo.imInfo.netease.lecturerAccid, SessionTypeEnum.P2P);
            // When a lecturer accid is set but no recent contact exists for it, the method returns
            // here and the page is not merged or shown.
            if (recentContact == null) {
                return;
            }
            int unReadCount = recentContact.getUnreadCount();
            LiveDataBus.get().with("nim_data_update_unread").postValue(unReadCount);
        }

        // The page is reversed before inserting at index 0. This keeps the relative order of new
        // items, and bubbleSort below sets the final order in any case.
        Collections.reverse(param);

        boolean isRepeat = false;
        // A message already in mParam, compared with equals on the IMMessage, is skipped. This
        // lets the same page arrive twice without duplicating rows.
        for (int i = 0; i < param.size(); i++) {
            IMMessageInfo imMessageInfo = param.get(i);
            isRepeat = false;
            for (NimMessageBean imMessageBean : mParam) {
                if (imMessageBean.imMessageInfo.getMessage().equals(imMessageInfo.getMessage())) {
                    isRepeat = true;
                }
            }
            if (!isRepeat) {
                NimMessageBean bean = new NimMessageBean();
                bean.setImMessageInfo(imMessageInfo);
                mParam.add(0, bean);
            }
        }
        if (mParam != null && mParam.size() > 0) {
            mEmptyView.hide();
        }
        bubbleSort();
        mNimMessageAdapter.setNewData(mParam);
        // Only the first page jumps to the bottom. Older pages loaded from the top keep the
        // current scroll position.
        if (anchor == null) {
            mInformationRecycler.scrollToPosition(mParam.size() - 1);
        }
        // The loop leaves lastUnreadMessage at the last incoming message in time order. For
        // directions In, Out, In, it ends on the second In.
        if (mParam != null && mParam.size() > 0) {
            for (int i = 0; i < mParam.size(); i++) {
                if (mParam.get(i).getImMessageInfo().getMessage().getDirect() == MsgDirectionEnum.In) {
                    lastUnreadMessage = mParam.get(i);
                }
            }
            if (lastUnreadMessage != null && isShowIm) {
                LogUtil.e(TAG,() ->"发送已读回执 - 0");
                NIMClient.getService(MsgService.class).sendMessageReceipt(lastUnreadMessage.getImMessageInfo().getMessage().getSessionId(), lastUnreadMessage.getImMessageInfo().getMessage());
                lastUnreadMessage = null;
                NIMClient.getService(MsgService.class).clearUnreadCount(AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease.lecturerAccid, SessionTypeEnum.P2P);
            }
        }
    }

    /**
     * 冒泡排序
     */
    public void bubbleSort() {
        // Sorts mParam in place by getTime ascending. Items swap only on a strict greater-than, so
        // equal times keep their order. Example: times 30, 10, 20 become 10, 20, 30 after two
        // passes. The cost is quadratic in the list size.
        for (int i = 0; i < mParam.size() - 1; i++) {
            for (int j = 0; j < mParam.size() - 1 - i; j++) {
                if (mParam.get(j).getImMessageInfo().getMessage().getTime() > mParam.get(j + 1).getImMessageInfo().getMessage().getTime()) {
                    NimMessageBean temp = mParam.get(j);
                    mParam.set(j, mParam.get(j + 1));
                    mParam.set(j + 1, temp);
                }
            }
        }
    }

    private void initData() {
        // Relays any string posted on "nim_student_to_teacher_info" to the lecturer as a
        // notification through the view model. The result is only logged.
        sendToTeacherOb = new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                chatP2PViewModel.sendNotification(s, new FetchCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        LogUtil.e(TAG,() ->"sendToTeacher success");
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtil.e(TAG,() ->"sendToTeacher fail");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.e(TAG,() ->"sendToTeacher exception == " + exception.toString());
                    }
                });
            }
        };
        LiveDataBus.get().with("nim_student_to_teacher_info", String.class)
                .observeForever(sendToTeacherOb);

        // Handles every message event from the view model. A known uuid replaces the stored info
        // in place; an unknown one is appended, sorted, counted as unread and marked as owing a
        // receipt.
        newMessageOb = new androidx.lifecycle.Observer<IMMessageInfo>() {
            @Override
            public void onChanged(IMMessageInfo imMessageInfo) {
                boolean isReply = false;
                for (NimMessageBean imMessageBean : mParam) {

                    if (imMessageBean.imMessageInfo.getMessage().getUuid().equals(imMessageInfo.getMessage().getUuid())) {
                        imMessageBean.imMessageInfo = imMessageInfo;
                        isReply = true;
                    }
                }
                if (!isReply) {
                    NimMessageBean imMessageBean = new NimMessageBean();
                    imMessageBean.setImMessageInfo(imMessageInfo);
                    mParam.add(imMessageBean);
                    lastUnreadMessage = imMessageBean;
                    bubbleSort();
                    unReadMessageCount = unReadMessageCount + 1;
                }
                if (mNimMessageAdapter != null && mInformationRecycler != null) {
                    mNimMessageAdapter.notifyDataSetChanged();
                    // The unread prompt shows only when the list can still scroll down and the
                    // message is incoming. For example, two incoming messages while scrolled up
                    // show "2条新消息". An outgoing message, or any message while at the bottom,
                    // scrolls to the end instead.
                    if (mInformationRecycler.canScrollVertically(1) && imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.In) {
                        mNewMessagePromptLayout.setVisibility(View.VISIBLE);
                        mNewMessagePromptText.setText(unReadMessageCount + "条新消息");
                    } else {
                        mNewMessagePromptLayout.setVisibility(View.GONE);
                        mInformationRecycler.smoothScrollToPosition(mParam.size() - 1);
                        unReadMessageCount = 0;
                        // Being at the bottom counts as having read the message, so the receipt is
                        // sent and the lecturer session's unread count is cleared, but only while
                        // the IM view is shown.
                        if (lastUnreadMessage != null && isShowIm) {
                            LogUtil.e(TAG,() ->"发送已读回执 - 1");
                            NIMClient.getService(MsgService.class).sendMessageReceipt(lastUnreadMessage.getImMessageInfo().getMessage().getSessionId(), lastUnreadMessage.getImMessageInfo().getMessage());
                            lastUnreadMessage = null;
                            NIMClient.getService(MsgService.class).clearUnreadCount(AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease.lecturerAccid, SessionTypeEnum.P2P);
                        }
                    }
                }
                if (mParam != null && mParam.size() > 0) {
                    mEmptyView.hide();
                    mInformationRecycler.setVisibility(View.VISIBLE);
                }
            }
        };
        LiveDataBus.get().with("nim_data_update", IMMessageInfo.class).observeForever(newMessageOb);

        // Observers from here on are bound to this fragment's lifecycle and stop delivering once
        // it is destroyed. Their payloads follow the JSON shape shown in the comment, and any
        // parse error is swallowed.
        LiveDataBus.get().with("nim_teacher_status_change", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String content) {
                // {"type" : "teacherAccompanyStatus","body" : {"state" : "busy"}}「「busy online offline」」
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    JSONObject content2 = jsonObject.optJSONObject("body");
                    String action = content2.optString("state");
                    LogUtil.e("BSLog",() -> "接收到老师状态变化,action == " + action);
                    AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
                    if (accompanyInfo != null && accompanyInfo.imInfo != null && accompanyInfo.imInfo.netease != null) {
                        // The new state is written back into the shared IM info, so later readers
                        // of lecturerImStatus see the pushed value and not the one fetched at
                        // start.
                        accompanyInfo.imInfo.netease.lecturerImStatus = action;
                        if(!TextUtils.isEmpty(accompanyInfo.imInfo.netease.lecturerImStatus)){
                            setTeacherState(accompanyInfo.imInfo.netease.lecturerImStatus, false);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        LiveDataBus.get().with("emotion_insert_msg", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String string) {
                // Inserts at the cursor, not at the end. mStr keeps only this piece, which marks
                // the send button as selected.
                mEditText.getText().insert(mEditText.getSelectionStart(), string);
                mStr = string;
                mEmotionView.getmTxtSend().setSelected(!TextUtils.isEmpty(mStr));
            }
        });

        LiveDataBus.get().with("emotion_del_msg", Boolean.class).observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //点击删除
                processDelete();
            }
        });

        LiveDataBus.get().with("emotion_send_msg", Boolean.class).observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //点击发送
                processSend();
            }
        });

        LiveDataBus.get().with("emotion_c_hide_layout_msg", Boolean.class).observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The flag is cleared first, so the else branch always runs. The icon becomes the
                // emoji face, the flag ends true and the panel is hidden.
                isTextExpression = false;
                if (isTextExpression) {
                    mSmilingFaceImage.setImageResource(R.drawable.online_icon_chat_keyword);
                    isTextExpression = false;
                } else {
                    mSmilingFaceImage.setImageResource(R.drawable.online_icon_chat_emojo);
                    isTextExpression = true;
                }
                mEmotionView.setVisibility(View.GONE);
            }
        });

        LiveDataBus.get().with("nim_screenshot_url", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String url) {
                LogUtil.e(TAG,() ->"截图返回的通知，发送截图 ..." + url);
                if (!TextUtils.isEmpty(url)) {
                    File file = new File(url);
                    if (file.exists()) {
                        chatP2PViewModel.sendImageMessage(file);
                    }
                }
            }
        });

        // Status 1 from outside sends the same hand-up text as tapping the help button, and only
        // while the host activity is alive. Any status is then applied to the button.
        LiveDataBus.get().with("nim_hand_up_state", Integer.class).observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == 1) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        chatP2PViewModel.sendTextMessage(getActivity().getString(R.string.online_nim_handsup_text));
                    }
                }
                setHandUpStatus(status);
            }
        });

        // Only 2 is applied from this channel. The help button also posts its own new status here,
        // so a 1 it posts is not re-applied.
        LiveDataBus.get().with("nim_hand_up_screenshot", Integer.class).observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == 2) {
                    setHandUpStatus(2);
                }
            }
        });

        // The teacher status text and icon are shown only when cloudConfig.teacherImOnlineShow
        // equals 2 and otherwise hidden. A false payload leaves them unchanged.
        LiveDataBus.get().with("rtc_playback_init_success", Boolean.class).observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (AppGlobal.getInstance().getmCompanyLearningInfo() != null && AppGlobal.getInstance().getmCompanyLearningInfo().cloudConfig != null
                            && AppGlobal.getInstance().getmCompanyLearningInfo().cloudConfig.teacherImOnlineShow == 2) {
                        tvTeacherStatus.setVisibility(View.VISIBLE);
                        mTeacherClassState.setVisibility(View.VISIBLE);
                    } else {
                        tvTeacherStatus.setVisibility(View.GONE);
                        mTeacherClassState.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Becoming visible flushes any pending read receipt at once. Becoming hidden closes the
        // quick emoji list.
        LiveDataBus.get().with("show_im_fragment", Boolean.class).observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                isShowIm = aBoolean;
                if (isShowIm && lastUnreadMessage != null) {
                    NIMClient.getService(MsgService.class).sendMessageReceipt(lastUnreadMessage.getImMessageInfo().getMessage().getSessionId(), lastUnreadMessage.getImMessageInfo().getMessage());
                    lastUnreadMessage = null;
                    NIMClient.getService(MsgService.class).clearUnreadCount(AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease.lecturerAccid, SessionTypeEnum.P2P);
                }
                if (!isShowIm) {
                    hideQuickEmotion();
                }
            }
        });

    }

    private void initView() {
        //Activity布局内容的视图树，用于获取屏幕可见范围的高度
        KeyboardWatcher.with(getActivity()).setListener(this);
        // The host must be an AppCompatActivity, or this cast fails. Its window is set to pan, not
        // resize, when the keyboard opens.
        mActivity = (AppCompatActivity) getActivity();
        mActivity.getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        mSmilingFaceImage = (ImageView) rootView.findViewById(R.id.emoji_image);
        mVoiceImage = (ImageView) rootView.findViewById(R.id.voice_image);
        mEditText = (EditText) rootView.findViewById(R.id.playback_text);
        mVoiceBtn = (TextView) rootView.findViewById(R.id.voice_btn);
        mEmotionView = (EmotionView) rootView.findViewById(R.id.emotion_view);
        mEmotionView.getmTxtSend().setBackground(getResources().getDrawable(R.drawable.online_min_message_send));//默认灰色背景
        mTeacherClassState = (ImageView) rootView.findViewById(R.id.teacher_class_state);
        mInputBox = (LinearLayout) rootView.findViewById(R.id.input_box);
        tvChatInputCount = (TextView) rootView.findViewById(R.id.tv_chat_input_count);
        crameBtn = (ImageView) rootView.findViewById(R.id.crame_image);
        picBtn = (ImageView) rootView.findViewById(R.id.image_image);
        mSendBtn = rootView.findViewById(R.id.send_btn);
        sropBtn = (ImageView) rootView.findViewById(R.id.crop_image);
        mForHelp = (LinearLayout) rootView.findViewById(R.id.for_help);
        mHelpImg = (ImageView) rootView.findViewById(R.id.online_help_image);
        mHelpText = (TextView) rootView.findViewById(R.id.online_help_text);
        mInformationRecycler = (RecyclerView) rootView.findViewById(R.id.information_recycler);
        mPhotoAndCameraLayout = (RelativeLayout) rootView.findViewById(R.id.photo_and_camera_layout);
        mPhotoLayout = (LinearLayout) rootView.findViewById(R.id.photo_layout);
        mCameraLayout = (LinearLayout) rootView.findViewById(R.id.camera_layout);
        mScreenshotsLayout = (LinearLayout) rootView.findViewById(R.id.screenshots_layout);
        mCommonContainer = rootView.findViewById(R.id.commonContainer);
        mNewMessagePromptLayout = (LinearLayout) rootView.findViewById(R.id.new_message_prompt);
        mNewMessagePromptText = (TextView) rootView.findViewById(R.id.new_message_prompt_text);
        mTheBottomLayout = (LinearLayout) rootView.findViewById(R.id.the_bottom_layout);
        mImTeacherName = (TextView) rootView.findViewById(R.id.im_teacher_name);
        mIvHeadImg = rootView.findViewById(R.id.iv_head_img);
        mEmptyView = (ChatEmptyView) rootView.findViewById(R.id.chat_empty_view);
        mRetryView = rootView.findViewById(R.id.chat_retry_view);
        chatInputMask = rootView.findViewById(R.id.view_chat_input_mask);
        tvTeacherStatus = rootView.findViewById(R.id.tv_teacher_status);
        mRvQuickEmotion = rootView.findViewById(R.id.rv_quick_emotion);

        ((SimpleItemAnimator) mInformationRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // The voice button is driven only by the touch listener in initListener; turning off
        // long-click keeps a long press from becoming a separate event.
        mVoiceBtn.setLongClickable(false);
        //点击事件
        mSmilingFaceImage.setOnClickListener(this);
        mVoiceImage.setOnClickListener(this);
        mPhotoLayout.setOnClickListener(this);
        mCameraLayout.setOnClickListener(this);
        mTheBottomLayout.setOnClickListener(this);
        mCommonContainer.setOnClickListener(this);
        mEditText.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        crameBtn.setOnClickListener(this);
        picBtn.setOnClickListener(this);
        mNewMessagePromptLayout.setOnClickListener(this);
        // The mask gets a click listener that does nothing. Being clickable, it takes taps meant
        // for the input beneath it while companion learning is off.
        chatInputMask.setOnClickListener(this);
        initListener();

        //初始化,试空界面
        if (mParam.size() == 0) {
            // The empty view is shown up front and hidden only when history or a new message first
            // fills mParam.
            mEmptyView.show();
        }
        mNimMessageAdapter = new NimMessageAdapter(new ArrayList<>(), getActivity(), this, chatP2PViewModel);
        mNimMessageAdapter.setNewData(mParam);
        mInformationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mInformationRecycler.setAdapter(mNimMessageAdapter);
        // Tapping does nothing while status is 0. Otherwise it swaps 1 and 2, sends the hand-up
        // text when the result is 1, and posts the new status on "nim_hand_up_screenshot" for
        // other listeners.
        mForHelp.setOnClickListener(new FilterClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (handUpStatus == 0) {
                    return;
                }
                //0-不能举手，1-举手中，2-可以举手
                setHandUpStatus(handUpStatus == 1 ? 2 : 1);
                if (handUpStatus == 1) { //点击了举手
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        chatP2PViewModel.sendTextMessage(getActivity().getString(R.string.online_nim_handsup_text));
                    }
                }
                LiveDataBus.get().with("nim_hand_up_screenshot").postValue(handUpStatus);
            }

            @Override
            public void toast() {
                // toast() is the FilterClickListener path for too-frequent taps. It stays silent
                // when hand-up is unavailable, so a disabled button gives no warning.
                if (handUpStatus == 0) {
                    return;
                }
                Toasty.showToast(getContext(), R.string.str_toast_frequent_operation_error,
                        R.drawable.online_icon_toast_warning);
            }
        });
        // The crop button only posts 3 on the shared hand-up channel. The observer in initData
        // ignores any value other than 2, so some other listener must act on it.
        sropBtn.setOnClickListener(new FilterClickListener() {
            @Override
            public void onSingleClick(View v) {
                LogUtil.e(TAG,() ->"截屏按钮点击");
                //点击了截屏
                LiveDataBus.get().with("nim_hand_up_screenshot").postValue(3);
            }

            @Override
            public void toast() {
                Toasty.showToast(getContext(), R.string.str_toast_frequent_operation_error,
                        R.drawable.online_icon_toast_warning);
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter appears once 5 or fewer characters remain out of 500. For example,
                // 497 characters show "3", and 520 characters show "-20".
                int remainNumber = 500 - mEditText.getText().length();
                if (remainNumber <= 5) {
                    tvChatInputCount.setVisibility(View.VISIBLE);
                    tvChatInputCount.setText(String.valueOf(remainNumber));
                } else {
                    tvChatInputCount.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initListener() {
        mEmotionView.setmListener(new EmotionView.OnEmotionClickListener() {
            @Override
            public void onEmotionClick(String string) {
                mEditText.getText().insert(mEditText.getSelectionStart(), string);
                mStr = string;
                //设置文字内容
                mEmotionView.getmTxtSend().setSelected(!TextUtils.isEmpty(mStr));
            }

            @Override
            public void onSendClick() {
                processSend();
            }

            @Override
            public void onDeleteClick() {
                processDelete();
            }

            @Override
            public void onDownInput() {
                // The flag is set to false just before the test, so the else branch always runs.
                // The emoji icon is restored and the panel hidden when the user asks for the
                // keyboard.
                isTextExpression = false;
                if (isTextExpression) {
                    mSmilingFaceImage.setImageResource(R.drawable.online_icon_chat_keyword);
                    isTextExpression = false;
                } else {
                    mSmilingFaceImage.setImageResource(R.drawable.online_icon_chat_emojo);
                    isTextExpression = true;
                }
                mEmotionView.setVisibility(View.GONE);
            }
        });
        // Multi-line input is capped at 3 visible lines. The editor-action listener below still
        // sends on any IME action.
        mEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);//换行
        mEditText.setSingleLine(false);//多行显示
        mEditText.setMaxLines(3);
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus closes every other input surface: the emoji panel, the photo tray,
                // the peer panel through "emotion_p_hide_layout_msg", and the quick emoji list.
                // Then it shows the keyboard.
                if (hasFocus) {
                    mEmotionView.setVisibility(View.GONE);
                    mPhotoAndCameraLayout.setVisibility(View.GONE);
                    isPictures = false;
                    /**
                     * 点击输入框清空表情底部栏
                     */
                    LiveDataBus.get().with("emotion_p_hide_layout_msg").postValue(true);

                    KeyboardUtil.showKeyboard(mEditText);
                    if (mRvQuickEmotion != null) {
                        mRvQuickEmotion.setVisibility(View.GONE);
                    }
                } else {
                    KeyboardUtil.hideKeyboard(mEditText);
                }
            }
        });

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action sends and returns true, so the IME does not handle the action
                // itself.
                sendInputText();
                return true;
            }
        });

        mVoiceBtn.setOnTouchListener(new View.OnTouchListener() {
            private int Y;
            private int mCurrentY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // While an audio or video chat is flagged as active, DOWN shows a toast
                        // and no dialog or recording starts. UP and MOVE check the same flag, so
                        // they skip the dialog calls that would otherwise act on objects never
                        // created.
                        if (AppGlobal.getInstance().getAccompanyAudioVideoChating()) {//伴学音视频占用麦克
                            Toasty.showToast(AppGlobal.application, getActivity().getString(R.string.online_nim_microphone_in_occupy));
                        } else {
                            mCurrentY = (int) event.getY();
                            setAlertDialog();
                            mNimPresenter.starRecordAudio(getActivity(), chatP2PViewModel);
                        }
                        break;
                    // Release ends the recording, passing isSliding so a drag past the cancel line
                    // is treated as a cancel. It then tears down the dialog and both timer objects
                    // so the next press builds fresh ones.
                    case MotionEvent.ACTION_UP:
                        if (!AppGlobal.getInstance().getAccompanyAudioVideoChating()) {
                            mNimPresenter.endRecordAudio(isSliding, chatP2PViewModel);
                            mCurrentRecordDuration = -1;
                            mDialog.dismiss();
                            mDrawable.stop();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            if (task != null) {
                                task.cancel();
                                task = null;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!AppGlobal.getInstance().getAccompanyAudioVideoChating()) {
                            Y = (int) event.getY();
                            // getY is relative to the button, so dragging above it gives negative
                            // values. For example, pressing at y=20 and moving to y=-80 gives
                            // -100, which arms cancel. Between the cancel line and the press
                            // point, neither branch runs and the current state is kept.
                            if (Y - mCurrentY <= -100) {
                                isSliding = true;
                                mCancel.setVisibility(View.VISIBLE);
                                mVoiceWave.setVisibility(View.GONE);
                                mPrompt.setText("松开手指，取消发送");
                            } else if (Y >= mCurrentY) {
                                isSliding = false;
                                mCancel.setVisibility(View.GONE);
                                mVoiceWave.setVisibility(View.VISIBLE);
                                mPrompt.setText("手指上滑，取消发送");
                            }
                        }
                        break;
                }
                return true;
            }
        });

        //滑动的监听
        mInformationRecycler.setOnTouchListener(new View.OnTouchListener() {
            // Watches raw touches to spot a horizontal left swipe without stealing the gesture. It
            // returns false so the RecyclerView still scrolls. A press also closes the keyboard,
            // the photo tray and the emoji panel.
            private float xDiff;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mPrevX = MotionEvent.obtain(event).getX();
                        mPrevY = Math.abs(MotionEvent.obtain(event).getY());

                        mPhotoAndCameraLayout.setVisibility(View.GONE);
                        isPictures = false;
                        KeyboardUtil.hideKeyboard(mEditText);
                        /**
                         * 点击拉拉条等的布局也会隐藏
                         */
                        if (mEmotionView.getVisibility() == View.VISIBLE) {
                            mEmotionView.setVisibility(View.GONE);
                            LiveDataBus.get().with("emotion_p_hide_layout_msg").postValue(true);
                            mSmilingFaceImage.setImageResource(R.drawable.online_icon_chat_emojo);
                        }
                        Log.d("点击的长度", "onTouch: =====" + mPrevX);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getX();
                        //检查是Y否有小于30的移动 这样就把Y轴的滑动屏蔽掉了

                        float currentY = Math.abs(event.getY());
                        //如果斜向下滑动 竖着的位移大于横着的就不管
                        xDiff = Math.abs(currentX - mPrevX);
                        // A swipe needs over 100 px of horizontal travel, no more than 30 px
                        // downward drift, and no swipe already active. Example: down at
                        // x=400,y=200, then a move to x=280,y=220 gives xDiff 120; 280 is at most
                        // 300 and 190 is at most 200, so IsSliding is set.
                        if (currentX != mPrevX && currentY - 30 <= mPrevY && !IsSliding && xDiff > mTouchSlop) {
                            //处理左滑事件
                            if (currentX <= mPrevX - 100) {                          //是左滑
                                IsSliding = true;
                                mNimMessageAdapter.notifyDataSetChanged();
                            }
                        }
                        Log.d("滑动的长度", "onTouch: =====" + currentX);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (IsSliding) {
                            IsSliding = false;
                            mNimMessageAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                return false;
            }
        });

        mInformationRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True when the last scroll had dy of 0 or less, meaning toward older messages.
            // History loads only then, so reaching the top while scrolling down does not fetch.
            boolean isSlidingToLast = false;

            @SuppressWarnings("all")
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // 距离底部超过3条时显示回到底部按钮
                    if (lastVisibleItem >= 0 && totalItemCount > 3 && lastVisibleItem < (totalItemCount - 3)) {
                        // The jump-to-bottom bar appears when the last fully visible row is more
                        // than 3 from the end. With 20 items, row 15 shows it and row 17 hides it;
                        // 3 or fewer items never show it.
                        mTheBottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        mTheBottomLayout.setVisibility(View.GONE);
                    }
                    // Reaching the top row while scrolling up pages older history, with the oldest
                    // loaded message as the anchor.
                    if (firstVisibleItem == 0 && isSlidingToLast) {
                        if (mParam.size() > 0) {
                            getHistoryMessage(mParam.get(0).getImMessageInfo().getMessage());
                        }
                    }
                    // canScrollVertically(1) is false only when the list is at the very bottom.
                    // Reaching it clears the new-message prompt and flushes the pending read receipt.
                    if (!mInformationRecycler.canScrollVertically(1)) {
                        mNewMessagePromptLayout.setVisibility(View.GONE);
                        unReadMessageCount = 0;
                        if (lastUnreadMessage != null && isShowIm) {
                            LogUtil.e(TAG,() ->"发送已读回执 - 2");
                            NIMClient.getService(MsgService.class).sendMessageReceipt(lastUnreadMessage.getImMessageInfo().getMessage().getSessionId(), lastUnreadMessage.getImMessageInfo().getMessage());
                            lastUnreadMessage = null;
                            NIMClient.getService(MsgService.class).clearUnreadCount(AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease.lecturerAccid, SessionTypeEnum.P2P);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("开始左滑", "onScrolled: " + dx);
                if (dy > 0) {
                    isSlidingToLast = false;
                } else {
                    isSlidingToLast = true;
                }
            }
        });
    }

    //发送输入框的消息
    private void sendInputText() {
        // Whitespace-only input is trimmed to empty and is neither sent nor cleared. Nothing is
        // sent before initIM creates the view model.
        String content = mEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(content) && chatP2PViewModel != null) {
            chatP2PViewModel.sendTextMessage(content);
            mEditText.setText("");

        }
    }

    @Override
    protected NimPresenter createPresenter() {
        return new NimPresenter();
    }

    @Override
    public void dealAccompanyStudyImInfo() {
        // Presenter callbacks can arrive after the host has gone, so both return early in that
        // case.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The helper is initialised with the activity before initIM, which then runs the same
        // login path used when the info was cached.
        NimHelper.getInstance().init(getActivity());
        initIM();
    }

    @Override
    public void accompanyStudyImInfoFailure() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mRetryView.showRetryView(R.drawable.no_data,"",this);
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("accompanyStudyImInfoFailure").addObjContent("").log();
    }

    @Override
    public void onDestroyView() {
        // Teardown runs only if the SDK was initialised. It clears the list, stops audio playback,
        // logs out, leaves the chat room and unregisters the chat-room and view model observers.
        if (NimConfig.getInstance().nimSdkIsInit) {
            mParam.clear();
            ChatMessageAudioControl.getInstance().stopAudio();
            NimHelper.getInstance().logout();
            AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
            if (accompanyInfo != null && accompanyInfo.imInfo != null && accompanyInfo.imInfo.netease != null && accompanyInfo.imInfo.netease.chatroomId != null) {
                LogUtil.e(TAG,() ->"离开聊天室");
                NIMClient.getService(ChatRoomService.class).exitChatRoom(accompanyInfo.imInfo.netease.chatroomId);
                NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomMessageOb,false);
            }
            if (chatP2PViewModel != null) {
                chatP2PViewModel.registerObservers(false);
            }
        }
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When trackSwitch is set, the click is handed to MethodAgent and none of the branches
        // below run.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.voice_image) {
            isTextExpression = true;
            mSmilingFaceImage.setImageResource(R.drawable.online_icon_chat_emojo);
            mEmotionView.setVisibility(View.GONE);
            LiveDataBus.get().with("emotion_p_hide_layout_msg").postValue(true);
            mPhotoAndCameraLayout.setVisibility(View.GONE);
            isPictures = false;
            // Switches between voice mode, where the hold-to-talk button replaces the box, and
            // text mode. Entering either mode first closes the emoji panel and the photo tray.
            if (isCharacterVoice) {
                mVoiceBtn.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
                mSendBtn.setVisibility(View.VISIBLE);
                mEditText.requestFocus();
                KeyboardUtil.showKeyboard(mEditText);
                mVoiceImage.setImageResource(R.drawable.online_selector_chat_voice);
                isCharacterVoice = false;
            } else {
                mVoiceBtn.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.GONE);
                mSendBtn.setVisibility(View.GONE);
                mEditText.clearFocus();
                KeyboardUtil.hideKeyboard(mEditText);
                mVoiceImage.setImageResource(R.drawable.online_icon_chat_keyword);
                isCharacterVoice = true;
            }
        } else if (v.getId() == R.id.emoji_image) {
            mPhotoAndCameraLayout.setVisibility(View.GONE);
            isPictures = false;
            mSendBtn.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.VISIBLE);
            mVoiceBtn.setVisibility(View.GONE);
            isCharacterVoice = false;
            mVoiceImage.setImageResource(R.drawable.online_icon_chat_voice);
            // With the emoji panel closed and the box unfocused, the emoji button toggles only the
            // quick emoji list. Otherwise it toggles the full emotion panel and tells the peer
            // panel through LiveDataBus.
            if (mEmotionView.getVisibility() == View.GONE && !mEditText.hasFocus()) {
                if (mRvQuickEmotion.getVisibility() == View.GONE) {
                    mRvQuickEmotion.setVisibility(View.VISIBLE);
                } else {
                    mRvQuickEmotion.setVisibility(View.GONE);
                }
            } else {
                if (mRvQuickEmotion != null) {
                    mRvQuickEmotion.setVisibility(View.GONE);
                }

                if (mEmotionView.getVisibility() == View.GONE) {
                    mEditText.clearFocus();
                    KeyboardUtil.hideKeyboard(mEditText);
                    LiveDataBus.get().with("emotion_p_show_layout_msg").setValue(true);
                    mEmotionView.setVisibility(View.VISIBLE);

                    int height = mEmotionView.getHeight();
                    Log.d("liuyi", "mEmotionView高度: " + height + "    =" + ScreenUtil.px2dip(getContext(), height));
                    mSmilingFaceImage.setImageResource(R.drawable.online_icon_chat_keyword);
                    // Tells the emotion panel whether the box already has text, presumably so it
                    // can style its send button.
                    LiveDataBus.get().with("emotion_update_ui_msg").postValue(!TextUtils.isEmpty(mEditText.getText()));
                } else if (mEmotionView.getVisibility() == View.VISIBLE) {
                    mEditText.requestFocus();
                    mEmotionView.setVisibility(View.GONE);
                    LiveDataBus.get().with("emotion_p_hide_layout_msg").postValue(true);
                    mSmilingFaceImage.setImageResource(R.drawable.online_icon_chat_emojo);
                }
            }


        } else if (v.getId() == R.id.image_image) {
            mNimPresenter.selectAlum(getActivity());
        } else if (v.getId() == R.id.crame_image) {
            mNimPresenter.takePhoto((AppCompatActivity) getActivity());
        } else if (v.getId() == R.id.the_bottom_layout) {
            // With an empty list this scrolls to position -1.
            mInformationRecycler.scrollToPosition(mParam.size()-1);
            mTheBottomLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.commonContainer) {
            KeyboardUtil.hideKeyboard(mEditText);
            if (mEmotionView.getVisibility() == View.VISIBLE) {
                mEmotionView.setVisibility(View.GONE);
                LiveDataBus.get().with("emotion_p_hide_layout_msg").postValue(true);
                mSmilingFaceImage.setImageResource(R.drawable.online_icon_chat_emojo);
            }
        } else if (v.getId() == R.id.playback_text) {
            mEmotionView.setVisibility(View.GONE);
            mPhotoAndCameraLayout.setVisibility(View.GONE);
            isPictures = false;
        } else if (v.getId() == R.id.new_message_prompt) {
            unReadMessageCount = 0;
            mNewMessagePromptLayout.setVisibility(View.GONE);
            mInformationRecycler.smoothScrollToPosition(mParam.size() - 1);
        } else if (v.getId() == R.id.view_chat_input_mask) {

        } else if (v.getId() == R.id.send_btn) {
            sendInputText();
        }
    }

    /**
     * Shows the lecturer's IM state ("online", "busy", "offline") beside the teacher's name. The
     * first state comes from the IM info (fromInfo true); later ones are pushed by the chat room.
     */
    private void setTeacherState(String state, boolean fromInfo) {
        // Any state other than "offline" or "busy", including null or an unknown word, is shown as
        // online.
        int text = "offline".equals(state) ? R.string.xolnim_teacher_status_offline
                : "busy".equals(state) ? R.string.xolnim_teacher_status_busy
                : R.string.xolnim_teacher_status_online;
        tvTeacherStatus.setText(text);
        mTeacherClassState.setImageResource("offline".equals(state) ? R.drawable.xolnim_teacher_state_offline
                : "busy".equals(state) ? R.drawable.xolnim_teacher_state_busy
                : R.drawable.xolnim_teacher_state_online);
        if (!fromInfo) {
            LogUtil.e(TAG, () -> "老师状态变化: " + state);
        }
    }

    private void setHandUpStatus(int status) {
        handUpStatus = status;
        // Status 1 shows the yellow icon, the "举手中" text and the highlight colour and background.
        // 0 and 2 share the white icon; 0 is also drawn at 0.7 alpha to look disabled.
        mHelpImg.setImageResource(status == 0 ? R.drawable.online_nim_icon_hand_up_white :
                status == 1 ? R.drawable.online_nim_icon_hand_up_yellow :
                        status == 2 ? R.drawable.online_nim_icon_hand_up_white : null);
        mHelpText.setText(status == 1 ? "举手中" : "举手求助");
        mHelpText.setTextColor(getResources().getColor(status == 1 ? R.color.color_FFBE28 : R.color.white));
        mForHelp.setBackgroundResource(
                status == 1 ? R.drawable.bg_hand_up_33ffffff : R.drawable.some_id);
        mForHelp.setAlpha(status == 0 ? 0.7f : 1f);
    }

    /**
     * Sending requires mStr, which holds only the last inserted emoji string and is cleared when
     * the box becomes empty, or typed text in the box, and also a non-blank trimmed text.
     */
    private void processSend() {
        if ((mStr == null || mStr.length() == 0) && TextUtils.isEmpty(mEditText.getText())) {
            Toasty.showToast(mActivity, "内容为空不能发送");
        } else {
            // When the box holds only whitespace, the trimmed content is empty, so nothing is sent
            // and no toast is shown.
            String content = mEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(content) && chatP2PViewModel != null) {
                chatP2PViewModel.sendTextMessage(content);
                mEditText.setText("");
                mEmotionView.getmTxtSend().setSelected(false);
            }
        }
    }

    /**
     * Sends a quick custom emoji as an "emoji" attachment carrying emojiId and emojiName. A null
     * bean or a missing view model sends nothing.
     */
    private void sendQuickEmotion(CustomEmojiBean customEmojiBean) {
        if (customEmojiBean == null) {
            return;
        }
        NimCustomEmojiMsgAttachment attachment = new NimCustomEmojiMsgAttachment("emoji");
        JSONObject data = new JSONObject();
        try {
            data.put("emojiId", customEmojiBean.getEmojiId());
            data.put("emojiName", customEmojiBean.getEmojiName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        attachment.parseData(data);
        if (chatP2PViewModel != null) {
            chatP2PViewModel.sendCustomMessage(attachment, "");
        }
    }

    /**
     * Deletes one character before the cursor by dispatching a synthetic DEL key to the box, so
     * the field's own key handling does the removal. A box left empty also resets the emoji state
     * and the send highlight.
     */
    private void processDelete() {
        if (mStr == null) {
            return;
        }
        //自己设置删除事件
        final KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        mEditText.dispatchKeyEvent(event);
        if (mEditText.getText().toString().equals("")) {
            mStr = "";
            mEmotionView.getmTxtSend().setSelected(false);
            LiveDataBus.get().with("emotion_update_ui_msg").postValue(false);
        }
    }

    /**
     * 弹出或隐藏软键盘
     *
     * @param isOpen
     */
    public void processKeyBoard(boolean isOpen) {
        // The input manager is fetched lazily from mActivity on first use and reused after that.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (isOpen) {
            //打开软键盘
            if (inputMethodManager.isActive()) {
                // Opening uses toggleSoftInput and only when the manager reports it is active.
                // Closing always hides, using the text box's window token.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                Log.d("我走了", "processKeyBoard: 显示");
            }
        } else {
            //隐藏软键盘
            inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            Log.d("我走了", "processKeyBoard: 隐藏");

        }

    }

    /**
     * 录音时的弹窗
     */
    public void setAlertDialog() {
        // A new dialog and layout are built on every press, and the wave, timer text, prompt and
        // cancel views are rebound to it. The touch handlers and the timer handler always act on
        // the latest dialog.
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.activity_new_voice, null);
        mVoiceWave = (ImageView) layoutView.findViewById(R.id.voice_wave);
        mTimingText = (TextView) layoutView.findViewById(R.id.timing_text);
        mRecording = (TextView) layoutView.findViewById(R.id.recording);
        mPrompt = (TextView) layoutView.findViewById(R.id.prompt);
        mCancel = (ImageView) layoutView.findViewById(R.id.cancel);
        mDialog = new Dialog(getContext());
        mDrawable = (AnimationDrawable) mVoiceWave.getDrawable();
        mDrawable.start();
        mVoiceWave.invalidate();
        mDialog.setContentView(layoutView);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        //设置弹出框大屏幕的0.8
        p.width = (int) (width * 0.8);
        // The dialog width is set to 80% of the screen width, for example 864 px on a 1080 px wide
        // screen.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setAttributes(p);     //设置生效
        mDialog.show();
        getTimer();
    }

    private TimerTask task;
    private Timer timer;

    /**
     * Creates the timer and task only when none exist, then ticks every 1000 ms starting at once.
     * The first tick reports 0 seconds because mCurrentRecordDuration starts at -1.
     */
    @SuppressWarnings("all")
    public void getTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    ++mCurrentRecordDuration;
                    Message message = new Message();
                    message.what = 1;
                    // At 61 the task cancels itself without posting.
                    if (mCurrentRecordDuration == 61) {
                        timer.cancel();
                        task.cancel();
                    } else {
                        message.arg1 = mCurrentRecordDuration;
                        handler.sendMessage(message);
                    }
                }
            };
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Runs on the thread that built the fragment and turns second counts into dialog text. 0 to 9
     * show "00:0n"; 10 to 56 show "00:nn"; 57 to 59 swap to a countdown, so 58 shows "2秒后将停止录音".
     * At 60 it closes the dialog and drops both timer objects.
     */
    @SuppressWarnings("all")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (msg.arg1 <= 9) {
                    mTimingText.setText("00:0" + msg.arg1);
                } else if (msg.arg1 >= 10 && msg.arg1 < 57) {
                    mTimingText.setText("00:" + msg.arg1);
                } else if (msg.arg1 >= 57 && msg.arg1 < 60) {
                    mTimingText.setVisibility(View.GONE);
                    mRecording.setVisibility(View.VISIBLE);
                    mRecording.setText((60 - msg.arg1) + "秒后将停止录音");
                } else if (msg.arg1 == 60) {
                    // This end at 60 seconds only closes the dialog and timers. It makes no
                    // endRecordAudio call of its own.
                    mCurrentRecordDuration = -1;
                    mDialog.dismiss();
                    mDrawable.stop();
                    timer.cancel();
                    timer = null;
                    task.cancel();
                    task = null;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        LogUtil.e(TAG,() ->"onDestroy");
        if (mParam != null) {
            mParam.clear();
        }
        // Only the two observeForever observers are removed here; the lifecycle-bound observers
        // stop when the fragment is destroyed.
        if (sendToTeacherOb != null) {
            LiveDataBus.get().with("nim_student_to_teacher_info").removeObserver(sendToTeacherOb);
            sendToTeacherOb = null;
        }
        if (newMessageOb != null) {
            LiveDataBus.get().with("nim_data_update").removeObserver(newMessageOb);
            newMessageOb = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 300) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String path = TakePhotoUtils.getPath(getActivity(), uri);
            File file = new File(path);
            try {
                // Files larger than 10485760 bytes are refused with a toast. If the size check
                // throws, the file is sent anyway.
                if (FileUtil.getFileSize(file) > 10485760L) {
                    Toasty.showToast(AppGlobal.application, R.string.online_nim_picture_too_large, R.drawable.online_icon_toast_warning);
                } else {
                    if (chatP2PViewModel != null) {
                        chatP2PViewModel.sendImageMessage(file);
                    }
                }
            } catch (Exception e) {
                if (chatP2PViewModel != null) {
                    chatP2PViewModel.sendImageMessage(file);
                }
            }
        } else if (requestCode == 301) {
            // Code 301 reads the path held by the presenter, not the intent data. A blank path, or
            // a path that is not a file, sends nothing.
            String picPath = mNimPresenter.getPicturePath();
            if (TextUtils.isEmpty(picPath)) {
                return;
            }
            File newFile = new File(picPath);
            if (FileUtil.isFile(picPath) && chatP2PViewModel != null) {
                chatP2PViewModel.sendImageMessage(newFile);
            }
        }
    }

    @Override
    public void onRetry(ChatEmptyView layout) {
        // Retry always re-fetches the IM info through the presenter, even if cached info exists,
        // and the result goes through dealAccompanyStudyImInfo again.
        mRetryView.hide();
        mNimPresenter.getAccompanyStudyImInfo();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {

    }

    @Override
    public void onSoftKeyboardClosed() {
        // The icon is reset only when the emoji panel is closed. Clearing focus afterwards lets
        // the focus listener's hide branch run.
        if(mEmotionView.getVisibility()==View.GONE){
            mSmilingFaceImage.setImageResource(R.drawable.online_icon_chat_emojo);
        }
        //失去焦点
        mEditText.clearFocus();
    }

    /**
     * Also called from the "show_im_fragment" observer when the chat is hidden, and safe before
     * the view exists.
     */
    public void hideQuickEmotion() {
        if (mRvQuickEmotion != null) {
            mRvQuickEmotion.setVisibility(View.GONE);
        }
    }
}
