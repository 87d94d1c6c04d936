/*
 * Emoji panel for the chat input area. It inflates a layout holding a 17-column vertical grid of
 * the AAR strings plus send, delete and collapse buttons, and forwards every tap to a single
 * OnEmotionClickListener. Each click first goes through MethodAgent.onViewClicked and is passed on
 * only if a listener has been set, so taps made before setmListener are dropped. The static custom
 * emoji list and getCustomEmojiResId let other code map custom emoji ids to drawables.
 * resizeHeight sizes the panel to the keyboard height and stores that height in SpUtil.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.adapter.EmotionAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmotionView extends ConstraintLayout {

    /**
     * 快捷表情
     */
    public static final String[] QUICK_EMOTION_LIST = {"\ud83d\udc4d", "\ud83d\ude0e", "\ud83d\udc4c", "\ud83d\ude02",
            "\u2753"};

    /**
     * 全部表情
     */
    public static final String[] AAR = {"\ud83d\udc4d", "\ud83c\udf39", "\u2764\ufe0f", "\ud83d\ude03", "\ud83d\ude0e",
            "\ud83d\udc4c", "\u2753", "\u2757", "\u2b55", "\u274c", "\ud83c\udd70\ufe0f", "\ud83c\udd71\ufe0f",
            "\ud83d\udcaf", "0\ufe0f\u20e3", "1\ufe0f\u20e3", "2\ufe0f\u20e3", "3\ufe0f\u20e3", "4\u20e3\ufe0f",
            "5\u20e3\ufe0f", "6\u20e3\ufe0f", "7\u20e3\ufe0f", "8\u20e3\ufe0f", "9\u20e3\ufe0f", "\ud83d\udd1f",
            "\u2714\ufe0f", "\u2716\ufe0f", "\u2795", "\u2796", "\u2797", "\ud83d\udc4b", "\u270c\ufe0f",
            "\ud83d\udc4a", "\ud83d\udc4f", "\ud83d\udcaa", "\u270f\ufe0f", "\ud83d\ude04", "\ud83d\ude06",
            "\ud83d\ude02", "\ud83d\ude42", "\ud83d\ude09", "\ud83d\ude0a", "\ud83d\ude19", "\ud83d\ude0b",
            "\ud83d\ude1d", "\ud83d\ude0f", "\ud83d\ude34", "\ud83d\ude35", "\ud83d\ude33", "\ud83d\ude2d",
            "\ud83d\ude31", "\ud83d\udc7b", "\ud83d\udc7d", "\ud83d\ude3a", "\ud83d\ude48", "\ud83d\udc94",
            "\ud83c\udde8\ud83c\uddf3"};


    /**
     * 快捷自定义表情
     */
    public static final List<CustomEmojiBean> QUICK_EMOTION_CUSTOM_EMOJI_LIST = new ArrayList<CustomEmojiBean>(){{
        // Each entry pairs an id, which getCustomEmojiResId matches against, with a drawable and a
        // bracketed text tag; the list is static, so every EmotionView and every caller shares
        // this one ArrayList.
        add(new CustomEmojiBean("daxiao", R.drawable.online_xolsc_custom_emoji_daxiao, "[大笑]"));
        add(new CustomEmojiBean("kouyi",  R.drawable.online_xolsc_custom_emoji_kouyi,  "[1]"));
        add(new CustomEmojiBean("kouer",  R.drawable.online_xolsc_custom_emoji_kouer,  "[2]"));
        add(new CustomEmojiBean("okkk",   R.drawable.online_xolsc_custom_emoji_okkk,   "[OK]"));
        add(new CustomEmojiBean("liuliuliu", R.drawable.online_xolsc_custom_emoji_liuliuliu, "[666]"));
    }};

    /**
     * Linear search by exact, case-sensitive id: "okkk" yields the okkk drawable, while an id not
     * in the list, such as "OKKK", yields 0, which callers must treat as no resource.
     */
    public static int getCustomEmojiResId(String emojiId) {
        for (CustomEmojiBean customEmojiBean : QUICK_EMOTION_CUSTOM_EMOJI_LIST) {
            if (customEmojiBean.getEmojiId().equals(emojiId)) return customEmojiBean.getEmojiResId();
        }
        return 0;
    }

    /**
     * These views come from the inflated layout and are set by initView, which every constructor
     * reaches through the chained this(...) calls.
     */
    private RecyclerView mRecyclerView;
    private RelativeLayout mRlDelete;
    private TextView mTxtSend;
    private RelativeLayout mRlDown;
    private EmotionAdapter mAdapter;

    private int mKeyBoardHeight;

    /**
     * Single receiver for all four panel events; each click handler reads this field at click
     * time, so replacing it takes effect immediately.
     */
    private OnEmotionClickListener mListener;

    public void setmListener(OnEmotionClickListener mListener) {
        this.mListener = mListener;
    }

    public EmotionView(Context context) {
        this(context, null);
    }

    public EmotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {

        // inflate attaches the layout as children of this view, which is why the findViewById
        // calls below can find the grid and buttons.
        inflate(context, R.layout.online_xolsc_view_chat_emotion, this);
        setBackgroundColor(ContextCompat.getColor(getContext(),R.color.online_message_box_emotion_bg));
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_emotion);
        mRlDelete = (RelativeLayout) findViewById(R.id.rl_delete);
        mTxtSend = (TextView) findViewById(R.id.txt_send);
        mRlDown = (RelativeLayout) findViewById(R.id.rl_down);

        // Arrays.asList wraps AAR, so the grid shows the strings in array order, 17 per row; its
        // 56 entries fill three full rows plus five cells of a fourth.
        mAdapter = new EmotionAdapter(context, Arrays.asList(AAR));
        GridLayoutManager manager = new GridLayoutManager(context, 17);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter's callback carries the tapped string, which is relayed unchanged as
        // onEmotionClick.
        mAdapter.setmListener(s -> {
            if (mListener != null) {
                mListener.onEmotionClick(s);
            }
        });

        mTxtSend.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onSendClick();
            }
        });

        mRlDelete.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onDeleteClick();
            }
        });

        mRlDown.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if(mListener != null){
                mListener.onDownClick();
            }
        });

        // 拦截点击，防止穿透到下层
        this.setOnClickListener(v -> MethodAgent.onViewClicked(v));
    }

    /**
     * Changes the send button's selected state only when it differs from the current one, so
     * repeated calls with the same value do nothing.
     */
    public void setHighBackTextSend(boolean high){
        if(high == mTxtSend.isSelected()){
            return;
        }
        mTxtSend.setSelected(high);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public TextView getmTxtSend() {
        return mTxtSend;
    }

    /**
     * Applies the height only when it differs and then saves it under the key "mKeyBoardHeight"
     * through SpUtil; it needs layout params, which a view normally has once it is added to a
     * parent.
     */
    public void resizeHeight(int keyBoardHeight) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams.height != keyBoardHeight) {
            layoutParams.height = keyBoardHeight;
            setLayoutParams(layoutParams);
            SpUtil.getInstance(getContext()).put("mKeyBoardHeight", keyBoardHeight);
        }
    }

    /**
     * 表情点击回调
     */
    public interface OnEmotionClickListener {

        /**
         * Receives the exact grid string that was tapped.
         */
        void onEmotionClick(String emoji);

        /**
         * This and the next two callbacks fire from their buttons with no arguments; the panel
         * never edits any input text itself, so sending, deleting and collapsing are left to the
         * listener.
         */
        void onSendClick();

        void onDeleteClick();

        void onDownClick();
    }

    /**
     * 表情间距
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * left and right are horizontal insets and top is vertical spacing, arranged per cell by
         * getItemOffsets.
         */
        private int left, right, top;

        public SpaceItemDecoration(int top, int right, int left) {
            this.top = top;
            this.right = right;
            this.left = left;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Cells are classed by adapter position modulo 21. Positions 0, 21 and 42 get left on
            // the left and right on the right, and positions 20 and 41 get the mirror. All others
            // get right on both sides: position 22 gives 22 % 21 = 1, so both insets equal right.
            if (parent.getChildAdapterPosition(view) % 21 == 0) {
                outRect.left = left;
                outRect.right = right;
            } else if (parent.getChildAdapterPosition(view) % 21 == 20) {
                outRect.left = right;
                outRect.right = left;
            } else {
                outRect.left = right;
                outRect.right = right;
            }
            // top applies to every cell whatever its position.
            outRect.top = top;
        }
    }
}
