/*
 * Provides a base for the bar above a question that shows its 1-based number, the total count, a
 * multiple-choice marker, and previous/next buttons. The buttons' visibility, text and style
 * depend on the position, the State and the event type. A tap moves currentPosition, redraws
 * through upDateState and reports the new index through CallBack.onPosition. On the last question
 * in ANSWER, the next button reads "交卷" and calls onCommitAll instead. setData must run before
 * setState, upDateState or any tap, because they all read list and interactEventType.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.DelayedOnClickListener;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.List;

public abstract class AbstractLabelView extends FrameLayout {

    protected Context mContext;
    protected View mRootView;
    protected TextView txt_num;
    protected TextView txt_count;
    protected TextView txt_type;
    protected TextView txt_pre;
    protected TextView txt_next;
    private CallBack callBack;
    /**
     * Starts as ANSWER, so buttons laid out before any setState call use the answering layout.
     */
    private State state = State.ANSWER;
    private int currentPosition;
    private List<BaseQuestionBundle> list;
    private InteractEventType interactEventType;
    protected ConstraintLayout mRootLayout;

    public enum State {
        /**
         * 回答，分析
         */
        ANSWER, ANALYSIS
    }

    public interface CallBack {
        void onPosition(int position);

        /**
         * 交卷
         */
        void onCommitAll();

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public AbstractLabelView(Context context) {
        this(context, null);
    }

    public AbstractLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractLabelView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRootView = LayoutInflater.from(context)
                .inflate(setLayout(), this, false);
        addView(mRootView);
        initView();
        initListener();
        // Called last, after initView() and initListener(), so a subclass can reposition txt_next
        // once every view exists.
        adjustNextPosition();
    }

    private void initListener() {
        txt_next.setOnClickListener(new DelayedOnClickListener() {
            @Override
            public void doOnClick(View v) {
                if (callBack != null) {
                    // The action depends on the label that processNextPre last set, so the same
                    // button either commits or moves forward.
                    if (TextUtils.equals(txt_next.getText(), "交卷")) {
                        callBack.onCommitAll();
                    } else if (TextUtils.equals(txt_next.getText(), "下一题")) {
                        currentPosition++;
                        upDateState(currentPosition);
                        callBack.onPosition(currentPosition);
                    }
                }
            }
        });

        txt_pre.setOnClickListener(new DelayedOnClickListener() {
            @Override
            public void doOnClick(View v) {
                if (callBack != null) {
                    // processNextPre hides this button at index 0 and at the single-question case,
                    // which keeps ordinary taps from starting below the first question.
                    currentPosition--;
                    upDateState(currentPosition);
                    callBack.onPosition(currentPosition);
                }
            }
        });
    }

    public void setData(List<BaseQuestionBundle> list, int currentPosition,
            InteractEventType interactEventType) {
        this.currentPosition = currentPosition;
        this.interactEventType = interactEventType;
        this.list = list;
        // Online tests hide both buttons. Any event type not listed in this switch leaves the
        // buttons as they were.
        switch (interactEventType) {
            case QUESTION_CHALLENGE:
            case QUESTION_EXAM:
            case QUESTION_WARM_UP:
                processNextPre();
                break;
            case QUESTION_ONLINE_TEST:
                txt_pre.setVisibility(GONE);
                txt_next.setVisibility(GONE);
                break;
                default:break;
        }
        processNum();
        // currentPosition must be a valid index into list, or get() throws.
        processQuestionType(list.get(currentPosition));
    }


    public void setState(State state) {
        this.state = state;
        // Only the buttons are redone here. The number and the type marker keep their current
        // values.
        if (interactEventType != InteractEventType.QUESTION_ONLINE_TEST) {
            processNextPre();
        }
    }

    public void upDateState(int position) {
        if (position < 0 || position > list.size() - 1) {
            return;
        }
        currentPosition = position;
        switch (interactEventType) {
            case QUESTION_EXAM:
            case QUESTION_CHALLENGE:
            case QUESTION_WARM_UP:
                processNextPre();
                break;
                default:break;
        }
        processNum();
        processQuestionType(list.get(currentPosition));
    }

    /**
     * The checks run in a fixed order: a single question, then the last index, then the first,
     * then any middle index. With one question, both buttons are hidden in either state. With five
     * questions at index 4 in ANSWER, next reads "交卷" and previous is shown. At index 0, previous
     * is hidden.
     */
    private void processNextPre() {
        if (list.size() == 1) {
            txt_next.setVisibility(GONE);
            txt_pre.setVisibility(GONE);
        } else if (currentPosition == list.size() - 1) {
            if (state == State.ANALYSIS) {
                // In ANALYSIS there is nothing to commit, so next is hidden on the last question.
                // A later move to a middle index makes it visible again.
                txt_next.setVisibility(GONE);
            } else if (state == State.ANSWER) {
                txt_next.setVisibility(VISIBLE);
                txt_next.setTextColor(Color.parseColor("#FA9E00"));
                txt_next.setBackgroundResource(R.drawable.online_shape_frame_click_bg);
                txt_next.setText("交卷");
            }
            txt_pre.setVisibility(VISIBLE);
            txt_pre.setText("上一题");
        } else if (currentPosition == 0) {
            txt_pre.setVisibility(GONE);
            txt_next.setVisibility(VISIBLE);
            txt_next.setTextColor(Color.parseColor("#99262626"));
            txt_next.setBackgroundResource(R.drawable.online_shape_label_next_pre_bg);
            txt_next.setText("下一题");
        } else {
            txt_pre.setVisibility(VISIBLE);
            txt_pre.setText("上一题");
            txt_next.setVisibility(VISIBLE);
            txt_next.setTextColor(Color.parseColor("#99262626"));
            txt_next.setBackgroundResource(R.drawable.online_shape_label_next_pre_bg);
            txt_next.setText("下一题");
        }
    }

    private void processQuestionType(BaseQuestionBundle baseQuestionBundle) {
        String queType = baseQuestionBundle.queType;
        // Only the exact "multipleChoice" type shows the marker. A null or any other type hides
        // it.
        if (TextUtils.equals(queType, "multipleChoice")) {
            txt_type.setVisibility(VISIBLE);
            txt_type.setText("（多选）");
        } else {
            txt_type.setVisibility(GONE);
        }
    }

    private void processNum() {
        // Index 0 is shown as "1". The integer sum runs before the string concatenation.
        txt_num.setText(currentPosition + 1 + "");
        txt_count.setText(list.size() + "");
    }

    protected abstract void initView();

    protected abstract int setLayout();

    protected abstract void adjustNextPosition();
}
