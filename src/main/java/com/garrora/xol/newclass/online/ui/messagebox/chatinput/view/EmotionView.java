/*
 * Emoji input panel: it inflates its layout, shows the strings in aar in a 17-column vertical grid
 * through EmotionAdapter, and passes emoji taps plus the send, delete and rl_down button clicks to
 * one OnEmotionClickListener. Every constructor ends in initView, so the child views exist once
 * construction returns. The listener can be set later, because each callback checks it for null at
 * click time. SpaceItemDecoration is a separate spacing helper for a RecyclerView.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatinput.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.adapter.EmotionAdapter;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Arrays;

public class EmotionView extends ConstraintLayout {
    private RecyclerView mRecyclerView;
    private EmotionAdapter mAdapter;
    private RelativeLayout mRlDelete,mRlDown;
    private TextView mTxtSend;

    private OnEmotionClickListener mListener;

    /**
     * Emoji strings in display order; initView hands EmotionAdapter Arrays.asList(aar), a
     * fixed-size list backed by this array.
     */
    public String[] aar = { "\ud83d\udc4d", "\ud83c\udf39", "\u2764\ufe0f", "\ud83d\ude03", "\ud83d\ude0e",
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
     * All constructor paths chain to this one, so the layout is inflated and wired once per
     * instance.
     */
    public EmotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EmotionView(Context context) {
        this(context,null);
    }

    public EmotionView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    /**
     * Receives emoji, send, delete and down events; while it is null, those events are dropped.
     */
    public void setmListener(OnEmotionClickListener mListener) {
        this.mListener = mListener;
    }

    private void initView(Context context){
        // Attaches the layout's children to this view, which must happen before the findViewById
        // calls below can find them.
        inflate(context, R.layout.online_xolsc_view_chat_emotion,this);
        setBackgroundColor(Color.parseColor("#4B42B2"));
        mRecyclerView = findViewById(R.id.recyclerView_emotion);
        mRlDelete = findViewById(R.id.rl_delete);
        mTxtSend = findViewById(R.id.txt_send);
        mRlDown = findViewById(R.id.rl_down);
        mAdapter = new EmotionAdapter(context, Arrays.asList(aar));
        // 17 cells per row, with rows added downward and scrolled vertically.
        GridLayoutManager manager = new GridLayoutManager(context,17);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Forwards each tapped emoji string from the adapter; the null check runs on every tap, so
        // a listener set after init still receives events.
        mAdapter.setmListener(s -> {
            if (mListener != null ){
                mListener.onEmotionClick(s);
            }
        });
        // Each button handler calls MethodAgent.onViewClicked before it invokes the listener.
        mTxtSend.setOnClickListener(v->{
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onSendClick();
            }
        });
        mRlDelete.setOnClickListener(v->{
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onDeleteClick();
            }
        });
        mRlDown.setOnClickListener(v->{
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onDownInput();
            }
        });
    }

    /**
     * Exposes the send button so callers can change its text or state directly.
     */
    public TextView getmTxtSend() {
        return mTxtSend;
    }

    /**
     * Sets horizontal item offsets by adapter position modulo 21: positions 0, 21, 42 get left
     * then right; 20, 41, 62 get the pair swapped; every other position gets right on both sides.
     * All items get the same top offset.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration{
        private int left,right,top;

        /**
         * Arguments come in top, right, left order, not the order of the field declaration.
         */
        public SpaceItemDecoration(int top,int right,int left) {
            this.top = top;
            this.right = right;
            this.left = left;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % 21 == 0 ){
                outRect.left = left;
                outRect.right = right;
            } else {
                if (parent.getChildAdapterPosition(view) % 21 == 20){
                    outRect.left = right;
                    outRect.right = left;
                }else {
                    outRect.left = right;
                    outRect.right = right;
                }
            }
            outRect.top = top;
        }
    }

    /**
     * onEmotionClick carries the chosen string from aar; the other three callbacks carry no data.
     */
    public interface OnEmotionClickListener{
        void onEmotionClick(String msg);
        void onSendClick();
        void onDeleteClick();
        void onDownInput();
    }
}
