/*
 * Runs the group chat screen on top of BaseMessageActivity. It builds a TeamMessageFragment for
 * the session, loads the Team on every onStart (first from the IM SDK's local store, else through
 * TeamDataCache), then asks the backend whether the current student belongs to the group.
 * Non-members get a dialog whose button finishes the screen; members may get a first-join
 * common-question event and an announcement popup. Team and member observers are registered in
 * onCreate, removed in onDestroy, and feed back into updateTeamInfo. A map of @-mentioned members
 * is saved as JSON on back press and restored on the first window focus.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.api.model.team.TeamDataChangedObserver;
import com.garrora.xes.app.im.api.model.team.TeamMemberDataChangedObserver;
import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.im.impl.cache.TeamDataCache;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupInfo;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupIntro;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupIsContain;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.NewCommonQuestionBean;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.BaseMessageActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.bean.SendPhotoModelOtto;
import com.garrora.xes.plugin.classgroup.business.personchat.fragment.MessageFragment;
import com.garrora.xes.plugin.classgroup.imbuild.ImBuildHelper;
import com.garrora.xes.plugin.classgroup.imbuild.bean.MsgCommonQuestionEvent;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.plugin.classgroup.utils.NewUserGuideDialogUtils;
import com.garrora.xes.plugin.classgroup.utils.NimDraftUtil;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群消息界面
 */
public class TeamMessageActivity extends BaseMessageActivity implements View.OnClickListener {
    /**
     * Points at the most recently created instance. It is set in onCreate and cleared in onDestroy
     * only while it still points at this instance, so destroying an older instance does not unset
     * a newer one.
     */
    public static TeamMessageActivity teamMessageActivity;
    private Context mContext;
    /**
     * Static copy of sessionId set in onCreate. Nothing here clears it, so it keeps the id of the
     * last group opened.
     */
    public static String mGroupId;
    private TextView mGroupNoticeTv;
    private TextView mGroupTeacherTv;
    private TextView mGroupFileTv;
    /**
     * Latest Team model, assigned only in updateTeamInfo. It stays null until a local or fetched
     * result arrives, which is why the observers and the teacher shortcut check it first.
     */
    private Team team;
    /**
     * Assigned in fragment(). Later methods here dereference it without null checks, so they need
     * fragment() to have run first.
     */
    private TeamMessageFragment fragment;
    /**
     * Read from the "backToClass" extra. When it is null, onBackPressed skips the redirect and
     * only the default back behaviour happens.
     */
    private Class<? extends Activity> backToClass;
    private TextView mInvalidTeamText;
    /**
     * True until the first onWindowFocusChanged call, so the draft restore runs at most once per
     * instance.
     */
    private boolean isHasFocus = true;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog groupAnnouncementDialog;
    /**
     * Set true in onCreate and false once the announcement dialog is built, so the popup appears
     * at most once per instance.
     */
    private boolean isShowGroupAnnouncement;
    /**
     * Raw announcement string, expected to be JSON with a "content" key. It starts empty, keeps
     * the last non-empty announcement, and is handed to GroupDetailActivity.
     */
    private String anaoumcementContent = "";

    /**
     * Puts the team account and return class into the intent, adding the anchor message only when
     * it is non-null. SINGLE_TOP means an instance already on top receives onNewIntent instead of
     * a new instance being created.
     */
    public static void start(Context context, String account, Class<? extends Activity> backToClass, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("backToClass", backToClass);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, TeamMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The title back button routes through onBackPressed so the mention draft is saved. The right
     * button opens GroupDetailActivity with the cached announcement, and the three shortcut views
     * dispatch to onClick in this class.
     */
    protected void findViews() {
        imCommonTitleView.setBackClickListener(v -> {
            MethodAgent.onViewClicked(v);
            onBackPressed();
        });
        imCommonTitleView.setRightButtonBg(R.drawable.classgroup_team_right_icon);
        imCommonTitleView.setRightButtonClickListener(v -> {
            MethodAgent.onViewClicked(v);
            Intent intent = new Intent(mContext, GroupDetailActivity.class);
            intent.putExtra("groupId", sessionId);
            intent.putExtra("anaoumcementContent", anaoumcementContent);
            startActivity(intent);
        });
        mGroupFileTv = findViewById(R.id.groupFileTv);
        mGroupNoticeTv = findViewById(R.id.groupNoticeTv);
        mGroupTeacherTv = findViewById(R.id.groupTeacherTv);
        mInvalidTeamText = findViewById(R.id.invalid_team_text);
        mGroupFileTv.setOnClickListener(this);
        mGroupNoticeTv.setOnClickListener(this);
        mGroupTeacherTv.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every lifecycle method here brackets its body with onTrace calls: true before the work
        // and false after.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        // Needed for the @Subscribe sendPhoto handler, and paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        teamMessageActivity = this;
        isShowGroupAnnouncement = true;
        mContext = this;
        // Unchecked cast. A missing extra yields null, which disables the back redirect.
        backToClass = (Class<? extends Activity>) getIntent().getSerializableExtra("backToClass");
        findViews();
        // The same helper is called with false in onDestroy, so registration and removal stay
        // symmetric.
        registerTeamUpdateObserver(true);
        //记录当前群id号
        mGroupId = sessionId;
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity",
                "onCreate", false);
    }

