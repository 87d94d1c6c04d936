/*
 * Runs a one-to-one online consultation chat screen on the NIM SDK. The launch intent carries a
 * consult request and, optionally, a course card, and fragment() copies them into the arguments of
 * an OnlineMessageFragment. When consultantInfoSucc delivers the consultant, it sets sessionId and
 * the title from cached user info. For home advisers it also reveals a settings menu item after
 * one second, then registers the user-info, custom-notification and friend-cache observers that
 * onDestroy releases. Resume and stop toggle a flag that gates notification toasts, and EventBus
 * events hide or restore a floating consultation entry.
 */
package com.garrora.xes.app.message.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.api.model.user.UserInfoObserver;
import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.im.impl.cache.FriendDataCache;
import com.garrora.xes.app.message.model.FloatingShowBackConsultationEvent;
import com.garrora.xes.app.message.model.ToolBarOptions;
import com.garrora.xes.app.message.session.SessionCustomization;
import com.garrora.xes.app.message.session.fragment.MessageFragment;
import com.garrora.xes.app.message.session.fragment.OnlineMessageFragment;
import com.garrora.xes.app.message.session.helper.ConsultantInfoCallback;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.message.session.model.ConsultantInfo;
import com.garrora.xes.app.message.session.model.CourseCard;
import com.garrora.xes.plugin.classgroup.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Receives consultant lookups through ConsultantInfoCallback, and consultantInfoSucc is where the
 * chat gets its peer account.
 */
public class P2POnLineMessageActivity extends BaseMessageActivity implements ConsultantInfoCallback {


    private final String TAG = P2POnLineMessageActivity.class.getSimpleName();
    /**
     * Stays null until consultantInfoSucc reads the "nickname" extension of the peer's cached user
     * info, and is then passed on to the settings screen.
     */
    public String nickName = null;
    /**
     * True from onResume until onStop, so typing and command toasts only appear while the screen
     * is visible.
     */
    private boolean isResume = false;

    private UserInfoObserver uinfoObserver;


    /**
     * Set from the consultant's consult_id in consultantInfoSucc.
     */
    private String contactId;

    /**
     * Null until the one-second menu timer queries the recent contact, and while it is null the
     * settings menu item falls through to the superclass.
     */
    private RecentContact mRecentContact;
    private ConsultInfoReq consultInfoReq;
    private CourseCard courseCard;
    protected Menu mMenuToolbar;
    /**
     * Disposed in onDestroy so that a pending timer cannot touch the menu after the activity is
     * gone.
     */
    private Disposable menuTimerDisposable;

    /**
     * NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP with SINGLE_TOP reuses
     * an existing instance, which then gets onNewIntent instead of onCreate. The anchor extra is
     * only added when non-null.
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor, RecentContact recentContact, ConsultInfoReq consultInfoReq) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("onlineConsult", consultInfoReq);
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("recentcontact", recentContact);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, P2POnLineMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Puts only the consult request and course card into the intent, with no account,
     * customization or recent-contact extras.
     */
    public static void start(Context context,ConsultInfoReq consultInfoReq,CourseCard courseCard) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("onlineConsult", consultInfoReq);
        intent.putExtra("CourseCard",courseCard);
        intent.setClass(context, P2POnLineMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestBuddyInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregisters with a false flag even if registration never happened, then posts true so
        // the floating consultation entry shows again once this chat is closed.
        super.onDestroy();
        registerObservers(false);
        if (menuTimerDisposable != null) {
            menuTimerDisposable.dispose();
        }
        EventBus.getDefault().post(new FloatingShowBackConsultationEvent(true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // 隐藏悬浮框
        EventBus.getDefault().post(new FloatingShowBackConsultationEvent(false));
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the two fields used by the getters change here, and the fragment built in
        // fragment() is not recreated.
        courseCard = (CourseCard) intent.getSerializableExtra("CourseCard");
        consultInfoReq = (ConsultInfoReq) intent.getSerializableExtra("onlineConsult");
        LogUtil.d("卡片带入 onNewIntent 收到课程卡片 " + new Gson().toJson(courseCard));

    }


    public CourseCard getCourseCard() {
        return courseCard;
    }

    public void setCourseCard(CourseCard courseCard) {
        this.courseCard = courseCard;
    }

    public ConsultInfoReq getConsultInfoReq() {
        return consultInfoReq;
    }

    /**
     * A single flag drives all three subscriptions, so calls with true and false must be paired to
     * add and remove the same listeners.
     */
    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);
        FriendDataCache.getInstance().registerObservers(register);
    }


