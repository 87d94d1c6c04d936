package com.garrora.xes.plugin.classgroup.imbuild.im.module.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.common.ui.recyclerview.holder.BaseViewHolder;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.NewCommonQuestionBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.AutoChatBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.TeamExtServers;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomAutoChatAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomClassRoomSketchSimilarAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomCommonQuestionAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomConfirmAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomFileAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomFileSimilarAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomITSAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomITSSimilarAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomImagWordSimilarAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomImageWordAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomLessonPlanShareAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomLessonPlanSimilarAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomNoTalkingAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomPersonShowAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomStudentInfoAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomWeekSimilarAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomWeiXinMsgAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.LongVideoAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.loadmore.MsgListFetchLoadMoreView;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder.*;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat's message list: each message shown by the view holder of its kind (text, tip, or its attachment's class,
 * else the unknown holder) inside the common message row (classgroup_im_msg_list_item). It keeps what the holders
 * read: the team and its server extension, whether team messages show read counts, the newest outgoing message the
 * peer has read, the transfer progress of files, which messages show their time (one every five minutes), and the
 * screen's listener of the holders' events.
 */
public class MsgListPanelAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

    /** What the message rows hand back to the list's screen. */
    public interface ViewHolderEventListener {
        /** A long press on a message; true when taken. */
        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item);

        /** A tap on the failed mark of a message. */
        void onFailedBtnClick(IMMessage resendMessage);

        /** A tap on a team message's read count. */
        void onReadBtnClick(IMMessage message);

        /** A tap on an entry of an automatic reply's list. */
        void onChildClick(View view, IMMessage message, int listPosition, AutoChatBean.ChatListBean bean);

        /** A tap on a question of a common-questions message. */
        void onChildClick(View view, IMMessage message, int listPosition, NewCommonQuestionBean.DetailQuestion detailQuestion,
                String classType);
    }

    /** Messages further apart than this each show their time. */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000L;

    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> HOLDERS = new LinkedHashMap<>();

    static {
        HOLDERS.put(ImageAttachment.class, MsgViewHolderPicture.class);
        HOLDERS.put(VideoAttachment.class, MsgViewHolderVideo.class);
        HOLDERS.put(AudioAttachment.class, MsgViewHolderAudio.class);
        HOLDERS.put(AVChatAttachment.class, MsgViewHolderAVChat.class);
        HOLDERS.put(NotificationAttachment.class, MsgViewHolderNotification.class);
        HOLDERS.put(CustomConfirmAttachment.class, MsgViewHolderConfirmText.class);
        HOLDERS.put(CustomNoTalkingAttachment.class, MsgViewHolderNoTalking.class);
        HOLDERS.put(CustomFileAttachment.class, MsgViewHolderFile.class);
        HOLDERS.put(CustomWeiXinMsgAttachment.class, MsgViewHolderWeiXinMsg.class);
        HOLDERS.put(CustomImageWordAttachment.class, MsgViewHolderImageWordMsg.class);
        HOLDERS.put(CustomAutoChatAttachment.class, MsgViewHolderAutoChat.class);
        HOLDERS.put(CustomCommonQuestionAttachment.class, MsgViewHolderCommonQuestion.class);
        HOLDERS.put(CustomITSAttachment.class, MsgViewHolderITS.class);
        HOLDERS.put(CustomStudentInfoAttachment.class, MsgViewHolderStuInfo.class);
        HOLDERS.put(CustomPersonShowAttachment.class, MsgViewHolderPersonShow.class);
        HOLDERS.put(LongVideoAttachment.class, MsgViewHolderLongVideo.class);
        HOLDERS.put(CustomWeekSimilarAttachment.class, MsgViewHolderWeekSimilar.class);
        HOLDERS.put(CustomITSSimilarAttachment.class, MsgViewHolderITSSimilar.class);
        HOLDERS.put(CustomLessonPlanSimilarAttachment.class, MsgViewHolderLessonSimilar.class);
        HOLDERS.put(CustomImagWordSimilarAttachment.class, MsgViewHolderImageWordSimilar.class);
        HOLDERS.put(CustomClassRoomSketchSimilarAttachment.class, MsgViewHolderPersonShowSimilar.class);
        HOLDERS.put(CustomFileSimilarAttachment.class, MsgViewHolderFileSimilar.class);
        HOLDERS.put(CustomLessonPlanShareAttachment.class, MsgViewHolderLessonPlanShare.class);
    }

    private final Map<Class<? extends MsgViewHolderBase>, Integer> viewTypes = new HashMap<>();
    private final Map<String, Float> progresses = new HashMap<>();
    private final Set<String> timedItems = new HashSet<>();
    private IMMessage lastShowTimeItem;
    private ViewHolderEventListener eventListener;
    private MsgListFetchLoadMoreView fetchMoreView;
    private MsgListFetchLoadMoreView loadMoreView;
    private Team team;
    private TeamExtServers teamExtServers;
    private String isShowRead;
    private String readUuid;

    public MsgListPanelAdapter(RecyclerView recyclerView, List<IMMessage> data) {
        super(recyclerView, data);
        register(MsgViewHolderText.class);
        register(MsgViewHolderTip.class);
        register(MsgViewHolderUnknown.class);
        for (Class<? extends MsgViewHolderBase> holder : HOLDERS.values()) {
            register(holder);
        }
    }

    private void register(Class<? extends MsgViewHolderBase> holder) {
        if (!viewTypes.containsKey(holder)) {
            int viewType = viewTypes.size() + 1;
            viewTypes.put(holder, viewType);
            addItemType(viewType, R.layout.classgroup_im_msg_list_item, holder);
        }
    }

    /** The view holder that shows this message. */
    static Class<? extends MsgViewHolderBase> holderOf(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        }
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return MsgViewHolderTip.class;
        }
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            for (Class<?> c = attachment.getClass(); c != null; c = c.getSuperclass()) {
                Class<? extends MsgViewHolderBase> holder = HOLDERS.get(c);
                if (holder != null) {
                    return holder;
                }
            }
        }
        return MsgViewHolderUnknown.class;
    }

    @Override
    protected int getViewType(IMMessage message) {
        return viewTypes.get(holderOf(message));
    }

    @Override
    protected String getItemKey(IMMessage message) {
        return message.getUuid();
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** The row shown at the top while older messages load. */
    public void setFetchMoreView(MsgListFetchLoadMoreView view) {
        this.fetchMoreView = view;
    }

    /** The row shown at the bottom while newer messages load. */
    public void setLoadMoreView(MsgListFetchLoadMoreView view) {
        this.loadMoreView = view;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public TeamExtServers getTeamExtServers() {
        return teamExtServers;
    }

    public void setTeamExtServers(TeamExtServers teamExtServers) {
        this.teamExtServers = teamExtServers;
    }

    /** "0": team messages show no read count. */
    public String getIsShowRead() {
        return isShowRead;
    }

    public void setIsShowRead(String isShowRead) {
        this.isShowRead = isShowRead;
    }

    /** The newest outgoing message the peer has read (its uuid). */
    public void setUuid(String uuid) {
        this.readUuid = uuid;
    }

    public String getUuid() {
        return readUuid;
    }

    public float getProgress(IMMessage message) {
        Float progress = progresses.get(message.getUuid());
        return progress == null ? 0 : progress;
    }

    public void putProgress(IMMessage message, float progress) {
        progresses.put(message.getUuid(), progress);
    }

    /** Nothing older is left: the list stops asking (gone: the top row is not shown). */
    public void fetchMoreEnd(boolean gone) {
        fetchMoreEnd();
    }

    /** Nothing newer is left: the list stops asking (gone: the bottom row is not shown). */
    public void loadMoreEnd(boolean gone) {
        loadMoreEnd();
    }

    /**
     * The older page arrived: it goes before the first message, and the message that was the last one shown
     * (lastVisiblePosition) stays in view.
     */
    public void fetchMoreComplete(RecyclerView recyclerView, List<IMMessage> older, int lastVisiblePosition) {
        fetchMoreComplete(older);
        if (older != null && !older.isEmpty() && recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().scrollToPosition(getHeaderLayoutCount() + older.size() + lastVisiblePosition);
        }
    }

    /** Puts the message at this place of the list. */
    public void add(int position, IMMessage message) {
        getData().add(position, message);
        notifyItemInserted(getHeaderLayoutCount() + position);
    }

    /** Shows the message at this place of the list again. */
    public void notifyDataItemChanged(int index) {
        notifyItemChanged(getHeaderLayoutCount() + index);
    }

    /** Whether the message shows its time above it. */
    public boolean needShowTime(IMMessage message) {
        return timedItems.contains(message.getUuid());
    }

    /**
     * Works out which of the messages show their time: a message does when it comes more than five minutes after the
     * last one that shows its time (the first always does).
     *
     * @param fromStart whether the messages start the list (older ones are not looked at)
     * @param update    whether to show the rows again
     */
    public void updateShowTimeItem(List<IMMessage> messages, boolean fromStart, boolean update) {
        IMMessage anchor = fromStart ? null : lastShowTimeItem;
        for (IMMessage message : messages) {
            if (anchor == null || message.getTime() - anchor.getTime() >= SHOW_TIME_INTERVAL) {
                timedItems.add(message.getUuid());
                anchor = message;
            } else {
                timedItems.remove(message.getUuid());
            }
        }
        lastShowTimeItem = anchor;
        if (update) {
            notifyDataSetChanged();
        }
    }

    /**
     * Takes the message (found by uuid) out of the list.
     *
     * @param isRelocateTime whether the message after it takes over its time label
     */
    public void deleteItem(IMMessage message, boolean isRelocateTime) {
        List<IMMessage> data = getData();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isTheSame(message)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        boolean hadTime = timedItems.remove(message.getUuid());
        data.remove(index);
        progresses.remove(message.getUuid());
        if (isRelocateTime && hadTime && index < data.size()) {
            timedItems.add(data.get(index).getUuid());
        }
        if (lastShowTimeItem != null && lastShowTimeItem.isTheSame(message)) {
            lastShowTimeItem = null;
            for (int i = data.size() - 1; i >= 0; i--) {
                if (timedItems.contains(data.get(i).getUuid())) {
                    lastShowTimeItem = data.get(i);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }
}
