/*
 * Shows a horizontal list of chat items for one group, fetched from the server, and lets the
 * student close it. The constructor binds views and queries only when isShowPanel is true.
 * queryNetData is skipped once a preference flag, keyed by group and student, has been stored
 * false, and closeAutoChatPanel sets that flag from the server's answer. setIsAllMute passes the
 * mute state to the list adapter and toggles the hide label and close icon.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.adapter.AutoChatTeamItemRecyclerAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.AutoChatBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.Container;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.Map;

public class AutoChatPanel {

    protected View view;
    protected Container container;

    private RelativeLayout messageAutoChatLayout;
    private ImageView messageCloseAutoChatIcon;
    private TextView messageAutoChatTitle;
    private TextView messageAutoChatHide;
    private RecyclerView messageAutoChatRecyclerView;
    private AutoChatTeamItemRecyclerAdapter teamItemRecyclerAdapter;
    private final String TEAM_MESSAGE_GROUP_AUTO_CHAT = "team_message_group_auto_chat_";

    /**
     * Overwritten by the constructor; it also decides visibility when a query result arrives.
     */
    private boolean isShowPanel = true;

    public AutoChatPanel(Container container, View view,boolean isShowPanel) {
        this.container = container;
        this.view = view;
        this.isShowPanel = isShowPanel;
        // When false the constructor returns before binding views, so every view field stays null
        // and no query is sent.
        if(!isShowPanel){
            return;
        }
        initView();
        queryNetData();
    }

    private void initView() {
        messageAutoChatLayout = view.findViewById(R.id.message_auto_chat_layout);
        messageCloseAutoChatIcon = view.findViewById(R.id.message_close_auto_chat_icon);
        messageAutoChatTitle = view.findViewById(R.id.message_auto_chat_title);
        messageAutoChatHide = view.findViewById(R.id.message_auto_chat_hide);
        messageAutoChatRecyclerView = view.findViewById(R.id.message_auto_chat_recycler_view);
        messageAutoChatRecyclerView.setLayoutManager(new LinearLayoutManager(container.activity ,LinearLayoutManager.HORIZONTAL, false));
        teamItemRecyclerAdapter = new AutoChatTeamItemRecyclerAdapter(container.activity, container);
        messageAutoChatRecyclerView.setAdapter(teamItemRecyclerAdapter);
        // The hide label's click only reports the click to MethodAgent and does nothing else.
        messageAutoChatHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //已隐藏消息展示
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
            }
        });
        messageCloseAutoChatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When MethodAgent.trackSwitch is true the click stops here, so the panel stays
                // visible and no close request is sent.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // The panel hides right away, before the server answers; if the close fails the
                // flag is stored true, so the next query can show it again.
                messageAutoChatLayout.setVisibility(View.GONE);
                closeAutoChatPanel();
            }
        });
    }

    public void setIsAllMute(boolean isAllMute) {
        // Needs initView to have run, since the hide label and close icon are used directly; while
        // all are muted the label shows and the close icon is disabled.
        if (teamItemRecyclerAdapter != null)
            teamItemRecyclerAdapter.setIsAllMute(isAllMute);
        messageAutoChatHide.setVisibility(isAllMute ? View.VISIBLE : View.GONE);
        messageCloseAutoChatIcon.setEnabled(!isAllMute);
    }


    /**
     * Scopes the flag per group and student: account 123 and student 456 give
     * team_message_group_auto_chat_123_456.
     */
    private String autoChatKey() {
        return TEAM_MESSAGE_GROUP_AUTO_CHAT + container.account + "_" + PreferenceUtil.getStr("student_id");
    }

    //查询自动聊天面板数据
    public void queryNetData(){
        // The flag for this group and student turns false after a successful close. While it is
        // false, no query is sent.
        if(!PreferenceUtil.getBoolTrue(autoChatKey())){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("groupId", container.account);
        map.put("userId", PreferenceUtil.getStr("student_id"));
        map.put("studentName", PreferenceUtil.getStr("user_name"));
        // Sends group id, student id and student name; the reply decides whether the panel is
        // filled and shown.
        NetHelper.getInstance().request(NetAPI.getApi().autoChat(map),
                new NetSubscriber<BaseResponse<AutoChatBean>>() {
                    @Override
                    public void onDataWithoutView(BaseResponse<AutoChatBean> response) {
                        super.onDataWithoutView(response);
                        if (response.getData() != null) {
                            // A reply that arrives after the activity is gone or finishing is
                            // dropped without touching the views.
                            if (container.activity == null || container.activity.isFinishing()) {
                                return;
                            }
                            AutoChatBean autoChatBean = response.getData();
                            // Only has_access 0 fills the title and list and shows the panel,
                            // still subject to isShowPanel; any other value hides it.
                            if (autoChatBean.getHas_access() == 0) {
                                messageAutoChatLayout.setVisibility(isShowPanel? View.VISIBLE : View.GONE);
                                messageAutoChatTitle.setText(StringUtil.getFiltedNullStr(autoChatBean.getTitle()));
                                teamItemRecyclerAdapter.updateData(autoChatBean.getChat_list());
                            } else {
                                messageAutoChatLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    /**
     * 关闭自动聊天面板，成功后不再展示
     */
    public void closeAutoChatPanel(){
        // Unlike the query, the close request carries no student name.
        Map<String, String> map = new HashMap<>();
        map.put("groupId", container.account);
        map.put("userId", PreferenceUtil.getStr("student_id"));
        NetHelper.getInstance().request(NetAPI.getApi().closeAutoChat(map),
                new NetSubscriber<BaseResponse>() {
                    @Override
                    public void onDataWithoutView(BaseResponse response) {
                        // A successful close stores false for this group and student, so later
                        // queryNetData calls return early.
                        PreferenceUtil.put(NimHelper.getmContext(),autoChatKey(),false);
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse response) {
                        // A failed close stores true, so the panel can be fetched and shown again
                        // next time.
                        PreferenceUtil.put(NimHelper.getmContext(),autoChatKey(),true);
                    }
                });
    }



}
