/*
 * A reload placeholder for the settlement page. It inflates a phone or non-phone layout, and a
 * click on its reload button reports the click to MethodAgent, notifies the registered
 * IReloadListener if there is one, and then hides the view with GONE. Because the view hides
 * itself, showing it again after a later failure is the caller's job.
 */
package com.tormetra.lele.ai.expression.settlement.components.emp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.elbevio.basedatasupport.asm.MethodAgent;

/***
 * 结算页面 重新加载 组件
 */
public class SettlementEmpView extends ConstraintLayout {

    private IReloadListener listener;

    private TextView reloadBtn;

    public SettlementEmpView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SettlementEmpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SettlementEmpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        boolean isPhone = AppGlobal.getInstance().isPhoneDevice();
        View view = inflater.inflate( isPhone ? R.layout.lele_ai_expression_settlement_emp_layout_phone : R.layout.lele_ai_expression_settlement_emp_layout, this, true);
        this.reloadBtn = view.findViewById(R.id.reload_et_btn);
        // The view hides even when no listener is set, and it does so after onReload returns, so
        // the listener's own visibility changes to this view are overridden.
        this.reloadBtn.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (this.listener != null) {
                this.listener.onReload();
            }
            setVisibility(GONE);
        }));
    }

    public void setListener(IReloadListener listener) {
        this.listener = listener;
    }

    /**
     * Callback fired from the reload button's click handler. setListener replaces any earlier
     * listener, and passing null disables the callback.
     */
    public interface IReloadListener {
        void onReload();
    }
}
