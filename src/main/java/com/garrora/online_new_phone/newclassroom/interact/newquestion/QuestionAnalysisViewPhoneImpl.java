/*
 * Phone binding for the answer-analysis panel: it supplies the analysis layout and assigns the
 * superclass's score, accuracy, time, list and action fields from it.
 */
package com.garrora.online_new_phone.newclassroom.interact.newquestion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractAnalysisView;

public class QuestionAnalysisViewPhoneImpl extends AbstractAnalysisView {

    public QuestionAnalysisViewPhoneImpl(Context context) {
        super(context);
    }

    public QuestionAnalysisViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionAnalysisViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        // Layout resource whose ids initView reads through mRootView.
        return R.layout.online_xolsc_phone_view_question_analysis;
    }


    @Override
    protected void initView() {
        // A missing id leaves the field null; the casts throw ClassCastException if a view's
        // declared type differs.
        txt_score = (TextView) mRootView.findViewById(R.id.txt_score);
        txt_accuracy = (TextView) mRootView.findViewById(R.id.txt_accuracy);
        txt_time = (TextView) mRootView.findViewById(R.id.txt_time);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        txt_goClass = (TextView) mRootView.findViewById(R.id.txt_goClass);
        txt_analysis = (TextView) mRootView.findViewById(R.id.txt_analysis);
        // The ll_ containers are assigned without casts, so their type is inferred from the
        // superclass fields they go into.
        ll_score = mRootView.findViewById(R.id.ll_score);
        ll_accuracy = mRootView.findViewById(R.id.ll_accuracy);
        ll_time = mRootView.findViewById(R.id.ll_time);
    }
}
