/*
 * Private chat message box. configView inflates the chat layout, connects the chat input view to a
 * toaster and to an emoji-panel toggle, and fills a four-column grid of custom emojis. It also
 * retitles the box from the global teacher and live info. Choosing an emoji sends it through
 * sendMessage as a CustomEmojiMessageBundle and closes the panel. show toggles the box and stores
 * the tapped view, so onSizeChanged can move the caret indicator under it. adjustCustomEmojiPanel
 * and the caret logic use fields that configView sets.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.MessageBoxView;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.GridSpaceItemDecoration;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.adapter.QuickCustomEmojiAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.IChatInputView;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.CustomEmojiMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.MessageViewable;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemconfig.ChatMessageHolderConfig;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomEmojiData;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.garrora.xol.newclass.online.utility.ScreenUtils;

/**
 * 私聊消息框
 */
public class ChatMessageBoxView extends MessageBoxView {

    public static final String TAG = "ChatMessageBoxView";
    private View rootView;
    private ConstraintLayout clEmojiPanel;
    private QuickCustomEmojiAdapter customEmojiAdapter;
    //表情页面容器
    private ConstraintLayout clEmojiContainer;
    private RecyclerView rvCustomEmojis;
    private ImageView mIvIndicator;
    /**
     * Anchor view from the last show call. While it is null, measureIndicatorLayout leaves the
     * caret where it is.
     */
    private View tutorView;
    /**
     * Created lazily by initChatInputView or getChatMessageBoxToaster, whichever runs first, so
     * both share one instance.
     */
    private ChatMessageBoxToaster mChatMessageBoxToaster;
    private FrameLayout flToastContainer;
    private ChatMessageInputView chatMessageInputView;

    public ChatMessageBoxView(Context context) {
        this(context, null);
    }

