/*
 * Shows a live chat room's messages in a capped scrolling list and a one-line banner for entry
 * notices, welcomes and replies, and sends text messages to the room. The SDK observer sorts
 * incoming messages into three queues: list messages, entry notices, and welcomes plus replies.
 * Two main-thread intervals start after the room is entered and drain those queues. updateMessage
 * flushes list messages every two seconds, and updateEnterUser drives the banner on a one-second
 * tick. A NimController created in onCreateView enters and leaves the room and reports back
 * through the NimContract.Ui callbacks. Replies go through ChatRoomInputActivity, whose draft and
 * reply target are kept between openings.
 */
package com.garrora.xes.chatroom.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.chatroom.Cache;
import com.garrora.xes.chatroom.R;
import com.garrora.xes.chatroom.activity.ChatRoomInputActivity;
import com.garrora.xes.chatroom.adapter.LiveChatRoomMessageAdapter;
import com.garrora.xes.chatroom.entity.MessageTypeEntity;
import com.garrora.xes.chatroom.helper.AssistaintHelper;
import com.garrora.xes.chatroom.helper.ChatRoomNotificationHelper;
import com.garrora.xes.chatroom.nim.NimContract;
import com.garrora.xes.chatroom.nim.NimController;
import com.garrora.xes.chatroom.nim.session.input.InputConfig;
import com.elbevio.basedatasupport.asm.MethodAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * The controller drives entering, leaving and history through the NimContract.Ui callbacks. The
 * host talks to the fragment through the public setters and the enter and leave methods, and
 * listens through the nested listener interfaces.
 */
