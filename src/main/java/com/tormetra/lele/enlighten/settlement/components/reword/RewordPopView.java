/*
 * Reward popup that inflates either the phone layout or the default pop layout into itself. It
 * shows caller-supplied coin text in its bean_tv label through setCoins.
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

public class RewordPopView extends ConstraintLayout {

    private TextView coinsTv;


    public RewordPopView(@NonNull Context context) {
        super(context);
        init();
    }

    public RewordPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RewordPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        View inflate = LayoutInflater.from(getContext())
                .inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_enlighten_reward_pop_layout_phone :
                                R.layout.lele_enlighten_reward_pop_layout,
                        this, true);
        // Because inflating with attachToRoot returns this view, making it clickable lets the
        // popup consume touches instead of passing them to views beneath.
        inflate.setClickable(true);
        inflate.setFocusable(true);
        coinsTv = inflate.findViewById(R.id.bean_tv);

    }

    /**
     * The text is shown exactly as given. The null check covers a layout whose bean_tv label was
     * not found.
     */
    public void setCoins(String coins) {
        if (this.coinsTv != null) {
            this.coinsTv.setText(coins);
        }
    }

}
