package com.garrora.xes.app.message.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.im.business.helper.TeamHelper;
import com.garrora.xes.app.message.common.ui.imageview.HeadImageView;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.common.ui.recyclerview.holder.BaseViewHolder;
import com.garrora.xes.app.message.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.garrora.xes.app.message.session.module.list.MsgAdapter;
import com.garrora.xes.plugin.classgroup.R;

/**
 * One message row of the chat list: the time label, the sender's portrait on the left (received) or the right
 * (sent), the sender's name in a team, the content inflated from the subclass's layout into the bubble, and the
 * sending spinner or the failed mark. Subclasses show the content (one holder class a message type).
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {

    protected final BaseMultiItemFetchLoadAdapter adapter;

    protected View view;
    protected Context context;
    protected IMMessage message;
    protected int position;
    protected boolean isScrolling;

    protected TextView timeTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    protected LinearLayout nameContainer;
    protected TextView nameTextView;
    protected LinearLayout bodyContainer;
    protected FrameLayout contentContainer;
    protected ProgressBar progressBar;
    protected ImageView alertButton;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /** The content's layout, inflated into the bubble. */
    protected abstract int getContentResId();

    /** Finds the content's views (after the content layout is in the row). */
    protected abstract void inflateContentView();

    /** Shows the message in the content's views. */
    protected abstract void bindContentView();

    /** A tap on the bubble. */
    protected void onItemClick() {
    }

    /** A long press on the bubble; true when the holder took it (else the list's listener gets it). */
    protected boolean onItemLongClick() {
        return false;
    }

    /** Shown in the middle of the list, without portraits (tips, notifications, cards to send). */
    protected boolean isMiddleItem() {
        return false;
    }

    /** The bubble's background for a received message (0: none). */
    protected int leftBackground() {
        return R.drawable.nim_message_counselor_left_default_bg;
    }

    /** The bubble's background for a sent message (0: none). */
    protected int rightBackground() {
        return R.drawable.nim_message_counselor_right_default_bg;
    }

    protected final MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** Fetches the message's file from the server. */
    protected void downloadAttachment() {
        if (message.getAttachment() instanceof FileAttachment) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }
    }

    /** Sets the size (pixels or MATCH_PARENT/WRAP_CONTENT) of each view. */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View v : views) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = width;
            params.height = height;
            v.setLayoutParams(params);
        }
    }

    /** Places the view in its FrameLayout or LinearLayout parent. */
    protected void setGravity(View v, int gravity) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        }
        v.setLayoutParams(params);
    }

    /** Shows this row's message again (after the holder changed it). */
    protected void refreshCurrentItem() {
        if (message != null) {
            getMsgAdapter().notifyDataItemChanged(message);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        this.view = holder.getConvertView();
        this.context = holder.getContext();
        this.message = data;
        this.position = position;
        this.isScrolling = isScrolling;
        findViews();
        bindBase();
        bindContentView();
    }

    private void findViews() {
        timeTextView = findViewById(R.id.message_item_time);
        avatarLeft = findViewById(R.id.message_item_portrait_left);
        avatarRight = findViewById(R.id.message_item_portrait_right);
        nameContainer = findViewById(R.id.message_item_name_layout);
        nameTextView = findViewById(R.id.message_item_nickname);
        bodyContainer = findViewById(R.id.message_item_body);
        contentContainer = findViewById(R.id.message_item_content);
        progressBar = findViewById(R.id.message_item_progress);
        alertButton = findViewById(R.id.message_item_alert);
        // A row is made for one holder class, so its content layout is inflated once.
        if (contentContainer.getChildCount() == 0) {
            View.inflate(context, getContentResId(), contentContainer);
        }
        inflateContentView();
    }

    private void bindBase() {
        // time
        if (getMsgAdapter().needShowTime(message)) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(getMsgAdapter().getTimeText(message));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
        // portrait and side
        HeadImageView shown = isReceivedMessage() ? avatarLeft : avatarRight;
        HeadImageView hidden = isReceivedMessage() ? avatarRight : avatarLeft;
        hidden.setVisibility(View.GONE);
        if (isMiddleItem()) {
            shown.setVisibility(View.GONE);
            bodyContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            setGravity(contentContainer, Gravity.CENTER_HORIZONTAL);
        } else {
            shown.setVisibility(View.VISIBLE);
            shown.loadBuddyAvatar(message.getFromAccount());
            int side = isReceivedMessage() ? Gravity.START : Gravity.END;
            bodyContainer.setGravity(side);
            setGravity(contentContainer, side);
        }
        int background = isMiddleItem() ? 0 : (isReceivedMessage() ? leftBackground() : rightBackground());
        contentContainer.setBackgroundResource(background);
        // the sender's name, in a team, for received messages
        if (message.getSessionType() == SessionTypeEnum.Team && isReceivedMessage() && !isMiddleItem()) {
            nameContainer.setVisibility(View.VISIBLE);
            nameTextView.setText(TeamHelper.getDisplayNameWithoutMe(message.getSessionId(), message.getFromAccount()));
        } else {
            nameContainer.setVisibility(View.GONE);
        }
        // sending / failed
        MsgStatusEnum status = message.getStatus();
        progressBar.setVisibility(status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        alertButton.setOnClickListener(v -> {
            if (getMsgAdapter().getEventListener() != null) {
                getMsgAdapter().getEventListener().onFailedBtnClick(message);
            }
        });
        // taps
        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(v -> {
            if (onItemLongClick()) {
                return true;
            }
            if (getMsgAdapter().getEventListener() != null) {
                return getMsgAdapter().getEventListener().onViewHolderLongClick(contentContainer, view, message, null);
            }
            return false;
        });
    }

}
