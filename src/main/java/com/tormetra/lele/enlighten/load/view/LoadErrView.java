/*
 * An error view with one reload button. Every constructor inflates the layout into this view, and
 * debounced clicks on the button are forwarded to an optional IReloadListener set through
 * setListener.
 */
package com.tormetra.lele.enlighten.load.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.enlighten.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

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

    private void initView(){
        // Because attachToRoot is true, the layout's children are added to this view, and the
        // returned view is this view itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.lele_enlighten_settlement_emp_layout, this, true);
        reloadBtn = inflate.findViewById(R.id.reload_et_btn);
        // Clicks are wrapped in DebouncedClickListener. MethodAgent.onViewClicked gets the view
        // first. A click that arrives before a listener is set does nothing further.
        reloadBtn.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (listener != null){
                listener.onReload();
            }
        }));
    }

    public void setListener(IReloadListener listener){
        this.listener = listener;
    }

    public interface IReloadListener{
        void onReload();
    }
}
