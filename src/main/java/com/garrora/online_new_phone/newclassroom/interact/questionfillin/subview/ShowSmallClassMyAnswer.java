/*
 * Shows a student's answer that may be a plain value, a percentage, or a LaTeX-style \frac with an
 * optional leading value. setRightTextViewDisplay either hides the whole answer block or passes
 * the text to processAnswer, which splits out the leading text, numerator and denominator into
 * three TextViews and shows or hides the fraction part. Backslashes are stripped from percent text
 * by processPercentString.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionfillin.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.utility.LogUtil;

public class ShowSmallClassMyAnswer extends FrameLayout {
    private static final String TAG = "ShowSmallClassMyAnswer";

    private TextView tv_answer_numerator;
    private TextView tv_answer_denominator;
    private TextView tv_answer_no_fraction_display;
    private LinearLayout ll_answer_fraction;
    private RelativeLayout ll_answer_show;

    public ShowSmallClassMyAnswer(Context context) {
        this(context, null);
    }

    public ShowSmallClassMyAnswer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowSmallClassMyAnswer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        LogUtil.d(TAG,()->"initView");
        View root = View.inflate(getContext(), R.layout.online_xolsc_phone_view_show_small_class_my_answer, null);
        tv_answer_no_fraction_display = root.findViewById(R.id.tv_right_answer_no_fraction_display);  //显示无分子
        ll_answer_show = root.findViewById(R.id.rl_answer_show); //整体(上面分子/下面+分母横线)+无分子
        // The answer block starts visible until setRightTextViewDisplay says otherwise.
        ll_answer_show.setVisibility(VISIBLE);
        ll_answer_fraction = root.findViewById(R.id.ll_answer_fraction);//显示答案分子/分母
        tv_answer_numerator = root.findViewById(R.id.tv_answer_numerator);
        tv_answer_denominator = root.findViewById(R.id.tv_answer_denominator);
        addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setRightTextViewDisplay(boolean isPut, String myAnswer) {// judge是否需要填答案
        LogUtil.d(TAG,() ->"setTextViewDisplay myAnswer " + myAnswer);
        if (isPut) {
            processAnswer(myAnswer);
            ll_answer_show.setVisibility(VISIBLE);
        } else {
            // Only the numerator and denominator are cleared here; the plain-value text keeps
            // whatever it last showed.
            ll_answer_show.setVisibility(GONE);
            tv_answer_numerator.setText("");
            tv_answer_denominator.setText("");
        }

    }

    private void processAnswer(String myAnswer) {
        String editText = "";
        if (myAnswer.contains("\\frac{")) {    //前半段+仅有分数情况(去掉多余\)
            // For example "3\frac{1}{2}" splits into "3\" and "{1}{2}"; with any other number of
            // pieces, such as two fractions, nothing on screen changes.
            String[] strings = myAnswer.split("frac");
            if (strings.length == 2) {
                // A prefix of length 1 is just the backslash, as in a bare "\frac{1}{2}", so the
                // plain-value text is cleared.
                if (strings[0].length() > 1) {  //前半段是否仅有多余\+真实数值
                    LogUtil.d(TAG,() -> " strings " + strings[0]);
                    if (strings[0].contains("%")) {      //真实数+%----> xx\%---->xx%
                        editText = processPercentString(strings[0]);
                    } else {
                        // Keeps the text before the first backslash: "3\" becomes "3".
                        editText = strings[0].split("\\\\")[0]; //去掉传值的前\全部打印
                    }
                    tv_answer_no_fraction_display.setText(editText);
                    editText = "";
                } else {
                    editText = "";
                    tv_answer_no_fraction_display.setText(editText);
                }
                String fenZi = "";
                String fenMu = "";
                // "{1}{2}" splits on "}{" into "{1" and "2}"; the loop takes "1" after the opening
                // brace from the first and "2" before the closing brace from the second.
                String[] split = strings[1].split("\\}\\{");
                for (int j = 0; j < split.length; j++) {
                    if (j == 0) {
                        fenZi = split[0].split("\\{", -1)[1];
                    } else if (j == 1) {
                        fenMu = split[1].split("\\}", -1)[0];
                    }
                }
                ll_answer_fraction.setVisibility(VISIBLE);
                tv_answer_numerator.setText(fenZi);
                tv_answer_denominator.setText(fenMu);
            }


        } else {                        //仅有数+/代表无分数
            // For example "50\%" shows as "50%"; any other text such as "12" is shown unchanged,
            // and the fraction part is hidden.
            if (myAnswer.contains("%")) {      //真实数+%----> xx\%---->xx%
                editText = processPercentString(myAnswer);
            } else {

                editText = myAnswer;
            }
            tv_answer_no_fraction_display.setText(editText);
            ll_answer_fraction.setVisibility(GONE);
        }
    }

    private String processPercentString(String myAnswer) {
        // The argument is a regex matching one backslash; joining the pieces drops every
        // backslash, so "5\%\" gives "5%".
        String[] split = myAnswer.split("\\\\");
        StringBuilder sb = new StringBuilder();
        for (String aSplit : split) {
            sb.append(aSplit);
        }
        return sb.toString();
    }

}
