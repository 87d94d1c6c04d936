/*
 * Shows the settings screen for one chat, either a team chat or a one-to-one (P2P) chat, chosen by
 * comparing the sessionTypeEnum intent extra with the enum names. initEventAndData reads the
 * extras. initView then binds the views, sets the pin switch from the recent contact's tag bits
 * and fills the lists. For a team it loads the team from TeamDataCache (cache first, else a fetch)
 * and then its members, splitting them into teachers and parents; for P2P it shows the single
 * contact. setListener wires the mute switch to TeamService or FriendService and the pin switch to
 * the presenter, whose success callbacks flip the sticky bit locally. It also wires the
 * clear-history button to a confirm dialog. Changes are broadcast through EventBus as
 * RefreshMessage or TopMessage.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.api.model.SimpleCallback;
import com.garrora.xes.app.im.business.helper.TeamHelper;
import com.garrora.xes.app.im.impl.cache.TeamDataCache;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.common.ui.dialog.EasyAlertDialogHelper;
import com.garrora.xes.app.message.model.HomeSchoolTeacher;
import com.garrora.xes.app.message.session.helper.MessageListPanelHelper;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.message.event.RefreshMessage;
import com.elbevio.jazhanghui.activity.mvp.message.event.TopMessage;
import com.elbevio.jazhanghui.activity.mvp.message.model.MessageTeacherType;
import com.elbevio.jazhanghui.activity.mvp.message.model.Parents;
import com.elbevio.jazhanghui.activity.mvp.message.model.StickyConversation;
import com.elbevio.jazhanghui.activity.mvp.message.model.Teacher;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.MessageContract;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.MessagePresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageListTopBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageWhiteListBean;
import com.elbevio.jazhanghui.activity.widget.NoNetSwitchChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MessageInfoSettingActivity extends MvpActivity<MessagePresenter> implements
        MessageContract.View {
    TextView tvMessageInfoName;
    RecyclerView rvTeacherType;
    RecyclerView rvClassParents;
    TextView tvCheckAllParents;
    Switch switchReceiveTop;
    Switch switchNoReceiveMessage;
    TextView tvClearMessage;
    LinearLayout llAllPeople;

    /**
     * Holds the first five entries of parents, the only ones the grid adapter shows; the full list
     * goes to ClassParentsActivity.
     */
    private ArrayList<Parents> belowFiveParents;
    private CommonAdapter<Teacher> teacherTypeAdapter;
    private CommonAdapter<Parents> commonAdapter;
    /**
     * Backs teacherTypeAdapter and holds either the team's teachers or the single P2P contact.
     */
    private ArrayList<Teacher> teacherList;
    /**
     * Holds every team member not matched as a teacher; stays null in P2P mode.
     */
    private ArrayList<Parents> parents;
    private Team team;
    private String mSessionTypeEnum;
    private String mNickName;
    /**
     * Copied from the recentContact extra. When it is null the pin switch does nothing, and
     * clearing history falls back to teamId.
     */
    private RecentContact mRecentContact;
    /**
     * Holds the result of looking up the recent contact's last message; the first entry's session
     * id is passed to the presenter when pinning.
     */
    private List<IMMessage> messages;
    private boolean isUseNewHeadIcon = false;

    /**
     * The router injector writes teamIdKey, sessionTypeEnum and recentContact, while this screen
     * reads the same extras itself into teamId, mSessionTypeEnum and mRecentContact.
     */
    String teamIdKey;

    String sessionTypeEnum;

    RecentContact recentContact;

    /**
     * Holds the team id in team mode and the other user's account in P2P mode; every SDK call here
     * uses it.
     */
    private String teamId;

    /**
     * Bit mask within RecentContact's tag that marks a pinned chat: bit 0.
     */
    public final long RECENT_TAG_STICKY = 1; // 联系人置顶tag

    @Override
    protected int getLayout() {
        return R.layout.activity_message_info_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The extras are read here rather than from the injected fields. sessionTypeEnum must be
        // present, because initView calls equals on it.
        teamId = getIntent().getStringExtra("teamIdKey");
        mSessionTypeEnum = getIntent().getStringExtra("sessionTypeEnum");
        mNickName = getIntent().getStringExtra("nickName");
        isUseNewHeadIcon = getIntent().getBooleanExtra("isUseNewHeadIcon",false);
        mRecentContact = (RecentContact) getIntent().getSerializableExtra("recentContact");
        setTitle(getResources().getString(R.string.chat_detail));
        initView();
    }

    private void initView() {

        tvMessageInfoName = findViewById(R.id.tv_message_info_name);
        rvTeacherType = findViewById(R.id.rv_teacher_type);
        rvClassParents = findViewById(R.id.rv_class_parents);
        tvCheckAllParents = findViewById(R.id.tv_check_all_parents);
        switchReceiveTop = findViewById(R.id.switch_receive_top);
        switchNoReceiveMessage = findViewById(R.id.switch_no_receive_message);
        tvClearMessage = findViewById(R.id.tv_clear_message);
        llAllPeople = findViewById(R.id.ll_all_people);

        // Must run after the views are bound, since it sets switchReceiveTop.
        setMessageTop(mRecentContact);

        // The teacher adapter is created before either branch, because both the team member
        // callback and loadP2PInfo add to teacherList.
        setTeacherView();

        // String.valueOf on the enum gives its name, so the extra must be exactly "Team" or "P2P".
        // Any other value leaves both lists empty and parents null.
        if (mSessionTypeEnum.equals(String.valueOf(SessionTypeEnum.Team))) {
            parents = new ArrayList<>();
            belowFiveParents = new ArrayList<>();
            commonAdapter = new CommonAdapter<Parents>(MessageInfoSettingActivity.this,
                    R.layout.item_class_parents, belowFiveParents) {
                @Override
                protected void convert(ViewHolder holder, Parents parents, final int position) {
                    holder.setText(R.id.tv_parents_name, parents.getName());
                    ImageLoaderManager.getInstance().loadCircleImage(parents.getIcon(), R.mipmap.xesapp_parent_teacher_avatar, holder.getView(R.id.iv_parent_icon));

                }
            };
            // Five columns match the cap of five entries in belowFiveParents, so the preview is a
            // single row.
            GridLayoutManager manager = new GridLayoutManager(this, 5);
            rvClassParents.setLayoutManager(manager);
            rvClassParents.setAdapter(commonAdapter);
            loadTeamInfo();
        } else if (mSessionTypeEnum.equals(String.valueOf(SessionTypeEnum.P2P))) {
            llAllPeople.setVisibility(View.GONE);
            tvMessageInfoName.setVisibility(View.GONE);
            loadP2PInfo();
        }
    }

    private void setTeacherView() {
        teacherList = new ArrayList<>();
        teacherTypeAdapter = new CommonAdapter<Teacher>
                (MessageInfoSettingActivity.this, R.layout.item_teacher_type, teacherList) {
            @Override
            protected void convert(ViewHolder holder, final Teacher teacher, int position) {
                // Hides the divider for the first row only.
                if (position == 0) {
                    holder.setVisible(R.id.line, false);
                }
                if (isUseNewHeadIcon) {
                    ImageLoaderManager.getInstance().loadCircleImage(teacher.getIcon(), R
                            .drawable.nim_consult_class_home_teacher_icon, holder.getView(R.id.iv_main_teacher_icon));
                } else {
                    ImageLoaderManager.getInstance().loadCircleImage(teacher.getIcon(), R
                            .drawable.home_teacher_avatar, holder.getView(R.id.iv_main_teacher_icon));
                }
                holder.setText(R.id.tv_main_teacher_name, teacher.getName());
                String teamTypeName = "";
                // Type codes come from the team ext data. "0", "1" and "2" get a label; any other
                // code, such as the "4" set in loadP2PInfo, leaves the description empty.
                switch (teacher.getType()) {
                    case "0":
                        teamTypeName = getResources().getString(R.string.hk_main_speaker_teacher);
                        break;
                    case "1":
                        teamTypeName = getResources().getString(R.string.hk_counselor);
                        break;
                    case "2":
                        teamTypeName = getResources().getString(R.string.main_teacher);
                        break;
                }
                holder.setText(R.id.tv_main_teacher_des, teamTypeName);
                // Tapping a teacher opens a one-to-one chat with that account only in team mode.
                holder.itemView.setOnClickListener(v -> {
                    if (mSessionTypeEnum.equals(String.valueOf(SessionTypeEnum.Team))) {
                        NimHelper.startP2PSession(mContext, teacher.getAccount(), null);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTeacherType.setLayoutManager(manager);
        rvTeacherType.setAdapter(teacherTypeAdapter);
    }

    /**
     * Sets the pin switch only when the contact's last message is found locally. Otherwise the
     * switch keeps its layout state and messages stays empty, which makes the pin switch do
     * nothing.
     */
    public void setMessageTop(RecentContact recentContact) {
        if (recentContact == null) {
            return;
        }
        // The lookup uses mRecentContact; initView passes that same field as recentContact.
        List<String> uuids = new ArrayList<>(1);
        uuids.add(mRecentContact.getRecentMessageId());
        messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (messages == null || messages.size() < 1) {
            return;
        }
        // Example: a tag of 3 has bit 0 set, so the switch is checked; a tag of 2 does not, so it
        // is cleared.
        if (isTagSet(recentContact, RECENT_TAG_STICKY)) {
            switchReceiveTop.setChecked(true);
        } else {
            switchReceiveTop.setChecked(false);
        }
    }

    private boolean isTagSet(RecentContact item, long tag) {
        // Returns true only when every bit of tag is set in the item's tag; with tag 1, a contact
        // tag of 5 gives 5 & 1 = 1, which is true.
        return (item.getTag() & tag) == tag;
    }

    private void loadP2PInfo() {
        // Builds one teacher-style row for the other user; type "4" has no label in the adapter.
        Teacher teacher = new Teacher();
        teacher.setName(mNickName);
        teacher.setType("4");
        try {
            // If the user info lookup throws, the exception is logged and the row is added without
            // an icon.
            if (NimUIKit.getUserInfoProvider().getUserInfo(teamId).getAvatar() != null) {
                teacher.setIcon(NimUIKit.getUserInfoProvider().getUserInfo(teamId).getAvatar());
            }
        } catch (Exception e) {
            LogUtil.d(e.toString());
        }
        teacherList.add(teacher);
        teacherTypeAdapter.notifyDataSetChanged();
        // The switch means do-not-disturb, so it is checked when the SDK says no notification is
        // needed.
        if (!NIMClient.getService(FriendService.class).isNeedMessageNotify(teamId)) {
            switchNoReceiveMessage.setChecked(true);
        } else {
            switchNoReceiveMessage.setChecked(false);
        }
    }

    private void requestMembers() {
        TeamDataCache.getInstance().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                // Failures and empty member lists are dropped silently, which leaves both lists
                // empty.
                if (!success || result == null || result.isEmpty()) {
                    return;
                } else {
                    updateTeamMember(result);
                }

            }
        });
    }

    private void updateTeamMember(List<TeamMember> result) {
        // An empty list stops here; a non-empty list is handed on with isManager set to true.
        if (result != null && result.isEmpty()) {
            return;
        }
        addTeamMembers(result, true);
    }

    private void addTeamMembers(List<TeamMember> members, boolean isManager) {
        Parents userinfo;
        // The team's server ext JSON lists teacher accounts and their type codes. If it is missing
        // or parses to null, extServerBeans is null and every member is kept as a parent.
        String ext = team.getExtServer();
        MessageTeacherType messageTeacherType = new Gson().fromJson(ext, MessageTeacherType.class);
        List<MessageTeacherType.ExtServerBean> extServerBeans = messageTeacherType == null ? null : messageTeacherType.getExtServer();
        // Each member is first added as a parent. When its account matches an ext entry, it is
        // moved to teacherList and taken back out of parents. Example: 8 members with 2 listed in
        // ext give 2 teachers and 6 parents, and the grid shows the first 5 of those.
        for (TeamMember t : members) {
            userinfo = new Parents();
            Teacher teacher = new Teacher();
            // If a member's user info is missing, the exception is logged and the member is still
            // added with whatever fields were already set.
            try {
                userinfo.setIcon(NimUIKit.getUserInfoProvider().getUserInfo(t.getAccount()).getAvatar());
                userinfo.setName(TeamHelper.getDisplayNameWithoutMe(t.getTid(), t.getAccount()));

            } catch (Exception e) {
                LogUtil.d(e.toString());
            }
            parents.add(userinfo);
            if (extServerBeans == null) {
                continue;
            }
            // members listed in the team's ext data are teachers, not parents
            for (int i = 0; i < extServerBeans.size(); i++) {
                if (t.getAccount().equals(extServerBeans.get(i).getId())) {
                    teacher.setType(extServerBeans.get(i).getType());
                    // Failures here are swallowed; the teacher still gets its account and type and
                    // is added.
                    try {
                        teacher.setName(TeamHelper
                                .getTeamMemberDisplayName(t.getTid(), t.getAccount()));
                        teacher.setIcon(NimUIKit.getUserInfoProvider().getUserInfo(t.getAccount()).getAvatar());
                    } catch (Exception e) {
                    }
                    teacher.setAccount(t.getAccount());
                    teacherList.add(teacher);
                    parents.remove(userinfo);
                    break;
                }
            }
        }
        // Caps the preview at five entries; for example, 6 parents give entries 0 to 4. addAll
        // copies the elements, so later changes to parents don't reach the preview.
        if (parents.size() > 5) {
            belowFiveParents.addAll(parents.subList(0, 5));
        } else {
            belowFiveParents.addAll(parents);
        }
        // Both adapters wrap these same list objects, so notifying them is enough to show the new
        // entries.
        commonAdapter.notifyDataSetChanged();
        teacherTypeAdapter.notifyDataSetChanged();

        LogUtil.d(teacherList.toString());
    }

    private void loadTeamInfo() {
        // A cache hit fills the screen right away. A miss fetches the team asynchronously and
        // closes the screen if it can't be loaded.
        team = TeamDataCache.getInstance().getTeamById(teamId);
        if (team != null) {
            updateTeamInfo(team);
            requestMembers();
        } else {
            TeamDataCache.getInstance().fetchTeamById(teamId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        team = result;
                        updateTeamInfo(result);
                        requestMembers();
                    } else {
                        onGetTeamInfoFailed();
                    }
                }
            });
        }
        // Members are requested only once team is set, because addTeamMembers reads team when
        // the member result arrives.
    }

    private void updateTeamInfo(final Team d) {
        tvMessageInfoName.setText(d.getName());
        // The team's mute state drives the same do-not-disturb switch used for P2P.
        if (d.mute()) {
            switchNoReceiveMessage.setChecked(true);
        } else {
            switchNoReceiveMessage.setChecked(false);
        }

    }

    /**
     * Shows a not-exist toast and closes the screen, since nothing can be shown without the team.
     */
    private void onGetTeamInfoFailed() {
        Toast.makeText(this, getString(R.string.team_not_exist), Toast.LENGTH_SHORT).show();
        finish();
    }


    @Override
    protected void setListener() {
        // throttleFirst passes the first click and drops further clicks for 1000 ms, so repeated
        // taps open only one screen. The full parents list is passed on, not the five-entry
        // preview.
        RxView.clicks(tvCheckAllParents).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((unit) -> {
            Intent intent = new Intent(MessageInfoSettingActivity.this, ClassParentsActivity.class);
            intent.putExtra("parents", parents);
            startActivity(intent);
        });

        switchNoReceiveMessage.setOnCheckedChangeListener(new NoNetSwitchChangeListener() {

            @Override
            protected void onNoNetCheckedChanged(boolean isChecked) {
                // With no network, the change is undone by flipping the switch back.
                switchNoReceiveMessage.setChecked(!isChecked);
            }

            @Override
            protected void onNetCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mSessionTypeEnum.equals(String.valueOf(SessionTypeEnum.Team))) {
                    TeamMessageNotifyTypeEnum notifyTypeEnum;
                    // Checked means do-not-disturb: Mute when the switch is on, All when it is
                    // off.
                    notifyTypeEnum = isChecked ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All;
                    NIMClient.getService(TeamService.class)
                            .muteTeam(teamId, notifyTypeEnum).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void code) {
                            LogUtil.d("muteTeam onSuccess code:" + code);
                            // Only a success posts RefreshMessage; failures are just logged, and
                            // the switch keeps its new position.
                            EventBus.getDefault().post(new RefreshMessage());
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtil.d("muteTeam failed code:" + code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            LogUtil.d("muteTeam exception code:" + exception.toString());
                        }
                    });
                } else if (mSessionTypeEnum.equals(String.valueOf(SessionTypeEnum.P2P))) {
                    // For P2P the flag is inverted, because setMessageNotify takes whether to
                    // notify.
                    NIMClient.getService(FriendService.class).setMessageNotify(teamId, !isChecked)
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void code) {
                                    LogUtil.d("muteTeam onSuccess code:" + code);
                                    EventBus.getDefault().post(new RefreshMessage());
                                }

                                @Override
                                public void onFailed(int code) {
                                    LogUtil.d("muteTeam failed code:" + code);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    LogUtil.d("muteTeam exception code:" + exception.toString());
                                }
                            });
                }
            }
        });

        switchReceiveTop.setOnCheckedChangeListener(new NoNetSwitchChangeListener() {
            @Override
            protected void onNoNetCheckedChanged(boolean isChecked) {
                switchReceiveTop.setChecked(!isChecked);
            }

            @Override
            protected void onNetCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new isChecked value is ignored; the current sticky bit decides whether to
                // unpin or pin. The local tag changes only after the presenter reports success.
                if (mRecentContact == null) {
                    return;
                }
                // With no known last message there is no session id to send, so nothing happens
                // and the switch stays as toggled.
                if (!ListUtils.isEmpty(messages)) {
                    if (isTagSet(mRecentContact, RECENT_TAG_STICKY)) {
                        mPresenter.deleteStickyConversation(mRecentContact, messages.get
                                (0).getSessionId());
                    } else {
                        mPresenter.addStickyConversation(mRecentContact, messages.get
                                (0).getSessionId());
                    }
                }
            }
        });

        tvClearMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click tracking runs first; when MethodAgent.trackSwitch is on, the click is only
                // recorded and no dialog opens.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                EasyAlertDialogHelper.createOkCancelDiolag(mContext, null, getResources
                                ().getString(R.string.empty_history), getResources().getString
                                (R.string.ok),
                        getResources().getString(R.string.hk_cancel), true, new EasyAlertDialogHelper
                                .OnDialogActionListener() {

                            @Override
                            public void doCancelAction() {
                            }

                            @Override
                            public void doOkAction() {

                                // The recent contact's own id and session type are used first;
                                // otherwise teamId is cleared with the session type from the
                                // intent.
                                if (mRecentContact != null) {
                                    NIMClient.getService(MsgService.class)
                                            .clearChattingHistory
                                                    (mRecentContact.getContactId(),
                                                            mRecentContact.getSessionType());
                                } else {
                                    if (mSessionTypeEnum.equals(String.valueOf(SessionTypeEnum.P2P))) {
                                        NIMClient.getService(MsgService.class)
                                                .clearChattingHistory(teamId, SessionTypeEnum.P2P);
                                    } else if (mSessionTypeEnum.equals(String.valueOf(SessionTypeEnum.Team))) {
                                        NIMClient.getService(MsgService.class)
                                                .clearChattingHistory(teamId, SessionTypeEnum.Team);
                                    }
                                }
                                // Tells the message list for teamId to drop its messages,
                                // whichever path cleared the history.
                                MessageListPanelHelper.getInstance().notifyClearMessages(teamId);
                            }
                        }).show();
            }
        });
    }

    /**
     * These MessageContract.View callbacks are left empty on this screen; only the two sticky
     * callbacks below do anything.
     */
    @Override
    public void getUnreadMessageSuccess(int unreadCount) {

    }

    @Override
    public void getUnreadMessageError() {

    }

    @Override
    public void getHomeSchoolTeacherSuccess(HomeSchoolTeacher teacher) {

    }

    @Override
    public void getSharksTopListSuccess(List<MessageListTopBean> cardModels) {

    }

    @Override
    public void getStickyConversationSuccess(List<StickyConversation.ConversationsBean> contactIds) {

    }

    /**
     * Runs after the presenter unpins the chat. It clears the bit locally, saves the contact with
     * updateRecent and posts TopMessage for listeners.
     */
    @Override
    public void deleteStickyConversationSucc(RecentContact recentContact) {
        removeTag(recentContact, RECENT_TAG_STICKY);
        NIMClient.getService(MsgService.class).updateRecent(recentContact);
        EventBus.getDefault().post(new TopMessage());
    }

    @Override
    public void addStickyConversationSucc(RecentContact recentContact) {
        // Mirrors the unpin path: it sets the sticky bit, saves the contact and posts TopMessage.
        addTag(recentContact, RECENT_TAG_STICKY);
        NIMClient.getService(MsgService.class).updateRecent(recentContact);
        EventBus.getDefault().post(new TopMessage());
    }

    @Override
    public void getWhiteListFail() {

    }

    @Override
    public void getWhiteListSucc(List<MessageWhiteListBean> list) {

    }

    @Override
    public void getUnreadImportantDialogMessageSucc(CardNotices cardNotices) {
    }

    @Override
    public void getOldTokenInfo(BaseResponse<NimTokenResult> result) {

    }

    private void addTag(RecentContact recentContact, long tag) {
        // Example: a tag of 2 with bit 1 added gives 2 | 1 = 3; a bit that is already set stays
        // unchanged.
        long oldTag = recentContact.getTag();
        oldTag = oldTag | tag;
        recentContact.setTag(oldTag);
    }

    private void removeTag(RecentContact recentContact, long tag) {
        // Example: a tag of 3 with bit 1 removed gives 3 & ~1 = 2; clearing a bit that is not set
        // changes nothing.
        long oldTag = recentContact.getTag();
        recentContact.setTag(oldTag & (~tag));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the superclass call in a start and an end trace marker for
        // the activity and method named.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes record only the start marker.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
