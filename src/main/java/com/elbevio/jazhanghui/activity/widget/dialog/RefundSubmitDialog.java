/*
 * Shows a centered confirmation dialog for a refund. With zero or one class it shows a single
 * total amount; with several classes it shows one row per class name and its actual refund amount.
 * bindData stores the data and an optional listener, and must be called before initView reads
 * them. Both buttons dismiss the dialog. Confirm then calls onclickSure on the listener if one was
 * given.
 */
package com.elbevio.jazhanghui.activity.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.HKPriceHelper;
import com.elbevio.jazhanghui.activity.mvp.tuifei.ClassWithPriceView;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class RefundSubmitDialog extends BaseDialog {

    TextView mBtnCancel;
    TextView mBtnSure;
    LinearLayout mLayoutOne;
    LinearLayout mLayoutMulti;
    LinearLayout mLayoutDetial;
    private TuifeiV2StagesBean bean;
    /**
     * Optional. It is checked for null before use, so passing null just makes confirm close the
     * dialog.
     */
    private OnLintenter OnLintenter;
    TextView mTvMoney;

    public RefundSubmitDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.refund_submit_dialog_layout;
    }


    @Override
    public void initView() {
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mLayoutOne = (LinearLayout) findViewById(R.id.layout_one);
        mLayoutMulti = (LinearLayout) findViewById(R.id.layout_multi);
        mLayoutDetial = (LinearLayout) findViewById(R.id.layout_detial);
        mBtnCancel = (TextView) findViewById(R.id.btn_cancel);
        mBtnSure = (TextView) findViewById(R.id.btn_sure);

        // Without a bean, this returns before any content is shown and before either click
        // listener is attached.
        if (bean == null) {
            return;
        }

        List<TuifeiV2StagesBean.ClassBean> classBeen = bean.list;

        // Both the single and multi layouts are switched explicitly, so the layout file's defaults
        // don't matter. A list of one class shows only the total. A list of three adds three class
        // rows, and the money text is not set in that branch.
        if (ListUtils.isEmpty(classBeen) || classBeen.size() == 1) {
            mLayoutMulti.setVisibility(View.GONE);
            mLayoutOne.setVisibility(View.VISIBLE);
            // totalRefundAmount is converted to a string because getPrice is called with a string
            // here.
            mTvMoney.setText(HKPriceHelper.getPrice(String.valueOf(bean.totalRefundAmount)));

        } else {
            mLayoutMulti.setVisibility(View.VISIBLE);
            mLayoutOne.setVisibility(View.GONE);

            for (int i = 0; i < classBeen.size(); i++) {
                TuifeiV2StagesBean.ClassBean classBean = classBeen.get(i);
                ClassWithPriceView classWithPriceView = new ClassWithPriceView(getContext());
                // Each row gets the class name with that class's own actual refund amount, not a
                // share of the total.
                classWithPriceView.setText(classBean.className, classBean.classActualRefundAmount);
                mLayoutDetial.addView(classWithPriceView);
            }
        }


        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                dismiss();
            }
        });

        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                // The dialog is dismissed first, then the callback runs, so the callback sees a
                // closed dialog.
                dismiss();
                if (OnLintenter != null) {
                    OnLintenter.onclickSure();
                }

            }
        });

    }

    /**
     * Stores both values for initView; calling it after the views are built has no visible effect
     * in this class.
     */
    public void bindData(TuifeiV2StagesBean bean, OnLintenter onLintenter) {
        this.bean = bean;
        this.OnLintenter = onLintenter;
    }


    @Override
    public List<View> getEyeProtectionView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.contentView));
        return list;
    }

    /**
     * The single callback fired when the confirm button is pressed.
     */
    public interface OnLintenter {
        void onclickSure();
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