    /**
     * 用户资料变更观察者
     */
    private void registerUserInfoObserver() {
        // The observer is created once and reused, so a later unregister removes the same instance
        // that was registered.
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> account) {
                    // Refreshes only when the changed accounts include the current peer, for
                    // example ["a","b"] with sessionId "b".
                    if (account.contains(sessionId)) {
                        requestBuddyInfo();
                    }
                }
            };
        }

        UserInfoHelper.registerObserver(uinfoObserver);
    }

    private void unregisterUserInfoObserver() {
        // Skipped if registration never created the observer.
        if (uinfoObserver != null) {
            UserInfoHelper.unregisterObserver(uinfoObserver);
        }
    }

    private void requestBuddyInfo() {
    }


    /**
     * Drops notifications from other sessions and from non-P2P sessions before any toast logic
     * runs.
     */
    Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            if (!sessionId.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }

            showCommandMessage(message);
        }
    };

    /**
     * Parses the content as JSON with an integer "id" field. For example, {"id":1} gives the long
     * typing toast and {"id":2} gives a short toast reading "command: {"id":2}". Malformed JSON or
     * a missing id throws, the exception is swallowed, and nothing is shown.
     */
    protected void showCommandMessage(CustomNotification message) {
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        try {
            JSONObject json = new JSONObject(content);
            int id = json.getInt("id");
            if (id == 1) {
                Toast.makeText(this, "对方正在输入...", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "command: " + content, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected MessageFragment fragment() {
        // Also stores both extras in fields, so the getters work before any onNewIntent.
        consultInfoReq = (ConsultInfoReq) getIntent().getSerializableExtra("onlineConsult");
        courseCard = (CourseCard) getIntent().getSerializableExtra("CourseCard");
        // Starts from every launch extra, then adds the P2P session type and re-puts the two
        // consult objects under their own keys.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        arguments.putSerializable("onlineConsult", consultInfoReq);
        arguments.putSerializable("CourseCard",courseCard);
        OnlineMessageFragment fragment = new OnlineMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.classgroup_message_activity;
    }

    @Override
    protected void initToolBar() {
        // Only the navigation icon is customised, and the title is set later from consultant data.
        ToolBarOptions options = new ToolBarOptions();
        options.navigateId = R.drawable.nim_online_toolbar_back;
        setToolBar(options);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu so the timer in consultantInfoSucc can reveal the settings item, which
        // starts hidden.
        mMenuToolbar = menu;
        getMenuInflater().inflate(R.menu.nim_menu_p2p_message, mMenuToolbar);
        mMenuToolbar.findItem(R.id.nim_menu_p2p_button).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nim_menu_p2p_button) {
            if (mRecentContact == null) {
                return super.onOptionsItemSelected(item);
            } else {
                // Opens the settings screen by route path, passing the peer account as teamIdKey
                // along with the nickname and recent contact.
                ARouter.getInstance().build("/app/MessageInfoSettingActivity")
                        .withString("teamIdKey", sessionId)
                        .withString("nickName", nickName)
                        .withBoolean("isUseNewHeadIcon", true)
                        .withSerializable("recentContact", mRecentContact)
                        .withString("sessionTypeEnum", String.valueOf(SessionTypeEnum.P2P))
                        .navigation();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void consultantInfoSucc(ConsultantInfo optionSelected) {
        // Overwrites sessionId, which the notification filter and the user-info observer compare
        // against.
        sessionId = optionSelected.nim_accid;
        contactId = optionSelected.consult_id;
        NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(sessionId);
        // With no cached user info, only a default title is chosen by advisor type and the method
        // returns early, so no observers are registered and no menu timer starts.
        if (userInfo == null) {
            if (optionSelected.advisor_type == ConsultantInfo.VALUE_ADVISER_HOME) {  // 升学班主任
                setTitle(getString(R.string.nim_school_teacher_title));
            } else if (optionSelected.advisor_type == ConsultantInfo.VALUE_ADVISER_ONLINE) {
                setTitle(getString(R.string.online_cons));
            }
            return;
        }

        if (userInfo.getExtensionMap() != null) {
            Map<String, Object> extension = userInfo.getExtensionMap();
            nickName = (String) extension.get("nickname");
        }
        // 设置标题
        if (optionSelected.advisor_type == ConsultantInfo.VALUE_ADVISER_HOME) {  // 升学班主任
            // An empty or missing nickname falls back to the default title, for example "" gives
            // the school teacher title string.
            setTitle(TextUtils.isEmpty(nickName) ? getString(R.string.nim_school_teacher_title) : nickName);
        } else if (optionSelected.advisor_type == ConsultantInfo.VALUE_ADVISER_ONLINE) {
            setTitle(TextUtils.isEmpty(nickName) ? getString(R.string.online_cons) : nickName);
        }

        // 升学班主任按钮显示
        if (optionSelected.advisor_type == ConsultantInfo.VALUE_ADVISER_HOME) {

            // 延迟一秒显示菜单按钮并查询最近会话
            menuTimerDisposable = Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Relies on onCreateOptionsMenu having already stored mMenuToolbar by the
                        // time the timer fires.
                        mMenuToolbar.findItem(R.id.nim_menu_p2p_button).setVisible(true);
                        mRecentContact = NIMClient.getService(MsgService.class).queryRecentContact(sessionId, SessionTypeEnum.P2P);
                    });
        }
        // Registered only on this full path, after the title and the optional timer are set up.
        registerObservers(true);
    }

    @Override
    public void consultantInfoFail() {
    }

    @Override
    public void onRestart() {

        super.onRestart();

    }

    @Override
    public void onStart() {

        super.onStart();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

    }
}
