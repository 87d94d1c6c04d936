/*
 * Attaches eight views of a monthly stage row to ComfirmOrderStagesAdapter.ViewHolder: several
 * TextViews, a plain divider View, a DrawLineTextView and the RelativeLayout containing them. The
 * caller supplies the row View as source, and each lookup fails fast if its id is absent. unbind
 * clears the holder's fields in the same order, and a second call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.DrawLineTextView;

public class ComfirmOrderStagesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ComfirmOrderStagesAdapter.ViewHolder target;

    @UiThread
    public ComfirmOrderStagesAdapter$ViewHolder_ViewBinding(ComfirmOrderStagesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvMonthFenqiName = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_name, "field 'tvMonthFenqiName'", TextView.class);
        target.tvMonthFenqiTime = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_time, "field 'tvMonthFenqiTime'", TextView.class);
        target.tvMonthFenqiPayTime = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_paytime, "field 'tvMonthFenqiPayTime'", TextView.class);
        target.tvMonthFenqiPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_price, "field 'tvMonthFenqiPrice'", TextView.class);
        // findRequiredView returns a plain View with no cast, so line may be any widget type in
        // the layout.
        target.line = Utils.findRequiredView(source, R.id.v_month_line, "field 'line'");
        target.tvMoneySingle = Utils.findRequiredViewAsType(source, R.id.tv_money_sigle, "field 'tvMoneySingle'", TextView.class);
        // The discount field needs this id to resolve to a DrawLineTextView; an ordinary TextView
        // here throws IllegalStateException during binding.
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tvDiscount'", DrawLineTextView.class);
        target.rlMonthStages = Utils.findRequiredViewAsType(source, R.id.rl_month_stages, "field 'rlMonthStages'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComfirmOrderStagesAdapter.ViewHolder target = this.target;
        // Reaching this means unbind already ran once for this holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonthFenqiName = null;
        target.tvMonthFenqiTime = null;
        target.tvMonthFenqiPayTime = null;
        target.tvMonthFenqiPrice = null;
        target.line = null;
        target.tvMoneySingle = null;
        target.tvDiscount = null;
        target.rlMonthStages = null;
    }
}
