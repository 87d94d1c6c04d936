/*
 * Shows a numeric keypad as a six-column grid plus a separate submit button, and turns taps into
 * four listener callbacks. Every constructor path reaches initView, which inflates the layout and
 * adds it to this frame. The adapter reports each tapped label, and the lambda maps "del" to
 * onDel, "clear" to onClear and every other label to onNumber. Taps are dropped while no listener
 * is set, and the submit button calls onSubmit.
 */
package com.garrora.xol.newclass.online.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.keyboard.adapter.NumKeyBoardAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.ChatInputView.GridItemDecoration;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class NumKeyboard extends FrameLayout {
    private RecyclerView rvKeyboard;
    private OnItemClickListener mOnItemClickListener;
    private NumKeyBoardAdapter adapter;
    /**
     * Labels fill the six-column grid row by row, so the twelve entries make two rows: 1 2 3 4 5
     * del, then 6 7 8 9 0 clear. Any new label other than the two command words reaches onNumber
     * exactly as written here.
     */
    private static String[] keys = {"1", "2", "3", "4", "5", "del", "6", "7", "8", "9", "0", "clear"};
    private TextView tvSubmit;
    public NumKeyboard(Context context) {
        this(context, null);
    }

    public NumKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.online_xolsc_view_keyboard_num, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rvKeyboard = contentView.findViewById(R.id.rv_keyboard_num);
        tvSubmit = contentView.findViewById(R.id.tv_keyboard_num_submit);
        this.addView(contentView, params);
        adapter = new NumKeyBoardAdapter(getContext(), keys);
        adapter.setOnItemClickListener(item -> {
            if (mOnItemClickListener != null) {
                switch (item) {
                    case "del":
                        mOnItemClickListener.onDel();
                        break;
                    case "clear":
                        mOnItemClickListener.onClear();
                        break;
                    default:
                        mOnItemClickListener.onNumber(item);
                        break;
                }
            }
        });
        rvKeyboard.setAdapter(adapter);
        // The span count here and the column count given to the item decoration are both 6, and
        // they must change together with the keys array.
        rvKeyboard.setLayoutManager(new GridLayoutManager(getContext(), 6));
        rvKeyboard.addItemDecoration(new GridItemDecoration(DensityUtil.dip2px(getContext(), 5), 6));
        tvSubmit.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onSubmit();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Only toggles the submit button; visibility takes the View.VISIBLE, INVISIBLE or GONE
     * constants.
     */
    public void setSubmitVisibility(int visibility){
       tvSubmit.setVisibility(visibility);
    }

    public interface OnItemClickListener {
        void onNumber(String number);

        void onDel();

        void onClear();

        void onSubmit();
    }
}
