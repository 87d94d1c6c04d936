/*
 * Inflates a QR-code panel into this frame and exposes its title, second title and QR image for
 * callers to fill. reLayoutCaretView then shifts a caret view and a container sideways so the
 * caret is centred under the anchor view passed to setmTargetView. Because it reads on-screen
 * positions and widths, both this view and the anchor must already be laid out, and the anchor
 * must be set before it runs.
 */
package com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.R;

public class CustomerContentViewView extends FrameLayout {

    private TextView tvTitle;
    private ImageView ivQrCode;
    private View mViewCaret;

    /**
     * Anchor the caret points at; reLayoutCaretView dereferences it without a null check, so
     * setmTargetView must come first.
     */
    private View mTargetView;

    public ImageView getIvQrCode() {
        return ivQrCode;
    }

    public CustomerContentViewView(Context context) {
        this(context, null);
    }

    public CustomerContentViewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerContentViewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private View mContainer;
    private TextView tvSecondTitle;


    private void initView() {
        // With attachToRoot true, inflate returns this frame itself, so the lookups below search
        // the children now attached to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_small_class_layout_custom_qr_code, this, true);
        mViewCaret = view.findViewById(R.id.iv_more_caret);
        ivQrCode = view.findViewById(R.id.iv_qr_code);
        tvTitle = view.findViewById(R.id.tv_title);
        tvSecondTitle = view.findViewById(R.id.tv_second_title);
        mContainer = view.findViewById(R.id.ll_container);

    }

    /**
     * TextView.setTextSize(float) treats textSize as scaled pixels (sp); the null guard covers a
     * layout without this id, where findViewById returns null.
     */
    public void setTitle(String content, int textSize) {
        if (tvTitle != null) {
            tvTitle.setText(content);
            tvTitle.setTextSize(textSize);
        }
    }

    /**
     * Only the size changes here; the second title keeps the text given by the layout.
     */
    public void setSecondTitle(int textSize) {
        if (tvSecondTitle != null) {
            tvSecondTitle.setTextSize(textSize);
        }
    }


    public void setmTargetView(View mTargetView) {
        this.mTargetView = mTargetView;
    }

    /**
     * 修正箭头
     */
    public void reLayoutCaretView() {
        // Shifting right by one halves each width, giving the centre offsets of the anchor and the
        // caret.
        final int size = mTargetView.getWidth() >> 1;
        final int caretSize = mViewCaret.getWidth() >> 1;
        int[] location = new int[2];
        mTargetView.getLocationOnScreen(location);
        int targetX = location[0];
        this.getLocationOnScreen(location);
        final int tagX = location[0];
        // Example: anchor at screen x 300 and 100 wide, this view at x 50, caret 20 wide gives 300
        // - 50 + 50 - 10 = 290, so the caret's centre (290 + 10 = 300 inside this view, 350 on
        // screen) matches the anchor's centre (300 + 50).
        float x = targetX - tagX + size - caretSize;

        ConstraintLayout.LayoutParams viewCaret =
            (ConstraintLayout.LayoutParams) mViewCaret.getLayoutParams();
        // The cast requires the caret's parent to be a ConstraintLayout; any other layout params
        // throw ClassCastException.
        viewCaret.setMarginStart((int) x);
        mViewCaret.setLayoutParams(viewCaret);

        ConstraintLayout.LayoutParams container =
            (ConstraintLayout.LayoutParams) mContainer.getLayoutParams();
        // The container starts 60% of its width left of the caret, e.g. width 200 and x 290 give
        // 170, so the caret lands 120 px (60%) into it; a small x makes this margin negative.
        float v = x - (mContainer.getWidth() * 0.6f);
        container.setMarginStart((int) v);
        mContainer.setLayoutParams(container);
    }

}
