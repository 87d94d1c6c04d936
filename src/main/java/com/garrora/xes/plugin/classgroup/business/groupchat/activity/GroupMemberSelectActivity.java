/*
 * Shows a group's members as two lists, teachers and everyone else, and either returns the tapped
 * member to the caller or opens a one-to-one chat with a teacher. onCreate runs initView to bind
 * the views, then initData, which reads the launch extras, builds both adapters, fills them from
 * the member list in the intent and asks the server for a fresh list. initGroupMember is the one
 * place that fills both lists, and it runs again when the network reply arrives. The containSelf
 * flag decides whether the current user is dropped from the list, which title is shown, and
 * whether taps return a result or open a chat. Results go back on the same Intent that launched
 * the page.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseImActivity;
import com.garrora.xes.plugin.classgroup.business.groupchat.adapter.GroupMemberSelectAdapter;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupDetail;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupInfo;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.P2PMessageActivity;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.views.FullyLinearLayoutManager;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择提醒老师、去@的人
 */
public class GroupMemberSelectActivity extends BaseImActivity {
    private RecyclerView mRecyclerViewTeacher;
    private ImCommonTitleView mTitleView;
    /**
     * The backing lists for the two adapters. They are created once in initData and are only
     * cleared and refilled after that, never replaced.
     */
    private List<GroupInfo> mTeacherListData;
    private List<GroupInfo> mParentListData = null;
    /**
     * The source member list. It comes from the "groupInfo" extra, which may be null, and is
     * swapped for the server's list when one arrives.
     */
    private ArrayList<GroupInfo> groupInfos;
    private GroupMemberSelectAdapter mMemberTeacherAdapter;
    private GroupMemberSelectAdapter mMemberParentAdapter;
    private Button btTagView;
    private RecyclerView mRecyclerViewParent;
    /**
     * The launching Intent, reused as the result Intent, so any extras the caller sent are
     * returned along with the picked member.
     */
    private Intent intent;
    private boolean containSelf;// 判断去掉自己的操作还是去发提醒老师的操作
    private String groupId;// 群组ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Trace calls wrap the lifecycle callbacks in start/end pairs: true before the super call
        // and false after it.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupMemberSelectActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        // The base-class mActivity field is used later as the context for
        // P2PMessageActivity.start.
        mActivity = this;
        setContentView(R.layout.classgroup_im_activity_group_member_selector);
        initView();
        initData();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupMemberSelectActivity",
                "onCreate", false);
    }

    private void initView() {
        mRecyclerViewTeacher = (RecyclerView) searchViewById(R.id.recycler_view_teacher);
        mTitleView = (ImCommonTitleView) searchViewById(R.id.parent_group_member_titleview);
        mTitleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When the tracking switch is on, the click returns before finish(), so the back
                // button leaves the page open.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
        btTagView = (Button) searchViewById(R.id.bt_tag_view);
        mRecyclerViewParent = (RecyclerView) searchViewById(R.id.recycler_view_parent);
        // Both lists use a vertical, non-reversed layout.
        mRecyclerViewTeacher.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewParent.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        intent = getIntent();
        // If reading the extra fails, containSelf stays false. That is the remind mode, where the current
        // user is removed from the list.
        try {
            containSelf = intent.getBooleanExtra("containSelf", false);
        } catch (Exception e) {
        }
        // The title follows containSelf: the name-select string when it is true, the remind string
        // when it is false.
        mTitleView.setMiddleTitle(containSelf ? getString(R.string.classgroup_im_group_member_select_name) : getString(R.string.classgroup_im_group_member_select_remind));
        // If this extra is missing, groupInfos is null, initGroupMember returns at once, and both
        // lists stay empty until the server replies.
        groupInfos = intent.getParcelableArrayListExtra("groupInfo");
        groupId = intent.getStringExtra("groupId");
        mTeacherListData = new ArrayList<>();
        mParentListData = new ArrayList<>();
        mMemberTeacherAdapter = new GroupMemberSelectAdapter(this, mTeacherListData, true);
        mMemberParentAdapter = new GroupMemberSelectAdapter(this, mParentListData, false);
        // Each list gets its own click handler because a tap means different things for teachers
        // and parents.
        mMemberTeacherAdapter.setOnItemClickListener(new OnMemberTeacherItemClick());
        mMemberParentAdapter.setOnItemClickListener(new OnMemberParentItemClick());
        // 初始化本地的成员
        initGroupMember();
        // 从网络加载群成员信息
        initGroupMemberFromNet();
    }

    /**
     * 获取群成员信息
     */
    private void initGroupMemberFromNet() {
        // Without a groupId, no request is sent and only the list from the intent is shown.
        if (groupId != null) {
            Map<String, String> params = new HashMap<>();
            params.put("groupId", groupId);
            // Sends a single parameter, for example {"groupId": "g1"}.
            NetHelper.getInstance().request(NetAPI.getApi().getGroupDetailInfo(params), new NetSubscriber<BaseResponse<GroupDetail>>() {
                @Override
                public void onDataWithoutView(BaseResponse<GroupDetail> groupDetailResponse) {
                    super.onDataWithoutView(groupDetailResponse);
                    if (groupDetailResponse.getData() != null) {
                        GroupDetail groupDetail = groupDetailResponse.getData();
                        // A null or empty server list is ignored, so the list from the intent
                        // stays on screen.
                        if (groupDetail.groupListInfo != null && groupDetail.groupListInfo.size() > 0) {
                            groupInfos = groupDetail.groupListInfo;
                            initGroupMember();
                        }
                    }
                }
            });
        }
    }

    /**
     * Rebuilds both lists from groupInfos. Because it clears them first, calling it a second time
     * after the network reply does not duplicate rows.
     */
    private void initGroupMember() {
        if (groupInfos == null) {
            return;
        }
        // 重新加载时先清空已有成员
        mTeacherListData.clear();
        mParentListData.clear();
        // The stored student id marks the current user. With containSelf false, that user's entries are
        // removed from groupInfos itself, not from a copy.
        String studentId = PreferenceUtil.getStr("student_id");
        if (!containSelf) {
            for (int i = 0; i < groupInfos.size(); i++) {
                // Calls equals on each member's id, so every id must be non-null here.
                if (groupInfos.get(i).id.equals(studentId)) {
                    groupInfos.remove(i);
                }
            }
        }
        // Splits members by userType. "0", "1", "2" and "3" go to the teacher list, and any other
        // value, for example "4", goes to the parent list. userType must be non-null.
        for (int i = 0; i < groupInfos.size(); i++) {
            String userTypes = groupInfos.get(i).userType;
            if (userTypes.equals("0") || userTypes.equals("1") || userTypes.equals("2") || userTypes.equals("3")) {
                mTeacherListData.add(groupInfos.get(i));
            } else {
                mParentListData.add(groupInfos.get(i));
            }
        }
        // Setting the adapters again on every rebuild makes the RecyclerViews bind the refilled
        // lists.
        mRecyclerViewTeacher.setAdapter(mMemberTeacherAdapter);
        // The tag button is shown only when at least one parent exists. Nothing here hides it
        // again.
        if (mParentListData.size() > 0) {
            btTagView.setVisibility(View.VISIBLE);
        }
        mRecyclerViewParent.setAdapter(mMemberParentAdapter);
    }

    /**
     * 老师群成员点击后者去掉自己情况下的家长群成员的点击跳转
     */
    private class OnMemberParentItemClick implements GroupMemberSelectAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, GroupInfo info) {
            // Parents can be picked only in remove-self mode (containSelf false). With containSelf true, the
            // click does nothing.
            if (!containSelf) {
                // Returns the member as a Parcelable together with its id and nickname. GroupInfo
                // must implement Parcelable or the cast throws.
                intent.putExtra("RESULET_EXTRA_DATA", (Parcelable) info);
                intent.putExtra("TEAM_MEMBER_ACCOUNT", info.id);
                intent.putExtra("TEAM_MEMBER_NIKENAME", info.nickName);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In remove-self mode, backing out still returns RESULT_OK, with an empty string under
        // RESULT_EXTRA_DATA. The result is set before super finishes the page, which hands it on.
        if (!containSelf) {
            intent.putExtra("RESULT_EXTRA_DATA", "");
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * 老师成员的点击跳转
     */
    private class OnMemberTeacherItemClick implements GroupMemberSelectAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, GroupInfo info) {
            // A null member is ignored, so nothing is returned and the page stays open.
            if (info == null) {
                return;
            }
            // With containSelf true, a teacher click opens a one-to-one chat and keeps this page open.
            // Otherwise the teacher is returned the same way as a parent pick.
            if (containSelf) {
                // Passes null and an empty string for the last two arguments of the chat launcher.
                P2PMessageActivity.start(mActivity, info.id, null, "");
            } else {
                intent.putExtra("RESULET_EXTRA_DATA", (Parcelable) info);
                intent.putExtra("TEAM_MEMBER_ACCOUNT", info.id);
                intent.putExtra("TEAM_MEMBER_NIKENAME", info.nickName);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected Activity getCurrentActivity() {
        // Gives the base class this page as its current Activity.
        return this;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupMemberSelectActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupMemberSelectActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupMemberSelectActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupMemberSelectActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupMemberSelectActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupMemberSelectActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the opening trace call is made for focus changes.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.GroupMemberSelectActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
