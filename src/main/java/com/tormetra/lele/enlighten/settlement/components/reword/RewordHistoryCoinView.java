/*
 * Coin balance badge that inflates either the phone layout or the default history layout into
 * itself. It then shows caller-supplied text in its bean_tv label through setCoins.
 */
package com.tormetra.lele.enlighten.settlement.components.reword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class RewordHistoryCoinView extends ConstraintLayout {
    private TextView coinsTv;


    public RewordHistoryCoinView(@NonNull Context context) {
        super(context);
        init();
    }

    public RewordHistoryCoinView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RewordHistoryCoinView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View inflate = LayoutInflater.from(getContext())
                .inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_enlighten_reward_history_layout_phone :
                                R.layout.lele_enlighten_reward_history_layout,
                        this, true);
        coinsTv = inflate.findViewById(R.id.bean_tv);
    }

    /**
     * The text is shown exactly as given, with no formatting. The null check covers a layout whose
     * bean_tv label was not found.
     */
    public void setCoins(String coins) {
        if (this.coinsTv != null) {
            this.coinsTv.setText(coins);
        }
    }
}
