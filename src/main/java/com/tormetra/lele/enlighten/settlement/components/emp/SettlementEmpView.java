/*
 * Shows an error state for the settlement screen when its data fails to load, with a reload
 * button. Each constructor inflates a phone or tablet layout and wires the button. A click calls
 * the registered IReloadListener, if there is one, and then hides this view. The listener is read
 * at click time, so it can be set at any point before the click.
 */
package com.tormetra.lele.enlighten.settlement.components.emp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 结算页获取数据异常的View
 */
public class SettlementEmpView extends ConstraintLayout {
    private TextView reloadBtn;
    private IReloadListener listener;

    public interface IReloadListener {
        /**
         * 重新加载结算页数据
         */
        void onReload();
    }

    public SettlementEmpView(Context context) {
        super(context);
        initView();
    }

    public SettlementEmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SettlementEmpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(AppGlobal.getInstance().isPhoneDevice() ?
                R.layout.lele_enlighten_settlement_emp_layout_phone :
                R.layout.lele_enlighten_settlement_emp_layout, this, true);

        reloadBtn = view.findViewById(R.id.reload_et_btn);
        // Clicks pass through DebouncedClickListener. The view hides itself even when no listener
        // is set, so the error state can disappear without a reload being requested.
        reloadBtn.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (listener != null) {
                listener.onReload();
            }
            setVisibility(GONE);
        }));
    }

    /**
     * Replaces any earlier listener; passing null makes a click only hide the view.
     */
    public void setListener(IReloadListener listener) {
        this.listener = listener;
    }
}
