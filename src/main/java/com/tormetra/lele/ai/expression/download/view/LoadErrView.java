/*
 * Provides a load-error layout that holds a reload callback: each of the three standard view
 * constructors runs the shared initView step, and setListener stores the IReloadListener whose
 * onReload takes no arguments.
 */
package com.tormetra.lele.ai.expression.download.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LoadErrView extends ConstraintLayout {

    private TextView reloadBtn;
    private IReloadListener listener;

    public LoadErrView(Context context) {
        super(context);
        initView();
    }

    public LoadErrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadErrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setListener(IReloadListener listener) {
        this.listener = listener;
    }

    private void initView() {

    }

    public interface IReloadListener {
        void onReload();
    }
}