    /**
     * 关闭群介绍与用户引导
     */
    private void closeGroupIntro() {
        // Tells the backend this student closed the group intro. Both callbacks ignore the result,
        // so a failure goes unnoticed.
        Map<String, String> param = new HashMap<String, String>();
        param.put("groupId", sessionId);
        param.put("userId", PreferenceUtil.getStr("student_id"));
        NetHelper.getInstance().request(NetAPI.getApi().closeGroup(param),
                new NetSubscriber<BaseResponse>() {
                    @Override
                    public void onDataWithoutView(BaseResponse baseResponse) {
                        super.onDataWithoutView(baseResponse);
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse baseResponse) {
                    }
                });
    }

    /**
     * 本地设置不再出现群介绍与用户引导
     */
    private void setIsShowGroupIntro() {
        // Stores false under a key joined from a prefix, the student id and the group id. For
        // example, student "s1" in group "g9" gives "team_message_group_intro_s1g9".
        PreferenceUtil.put(mContext, "user", "team_message_group_intro_" + PreferenceUtil.getStr("student_id") + sessionId, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observers and the EventBus subscription are removed only after super.onDestroy has run.
        registerTeamUpdateObserver(false);
        EventBus.getDefault().unregister(this);
        if (teamMessageActivity == this) {
            teamMessageActivity = null;
        }
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity",
                "onStart", true);
        super.onStart();
        // The team is re-requested on every onStart. Returning to the screen therefore reruns the
        // membership check, the announcement check and the tracking event.
        requestTeamInfo();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity",
                "onStart", false);
    }

    /**
     * Does a blocking local query first. On a hit, the team is cached with addOrUpdateTeam and
     * applied at once. Otherwise an asynchronous fetch applies the result, or finishes the screen
     * when the fetch fails or returns null.
     */
    private void requestTeamInfo() {
        // 请求群基本信息
        Team localTeam = NIMClient.getService(TeamService.class).queryTeamBlock(sessionId);
        if (localTeam != null) {
            TeamDataCache.getInstance().addOrUpdateTeam(localTeam);
            // isFromNet is false on both paths, so updateTeamInfo always runs the membership
            // request for them.
            updateTeamInfo(localTeam, false);
        } else {
            TeamDataCache.getInstance().fetchTeamById(sessionId, (success, result, code) -> {
                if (success && result != null) {
                    updateTeamInfo(result, false);
                } else {
                    onRequestTeamInfoFailed();
                }
            });
        }
    }

    /**
     * Asks the backend whether the group contains the current student. Before deciding anything,
     * it posts an event carrying only the group owner with from 3, whereas postFirstJoinGroupEvent
     * uses 1.
     */
    private void requestContainStudentTask(Team team) {
        Map<String, String> param = new HashMap<>();
        param.put("groupId", sessionId);
        param.put("studentId", PreferenceUtil.getStr("student_id"));
        NetHelper.getInstance().request(NetAPI.getApi().getIsContainStudent(param), new NetSubscriber<BaseResponse<GroupIsContain>>() {
            @Override
            public void onDataWithoutView(BaseResponse<GroupIsContain> baseResponse) {
                super.onDataWithoutView(baseResponse);
                GroupIsContain groupIsContain = baseResponse.getData();
                if (groupIsContain != null) {
                    String has_student = groupIsContain.getHas_student();
                    String group_owner = groupIsContain.getGroup_owner();
                    MsgCommonQuestionEvent event = new MsgCommonQuestionEvent();
                    event.setGroupOwner(group_owner);
                    event.setFrom(3);
                    EventBus.getDefault().post(event);
                    boolean is_online = groupIsContain.isOnline_class();
                    // "1" for online classes and "2" otherwise. The value becomes the classType
                    // parameter of the common-question request.
                    String classType = is_online ? "1" : "2";
                    // has_student must be a decimal string, and 0 means absent. The screen is
                    // closed only when the student is absent and the SDK does not report the team
                    // as one of the user's own.
                    if (Integer.parseInt(has_student) == 0 && !TeamMessageActivity.this.team.isMyTeam()) {
                        //删除该群的会话
                        NIMClient.getService(MsgService.class).deleteRecentContact2(sessionId, SessionTypeEnum.Team);
                        //群内不包含该学生，提示后关闭页面
                        if (!isFinishing()) {
                            CommonDialog commonDialog = new CommonDialog(TeamMessageActivity.this);
                            commonDialog.setContent(NimHelper.getmContext().getResources().getText(R.string.classgroup_team_not_allow).toString());
                            commonDialog.setOneButton(NimHelper.getmContext().getResources().getText(R.string.classgroup_im_i_see).toString(), v -> {
                                if (commonDialog != null) {
                                    commonDialog.dismiss();
                                }
                                if (TeamMessageActivity.this != null && !TeamMessageActivity.this.isFinishing()) {
                                    TeamMessageActivity.this.finish();
                                }
                            });
                            commonDialog.show();
                            // Width is changed after show(), at 80% of the screen width. For
                            // example, a 1080 px screen gives 864.
                            WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
                            params.width = (int) ((ScreenUtil.getScreenWidth(mContext)) * 0.8);
                            commonDialog.getWindow().setAttributes(params);
                        }
                    } else {
                        boolean is_first = groupIsContain.isFirst_into_group();
                        // Only a first entry triggers the common-question fetch. The announcement
                        // check below runs for every member response.
                        if (is_first) {
                            getQuestionListData(classType, sessionId, is_first, is_online);
                        }
                        showGroupAnnouncement(team);
                    }
                } else {
                    // A response without data shows the same not-allowed dialog, but this path
                    // does not delete the recent session.
                    if (TeamMessageActivity.this != null && !TeamMessageActivity.this.isFinishing()) {
                        CommonDialog commonDialog = new CommonDialog(TeamMessageActivity.this);
                        commonDialog.setContent(NimHelper.getmContext().getResources().getText(R.string.classgroup_team_not_allow).toString());
                        commonDialog.setOneButton(NimHelper.getmContext().getResources().getText(R.string.classgroup_im_i_see).toString(), v -> {
                            if (commonDialog != null) {
                                commonDialog.dismiss();
                            }
                            if (TeamMessageActivity.this != null && !TeamMessageActivity.this.isFinishing()) {
                                TeamMessageActivity.this.finish();
                            }
                        });
                        commonDialog.show();
                        WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
                        params.width = (int) ((ScreenUtil.getScreenWidth(mContext)) * 0.8);
                        commonDialog.getWindow().setAttributes(params);
                    }
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Fetches common questions for the class type and group and stamps classType onto the returned
     * bean before posting it. A response without data posts nothing, and a failure shows a
     * system-error toast.
     */
    private void getQuestionListData(String classType, String groupId, boolean is_first, boolean online) {
        Map<String, String> param = new HashMap<>();
        param.put("classType", classType);
        param.put("groupId", groupId);
        NetHelper.getInstance().request(NetAPI.getApi().getCommonQuestion(param), new NetSubscriber<BaseResponse<NewCommonQuestionBean>>() {
            @Override
            public void onDataWithoutView(BaseResponse<NewCommonQuestionBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    NewCommonQuestionBean newCommonQuestionBean = baseResponse.getData();
                    newCommonQuestionBean.classType = classType;
                    postFirstJoinGroupEvent(is_first, online, newCommonQuestionBean);
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse<NewCommonQuestionBean> baseResponse) {
                super.onDataFailWithoutView(baseResponse);
                ToastUtil.show(context, context.getString(R.string.classgroup_hk_system_error));
            }
        });
    }

    /**
     * Builds a from-1 event whose title is formatted with the stored user name and then the team
     * name, in that order. Nothing is posted while team is null or the activity is finishing.
     */
    private void postFirstJoinGroupEvent(Boolean is_first, Boolean is_online, NewCommonQuestionBean list) {
        if (team != null) {
            String groupName = team.getName();
            MsgCommonQuestionEvent event = new MsgCommonQuestionEvent();
            if (!isFinishing()) {
                event.setCommonQuestionTitle(String.format(getResources().getString(R.string.classgroup_im_common_question_title), PreferenceUtil.getStr("user_name"), groupName));
                event.setFirstJoinGroup(is_first);
                event.setOnlineClass(is_online);
                event.setFrom(1);
                event.setCommonQuestions(list);
                event.setGroupId(sessionId);
                EventBus.getDefault().post(event);
            }
        }
    }

    private void onRequestTeamInfoFailed() {
        // Called when team info cannot be loaded locally or fetched. The toast is shown before
        // finish() so the user sees why the screen closed.
        Toast.makeText(this, getString(R.string.classgroup_im_team_message_get_group_info_fail), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void getGroupIntro() {
        // The request runs only when PreferenceUtil.getBoolTrue reports true for "user". A
        // response with non-zero has_access then records the intro as seen locally.
        if (PreferenceUtil.getBoolTrue(this, "user")) {
            Map<String, String> param = new HashMap<>();
            param.put("groupId", sessionId);
            param.put("userId", PreferenceUtil.getStr("student_id"));
            NetHelper.getInstance().request(NetAPI.getApi().queryGroupIntro(param), new NetSubscriber<BaseResponse<GroupIntro>>() {
                @Override
                public void onDataWithoutView(BaseResponse<GroupIntro> baseResponse) {
                    GroupIntro groupIntro = baseResponse.getData();
                    if (groupIntro != null && null != mContext && !isFinishing() && groupIntro.getHas_access() != 0) {
                        setIsShowGroupIntro();
                    }
                }
            });
        }
    }

    /**
     * 群介绍与用户引导
     *
     * @param groupIntro
     */
    private void showGroupIntroDialog(GroupIntro groupIntro) {
        // Any click that gets past the tracking check records the intro as shown, both locally and
        // on the backend. Only a view_more click also opens NewUserGuideActivity, with the act URL
        // and type 2.
        NewUserGuideDialogUtils.dialogGroupIntro(TeamMessageActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click returns here and none of the
                // actions below run. The same guard appears in the other click handlers.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                setIsShowGroupIntro();
                closeGroupIntro();
                if (v.getId() != R.id.close_icon && v.getId() == R.id.view_more) {
                    startActivity(new Intent(mContext, NewUserGuideActivity.class).putExtra("url", groupIntro.getAct_url()).putExtra("type", 2));
                }
            }
        }, groupIntro);
    }

    /**
     * Stores the team, passes it to the fragment, and sets the title and invalid-team tip.
     * Observer calls (isFromNet true) recheck membership only when the team is not the user's own;
     * local and fetched loads always recheck.
     */
    private void updateTeamInfo(Team t, boolean isFromNet) {
        if (t == null) {
            return;
        }

        team = t;

        fragment.setTeam(team);

        setMsgTitle(team == null ? sessionId : team.getName());
        // Normal teams get one invalid-team tip, and every other team type gets the other.
        mInvalidTeamText.setText(team.getType() == TeamTypeEnum.Normal ? R.string.classgroup_im_normal_teaminvalid_tip : R.string.classgroup_im_team_invalid_tip);
        if(isFromNet){
            if (!team.isMyTeam()) {
                requestContainStudentTask(t);
            }
        }else{
            requestContainStudentTask(t);
        }
    }

    /**
     * Compares the team's announcement with the last one stored under "GROUPANNOUNCEMRNT" plus the
     * group id. For example, stored {"content":"A"} and current {"content":"B"} shows B; identical
     * strings show nothing. Otherwise any open dialog is dismissed. Tracking runs on every call.
     */
    public void showGroupAnnouncement(Team team) {
        if (!TextUtils.isEmpty(team.getAnnouncement())) {
            anaoumcementContent = team.getAnnouncement();
        }
        String groupId = team.getId();
        String announcementContent = PreferenceUtil.getStr("GROUPANNOUNCEMRNT" + groupId);
        String content = "";
        try {
            // Empty or non-JSON text throws JSONException here, which leaves content empty, so no
            // popup is shown.
            JSONObject jsonObject = new JSONObject(anaoumcementContent);
            content = jsonObject.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(content) && isShowGroupAnnouncement && !anaoumcementContent.equals(announcementContent)) {
            showGroupAnnouncementDialog(anaoumcementContent, team);
            isShowGroupAnnouncement = false;
        } else {
            if (groupAnnouncementDialog != null) {
                groupAnnouncementDialog.dismiss();
            }
        }
        trackTeam();
    }

    /**
     * Sends the group-chat tracking event with a type label and the group title resolved by
     * UserInfoHelper.
     */
    private void trackTeam() {
        HashMap hashMap = new HashMap();
        hashMap.put("im_type", "群聊");
        hashMap.put("group_info", UserInfoHelper.getUserTitleName(this.sessionId, SessionTypeEnum.Team));
        TrackAgent.getInstance().track("13-001-005$0.0.5", hashMap);
    }

    /**
     * Parsed "content" of the announcement the dialog last displayed. It is reset to empty before
     * each parse.
     */
    private String announceContent = null;

    /**
     * Saves the raw announcement before building the dialog, so the same text will not pop up
     * again even if the dialog is never shown. "View all" opens ShowGroupAnnouncementActivity with
     * the raw JSON, and tapping the outer layout only dismisses.
     */
    private void showGroupAnnouncementDialog(final String neteaseContent, Team team) {
        PreferenceUtil.put(context, "GROUPANNOUNCEMRNT" + team.getId(), neteaseContent);
        dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.classgroup_im_Theme_Transparent));
        View v = View.inflate(this, R.layout.classgroup_im_group_announcement_dialog, null);
        RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.relativeLayout);
        TextView viewAll = (TextView) v.findViewById(R.id.im_view_all);
        TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
        viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                Intent intent = new Intent(TeamMessageActivity.this, ShowGroupAnnouncementActivity.class);
                intent.putExtra("groupId", sessionId);
                intent.putExtra("anaoumcementContent", neteaseContent);
                startActivity(intent);
                groupAnnouncementDialog.dismiss();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                groupAnnouncementDialog.dismiss();
            }
        });
        announceContent = "";
        try {
            JSONObject jsonObject = new JSONObject(neteaseContent);
            announceContent = jsonObject.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        tvContent.setText(announceContent);
        dialogBuilder.setView(v);
        groupAnnouncementDialog = dialogBuilder.create();
        // Showing is skipped while the activity finishes, but the size below is still applied to
        // the created dialog's window.
        if (null != mContext && !((Activity) mContext).isFinishing() && !isFinishing()) {
            groupAnnouncementDialog.show();
        }
        WindowManager.LayoutParams params = groupAnnouncementDialog.getWindow().getAttributes();
        // getDimension returns pixels, which are divided by density to get dp before dip2px. For
        // example, 1800 px at density 3 passes 600.
        int width = DensityUtil.dip2px(mContext, getResources().getDimension(R.dimen.classgroup_bcm_px_600) / getResources().getDisplayMetrics().density);
        int height = DensityUtil.dip2px(mContext, getResources().getDimension(R.dimen.classgroup_bcm_px_570) / getResources().getDisplayMetrics().density);
        params.width = width;
        params.height = height;
        groupAnnouncementDialog.getWindow().setAttributes(params);
    }

    /**
     * One helper both registers and unregisters, depending on the flag, for the team and member
     * observers.
     */
    private void registerTeamUpdateObserver(boolean register) {

        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
    }

    /**
     * Ignores updates until the first team has loaded. The first team in the list with a matching
     * id is applied with isFromNet true, and the rest of the list is skipped.
     */
    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {

        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (team == null) {
                return;
            }

            for (Team t : teams) {
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t, true);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null || TeamMessageActivity.this.team == null) {
                return;
            }

            if (team.getId().equals(TeamMessageActivity.this.team.getId())) {
                updateTeamInfo(team, true);
            }
        }
    };

    /**
     * Any member update refreshes the whole message list. Member removals do nothing here.
     */
    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {

        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            fragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
        }
    };

    @Override
    protected MessageFragment fragment() {
        // getExtras returns null for an intent without extras. start() always adds "account", so
        // launches through it have extras to add the session type and account to.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        arguments.putString("account", sessionId);
        fragment = new TeamMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.msgContent);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.classgroup_im_message_activity;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
        if (isHasFocus) {
            isHasFocus = false;
            System.out.println("TeamMessageActivity  onWindowFocusChanged currentAccount " + sessionId);
            String savedDraft = NimDraftUtil.getCurrentChatDraft(this, sessionId);
            String json = NimDraftUtil.getCurrentChatDraft(this, sessionId + "@");
            if (!StringUtil.isNullOrEmpty(json)) {
                Type type = new TypeToken<Map<String, GroupInfo>>() {
                }.getType();
                Map<String, GroupInfo> selectedMembers = new Gson().fromJson(json, type);
                // An empty or unparsable-to-null map ends the restore, so the text draft is not
                // put into the input box either.
                if (selectedMembers == null || selectedMembers.isEmpty()) {
                    return;
                }

                //本地会话草稿
                isHasFocus = false;
                for (String id : selectedMembers.keySet()) {
                    GroupInfo groupInfo = selectedMembers.get(id);
                    IMMessage imMessage = MessageBuilder.createTextMessage(sessionId
                            , SessionTypeEnum.Team, "DraftTest");
                    imMessage.setDirect(MsgDirectionEnum.In);
                    imMessage.setFromAccount(groupInfo.id);
                    if (ImBuildHelper.getInstance().getAvatarEventListener() != null) {
                        ImBuildHelper.getInstance().getAvatarEventListener().onAvatarLongClicked(this, imMessage);
                    }
                    if (savedDraft.contains("@" + groupInfo.id)) {
                        savedDraft = savedDraft.replace("@" + groupInfo.id, "@" + groupInfo.nickName);
                    }
                }
                if (fragment.getInputPanel().getEditText() != null) {
                    fragment.getInputPanel().getEditText().setText(savedDraft.trim());
                }

            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String text = fragment.getInputPanel().getEditText().getText().toString();
        if (fragment.getSelectedMembers() == null || fragment.getInputPanel() == null
                || StringUtil.isNullOrEmpty(text)) {
            fragment.clearSelectedMembers();
            NimDraftUtil.deleteChatDraft(this, sessionId + "@");
        } else {
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            for (Iterator<Map.Entry<String, GroupInfo>> it = fragment.getSelectedMembers().entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, GroupInfo> item = it.next();
                String name = item.getKey();
                String regex = "(@" + name + " )";
                Pattern pattern = Pattern.compile(regex);
                if (pattern.matcher(text).find()) {
                    continue;
                }
                it.remove();
            }
            String jsonDraft = new Gson().toJson(fragment.getSelectedMembers());
            NimDraftUtil.setCurrentChatDraft(this, sessionId + "@", jsonDraft);
        }

        // When a return class was given, that activity is brought forward with the activities
        // above it cleared, and this screen finishes.
        if (backToClass != null) {
            Intent intent = new Intent();
            intent.setClass(this, backToClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            finish();
        }
    }

    /**
     * Parses "other_data" as the request code. A missing or non-numeric value throws
     * NumberFormatException, which leaves -1. The intent is then replayed through onActivityResult
     * as RESULT_OK.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int result = -1;
        try {
            result = Integer.parseInt(intent.getStringExtra("other_data"));
        } catch (NumberFormatException e) {

        }
        onActivityResult(result, RESULT_OK, intent);
    }

    /**
     * Intents delivered over EventBus go through the same request-code parsing and
     * onActivityResult routing as onNewIntent.
     */
    @Subscribe
    public void sendPhoto(SendPhotoModelOtto model) {
        Intent intent = model.getIntent();
        int result = -1;
        try {
            result = Integer.parseInt(intent.getStringExtra("other_data"));
        } catch (NumberFormatException e) {

        }
        onActivityResult(result, RESULT_OK, intent);
    }


    /**
     * Routes the three shortcuts by view id. The teacher shortcut does nothing until the team has
     * loaded, because it needs the team name.
     */
    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.groupFileTv) {
            Intent intent = new Intent(this, GroupFileListActivity.class);
            intent.putExtra("groupId", sessionId);
            startActivity(intent);
        } else if (id == R.id.groupNoticeTv) {
            Intent intent = new Intent(mContext, ConfirmMsgListActivity.class);
            intent.putExtra("account", sessionId);
            startActivity(intent);
        } else if (id == R.id.groupTeacherTv) {
            if (null != team) {
                Intent intent2 = new Intent(mContext, TeacherMessageActivity.class);
                intent2.putExtra("group_name", team.getName());
                intent2.putExtra("account", sessionId);
                startActivity(intent2);
            }
        }
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity",
                "onResume", false);
    }

}
