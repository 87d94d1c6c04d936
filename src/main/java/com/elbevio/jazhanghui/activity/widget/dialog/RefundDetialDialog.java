/*
 * Shows a centered dialog that lists refund records and the total refund amount. bindData only
 * stores the bean, so it has to be called before initView runs. Otherwise initView just looks up
 * the views and fills nothing. For each record, two SettingView rows (the amount and the refund
 * method) are appended to the detail layout. The total is written to the money text view.
 */
package com.elbevio.jazhanghui.activity.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PriceUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.HKPriceHelper;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundDetialBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.SettingView;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class RefundDetialDialog extends BaseDialog {


    LinearLayout mLayoutDetial;
    private RefundDetialBean bean;
    TextView mTvMoney;

    public RefundDetialDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.refund_dialog_layout;
    }


    @Override
    public void initView() {
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mLayoutDetial = (LinearLayout) findViewById(R.id.layout_detial);

        // With no bean, the views stay as the layout defines them, including the money text.
        if (bean == null) {
            return;
        }
        List<RefundDetialBean.RefundRecordsBean> refundRecords = bean.refundRecords;

        // An empty or missing record list also returns before the total is set, so the total text
        // keeps its layout default.
        if (ListUtils.isEmpty(refundRecords)) {
            return;
        }

        // Row titles carry a 1-based index, and both rows of a record share it. For example, two
        // records add four rows in the order amount 1, method 1, amount 2, method 2.
        for (int i = 0; i < refundRecords.size(); i++) {
            RefundDetialBean.RefundRecordsBean recordsBean = refundRecords.get(i);
            SettingView stage_money =
                    new SettingView(getContext()).withTitle("退费金额" + (i + 1))
                            .withDesc(InternationalizeUtils.priceLabel() + " " + PriceUtils.formatDoublePriceWithZero(recordsBean.refundAmount));

            SettingView stage_type =
                    new SettingView(getContext()).withTitle("退费方式" + (i + 1))
                            .withDesc(recordsBean.refundWayName);


            mLayoutDetial.addView(stage_money);
            mLayoutDetial.addView(stage_type);
        }

        mTvMoney.setText(HKPriceHelper.getPrice(bean.totalRefundAmount));


    }

    /**
     * Only stores the bean; nothing is redrawn here, so call it before the dialog builds its
     * views.
     */
    public void bindData(RefundDetialBean bean) {
        this.bean = bean;
    }


    /**
     * Only the root content view is returned for the eye-protection handling.
     */
    @Override
    public List<View> getEyeProtectionView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.contentView));
        return list;
    }


    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

}
