/*
 * Shows a practice result on the settlement page: accuracy, time used and coins earned. The
 * constructor inflates a phone or non-phone layout into this view and caches the child views.
 * setDate fills the text views from an AiSettlementEntity. resetAnswerResultUI hides or shows
 * parts 2 to 4 and their dividers, and setDate calls it with false first, so a placeholder state
 * from an earlier reset is undone before data appears. Each cached view is null-checked before
 * use, so a field whose id is absent from the chosen layout is skipped.
 */
package com.tormetra.lele.ai.expression.settlement.components.answer.result;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.model.AiSettlementEntity;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

/**
 * @DES : 练习结算  答题结果  组件
 */
public class AnswerResultView extends ConstraintLayout {


    private TextView right_accuracy;
    private TextView useTime;
    private TextView starBean;

    private ConstraintLayout part2;
    private View div2;
    private ConstraintLayout part3;
    private View div3;
    private ConstraintLayout part4;



    public AnswerResultView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AnswerResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnswerResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        boolean isPhone = AppGlobal.getInstance().isPhoneDevice();

        // Both layouts are expected to define the ids looked up below; an id missing from the
        // chosen layout leaves that field null, and the later null checks then skip it.
        int layoutId = isPhone
                ? R.layout.lele_ai_expression_settlement_answer_result_layout_phone
                : R.layout.lele_ai_expression_settlement_answer_result_layout;

        // With attachToRoot set to true the layout's content becomes children of this view, and
        // the returned view is this view itself, so findViewById searches our own subtree.
        View view = inflater.inflate(layoutId, this, true);

        this.right_accuracy = view.findViewById(R.id.result_right_accuracy);
        this.useTime = view.findViewById(R.id.result_use_time);
        this.starBean = view.findViewById(R.id.result_beans);
        this.part2 = view.findViewById(R.id.part_2);
        this.div2 = view.findViewById(R.id.div_2);
        this.part3 = view.findViewById(R.id.part_3);
        this.div3 = view.findViewById(R.id.div_3);
        this.part4 = view.findViewById(R.id.part_4);
    }

    /**
     * 结算数据为空时 加载占位效果
     * @param needReset 是否加载占位效果
     */
    public void resetAnswerResultUI(boolean needReset) {
        // True hides parts 2 to 4 and both dividers with GONE, which frees their space; false
        // makes all five visible again. Views not found in the layout are ignored.
        LogUtil.d("AnswerResultView", "加载空框效果 needReset = " + needReset);
        if (this.part2 != null) {
            this.part2.setVisibility(needReset ? GONE : VISIBLE);
        }
        if (this.part3 != null) {
            this.part3.setVisibility(needReset ? GONE : VISIBLE);
        }
        if (this.part4 != null) {
            this.part4.setVisibility(needReset ? GONE : VISIBLE);
        }
        if (this.div2 != null) {
            this.div2.setVisibility(needReset ? GONE : VISIBLE);
        }
        if (this.div3 != null) {
            this.div3.setVisibility(!needReset ? VISIBLE : GONE);
        }
    }


    /***
     * 设置结算状态数据
     * @param date    回答结果数据
     */
    public void setDate(AiSettlementEntity date) {
        // A null entity leaves the previous text and visibility untouched, including any
        // placeholder state.
        if (date == null) return;
        resetAnswerResultUI(false);

        if(this.right_accuracy != null) {
            String rate = date.getRate();
            if(!TextUtils.isEmpty(rate)){
                // Only the text before the first '%' is shown, so "85%" becomes "85" and "85.5%"
                // becomes "85.5". A rate with no '%' is shown unchanged, and a null or empty rate
                // keeps the old text.
                int index = rate.indexOf('%');
                if (index != -1) {
                    String result = rate.substring(0, index);
                    this.right_accuracy.setText(result);
                } else {
                    this.right_accuracy.setText(rate);
                }
            }
        }

        if(this.useTime != null) {
            // A null used time keeps the old text; formatting of the value is done entirely by
            // DateUtil.timeFormat4.
            if(date.getUsedTime() != null) {
                String time = DateUtil.timeFormat4(date.getUsedTime());
                this.useTime.setText(time);
            }
        }

        if(this.starBean != null) {
            Integer coin = date.getPointCoin();
            // Counts above 999 get a smaller font: 11sp on phones and 18sp otherwise. For example,
            // 1200 is shown as "+1200" at the smaller size. The size is never set back, so a later
            // count of 50 on the same view keeps the reduced font.
            if (coin != null && coin > 999) {
                int textSize = AppGlobal.getInstance().isPhoneDevice() ? 11 : 18;
                this.starBean.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            if (coin != null) {
                this.starBean.setText("+" + coin);
            }
        }
    }
}