public class ChatRoomMessageFragment extends Fragment implements NimContract.Ui {
    /**
     * Tick period in milliseconds of the banner interval. updateEnterUser's times counter counts
     * these ticks, so ten ticks are about ten seconds.
     */
    private static final int UPDATE_ENTER_USER_PERIOD = 1000;
    /**
     * Tick period in milliseconds of the interval that flushes mMessageCache into the list, so
     * incoming list messages appear in batches at most this often.
     */
    private static final int UPDATE_MESSAGE_PERIOD = 2000;
    /**
     * Message the next reply targets. It is set from the input activity's result and cleared on
     * send, and together with cacheInputString it forms the saved draft.
     */
    private ChatRoomMessage cacheChatRoomMsg;
    /**
     * Timer that hides the banner, kept separately so a new banner can cancel the previous hide.
     */
    private Disposable disposable;
    /**
     * Set when messages are queued. It is cleared when the list reaches its last item or when the
     * resume-after-idle timer scrolls to the end.
     */
    private boolean hasNewMessage;
    private boolean isAssistaint;
    private boolean isAudience;
    /**
     * True while the user scrolls or is not at the last item; updateMessage skips its auto-scroll
     * while it is set.
     */
    private boolean lookHistoryMessage;
    private List<String> mAssistaintAccount;
    private List<String> mAssistantNickNames;
    private LinearLayoutManager mLinearLayoutManager;
    private LiveChatRoomMessageAdapter mLiveChatRoomMessageAdapter;
    /**
     * Sizes stored by setChatLayoutMaxWH so they can be applied once the views exist.
     */
    private int mMaxHeight;
    private int mMaxWidth;
    private MaxHeightRecyclerView mMessageListView;
    private OnCustomMsgReceiveListener mOnCustomMsgReceiveListener;
    private OnNimLoginFailedListener mOnNimLoginFailedListener;
    private TextView mUserEnterView;
    private ConstraintLayout messageActivityLayout;
    private NimController nimController;
    private OnChatRoomStateListener onChatRoomStateListener;
    private OnClickGotoInputListener onClickGotoInputListener;
    private String roomId;
    private View rootView;
    private String welcome;
    private final ConstraintSet constraintSet = new ConstraintSet();
    /**
     * Messages shown in the list, oldest first, capped at 1000 by updateMessage. The list is
     * handed to the adapter at construction, and every change to it is followed by
     * notifyDataSetChanged.
     */
    private final List<ChatRoomMessage> mMessageData = new ArrayList<>();
    private boolean isAnonymous = false;
    /**
     * Each of these flags lets the welcome be queued at most once for its mode, anonymous or
     * named.
     */
    private boolean isAnonymousShowWelocme = false;
    private boolean isUserShowWelocme = false;
    /**
     * Origin tag sent with each text message. onCreateView overwrites it from the FROM argument,
     * which yields 0 when the key is absent.
     */
    private int from = 1;
    /**
     * Entry notices (type 1). They are shown in the banner for two seconds and never added to the
     * list.
     */
    private final LinkedList<MessageTypeEntity> mUserEnterCache = new LinkedList<>();
    /**
     * Banner entries that take priority over entry notices: welcomes (type 3) and replies to this
     * user (type 2). Each is moved into the list once its banner time ends.
     */
    private final LinkedList<MessageTypeEntity> mUserReplyCache = new LinkedList<>();
    /**
     * Messages waiting for the next updateMessage flush into mMessageData.
     */
    private final LinkedList<ChatRoomMessage> mMessageCache = new LinkedList<>();
    /**
     * Runs the delayed re-entry; onDestroy removes its callbacks.
     */
    private final Handler mHandler = new Handler();
    /**
     * Holds the two periodic update intervals; it is cleared on each entry success and in
     * onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Collects the banner hide timers.
     */
    private final CompositeDisposable animDisposable = new CompositeDisposable();
    /**
     * Holds the pending resume-after-idle timer; it is cleared whenever scrolling starts again.
     */
    private final CompositeDisposable scrollDisposable = new CompositeDisposable();
    /**
     * Tick counter for the reply banner, running from 0 to 11; see updateEnterUser.
     */
    private int times = 0;
    private final InputConfig inputConfig = new InputConfig(false, false, false);
    /**
     * Draft text restored when the input activity reopens.
     */
    private String cacheInputString = "";
    /**
     * Sorts every received message by kind. Notification attachments become welcome or entry
     * banner entries, and custom attachments go only to the listener. Plain text goes to the list
     * queue or, when it is a reply to this audience member, to the reply queue. Every other
     * message type is ignored.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> list) {
            LogUtil.d("chatroom 收到消息 " + list);
            // Null or empty batches are ignored.
            if (list != null && !list.isEmpty()) {
                for (ChatRoomMessage chatRoomMessage : list) {
                    if (chatRoomMessage.getAttachment() instanceof ChatRoomNotificationAttachment) {
                        // Notifications with empty text, or sent by an assistant account, are
                        // dropped.
                        CharSequence notificationText = ChatRoomNotificationHelper.getNotificationText((ChatRoomNotificationAttachment) chatRoomMessage.getAttachment(), ChatRoomMessageFragment.this.isAudience, ChatRoomMessageFragment.this.welcome);
                        if (!TextUtils.isEmpty(notificationText) && !AssistaintHelper.isItemAssistaint(chatRoomMessage, ChatRoomMessageFragment.this.mAssistaintAccount)) {
                            LogUtil.d("chatroom 收到通知消息消息 " + notificationText);
                            // Anonymous viewers get the stored welcome text in place of the
                            // notification's own text, queued only once.
                            if (ChatRoomMessageFragment.this.isAnonymous && !TextUtils.isEmpty(ChatRoomMessageFragment.this.welcome) && !ChatRoomMessageFragment.this.isAnonymousShowWelocme) {
                                ChatRoomMessageFragment.this.mUserReplyCache.add(new MessageTypeEntity(3, ChatRoomMessageFragment.this.welcome, chatRoomMessage));
                                ChatRoomMessageFragment.this.isAnonymousShowWelocme = true;
                            } else if (!ChatRoomMessageFragment.this.isAnonymous && !TextUtils.isEmpty(ChatRoomMessageFragment.this.welcome) && !ChatRoomMessageFragment.this.isUserShowWelocme) {
                                // For a named viewer the first notice decides. If it contains the
                                // welcome it becomes a welcome entry, otherwise an ordinary entry
                                // notice; either way the one-time flag is set.
                                if (notificationText.toString().contains(ChatRoomMessageFragment.this.welcome)) {
                                    ChatRoomMessageFragment.this.mUserReplyCache.add(new MessageTypeEntity(3, notificationText, chatRoomMessage));
                                } else {
                                    ChatRoomMessageFragment.this.mUserEnterCache.add(new MessageTypeEntity(1, notificationText, chatRoomMessage));
                                }
                                ChatRoomMessageFragment.this.isUserShowWelocme = true;
                            } else if (notificationText != null && (TextUtils.isEmpty(ChatRoomMessageFragment.this.welcome) || !notificationText.toString().contains(ChatRoomMessageFragment.this.welcome))) {
                                // After the first notice, any notice containing the welcome text
                                // is dropped, so the welcome is not repeated. With no welcome set,
                                // every notice becomes an entry.
                                ChatRoomMessageFragment.this.mUserEnterCache.add(new MessageTypeEntity(1, notificationText, chatRoomMessage));
                            }
                        }
                    } else if (chatRoomMessage.getAttachment() instanceof CustomAttachment) {
                        LogUtil.d("chatroom 收到自定义消息 " + chatRoomMessage.getAttachment());
                        if (ChatRoomMessageFragment.this.mOnCustomMsgReceiveListener != null) {
                            ChatRoomMessageFragment.this.mOnCustomMsgReceiveListener.onCustomMsgReceiveListener(chatRoomMessage.getAttachment());
                        }
                    } else if (chatRoomMessage.getMsgType().getValue() == MsgTypeEnum.text.getValue()) {
                        LogUtil.d("chatroom 收到消息 " + chatRoomMessage.getContent());
                        Map<String, Object> remoteExtension = chatRoomMessage.getRemoteExtension();
                        if (remoteExtension != null) {
                            // Audience members drop replies meant for someone else entirely. A
                            // message with no userAccount, or any message received by a
                            // non-audience viewer, goes to the list queue.
                            if (remoteExtension.get("userAccount") != null && ChatRoomMessageFragment.this.isAudience && Cache.getAccount() != null) {
                                // A reply addressed to this audience member is shown as a notice, not in the list
                                String userAccount = (String) remoteExtension.get("userAccount");
                                if (!TextUtils.isEmpty(userAccount) && Cache.getAccount().equals(userAccount)) {
                                    LogUtil.d("chatroom self_account= " + Cache.getAccount() + "接收account=" + userAccount);
                                    // Type 2 entries are shown in the banner and later inserted
                                    // into the list by insertMessage.
                                    ChatRoomMessageFragment.this.mUserReplyCache.add(new MessageTypeEntity(2, chatRoomMessage.getContent(), chatRoomMessage));
                                }
                            } else {
                                ChatRoomMessageFragment.this.mMessageCache.add(chatRoomMessage);
                                // This flag lets the resume-after-idle timer scroll to the end
                                // once the user stops browsing.
                                ChatRoomMessageFragment.this.hasNewMessage = true;
                            }
                        } else {
                            ChatRoomMessageFragment.this.mMessageCache.add(chatRoomMessage);
                            ChatRoomMessageFragment.this.hasNewMessage = true;
                        }
                    }
                }
            }
        }
    };

    /**
     * Host callbacks. onChatRoomClose receives the room id when the room is kicked out as invalid,
     * and onMembersRefresh forwards member lists from the controller.
     */
    public interface OnChatRoomStateListener {
        void onChatRoomClose(String str);

