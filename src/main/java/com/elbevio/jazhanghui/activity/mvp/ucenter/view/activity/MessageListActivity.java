package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.model.HomeSchoolTeacher;
import com.garrora.xes.app.message.model.NimTokenReq;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.plugin.classgroup.databinding.MessageListItemBinding;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.message.model.StickyConversation;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.MessageContract;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.MessagePresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.MessageListTopColumnAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.helper.MessageListMsgHelper;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageListTopBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageWhiteListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息 (route /xes/app/MessageListActivity, opened from the navigator): the server's top columns (notices,
 * reminders, replies, contacts: MessageListTopColumnAdapter, their unread counts kept in MessageListMsgHelper), and
 * the IM chats (the recent contacts, pinned ones first: the chat settings pin a chat with tag RECENT_TAG_STICKY); a
 * chat opens its session. While the IM is not logged in, a tip offers to log in again with a new token.
 */
public class MessageListActivity extends MvpActivity<MessagePresenter> implements MessageContract.View {

    /** The recent contact's tag bit of a pinned chat (as MessageInfoSettingActivity sets it). */
    private static final long RECENT_TAG_STICKY = 1;

    RecyclerView rvMessage;
    LinearLayout topIndicatorLl;
    RecyclerView topVp;
    RelativeLayout whiteSpaceLayout;
    View topListLine;
    TextView tvLoginTip;
    RelativeLayout rlRelogin;
    LinearLayout rootLayout;
    MultipleStatusLayout mMultipleStatusLayout;
    ConstraintLayout constraintLayout;

    private MessageListTopColumnAdapter mTopAdapter;
    private final ChatAdapter mChatAdapter = new ChatAdapter();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return findViewById(R.id.msglist_content_multiplestatuslayout);
    }

    @Override
    protected void initEventAndData() {
        rvMessage = findViewById(R.id.recycler_view);
        topIndicatorLl = findViewById(R.id.classgroup_msglist_head_white_indicator_ll);
        topVp = findViewById(R.id.classgroup_msglist_head_vp);
        whiteSpaceLayout = findViewById(R.id.classgroup_msglist_head_white_space_rl);
        topListLine = findViewById(R.id.classgroup_msglist_head_white_line_view);
        tvLoginTip = findViewById(R.id.classgroup_msglist_head_relogin_tip);
        rlRelogin = findViewById(R.id.classgroup_msglist_head_relogin_rl);
        rootLayout = findViewById(R.id.msg_list_rootlayout_ll);
        mMultipleStatusLayout = findViewById(R.id.msglist_content_multiplestatuslayout);
        constraintLayout = findViewById(R.id.msg_list_top_list_rootlayoutCl);

        setTitle(getString(R.string.message_list_title));
        mTopAdapter = new MessageListTopColumnAdapter(this);
        topVp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        topVp.setAdapter(mTopAdapter);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(mChatAdapter);

        mPresenter.getSharksTopList();
        mPresenter.getStickyConversation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        rlRelogin.setVisibility(NIMClient.getStatus() == StatusCode.LOGINED ? View.GONE : View.VISIBLE);
        loadChats();
        mTopAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        rlRelogin.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            NimTokenReq tokenReq = new NimTokenReq();
            tokenReq.tal_id = PreferenceUtil.getStr("student_id");
            tokenReq.name = PreferenceUtil.getStr("user_name");
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            mPresenter.getOldToken(headers, tokenReq);
        });
    }

    /** The chats the IM keeps, pinned ones first, each group newest first. */
    private void loadChats() {
        List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        List<RecentContact> chats = new ArrayList<>();
        for (RecentContact r : recents) {
            if ((r.getTag() & RECENT_TAG_STICKY) != 0) {
                chats.add(r);
            }
        }
        for (RecentContact r : recents) {
            if ((r.getTag() & RECENT_TAG_STICKY) == 0) {
                chats.add(r);
            }
        }
        mChatAdapter.setList(chats);
        if (chats.isEmpty()) {
            stateEmpty(getString(R.string.message_list_empty), R.drawable.ic_common_no_result);
        } else {
            stateMain();
        }
    }

    @Override
    public void getSharksTopListSuccess(List<MessageListTopBean> listData) {
        MessageListMsgHelper.INSTANCE.setMessageListTopData(listData);
        for (MessageListTopBean bean : listData) {
            RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(bean.getSessionId(), SessionTypeEnum.P2P);
            MessageListMsgHelper.INSTANCE.setMessageListTopUnReadCount(bean.getSessionId(), recent == null ? 0 : recent.getUnreadCount());
        }
        mTopAdapter.setData(listData);
    }

    @Override
    public void getStickyConversationSuccess(List<StickyConversation.ConversationsBean> conversationsBean) {
        loadChats();
    }

    @Override
    public void addStickyConversationSucc(RecentContact item) {
        loadChats();
    }

    @Override
    public void deleteStickyConversationSucc(RecentContact item) {
        loadChats();
    }

    /** A new IM token: the IM logs in with it (and the tip goes once it has). */
    @Override
    public void getOldTokenInfo(BaseResponse<NimTokenResult> response) {
        NimTokenResult result = response == null ? null : response.getData();
        if (result == null || TextUtils.isEmpty(result.token)) {
            return;
        }
        PreferenceUtil.put("nim_token", result.token);
        PreferenceUtil.put("netease_id", result.netease_id);
        NimHelper.doLogin(result.netease_id, result.token);
    }

    @Override
    public void getHomeSchoolTeacherSuccess(HomeSchoolTeacher homeSchoolTeacher) {
    }

    @Override
    public void getUnreadMessageSuccess(int count) {
    }

    @Override
    public void getUnreadMessageError() {
    }

    @Override
    public void getUnreadImportantDialogMessageSucc(CardNotices cardNotices) {
    }

    @Override
    public void getWhiteListSucc(List<MessageWhiteListBean> listData) {
    }

    @Override
    public void getWhiteListFail() {
    }

    /** One row a chat: the other side (or team), the last message, its time and the unread count. */
    private class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
        private final List<RecentContact> data = new ArrayList<>();

        void setList(List<RecentContact> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(MessageListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            RecentContact recent = data.get(position);
            MessageListItemBinding binding = holder.binding;
            binding.tvNickname.setText(recent.getSessionType() == SessionTypeEnum.P2P
                    ? NimHelper.getRealNickName(recent.getContactId()) : recent.getContactId());
            binding.tvMessage.setText(recent.getContent() == null ? "" : recent.getContent());
            binding.tvDateTime.setText(DateFormat.format("MM-dd HH:mm", recent.getTime()));
            binding.ivTopTag.setVisibility((recent.getTag() & RECENT_TAG_STICKY) != 0 ? View.VISIBLE : View.GONE);
            binding.badgeView.setVisibility(recent.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            binding.badgeView.setText(String.valueOf(recent.getUnreadCount()));
            binding.contentLayout.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    NimHelper.startTeamSession(MessageListActivity.this, recent.getContactId(), recent);
                } else {
                    NimHelper.startP2PSession(MessageListActivity.this, recent.getContactId(), recent);
                }
            });
            binding.msgRecentContactIntimacyDeleteTv.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                binding.msglistRootviewSwipemenulayout.quickClose();
                NIMClient.getService(MsgService.class).deleteRecentContact2(recent.getContactId(), recent.getSessionType());
                loadChats();
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final MessageListItemBinding binding;

            Holder(MessageListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
