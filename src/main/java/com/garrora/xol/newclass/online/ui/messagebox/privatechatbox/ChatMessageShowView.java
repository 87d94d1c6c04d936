/*
 * A FrameLayout that shows a private chat as a vertical RecyclerView under a pull-down refresh
 * layout, where pulling down asks a MessageRefreshListener for older history. One list,
 * mMessageBundles, backs the adapter and holds chat messages, time separators and an optional head
 * tip at index 0; time separators are also kept in mMessageTimeBundles so gaps can be checked
 * without scanning. setHolderConfig must run before any add method, because it creates the lists
 * and the adapter. flagToBottom, the scroll listener and lastIdleTime decide whether an incoming
 * message scrolls the list or only shows the new-message tips view.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.MessageViewable;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.VerticalSpaceItemDecoration;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.MessageAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemconfig.AbstractMessageHolderConfig;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.HeadTipMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IHeatTipMessage;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.INormalChatMessage;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ITimeMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.TimeMessageBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 私聊的view
 */
public class ChatMessageShowView extends FrameLayout implements MessageViewable {

    /**
     * Minimum gap in seconds between two messages before a time separator is inserted; 5 * 60 =
     * 300 is the default kept when the server config can't be read.
     */
    private int mMessageTimeInterval = 5 * 60;
    /**
     * Delay in milliseconds used both as the auto-scroll delay and as how long after the user's
     * last scroll an incoming message may force a scroll.
     */
    private int mAutoScrollTimeInterval = 10000;
    private AutoScrollTask mAutoScrollTask;
    private MessageAdapter mMessageAdapter;
    private List<IMessageBundle> mMessageBundles;
    /**
     * True while the list is treated as resting on its last item, so new messages keep it pinned
     * there.
     */
    private boolean flagToBottom = false;
    private List<ITimeMessageBundle> mTimeMessageBundles;
    private RefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    private MessageRefreshListener mMessageRefreshListener;
    /**
     * Messages added while still in the start-send status, kept so updateSendMessage can match
     * them by id.
     */
    private List<IMessageBundle> mSendMessageBundle;
    /**
     * Time of the last drag or fling, compared against mAutoScrollTimeInterval in addEndMessage.
     */
    private long lastIdleTime = System.currentTimeMillis();
    private View llTips;
    private LinearLayoutManager linearLayoutManager;

    public ChatMessageShowView(Context context) {
        this(context, null);
    }

