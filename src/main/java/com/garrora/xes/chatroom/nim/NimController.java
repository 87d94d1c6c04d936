/*
 * Drives one chat room session for a screen behind NimContract.Ui. onHandleIntent reads the room
 * id, identity flags, nickname, avatar, address list and assistant lists from the Intent,
 * registers the status and kick-out observers, then enters the room. A successful entry stores the
 * room info, starts a Timer that refetches online normal and guest members every 20 seconds, and
 * pulls text history. A failed entry ends the room UI and, for most codes, logs in to NIM again
 * and retries the entry. Kick, mute and exit act on the stored room id, and onDestroy unregisters
 * the observers and cancels the timer.
 */
package com.garrora.xes.chatroom.nim;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.chatroom.helper.AssistaintHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NimController extends NimContract.BaseNimController {

    /**
     * Application context taken in the constructor; it is passed to AssistaintHelper when the
     * assistant nickname is looked up.
     */
    private final Context context;
    /**
     * Room id of the current session, set by onHandleIntent and again by enterRoom; every service
     * call uses it, and the status observer uses it to filter events.
     */
    private String mRoomId;

    /**
     * nickName and avatar come from the Intent and only reach the enter request when isAnonymous
     * is set.
     */
    private String nickName;
    private String avatar;
    /**
     * Link addresses handed back to the SDK through the independent-mode callback; they are used
     * only for anonymous entry.
     */
    private List<String> chatroomAddress;
    /**
     * onHandleIntent overwrites this from the IS_NICKNAME extra, so a value from setAnonymous only
     * holds for enterRoom calls made outside that method, such as the retry after re-login.
     */
    private boolean isAnonymous = false;
    /**
     * When entry is not anonymous, this picks the user_name preference as the nick instead of
     * teacherName.
     */
    private boolean isAudience = false;// 是否是听课
    /**
     * Passed to AssistaintHelper; when it reports the current user as an assistant, the assistant
     * nickname replaces any nick chosen earlier.
     */
    private List<String> mAssistaintAccount;// 助教账号
    private List<String> mAssistantNickNames; // 助教昵称
    /**
     * Pending enter request, set in enterRoom and cleared by onLoginDone in each branch of its
     * callback.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRequest;


    /**
     * Room info from the successful entry, with the online count already reduced by one; the
     * member fetch reads its creator, and the timer is only started after this is set.
     */
    private ChatRoomInfo roomInfo;
    private final NimContract.Ui ui;
    /**
     * Created lazily by fetchOnlineCount and cancelled and nulled by onDestroy; its task runs on
     * the Timer's own background thread.
     */
    private Timer timer;
    // 拉取在线人数的时间间隔
    private static final int FETCH_ONLINE_PEOPLE_COUNTS_DELTA = 1000 * 20;

    private static final String TAG = "nimcontroller";

    /**
     * Keeps the application context rather than the given one, so a short-lived context passed in
     * is not retained.
     */
    public NimController(Context context, NimContract.Ui ui) {
        this.context = context.getApplicationContext();
        this.ui = ui;
    }

    public void setAnonymous(boolean anonymous) {
        this.isAnonymous = anonymous;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // All session parameters are read before the room is entered, because enterRoom reads the
        // nickname, flags, addresses and assistant lists set here.
        mRoomId = intent.getStringExtra("ROOM_ID");
        isAnonymous = intent.getBooleanExtra("IS_NICKNAME", false);
        isAudience = intent.getBooleanExtra("IS_AUDIENCE", false);
        nickName = intent.getStringExtra("NICKNAME");
        avatar = intent.getStringExtra("AVATAR");
        chatroomAddress = intent.getStringArrayListExtra("ADDRESS");

        mAssistaintAccount = intent.getStringArrayListExtra("ASSISTAINT_IDS");
        mAssistantNickNames = intent.getStringArrayListExtra("ASSISTAINT_NICKNAMES");

        // The observers go in before the enter request, so status changes and kick-outs that
        // happen during entry are already seen.
        registerObservers(true);

        enterRoom(mRoomId);
    }

    @Override
    public void onDestroy() {
        registerObservers(false);
        // Cancelling and nulling stops the periodic member fetch and lets a later fetchOnlineCount
        // build a fresh Timer, since a cancelled java.util.Timer accepts no new tasks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 退出聊天室
     */
    @Override
    public void logoutChatRoom() {
        // This only leaves the room; the observers and the member timer stay active until
        // onDestroy.
        NIMClient.getService(ChatRoomService.class)
                .exitChatRoom(mRoomId);
        LogUtil.d("chatroom 退出聊天室 mRoomId " + mRoomId);
    }

    @Override
    public void kickMember(ChatRoomMember member) {
        // Extra data sent along with the kick request, carrying the reason kick.
        Map<String, Object> ext = new HashMap<>();
        ext.put("reason", "kick");
        // The outcome is only reported as a toast; no member list is changed here.
        NIMClient.getService(ChatRoomService.class).kickMember(mRoomId, member.getAccount(), ext).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ui.showTextToast("踢人操作成功");
            }

            @Override
            public void onFailed(int i) {
                ui.showTextToast("踢人操作失败");
            }

            @Override
            public void onException(Throwable throwable) {
                ui.showTextToast("踢人操作失败");
            }
        });
    }

    @Override
    public void muteMember(ChatRoomMember member) {
        MemberOption memberOption = new MemberOption(mRoomId, member.getAccount());
        // Toggles the mute state: a muted member is passed false and so is unmuted, and an unmuted
        // member is passed true and is muted.
        NIMClient.getService(ChatRoomService.class).markChatRoomMutedList(!member.isMuted(), memberOption).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember result) {
                ui.showTextToast("禁言操作成功");
            }

            @Override
            public void onFailed(int code) {
                ui.showTextToast("禁言操作失败");
            }

            @Override
            public void onException(Throwable exception) {
                ui.showTextToast("禁言操作失败");
            }
        });
    }


    /**
     * 进入房间
     *
     * @param roomId
     */
    public void enterRoom(final String roomId) {
        // The id is stored first because the callbacks and the retry after re-login read mRoomId,
        // not the parameter.
        this.mRoomId = roomId;
        LogUtil.d("chatroom enter, mRoomId =" + mRoomId);
        EnterChatRoomData data = new EnterChatRoomData(mRoomId);
        // Anonymous entry uses the Intent nickname, the Intent avatar and its own link addresses;
        // otherwise audience members use the user_name preference and everyone else uses
        // teacherName.
        if (isAnonymous) {
            data.setNick(nickName);
            data.setAvatar(avatar);
            // In independent mode the SDK asks this callback for the link addresses, and it
            // answers with the Intent list whatever appKey and roomId it is given.
            data.setIndependentMode(new ChatRoomIndependentCallback() {
                @Override
                public List<String> getChatRoomLinkAddresses(String appKey, String roomId) {
                    return chatroomAddress;
                }
            }, null, null);
        } else {
            if (isAudience) {
                data.setNick(PreferenceUtil.getStr("user_name"));
            } else {
                data.setNick(PreferenceUtil.getStr("teacherName"));
            }
        }
        // The assistant nickname overrides the nick from either branch above.
        if (AssistaintHelper.isUidAssistaint(mAssistaintAccount)) {
            data.setNick(AssistaintHelper.getAssistantNickname(context, mAssistaintAccount, mAssistantNickNames));
        }

        // Keeps the future so the request stays referenced until its callback clears it through
        // onLoginDone.
        enterRequest = NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(data, 5);

        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                // Each branch of this callback first clears the request reference.
                onLoginDone();
                roomInfo = result.getRoomInfo();
                // 在线人数中去掉自己
                roomInfo.setOnlineUserCount(roomInfo.getOnlineUserCount() - 1);
                ChatRoomMember charRoomMember = result.getMember();
                charRoomMember.setRoomId(roomInfo.getRoomId());
                // The UI learns of the entry before room info and members arrive; the member fetch
                // and the history pull both start afterwards and complete asynchronously.
                ui.onEnterChatRoomSuc(mRoomId);
                ui.refreshRoomInfo(roomInfo);
                // 定时拉取在线人数
                fetchOnlineCount();
                // 拉取历史消息
                pullHistoryMessage();

            }

            @Override
            public void onFailed(int code) {
                LogUtil.d("chatroom enter failed, callback code=" + code);
                onLoginDone();

                // Codes 13003 and 404 end the room with their own message and stop here. Any other
                // code shows a general failure, then logs in again with the stored NIM id and
                // token and, on success, runs enterRoom again.
                if (code == 13003) {
                    ui.onChatRoomFinished("你已被拉入黑名单，不能再进入");
                    return;
                } else if (code == 404) {
                    ui.onChatRoomFinished("聊天室不存在");
                    return;
                } else {
                    ui.onChatRoomFinished("进入聊天室失败, 请尝试重新登录");
                }
                // 重新登录云信，成功后再次进入房间
                NimManager.getInstance().nimLogin(PreferenceUtil.getStr("netease_id"),
                        PreferenceUtil.getStr("nim_token"),
                        new NIMLoginRequestListener() {
                            @Override
                            public void onSuccess(Object param) {
                                // Re-entry uses mRoomId and the flags still stored on this
                                // controller.
                                enterRoom(mRoomId);
                            }

                            @Override
                            public void onFailed(int code) {
                                // A login failure or exception is left to the UI; no further retry
                                // is made here.
                                ui.onNimLoginFailed();
                            }

                            @Override
                            public void onException(Throwable exception) {
                                ui.onNimLoginFailed();
                            }
                        });
            }

            @Override
            public void onException(Throwable exception) {
                // An exception gets no retry: the request reference is cleared and the UI is
                // closed.
                onLoginDone();
                LogUtil.d("chatroom enter exception =" + exception.getMessage());
                ui.finish();
            }
        });
    }

    /**
     * 拉取历史消息
     */
    @Override
    public void pullHistoryMessage() {
        // Only text messages are requested, searching from the current time toward older messages.
        MsgTypeEnum[] p = {MsgTypeEnum.text};
        long start = System.currentTimeMillis();
        NIMClient.getService(ChatRoomService.class)
                .pullMessageHistoryExType(mRoomId, start, 100, QueryDirectionEnum.QUERY_OLD, p)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMessage>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMessage> result, Throwable exception) {
                        // The code and the exception are not inspected; the UI gets whatever list
                        // the callback carries.
                        ui.onPullHistoryMessageResult(result);
                    }
                });
    }


    /**
     * 每隔一段时间拉取一次在线成员，普通在线成员和游客都拿到后才刷新显示
     */
    private void fetchOnlineCount() {
        // The Timer is created once and reused on later calls.
        if (timer == null) {
            timer = new Timer();
        }
        // A delay of 0 runs the first fetch at once, then one fetch every
        // FETCH_ONLINE_PEOPLE_COUNTS_DELTA, which is 1000 * 20 = 20000 ms, or 20 seconds.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getTotalOnlineMember();
            }
        }, 0, FETCH_ONLINE_PEOPLE_COUNTS_DELTA);

    }

    // 获取房间中在线的总人数
    boolean hasReceivedNormalMember = false;
    /**
     * The two flags and totalMemberList together make up one fetch round: each round resets them,
     * and the UI is refreshed only once both callbacks of that round have added their members.
     */
    boolean hasReceivedGuestMember = false;
    /**
     * Holds the normal members minus the creator, followed by the guests. The same list instance
     * is handed to refreshRoomMember each time and is cleared at the start of the next round.
     */
    List<ChatRoomMember> totalMemberList = new ArrayList<>();

    /**
     * Called from the Timer task each period.
     */
    private void getTotalOnlineMember() {
        // Because everything is reset first, a round in which either fetch returns null never
        // refreshes the UI, and the next tick starts again from an empty state.
        hasReceivedGuestMember = false;
        hasReceivedNormalMember = false;
        totalMemberList.clear();
        // Both fetches are issued one after the other without waiting, so either callback may
        // arrive first; whichever arrives second triggers the refresh.
        NIMClient.getService(ChatRoomService.class)
                .fetchRoomMembers(mRoomId, MemberQueryType.ONLINE_NORMAL, 0, 0)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        if (result != null) {
                            // 刷新完毕后，对列表进行筛选，将房间creator从列表中筛出去
                            ChatRoomMember creator = null;
                            // Finds the first member whose account equals the room creator and
                            // removes it, so the creator is not listed among the normal members.
                            for (int i = 0; i < result.size(); i++) {
                                if (result.get(i).getAccount().equals(roomInfo.getCreator())) {
                                    creator = result.get(i);
                                    break;
                                }
                            }
                            if (creator != null) {
                                result.remove(creator);
                            }
                            hasReceivedNormalMember = true;
                            totalMemberList.addAll(result);

                            if (hasReceivedNormalMember && hasReceivedGuestMember) {
                                ui.refreshRoomMember(totalMemberList);
                            }
                        }
                    }
                });
        NIMClient.getService(ChatRoomService.class)
                .fetchRoomMembers(mRoomId, MemberQueryType.GUEST, 0, 0)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        if (result != null) {
                            // Guests are added without the creator filter.
                            hasReceivedGuestMember = true;
                            totalMemberList.addAll(result);
                            if (hasReceivedNormalMember && hasReceivedGuestMember) {
                                ui.refreshRoomMember(totalMemberList);
                            }
                        }
                    }
                });
    }

    /**
     * 进入房间请求结束，清除请求引用
     */
    private void onLoginDone() {
        // Runs first in each outcome of the enter callback.
        enterRequest = null;
    }

    /********************
     * 监听事件
     **************************/
    // NIM 在线状态监听
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            // Events for other rooms are ignored. The status is only logged, and for UNLOGIN the
            // SDK's enter error code for this room is logged as well.
            if (!chatRoomStatusChangeData.roomId.equals(mRoomId)) {
                return;
            }
            if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
                LogUtil.d("chatroom 连接中...");
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
                LogUtil.d("chatroom 登录中...");
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINED) {
                LogUtil.d("chatroom 登录成功...");
            } else if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
                LogUtil.d("chatroom enter error code:" + NIMClient.getService(ChatRoomService.class).getEnterErrorCode(mRoomId));
            } else if (chatRoomStatusChangeData.status == StatusCode.NET_BROKEN) {

            }
            LogUtil.i(TAG, "chat room online status changed to " +
                    chatRoomStatusChangeData.status.name());
        }
    };

    // NIM 被踢监听
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            ui.onChatRoomFinished(chatRoomKickOutEvent.getReason());
            // Maps the kick-out reason to a message: an invalid room means the live session has
            // ended, a manager kick and a conflicting login each get their own text, and any other
            // reason gets a generic live error.
            switch (chatRoomKickOutEvent.getReason()) {
                case CHAT_ROOM_INVALID:
                    ui.onChatRoomFinished("直播已结束");
                    break;
                case KICK_OUT_BY_MANAGER:
                    ui.onChatRoomFinished("您已被踢出直播间");
                    break;
                case KICK_OUT_BY_CONFLICT_LOGIN:
                    ui.onChatRoomFinished("您的账号被顶,请重新登录");
                    break;
                default:
                    ui.onChatRoomFinished("直播异常");
                    break;
            }
        }
    };


    /**
     * Called with true in onHandleIntent and with false in onDestroy; passing the same field
     * instances both times lets the SDK remove exactly the observers it added.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }


}
