/*
 * Shows a page counter "cur/total" between two tappable arrow areas and keeps it in step with a
 * paging list. initPageData sets the total and wires the arrows, which report the target page to
 * the listener and then move the counter. updatePageIndex is also called from outside when the
 * list itself moves. Pages are 1-based, and the current page is kept in cur, so it survives a
 * later initPageData call.
 */
package com.tormetra.lele.interact.interact.noteseal.view.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

public class NoteSealImageIndicator extends ConstraintLayout {

    private TextView tvPageNum;

    private ConstraintLayout ivPageLeft;
    private ConstraintLayout ivPageRight;

    /**
     * 1-based current page. Only updatePageIndex changes it, and only to a value within 1..total.
     */
    private int cur = 1;

    private int total = 1;

    public NoteSealImageIndicator(Context context) {
        this(context, null);
    }

    public NoteSealImageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NoteSealImageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.lele_note_seal_image_indicator_bg);
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_note_seal_image_indicator, this, true);
        tvPageNum = findViewById(R.id.image_indicator_text);
        ivPageLeft = findViewById(R.id.image_indicator_left);
        ivPageRight = findViewById(R.id.image_indicator_right);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            adapterPhoneLayout();
        }
    }

    /**
     * On phones the arrow areas get 8dp padding on their outer side and 4dp elsewhere, and the
     * label shrinks to 10sp text.
     */
    private void adapterPhoneLayout() {
        int dip2px4 = DensityUtil.dip2px(getContext(), 4);
        ivPageLeft.setPadding(dip2px4 * 2, dip2px4, dip2px4, dip2px4);
        ivPageRight.setPadding(dip2px4, dip2px4, dip2px4 * 2, dip2px4);
        tvPageNum.setTextSize(10);
        tvPageNum.setMinWidth(1);
    }

    public void initPageData(int totalPage, OnImageIndicatorListener onImageIndicatorListener) {
        // A single page needs no navigation, so the whole indicator is hidden.
        if (totalPage <= 1) {
            setVisibility(GONE);
            return;
        }
        total = totalPage;
        ivPageLeft.setOnClickListener(v -> {
            int pre = cur - 1;
            if (pre > 0) {
                onImageIndicatorListener.onItemClick(pre);
                updatePageIndex(pre);
            }
        });
        ivPageRight.setOnClickListener(v -> {
            int next = cur + 1;
            if (next <= totalPage) {
                onImageIndicatorListener.onItemClick(next);
                updatePageIndex(next);
            }
        });
        // Redraws the current page, kept within the new total, so the label shows the new total.
        updatePageIndex(Math.min(cur, total));
        setVisibility(VISIBLE);
    }

    public void updatePageIndex(int page) {
        // Out-of-range pages are ignored. An arrow is dimmed to 0.4 alpha at its end: with total
        // 3, page 1 dims the left arrow and page 3 dims the right one.
        if (page >= 1 && page <= total) {
            cur = page;
            tvPageNum.setText(cur + "/" + total);
            ivPageLeft.setAlpha(1f);
            ivPageRight.setAlpha(1f);
            if (page == 1) {
                ivPageLeft.setAlpha(0.4f);
            }
            if (page == total) {
                ivPageRight.setAlpha(0.4f);
            }
        }
    }

    public interface OnImageIndicatorListener {
        void onItemClick(int index);
    }

}
