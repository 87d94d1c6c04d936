package com.elbevio.cloudlearning.viewtools.view.scratchpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elbevio.cloudlearning.viewtools.R;

/**
 * The way into a question's scratch paper: a tap opens MathScratchPaperActivity for the question (sliding up from
 * the bottom); whoever shows the entrance hears, through mOnClickCloseListener, when the paper is closed.
 */
public class MathScratchPaperEntranceView extends AppCompatTextView {

    /** Told when the learner closes the scratch paper. */
    public interface OnClickCloseListener {
        void onClickClose();
    }

    public static OnClickCloseListener mOnClickCloseListener;

    private String studentId;
    private String questionId;

    public MathScratchPaperEntranceView(Context context) {
        this(context, null);
    }

    public MathScratchPaperEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.viewtools_scratch_entrance);
        setOnClickListener(v -> open());
    }

    /** The learner and the question whose paper a tap opens. */
    public void setQuestion(String studentId, String questionId) {
        this.studentId = studentId;
        this.questionId = questionId;
    }

    public static void setOnClickCloseListener(OnClickCloseListener listener) {
        mOnClickCloseListener = listener;
    }

    private void open() {
        Intent intent = new Intent(getContext(), MathScratchPaperActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("questionId", questionId);
        getContext().startActivity(intent);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).overridePendingTransition(R.anim.viewtools_bottom_in, R.anim.viewtools_bottom_out);
        }
    }
}
