/*
 * A popup overlay for a chat row. It inflates its layout into itself and forwards taps: a tap on
 * the report label goes to onReportClick, and any other tap on the root goes to onOtherClick.
 * adjustViewPosition places an up or down arrow relative to a row's top. Each click handler first
 * passes the view to MethodAgent and drops the click whenever MethodAgent.trackSwitch is set.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class ChatReportView extends ConstraintLayout {

    /**
     * Holds a single listener, which the setter replaces. While it is null, clicks are ignored.
     */
    private OnReportViewClickListener onReportViewClickListener;

    public TextView tvReport;

    public ImageView ivUpArrow;
    public ImageView ivDownArrow;

    public View rootView;

    public ChatReportView(Context context) {
        super(context);
        initView();
    }

    public ChatReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With a non-null root, View.inflate attaches the layout and returns this view.
        rootView = View.inflate(getContext(), R.layout.online_xolsc_chat_report_view,this);

        tvReport = rootView.findViewById(R.id.tv_report);
        ivUpArrow = rootView.findViewById(R.id.iv_up_arrow);
        ivDownArrow = rootView.findViewById(R.id.iv_down_arrow);

        // The root receives any tap that the report label does not consume.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When the switch is on, the listener is not called at all.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (onReportViewClickListener != null) {
                    onReportViewClickListener.onOtherClick();
                }
            }
        });

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (onReportViewClickListener != null) {
                    onReportViewClickListener.onReportClick();
                }
            }
        });
    }

    // 根据传入的view调整位置.
    public void adjustViewPosition(View view) {
        if (view == null) {
            return;
        }

        // The row's top is relative to its parent.
        int top = view.getTop();
        // 小于30的话,只显示向上的箭头
        if (top < ScreenUtils.INSTANCE.dp2px(30.0F)) {
            ivUpArrow.setVisibility(View.VISIBLE);
            ivDownArrow.setVisibility(View.GONE);

            LayoutParams lp = (LayoutParams) ivUpArrow.getLayoutParams();
            lp.topMargin = top + ScreenUtils.INSTANCE.dp2px(24.0F);
            ivUpArrow.setLayoutParams(lp);;
        } else {
            // INVISIBLE rather than GONE keeps the up arrow measured, so its height and margin
            // still apply in the else branch.
            ivUpArrow.setVisibility(View.INVISIBLE);
            ivDownArrow.setVisibility(View.VISIBLE);

            LayoutParams lp = (LayoutParams) ivUpArrow.getLayoutParams();
            // Example: top 200px, 24dp = 48px, arrow height 20px, giving a 132px margin. getHeight
            // is 0 before the first layout pass.
            lp.topMargin = top - ScreenUtils.INSTANCE.dp2px(24.0F) - ivUpArrow.getHeight();
            ivUpArrow.setLayoutParams(lp);
        }
    }

    public void setOnReportViewClickListener(OnReportViewClickListener listener) {
        onReportViewClickListener = listener;
    }

    public interface OnReportViewClickListener {
        // 点击举报
        void onReportClick();
        // 点击其他区域
        void onOtherClick();
    }
}