    public ChatMessageBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMessageBoxView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View configView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_message_box_chat, this, true);
        TextView tvTitle = rootView.findViewById(R.id.tv_chat_message_box_title);
        TextView tvTips = rootView.findViewById(R.id.tv_chat_message_tips);
        mIvIndicator = rootView.findViewById(R.id.iv_more_caret);
        flToastContainer = rootView.findViewById(R.id.fl_toast_container);
        // This runs before clEmojiPanel is looked up. That is fine because the listener reads
        // clEmojiPanel only when it fires, after configView has set it.
        initChatInputView(rootView);
        clEmojiPanel = rootView.findViewById(R.id.layout_emoji_panel);
        clEmojiContainer = clEmojiPanel.findViewById(R.id.cl_emoji_container);
        rvCustomEmojis = clEmojiPanel.findViewById(R.id.rv_emoji_list);
        initCustomEmojiPanel();
        //私聊助教
        if (AppGlobal.getInstance().getmTeacherInfo() != null) {
            tvTitle.setText("私聊助教");
        }
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        // This check runs after the teacher check, so in a small class its title replaces "私聊助教"
        // even when teacher info exists.
        if (liveInfo.getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
            tvTitle.setText("故障求助");
            tvTips.setText("上课遇到故障，告诉客服");
        }

        return rootView;
    }

    void initChatInputView(View rootView) {
        chatMessageInputView = rootView.findViewById(R.id.input_message_box_chat);
        // Reuses an instance already made by getChatMessageBoxToaster, so the input view and
        // outside callers toast through the same object.
        if (mChatMessageBoxToaster == null) {
            mChatMessageBoxToaster = new ChatMessageBoxToaster();
        }
        chatMessageInputView.setmChatMessageBoxToaster(mChatMessageBoxToaster);
        chatMessageInputView. setmEmotionViewListener(new ChatMessageInputView.EmotionViewListener() {
            @Override
            public void onClick() {
                // Any state other than VISIBLE, whether INVISIBLE or GONE, opens the panel. A
                // second click closes it.
                if (clEmojiPanel.getVisibility() != View.VISIBLE){
                    clEmojiPanel.setVisibility(View.VISIBLE);
                }else{
                    clEmojiPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void hideCustomEmojiPanel() {
                clEmojiPanel.setVisibility(View.GONE);
            }

        });
    }


    /*
     * 计算表情面板高度和宽度
     * */
    public void adjustCustomEmojiPanel() {
        //表情面板高度=（课堂的屏幕高度-输入框的高度）*4/5
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clEmojiPanel.getLayoutParams();
        // Sizing waits 100 ms, because view heights read before layout would be 0. The panel is
        // hidden at once below, before this runs.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.e(TAG,()->"rootView.getHeight():"+rootView.getHeight()+", chatMessageInputView.getHeight():"+chatMessageInputView.getHeight());
                // Example: a root 1000 px high with a 100 px input gives height 900*4/5=720 and
                // width 720*212/227=672. If the root is only 600 px wide, 672>=600, so width
                // becomes 480 and height 480*227/212=513. The panel keeps its 212:227
                // width-to-height ratio either way.
                int customEmojiHeight = (rootView.getHeight() - chatMessageInputView.getHeight()) * 4 / 5;
                int customEmojiWidth = customEmojiHeight*212/227;
                if (customEmojiWidth>= rootView.getWidth()){
                    customEmojiWidth = rootView.getWidth()*4/5;
                    customEmojiHeight = customEmojiWidth*227/212;
                }
                layoutParams.height = customEmojiHeight;
                layoutParams.width = customEmojiWidth;
                clEmojiPanel.setLayoutParams(layoutParams);

                layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
                // With bottom|end gravity, the panel's bottom edge sits (input height − 15) px
                // above the container's bottom, for example 85 px for a 100 px input.
                layoutParams.bottomMargin = chatMessageInputView.getHeight() - 15;
                clEmojiPanel.setLayoutParams(layoutParams);

            }
        }, 100);


        //默认表情信息隐藏
        clEmojiPanel.setVisibility(View.GONE);
    }

    /**
     * The adapter shows the fixed chat emoji list. A click copies the emoji id and name into a
     * bundle, sends it through the inherited sendMessage, and then closes the panel.
     */
    private void initCustomEmojiPanel() {
        customEmojiAdapter = new QuickCustomEmojiAdapter(CustomEmojiData.CHAT_EMOJI_PANEL_EMOJI_LIST, getContext(), clEmojiContainer);
        customEmojiAdapter.setmListener(new QuickCustomEmojiAdapter.OnItemClickListener() {
            @Override
            public void onClick(CustomEmojiBean customEmojiBean) {
                CustomEmojiMessageBundle emojiMessageBundle = new CustomEmojiMessageBundle();
                emojiMessageBundle.emojiId = customEmojiBean.getEmojiId();
                emojiMessageBundle.emojiName = customEmojiBean.getEmojiName();
                sendMessage(emojiMessageBundle);
                clEmojiPanel.setVisibility(View.GONE);
            }
        });

        //设置rv
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCustomEmojis.setLayoutManager(gridLayoutManager);
        // The decoration gets the same 4 as the grid's column count, plus a spacing of 16 dp
        // converted to pixels.
        rvCustomEmojis.addItemDecoration(new GridSpaceItemDecoration(4, 0, (int) ScreenUtils.INSTANCE.dp2px(16)));
        rvCustomEmojis.setAdapter(customEmojiAdapter);
        // Padding is 8 dp left and right, 16 dp top and 6 dp bottom, each converted to pixels by
        // ScreenUtils.
        rvCustomEmojis.setPadding((int) ScreenUtils.INSTANCE.dp2px(8), (int) ScreenUtils.INSTANCE.dp2px(16), (int) ScreenUtils.INSTANCE.dp2px(8),
                (int) ScreenUtils.INSTANCE.dp2px(6));
    }

    public void resize() {
        // The cast holds when mChatInputView is the input_message_box_chat view, which
        // initChatInputView also reads as a ChatMessageInputView.
        if (mChatInputView != null) {
            ((ChatMessageInputView) mChatInputView).resizeEmojiView();
        }
    }

    public boolean isShowEmotionView() {
        if (mChatInputView != null) {
            return ((ChatMessageInputView) mChatInputView).isEmotionShow();
        }
        // With no input view, no emotion view can be showing, so the answer is false.
        return false;
    }

    @Override
    public ImageView getImageView(View rootView) {
        return null;
    }

    @Override
    public IChatInputView getChatInputView(View rootView) {
        return rootView.findViewById(R.id.input_message_box_chat);
    }

    @Override
    public MessageViewable getMessageView(View rootView) {
        return rootView.findViewById(R.id.show_message_box_chat);
    }

    @Override
    public void setMessageHolderConfig() {
        mMessageView.setHolderConfig(new ChatMessageHolderConfig());
    }

    /**
     * Closes the custom emoji panel and the soft keyboard. The panel check covers calls made
     * before configView has set the field.
     */
    public void hideInputMethod() {
        if (clEmojiPanel != null) {
            clEmojiPanel.setVisibility(View.GONE);
        }
        mChatInputView.processKeyBoard(false);
    }

    public void scrollToBottom() {
        mMessageView.scrollBottom();
    }

    public void show(View view) {
        tutorView = view;
        // Showing and hiding both lead to the same steps below: scroll to the newest message,
        // close the emoji panel and drop the keyboard. Each toggle therefore leaves the box in a
        // clean state.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        scrollToBottom();
        if (clEmojiPanel != null) {
            clEmojiPanel.setVisibility(View.GONE);
        }
        mChatInputView.processKeyBoard(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Whenever this box's size changes, the caret is centred again under the anchor from the
        // last show call.
        measureIndicatorLayout(tutorView);
    }

    private void measureIndicatorLayout(View mTargetView) {
        if (mTargetView != null) {
            // Example: an anchor at screen x 300 and 80 px wide gives w=40. A 20 px caret gives
            // deltaW=10. With the box at screen x 100, targetX=300−100+30=230, which puts the
            // caret's centre at 240, under the anchor's centre.
            int w = mTargetView.getWidth() >> 1;
            int deltaW = mIvIndicator.getWidth() >> 1;
            int[] locations = new int[2];
            mTargetView.getLocationOnScreen(locations);
            int fromX = locations[0];
            // The locations array is reused, so fromX has to be copied out before this call
            // overwrites index 0.
            getLocationOnScreen(locations);
            float targetX = fromX - locations[0] + (w - deltaW);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIvIndicator.getLayoutParams();
            lp.setMarginStart((int) targetX);
            mIvIndicator.setLayoutParams(lp);
        }
    }

    /**
     * This returns the same toaster that initChatInputView gave the input view, or creates it if
     * configView has not run yet.
     */
    public ChatMessageBoxToaster getChatMessageBoxToaster() {
        if (mChatMessageBoxToaster == null) {
            mChatMessageBoxToaster = new ChatMessageBoxToaster();
        }
        return mChatMessageBoxToaster;
    }

    /**
     * An inner, non-static class, so showToast uses this box's context.
     */
    public class ChatMessageBoxToaster {
        public void showToast(String message) {
            Toasty.showToast(getContext(), message);
        }
    }
}