    public ChatMessageShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMessageShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initConfigAndData();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_private_chat_show, this, true);
        mRefresh = (RefreshLayout) findViewById(R.id.sw_refresh);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mMessageRefreshListener != null) {
                    mMessageRefreshListener.onMessageLoadHistory(getFirstSuccessMessageBundle());
                }
            }
        });
        // Only pull-down refresh is used here; load-more at the bottom is ended and switched off.
        mRefresh.finishLoadMore();
        mRefresh.setEnableLoadMore(false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rl_message);
        llTips = view.findViewById(R.id.ll_new_tips);
    }


    private void initConfigAndData() {
        initCloudMessage(0);
        mAutoScrollTask = new AutoScrollTask();
    }

    /**
     * Each failed attempt reposts itself one second later on a Handler bound to the calling
     * thread's looper. Counts 0 to 4 give at most five attempts, after which the current values
     * stay.
     */
    void initCloudMessage(final int count) {
        /**
         * 容灾，读取服务端配置失败时每秒重试一次
         */
        if (count >= 5) {
            // 超过5次获取不到就，使用默认值
            return;
        }
        try {
            // The server gives the separator interval in milliseconds, so "300000" becomes 300
            // seconds here. If this parse succeeds and the next one throws, this value is kept and
            // only the retry runs.
            mMessageTimeInterval = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mMessageConfig
                    .messageIntervalTime.content) / 1000;
            mAutoScrollTimeInterval = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mMessageConfig
                    .userOptionTime.content);
        } catch (Exception e) {
            e.printStackTrace();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initCloudMessage(count + 1);
                }
            }, 1000);
        }
    }

    @Override
    public void initRefresh() {

    }

    @Override
    public void setHolderConfig(AbstractMessageHolderConfig abstractMessageHolderConfig) {
        // Lists and adapter are rebuilt here, so calling this again drops every message shown so
        // far.
        mMessageBundles = new ArrayList<>();
        mTimeMessageBundles = new ArrayList<>();
        mSendMessageBundle = new ArrayList<>();
        mMessageAdapter = new MessageAdapter(mMessageBundles, abstractMessageHolderConfig);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mMessageAdapter);
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(DensityUtil.dip2px(getContext(), 2)));
        mRecyclerView.setItemAnimator(null);
        // Tapping the new-message tips jumps to the newest message and cancels any pending
        // auto-scroll.
        llTips.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            scrollBottom();
            removeAutoTask();
        });
        //数据比较少的时候顶部显示，数据比较多的时候底部显示
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A short chat stays stacked at the top; once the last item no longer fits
                // completely, the list switches to stacking from the end, scrolls down after 100
                // ms and removes this listener, so the switch happens once. A result of -1
                // (nothing fully visible yet) or a list that still fits leaves the listener for
                // the next layout pass.
                int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                if (findLastCompletelyVisibleItemPosition < 0){
                    return;
                }
                boolean canScrolldown = findLastCompletelyVisibleItemPosition < mMessageAdapter.getItemCount() - 1;
                if (!canScrolldown){
                    return;
                }
                linearLayoutManager.setStackFromEnd(true);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollBottom();
                    }
                },100);
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Coming to rest with the last message visible means the user is at the bottom, so
                // pinning resumes and the tips view is hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (linearLayoutManager.findLastVisibleItemPosition() == (mMessageBundles.size() - 1)) {
                        flagToBottom = true;
                        removeAutoTask();
                        llTips.setVisibility(GONE);
                    }
                }
                // Any manual or inertial scroll unpins the list and restarts the lastIdleTime
                // clock.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    flagToBottom = false;
                    lastIdleTime = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * Scrolls to the newest message when run from the view's handler; the view check guards a run
     * after the list is gone.
     */
    class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            if (mRecyclerView != null) {
                scrollBottom();
            }
        }
    }

    private void addAutoTask() {
        // getHandler() is null while the view is detached, so no task is posted then.
        Handler handler = getHandler();
        if (handler != null) {
            handler.postDelayed(mAutoScrollTask, mAutoScrollTimeInterval);
        }
    }

    private void removeAutoTask() {
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(mAutoScrollTask);
        }
    }

    @Override
    public void addMessage(int position, IMessageBundle iMessageBundle) {
        // Adapter positions shift for every later item, so the whole data set is refreshed; the
        // scroll is delayed by 16 ms, about one frame, so it runs after the new item is laid out.
        mMessageBundles.add(position, iMessageBundle);
        mMessageAdapter.notifyDataSetChanged();
        if (flagToBottom) {
            if (getHandler() != null) {
                getHandler().postDelayed(() -> scrollBottom(), 16);
            }
        }
    }

    @Override
    public int removeMessage(IMessageBundle iMessageBundle) {
        // Returns -1 when the bundle isn't present. The adapter is not notified here, so the
        // caller gets the index to do it.
        int index = mMessageBundles.indexOf(iMessageBundle);
        if (index < 0) {
            return index;
        }
        mMessageBundles.remove(index);
        return index;
    }

    @Override
    public void scrollBottom() {
        if (mMessageBundles.size() < 1) {
            return;
        }
        // smoothScrollToPosition animates to the last index and also sets flagToBottom so later
        // messages keep following.
        mRecyclerView.smoothScrollToPosition(mMessageBundles.size() - 1);
        llTips.setVisibility(GONE);
        flagToBottom = true;
    }

    @Override
    public void addEndMessage(IMessageBundle iMessageBundle) {
        if (mMessageBundles == null) {
            return;
        }

        // Separators are appended at the end of both lists. With the last separator at 1000 s and
        // a 300 s interval, a message sent at 1301 s gets a new separator and one at 1300 s does
        // not.
        if (mTimeMessageBundles.size() < 1) {
            createAndInsertTimeMessage(iMessageBundle, 0, 0);
        } else {
            ITimeMessageBundle itimeMessageBundle = mTimeMessageBundles.get(mTimeMessageBundles.size() - 1);
            if (iMessageBundle.getSendTime() - itimeMessageBundle.getSendTime() > mMessageTimeInterval) {
                createAndInsertTimeMessage(iMessageBundle, mTimeMessageBundles.size(), mMessageBundles.size());
            }
        }
        // Client and server system messages never trigger the scroll-or-tips decision below.
        boolean systemInfo = iMessageBundle.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_SYSTEM || iMessageBundle.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_SYSTEM_FOR_CLIENT;
        // For another user's message while unpinned: if the user stopped scrolling at least
        // mAutoScrollTimeInterval ago (say 12 s against 10000 ms), the list jumps down; otherwise
        // the tips view appears. Jumping sets flagToBottom, so the check after the add scrolls
        // again to the new last item.
        if (!flagToBottom && !systemInfo && !isSelfMsg(iMessageBundle)) {
            long notFlagIntervalTime = System.currentTimeMillis() - lastIdleTime;
            if (notFlagIntervalTime >= mAutoScrollTimeInterval) {
                scrollBottom();
            } else {
                llTips.setVisibility(VISIBLE);
            }
        }
        mMessageBundles.add(iMessageBundle);
        if (iMessageBundle.getMessageStatus() == MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND) {
            mSendMessageBundle.add(iMessageBundle);
        }
        mMessageAdapter.notifyDataSetChanged();
        // The user's own messages always bring the list to the bottom, even when unpinned.
        if (flagToBottom || isSelfMsg(iMessageBundle)) {
            scrollBottom();
        }
    }

    @Override
    public void addStartMessage(IMessageBundle iMessageBundle) {
        // An old head tip is dropped first, so index 0 holds a time separator when the message is
        // inserted at index 1.
        clearHeadTipMessage();
        if (mMessageBundles.size() < 1) {
            flagToBottom = true;
        }
        // A separator is placed at the front when none exists or when the earliest separator is
        // more than mMessageTimeInterval seconds newer than this message.
        if (mTimeMessageBundles.size() < 1 || mTimeMessageBundles.get(0).getSendTime() - iMessageBundle.getSendTime() > mMessageTimeInterval) {
            createAndInsertTimeMessage(iMessageBundle, 0, 0);
        }
        mMessageBundles.add(1, iMessageBundle);
        mMessageAdapter.notifyDataSetChanged();
        if (flagToBottom) {
            scrollBottom();
        }
    }

    /**
     * Walks the batch from last to first, inserting each at index 1; with input oldest first, a
     * chat [T0, A] plus [x, y] becomes [T0, x, y, A], so the batch order is kept ahead of older
     * content.
     */
    private void addStartMessage(List<IMessageBundle> iMessageBundles) {
        if (mMessageBundles == null) {
            return;
        }
        for (int y = iMessageBundles.size() - 1; y >= 0; y--) {
            IMessageBundle iMessageBundle = iMessageBundles.get(y);
            if (mTimeMessageBundles.size() < 1 || mTimeMessageBundles.get(0).getSendTime() - iMessageBundle.getSendTime() > mMessageTimeInterval) {
                createAndInsertTimeMessage(iMessageBundle, 0, 0);
            }
            mMessageBundles.add(1, iMessageBundle);
        }
        mMessageAdapter.notifyDataSetChanged();
    }

    /**
     * 插入头部提醒
     *
     * @param iMessageBundle
     */
    private void insertHeadTipMessage(IMessageBundle iMessageBundle) {
        // An existing HeadTipMessageBundle at index 0 is replaced, so at most one head tip of that
        // class shows; nothing is inserted into an empty list.
        if (this.mMessageBundles != null && mMessageBundles.size() > 0) {
            IMessageBundle headBundle = mMessageBundles.get(0);
            if (headBundle != null && headBundle instanceof HeadTipMessageBundle) {
                mMessageBundles.set(0, iMessageBundle);
            } else {
                mMessageBundles.add(0, iMessageBundle);
            }
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    private Runnable clearHeadTipTask;

    private void clearHeadTipMessageTask() {
        Handler handler = getHandler();
        if (handler != null) {
            // One runnable is reused so removeCallbacks can cancel it; each call restarts the 2
            // second countdown before the tip is removed.
            if (clearHeadTipTask == null) {
                clearHeadTipTask = () -> {
                    int index = clearHeadTipMessage();
                    if (index >= 0) {
                        mMessageAdapter.notifyItemRemoved(index);
                    }
                };
            }
            handler.removeCallbacks(clearHeadTipTask);
            handler.postDelayed(clearHeadTipTask, 2000);
        }

    }

    private int clearHeadTipMessage() {
        if (mMessageBundles == null || mMessageBundles.size() == 0) {
            return -1;
        }
        // The head tip is recognized by the IHeatTipMessage interface; -1 means nothing was
        // removed.
        if (mMessageBundles.get(0) instanceof IHeatTipMessage) {
            mMessageBundles.remove(0);
            return 0;
        }
        return -1;
    }

    private void createAndInsertTimeMessage(IMessageBundle iMessageBundle, int timeIndex, int allMssageIndex) {
        TimeMessageBundle itimeMessageBundle = new TimeMessageBundle();
        itimeMessageBundle.setmSendTime(iMessageBundle.getSendTime());
        // Send times are in seconds, so they are multiplied by 1000 for Date and shown as
        // hour:minute.
        itimeMessageBundle.setmTimeContent(getHourData(iMessageBundle.getSendTime() * 1000L));
        mTimeMessageBundles.add(timeIndex, itimeMessageBundle);
        mMessageBundles.add(allMssageIndex, itimeMessageBundle);
    }

    /**
     * Returns the first real message whose send succeeded, the anchor for loading older history.
     * If none qualifies it returns the last item scanned, or null for an empty list.
     */
    private IMessageBundle getFirstSuccessMessageBundle() {
        IMessageBundle iMessageBundle = null;
        for (int i = 0; i < mMessageBundles.size(); i++) {
            iMessageBundle = mMessageBundles.get(i);
            if (iMessageBundle.getMessageType() != MESSAGEBOXTYP.MESSAGEBOXTYPE_SYSTEM_FOR_CLIENT &&
                    iMessageBundle.getMessageType() != MESSAGEBOXTYP.MESSAGEBOXTYPE_TIME &&
                    iMessageBundle.getMessageStatus() == MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS) {
                return iMessageBundle;
            }
        }
        return iMessageBundle;
    }

    private String getHourData(long timeString) {
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
        Date date = new Date(timeString);
        return simpleDateFormat2.format(date);
    }

    @Override
    public void loadMessageError(String s) {

        // Stops the refresh spinner, then shows an error tip at the head that disappears after 2
        // seconds.
        if (mRefresh.getState() == RefreshState.Refreshing) {
            mRefresh.finishRefresh();
        }
        insertHeadTipMessage(HeadTipMessageBundle.createErrorMsg());
        clearHeadTipMessageTask();

    }

    @Override
    public void loadMessageSuccess(boolean nextPage) {
        if (mRefresh.getState() == RefreshState.Refreshing) {
            mRefresh.finishRefresh();
        }
        // With no further page, a load-complete tip stays at the head and pull-down refresh is
        // disabled.
        if (!nextPage) {
            insertHeadTipMessage(HeadTipMessageBundle.createLoadCompleteMsg());
            mRefresh.setEnableRefresh(false);
        }
    }

    @Override
    public void updateSendMessage(IMessageBundle iMessageBundle) {
        if (mMessageAdapter == null) {
            return;
        }
        // Tracked bundles get the new status by message id; TextUtils.equals treats two null ids
        // as equal.
        for (IMessageBundle bundle : mSendMessageBundle) {
            if (TextUtils.equals(bundle.getMessageId(), iMessageBundle.getMessageId())) {
                bundle.setMessageStatus(iMessageBundle.getMessageStatus());
            }
        }
        // Only success ends tracking; List.remove uses equals, so the passed bundle must match a
        // tracked entry that way.
        if (iMessageBundle.getMessageStatus() == MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS) {
            mSendMessageBundle.remove(iMessageBundle);
        }
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMessageRefreshListener(MessageRefreshListener messageRefreshListener) {
        this.mMessageRefreshListener = messageRefreshListener;
    }

    @Override
    public void setMessageListener(MessageAdapter.MessageListener messageListener) {
        if (mMessageAdapter == null) {
            return;
        }
        mMessageAdapter.setMessageListener(messageListener);
    }

    @Override
    public void onConnectionFail() {

    }

    @Override
    public void onConnectionSucc() {

    }

    private boolean isSelfMsg(IMessageBundle iMessageBundle) {
        // Normal text and voice messages count as the user's own when their sender id equals the
        // current user's stuId as a string; other message types never do.
        if (iMessageBundle instanceof INormalChatMessage &&
                TextUtils.equals(((INormalChatMessage) iMessageBundle).getUser().getUserId(), "" + AppGlobal.getInstance().getUserInfo().stuId)) {
            return true;
        }
        if (iMessageBundle instanceof IVoiceMessageBundle && TextUtils.equals(((IVoiceMessageBundle) iMessageBundle).getUser().getUserId(), "" + AppGlobal.getInstance().getUserInfo().stuId)) {
            return true;
        }
        return false;
    }

    @Override
    public void removeAllMessage() {

    }

    /**
     * Called on pull-down with the anchor from getFirstSuccessMessageBundle, which can be null
     * when no messages are shown.
     */
    public interface MessageRefreshListener {
        /**
         * 历史数据
         *
         * @param firstSuccessMessage
         */
        void onMessageLoadHistory(IMessageBundle firstSuccessMessage);
    }
}
