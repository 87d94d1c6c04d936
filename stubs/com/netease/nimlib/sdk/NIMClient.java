// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point. The services share one in-process store: the logged-in account, the messages
 * of each session (sent or saved here), recent contacts and user infos. Callbacks and observers
 * are called on the main thread, as the SDK does. Nothing reaches a server: login succeeds,
 * a sent message is stored and reported as sent, queries answer from the store.
 */
public class NIMClient {
    public static final int CODE_SUCCESS = 200;
    /** Asked for while not logged in. */
    public static final int CODE_UNLOGIN = 403;
    /** The thing asked for is not in this process (no server to fetch it from). */
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_EXCEPTION = 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static final Store STORE = new Store();

    /**
     * An empty body: in the SDK this call starts the initialization that config only prepares.
     * Here all state already exists when the class loads, so skipping this call changes nothing.
     */
    public static void initSDK() {
    }

    public static void config(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            // The account counts as logged in at once, with no check of its credentials. The SDK
            // only starts an automatic login with the saved info, and it can still fail against
            // its server.
            STORE.login(info);
        }
    }

    /** The SDK's start with the stored login (null: nobody logged in yet), as config. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        config(context, info, options);
    }

    /** Whether the SDK shows notification-bar alerts of new messages (none arrive here to alert of). */
    private static boolean notificationEnabled = true;

    /**
     * This only stores the flag, and nothing here reads it. In the SDK the flag turns its
     * notification-bar alerts of new messages on or off.
     */
    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    /** How those alerts look (sound, vibration, LED), as the app last gave it. */
    private static StatusBarNotificationConfig statusBarNotificationConfig;

    /**
     * This only keeps the config, and nothing here reads it. The SDK applies it to the alerts it
     * shows.
     */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarNotificationConfig = config;
    }

    /**
     * The teams the IM server would sync to the logged-in user at login. No server is here: only a test calls this,
     * standing in for that sync; the app's code never does.
     */
    public static void syncTeams(java.util.Collection<Team> teams) {
        synchronized (STORE) {
            for (Team t : teams) STORE.teams.put(t.getId(), t);
        }
    }

    public static StatusCode getStatus() {
        return STORE.status;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        if (SERVICES.isEmpty()) {
            SERVICES.put(MsgService.class, new Msg());
            SERVICES.put(MsgServiceObserve.class, new MsgObserve());
            SERVICES.put(AuthService.class, new Auth());
            SERVICES.put(AuthServiceObserver.class, new AuthObserve());
            SERVICES.put(UserService.class, new Users());
            SERVICES.put(ChatRoomService.class, new Rooms());
            SERVICES.put(ChatRoomServiceObserver.class, new RoomObserve());
            SERVICES.put(MiscService.class, (MiscService) (partial, extra, scene) -> failed(CODE_NOT_FOUND));
            SERVICES.put(TeamService.class, new Teams());
            SERVICES.put(UserServiceObserve.class, (UserServiceObserve) (o, r) -> STORE.userUpdates.set(o, r));
            // Friend relations are made on the server (requests, acceptances): none reaches this process.
            SERVICES.put(FriendService.class, new FriendService() {
                // This always gives null, even for accounts the app treats as friends. The SDK
                // gives the cached friend record of an account that is a friend.
                @Override public com.netease.nimlib.sdk.friend.model.Friend getFriendByAccount(String account) { return null; }
                /** Every session notifies until the user mutes it (setMessageNotify). */
                @Override public boolean isNeedMessageNotify(String account) {
                    synchronized (STORE) { return !STORE.muted.contains(account); }
                }
                @Override public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
                    if (STORE.status != StatusCode.LOGINED) return failed(CODE_UNLOGIN);
                    synchronized (STORE) { if (notify) STORE.muted.remove(account); else STORE.muted.add(account); }
                    return done(null);
                }
            });
            SERVICES.put(com.netease.nimlib.sdk.friend.FriendServiceObserve.class,
                    (com.netease.nimlib.sdk.friend.FriendServiceObserve) (o, r) -> STORE.friendChanges.set(o, r));
        }
        return (T) SERVICES.get(clazz);
    }

    /** Used by MessageBuilder: a new outgoing message of the logged-in account. */
    public static IMMessage newMessage(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        Message m = new Message(sessionId, type, msgType);
        m.content = content;
        m.attachment = attachment;
        m.fromAccount = STORE.account;
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.sending;
        m.time = System.currentTimeMillis();
        return m;
    }

    /** Used by ChatRoomMessageBuilder: a new outgoing text message of a chat room. */
    public static ChatRoomMessage newRoomTextMessage(String roomId, String text) {
        RoomMessage m = new RoomMessage(roomId);
        m.content = text;
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.sending;
        m.time = System.currentTimeMillis();
        return m;
    }

    /** A new outgoing custom message of the room, carrying the attachment. */
    public static ChatRoomMessage newRoomCustomMessage(String roomId, MsgAttachment attachment) {
        RoomMessage m = new RoomMessage(roomId, MsgTypeEnum.custom);
        m.attachment = attachment;
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.sending;
        m.time = System.currentTimeMillis();
        return m;
    }

    /** Used by MessageBuilder: a message that is never sent, the anchor of a history query at the given time. */
    public static IMMessage newAnchorMessage(String sessionId, SessionTypeEnum type, long time) {
        Message m = new Message(sessionId, type, MsgTypeEnum.undef);
        m.time = time;
        return m;
    }

    // ---- futures and observers --------------------------------------------------------------

    private static <T> AbortableFuture<T> done(T result) {
        return new Future<>(result, CODE_SUCCESS);
    }

    private static <T> AbortableFuture<T> failed(int code) {
        return new Future<>(null, code);
    }

    private static final class Future<T> implements AbortableFuture<T> {
        private final T result;
        private final int code;
        private boolean aborted;

        Future(T result, int code) {
            this.result = result;
            this.code = code;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) return;
            MAIN.post(() -> {
                if (aborted) return;
                if (code == CODE_SUCCESS) callback.onSuccess(result);
                else callback.onFailed(code);
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }

    private static final class Observers<T> {
        private final List<Observer<T>> list = new CopyOnWriteArrayList<>();

        void set(Observer<T> observer, boolean register) {
            if (observer == null) return;
            if (register) {
                if (!list.contains(observer)) list.add(observer);
            } else {
                list.remove(observer);
            }
        }

        void post(T event) {
            for (Observer<T> o : list) MAIN.post(() -> o.onEvent(event));
        }
    }

    // ---- the store --------------------------------------------------------------------------

    private static final class Store {
        StatusCode status = StatusCode.UNLOGIN;
        String account;
        final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
        final Map<String, Recent> recents = new LinkedHashMap<>();
        final Map<String, Long> roamTags = new HashMap<>();
        final Map<String, User> users = new HashMap<>();
        final List<MsgAttachmentParser> parsers = new ArrayList<>();
        String chattingKey;
        final Observers<StatusCode> online = new Observers<>();
        final Observers<LoginSyncStatus> sync = new Observers<>();
        final Observers<List<NimUserInfo>> userUpdates = new Observers<>();
        final Observers<List<IMMessage>> receive = new Observers<>();
        final Observers<IMMessage> msgStatus = new Observers<>();
        final Observers<AttachmentProgress> progress = new Observers<>();
        final Observers<CustomNotification> notifications = new Observers<>();
        final Observers<List<MessageReceipt>> receipts = new Observers<>();
        final Observers<List<ChatRoomMessage>> roomMessages = new Observers<>();
        final Observers<com.netease.nimlib.sdk.friend.model.FriendChangedNotify> friendChanges = new Observers<>();
        final java.util.Set<String> rooms = new java.util.HashSet<>();
        /** Sessions whose messages do not notify (FriendService.setMessageNotify). */
        final java.util.Set<String> muted = new java.util.HashSet<>();
        /** Per room: who entered it (account to member), the user's own account in it, its sent messages, its last entry error. */
        final Map<String, Map<String, ChatRoomMember>> roomMembers = new HashMap<>();
        final Map<String, String> roomSelf = new HashMap<>();
        final Map<String, List<ChatRoomMessage>> roomHistory = new HashMap<>();
        final Map<String, Integer> roomEnterErrors = new HashMap<>();
        final Observers<ChatRoomStatusChangeData> roomStatus = new Observers<>();
        final Observers<ChatRoomKickOutEvent> roomKickOuts = new Observers<>();
        final Observers<com.netease.nimlib.sdk.msg.model.RevokeMsgNotification> revokes = new Observers<>();
        final Map<String, Team> teams = new HashMap<>();
        final List<com.netease.nimlib.sdk.team.model.IMMessageFilter> filters = new ArrayList<>();

        synchronized void login(LoginInfo info) {
            account = info.getAccount();
            status = StatusCode.LOGINED;
            online.post(status);
            // The server's data (teams, friends, roaming messages) would sync now; this process has none to wait for.
            sync.post(LoginSyncStatus.BEGIN_SYNC);
            sync.post(LoginSyncStatus.SYNC_COMPLETED);
        }

        synchronized void logout() {
            account = null;
            status = StatusCode.UNLOGIN;
            online.post(status);
        }

        static String key(String sessionId, SessionTypeEnum type) {
            return type + "/" + sessionId;
        }

        synchronized List<IMMessage> session(IMMessage m) {
            return sessions.computeIfAbsent(key(m.getSessionId(), m.getSessionType()), k -> new ArrayList<>());
        }

        synchronized void put(IMMessage m) {
            List<IMMessage> list = session(m);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isTheSame(m)) {
                    list.set(i, m);
                    return;
                }
            }
            list.add(m);
            CustomMessageConfig config = m.getConfig();
            String k = key(m.getSessionId(), m.getSessionType());
            Recent r = recents.computeIfAbsent(k, x -> new Recent(m.getSessionId(), m.getSessionType()));
            r.last = m;
            boolean counts = config == null || config.enableUnreadCount;
            if (m.getDirect() == MsgDirectionEnum.In && counts && !k.equals(chattingKey)) r.unread++;
        }

        synchronized IMMessage find(String uuid) {
            for (List<IMMessage> list : sessions.values())
                for (IMMessage m : list) if (m.getUuid().equals(uuid)) return m;
            return null;
        }

        synchronized void remove(IMMessage m) {
            List<IMMessage> list = sessions.get(key(m.getSessionId(), m.getSessionType()));
            if (list == null) return;
            for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).isTheSame(m)) list.remove(i);
            Recent r = recents.get(key(m.getSessionId(), m.getSessionType()));
            if (r != null && r.last != null && r.last.isTheSame(m)) r.last = list.isEmpty() ? null : list.get(list.size() - 1);
        }

        /**
         * Messages of the anchor's session older (QUERY_OLD) or newer than the anchor, nearest first, at most limit. An
         * anchor at time 0 asking for older messages stands for the session's latest point (its newest messages).
         */
        synchronized List<IMMessage> query(IMMessage anchor, QueryDirectionEnum direction, int limit, long bound) {
            long at = direction == QueryDirectionEnum.QUERY_OLD && anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
            List<IMMessage> list = new ArrayList<>(session(anchor));
            list.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
            List<IMMessage> out = new ArrayList<>();
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                for (int i = list.size() - 1; i >= 0 && out.size() < limit; i--) {
                    IMMessage m = list.get(i);
                    if (m.getTime() < at && (bound <= 0 || m.getTime() >= bound)) out.add(m);
                }
            } else {
                for (int i = 0; i < list.size() && out.size() < limit; i++) {
                    IMMessage m = list.get(i);
                    if (m.getTime() > at && (bound <= 0 || m.getTime() <= bound)) out.add(m);
                }
            }
            return out;
        }
    }

    // ---- services ---------------------------------------------------------------------------

    private static final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            if (STORE.status != StatusCode.LOGINED) {
                message.setStatus(MsgStatusEnum.fail);
                STORE.put(message);
                STORE.msgStatus.post(message);
                return failed(CODE_UNLOGIN);
            }
            message.setFromAccount(STORE.account);
            message.setStatus(MsgStatusEnum.success);
            if (message.getAttachment() instanceof FileAttachment) {
                message.setAttachStatus(AttachStatusEnum.transferred);
            }
            STORE.put(message);
            STORE.msgStatus.post(message);
            return done(null);
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
            if (message instanceof Message) ((Message) message).time = time;
            if (message.getStatus() == MsgStatusEnum.sending) message.setStatus(MsgStatusEnum.success);
            STORE.put(message);
            if (notify) STORE.msgStatus.post(message);
            return done(null);
        }

        @Override
        public void updateIMMessageStatus(IMMessage message) {
            STORE.put(message);
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            List<IMMessage> out = new ArrayList<>();
            if (uuids == null) return out;
            for (String uuid : uuids) {
                IMMessage m = uuid == null ? null : STORE.find(uuid);
                if (m != null) out.add(m);
            }
            return out;
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            List<IMMessage> out = STORE.query(anchor, direction, limit, 0);
            out.sort((a, b) -> asc ? Long.compare(a.getTime(), b.getTime()) : Long.compare(b.getTime(), a.getTime()));
            return done(out);
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, boolean persist) {
            // The persist flag is ignored, and the answer comes only from messages stored in this
            // process. The SDK fetches the history from its server and, when persist is true, also
            // writes it to the local database.
            return done(STORE.query(anchor, direction, limit, toTime));
        }

        @Override
        public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
            synchronized (STORE) {
                Recent r = STORE.recents.get(Store.key(contactId, sessionType));
                return r == null || r.last == null ? null : r;
            }
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            synchronized (STORE) {
                Recent r = STORE.recents.get(Store.key(account, sessionType));
                if (r != null) r.unread = 0;
            }
        }

        @Override
        public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
            if (STORE.status != StatusCode.LOGINED) return failed(CODE_UNLOGIN);
            // No receipt goes to the other side, so no observer of message receipts ever fires.
            // The only effect is that the unread count of the P2P session is cleared. The SDK
            // delivers a read receipt to the peer.
            clearUnreadCount(sessionId, SessionTypeEnum.P2P);
            return done(null);
        }

        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            synchronized (STORE) {
                if (account == null || sessionType == SessionTypeEnum.None) {
                    STORE.chattingKey = null;
                } else {
                    STORE.chattingKey = Store.key(account, sessionType);
                    clearUnreadCount(account, sessionType);
                }
            }
        }

        @Override
        public void deleteChattingHistory(IMMessage message) {
            STORE.remove(message);
        }

        @Override
        public void deleteChattingHistory(List<IMMessage> messages, boolean ignore) {
            for (IMMessage m : messages) STORE.remove(m);
        }

        @Override
        public InvocationFuture<Void> revokeMessage(IMMessage message) {
            if (STORE.status != StatusCode.LOGINED) return failed(CODE_UNLOGIN);
            STORE.remove(message);
            return done(null);
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            if (STORE.status != StatusCode.LOGINED) return failed(CODE_UNLOGIN);
            notification.setFromAccount(STORE.account);
            notification.setTime(System.currentTimeMillis());
            return done(null);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            synchronized (STORE) {
                STORE.parsers.add(parser);
            }
        }

        @Override
        public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
            MsgAttachment attachment = message.getAttachment();
            // The download succeeds only when the attachment already has a path to an existing
            // file. Progress is then reported once, as size of size. Any other attachment fails
            // with 404. The SDK downloads the file from its URL and reports progress as the bytes
            // arrive.
            if (attachment instanceof FileAttachment && ((FileAttachment) attachment).getPath() != null && new File(((FileAttachment) attachment).getPath()).exists()) {
                long size = ((FileAttachment) attachment).getSize();
                message.setAttachStatus(AttachStatusEnum.transferred);
                STORE.progress.post(new AttachmentProgress(message.getUuid(), size, size));
                STORE.msgStatus.post(message);
                return done(null);
            }
            message.setAttachStatus(AttachStatusEnum.fail);
            STORE.msgStatus.post(message);
            return failed(CODE_NOT_FOUND);
        }

        @Override
        public InvocationFuture<Long> queryRoamMsgHasMoreTime(String sessionId, SessionTypeEnum sessionType) {
            synchronized (STORE) {
                Long t = STORE.roamTags.get(Store.key(sessionId, sessionType));
                return done(t == null ? 0L : t);
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
            if (STORE.status != StatusCode.LOGINED) return failed(CODE_UNLOGIN);
            return done(STORE.query(anchor, QueryDirectionEnum.QUERY_OLD, limit, 0));
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
            return saveMessageToLocalEx(message, notify, message.getTime() == 0 ? System.currentTimeMillis() : message.getTime());
        }

        @Override
        public void updateIMMessage(IMMessage message) {
            STORE.put(message);
        }

        @Override
        public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
            synchronized (STORE) {
                STORE.recents.remove(Store.key(account, sessionType));
            }
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> out = new ArrayList<>();
            synchronized (STORE) {
                for (Recent r : STORE.recents.values()) if (r.last != null) out.add(r);
            }
            out.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
            return out;
        }

        @Override
        public void updateRecent(RecentContact recent) {
            synchronized (STORE) {
                Recent r = STORE.recents.get(Store.key(recent.getContactId(), recent.getSessionType()));
                if (r != null && r != recent) r.tag = recent.getTag();
            }
        }

        @Override
        public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
            synchronized (STORE) {
                STORE.sessions.remove(Store.key(account, sessionType));
                Recent r = STORE.recents.get(Store.key(account, sessionType));
                if (r != null) r.last = null;
            }
        }

        @Override
        public void registerIMMessageFilter(com.netease.nimlib.sdk.team.model.IMMessageFilter filter) {
            // Filters are asked of incoming notifications; none arrives here (no server makes them).
            synchronized (STORE) {
                if (filter != null) STORE.filters.add(filter);
            }
        }

        @Override
        public void updateRoamMsgHasMoreTag(IMMessage newTag) {
            synchronized (STORE) {
                STORE.roamTags.put(Store.key(newTag.getSessionId(), newTag.getSessionType()), newTag.getTime());
            }
        }
    }

    private static final class MsgObserve implements MsgServiceObserve {
        @Override public void observeReceiveMessage(Observer<List<IMMessage>> o, boolean r) { STORE.receive.set(o, r); }
        @Override public void observeMsgStatus(Observer<IMMessage> o, boolean r) { STORE.msgStatus.set(o, r); }
        @Override public void observeAttachmentProgress(Observer<AttachmentProgress> o, boolean r) { STORE.progress.set(o, r); }
        @Override public void observeCustomNotification(Observer<CustomNotification> o, boolean r) { STORE.notifications.set(o, r); }
        @Override public void observeMessageReceipt(Observer<List<MessageReceipt>> o, boolean r) { STORE.receipts.set(o, r); }
        // Revokes come from the account's other devices or the server: none reaches this process.
        @Override public void observeRevokeMessage(Observer<com.netease.nimlib.sdk.msg.model.RevokeMsgNotification> o, boolean r) { STORE.revokes.set(o, r); }
    }

    private static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            // Any account and token log in, and the status is LOGINED before this returns. The SDK
            // checks the credentials with its server and reports failures such as a wrong token
            // through the callback.
            STORE.login(info);
            return done(info);
        }

        @Override
        public void logout() {
            STORE.logout();
        }
    }

    /**
     * Chat rooms are made on the server; here a room is what its entrants make of it: the members are the ones who
     * entered in this process (the logged-in account, or a guest in independent mode), its history the messages
     * sent in it. Nothing arrives from other members.
     */
    private static final class Rooms implements ChatRoomService {
        /** The code a muted member's message is refused with (13004, as the chat room's callers read it). */
        static final int CODE_MUTED = 13004;

        /**
         * retryCount is ignored, and each call tries to enter only once. The SDK retries a failed
         * entry up to that many times.
         */
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            synchronized (STORE) {
                String roomId = data.getRoomId();
                boolean guest = data.isIndependentMode();
                if (!guest && STORE.status != StatusCode.LOGINED) {
                    STORE.roomEnterErrors.put(roomId, CODE_UNLOGIN);
                    return failed(CODE_UNLOGIN);
                }
                // An independent-mode entrant without a login is an anonymous guest ("nimanon" accounts).
                String account = guest && STORE.account == null ? "nimanon_" + UUID.randomUUID().toString().substring(0, 8) : STORE.account;
                ChatRoomMember me = new ChatRoomMember(roomId, account, data.getNick(), data.getAvatar(), guest);
                Map<String, ChatRoomMember> members = STORE.roomMembers.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
                members.put(account, me);
                STORE.roomSelf.put(roomId, account);
                STORE.rooms.add(roomId);
                STORE.roomEnterErrors.remove(roomId);
                STORE.roomStatus.post(new ChatRoomStatusChangeData(StatusCode.LOGINED, roomId));
                // The creator is the server's record of who made the room: not known here.
                return done(new EnterChatRoomResultData(roomId, new ChatRoomInfo(roomId, null, members.size()), me));
            }
        }

        @Override
        public void exitChatRoom(String roomId) {
            synchronized (STORE) {
                String me = STORE.roomSelf.remove(roomId);
                Map<String, ChatRoomMember> members = STORE.roomMembers.get(roomId);
                if (me != null && members != null) members.remove(me);
                STORE.rooms.remove(roomId);
            }
        }

        @Override
        public int getEnterErrorCode(String roomId) {
            synchronized (STORE) {
                Integer code = STORE.roomEnterErrors.get(roomId);
                return code == null ? 0 : code;
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            synchronized (STORE) {
                String roomId = message.getSessionId();
                ChatRoomMember me = member(roomId, STORE.roomSelf.get(roomId));
                if (me == null) {
                    message.setStatus(MsgStatusEnum.fail);
                    return failed(CODE_UNLOGIN);
                }
                if (me.isMuted()) {
                    message.setStatus(MsgStatusEnum.fail);
                    return failed(CODE_MUTED);
                }
                message.setFromAccount(me.getAccount());
                message.setStatus(MsgStatusEnum.success);
                if (message instanceof RoomMessage) ((RoomMessage) message).extension = new ChatRoomMessageExtension(me.getNick());
                List<ChatRoomMessage> history = STORE.roomHistory.computeIfAbsent(roomId, k -> new ArrayList<>());
                CustomChatRoomMessageConfig config = message.getChatRoomConfig();
                boolean kept = config == null || !config.skipHistory;
                if (kept && (!resend || !history.contains(message))) history.add(message);
                return done(null);
            }
        }

        @Override
        public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long startTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] types) {
            synchronized (STORE) {
                if (!STORE.roomSelf.containsKey(roomId)) return failed(CODE_UNLOGIN);
                List<MsgTypeEnum> wanted = java.util.Arrays.asList(types);
                List<ChatRoomMessage> list = new ArrayList<>(STORE.roomHistory.getOrDefault(roomId, Collections.emptyList()));
                list.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
                boolean old = direction == QueryDirectionEnum.QUERY_OLD;
                if (old) Collections.reverse(list);
                List<ChatRoomMessage> out = new ArrayList<>();
                for (ChatRoomMessage m : list) {
                    if (out.size() >= limit) break;
                    boolean inRange = old ? m.getTime() <= startTime : m.getTime() >= startTime;
                    if (inRange && wanted.contains(m.getMsgType())) out.add(m);
                }
                return done(out);
            }
        }

        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
            synchronized (STORE) {
                if (!STORE.roomSelf.containsKey(roomId)) return failed(CODE_UNLOGIN);
                List<ChatRoomMember> out = new ArrayList<>();
                for (ChatRoomMember m : STORE.roomMembers.get(roomId).values()) {
                    if (limit > 0 && out.size() >= limit) break;
                    if (m.isGuest() == (type == MemberQueryType.GUEST)) out.add(m);
                }
                return done(out);
            }
        }

        @Override
        public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
            synchronized (STORE) {
                if (!STORE.roomSelf.containsKey(roomId)) return failed(CODE_UNLOGIN);
                if (member(roomId, account) == null) return failed(CODE_NOT_FOUND);
                STORE.roomMembers.get(roomId).remove(account);
                if (account.equals(STORE.roomSelf.get(roomId))) {
                    STORE.roomSelf.remove(roomId);
                    STORE.rooms.remove(roomId);
                    STORE.roomKickOuts.post(new ChatRoomKickOutEvent(roomId, ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER));
                }
                return done(null);
            }
        }

        @Override
        public InvocationFuture<ChatRoomMember> markChatRoomMutedList(boolean isAdd, MemberOption option) {
            synchronized (STORE) {
                if (!STORE.roomSelf.containsKey(option.getRoomId())) return failed(CODE_UNLOGIN);
                ChatRoomMember m = member(option.getRoomId(), option.getAccount());
                if (m == null) return failed(CODE_NOT_FOUND);
                m.setMuted(isAdd);
                return done(m);
            }
        }

        private static ChatRoomMember member(String roomId, String account) {
            Map<String, ChatRoomMember> members = STORE.roomMembers.get(roomId);
            return members == null || account == null ? null : members.get(account);
        }
    }

    private static final class RoomObserve implements ChatRoomServiceObserver {
        @Override public void observeReceiveMessage(Observer<List<ChatRoomMessage>> o, boolean r) { STORE.roomMessages.set(o, r); }
        @Override public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> o, boolean r) { STORE.roomStatus.set(o, r); }
        @Override public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> o, boolean r) { STORE.roomKickOuts.set(o, r); }
    }

    /** Teams and their members are made on the server and synced at login: only the synced ones are known here. */
    private static final class Teams implements TeamService {
        @Override
        public Team queryTeamBlock(String teamId) {
            synchronized (STORE) {
                return STORE.status == StatusCode.LOGINED ? STORE.teams.get(teamId) : null;
            }
        }

        @Override
        public TeamMember queryTeamMemberBlock(String teamId, String account) {
            // This always gives null, even for a team added through syncTeams. The SDK answers
            // from its local cache of team members.
            return null;
        }

        @Override
        public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
            // No server makes teams here: no team is known.
            return failed(CODE_NOT_FOUND);
        }

        @Override
        public InvocationFuture<Team> searchTeam(String teamId) {
            if (STORE.status != StatusCode.LOGINED) return failed(CODE_UNLOGIN);
            Team team = queryTeamBlock(teamId);
            return team == null ? failed(CODE_NOT_FOUND) : done(team);
        }

        @Override
        public InvocationFuture<Void> muteTeam(String teamId, com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum notifyType) {
            // Only a team the user is in (a synced one) can be muted.
            if (STORE.status != StatusCode.LOGINED) return failed(CODE_UNLOGIN);
            return queryTeamBlock(teamId) == null ? failed(CODE_NOT_FOUND) : done(null);
        }

        @Override
        public void sendTeamMessageReceipt(IMMessage message) {
            // The receipt goes to the server only; nobody else is told here.
        }
    }

    private static final class AuthObserve implements AuthServiceObserver {
        @Override public void observeOnlineStatus(Observer<StatusCode> o, boolean r) { STORE.online.set(o, r); }
        @Override public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> o, boolean r) { STORE.sync.set(o, r); }
    }

    private static final class Users implements UserService {
        @Override
        public NimUserInfo getUserInfo(String account) {
            synchronized (STORE) {
                return STORE.users.get(account);
            }
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            List<NimUserInfo> out = new ArrayList<>();
            for (String account : accounts) {
                NimUserInfo user = getUserInfo(account);
                // One unknown account makes the whole call fail with 404, and the infos already
                // found are dropped. Only accounts that updated their own info in this process are
                // known. The SDK fetches each account's info from its server.
                if (user == null) return failed(CODE_NOT_FOUND);
                out.add(user);
            }
            return done(out);
        }

        @Override
        public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            synchronized (STORE) {
                if (STORE.status != StatusCode.LOGINED) return failed(CODE_UNLOGIN);
                User u = STORE.users.computeIfAbsent(STORE.account, User::new);
                for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
                    String v = e.getValue() == null ? null : String.valueOf(e.getValue());
                    if (e.getKey() == UserInfoFieldEnum.Name) u.name = v;
                    else if (e.getKey() == UserInfoFieldEnum.AVATAR) u.avatar = v;
                    else u.extension.put(e.getKey().name(), e.getValue());
                }
                STORE.userUpdates.post(Collections.singletonList(u));
                return done(null);
            }
        }
    }

    // ---- values -----------------------------------------------------------------------------

    private static final class User implements NimUserInfo {
        final String account;
        String name;
        String avatar;
        final Map<String, Object> extension = new HashMap<>();
        User(String account) { this.account = account; }
        @Override public String getAccount() { return account; }
        @Override public String getName() { return name; }
        @Override public String getAvatar() { return avatar; }
        @Override public Map<String, Object> getExtensionMap() { return extension; }
        @Override public String getExtension() { return extension.isEmpty() ? null : new org.json.JSONObject(extension).toString(); }
    }

    private static final class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum type;
        IMMessage last;
        int unread;
        long tag;
        Recent(String contactId, SessionTypeEnum type) { this.contactId = contactId; this.type = type; }
        @Override public long getTag() { return tag; }
        @Override public void setTag(long tag) { this.tag = tag; }
        @Override public String getContactId() { return contactId; }
        @Override public SessionTypeEnum getSessionType() { return type; }
        @Override public String getRecentMessageId() { return last.getUuid(); }
        @Override public String getFromAccount() { return last.getFromAccount(); }
        @Override public MsgTypeEnum getMsgType() { return last.getMsgType(); }
        @Override public MsgStatusEnum getMsgStatus() { return last.getStatus(); }
        @Override public String getContent() { return last.getContent(); }
        @Override public MsgAttachment getAttachment() { return last.getAttachment(); }
        @Override public long getTime() { return last.getTime(); }
        @Override public int getUnreadCount() { return unread; }
    }

    private static class Message implements IMMessage {
        final String uuid = UUID.randomUUID().toString();
        final String sessionId;
        final SessionTypeEnum sessionType;
        final MsgTypeEnum msgType;
        String content;
        MsgAttachment attachment;
        MsgDirectionEnum direct;
        MsgStatusEnum status;
        AttachStatusEnum attachStatus = AttachStatusEnum.def;
        String fromAccount;
        long time;
        Map<String, Object> remoteExtension;
        Map<String, Object> localExtension;
        CustomMessageConfig config;
        MemberPushOption pushOption;
        Map<String, Object> pushPayload;
        String pushContent;

        Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
        }

        @Override public String getUuid() { return uuid; }
        @Override public boolean isTheSame(IMMessage other) { return other != null && uuid.equals(other.getUuid()); }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public String getAttachStr() { return attachment == null ? null : attachment.toJson(false); }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }
        @Override public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }
        @Override public String getFromAccount() { return fromAccount; }
        /** The sender's name as the user store knows it (null when it does not). */
        @Override public String getFromNick() {
            User user = fromAccount == null ? null : STORE.users.get(fromAccount);
            return user == null ? null : user.name;
        }
        @Override public void setFromAccount(String account) { this.fromAccount = account; }
        @Override public long getTime() { return time; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }
        @Override public Map<String, Object> getLocalExtension() { return localExtension; }
        @Override public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }
        @Override public CustomMessageConfig getConfig() { return config; }
        @Override public void setConfig(CustomMessageConfig config) { this.config = config; }
        @Override public MemberPushOption getMemberPushOption() { return pushOption; }
        @Override public void setMemberPushOption(MemberPushOption option) { this.pushOption = option; }
        @Override public boolean isRemoteRead() { return status == MsgStatusEnum.read; }
        @Override public Map<String, Object> getPushPayload() { return pushPayload; }
        @Override public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }
        @Override public void setPushContent(String pushContent) { this.pushContent = pushContent; }
        @Override public String getPushContent() { return pushContent; }
        // Read receipts are asked for by team senders with the server's message config; none is set here.
        @Override public boolean needMsgAck() { return false; }
    }

    /** A chat-room message: its sender's nick in the room is set when it is sent. */
    private static final class RoomMessage extends Message implements ChatRoomMessage {
        ChatRoomMessageExtension extension;
        CustomChatRoomMessageConfig config;

        RoomMessage(String roomId) {
            this(roomId, MsgTypeEnum.text);
        }

        RoomMessage(String roomId, MsgTypeEnum type) {
            super(roomId, SessionTypeEnum.ChatRoom, type);
        }

        @Override public ChatRoomMessageExtension getChatRoomMessageExtension() { return extension; }
        @Override public void setChatRoomConfig(CustomChatRoomMessageConfig config) { this.config = config; }
        @Override public CustomChatRoomMessageConfig getChatRoomConfig() { return config; }
    }
}
