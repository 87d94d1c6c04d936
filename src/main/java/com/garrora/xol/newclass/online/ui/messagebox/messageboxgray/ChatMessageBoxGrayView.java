/*
 * A chat message list: it inflates a layout holding a refresh wrapper around a RecyclerView, a
 * new-message tip, a report popup and a report-success tip. New messages are appended through
 * addMessage or addMessagesInTail, and older history is prepended through addMessagesInHead, where
 * hasNext decides whether pull-to-refresh stays enabled. Tapping a row highlights it and anchors
 * the report popup to it, and a main-looper Handler hides the popup after 10 seconds. While the
 * popup is visible, chatReportViewShown stops automatic scrolling and full rebinds. Attaching
 * rebuilds the timeout runnable, and detaching cancels the handler's pending callbacks.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.VerticalSpaceItemDecoration;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.StateItem;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.BaseViewHolder;
import com.garrora.xol.newclass.online.ui.widget.CustomRefreshHeader;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class ChatMessageBoxGrayView extends FrameLayout implements IMessageBox {

    public static final String TAG = "ChatMessageBoxGrayView";

    private View rootView;

    private SmartRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;

    private MessageItemAdapter messageItemAdapter;
    private LinearLayoutManager linearLayoutManager;

    private View mNewMessageTip;

    // report view
    private boolean chatReportViewShown = false;
    private ChatReportView mChatReportView;

    /**
     * Bound to the main looper. The only thing posted to it is the popup's auto-hide runnable, so
     * each removeCallbacksAndMessages(null) call on it cancels that pending hide.
     */
    private Handler mHandler;

    /**
     * The row currently highlighted for the popup. hideChatReportView clears its background and
     * resets this field to null.
     */
    private BaseViewHolder mReportViewHolder;

    // report success view
    private TextView mTvReportSuccessTip;

    /**
     * Created in initHandlerAndRunnable and set to null on detach. While it is null, row taps
     * schedule no auto-hide.
     */
    private Runnable mReportViewAutoHideRunnable;

    /**
     * Every constructor runs init, so the child views and the adapter exist before any public
     * method can be called.
     */
    public ChatMessageBoxGrayView(Context context) {
        super(context);
        init();
    }

    public ChatMessageBoxGrayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatMessageBoxGrayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this FrameLayout itself, so each later
        // findViewById searches this view.
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.online_xolsc_view_chat_message_box_gray, this, true);

        mRefresh = rootView.findViewById(R.id.sw_refresh);
        mNewMessageTip = rootView.findViewById(R.id.tv_new_tips);
        // The tip jumps to the last message, and scrollToBottom also hides it.
        mNewMessageTip.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            scrollToBottom();
        });

        mTvReportSuccessTip = rootView.findViewById(R.id.tv_chat_report_success);

        mChatReportView = rootView.findViewById(R.id.crv_chat_report);
        // A report tap logs it, tracks it, hides the popup (clearing the timeout and the
        // highlight) and then shows the 1.5-second success tip. Any other tap on the popup only
        // hides it.
        mChatReportView.setOnReportViewClickListener(new ChatReportView.OnReportViewClickListener() {
            @Override
            public void onReportClick() {
                LogUtil.e(TAG,() -> "onReportClick");
                TrackManager.clickTrackNew("click_reportMessage", null, null, false);
                hideChatReportView();

                // show report success tip.
                showReportSuccessView();
            }

            @Override
            public void onOtherClick() {
                LogUtil.e(TAG,() -> "onOtherClick");
                hideChatReportView();
            }
        });

        CustomRefreshHeader customRefreshHeader = (CustomRefreshHeader) rootView.findViewById(R.id.crh_refresh_head);
        customRefreshHeader.setLoadingVisible(true);

        // The adapter and its click listener are set up first. Then the handler and runnable are
        // created, so they exist before the first tap.
        initRecyclerView();
        initHandlerAndRunnable();
    }

    /**
     * Called from init and again on attach. The null checks keep any existing instance, so in
     * practice only the runnable that detach cleared gets rebuilt.
     */
    private void initHandlerAndRunnable() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        if (mReportViewAutoHideRunnable == null) {
            mReportViewAutoHideRunnable = new Runnable() {
                @Override
                public void run() {
                    LogUtil.e(TAG, () -> "Timeout.... hide report view...");
                    hideChatReportView();
                }
            };
        }
    }

    private void initRecyclerView() {
        // 设置recyclerview间隔
        float paddingDp;
        // Rows are spaced 3dp apart on phones and 4dp on other devices. The value is converted to
        // pixels when the decoration is added.
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            paddingDp = 3;
        } else {
            paddingDp = 4;
        }
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rl_message);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        messageItemAdapter = new MessageItemAdapter();

        // Each row tap toggles the popup. Example: tapping row A while the popup is hidden
        // highlights A, shows the popup and arms the timeout. Tapping row B next clears A at the
        // first check, highlights B, then takes the else branch, which hides the popup and clears
        // B again. B stays in mReportViewHolder, and the timeout is still pending.
        messageItemAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder viewHolder, StateItem stateItem) {
                if (viewHolder == null || viewHolder.itemView == null) {
                    return;
                }

                if (chatReportViewShown && mReportViewHolder != null && mReportViewHolder.itemView != null) {
                    mReportViewHolder.itemView.setBackground(null);
                }

                mReportViewHolder = viewHolder;

                // This is applied before the branch, so in the hide branch it is undone right
                // away.
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#453DA3"));
                if (!chatReportViewShown) {
                    mChatReportView.setVisibility(View.VISIBLE);
                    // The popup positions its arrow from the row's top offset within its parent.
                    mChatReportView.adjustViewPosition(viewHolder.itemView);
                    chatReportViewShown = true;
                    // 添加10s的超时用来隐藏举报页面.
                    if (mHandler != null) {
                        // Clears any earlier timeout so only one 10-second hide is pending. Once
                        // the view has been detached the runnable is null and no timeout is
                        // scheduled until it is attached again.
                        mHandler.removeCallbacksAndMessages(null);

                        if (mReportViewAutoHideRunnable != null) {
                            // The delay is 10 * 1000 ms, which is 10 seconds.
                            mHandler.postDelayed(mReportViewAutoHideRunnable,10 * 1000);
                        }
                    }
                } else {
                    mChatReportView.setVisibility(View.GONE);
                    viewHolder.itemView.setBackground(null);
                    chatReportViewShown = false;
                }
            }
        });

        mRecyclerView.setAdapter(messageItemAdapter);
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(DensityUtil.dip2px(getContext(), paddingDp)));
        // 去掉刷新时的动画.
        mRecyclerView.setItemAnimator(null);

        // Both refresh and load-more start disabled. addMessagesInHead enables refresh only while
        // hasNext is true.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableRefresh(false);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because initRecyclerView installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 判断是否完全显示最后一个item
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // The tip hides once the final item is fully visible. On an empty list both sides
                // are -1, because NO_POSITION equals 0 - 1, so the tip hides as well.
                if (lastCompletelyVisibleItemPosition == itemCount - 1) {
                    mNewMessageTip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * When withAnim is true, the view scrolls to the position returned by addTail (unless the
     * popup is showing) and the tip is hidden. When it is false, the scroll position is kept and
     * the tip is shown, even if the user is already at the bottom.
     */
    @Override
    public void addMessage(IMessage message, boolean withAnim) {
        int position = messageItemAdapter.addTail(message, withAnim);

        LogUtil.e("addMessage",() -> "withAnim == " + withAnim + ", position == " + position);

        if (withAnim) {
            // 如果举报view还在显示的话，不用滑动.
            if (!chatReportViewShown) {
                // Scroll failures are swallowed, so the message stays added either way.
                try {
                    mRecyclerView.scrollToPosition(position);
                } catch (Exception e) {
                }
            }
        }

        mNewMessageTip.setVisibility(withAnim ? GONE : VISIBLE);

    }

    @Override
    public void addMessagesInHead(List<IMessage> messages, boolean hasNext) {
        // Ends the running refresh after a 300 ms delay. Further pulls stay possible only while
        // hasNext is true.
        mRefresh.finishRefresh(300,true,hasNext);
        mRefresh.setEnableRefresh(hasNext);
        int preCount = messageItemAdapter.getmList().size();
        messageItemAdapter.addHead(messages);
        // This triggers a full rebind whether or not the popup is showing.
        messageItemAdapter.notifyDataSetChanged();
        int curLength = messageItemAdapter.getmList().size();
        LogUtil.e(TAG,() -> "curLength == " + curLength + ", preCount == " + preCount + ", hasMore == " + hasNext);
        try {
            // Scrolls to the last prepended item, which keeps the previous top in view. Example:
            // preCount 20, 10 older messages added, curLength 30, target position 9.
            mRecyclerView.scrollToPosition(curLength - preCount - 1);
        } catch (Exception e) {
        }
    }

    public void addMessagesInTail(List<IMessage> messages) {
        // Must be measured before adding, because afterwards the last laid-out child is no longer
        // the final adapter item.
        boolean isBottom = isBottom();
        LogUtil.e(TAG,() -> "add messages in tail... previous isbottom == " + isBottom);

        int preCount = messageItemAdapter.getmList().size();
        messageItemAdapter.add(messages);

        // 如果举报view还在显示的话，不用刷新.
        if (!chatReportViewShown) {
            // notifyDataSetChanged rebinds rows, and the popup is placed against a bound row, so
            // the rebind waits. While it shows, only the inserted range is notified.
            messageItemAdapter.notifyDataSetChanged();
        } else {
            // Example: preCount 20 and a new size of 25 notify 5 items inserted from position 20.
            messageItemAdapter.notifyItemRangeInserted(preCount, messageItemAdapter.getmList().size() - preCount);
        }

        // Auto-scroll happens only if the user was at the bottom and the popup is hidden. Unlike
        // addMessage, this never shows the new-message tip.
        if (isBottom) {
            if (!chatReportViewShown) {
                 scrollToBottom();
            }
        }
    }

    /**
     * Returns false when the last laid-out child extends below the padded bottom, or is not the
     * adapter's final item. With no children (empty or not yet laid out) it returns true.
     */
    public boolean isBottom() {
        boolean isBottom = true;
        int targetItemPos;
        // 获取当前屏幕上的所有元素
        int childCount = linearLayoutManager.getChildCount();
        //最后一个位置的View（可能只是部分显示）
        View lastVisiblePosition = linearLayoutManager.getChildAt(childCount - 1);
        if (lastVisiblePosition != null) {
            //获取最后一个View底部距离recyclerview顶部的距离
            int bottom = lastVisiblePosition.getBottom();
            //recyclerview有效底部的距离（去除pading）
            int recyclerViewBottom = mRecyclerView.getBottom() - mRecyclerView.getPaddingBottom();
            //获取最后一个View的位置信息
            targetItemPos = linearLayoutManager.getPosition(lastVisiblePosition);
            if (bottom > recyclerViewBottom || targetItemPos != linearLayoutManager.getItemCount() - 1) {
                isBottom = false;
            }
        }
        return isBottom;
    }

    public void scrollToBottom() {
        try {
            // On an empty list this gives -1. Any exception is swallowed, and in that case the tip
            // stays as it was.
            int position = messageItemAdapter.getmList().size() - 1;
            mRecyclerView.scrollToPosition(position);
            mNewMessageTip.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void refreshMessage(IMessage message) {
        messageItemAdapter.refreshMessage(message);
    }

    @Override
    public void clearList() {
        messageItemAdapter.clearList();
    }

    /**
     * Returns null only while the adapter is missing. The adapter is created in init.
     */
    public List<IMessage> getCurMessages() {
        if (messageItemAdapter == null) {
            return null;
        }

        return messageItemAdapter.getCurMessages();
    }

    public interface OnItemClickListener {
        /**
         * The listener set here uses only the view holder and ignores the StateItem.
         */
        void onItemClick(BaseViewHolder viewHolder, StateItem stateItem);
    }

    public interface OnResendListener {
        void onResend(IMessage message);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener onRefreshLoadMoreListener) {
        // The listener only fires after addMessagesInHead has enabled refresh.
        mRefresh.setOnRefreshListener(onRefreshLoadMoreListener);
    }

    public void setResendListener(OnResendListener listener) {
        messageItemAdapter.setResendListener(listener);
    }

    // 显示举报成功的页面
    private void showReportSuccessView() {
        if (mTvReportSuccessTip != null) {
            mTvReportSuccessTip.setVisibility(View.VISIBLE);

            // Uses a new Handler on the calling thread's looper rather than mHandler.
            // hideChatReportView and detach do not cancel it, so the tip always hides after 1500
            // ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvReportSuccessTip.setVisibility(View.GONE);
                }
            }, 1500);
        }
    }

    /**
     * Each step is guarded, so calling this while the popup is already hidden only cancels the
     * timeout.
     */
    public void hideChatReportView() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mChatReportView != null) {
            mChatReportView.setVisibility(View.GONE);
            chatReportViewShown = false;
        }

        if (mReportViewHolder != null && mReportViewHolder.itemView != null) {
            mReportViewHolder.itemView.setBackground(null);

            mReportViewHolder = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the runnable that detach cleared, which re-enables auto-hide for later taps.
        initHandlerAndRunnable();
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtil.e(TAG, () -> "onDetachedFromWindow...");

        // Cancels a pending auto-hide so it cannot run after the view leaves the window.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mReportViewAutoHideRunnable != null) {
            // After this, until the view is attached again, clicking a row no longer schedules an
            // auto-hide, because the post is guarded by a null check.
            mReportViewAutoHideRunnable = null;
        }

        super.onDetachedFromWindow();
    }
}