        void onMembersRefresh(List<ChatRoomMember> list);
    }

    /**
     * The fragment hands the host an OnInputListener; the input screen opens only if the host
     * calls onInput on it.
     */
    public interface OnClickGotoInputListener {
        void onClickInput(OnInputListener onInputListener);
    }

    /**
     * Receives custom attachments, which are never shown in this list.
     */
    public interface OnCustomMsgReceiveListener {
        void onCustomMsgReceiveListener(MsgAttachment msgAttachment);
    }

    public interface OnInputListener {
        void onInput();
    }

    /**
     * Forwarded from the controller's onNimLoginFailed callback.
     */
    public interface OnNimLoginFailedListener {
        void onNimLoginFailed();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        MethodAgent.FragmentXManager(this, 2, getActivity());
        rootView = layoutInflater.inflate(R.layout.chatroom_layout_message_fragment, viewGroup, false);
        Bundle arguments = getArguments();
        // With no arguments, roomId is null and every option below takes its off or empty value.
        this.roomId = arguments == null ? null : arguments.getString("ROOM_ID");
        this.welcome = arguments == null ? null : arguments.getString("WELCOME_CONTENT");
        // A non-empty welcome gets a fixed prefix. An empty or missing one becomes an empty
        // string, so later checks can rely on TextUtils.isEmpty.
        if (!TextUtils.isEmpty(this.welcome)) {
            this.welcome = "欢迎进入直播间。" + this.welcome;
        } else {
            this.welcome = "";
        }
        this.isAudience = arguments != null && arguments.getBoolean("IS_AUDIENCE");
        this.isAnonymous = arguments != null && arguments.getBoolean("IS_NICKNAME", false);
        this.mAssistaintAccount = arguments == null ? null : arguments.getStringArrayList("ASSISTAINT_IDS");
        this.mAssistantNickNames = arguments != null ? arguments.getStringArrayList("ASSISTAINT_NICKNAMES") : null;
        // Assistant status comes from AssistaintHelper and the assistant account list. It gates
        // replying and the sized layout.
        this.isAssistaint = AssistaintHelper.isUidAssistaint(this.mAssistaintAccount);
        this.from = arguments != null ? arguments.getInt("FROM") : 0;
        // initViews runs before the controller is given the arguments, so rootView and the list
        // are set before its callbacks can use them.
        initViews();
        NimController nimController = new NimController(getActivity(), this);
        this.nimController = nimController;
        // The argument bundle is passed to the controller as Intent extras to start entering the
        // room; success arrives in onEnterChatRoomSuc.
        nimController.onHandleIntent(new Intent().putExtras(getArguments()));
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(Context context) {
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodAgent.FragmentXManager(this, 1, getActivity());
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        MethodAgent.FragmentXManager(this, 4, getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops message delivery first, so no callback queues into a fragment that is being torn
        // down.
        registerObservers(false);
        NimController nimController = this.nimController;
        if (nimController != null) {
            nimController.onDestroy();
            this.nimController.logoutChatRoom();
        }
        // Drops a pending delayed re-entry from reEnterChatroom.
        this.mHandler.removeCallbacksAndMessages(null);
        // Stops both update intervals, the banner hide timers and the resume-after-idle timer.
        this.compositeDisposable.clear();
        this.animDisposable.clear();
        this.scrollDisposable.clear();
    }

    /**
     * Factory. onCreateView reads the keys ROOM_ID, WELCOME_CONTENT, IS_AUDIENCE, IS_NICKNAME,
     * ASSISTAINT_IDS, ASSISTAINT_NICKNAMES and FROM from the bundle.
     */
    public static ChatRoomMessageFragment getInstance(Bundle bundle) {
        ChatRoomMessageFragment chatRoomMessageFragment = new ChatRoomMessageFragment();
        chatRoomMessageFragment.setArguments(bundle);
        return chatRoomMessageFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On REQ_CODE the input activity hands back the draft and its reply target, which the
        // next startInputActivity call passes back in.
        if (resultCode == Activity.RESULT_OK && requestCode == ChatRoomInputActivity.REQ_CODE) {
            this.cacheInputString = intent.getStringExtra("EXTRA_TEXT");
            this.cacheChatRoomMsg = (ChatRoomMessage) intent.getSerializableExtra("EXTRA_CACHEMSG");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LinearLayoutManager linearLayoutManager = this.mLinearLayoutManager;
        if (linearLayoutManager != null) {
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            // The orientation is read from the system configuration rather than the one
            // passed in. The last visible position is read before the height changes and restored
            // after it.
            this.mMessageListView.setMaxHeight(Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 130 : 170);
            this.mLinearLayoutManager.scrollToPosition(lastVisiblePosition);
        }
    }

    /**
     * Sets the list's maximum height directly; before onCreateView the call is ignored.
     */
    public void setChatLayoutHeight(int height) {
        MaxHeightRecyclerView maxHeightRecyclerView = this.mMessageListView;
        if (maxHeightRecyclerView != null) {
            maxHeightRecyclerView.setMaxHeight(height);
        }
    }

    /**
     * Stores the sizes. When the views exist, it also sizes the layout and constrains the banner
     * and list widths to maxWidth through constraintSet. initViews calls it only for a
     * non-audience assistant, after cloning constraintSet from the layout.
     */
    public void setChatLayoutMaxWH(int maxWidth, int maxHeight) {
        this.mMaxWidth = maxWidth;
        this.mMaxHeight = maxHeight;
        if (this.messageActivityLayout != null && this.mUserEnterView != null && this.mMessageListView != null) {
            // WRAP_CONTENT, so the height follows the content up to mMaxHeight.
            this.messageActivityLayout.setLayoutParams(new ViewGroup.LayoutParams(this.mMaxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.messageActivityLayout.setMaxHeight(this.mMaxHeight);
            ConstraintLayout constraintLayout = this.messageActivityLayout;
            // Top padding of 16 dp, converted with ScreenUtil.dip2px.
            constraintLayout.setPadding(0, ScreenUtil.dip2px(constraintLayout.getContext(), 16.0f), 0, 0);
            // Height reserved for the banner above the list: 43 dp, converted with
            // ScreenUtil.dip2px.
            int bannerReserve = ScreenUtil.dip2px(this.mUserEnterView.getContext(), 43.0f);
            this.constraintSet.constrainWidth(R.id.tv_user_enter_notify, this.mMaxWidth);
            // Only when the reserve fits under maxHeight does the list get a width and a maximum
            // height; otherwise it keeps its earlier limits. The remaining height passes through
            // ScreenUtil.px2dip before setMaxHeight.
            if (bannerReserve < maxHeight) {
                int listMaxHeight = ScreenUtil.px2dip(this.mMessageListView.getContext(), maxHeight - bannerReserve);
                this.constraintSet.constrainWidth(R.id.rv_message_list, this.mMaxWidth);
                this.mMessageListView.setMaxHeight(listMaxHeight);
            }
            // Applies the collected width constraints to the layout.
            this.constraintSet.applyTo(this.messageActivityLayout);
        }
    }

    private void initViews() {
        this.mUserEnterView = (TextView) this.rootView.findViewById(R.id.tv_user_enter_notify);
        this.messageActivityLayout = (ConstraintLayout) this.rootView.findViewById(R.id.messageActivityLayout);
        this.mMessageListView = (MaxHeightRecyclerView) this.rootView.findViewById(R.id.rv_message_list);
        // Only non-audience assistants get the sized layout. Values stored by an earlier
        // setChatLayoutMaxWH call are applied here, or zeros if there was none.
        if (!this.isAudience && this.isAssistaint) {
            this.constraintSet.clone(this.messageActivityLayout);
            setChatLayoutMaxWH(this.mMaxWidth, this.mMaxHeight);
        }
        // Vertical and not reversed, with smooth scrolling overridden to use a slower,
        // start-aligned scroller.
        this.mLinearLayoutManager = new LinearLayoutManager(getActivity(), 1, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel. At 480 dpi this is 150/480 = 0.3125 ms, so a
                        // 1000-pixel scroll takes about 312 ms.
                        return 150.0f / displayMetrics.densityDpi;
                    }

                    // Aligns the target item's start with the start of the list
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        return boxStart - viewStart;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        this.mMessageListView.setLayoutManager(this.mLinearLayoutManager);
        // The adapter gets the shown list together with the assistant accounts and nicknames.
        this.mLiveChatRoomMessageAdapter = new LiveChatRoomMessageAdapter(this.mMessageData, this.mAssistaintAccount, this.mAssistantNickNames);
        this.mMessageListView.setAdapter(this.mLiveChatRoomMessageAdapter);
        // Tapping an item can open a reply, subject to the checks in commentReply.
        this.mLiveChatRoomMessageAdapter.setOnItemClickListener(new LiveChatRoomMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ChatRoomMessage chatRoomMessage, int position) {
                LogUtil.d("评论列表点击:" + chatRoomMessage.getFromAccount() + ";" + chatRoomMessage.getContent());
                ChatRoomMessageFragment.this.commentReply(chatRoomMessage);
            }
        });
        this.mMessageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Three seconds after the list settles, auto-scroll
                // resumes, and the list glides to the end if messages arrived meanwhile. Any new
                // drag or fling cancels that pending timer.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Both subscribe and observe on the main thread, so the flags and the list are
                    // only touched on the UI thread.
                    Disposable subscribe = Observable.timer(3000L, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long l) {
                            ChatRoomMessageFragment.this.lookHistoryMessage = false;
                            if (ChatRoomMessageFragment.this.hasNewMessage) {
                                ChatRoomMessageFragment.this.mMessageListView.smoothScrollToPosition(ChatRoomMessageFragment.this.mLiveChatRoomMessageAdapter.getItemCount());
                                ChatRoomMessageFragment.this.hasNewMessage = false;
                            }
                        }
                    });
                    ChatRoomMessageFragment.this.scrollDisposable.add(subscribe);
                    return;
                }
                // Dragging or settling marks the user as browsing.
                ChatRoomMessageFragment.this.lookHistoryMessage = true;
                ChatRoomMessageFragment.this.scrollDisposable.clear();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager == null) {
                    return;
                }
                // At the last item the user has caught up, so both flags reset. Anywhere else
                // counts as browsing, which blocks updateMessage's auto-scroll.
                if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                    ChatRoomMessageFragment.this.hasNewMessage = false;
                    ChatRoomMessageFragment.this.lookHistoryMessage = false;
                } else {
                    ChatRoomMessageFragment.this.lookHistoryMessage = true;
                }
            }
        });
        ((ConstraintLayout) this.rootView.findViewById(R.id.cl_go_to_input_message)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // Returns early when MethodAgent.trackSwitch is set or when no host listener is
                // registered.
                if (MethodAgent.trackSwitch || ChatRoomMessageFragment.this.onClickGotoInputListener == null) {
                    return;
                }
                ChatRoomMessageFragment.this.onClickGotoInputListener.onClickInput(new OnInputListener() {
                    @Override
                    public void onInput() {
                        ChatRoomMessageFragment.this.startInputActivity();
                    }
                });
            }
        });
        // The adapter also gets the welcome text when one was supplied.
        if (!TextUtils.isEmpty(this.welcome)) {
            this.mLiveChatRoomMessageAdapter.setWelcome(this.welcome);
        }
    }

    /**
     * Stored locally, where the incoming observer uses it to choose the welcome path, and
     * forwarded to the controller when one exists.
     */
    public void setAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
        NimController nimController = this.nimController;
        if (nimController != null) {
            nimController.setAnonymous(isAnonymous);
        }
    }

    /**
     * Leaves the room and empties the entry queue, the list queue and the shown list. After one
     * second it re-enters with the new bundle via mHandler. The reply queue and the one-time
     * welcome flags are kept. It does nothing before onCreateView has created the controller.
     */
    public void reEnterChatroom(final Bundle bundle) {
        NimController nimController = this.nimController;
        if (nimController != null) {
            nimController.logoutChatRoom();
            this.mUserEnterCache.clear();
            this.mMessageCache.clear();
            this.mMessageData.clear();
            this.mLiveChatRoomMessageAdapter.notifyDataSetChanged();
            this.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ChatRoomMessageFragment.this.nimController != null) {
                        ChatRoomMessageFragment.this.nimController.onHandleIntent(new Intent().putExtras(bundle));
                    }
                }
            }, 1000L);
        }
    }

    /**
     * Enters with a new argument bundle, without leaving first or clearing anything.
     */
    public void enterChatRoom(Bundle bundle) {
        NimController nimController = this.nimController;
        if (nimController != null) {
            nimController.onHandleIntent(new Intent().putExtras(bundle));
        }
    }

    /**
     * Clears all four queues and lists before leaving. The intervals keep running but find nothing
     * to drain.
     */
    public void logoutChatRoom() {
        if (this.nimController != null) {
            this.mUserEnterCache.clear();
            this.mUserReplyCache.clear();
            this.mMessageCache.clear();
            this.mMessageData.clear();
            this.mLiveChatRoomMessageAdapter.notifyDataSetChanged();
            this.nimController.logoutChatRoom();
        }
    }

    /**
     * Slides the banner in, then starts a timer of showTime milliseconds that slides it out again.
     */
    private void showUserEnterViw(final long showTime) {
        if (this.mUserEnterView == null) {
            return;
        }
        // Cancels the previous hide timer, so it cannot hide the new banner early.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Animation enterAnimation = AnimationUtils.loadAnimation(this.mUserEnterView.getContext(), R.anim.chatroom_user_enter_anim_in);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                ChatRoomMessageFragment.this.mUserEnterView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The hide countdown starts only after the enter animation ends, so the banner is
                // fully shown for the whole of showTime.
                ChatRoomMessageFragment.this.disposable = Observable.timer(showTime, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long l) {
                        ChatRoomMessageFragment.this.dismissUserEnterView();
                    }
                });
                ChatRoomMessageFragment.this.animDisposable.add(ChatRoomMessageFragment.this.disposable);
            }
        });
        this.mUserEnterView.startAnimation(enterAnimation);
    }

    /**
     * Plays the exit animation; the banner becomes invisible only when the animation ends.
     */
    private void dismissUserEnterView() {
        if (this.mUserEnterView == null) {
            return;
        }
        Animation exitAnimation = AnimationUtils.loadAnimation(this.mUserEnterView.getContext(), R.anim.chatroom_user_enter_anim_out);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE, so the banner keeps its space in the layout.
                ChatRoomMessageFragment.this.mUserEnterView.setVisibility(View.INVISIBLE);
            }
        });
        this.mUserEnterView.startAnimation(exitAnimation);
    }

    /**
     * Opens the input screen with the saved draft and the saved reply target, which may be null.
     * On send, both are cleared before the message is built.
     */
    public void startInputActivity() {
        ChatRoomInputActivity.startActivityForResult(this, getActivity(), this.cacheInputString, this.inputConfig, new ChatRoomInputActivity.InputActivityProxy() {
            @Override
            public void onSendMessage(String text, ChatRoomMessage chatRoomMessage) {
                ChatRoomMessageFragment.this.cacheInputString = "";
                ChatRoomMessageFragment.this.cacheChatRoomMsg = null;
                ChatRoomMessageFragment.this.onTextMessageSendButtonPressed(text, chatRoomMessage);
            }
        }, this.cacheChatRoomMsg);
    }

    /**
     * Opens the input screen to reply to chatRoomMessage. Example: with draft "hi" saved for
     * sender A, tapping another message from A reuses the saved target and keeps "hi". Tapping a
     * message from B clears the draft and targets B. A null argument falls back to the saved
     * target and keeps the draft.
     */
    public void startInputActivity(ChatRoomMessage chatRoomMessage) {
        ChatRoomMessage cachedMessage = this.cacheChatRoomMsg;
        if (chatRoomMessage != null) {
            if (cachedMessage != null) {
                // Keep the draft text only when replying to the same sender again
                if (chatRoomMessage.getFromAccount().equals(this.cacheChatRoomMsg.getFromAccount())) {
                    chatRoomMessage = this.cacheChatRoomMsg;
                } else {
                    this.cacheInputString = "";
                }
            } else {
                this.cacheInputString = "";
            }
        }
        if (chatRoomMessage == null) {
            chatRoomMessage = this.cacheChatRoomMsg;
        }
        ChatRoomInputActivity.startActivityForResult(this, getActivity(), this.cacheInputString, this.inputConfig, new ChatRoomInputActivity.InputActivityProxy() {
            @Override
            public void onSendMessage(String text, ChatRoomMessage sentMessage) {
                ChatRoomMessageFragment.this.cacheInputString = "";
                ChatRoomMessageFragment.this.cacheChatRoomMsg = null;
                ChatRoomMessageFragment.this.onTextMessageSendButtonPressed(text, sentMessage);
            }
        }, chatRoomMessage);
    }

    /**
     * Adds or removes incomingChatRoomMsg with the SDK's chat room observer service: true in
     * onEnterChatRoomSuc, false in onDestroy.
     */
    private void registerObservers(boolean register) {
        LogUtil.d("云信消息接收器注册 " + register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(this.incomingChatRoomMsg, register);
    }

    /**
     * Shows the message locally before the send completes, by queuing it, flushing the queue and
     * scrolling to the end. The cast requires a ChatRoomMessage that carries a remote extension.
     * On failure only a toast is shown and the message stays in the list. The method always
     * returns true.
     */
    public boolean sendMessage(IMMessage iMMessage) {
        ChatRoomMessage chatRoomMessage = (ChatRoomMessage) iMMessage;
        LogUtil.d("消息扩展：" + chatRoomMessage.getRemoteExtension().get("broadcast"));
        this.mMessageCache.add(chatRoomMessage);
        updateMessage();
        this.mMessageListView.smoothScrollToPosition(this.mLiveChatRoomMessageAdapter.getItemCount());
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                LogUtil.d("chatroom 消息发送成功");
            }

            @Override
            public void onFailed(int code) {
                // Code 13004 maps to the speak_forbidden string and 13006 to all_speak_forbidden;
                // any other code gets the generic failure string.
                if (code == 13004) {
                    Toast.makeText(Cache.getContext(), R.string.speak_forbidden, 0).show();
                } else if (code == 13006) {
                    Toast.makeText(Cache.getContext(), R.string.all_speak_forbidden, 0).show();
                } else {
                    Toast.makeText(Cache.getContext(), R.string.message_send_failed, 0).show();
                }
                LogUtil.d("chatroom 消息发送失败 code = " + code);
            }

            @Override
            public void onException(Throwable th) {
                // Exceptions get the generic failure toast.
                Toast.makeText(Cache.getContext(), R.string.message_send_failed, 0).show();
                LogUtil.d("chatroom 消息发送失败 exception = " + th.getMessage());
            }
        });
        return true;
    }

    /**
     * Sends without adding anything to the list, and reports errors with the same toasts as
     * sendMessage.
     */
    public void sendCustomMessage(ChatRoomMessage chatRoomMessage) {
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                LogUtil.d("chatroom 发送自定义消息 msgAttachment 消息发送成功");
            }

            @Override
            public void onFailed(int code) {
                // Same code-to-string mapping as in sendMessage.
                if (code == 13004) {
                    Toast.makeText(Cache.getContext(), R.string.speak_forbidden, 0).show();
                } else if (code == 13006) {
                    Toast.makeText(Cache.getContext(), R.string.all_speak_forbidden, 0).show();
                } else {
                    Toast.makeText(Cache.getContext(), R.string.message_send_failed, 0).show();
                }
                LogUtil.d("chatroom 自定义消息发送失败 code = " + code);
            }

            @Override
            public void onException(Throwable th) {
                Toast.makeText(Cache.getContext(), R.string.message_send_failed, 0).show();
                LogUtil.d("chatroom 自定义消息发送失败 exception = " + th.getMessage());
            }
        });
    }

    /**
     * Builds a text message for roomId from the whitespace-stripped text. The remote extension
     * always carries broadcast, and carries origin "1" or "2" only when from is 1 or 2. When
     * replying, it carries the target's sender as userAccount, which receivers compare with their
     * own account in incomingChatRoomMsg.
     */
    public void onTextMessageSendButtonPressed(String text, ChatRoomMessage chatRoomMessage) {
        LogUtil.d("chatroom 输入的消息：" + text);
        ChatRoomMessage textMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(this.roomId, replaceBlank(text));
        Map<String, Object> remoteExtension = new HashMap<>();
        remoteExtension.put("broadcast", "ok");
        int from = this.from;
        if (from == 2) {
            remoteExtension.put("origin", "2");
        } else if (from == 1) {
            remoteExtension.put("origin", "1");
        }
        if (chatRoomMessage != null) {
            remoteExtension.put("userAccount", chatRoomMessage.getFromAccount());
        }
        textMessage.setRemoteExtension(remoteExtension);
        sendMessage(textMessage);
    }

    /**
     * Removes every whitespace character, so "a b\n" becomes "ab"; null gives an empty string.
     */
    private String replaceBlank(String text) {
        return text != null ? Pattern.compile("\t|\r|\n|\\s*").matcher(text).replaceAll("") : "";
    }

    /**
     * Runs on every banner tick, and replies and welcomes go first. A lone entry is shown for ten
     * seconds; once a tick finds times at 10, the entry is moved into the list and times becomes
     * 11, which resets to 0 on the next tick. If more entries wait, the head moves to the list at
     * once. Entry notices show for two seconds, only when the reply queue is empty and times is 0
     * or 1.
     */
    private void updateEnterUser() {
        if (this.times >= 11) {
            this.times = 0;
        }
        if (!ListUtils.isEmpty(this.mUserReplyCache)) {
            LogUtil.d("mUserReplyCache = " + this.mUserReplyCache.size());
            MessageTypeEntity messageTypeEntity = this.mUserReplyCache.get(0);
            // With several entries waiting, the head goes to the list immediately, the next one
            // becomes the one shown and times restarts at 1.
            if (this.mUserReplyCache.size() > 1) {
                this.mUserReplyCache.remove(0);
                insertMessage(messageTypeEntity);
                messageTypeEntity = this.mUserReplyCache.get(0);
                this.times = 1;
            } else {
                // With a single entry left, it stays at the head until times reaches 10, and its
                // text is still set on the banner during that tick.
                if (this.times == 10) {
                    this.mUserReplyCache.remove(0);
                    insertMessage(messageTypeEntity);
                }
                this.times++;
            }
            CharSequence content = messageTypeEntity.content;
            int msgType = messageTypeEntity.msgType;
            if (3 == msgType) {
                setNoticeContent(messageTypeEntity);
            } else if (2 == msgType) {
                LogUtil.d("chatroom回复消息：" + content);
                this.mUserEnterView.setText(getResources().getString(R.string.msg_reply, content));
                this.mUserEnterView.setBackgroundResource(R.drawable.chatroom_shape_bg_user_reply_chatroom);
            }
            // Only a fresh entry, with times at 0 or 1, restarts the banner animation; later ticks
            // just set the text again.
            if (this.times <= 1) {
                showUserEnterViw(10000L);
            }
        } else if (!ListUtils.isEmpty(this.mUserEnterCache) && this.times <= 1) {
            // Entry notices are removed as they are shown. Since times stays at 0 or 1 here, a new
            // notice can replace a visible one on each tick.
            MessageTypeEntity enterEntry = this.mUserEnterCache.remove(0);
            if (1 == enterEntry.msgType) {
                setNoticeContent(enterEntry);
            }
            showUserEnterViw(2000L);
        }
    }

    /**
     * Shows an entry or welcome in the banner. When the entry carries a message, tapping the
     * banner goes through commentReply for that message.
     */
    private void setNoticeContent(MessageTypeEntity messageTypeEntity) {
        CharSequence content = messageTypeEntity.content;
        final ChatRoomMessage chatRoomMessage = messageTypeEntity.chatRoomMessage;
        this.mUserEnterView.setText(content);
        this.mUserEnterView.setBackgroundResource(R.drawable.chatroom_shape_bg_user_enter_chatroom);
        if (chatRoomMessage != null) {
            this.mUserEnterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);
                    MethodAgent.visualizedOnViewClicked(view);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    ChatRoomMessageFragment.this.commentReply(chatRoomMessage);
                }
            });
        }
    }

    /**
     * Moves every queued message into the shown list, then trims it. Example: with 998 shown and 5
     * queued the list holds 1003, so the first 3 are dropped. After 300 ms it scrolls to the end
     * unless the user is browsing.
     */
    private void updateMessage() {
        if (this.mMessageCache.size() == 0) {
            return;
        }
        this.mMessageData.addAll(this.mMessageCache);
        this.mMessageCache.clear();
        // Keep only the newest 1000 messages
        if (this.mMessageData.size() > 1000) {
            this.mMessageData.subList(0, this.mMessageData.size() - 1000).clear();
        }
        this.mLiveChatRoomMessageAdapter.notifyDataSetChanged();
        this.mMessageListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ChatRoomMessageFragment.this.lookHistoryMessage) {
                    return;
                }
                ChatRoomMessageFragment.this.mMessageListView.smoothScrollToPosition(ChatRoomMessageFragment.this.mLiveChatRoomMessageAdapter.getItemCount());
            }
        }, 300L);
    }

    /**
     * Messages are observed only after entering succeeds. The two timers run every
     * UPDATE_ENTER_USER_PERIOD and UPDATE_MESSAGE_PERIOD ms. Both run on the main thread, so queue
     * draining and view updates happen there.
     */
    @Override
    public void onEnterChatRoomSuc(String str) {
        registerObservers(true);
        this.rootView.setVisibility(View.VISIBLE);
        Disposable enterUserDisposable = Observable.interval(UPDATE_ENTER_USER_PERIOD, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) {
                LogUtil.d("updateEnterUser");
                ChatRoomMessageFragment.this.updateEnterUser();
            }
        });
        Disposable messageDisposable = Observable.interval(UPDATE_MESSAGE_PERIOD, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) {
                ChatRoomMessageFragment.this.updateMessage();
            }
        });
        // Clearing first means a repeated entry success replaces the intervals instead of running
        // a second set.
        this.compositeDisposable.clear();
        this.compositeDisposable.add(enterUserDisposable);
        this.compositeDisposable.add(messageDisposable);
    }

    @Override
    public void onChatRoomFinished(String reason) {
        // INVISIBLE hides the chat but keeps its layout space; onEnterChatRoomSuc makes it visible
        // again.
        this.rootView.setVisibility(View.INVISIBLE);
        LogUtil.d("chatroom  聊天室结束，原因：" + reason);
    }

    @Override
    public void onChatRoomFinished(ChatRoomKickOutEvent.ChatRoomKickOutReason chatRoomKickOutReason) {
        // Only CHAT_ROOM_INVALID reaches the host; every other kick-out reason is ignored here.
        switch (chatRoomKickOutReason) {
            case CHAT_ROOM_INVALID:
                if (this.onChatRoomStateListener != null) {
                    this.onChatRoomStateListener.onChatRoomClose(this.roomId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty. Like showTextToast, dismissMemberOperateLayout and refreshRoomInfo below, this
     * contract callback does nothing here.
     */
    @Override
    public void finish() {
    }

    @Override
    public void refreshRoomMember(List<ChatRoomMember> list) {
        // Forwards member lists to the host listener, if one is set.
        OnChatRoomStateListener onChatRoomStateListener = this.onChatRoomStateListener;
        if (onChatRoomStateListener != null) {
            onChatRoomStateListener.onMembersRefresh(list);
        }
    }

    @Override
    public void onPullHistoryMessageResult(List<ChatRoomMessage> list) {
        // Reverses the batch in place, so its last element is queued first. It then flushes the
        // batch into the list and, after the current UI work, scrolls to the end whether or not
        // the user is browsing.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        Collections.reverse(list);
        this.mMessageCache.addAll(list);
        updateMessage();
        this.mMessageListView.post(new Runnable() {
            @Override
            public void run() {
                ChatRoomMessageFragment.this.mMessageListView.smoothScrollToPosition(ChatRoomMessageFragment.this.mLiveChatRoomMessageAdapter.getItemCount());
            }
        });
    }

    @Override
    public void showTextToast(String str) {
    }

    @Override
    public void dismissMemberOperateLayout() {
    }

    @Override
    public void refreshRoomInfo(ChatRoomInfo chatRoomInfo) {
    }

    @Override
    public void onNimLoginFailed() {
        // Only logs and notifies the host, which decides how to log in again.
        LogUtil.d("chatroom 重新登录云信");
        OnNimLoginFailedListener onNimLoginFailedListener = this.mOnNimLoginFailedListener;
        if (onNimLoginFailedListener != null) {
            onNimLoginFailedListener.onNimLoginFailed();
        }
    }

    public void setOnChatRoomStateListener(OnChatRoomStateListener onChatRoomStateListener) {
        this.onChatRoomStateListener = onChatRoomStateListener;
    }

    public void setOnClickGotoInputListener(OnClickGotoInputListener onClickGotoInputListener) {
        this.onClickGotoInputListener = onClickGotoInputListener;
    }

    public void setOnNimLoginFailedListener(OnNimLoginFailedListener onNimLoginFailedListener) {
        this.mOnNimLoginFailedListener = onNimLoginFailedListener;
    }

    public void setOnCustomMsgReceiveListener(OnCustomMsgReceiveListener onCustomMsgReceiveListener) {
        this.mOnCustomMsgReceiveListener = onCustomMsgReceiveListener;
    }

    private void commentReply(ChatRoomMessage chatRoomMessage) {
        // Opens the input screen aimed at this message's sender when every check passes; otherwise
        // the tap does nothing.
        String fromAccount = chatRoomMessage.getFromAccount();
        LogUtil.d("chatroom  fromAccount=" + fromAccount);
        boolean isItemAssistaint = AssistaintHelper.isItemAssistaint(chatRoomMessage, this.mAssistaintAccount);
        // Only assistants may reply, and not to other assistants or anonymous visitors
        if (!this.isAudience && this.isAssistaint && !isItemAssistaint && !fromAccount.startsWith("nimanon")) {
            startInputActivity(chatRoomMessage);
        }
    }

    /**
     * Moves a finished banner entry into the list. A welcome becomes a newly built text message
     * with the welcome text, but only when a welcome is set. A reply is added as the received
     * message itself. Type 1 entries are never inserted.
     */
    private void insertMessage(MessageTypeEntity messageTypeEntity) {
        int msgType = messageTypeEntity.msgType;
        if (3 == msgType && !TextUtils.isEmpty(this.welcome)) {
            ChatRoomMessage welcomeMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(this.roomId, this.welcome);
            this.mMessageCache.add(welcomeMessage);
            this.mLiveChatRoomMessageAdapter.setWelcome(this.welcome);
            updateMessage();
        } else if (2 == msgType) {
            this.mMessageCache.add(messageTypeEntity.chatRoomMessage);
            updateMessage();
        }
    }
}
