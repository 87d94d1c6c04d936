/*
 * Shows and keeps up to date the message list of one chat session, P2P or team, built on the NIM
 * SDK's MsgService and RecyclerView. The inner MessageLoader pages history from the local database
 * or the server into the shared items list through MsgListPanelAdapter. SDK observers for status,
 * attachment progress and revokes patch rows in that same list, and a user-info observer refreshes
 * it. MsgItemEventListener turns row clicks into resends, copy or revoke dialogs, auto-chat
 * actions and local common-question messages. An EventBus handler collects three kinds of
 * MsgCommonQuestionEvent and sends a one-time welcome question message once all of them have
 * arrived. Observers and the EventBus registration are set up in init and removed only in
 * onDestroy.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.list;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.api.model.user.UserInfoObserver;
import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.im.impl.cache.NimUserInfoCache;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.NewCommonAnswerBean;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.NewCommonQuestionBean;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ContainerBean;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ImConstants;
import com.garrora.xes.plugin.classgroup.imbuild.bean.MsgCommonQuestionEvent;
import com.garrora.xes.plugin.classgroup.imbuild.helper.CustomNotificationHelp;
import com.garrora.xes.plugin.classgroup.imbuild.helper.MessageHelper;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.MessageAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.AutoChatBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.TeamExtServers;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomCommonQuestionAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomConfirmAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.loadmore.MsgListFetchLoadMoreView;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder.TeamNotificationHelper;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MsgListPanel {
    private static final int REQUEST_CODE_FORWARD_PERSON = 0x01;
    private static final int REQUEST_CODE_FORWARD_TEAM = 0x02;
    /**
     * Page size for every history query; teacher-only panels use LOAD_MESSAGE_COUNT_TEACHER
     * instead.
     */
    private static final int LOAD_MESSAGE_COUNT = 20;
    private static final int LOAD_MESSAGE_COUNT_TEACHER = 100;

    public boolean isOnlyTeacher;
    private ContainerBean container;
    private View rootView;
    private RecyclerView messageListView;
    private List<IMMessage> items;
    private MsgListPanelAdapter adapter;
    private Context mContext;
    private boolean recordOnly;
    private boolean remote;
    /**
     * Number of messages asked for per query. It is set once in the teacher-only constructor and
     * is read by every load path of MessageLoader.
     */
    private int msgCount = LOAD_MESSAGE_COUNT;

    /**
     * State gathered from MsgCommonQuestionEvent posts; onEvent sends the common-question message
     * only once all required parts are present.
     */
    private boolean isFirstJoinGroup;
    private boolean teamMsgLoaded;
    private String commonQuestionTitle;
    private String groupOwner;
    private String groupId;
    private boolean onlineClass;
    private NewCommonQuestionBean commonQuestions;

    private TextView copyMsgTv;
    private TextView revokeMsgTv;
    private View vLine;
    /**
     * Created lazily on the first long-click and reused afterwards, together with copyMsgTv,
     * revokeMsgTv and vLine.
     */
    private AlertDialog alertDialog;

    private IMMessage forwardMessage;

    /**
     * Bound to the looper of the thread that runs init; used for the delayed scrollToBottom.
     */
    private Handler uiHandler;

    private UserInfoObserver uinfoObserver;

    /**
     * The loader created most recently. Both loader callbacks compare themselves with this field
     * and drop results from any older loader.
     */
    private MessageLoader messageLoader;

    /**
     * 消息发送接收观察者,报告当前消息的发送状态,比如成功,失败或者发送进度
     */
    Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // The SDK reports status changes for all sessions, so only messages of this panel's
            // session are passed on.
            if (isMyMessage(message)) {
                onMessageStatusChange(message);
            }
        }
    };

    /**
     * 多媒体消息下载消息观察者，报告当前消息的附件(Attachment)的下载进度。
     */
    Observer<AttachmentProgress> attachmentProgressObserver = new Observer<AttachmentProgress>() {
        // Fires for attachment transfers of any session; onAttachmentProgressChange ignores uuids
        // that are not in the list.
        @Override
        public void onEvent(AttachmentProgress progress) {
            // 更新消息状态
            onAttachmentProgressChange(progress);

        }
    };

    /**
     * 消息撤回监听
     */
    Observer<RevokeMsgNotification> revokeMessageObserver = new Observer<RevokeMsgNotification>() {
        @Override
        public void onEvent(RevokeMsgNotification revokeMsgNotification) {
            // Only the session id is compared with the container account, not the session type; a
            // match removes the row and its local history without relocating time labels.
            if (revokeMsgNotification == null) {
                return;
            }
            IMMessage message = revokeMsgNotification.getMessage();
            if (message != null && container.account.equals(message.getSessionId())) {
                deleteItem(message, false);
            }
        }
    };

    /**
     * Delegates with a null anchor, so isOnlyTeacher stays false and msgCount keeps
     * LOAD_MESSAGE_COUNT.
     */
    public MsgListPanel(Context context, ContainerBean container, View rootView, boolean recordOnly, boolean remote) {
        this(context, container, rootView, null, recordOnly, remote);
    }

    public MsgListPanel(Context context, ContainerBean container, View rootView, IMMessage anchor,
                        boolean recordOnly, boolean remote, boolean isOnlyTeacher) {
        mContext = context;
        this.container = container;
        this.rootView = rootView;
        this.recordOnly = recordOnly;
        this.remote = remote;
        this.isOnlyTeacher = isOnlyTeacher;
        // For example, a teacher-only panel asks for 100 messages per page and the normal panel
        // for 20; this must be set before init, because init creates the loader, which queries at
        // once.
        msgCount = isOnlyTeacher ? LOAD_MESSAGE_COUNT_TEACHER : LOAD_MESSAGE_COUNT;
        init(anchor);
    }

    /**
     * Leaves isOnlyTeacher false and msgCount at its default of 20.
     */
    public MsgListPanel(Context context, ContainerBean container, View rootView, IMMessage anchor,
                        boolean recordOnly, boolean remote) {
        mContext = context;
        this.container = container;
        this.rootView = rootView;
        this.recordOnly = recordOnly;
        this.remote = remote;
        init(anchor);
    }


    /**
     * **************************** 生命周期 *******************************
     */
    public void onResume() {
        // Turns earphone mode off each time the host resumes.
        setEarPhoneMode(false);
    }

    public void onPause() {
        MessageAudioControl.getInstance(container.activity).stopAudio();
    }

    /**
     * Undoes both registrations made in init; a panel that never reaches this call stays
     * registered with the SDK and EventBus.
     */
    public void onDestroy() {
        registerObservers(false);
        EventBus.getDefault().unregister(this);
    }

    private void setEarPhoneMode(boolean earPhoneModeEnable) {
        MessageAudioControl.getInstance(container.activity).setEarPhoneModeEnable(earPhoneModeEnable);
    }

    // 按返回键时的逻辑处理，比如页面正在播放语音返回键用于停止语音播放
    public boolean onBackPressed() {
        uiHandler.removeCallbacks(null);
        MessageAudioControl.getInstance(container.activity).stopAudio();
        // Returning false lets the caller continue its normal back handling after audio is
        // stopped.
        return false;
    }

    /**
     * ***************************** 初始化 ******************************
     */
    public void reload(ContainerBean container, IMMessage anchor) {
        // The container is swapped before the new loader is built, because anchor() and
        // isMyMessage read container.account and container.sessionType.
        this.container = container;
        if (adapter != null) {
            adapter.clearData();
        }

        // A new loader starts querying right away. Callbacks from the previous loader may still
        // arrive and are ignored.
        initFetchLoadListener(anchor);
    }

    /**
     * initListView creates the first MessageLoader, whose constructor issues a query straight
     * away, before uiHandler and the observers exist.
     */
    private void init(IMMessage anchor) {
        initListView(anchor);

        uiHandler = new Handler();

        registerObservers(true);

        // Needed for the @Subscribe onEvent handler, which also receives the event this panel
        // posts itself after each loaded page.
        EventBus.getDefault().register(this);
    }

    private void initListView(IMMessage anchor) {
        messageListView = (RecyclerView) rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));

        // Asks parents not to steal touch events from the list.
        messageListView.requestDisallowInterceptTouchEvent(true);

        // Any drag or fling, that is any non-idle scroll state, asks the host to collapse the
        // input panel.
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // 列表滚动时收起输入面板
                    container.proxy.shouldCollapseInputPanel();
                }
            }
        });

        // 下面这些设置，用于处理滚动事件到消息列表时候的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            messageListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // The adapter gets this same list object; the panel reads it directly for lookups,
        // receipts and time queries.
        items = new ArrayList<IMMessage>();
        adapter = new MsgListPanelAdapter(messageListView, items);
        adapter.setFetchMoreView(new MsgListFetchLoadMoreView());
        adapter.setLoadMoreView(new MsgListFetchLoadMoreView());

        adapter.setEventListener(new MsgItemEventListener());

        // The loader must be in place before the adapter is attached so fetch-more requests have a
        // listener.
        initFetchLoadListener(anchor);

        messageListView.setAdapter(adapter);

    }

    private void initFetchLoadListener(IMMessage anchor) {
        MessageLoader loader = new MessageLoader(anchor, remote);
        messageLoader = loader;
        // Record-only local browsing can page both ways: fetch-more for older messages and
        // load-more for newer ones. Every other mode pages only towards older messages.
        if (recordOnly && !remote) {
            adapter.setOnFetchMoreListener(loader);
            adapter.setOnLoadMoreListener(loader);
        } else {
            adapter.setOnFetchMoreListener(loader);
        }
    }

    /**
     * Posts to the UI thread, so it can be called from any thread.
     */
    public void refreshMessageList() {
        container.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 滚到底部
    public void scrollToBottom() {
        // Waits 200 ms on uiHandler before scrolling; doScrollToBottom scrolls at once.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doScrollToBottom();
            }
        }, 200);
    }

    private void doScrollToBottom() {
        messageListView.scrollToPosition(adapter.getBottomDataPosition());
    }

    // 更新消息列表
    public void onIncomingMessage(List<IMMessage> messages) {
        // Measured before new messages are added, so it reflects whether the user was already at
        // the bottom.
        boolean needScrollToBottom = isLastMessageVisible();  // 用于判断是否需要滚动

        // same session
        boolean added = false;
        // Messages of other sessions are skipped; only the ones kept here go to the time-label
        // update.
        List<IMMessage> addedListItems = new ArrayList<IMMessage>(messages.size());
        for (IMMessage message : messages) {
            if (isMyMessage(message)) {
                items.add(message);
                addedListItems.add(message);
                added = true;
            }
        }

        // Incoming messages may be older than ones already shown, so the whole list is re-sorted
        // by time before redrawing.
        if (added) {
            sortMessages(items);
            adapter.notifyDataSetChanged();
        }
        // Runs even when nothing was added, passing an empty list.
        adapter.updateShowTimeItem(addedListItems, false, true);
        // Scrolls only when the last message of the batch belongs to this session and the user was
        // at the bottom before the batch arrived.
        if (messages.size() > 0 && isMyMessage(messages.get(messages.size() - 1))) {
            if (needScrollToBottom) {
                doScrollToBottom();
            }
        }
    }

    private boolean isLastMessageVisible() {
        LinearLayoutManager manager = (LinearLayoutManager) messageListView.getLayoutManager();

        // True when the last fully visible row is at or below the adapter's bottom data position,
        // as reported by the adapter.
        return manager.findLastCompletelyVisibleItemPosition()
                >= adapter.getBottomDataPosition();
    }

    // 发送消息后，更新消息列表
    public void onMsgSend(IMMessage message) {
        List<IMMessage> addedListItems = new ArrayList<IMMessage>(1);
        addedListItems.add(message);
        adapter.updateShowTimeItem(addedListItems, false, true);
        // Appends without sorting, so the message is placed after whatever is currently last.
        adapter.appendData(message);
        doScrollToBottom();
    }

    private static Comparator<IMMessage> comp = new Comparator<IMMessage>() {

        @Override
        public int compare(IMMessage o1, IMMessage o2) {
            // The long difference is reduced to its sign; for example times 1500 and 1000 give 500
            // and therefore 1, so the older message sorts first.
            long time = o1.getTime() - o2.getTime();
            return time == 0 ? 0 : (time < 0 ? -1 : 1);
        }
    };

    private void sortMessages(List<IMMessage> list) {
        if (list.size() == 0) {
            return;
        }
        // Collections.sort is stable, so messages with equal times keep their current order.
        Collections.sort(list, comp);
    }

    /**
     * ************************ 观察者 **********************
     */
    private void registerObservers(boolean register) {
        // The same flag adds or removes all three SDK observers and the user-info observer, so
        // init and onDestroy stay symmetric.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeMsgStatus(messageStatusObserver, register);
        service.observeAttachmentProgress(attachmentProgressObserver, register);
        service.observeRevokeMessage(revokeMessageObserver, register);
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }

    /**
     * Updates the existing list object rather than replacing it, so the adapter keeps its
     * reference and per-item state such as progress.
     */
    private void onMessageStatusChange(IMMessage message) {
        int index = getItemIndex(message.getUuid());
        if (index < 0 || index >= items.size()) {
            return;
        }

        IMMessage item = items.get(index);
        // 状态修改
        item.setStatus(message.getStatus());
        // Audio and avchat messages also need the new attachment, since their attachment carries
        // data that changes with the status.
        item.setAttachStatus(message.getAttachStatus());

        if ((item.getAttachment() instanceof AudioAttachment || item.getMsgType() == MsgTypeEnum.avchat)) {
            // 附件类型的消息，在update时需要替换整个消息
            item.setAttachment(message.getAttachment());
        }

        // The incoming message, not the list item, is passed for the time-label update.
        List<IMMessage> updates = new ArrayList<>(1);
        updates.add(message);
        adapter.updateShowTimeItem(updates, false, true);

        refreshViewHolderByIndex(index);
    }

    /**
     * Recomputes which outgoing message shows the read mark, then redraws the whole list.
     */
    public void receiveReceipt() {
        updateReceipt(items);
        refreshMessageList();
    }

    public void updateReceipt(List<IMMessage> messages) {
        // Walks from the newest message down and hands the adapter only the first match, so the
        // mark sits on the newest read outgoing message; with no match the adapter's uuid is left
        // unchanged.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (receiveReceiptCheck(messages.get(i))) {
                adapter.setUuid(messages.get(i).getUuid());
                break;
            }
        }
    }

    /**
     * Qualifies only outgoing P2P messages that the peer has read, excluding tip and notification
     * messages.
     */
    private boolean receiveReceiptCheck(IMMessage msg) {
        return msg != null && msg.getSessionType() == SessionTypeEnum.P2P && msg.getDirect() == MsgDirectionEnum.Out
                && msg.getMsgType() != MsgTypeEnum.tip && msg.getMsgType() != MsgTypeEnum.notification && msg.isRemoteRead();
    }

    /**
     * P2P only; one receipt is sent for the newest incoming message that is neither a tip nor a
     * notification, and nothing is sent when there is none.
     */
    public void sendReceipt() {
        if (container.account == null || container.sessionType != SessionTypeEnum.P2P) {
            return;
        }
        IMMessage msg = getLastReceivedMessage();

        if (!sendReceiptCheck(msg)) {
            return;
        }
        NIMClient.getService(MsgService.class).sendMessageReceipt(container.account, msg);
    }

    /**
     * Sends one read notification per incoming message whose sender has cached user info with an
     * extension map; a page of 20 such messages sends 20 notifications.
     */
    public void sendTeamReceipt(List<IMMessage> messages) {
        if (container.sessionType != SessionTypeEnum.Team) {
            return;
        }
        for (IMMessage message : messages) {
            if (message.getDirect() == MsgDirectionEnum.In) {
                NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(message.getFromAccount());
                if (userInfo != null && userInfo.getExtensionMap() != null) {
                    // The reader id comes from the "student_id" preference and the team id from
                    // container.account.
                    CustomNotificationHelp.getInstance().creatReadedNotification(message.getFromAccount(), PreferenceUtil.getStr("student_id"), message.getUuid(), container.account);
                }
            }
        }

    }

    /**
     * Returns null when the list holds no incoming message that passes sendReceiptCheck.
     */
    private IMMessage getLastReceivedMessage() {
        IMMessage lastMsg = null;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (sendReceiptCheck(items.get(i))) {
                lastMsg = items.get(i);
                break;
            }
        }
        return lastMsg;
    }

    private boolean sendReceiptCheck(IMMessage msg) {
        return msg != null && msg.getDirect() == MsgDirectionEnum.In && msg.getMsgType() != MsgTypeEnum.tip && msg.getMsgType() != MsgTypeEnum.notification;
    }

    /**
     * 刷新某条消息
     *
     * @param index
     */
    private void refreshViewHolderByIndex(final int index) {
        // The index is captured when the call is made, so a list change before the runnable
        // executes shifts which row is redrawn.
        container.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index < 0) {
                    return;
                }
                adapter.notifyDataItemChanged(index);
            }
        });
    }

    private void onAttachmentProgressChange(AttachmentProgress progress) {
        int index = getItemIndex(progress.getUuid());
        if (index < 0 || index >= items.size()) {
            return;
        }
        IMMessage item = items.get(index);
        // Float division gives the fraction transferred; for example 512 of 2048 bytes gives 0.25,
        // which the adapter stores for that item.
        float value = (float) progress.getTransferred() / (float) progress.getTotal();
        adapter.putProgress(item, value);
        refreshViewHolderByIndex(index);
    }

    /**
     * A message with a null session id never matches, and both type and id must equal the
     * container's.
     */
    public boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == container.sessionType
                && message.getSessionId() != null
                && message.getSessionId().equals(container.account);
    }

    /**
     * Linear scan for the first uuid match; TextUtils.equals tolerates null uuids, and -1 means
     * not found.
     */
    private int getItemIndex(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            IMMessage message = items.get(i);
            if (TextUtils.equals(message.getUuid(), uuid)) {
                return i;
            }
        }

        return -1;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * ********************** MessageFetchLoader ***********************
     */

    /**
     * 从DB加载消息记录
     */
    private class MessageLoader implements BaseMultiItemFetchLoadAdapter.RequestLoadMoreListener, BaseMultiItemFetchLoadAdapter.RequestFetchMoreListener {
        /**
         * Fixed anchor given at creation; it is also inserted into the list on the first page.
         */
        private IMMessage anchor;
        /**
         * Direction of the latest query, null until the first one; anchor() and the callback both
         * read it, so every load method sets it before querying.
         */
        private QueryDirectionEnum direction = null;
        /**
         * True while the current query is a server pull, so recursive and follow-up loads stay on
         * the same source.
         */
        private boolean loadFromRemote = false;   // 是否从服务器拉取历史消息
        /**
         * Cleared only after a page is really shown; the local-to-remote hand-off returns early
         * and keeps it set.
         */
        private boolean firstLoad = true;    // 是否是第一次加载
        /**
         * Whether this loader pages from the server instead of the local database; fixed at
         * construction.
         */
        private boolean remote;
        /**
         * Teacher-only mode only: the oldest message seen in any older page, shown or filtered
         * out, used as the next query anchor.
         */
        private IMMessage oldestLoaded;

        MessageLoader(IMMessage anchor, boolean fromRemote) {
            this.anchor = anchor;
            this.remote = fromRemote;
            // Server mode always starts with a pull of older history, even when an anchor is
            // given.
            if (fromRemote) {
                loadFromRemote();
                return;
            }
            if (anchor == null) {
                loadFromLocal(QueryDirectionEnum.QUERY_OLD);
            } else {
                // 用于语音消息和锚点消息的加载
                loadAnchorContext();
            }
        }

        /**
         * Loads up to msgCount messages newer than the anchor; failures and non-200 codes are
         * dropped without telling the adapter.
         */
        private void loadAnchorContext() {
            direction = QueryDirectionEnum.QUERY_NEW;
            NIMClient.getService(MsgService.class)
                    .queryMessageListEx(anchor(), direction, msgCount, true)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                            // Results for a loader that reload has replaced are thrown away.
                            if (messageLoader != MessageLoader.this) {
                                return;
                            }
                            if (code == 200 && exception == null) {
                                onAnchorContextMessageLoaded(messages);
                            }
                        }
                    });
        }

        private void loadFromLocal(QueryDirectionEnum direction) {
            loadFromRemote = false;
            // Stored before the query because anchor() reads it to choose its starting message.
            this.direction = direction;
            NIMClient.getService(MsgService.class)
                    .queryMessageListEx(anchor(), direction, msgCount, true)
                    .setCallback(callback);
        }

        /**
         * Server pulls always go towards older messages.
         */
        private void loadFromRemote() {
            loadFromRemote = true;
            direction = QueryDirectionEnum.QUERY_OLD;
            NIMClient.getService(MsgService.class)
                    .pullMessageHistory(anchor(), msgCount, true)
                    .setCallback(callback);
        }

        /**
         * Shared by local and remote queries; it filters the page, may page again in teacher-only
         * mode, and passes the result to onMessageLoaded.
         */
        private RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                if (messageLoader != MessageLoader.this) {
                    return;
                }
                if (code == 200 && exception == null) {
                    if (messages != null) {
                        // teamMessages collects team kick-member notifications to drop;
                        // nimUserMessages collects incoming non-notification messages from senders
                        // whose cached user info has an extension map.
                        List<IMMessage> teamMessages = new ArrayList<>();
                        List<IMMessage> nimUserMessages = new ArrayList<>();
                        for (int i = 0; i < messages.size(); i++) {
                            if (messages.get(i).getSessionType() == SessionTypeEnum.Team) {
                                // Only notification messages with an attachment are checked;
                                // TeamNotificationHelper decides whether the attachment is a
                                // kick-member notice.
                                if (messages.get(i).getAttachment() != null && messages.get(i).getMsgType() == MsgTypeEnum.notification) {
                                    NotificationAttachment attachment = (NotificationAttachment) messages.get(i).getAttachment();
                                    boolean isKickMember = TeamNotificationHelper.buildKickMemberNotification(messages.get(i).getSessionId(), attachment);
                                    if (isKickMember) {
                                        teamMessages.add(messages.get(i));
                                    }
                                }
                            }
                            if (messages.get(i).getDirect() == MsgDirectionEnum.In) {
                                if (messages.get(i).getMsgType() != MsgTypeEnum.notification) {
                                    NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(messages.get(i).getFromAccount());
                                    if (userInfo != null && userInfo.getExtensionMap() != null) {
                                        nimUserMessages.add(messages.get(i));
                                    }
                                }
                            }
                        }
                        // Kick-member notices are removed from this page and also deleted from
                        // local history, so later queries no longer return them.
                        for (int i = 0; i < teamMessages.size(); i++) {
                            messages.remove(teamMessages.get(i));
                            NIMClient.getService(MsgService.class).deleteChattingHistory(teamMessages.get(i));
                        }

                        // Tracks the earliest time across the whole page, after kick notices are
                        // removed, so the next query starts below messages that were filtered out.
                        if (getOuterPanel().isOnlyTeacher && direction == QueryDirectionEnum.QUERY_OLD) {
                            for (IMMessage message : messages) {
                                if (oldestLoaded == null || message.getTime() < oldestLoaded.getTime()) {
                                    oldestLoaded = message;
                                }
                            }
                        }
                        // For example, a teacher-only page of 100 older messages with no
                        // qualifying sender triggers another query from oldestLoaded on the same
                        // source, repeating until a page has a match or comes back empty.
                        if (getOuterPanel().isOnlyTeacher && direction == QueryDirectionEnum.QUERY_OLD
                                && nimUserMessages.isEmpty() && !messages.isEmpty()) {
                            if (loadFromRemote) {
                                loadFromRemote();
                            } else {
                                loadFromLocal(QueryDirectionEnum.QUERY_OLD);
                            }
                        } else {
                            onMessageLoaded(getOuterPanel().isOnlyTeacher ? nimUserMessages : messages);
                        }
                        // Receipts cover the whole page, not just the messages shown in
                        // teacher-only mode.
                        sendTeamReceipt(messages);
                    }

                    // Posted after every successful response, even when messages is null; onEvent
                    // uses it as the team-loaded signal.
                    postTeamMsgLoadedEvent();
                } else {
                    // A 403 with no list ends fetching for good; any other failure is reported as
                    // failed for the current direction so the adapter can offer a retry.
                    if (code == 403 && messages == null) {
                        adapter.fetchMoreEnd(true);
                    } else {
                        if (direction == QueryDirectionEnum.QUERY_OLD) {
                            adapter.fetchMoreFailed();
                        } else if (direction == QueryDirectionEnum.QUERY_NEW) {
                            adapter.loadMoreFail();
                        }
                    }
                }
            }
        };

        /**
         * The query anchor. In teacher-only mode older queries start from the oldest message of
         * the pages loaded so far, shown or not. Otherwise, with an empty list it is the given
         * anchor, or a placeholder message for this session with time 0. Otherwise it is the
         * newest item for QUERY_NEW and the oldest (index 0) for any other direction, since items
         * are kept oldest first.
         */
        private IMMessage anchor() {
            if (direction != QueryDirectionEnum.QUERY_NEW && oldestLoaded != null) {
                return oldestLoaded;
            }
            if (items.size() == 0) {
                return anchor == null ? MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0) : anchor;
            } else {
                int index;
                if (direction == QueryDirectionEnum.QUERY_NEW) {
                    index = items.size() - 1;
                } else {
                    index = 0;
                }
                return items.get(index);
            }
        }

        /**
         * 按正常流程查询到消息时回调处理
         *
         * @param messages
         */
        private void onMessageLoaded(List<IMMessage> messages) {
            // A null list leaves firstLoad set and the adapter untouched.
            if (messages == null) {
                return;
            }

            // Server pages are reversed so they run oldest first, like items.
            if (remote || loadFromRemote) {
                Collections.reverse(messages);
            }

            // Messages that reached the list before the first page, for example through
            // onIncomingMessage, are removed so the page can reinsert them without duplicates;
            // only the first match per loaded message is removed.
            if (firstLoad && items.size() > 0) {
                // 清除之前的同步数据，然后重新插入
                for (IMMessage message : messages) {
                    int idx = 0;
                    for (IMMessage item : items) {
                        if (item.isTheSame(message)) {
                            adapter.remove(idx);
                            break;
                        }
                        idx++;
                    }
                }
            }

            // On the first page the anchor itself is appended after the loaded messages.
            if (firstLoad && this.anchor != null) {
                messages.add(this.anchor);
            }

            // This local copy shadows the items field. It is the full list with the page merged at
            // the right end and is used only for time labels and receipts; the adapter inserts the
            // real rows below.
            List<IMMessage> items = new ArrayList<>();
            items.addAll(MsgListPanel.this.items);
            boolean isAppend = false;
            // Only QUERY_NEW appends; the older direction and the initial null direction both
            // prepend.
            if (direction == QueryDirectionEnum.QUERY_NEW) {
                isAppend = true;
            }

            if (isAppend) {
                items.addAll(messages);
            } else {
                items.addAll(0, messages);
            }
            // firstLoad is passed on so the adapter can treat the first page differently when
            // placing time labels.
            adapter.updateShowTimeItem(items, true, firstLoad);

            updateReceipt(items);

            // Counted after the anchor is appended, so a first page with an anchor is never empty.
            int messageSize = messages.size();

            if (isAppend) {
                if (messageSize <= 0) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete(messages); // 加载更多
                }
            } else {
                // An empty older page from the local database switches to the server and returns
                // early, keeping firstLoad set so the server page still scrolls to the bottom and
                // sends the receipt.
                if (messageSize <= 0) {
                    if (loadFromRemote) {
                        adapter.fetchMoreEnd(true);
                    } else {
                        loadFromRemote();  // 加载完本地的消息后，从服务器拉取更久的历史消息
                        return;
                    }
                } else {
                    // Passes the last visible row, or 0 for an empty list, so the adapter can hold
                    // the view in place while older rows are added above.
                    LinearLayoutManager manager = (LinearLayoutManager) messageListView.getLayoutManager();
                    int pos = 0;
                    if (MsgListPanel.this.items.size() > 0) {
                        pos = manager.findLastVisibleItemPosition();
                    }

                    adapter.fetchMoreComplete(messageListView, messages, pos);   // 下拉刷新历史
                }
            }

            // Only the first page jumps to the bottom and sends a P2P read receipt.
            if (firstLoad) {
                doScrollToBottom();
                sendReceipt();
            }

            // Reached only after a page has been handed to the adapter.
            firstLoad = false;
        }

        /**
         * Handles the QUERY_NEW page that starts at the anchor; the anchor is put first because
         * every result is newer than it.
         */
        private void onAnchorContextMessageLoaded(List<IMMessage> messages) {
            if (messages == null) {
                return;
            }

            // 从服务器拉取的消息需要调转顺序
            if (remote) {
                Collections.reverse(messages);
            }

            // Counted before the anchor is added, so it reflects only what the query returned;
            // with msgCount 20 and 12 returned, load-more is ended because no newer page remains.
            int messageSize = messages.size();

            if (firstLoad && this.anchor != null) {
                messages.add(0, this.anchor);
            }
            // Unlike onMessageLoaded, time labels and receipts are computed over this page alone,
            // without existing items.
            adapter.updateShowTimeItem(messages, true, firstLoad);

            updateReceipt(messages);

            // 锚点定位
            adapter.appendData(messages);
            if (messageSize < msgCount) {
                adapter.loadMoreEnd(true);
            }
            firstLoad = false;
        }

        @Override
        public void onFetchMoreRequested() {
            // Older history: server mode pulls straight from the server, local mode queries the
            // database and falls back to the server when it runs out.
            if (remote) {
                loadFromRemote();
            } else {
                loadFromLocal(QueryDirectionEnum.QUERY_OLD);
            }
        }

        @Override
        public void onLoadMoreRequested() {
            // Newer pages exist only locally; in server mode the request is ignored.
            if (!remote) {
                loadFromLocal(QueryDirectionEnum.QUERY_NEW);
            }
        }

        /**
         * Lets the callback read isOnlyTeacher on the panel that owns this loader.
         */
        final MsgListPanel getOuterPanel() {
            return MsgListPanel.this;
        }
    }

    /**
     * 长按消息Item后弹出菜单的touch响应事件
     */
    private class MsgItemEventListener implements MsgListPanelAdapter.ViewHolderEventListener {
        /**
         * Message last long-pressed; the reused dialog's copy and revoke listeners act on it.
         */
        private IMMessage selectMsg;

        /**
         * 长按item响应
         */
        @Override
        public boolean onViewHolderLongClick(View clickView, View viewHolder, IMMessage item) {

            // Messages still sending get no menu, and neither do hosts that disable long-click.
            MsgStatusEnum status = item.getStatus();

            if (container.proxy.isLongClickEnabled() && status != MsgStatusEnum.sending) {
                showLongClickAction(item);
            }
            // Always consumes the long-click, even when no menu is shown.
            return true;
        }

        /**
         * 消息重发确认弹窗
         *
         * @param message
         */
        @Override
        public void onFailedBtnClick(IMMessage message) {
            // Outgoing failed messages and outgoing messages that are not file-based are resent.
            // An outgoing file message with neither a path nor a thumbnail goes to the re-download
            // path, as do all incoming messages.
            if (message.getDirect() == MsgDirectionEnum.Out) {
                if (message.getStatus() == MsgStatusEnum.fail) {
                    resendMessage(message);
                } else if (message.getAttachment() instanceof FileAttachment) {
                    FileAttachment attachment = (FileAttachment) message.getAttachment();
                    if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
                        showReDownloadConfirmDlg(message);
                    }
                } else {
                    resendMessage(message);
                }
            } else {
                showReDownloadConfirmDlg(message);
            }
        }

        /**
         * 群组发送已读消息返回
         *
         * @param message
         */
        @Override
        public void onReadBtnClick(IMMessage message) {
            message.getSessionType();
        }

        /**
         * 自动化沟通列表-列表点击事件
         *
         * @param view
         * @param message
         * @param listPosition
         * @param bean
         */
        @Override
        public void onChildClick(View view, IMMessage message, int listPosition, AutoChatBean.ChatListBean bean) {

            if (view.getId() == R.id.rootView_auto_chat_recycler_item) {
                // action_type must be a decimal integer string, as Integer.parseInt throws
                // otherwise; 1 opens the web page and 3 sends the preset text as a real message
                // through the host.
                int actionType = Integer.parseInt(bean.getAction_type());
                switch (actionType) {
                    case 1://跳转web
                        if (bean.getAction_context() != null) {
                            Intent intent = new Intent(container.activity, WebActivity.class);
                            intent.putExtra("webUrl", bean.getAction_context().getUrl());
                            intent.putExtra("titleName", container.activity.getString(R.string.classgroup_report_detail));
                            container.activity.startActivity(intent);
                        }
                        break;
                    case 3://自动回复
                        container.proxy.sendMessage(MessageBuilder.createTextMessage(container.account,
                                container.sessionType, bean.getDetailText()));
                        break;
                    default:
                        break;
                }
            }

        }

        /**
         * 常见问题-老师问题点击事件
         *
         * @param view
         * @param message
         * @param listPosition
         * @param detailQuestion
         */
        @Override
        public void onChildClick(View view, IMMessage message, int listPosition, NewCommonQuestionBean.DetailQuestion detailQuestion, String classType) {

            // Questions with problem_content go through the server: the question is echoed locally
            // and the answer is fetched. Other questions pick the localized text by the "cht"
            // language setting.
            if (detailQuestion == null) {
                return;
            }
            String question = "";
            String answer = "";
            if (TextUtils.isEmpty(detailQuestion.problem_content)) {
                if ("cht".equals(ImConstants.getLocalLanguage())) {
                    question = detailQuestion.getQuestionCht();
                    answer = detailQuestion.getAnswerCht();
                } else {
                    question = detailQuestion.getQuestionChn();
                    answer = detailQuestion.getAnswerChn();
                }
            } else {
                question = detailQuestion.problem_content;
                sendQuestionMsgForLocal(question);
                getAnswerListData(groupId, detailQuestion, classType);
            }
            if (!TextUtils.isEmpty(question) && !TextUtils.isEmpty(answer))
                if (!TextUtils.isEmpty(groupOwner)) {

                } else {

                }
        }

        /**
         * 问题答案数据请求(子布局调用)
         *
         * @param detailQuestion
         */
        private void getAnswerListData(String groupId, NewCommonQuestionBean.DetailQuestion detailQuestion, String classType) {
            // The groupId parameter shadows the field; when it is null the static
            // TeamMessageActivity.mGroupId is used instead.
            if (detailQuestion == null) {
                return;
            }
            if (null == groupId) {
                groupId = TeamMessageActivity.mGroupId;
            }
            Map<String, String> params = new HashMap<>();
            params.put("classType", classType);
            params.put("groupId", groupId);
            params.put("order_number", String.valueOf(detailQuestion.order_number));//问题序号
            params.put("problem_type", detailQuestion.problem_type);
            // On success the answer is inserted as a local message from the group owner; an empty
            // data field shows nothing, and a failure shows a system-error toast.
            NetHelper.getInstance().request(NetAPI.getApi().getCommonQuestionAnswer(params), new NetSubscriber<BaseResponse<NewCommonAnswerBean>>() {
                @Override
                public void onDataWithoutView(BaseResponse<NewCommonAnswerBean> commonAnswerBeanBaseResponse) {
                    if (commonAnswerBeanBaseResponse.getData() != null) {
                        NewCommonAnswerBean data = commonAnswerBeanBaseResponse.getData();
                        sendAnswerMsgForLocal(data.answer_content);
                    }
                }

                @Override
                public void onDataFailWithoutView(BaseResponse<NewCommonAnswerBean> response) {
                    super.onDataFailWithoutView(response);
                    ToastUtil.show(mContext, mContext.getString(R.string.classgroup_hk_system_error));

                }
            });

        }

        /**
         * 重发消息到服务器
         */
        private void resendMessage(IMMessage message) {
            // 重置状态为sending
            int index = getItemIndex(message.getUuid());

            // The old row is removed together with its local history, then the same object, now
            // marked sending, is appended at the bottom before the real resend starts.
            if (index >= 0 && index < items.size()) {
                IMMessage item = items.get(index);
                item.setStatus(MsgStatusEnum.sending);
                deleteItem(item, true);
                onMsgSend(item);
            }

            // 重发
            NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailed(int code) {
                    // Later status changes reach the row through messageStatusObserver; only the
                    // failure code is logged here.
                    Log.d("NIM", "code=" + code);
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        }

        private void showReDownloadConfirmDlg(IMMessage item) {
        }

        // 长按消息item后，弹出提示
        private void showLongClickAction(IMMessage selectedItem) {
            // The menu appears for any outgoing message and for incoming text or custom type 1
            // messages.
            MsgAttachment msgAttachment = selectedItem.getAttachment();
            int customType = -1;
            if (msgAttachment != null && msgAttachment instanceof CustomAttachment) {
                customType = ((CustomAttachment) msgAttachment).getType();
            }
            if (selectedItem.getDirect() == MsgDirectionEnum.Out
                    || selectedItem.getMsgType() == MsgTypeEnum.text
                    || customType == 1) {
                onNormalLongClick(selectedItem);
            }
        }

        private void onNormalLongClick(IMMessage selectedItem) {
            if (alertDialog == null) {
                alertDialog = new android.app.AlertDialog.Builder(container.activity, R.style.classgroup_bcm_theme_dialog_alert).create();
                // The dialog is shown before its window content is replaced, because AlertDialog
                // installs its own layout when first shown; the listeners are attached only once,
                // here.
                alertDialog.show();

                alertDialog.setCanceledOnTouchOutside(true);
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.classgroup_im_msg_alert_dialog);
                copyMsgTv = (TextView) window.findViewById(R.id.copyMsgTv);
                vLine = window.findViewById(R.id.vLine);
                revokeMsgTv = (TextView) window.findViewById(R.id.revokeMsgTv);

                setCopyAndRevokeOnClick();
            } else {
                alertDialog.show();
            }
            // Stored on every long-click so the shared listeners act on the latest selection.
            this.selectMsg = selectedItem;

            // Revoke is offered only for successfully sent outgoing messages and never in
            // record-only mode.
            if (selectedItem.getDirect() == MsgDirectionEnum.Out
                    && selectedItem.getStatus() == MsgStatusEnum.success
                    && !recordOnly) {
                revokeMsgTv.setVisibility(View.VISIBLE);
            } else {
                revokeMsgTv.setVisibility(View.GONE);
            }

            MsgAttachment msgAttachment = selectedItem.getAttachment();
            int customType = -1;
            if (msgAttachment != null && msgAttachment instanceof CustomAttachment) {
                customType = ((CustomAttachment) msgAttachment).getType();
            }
            // Copy is offered for text and for custom attachments of type 1.
            if (selectedItem.getMsgType() == MsgTypeEnum.text || customType == 1) {
                copyMsgTv.setVisibility(View.VISIBLE);
            } else {
                copyMsgTv.setVisibility(View.GONE);
            }
        }

        private void setCopyAndRevokeOnClick() {
            copyMsgTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // With nothing selected the dialog is simply dismissed.
                    if (selectMsg != null) {
                        MsgAttachment msgAttachment = selectMsg.getAttachment();
                        int customType = -1;
                        // Confirm attachments of type 1 copy their own content; every other
                        // message copies getContent().
                        if (msgAttachment != null && msgAttachment instanceof CustomConfirmAttachment) {
                            customType = ((CustomConfirmAttachment) msgAttachment).getType();
                        }
                        ClipboardManager clipboardManager = (ClipboardManager) container.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (customType == 1) {
                            clipboardManager.setText(((CustomConfirmAttachment) msgAttachment).getContent());
                        } else {
                            clipboardManager.setText(selectMsg.getContent());
                        }
                    }
                    alertDialog.dismiss();
                }
            });

            revokeMsgTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // Without a network only a toast is shown and the dialog stays open.
                    if (!NetworkUtil.isNetAvailable(container.activity)) {
                        Toast.makeText(container.activity, NimHelper.getmContext().getString(R.string.classgroup_im_msg_list_panel_network_fail), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Captured in a final local so that a later long-click changing selectMsg
                    // cannot change which message the callback deletes.
                    final IMMessage revokeMsg = selectMsg;
                    NIMClient.getService(MsgService.class).revokeMessage(revokeMsg).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            // The row is removed without relocating time labels, and MessageHelper
                            // is told about the revoke.
                            deleteItem(revokeMsg, false);
                            MessageHelper.getInstance().onRevokeMessage(revokeMsg);
                        }

                        @Override
                        public void onFailed(int code) {
                            // Failure code 508 shows the no-withdraw message; every other code
                            // shows the generic failure message.
                            if (code == 508) {
                                Toast.makeText(container.activity, NimHelper.getmContext().getString(R.string.classgroup_im_msg_list_panel_no_withdraw), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(container.activity, NimHelper.getmContext().getString(R.string.classgroup_im_msg_list_panel_withdraw_faile), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * Shared by the revoke observer, revoke success and resend; it always deletes the message from
     * local SDK history as well as from the list.
     */
    private void deleteItem(IMMessage message, boolean isRelocateTime) {
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
        // Builds the list without this uuid so the read mark is recomputed as if the message were
        // already gone, before the adapter removes the row.
        List<IMMessage> delete = new ArrayList<IMMessage>();
        for (IMMessage item : items) {
            if (item.getUuid().equals(message.getUuid())) {
                continue;
            }
            delete.add(item);
        }
        updateReceipt(delete);
        adapter.deleteItem(message, isRelocateTime);
    }

    /**
     * Built once and reused, so unregistering and registering again keep the same observer
     * instance.
     */
    private void registerUserInfoObserver() {
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // P2P redraws only when the peer or the current account changed; team sessions
                    // redraw on any change because any member may appear in the list.
                    if (container.sessionType == SessionTypeEnum.P2P) {
                        if (accounts.contains(container.account) ||
                                accounts.contains(NimUIKit.getAccount())) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        //for teamSession
                        adapter.notifyDataSetChanged();
                    }
                }
            };
        }
        UserInfoHelper.registerObserver(uinfoObserver);
    }

    private void unregisterUserInfoObserver() {
        if (uinfoObserver != null) {
            UserInfoHelper.unregisterObserver(uinfoObserver);
        }
    }

    public void setTeamExtServers(TeamExtServers teamExtServers) {
        adapter.setTeamExtServers(teamExtServers);
    }

    public void setTeam(Team team) {
        adapter.setTeam(team);
    }

    public void setIsShowRead(String isShowRead) {
        adapter.setIsShowRead(isShowRead);
    }

    /**
     * Does nothing until the list view and adapter exist; the tip is inserted after the last
     * current item.
     */
    public void addTipView(IMMessage message) {
        if (adapter != null && messageListView != null) {
            adapter.add(items.size(), message);
            messageListView.scrollToPosition(items.size());
        }
    }

    /**
     * Returns the newest message time in whole seconds, for example 123456 ms gives 123, or 0 for
     * an empty list.
     */
    public long getItemLastMsgTime() {
        if (items != null && items.size() > 0) {
            return items.get(items.size() - 1).getTime() / 1000;
        } else {
            return 0;
        }
    }

    /**
     * Returns the newest message itself, or null when the list is empty.
     */
    public IMMessage getItemLastMsgTimes() {
        if (items != null && items.size() > 0) {
            return items.get(items.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Runs on the posting thread under EventBus defaults; from 1 carries setup data, from 2 the
     * team-loaded flag, and from 3 the group owner, in any order.
     */
    @Subscribe
    public void onEvent(MsgCommonQuestionEvent msgCommonQuestionEvent) {
        if (msgCommonQuestionEvent == null) {
            return;
        }
        if (msgCommonQuestionEvent.getFrom() == 1) {
            isFirstJoinGroup = msgCommonQuestionEvent.isFirstJoinGroup();
            commonQuestionTitle = msgCommonQuestionEvent.getCommonQuestionTitle();
            onlineClass = msgCommonQuestionEvent.isOnlineClass();
            commonQuestions = msgCommonQuestionEvent.getCommonQuestions();
            groupId = msgCommonQuestionEvent.getGroupId();
        } else if (msgCommonQuestionEvent.getFrom() == 2) {
            teamMsgLoaded = msgCommonQuestionEvent.isTeamMsgLoaded();
        } else if (msgCommonQuestionEvent.getFrom() == 3) {
            groupOwner = msgCommonQuestionEvent.getGroupOwner();
        }

        // Sends once all four conditions hold, then clears the two flags. Later team-loaded events
        // set teamMsgLoaded again, but nothing is sent until another from-1 event sets
        // isFirstJoinGroup.
        if (isFirstJoinGroup && teamMsgLoaded && !TextUtils.isEmpty(commonQuestionTitle) && !TextUtils.isEmpty(groupOwner)) {
            isFirstJoinGroup = false;
            teamMsgLoaded = false;
            sendCommonQuestionMsg(commonQuestionTitle);
        }
    }

    /**
     * The panel receives this event itself through onEvent, as from 2.
     */
    private void postTeamMsgLoadedEvent() {
        MsgCommonQuestionEvent msgCommonQuestionEvent = new MsgCommonQuestionEvent();
        msgCommonQuestionEvent.setTeamMsgLoaded(true);
        msgCommonQuestionEvent.setFrom(2);
        EventBus.getDefault().post(msgCommonQuestionEvent);
    }

    /**
     * ***************** 加载群问题列表数据 **********************************
     */

    private void sendCommonQuestionMsg(String commonQuestionTitle) {
        // Requires a title and a questions bean; the language is set on the shared bean before it
        // is wrapped.
        if (!TextUtils.isEmpty(commonQuestionTitle) && commonQuestions != null) {
            if ("cht".equals(ImConstants.getLocalLanguage())) {
                commonQuestions.setLang("cht");
            } else {
                commonQuestions.setLang("chn");
            }

            CustomCommonQuestionAttachment attachment = new CustomCommonQuestionAttachment(commonQuestionTitle, commonQuestions);
            // The message is made to look like an incoming, delivered message from the group
            // owner.
            IMMessage message = MessageBuilder.createCustomMessage(container.account, container.sessionType, attachment);
            message.setFromAccount(groupOwner);
            message.setDirect(MsgDirectionEnum.In);
            message.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            // Inserted messages do not count toward the unread badge.
            config.enableUnreadCount = false;
            message.setConfig(config);
            // Saved only to local history, not sent to the server, and then appended and scrolled
            // like a sent message.
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
            onMsgSend(message);
        }
    }

    /**
     * Same local-only insertion as the question card, with plain answer text from the group owner.
     */
    private void sendAnswerMsgForLocal(String answer) {
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType,
                answer);
        message.setFromAccount(groupOwner);
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        message.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
        onMsgSend(message);
    }

    /**
     * Unlike the answer, no sender or direction is set, so the builder's defaults stay; it is
     * saved locally and appended without going to the server.
     */
    private void sendQuestionMsgForLocal(String question) {
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType,
                question);
        message.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        message.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
        onMsgSend(message);
    }
}
