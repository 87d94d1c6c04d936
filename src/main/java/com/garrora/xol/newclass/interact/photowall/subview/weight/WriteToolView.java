/*
 * Provides a writing toolbar with three mutually exclusive tools (enume, pen, line) and a submit
 * control. Setup inflates the layout, disables and dims submit, hides the progress bar, selects
 * pen and then wires the click handlers. A submit tap swaps the submit icon for the progress bar
 * and calls the listener. The host re-enables submit through updateSubmit and restores the icon
 * through showSubmit.
 */
package com.garrora.xol.newclass.interact.photowall.subview.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.listener.FilterClickListener;
import com.garrora.xol.newclass.interact.R;

public class WriteToolView extends ConstraintLayout {

    private View mWtwPenCl;
    private View mWtwLineCl;
    private View mWtwEnumeCl;
    private ImageView mSubmitIv;
    private ProgressBar mProgressBar;

    /**
     * Without a listener, tool taps still change the selection, but submit taps do nothing at all,
     * not even showing progress.
     */
    public void setListener(WtwToolListener listener) {
        this.listener = listener;
    }

    private WtwToolListener listener;
    /**
     * Tool callbacks fire only when the tapped tool was not already selected; onSubmitClick fires
     * on every accepted submit tap.
     */
    public interface WtwToolListener{
        void onEnumeClick();
        void onPenClick();
        void onLineClick();
        void onSubmitClick();
    }


    /**
     * Receives submit taps, and its enabled state is what updateSubmit toggles; mSubmitIv is the
     * icon that is dimmed or hidden to reflect that state.
     */
    private View mWtwSubmitIv;

    public WriteToolView(Context context) {
        super(context);
        initView(context);
    }

    public WriteToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WriteToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.online_xolsc_layout_writer_tool, this);
        mWtwPenCl = findViewById(R.id.wtw_pen_Cl);
        mWtwLineCl = findViewById(R.id.wtw_line_Cl);
        mWtwEnumeCl = findViewById(R.id.wtw_enume_Cl);
        mWtwSubmitIv = findViewById(R.id.submit);
        mSubmitIv = (ImageView) findViewById(R.id.iv_yes_no_submit);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_submit_progress);
        // Submit starts disabled and at half opacity until the host calls updateSubmit(true).
        mWtwSubmitIv.setEnabled(false);
        mSubmitIv.setAlpha(0.5f);
        mProgressBar.setVisibility(GONE);

        // Pen is the default tool; the argument order is (enume, pen, line).
        updateUI(false, true, false);
        initListener();
    }

    private void initListener() {
        mWtwEnumeCl.setOnClickListener(new FilterClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                final boolean selected = mWtwEnumeCl.isSelected();
                if (selected) {
                    return;
                }
                // Past the guard selected is false, so this becomes updateUI(true, false, false).
                updateUI(!selected, selected, selected);
                if(listener != null){
                    listener.onEnumeClick();
                }
            }

            @Override
            public void toast() {

            }
        });

        mWtwPenCl.setOnClickListener(new FilterClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                final boolean selected = mWtwPenCl.isSelected();
                if (selected) {
                    return;
                }
                // Past the guard selected is false, so this becomes updateUI(false, true, false).
                updateUI(selected, !selected, selected);
                if(listener != null){
                    listener.onPenClick();
                }
            }

            @Override
            public void toast() {

            }
        });

        mWtwLineCl.setOnClickListener(new FilterClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                final boolean selected = mWtwLineCl.isSelected();
                if (selected) {
                    return;
                }
                // Past the guard selected is false, so this becomes updateUI(false, false, true).
                updateUI(selected, selected, !selected);
                if(listener != null){
                    listener.onLineClick();
                }
            }

            @Override
            public void toast() {

            }
        });

        mWtwSubmitIv.setOnClickListener(new FilterClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                // The icon stays hidden and the progress bar visible until the host calls
                // showSubmit; the enabled state is not changed here.
                if(listener != null ){
                    mSubmitIv.setVisibility(GONE);
                    mProgressBar.setVisibility(VISIBLE);
                    listener.onSubmitClick();
                }
            }

            @Override
            public void toast() {

            }
        });
    }


    /**
     * Every caller passes exactly one true, so exactly one tool is shown selected.
     */
    private void updateUI(boolean isEnume, boolean isPen, boolean isLine) {
        mWtwLineCl.setSelected(isLine);

        mWtwPenCl.setSelected(isPen);

        mWtwEnumeCl.setSelected(isEnume);
    }

    /**
     * Keeps clickability and icon opacity in step: true gives an enabled control at alpha 1.0,
     * false a disabled one at alpha 0.5.
     */
    public void updateSubmit(boolean enble) {
        if (mWtwSubmitIv != null) {
            mWtwSubmitIv.setEnabled(enble);
        }
        if (mSubmitIv != null) {
            mSubmitIv.setAlpha(enble ? 1.0f : 0.5f);
        }
    }

    /**
     * Restores the idle submit look after a submit attempt; whether submit is enabled is left as
     * updateSubmit last set it.
     */
    public void showSubmit() {
        mSubmitIv.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
    }
}
