/*
 * Shows a banner that tells the user whether their answer was right, followed by the correct
 * answer. setRightTextViewDisplay picks the message and background from the correctness flag and
 * fades the banner in, or fades it out when no solution is to be shown. processAnswer renders an
 * answer of the form \frac{a}{b} as a stacked numerator and denominator, with any leading part
 * shown beside it. Any other answer is shown as plain text, with backslashes removed when it
 * contains %.
 */
package com.garrora.xol.newclass.interact.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.R;

public class ShowAnswerToast extends LinearLayout {

    private TextView tv_right_answer;
    private TextView tv_answer_no_fraction_display;
    private static final String TAG = "ShowAnswerToast";
    private LinearLayout ll_answer_fraction;
    private TextView tv_answer_numerator;
    private TextView tv_answer_denominator;
    private View rootView;

    public ShowAnswerToast(@NonNull Context context) {
        this(context, null);
    }

    public ShowAnswerToast(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowAnswerToast(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        // With attachToRoot true the inflater returns this view itself. So rootView is the toast,
        // and the fade animations apply to all of it.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_interact_view_show_answer_toast, this, true);
        setBackgroundResource(R.drawable.online_small_class_show_answer_toast);
        setHorizontalGravity(Gravity.NO_GRAVITY);
        int answerToastPadding = DensityUtil.dip2px(getContext(), 36.8f);
        setPadding(answerToastPadding, 0, answerToastPadding, 0);
        // Replaces the horizontal gravity set just above, so children end up centered
        // horizontally.
        setGravity(Gravity.CENTER_HORIZONTAL);
        tv_right_answer = rootView.findViewById(R.id.tv_right_answer_display);
        tv_answer_no_fraction_display = rootView.findViewById(R.id.tv_right_answer_no_fraction_display);
        ll_answer_fraction = rootView.findViewById(R.id.ll_answer_fraction);
        tv_answer_numerator = rootView.findViewById(R.id.tv_answer_numerator);
        tv_answer_denominator = rootView.findViewById(R.id.tv_answer_denominator);
    }


    public void setRightTextViewDisplay(boolean isSolution, String rightAnswer, String myAnswer, boolean rightAnswerFlag) {
        if (tv_right_answer == null) {
            return;
        }
        // When false, only a fade-out runs. Visibility is not changed, and fillAfter keeps the
        // view at alpha 0.
        if (isSolution) {//显示答案
            this.setVisibility(View.VISIBLE);
            show(rootView);

            // rightAnswer must not be null, because processAnswer calls contains on it right away.
            processAnswer(rightAnswer);

            if (rightAnswerFlag) {//答对
                tv_right_answer.setText("答对了！正确答案: ");
                setBackgroundResource(R.drawable.online_small_class_show_answer_toast);
            } else {//答错
                tv_right_answer.setText("答错了！正确答案: ");
                setBackgroundResource(R.drawable.online_small_class_show_wrong_answer_toast);
            }
        } else {//不出现，隐藏
            hide(rootView);
        }


    }

    /**
     * Example: 12\frac{3}{4} splits on frac into 12\ and {3}{4}. The prefix becomes 12. Then
     * {3}{4} splits on }{ into {3 and 4}, which gives numerator 3 and denominator 4.
     */
    private void processAnswer(String rightAnswer) {
        if (rightAnswer.contains("\\frac{")) {
            String[] split = rightAnswer.split("frac");
            // Only an answer with exactly one occurrence of frac is rendered. Otherwise the views
            // keep their previous contents.
            if (split.length == 2) {
                String fractionString = split[1];
                int length = split[0].length();
                String numeratorString = "";
                String denominatorString = "";
                // A prefix of length 1 is just the backslash, as in \frac{1}{2}, so no whole part
                // is shown.
                if (length > 1) {
                    LogUtil.d(TAG, () -> " strings " + split[0]);
                    String processStringNoFraction = "";
                    if (split[0].contains("%")) {
                        processStringNoFraction = processPercentString(split[0]);
                    } else {
                        // Keeps the text before the first backslash; for example, 12\ becomes 12.
                        processStringNoFraction = split[0].split("\\\\")[0];
                    }
                    tv_answer_no_fraction_display.setText(processStringNoFraction);
                } else {
                    tv_answer_no_fraction_display.setText("");
                }

                String[] split1 = fractionString.split("\\}\\{");
                // Only the first two pieces are read. The first gives the numerator after its
                // opening brace, and the second gives the denominator before its closing brace.
                for (int i = 0; i < split1.length; i++) {
                    if (i == 0) {
                        numeratorString = split1[0].split("\\{")[1];
                    } else if (i == 1) {
                        denominatorString = split1[1].split("\\}")[0];
                    }
                }

                ll_answer_fraction.setVisibility(VISIBLE);
                tv_answer_numerator.setText(numeratorString);
                tv_answer_denominator.setText(denominatorString);
            }
        } else {//没有分数
            // No fraction: for example, 30\% is shown as 30%. Text without % is shown unchanged,
            // and the fraction box is hidden.
            String processPercentString = rightAnswer;
            if (rightAnswer.contains("%")) {
                processPercentString = processPercentString(rightAnswer);
            }
            tv_answer_no_fraction_display.setText(processPercentString);
            ll_answer_fraction.setVisibility(GONE);
        }
    }

    private String processPercentString(String percentString) {
        // Removes every backslash, not only the one before %.
        percentString = percentString.replace("\\", "");
        return percentString;
    }


    private void show(View view) {
        // A 200 ms fade from transparent to opaque; fillAfter keeps the final alpha once the
        // animation ends.
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(200);  //动画时间
        alpha.setFillAfter(true);
        view.startAnimation(alpha);

    }

    private void hide(final View view) {
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(200);  //动画时间
        alpha.setFillAfter(true);
        view.startAnimation(alpha);
    }


}
