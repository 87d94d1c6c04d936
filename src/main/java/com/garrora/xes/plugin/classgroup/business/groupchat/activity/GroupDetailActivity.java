/*
 * Shows the detail screen of one group chat, chosen by the groupId extra. onCreate looks up the
 * views and renders the announcement from the intent. initData then starts two independent server
 * requests: one fills the name, member avatars and subject badge, the other says whether the user
 * may leave. The mute switch calls the NIM team service directly and restores itself if that
 * fails. onClick routes to the member list, the announcement screen, a help page or the leave
 * flow, and onRestart rebuilds the announcement from a copy stored in preferences.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.impl.cache.TeamDataCache;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.glide.transformation.GlideCircleTransform;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseImActivity;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupDetail;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupInfo;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupQuitStatusInfo;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ImConstants;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.garrora.xes.plugin.classgroup.views.RoundImageView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields written by the network callbacks (groupInfos, isOnlineClass, isExitGroup) are read later
 * by the click handlers, so a click made before the responses arrive acts on their default values.
 */
public class GroupDetailActivity extends BaseImActivity implements View.OnClickListener {

    private ImCommonTitleView mGroupDetailTitleview;
    private LinearLayout mLlGroupList, mLlGroupMember;
    private TextView mTvGroupName;
    private TextView leaverClassTv;
    private TextView mTvGroupMemberCount;
    private String groupIdStr;//群id
    private CheckBox mMessageSwitch;
    /**
     * Number of 46dp avatar slots that fit across the screen, computed once in initView and used
     * to cap the avatar row.
     */
    private int canShowIconCount;
    /**
     * Member list from the detail response; it stays null until a non-empty list arrives, and it
     * is what the member screen receives.
     */
    private ArrayList<GroupInfo> groupInfos;
    private RelativeLayout rlCommonQuestion;
    private TextView avator;//科目头像显示
    /**
     * Parsed from the detail response; selects the classType parameter of the help page address.
     */
    private boolean isOnlineClass;//是否线上课
    /**
     * Starts false, so tapping leave shows only the tip until the quit-status response sets it to
     * true.
     */
    private boolean isExitGroup = false;//是否可以退出

    private TextView tvGroupAnaoumcementContent;//群公告
    private LinearLayout anaoumcementlin;
    private RelativeLayout noAnaoumcementRl;
    public static final String ANNOUNCEMRNTCONTENT = "anaoumcementContent";
    /**
     * Raw JSON text whose content field is the displayed announcement; it is passed unchanged to
     * the announcement screen.
     */
    private String anaoumcementContent;//群公告的第一层信息

