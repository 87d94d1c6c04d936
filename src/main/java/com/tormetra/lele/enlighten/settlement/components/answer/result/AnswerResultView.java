/*
 * Shows the answer summary on the settlement screen. Each constructor inflates a phone or tablet
 * layout, finds the score text views plus four section containers and three dividers, and starts
 * with the sections hidden as a loading placeholder. A caller then passes a SettlementEntity to
 * setDate, which shows the sections and fills in the right count, total, accuracy, answer time and
 * bean count. resetAnswerResultUI can be called again with true to go back to the placeholder; it
 * and setDate use the same cached view fields.
 */
package com.tormetra.lele.enlighten.settlement.components.answer.result;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.init.logics.model.SettlementEntity;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class AnswerResultView extends ConstraintLayout {

    private final static String TAG = "AnswerResultView";
    //答对的题目
    private TextView right_num;
    //多少题
    private TextView all_num;
    //正确率
    private TextView right_accuracy;
    //答对用时
    private TextView useTime;
    //获得星豆数
    private TextView starBean;
    /**
     * Section containers and the dividers between them, switched together by resetAnswerResultUI;
     * each is null-checked before use, so a layout without one of these ids does not crash.
     */
    private ConstraintLayout part1;
    private View div1;
    private ConstraintLayout part2;
    private View div2;
    private ConstraintLayout part3;
    private View div3;
    private ConstraintLayout part4;

    public AnswerResultView(Context context) {
        super(context);
        init(context);
    }

    public AnswerResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnswerResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor. The layout is inflated with attachToRoot true, so the returned
     * view is this view itself and the lookups below search its new children.
     */
    private void init(Context mContext) {
        //初始化主题view
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View mView = inflater.inflate(AppGlobal.getInstance().isPhoneDevice() ?
                R.layout.lele_enlighten_settlement_answer_result_layout_phone :
                R.layout.lele_enlighten_settlement_answer_result_layout, this, true);

        right_num = mView.findViewById(R.id.result_right);
        all_num = mView.findViewById(R.id.result_total);
        right_accuracy = mView.findViewById(R.id.result_right_accuracy);
        useTime = mView.findViewById(R.id.result_use_time);
        starBean = mView.findViewById(R.id.result_beans);

        part1 = mView.findViewById(R.id.part_1);
        div1 = mView.findViewById(R.id.div_1);
        part2 = mView.findViewById(R.id.part_2);
        div2 = mView.findViewById(R.id.div_2);
        part3 = mView.findViewById(R.id.part_3);
        div3 = mView.findViewById(R.id.div_3);
        part4 = mView.findViewById(R.id.part_4);

        //刚开始调用的时候是加载页的效果
        resetAnswerResultUI(true);
    }

    /**
     * True 表示展示空框效果，False表示展示正常效果
     */
    public void resetAnswerResultUI(boolean needReset) {
        LogUtil.d(TAG, "加载空框效果 needReset = " + needReset);
        // With needReset true every part and divider is set to GONE, not INVISIBLE, so they take
        // no space and only the empty frame remains; with false all seven become VISIBLE.
        if (part1 != null) {
            part1.setVisibility(needReset ? GONE : VISIBLE);
        }
        if (part2 != null) {
            part2.setVisibility(needReset ? GONE : VISIBLE);
        }
        if (part3 != null) {
            part3.setVisibility(needReset ? GONE : VISIBLE);
        }
        if (part4 != null) {
            part4.setVisibility(needReset ? GONE : VISIBLE);
        }

        if (div1 != null) {
            div1.setVisibility(needReset ? GONE : VISIBLE);
        }
        if (div2 != null) {
            div2.setVisibility(needReset ? GONE : VISIBLE);
        }
        if (div3 != null) {
            div3.setVisibility(needReset ? GONE : VISIBLE);
        }

    }

    /**
     * A null entity is ignored and the placeholder state stays as it was; otherwise the sections
     * are revealed first and then each field is filled.
     */
    public void setDate(SettlementEntity data) {
        if (data == null) {
            return;
        }

        resetAnswerResultUI(false);

        int right = data.getRightQueNum();
        int total = data.getTotalQueNum();

        if (right_num != null) {
            right_num.setText(String.valueOf(right));
        }

        if (all_num != null) {
            // The total gets a leading slash so it reads after the right count: right 8 and total
            // 10 display as "8" and "/10".
            all_num.setText("/" + total);
        }

        if (right_accuracy != null) {
            // The accuracy is shown as String.valueOf of whatever getRightRate returns; no percent
            // sign or rounding is added here.
            right_accuracy.setText(String.valueOf(data.getRightRate()));

        }

        // A null answer time leaves the previous text; otherwise the value is truncated to int
        // before DateUtil.timeFormat4 formats it.
        if (useTime != null && data.getAnswerTime() != null) {
            String answerTimeText = DateUtil.timeFormat4(data.getAnswerTime().intValue());
            useTime.setText(answerTimeText);
        }

        if (starBean != null) {
            Integer beansNum = data.getCoinNum();
            // Counts of 1000 or more shrink the font to 11sp on phone or 18sp otherwise. The size
            // is never restored, so a later smaller count keeps the reduced font.
            if (beansNum != null && beansNum > 999) {
                int textSize = AppGlobal.getInstance().isPhoneDevice() ? 11 : 18;
                starBean.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            if (beansNum != null) {
                // The bean count shows with a plus sign, so 1200 becomes "+1200". A null count
                // leaves the old text.
                starBean.setText("+" + beansNum);
            }
        }

    }


}
