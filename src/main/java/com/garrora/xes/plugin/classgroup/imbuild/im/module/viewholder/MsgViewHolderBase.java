/*
 * Base row holder for IM chat messages. convert stores the item's row view, context and message,
 * then findView looks up the shared row widgets and inflates the subclass content layout into
 * msgItemContent. After that, setView fills the shared parts (nickname, avatar, time, send status,
 * listeners, alignment, team read receipt) and calls bindContentView last. Subclasses supply the
 * layout id and their own find and bind steps through the three abstract methods, and may override
 * the click, long-click and middle-item hooks. One holder object serves many rows, and view,
 * context and message are replaced on each convert, so most helpers act on whichever message was
 * bound last and need convert to have run first.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import com.garrora.xes.app.message.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.garrora.xes.app.message.common.ui.recyclerview.holder.BaseViewHolder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.business.helper.TeamHelper;
import com.garrora.xes.app.im.impl.cache.NimUserInfoCache;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeActivity;
import com.garrora.xes.plugin.classgroup.imbuild.ImBuildHelper;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.TeamExtServers;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.list.MsgListPanelAdapter;
import com.garrora.xes.plugin.classgroup.utils.ChatHelper;
import com.garrora.xes.plugin.classgroup.utils.DateUtils;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.plugin.classgroup.views.CircleImageView;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 消息界面ViewHolder基类。
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {

    /**
     * Put in the "from" extra when toNative opens the daily practice screen.
     */
    public static final String FROM_IM = "im";
    public static final String TO_NATIVE = "xesteacher";
    public static final String TO_WEBVIEW_HTTP = "http";
    public static final String TO_WEBVIEW_HTTPS = "https";

    /**
     * Kept as the generic adapter type; getMsgAdapter casts it to MsgListPanelAdapter, so the
     * holder must be built with that adapter or the cast throws.
     */
    protected BaseMultiItemFetchLoadAdapter adapter;

    /**
     * view, context and message are overwritten on every convert call, since the same holder
     * object is reused across rows.
     */
    protected View view;
    protected Context context;

    protected IMMessage message;

    protected CircleImageView mImageLeft;
    protected CircleImageView mImageRight;
    protected TextView mAvatarLeftTv;
    protected TextView mAvatarRightTv;
    protected RelativeLayout mNickNameRl;
    protected TextView mTextLeft;
    protected TextView mTextRight;
    protected TextView mTvIsRead;
    protected TextView mTvLabel;
    protected ImageView mImFail;
    protected ProgressBar mPbSending;
    protected RelativeLayout mMsgBody;//包括内容和 读取状态
    protected RelativeLayout mMsgItemContent;//内容Layout
    protected RelativeLayout body;//内容Layout
    protected TextView mMsgItemTime;

    /**
     * Holds the needUpdate flag passed to convert.
     */
    protected boolean isScrolling;

    /**
     * Set by getUserDisplayName from ChatHelper; it stays empty or null when the cache fallback
     * supplied the shown name.
     */
    protected String name;

    /**
     * Content long-click listener created in setOnClickListener and set on mMsgItemContent;
     * protected so subclasses can attach the same listener to their own views.
     */
    protected View.OnLongClickListener longClickListener;

    /**
     * 长按事件响应处理，如果子类有长按事件，覆盖此方法。
     */
    protected boolean onItemLongClick() {
        // Returning false lets the content long-click listener fall through to the adapter's
        // onViewHolderLongClick.
        return false;
    }

    /**
     * 点击事件响应处理，如果子类有点击事件，覆盖此方法
     */
    protected void onItemClick() {

    }

    /**
     * 是否显示气泡背景，子类按需覆盖。
     */
    protected boolean isShowBubble() {
        return true;
    }

    /**
     * 子类覆盖此方法返回true，表示消息是居中展示。
     */
    protected boolean isMiddleItem() {
        // When true, setContent centers the content and body horizontally instead of aligning them
        // left or right by direction.
        return false;
    }


    /**
     * 子类覆盖此方法返回false，表示消息不需要显示原有的头像。
     */
    protected boolean isShowHeadImage() {
        return true;
    }

    /**
     * 消息项布局
     *
     * @return 消息项布局
     */
    protected abstract int getContentResId();

    /**
     * 从layout里findView
     */
    protected abstract void inflateContentView();

    /**
     * 绑定/设置消息项展示内容
     */
    protected abstract void bindContentView();

    /**
     * 获取对应的Adapter
     */
    protected final MsgListPanelAdapter getMsgAdapter() {
        // Throws ClassCastException if the holder was built with any adapter other than
        // MsgListPanelAdapter.
        return (MsgListPanelAdapter) adapter;
    }

    protected void picEditReSend(MsgListPanelAdapter.ViewHolderEventListener viewHolderEventListener) {
    }

    protected void downloadAttachment() {
        // Only messages whose attachment is a FileAttachment start a download through the NIM
        // MsgService; others do nothing.
        if (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }
    }

    /**
     * Each view must already carry LayoutParams, since getLayoutParams returns null for a view
     * that has none and the width assignment would then throw.
     */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    protected <T extends View> T findViewById(int id) {
        // Searches only the current row view, so it works only after convert has set view.
        return view.findViewById(id);
    }

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /**
     * In means the message came from another account; anything else is treated as this user's own
     * message.
     */
    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage item, int position, boolean needUpdate) {
        // All three fields must be set before findView and setView, which read them.
        view = holder.getConvertView();
        context = holder.getContext();
        message = item;
        isScrolling = needUpdate;
        // findView must run before setView, because setView writes to the widgets it looks up.
        findView();
        setView();
    }

    protected final void findView() {
        mMsgItemTime = findViewById(R.id.msgItemTime);
        mAvatarRightTv = findViewById(R.id.avatarRightTv);
        mAvatarLeftTv = findViewById(R.id.avatarLeftTv);
        mImageLeft = findViewById(R.id.imageLeft);
        mImageRight = findViewById(R.id.imageRight);
        mNickNameRl = findViewById(R.id.nickNameRl);
        mTextLeft = findViewById(R.id.textLeft);
        mTextRight = findViewById(R.id.textRight);
        mTvLabel = findViewById(R.id.tvLabel);
        mMsgBody = findViewById(R.id.msgBody);
        body = findViewById(R.id.body);
        mMsgItemContent = findViewById(R.id.msgItemContent);
        mImFail = findViewById(R.id.imFail);
        mPbSending = findViewById(R.id.pb_sending);
        mTvIsRead = findViewById(R.id.tvIsRead);
        // The read-status label is hidden on every bind.
        mTvIsRead.setVisibility(View.GONE);
        // The content layout is inflated only while the container is empty, so a recycled row
        // keeps the subclass layout from its first bind; inflateContentView still runs every time
        // to refresh the subclass's view references.
        if (mMsgItemContent.getChildCount() == 0) {
            View.inflate(view.getContext(), getContentResId(), mMsgItemContent);
        }
        inflateContentView();
    }

    /**
     * bindContentView runs last, so subclass content can change anything the shared steps set.
     */
    protected final void setView() {
        setNameTextView();
        setHeadImageView();
        setTimeTextView();
        setStatus();
        setOnClickListener();
        setContent();
        //发送已读回执
        setReadNotify();
        bindContentView();
    }

    private void setReadNotify() {
        // A receipt is sent only for team messages that ask for an ack and were received, not
        // sent, by this user; each bind of such a row sends it again.
        if (message.getSessionType() == SessionTypeEnum.Team && message.needMsgAck() && isReceivedMessage()) {
            //回执，通知服务器您已阅读信息
            NIMSDK.getTeamService().sendTeamMessageReceipt(message);
        }
    }

    /**
     * 显示时间
     */
    private void setTimeTextView() {
        // The adapter decides whether this message gets a time header.
        if (getMsgAdapter().needShowTime(message)) {
            mMsgItemTime.setVisibility(View.VISIBLE);
            String timeString = DateUtils.getTimeShowString(message.getTime(), false);
            mMsgItemTime.setText(timeString);
        } else {
            mMsgItemTime.setVisibility(View.GONE);
        }
    }

    private void setStatus() {
        MsgStatusEnum status = message.getStatus();
        // A sending status shows the spinner, fail shows the retry icon, and any other status
        // hides both; the status must be non-null, because a switch on a null enum throws.
        switch (status) {
            case sending:
                mPbSending.setVisibility(View.VISIBLE);
                mImFail.setVisibility(View.GONE);
                break;
            case fail:
                mPbSending.setVisibility(View.GONE);
                mImFail.setVisibility(View.VISIBLE);
                break;
            default:
                mPbSending.setVisibility(View.GONE);
                mImFail.setVisibility(View.GONE);
                break;
        }
    }

    private void setHeadImageView() {
        // The nickname row shows only for received messages.
        if (isReceivedMessage()) {
            mNickNameRl.setVisibility(View.VISIBLE);
        } else {
            mNickNameRl.setVisibility(View.GONE);
        }
        // Received messages use the left avatar and sent ones the right. The other side is made
        // INVISIBLE rather than GONE, so it still keeps its space in the row.
        CircleImageView imageview = isReceivedMessage() ?
                mImageLeft : mImageRight;
        CircleImageView imageview1 = isReceivedMessage() ?
                mImageRight : mImageLeft;
        TextView mAvatarTv = isReceivedMessage() ?
                mAvatarLeftTv : mAvatarRightTv;
        TextView mAvatarTv1 = isReceivedMessage() ?
                mAvatarRightTv : mAvatarLeftTv;
        imageview1.setVisibility(View.INVISIBLE);
        mAvatarTv1.setVisibility(View.INVISIBLE);
        imageview.setVisibility(View.VISIBLE);
        mAvatarTv.setVisibility(View.INVISIBLE);
        String avatar = getAvatar();
        // With no avatar URL, the default icon is set as the background and the drawable is
        // cleared, so a recycled image does not keep the previous sender's avatar.
        if (TextUtils.isEmpty(avatar)) {
            mAvatarTv.setVisibility(View.INVISIBLE);
            imageview.setVisibility(View.VISIBLE);
            imageview.setImageDrawable(null);
            imageview.setBackgroundResource(R.drawable.classgroup_im_personal_default_icon);
        } else {
            mAvatarTv.setVisibility(View.INVISIBLE);
            imageview.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(avatar)) {
                // Loads the URL as a circular image into the chosen side, passing the default icon
                // resource to the loader.
                ImageLoaderManager.getInstance().loadCircleImage(avatar, R.drawable.classgroup_im_personal_default_icon, imageview);
            } else {
                mAvatarTv.setVisibility(View.VISIBLE);
                imageview.setVisibility(View.INVISIBLE);
                String content = mTextLeft.getText().toString();
                int length = content.length();
                if (length > 2) {
                    mAvatarTv.setText(content.substring(length - 2));
                } else {
                    mAvatarTv.setText(content);
                }
            }
        }
    }

    private String getAvatar() {
        // ChatHelper's avatar wins. Otherwise the user info provider's avatar for the sender is
        // returned, which may itself be null or empty. With no user info at all, the result is an
        // empty string.
        String avatar = ChatHelper.getAvater(message);
        if (TextUtils.isEmpty(avatar)) {
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
            if (userInfo != null) {
                return userInfo.getAvatar();
            }
            avatar = "";
        }
        return avatar;
    }

    private void setOnClickListener() {
        if (getMsgAdapter().getEventListener() != null) {
            // The retry icon gets a click listener only when the adapter has an event listener.
            mImFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // Each click is first reported to MethodAgent; when its trackSwitch flag is
                    // set, the handler returns before doing anything else.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    getMsgAdapter().getEventListener().onFailedBtnClick(message);
                }
            });
        }
        mTvIsRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                getMsgAdapter().getEventListener().onReadBtnClick(message);
            }
        });
        mMsgItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                onItemClick();
            }
        });
        // When onItemLongClick returns false and an event listener exists, the adapter's
        // long-click handler runs and the event is consumed. When the subclass hook returns true,
        // or there is no listener, this returns false.
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean click = onItemLongClick();
                if (!click) {
                    if (getMsgAdapter().getEventListener() != null) {
                        getMsgAdapter().getEventListener().onViewHolderLongClick(mMsgItemContent, view, message);
                        return true;
                    }
                }
                return false;
            }
        };
        mMsgItemContent.setOnLongClickListener(longClickListener);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (ImBuildHelper.getInstance().getAvatarEventListener() != null) {
                    ImBuildHelper.getInstance().getAvatarEventListener().onAvatarClicked(context, message);
                }
            }
        };
        // This local listener is separate from the field of the same name; it serves only the left
        // avatar and always consumes the long click.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ImBuildHelper.getInstance().getAvatarEventListener() != null) {
                    ImBuildHelper.getInstance().getAvatarEventListener().onAvatarLongClicked(context, message);
                }
                return true;
            }
        };
        // Only the left avatar image and text get avatar listeners; that side is the one made
        // visible for received messages.
        mImageLeft.setOnClickListener(listener);
        mAvatarLeftTv.setOnClickListener(listener);
        mImageLeft.setOnLongClickListener(longClickListener);
        mAvatarLeftTv.setOnLongClickListener(longClickListener);
    }

    /**
     * 需要子类Item触发 点击显示长按弹出框时可调用
     */
    public void setContentLongClick() {
        // Lets a subclass view open the same adapter long-click popup as the content area,
        // bypassing the onItemLongClick hook.
        if (getMsgAdapter().getEventListener() != null) {
            getMsgAdapter().getEventListener().onViewHolderLongClick(mMsgItemContent, view, message);
        }
    }

    private void setLongClickListener() {
    }

    public void setNameTextView() {
        // 设置昵称
        if (message.getSessionType() == SessionTypeEnum.Team && isReceivedMessage()) {
            mTextLeft.setVisibility(View.VISIBLE);
            mTvLabel.setVisibility(View.VISIBLE);
            // setTeacherLabel can hide the label again right after it was made visible; it stays
            // shown only for a sender listed in the team's ext servers.
            setTeacherLabel();
            // 如果是群消息，直接显示昵称
            try {
                mTextLeft.setText(TeamHelper.getTeamMemberDisplayName(message.getSessionId(), message.getFromAccount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mTextLeft.setText(getUserDisplayName());
            mTextLeft.setVisibility(View.GONE);
            mTvLabel.setVisibility(View.GONE);
        }
    }

    private String getUserDisplayName() {
        // ChatHelper's name is preferred; an empty result falls back to the NIM user info cache's
        // display name for the sender.
        name = ChatHelper.getName(message);
        if (TextUtils.isEmpty(name)) {
            return NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount());
        }
        return name;
    }

    private void setContent() {
        // Fresh LayoutParams are built on each bind, so alignment rules from a previous message
        // never accumulate on reused views.
        RelativeLayout.LayoutParams content_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams body_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams status_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Middle items take precedence over direction; their status label gets no horizontal rule,
        // only BELOW the body.
        if (isMiddleItem()) {
            content_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            body_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (isReceivedMessage()) {
            content_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            body_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            status_params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.body);
        } else {
            content_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            body_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            status_params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.body);
        }
        status_params.addRule(RelativeLayout.BELOW, R.id.body);
        // The read label sits 5dp below the body, converted to pixels for the current screen
        // density.
        status_params.topMargin = DensityUtil.dip2px(context, 5.0F);
        mMsgItemContent.setLayoutParams(content_params);
        body.setLayoutParams(body_params);
        mTvIsRead.setLayoutParams(status_params);
    }

    /**
     * 设置是否读取
     */

    private void setIsReaded() {
        // Received messages never show a read label. Own P2P messages show read or unread from
        // isRemoteRead. Own team messages show a count unless the adapter's show-read flag is "0".
        if (isReceivedMessage()) {//对方消息
            mTvIsRead.setVisibility(View.GONE);
        } else {//自己消息
            if (message.getSessionType() == SessionTypeEnum.P2P) {//p2p
                mTvIsRead.setVisibility(View.VISIBLE);
                if (message.isRemoteRead()) {//对方已读
                    mTvIsRead.setText(context.getString(R.string.classgroup_im_msg_view_holder_base_readed));
                } else {
                    mTvIsRead.setText(context.getString(R.string.classgroup_im_msg_view_holder_base_un_read));
                }
            } else if (!"0".equals(getMsgAdapter().getIsShowRead())) {//群
                mTvIsRead.setVisibility(View.VISIBLE);
                int memberCount = getMsgAdapter().getTeam().getMemberCount();
                // The count is the team's member count minus one, for example 30 members gives
                // "29" followed by the un-read text.
                mTvIsRead.setText(memberCount - 1 + context.getString(R.string.classgroup_im_msg_view_holder_base_people_un_read));
                String lastStr = message.getUuid();
                lastStr = lastStr.substring(lastStr.length() - 1);
            } else {
                mTvIsRead.setVisibility(View.GONE);
            }
        }
    }
    //设置角色标签
    private void setTeacherLabel() {
        // Hidden first, so a sender with no matching server entry ends up with no label.
        mTvLabel.setVisibility(View.GONE);
        TeamExtServers teamExtServers = getMsgAdapter().getTeamExtServers();
        if (teamExtServers == null) {
            return;
        }
        if (teamExtServers.extServer != null && teamExtServers.extServer.size() > 0) {
            for (TeamExtServers.ExtServer server : teamExtServers.extServer) {
                // The first server whose id equals the sender account wins, and the loop stops
                // there.
                if (message != null && message.getFromAccount() != null && message.getFromAccount().equals(server.id)) {
                    mTvLabel.setVisibility(View.VISIBLE);
                    mTvLabel.setText(getTeacherType(server.type));
                    break;
                }
            }
        }
    }
    /**
     * Maps the codes "0", "1" and "2" to the speaker, tutoring and charge teacher strings. Any
     * other code, or a null context, yields an empty string; a null type throws on equals.
     */
    private String getTeacherType(String type) {
        if (context == null) {
            return "";
        }
        if (type.equals("1")) {
            return context.getString(R.string.classgroup_im_msg_view_holder_base_tutoring_teacher);
        } else if (type.equals("0")) {
            return context.getString(R.string.classgroup_im_msg_view_holder_base_speaker_teacher);
        } else if (type.equals("2")) {
            return context.getString(R.string.classgroup_im_msg_view_holder_base_charge_teacher);
        }
        return "";
    }

    /**
     * 判断是否为通知、提示、禁言或未知类型的消息
     */
    private boolean isShowImage() {
        if (this instanceof MsgViewHolderNotification ||
                this instanceof MsgViewHolderTip ||
                this instanceof MsgViewHolderNoTalking ||
                this instanceof MsgViewHolderUnknown) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取scheme
     */
    protected String getScheme(String url) {
        // An empty or null url gives an empty string. A parsed url with no scheme returns whatever
        // Uri.getScheme gives, which is null for a relative reference.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return "";
            }
            return uri.getScheme();
        }
        return "";
    }

    /**
     * An empty action does nothing. Only paths containing /intimacy/everyday_task_detail open
     * DailyPracticeActivity, passing the full action as "url" and FROM_IM as "from"; any other
     * path is ignored.
     */
    protected void toNative(String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Uri uri = Uri.parse(action);
        String path = uri.getPath();
        if (path.contains("/intimacy/everyday_task_detail")) {
            Intent dailyIntent = new Intent(context, DailyPracticeActivity.class);
            dailyIntent.putExtra("url", action);
            dailyIntent.putExtra("from", FROM_IM);
            context.startActivity(dailyIntent);
        }
    }
}