    /**
     * Base address of the help page; onClick appends the lang and classType query parameters to
     * it.
     */
    public static final String COMMON_QUESTION_URL = "https://s.example/web/problem/common_problem.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupDetailActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        // Assigned before initView because the long-click toast and the Glide loads use mActivity
        // as their context.
        mActivity = this;
        setContentView(R.layout.classgroup_im_parent_group_detail_activity);
        if (getIntent() != null) {
            groupIdStr = getIntent().getStringExtra("groupId");
            // A missing announcement extra leaves this null, and the empty-announcement row is
            // shown instead.
            anaoumcementContent = getIntent().getStringExtra(ANNOUNCEMRNTCONTENT);
        }
        // initView must come first, because initData's callbacks write into the views it looks up
        // and use the canShowIconCount it computes.
        initView();
        initData();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupDetailActivity",
                "onCreate", false);
    }


    @Override
    protected void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupDetailActivity",
                "onRestart", true);
        super.onRestart();
        // Runs whenever the stopped activity comes back to the front, so the announcement block
        // reflects any copy stored in preferences in the meantime.
        groupRestartAnaoumcementView();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupDetailActivity",
                "onRestart", false);
    }

    /**
     * 检测是否有群公告信息，在onRestart里面重新组装新的一组公告信息
     */
    private void groupRestartAnaoumcementView() {
        // A non-empty stored copy for this group replaces the current content; an empty one keeps
        // what is already there.
        String announment = PreferenceUtil.getStr("GROUPANNOUNCEMRNT" + groupIdStr);
        if (!TextUtils.isEmpty(announment)) {
            anaoumcementContent = announment;
        }

        if (!TextUtils.isEmpty(anaoumcementContent)) {
            String annouContent = "";
            try {
                JSONObject orderObj = new JSONObject(anaoumcementContent);
                // getString throws if the content key is absent, and that case is caught below
                // like malformed JSON.
                annouContent = orderObj.getString("content");

            } catch (JSONException e) {
                e.printStackTrace();
                // After a parse failure annouContent is still empty, so the empty-state branch
                // below runs as well.
                noAnaoumcementRl.setVisibility(View.VISIBLE);
                anaoumcementlin.setVisibility(View.GONE);
                tvGroupAnaoumcementContent.setVisibility(View.GONE);

            }
            if (!TextUtils.isEmpty(annouContent)) {
                anaoumcementlin.setVisibility(View.VISIBLE);
                noAnaoumcementRl.setVisibility(View.GONE);
                tvGroupAnaoumcementContent.setVisibility(View.VISIBLE);
                tvGroupAnaoumcementContent.setText(annouContent);
                // The line count is only known after layout, so it is read in a global layout
                // listener.
                tvGroupAnaoumcementContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the check runs once per call and
                        // not on every later layout pass.
                        tvGroupAnaoumcementContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int lineCount = tvGroupAnaoumcementContent.getLineCount();
                        // Example: text laid out on 7 lines is capped to 5 with a trailing
                        // ellipsis; text on 4 lines is left untouched.
                        if (lineCount >= 5) {
                            tvGroupAnaoumcementContent.setMaxLines(5);
                            tvGroupAnaoumcementContent.setEllipsize(TextUtils.TruncateAt.END);//只有在MaxLines起作用的时候才会出现省略号
                        }
                    }
                });
            } else {
                noAnaoumcementRl.setVisibility(View.VISIBLE);
                anaoumcementlin.setVisibility(View.GONE);
                tvGroupAnaoumcementContent.setVisibility(View.GONE);
            }
        } else {
            noAnaoumcementRl.setVisibility(View.VISIBLE);
            anaoumcementlin.setVisibility(View.GONE);
            tvGroupAnaoumcementContent.setVisibility(View.GONE);
        }
    }

    private void initView() {
        rlCommonQuestion = searchViewById(R.id.rl_common_question);
        tvGroupAnaoumcementContent = searchViewById(R.id.tv_group_anaoumcement_content);
        noAnaoumcementRl = searchViewById(R.id.no_anaoumcementRl);
        anaoumcementlin = searchViewById(R.id.anaoumcementlin);
        mTvGroupName = searchViewById(R.id.tv_group_name);
        leaverClassTv = searchViewById(R.id.leaverClassTv);
        mLlGroupMember = searchViewById(R.id.ll_group_member);
        mTvGroupMemberCount = searchViewById(R.id.tv_group_member_count);
        mGroupDetailTitleview = searchViewById(R.id.group_detail_titleview);
        mGroupDetailTitleview.setMiddleTitle(getString(R.string.classgroup_im_group_detail_title));
        avator = searchViewById(R.id.iv_contact_person_icon);
        avator.setBackgroundResource(R.drawable.classgroup_nim_group_defalt_icon);
        // The title bar's back action only closes this screen.
        mGroupDetailTitleview.setBackClickListener(view -> {
            MethodAgent.onViewClicked(view);
            finish();
        });
        mLlGroupList = searchViewById(R.id.ll_group_list);
        mMessageSwitch = searchViewById(R.id.rb_message_switch);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The width minus 15dp is divided by one 46dp slot and truncated. Example: on a 1080px
        // screen where dip2px gives 45 and 138, (1080 - 45) / 138 = 7.5, so 7 avatars.
        canShowIconCount = (int) (((width - DensityUtil.dip2px(15)) * 1.0 / DensityUtil.dip2px(46)) * 1.0);

        mLlGroupMember.setOnClickListener(this);
        //设置退出班级事件
        leaverClassTv.setOnClickListener(this);

        //群公告的展示
        noAnaoumcementRl.setOnClickListener(this);
        anaoumcementlin.setOnClickListener(this);
        //常见问题
        rlCommonQuestion.setOnClickListener(this);
        // A long press only shows a tip; returning false leaves the event unconsumed.
        mTvGroupName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtil.show(mActivity, getString(R.string.classgroup_im_group_detail_click_tip));
                return false;
            }
        });
        // Uses the announcement from the intent only; preferences are consulted only on restart.
        groupAnaoumcementView();


    }

    /**
     * Follows the same visibility rules as groupRestartAnaoumcementView, minus the preference
     * lookup. On a parse error only the two containers switch here, and the empty branch below
     * then also hides the text view.
     */
    private void groupAnaoumcementView() {
        if (!TextUtils.isEmpty(anaoumcementContent)) {
            String annouContent = "";
            try {
                JSONObject orderObj = new JSONObject(anaoumcementContent);
                annouContent = orderObj.getString("content");
            } catch (JSONException e) {
                e.printStackTrace();
                noAnaoumcementRl.setVisibility(View.VISIBLE);
                anaoumcementlin.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(annouContent)) {
                anaoumcementlin.setVisibility(View.VISIBLE);
                noAnaoumcementRl.setVisibility(View.GONE);
                tvGroupAnaoumcementContent.setVisibility(View.VISIBLE);
                tvGroupAnaoumcementContent.setText(annouContent);
                tvGroupAnaoumcementContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tvGroupAnaoumcementContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int lineCount = tvGroupAnaoumcementContent.getLineCount();
                        if (lineCount >= 5) {
                            tvGroupAnaoumcementContent.setMaxLines(5);
                            tvGroupAnaoumcementContent.setEllipsize(TextUtils.TruncateAt.END);//只有在MaxLines起作用的时候才会出现省略号
                        }
                    }
                });
            } else {
                noAnaoumcementRl.setVisibility(View.VISIBLE);
                anaoumcementlin.setVisibility(View.GONE);
                tvGroupAnaoumcementContent.setVisibility(View.GONE);
            }
        } else {
            noAnaoumcementRl.setVisibility(View.VISIBLE);
            anaoumcementlin.setVisibility(View.GONE);
            tvGroupAnaoumcementContent.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the row before adding, so repeated calls never stack images. At most itemViewCount
     * avatars are shown; for example, 12 members with 7 slots gives 7 images.
     */
    private void addGroupImage(ArrayList<GroupInfo> list,
                               int itemViewCount) {
        mLlGroupList.removeAllViews();
        int count = list.size() < itemViewCount ? list.size() : itemViewCount;

        for (int i = 0; i < count; i++) {
            RoundImageView imageView = new RoundImageView(GroupDetailActivity.this);
            // 设置image的校正方向
            imageView.setType(0);
            // 设置边角的弧度
            imageView.setBorderRadius(4);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, while the width and height are 36dp.
            layoutParams.setMargins(10, 0, 10, 0);
            layoutParams.width = DensityUtil.dip2px(36);
            layoutParams.height = DensityUtil.dip2px(36);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);//自动加载图片拉伸
            imageView.setLayoutParams(layoutParams);
            //加载网络图片

            if (!TextUtils.isEmpty(list.get(i).avatarUrl)) {
                // Skips the Glide load while the activity is finishing; the view is still added,
                // with no image.
                if (null != mActivity && !mActivity.isFinishing()) {
                    // Glide shows the placeholder until the load completes, crops the image to a
                    // circle, and with the RESOURCE strategy caches the transformed result on
                    // disk.
                    Glide.with(mActivity)
                            .load(list.get(i).avatarUrl)
                            .placeholder(R.drawable.classgroup_im_personal_default_icon)
                            .dontAnimate()
                            .transform(new GlideCircleTransform(mActivity))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(imageView);
                }
            } else {
                // Members with no avatar URL get the default icon directly.
                imageView.setImageResource(R.drawable.classgroup_im_personal_default_icon);
            }


            mLlGroupList.addView(imageView);
        }
    }

    private void initData() {
        // The switch starts from the local team cache; a team not in the cache is shown as
        // unmuted.
        Team team = TeamDataCache.getInstance().getTeamById(groupIdStr);
        mMessageSwitch.setChecked(team != null ? team.mute() : false);
        // The listener is attached after setChecked, so setting the initial state does not send a
        // mute request.
        mMessageSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener());
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupIdStr);
        // This request and the quit-status request below run independently, and their callbacks
        // may arrive in either order.
        NetHelper.getInstance().request(NetAPI.getApi().getGroupDetailInfo(map), new NetSubscriber<BaseResponse<GroupDetail>>() {
            @Override
            public void onDataWithoutView(BaseResponse<GroupDetail> baseResponse) {
                super.onDataWithoutView(baseResponse);
                if (baseResponse.getData() != null) {
                    GroupDetail groupDetail = baseResponse.getData();
                    mTvGroupName.setText(groupDetail.groupName);
                    mTvGroupMemberCount.setText(groupDetail.groupMemberCount + "人");
                    // The count text is set, but INVISIBLE hides it while keeping its layout
                    // space.
                    mTvGroupMemberCount.setVisibility(View.INVISIBLE);
                    // A missing or empty list leaves both the avatar row and groupInfos as they
                    // were.
                    if (groupDetail.groupListInfo != null && groupDetail.groupListInfo.size() > 0) {
                        addGroupImage(groupDetail.groupListInfo, canShowIconCount);
                        groupInfos = groupDetail.groupListInfo;
                    }
                    String onlineClass = groupDetail.isOnlineClass;
                    // parseBoolean returns true only for "true" in any letter case; null or other
                    // text gives false.
                    isOnlineClass = Boolean.parseBoolean(onlineClass);

                    if (!TextUtils.isEmpty(groupDetail.subjectName)) {
                        String subjectName = groupDetail.subjectName;
                        // Subject names of up to two characters are shown on one line at text size
                        // 26.
                        if (groupDetail.subjectName.length() <= 2) {
                            avator.setTextSize(26);
                        } else {
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < subjectName.length(); i++) {
                                // A newline goes before every even index after 0, so "ABCDE"
                                // becomes "AB\nCD\nE", two characters per line, at size 20.
                                if (i % 2 == 0 && i != 0) {//第几个换行
                                    sb.append("\n");
                                }
                                sb.append(subjectName.charAt(i));
                            }

                            subjectName = sb.toString();
                            avator.setTextSize(20);
                        }
                        avator.setText(subjectName);
                        avator.setBackgroundResource(R.drawable.contacts_avator);
                    } else {
                        // Without a subject name, the badge falls back to the default group icon
                        // with no text.
                        avator.setBackgroundResource(R.drawable.classgroup_nim_group_defalt_icon);
                    }
                }
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupIdStr);
        // Answers whether this user may leave the group; the result controls both the label colour
        // and the leave flow.
        NetHelper.getInstance().request(NetAPI.getApi().getIfQuitGroup(params), new NetSubscriber<BaseResponse<GroupQuitStatusInfo>>() {
            @Override
            public void onDataWithoutView(BaseResponse<GroupQuitStatusInfo> baseResponse) {
                super.onDataWithoutView(baseResponse);
                if (baseResponse.getData() != null) {
                    GroupQuitStatusInfo groupDetail = baseResponse.getData();
                    String isExitGroupStr = groupDetail.isExitGroup;
                    // Read by handleQuitGroupEvent to decide between the confirmation dialog and
                    // the tip.
                    isExitGroup = Boolean.parseBoolean(isExitGroupStr);
                    if (leaverClassTv != null) {
                        if (isExitGroup) {
                            leaverClassTv.setTextColor(getResources().getColor(R.color.classgroup_bcm_color_333));
                        } else {
                            leaverClassTv.setTextColor(getResources().getColor(R.color.classgroup_bcm_color_ccc));
                        }
                    }
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse data) {
                super.onDataFailWithoutView(data);
                // On failure the label is greyed, and isExitGroup keeps its false default, so
                // leaving stays blocked.
                if (leaverClassTv != null) {
                    leaverClassTv.setTextColor(getResources().getColor(R.color.classgroup_bcm_color_ccc));
                }
            }
        });
    }

    @Override
    protected Activity getCurrentActivity() {
        // Supplies this instance to the base class.
        return GroupDetailActivity.this;
    }

    /**
     * Keeps NIM's notify setting in step with the switch: checked maps to Mute and unchecked to
     * All.
     */
    private class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
            NIMClient.getService(TeamService.class).muteTeam(groupIdStr, isChecked ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All).setCallback(new RequestCallback<Void>() {
                // Nothing to do on success, because the switch already shows the new state.
                @Override
                public void onSuccess(Void param) {
                }

                @Override
                public void onFailed(int code) {
                    ToastUtil.show(mActivity, getString(R.string.classgroup_im_group_detail_msg_dino_disturb));
                    // Restores the previous state. This listener is still attached, so setChecked
                    // calls onCheckedChanged again, which sends a request with the restored value.
                    mMessageSwitch.setChecked(!isChecked);
                }

                @Override
                public void onException(Throwable exception) {
                    ToastUtil.show(mActivity, getString(R.string.classgroup_im_group_detail_msg_dino_disturb));
                    mMessageSwitch.setChecked(!isChecked);
                }
            });

        }

    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is set, the click is only reported and none of the
        // navigation below runs.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.ll_group_member) {
            Intent intent = new Intent(GroupDetailActivity.this, GroupMemberSelectActivity.class);
            // groupInfos is still null if the detail response has not yet delivered any members.
            intent.putParcelableArrayListExtra("groupInfo", groupInfos);
            intent.putExtra("containSelf", true);
            startActivity(intent);
        } else if (v.getId() == R.id.leaverClassTv) {

            handleQuitGroupEvent();
        } else if (v.getId() == R.id.anaoumcementlin) {//点击跳转查看群公告信息
            Intent intent = new Intent(GroupDetailActivity.this, ShowGroupAnnouncementActivity.class);
            intent.putExtra(ANNOUNCEMRNTCONTENT, anaoumcementContent);
            intent.putExtra("groupId", groupIdStr);
            startActivity(intent);
        } else if (v.getId() == R.id.no_anaoumcementRl) {
            Intent intent = new Intent(GroupDetailActivity.this, ShowGroupAnnouncementActivity.class);
            intent.putExtra(ANNOUNCEMRNTCONTENT, anaoumcementContent);
            intent.putExtra("groupId", groupIdStr);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_common_question) {
            Intent intent = new Intent(GroupDetailActivity.this, ITSWebActivity.class);
            intent.putExtra("titleName", getString(R.string.classgroup_im_group_common_question));
            StringBuilder url = new StringBuilder(COMMON_QUESTION_URL);
            // Example: a language other than cht on an offline class produces the query
            // ?lang=2&classType=1.
            if ("cht".equals(ImConstants.getLocalLanguage())) {
                url.append("?lang=1");
            } else {
                url.append("?lang=2");
            }
            if (isOnlineClass) {
                url.append("&classType=2");
            } else {
                url.append("&classType=1");
            }
            intent.putExtra("webUrl", url.toString());
            intent.putExtra("isShare", "false");
            startActivity(intent);
        }
    }

    private void handleQuitGroupEvent() {

        // Without permission from the quit-status response, only a tip is shown and no request is
        // made.
        if (isExitGroup) {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setContent(NimHelper.getmContext().getResources().getText(R.string.classgroup_im_group_detail_dialog_content).toString());
            dialog.setPositiveButton(NimHelper.getmContext().getResources().getText(R.string.classgroup_bcm_ok).toString(), view -> {
                // Offline, only the tip shows: the user can leave again once the network is back.
                if (!NetworkUtil.isNetAvailable(GroupDetailActivity.this)) {
                    Toast.makeText(GroupDetailActivity.this, R.string.classgroup_net_fail_toast, Toast.LENGTH_LONG).show();
                    return;
                }

                // The dialog closes once the request is sent; the outcome is handled later in
                // toQuitGroup's callbacks.
                toQuitGroup();
                if (null != dialog) {
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton(NimHelper.getmContext().getResources().getText(R.string.classgroup_im_cancel).toString(), view -> {
                if (null != dialog) {
                    dialog.dismiss();
                }

            });
            dialog.show();

            // The width is changed after show(), so the dialog ends up 80% of the screen width.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(mActivity) * 0.8);
            dialog.getWindow().setAttributes(layoutParams);
        } else {
            Toast.makeText(this, getString(R.string.classgroup_im_group_detail_leave_group_tip), Toast.LENGTH_LONG).show();
        }


    }

    private void toQuitGroup() {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupIdStr);
        // accid identifies the current user to the quit API, alongside the group id.
        map.put("accid", NimUIKit.getAccount());
        NetHelper.getInstance().request(NetAPI.getApi().quitGroup(map), new NetSubscriber<BaseResponse>() {
            @Override
            public void onDataWithoutView(BaseResponse baseStringResponse) {
                super.onDataWithoutView(baseStringResponse);
                //退出群组
                NIMClient.getService(MsgService.class).deleteRecentContact2(groupIdStr, SessionTypeEnum.Team);
                if (TeamMessageActivity.teamMessageActivity != null) {
                    TeamMessageActivity.teamMessageActivity.finish();
                }
                finish();
            }

            @Override
            public void onDataFailWithoutView(BaseResponse baseStringResponse) {
                super.onDataFailWithoutView(baseStringResponse);
                // Uses a generic error text when the server response carries no message.
                if (TextUtils.isEmpty(baseStringResponse.getMsg())) {
                    ToastUtil.show(GroupDetailActivity.this, getResources().getString(R.string.classgroup_im_file_detail_system_execption));
                } else {
                    Toast.makeText(GroupDetailActivity.this, baseStringResponse.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Opens the file list for the same group; it takes a View, the form an XML onClick handler
     * uses.
     */
    public void groupFileOnClick(View view) {
        Intent groupFileIntent = new Intent(GroupDetailActivity.this, GroupFileListActivity.class);
        groupFileIntent.putExtra("groupId", groupIdStr);
        startActivity(groupFileIntent);
    }

    /**
     * These lifecycle overrides only wrap the superclass call with tracer marks.
     */
    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupDetailActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupDetailActivity",
                "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupDetailActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupDetailActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupDetailActivity",
                "onStart", false);
    }
}
