/*
 * Fills a question's answer-analysis panel from a bundle: the explanation, the right answer and
 * the user's answer. The queType string decides which child views appear. Choice questions use two
 * text views; blank-filling and spelling questions use two wrapping lists of answer chips built by
 * the init…Recycler methods; read-aloud questions pair the right-answer text with a score view.
 * Children are bound at construction, so setData can be called at any point afterwards and again
 * for a new bundle.
 */
package com.garrora.xol.newclass.interact.ui.question.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.adapter.AnalysisItemAdapter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChoiceQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.manager.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 答案解析视图容器
 */
public class QuestionAnalysisView extends FrameLayout {



    private TextView mTxtAnalysis;//解析文本
    private TextView mTxtMyAnswer; //选择题的我的答案文本
    private RecyclerView mRecyclerRightAnswer; //填空题和拼写题的正确答案
    private TextView mTxtRightAnswer;   //选择题和朗读题的正确答案
    private RecyclerView mRecyclerMyAnswer; //我的答案

    private Context mContext;
    private SpeechQuestionScoreView mSpeechQuestionScoreView;

    public QuestionAnalysisView(Context context) {
        this(context, null);
    }

    public QuestionAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A null bundle leaves the panel as it was. Otherwise queType must be non-null, since a switch
     * on a null String throws NullPointerException. The bundle must also be the subclass its type
     * implies, or the cast fails. An unknown type updates only the explanation.
     */
    public void setData(BaseQuestionBundle bundle) {
        if (bundle == null) {
            return;
        }
        // A null or empty analysis shows a fixed placeholder.
        if (TextUtils.isEmpty(bundle.analysis)) {
            mTxtAnalysis.setText("暂无解析");
        } else {
            mTxtAnalysis.setText(bundle.analysis);
        }
        switch (bundle.queType) {
            case "singleChoice":
            case "multipleChoice":
                mTxtMyAnswer.setVisibility(VISIBLE);
                mSpeechQuestionScoreView.setVisibility(GONE);
                mTxtRightAnswer.setVisibility(VISIBLE);
                mRecyclerRightAnswer.setVisibility(GONE);
                mRecyclerMyAnswer.setVisibility(GONE);
                mTxtRightAnswer.setText(((ChoiceQuestionBundle) bundle).getRightAnswer());
                mTxtMyAnswer.setText(bundle.getUserAnswer());
                // The user's choice text takes one color when isRight and another when not.
                if (bundle.isRight) {
                    mTxtMyAnswer.setTextColor(Color.parseColor("#00B422"));
                } else {
                    mTxtMyAnswer.setTextColor(Color.parseColor("#F56A58"));
                }
                break;
            case "blankFilling":
            case "spellTheWord":
                mTxtMyAnswer.setVisibility(GONE);
                mSpeechQuestionScoreView.setVisibility(GONE);
                mTxtRightAnswer.setVisibility(GONE);
                mRecyclerRightAnswer.setVisibility(VISIBLE);
                mRecyclerMyAnswer.setVisibility(VISIBLE);
                BlankQuestionBundle blankQuestionBundle = (BlankQuestionBundle) bundle;
                initRightAnswerRecycler(blankQuestionBundle.answer);
                initMyAnswerRecycler(blankQuestionBundle);
                break;
            case "sayItLoudly":  //朗读题

                mTxtMyAnswer.setVisibility(GONE);
                mRecyclerRightAnswer.setVisibility(GONE);
                mRecyclerMyAnswer.setVisibility(GONE);
                mTxtRightAnswer.setVisibility(VISIBLE);
                mSpeechQuestionScoreView.setVisibility(VISIBLE);
                SpeechQuestionBundle speechQuestionBundle = (SpeechQuestionBundle)bundle;
                mTxtRightAnswer.setText(speechQuestionBundle.answer);
                // A local recording path, present together with a user answer, is given to the
                // score view first; otherwise the first string of the first user answer list is
                // used. With neither, the score view keeps what it held before.
                if(!TextUtils.isEmpty(speechQuestionBundle.sdRecordPath) && speechQuestionBundle.userAnswerBundle != null){
                    mSpeechQuestionScoreView.setData(speechQuestionBundle.sdRecordPath,bundle.userAnswerBundle.score);
                }else{
                    if(speechQuestionBundle.userAnswerBundle != null){
                        List<? extends List> list = speechQuestionBundle.userAnswerBundle.answer;
                        if(list != null && list.size() > 0 && list.get(0).size() > 0){
                            List<String> answers = list.get(0);
                            mSpeechQuestionScoreView.setData(answers.get(0),bundle.userAnswerBundle.score);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one chip per user blank: joins that blank's pieces and compares them with the joined
     * right answer at the same index. For example, user [["c","at"],["dog"]] against right
     * [["cat"],["dg"]] gives "cat" in the match color and "dog" in the other. rightAnswerList
     * needs at least as many entries as the user list.
     */
    private void initMyAnswerRecycler(BlankQuestionBundle blankQuestionBundle) {
        List<? extends List> answerList = blankQuestionBundle.userAnswerBundle == null ? null : blankQuestionBundle.userAnswerBundle.answer;
        List<? extends List> rightAnswerList = blankQuestionBundle.answer; //正确答案
        // When either list is null or empty, the method returns and the my-answer list keeps its
        // previous adapter.
        if (answerList == null || answerList.size() == 0 || rightAnswerList == null || rightAnswerList.size() == 0) { //答案为空
            return;
        }
        List<AnalysisItemAdapter.TextModel> textModels = new ArrayList<>();
        for (int i = 0; i < answerList.size(); i++) {
            StringBuilder builder = new StringBuilder();
            AnalysisItemAdapter.TextModel textModel = new AnalysisItemAdapter.TextModel();
            if(answerList.get(i) != null && answerList.get(i).size() != 0){
                String userAnswer = processBlackAnswer(answerList.get(i));	//我的答案
                String rightAnswer = processBlackAnswer(rightAnswerList.get(i)); //正确答案
                if (TextUtils.equals(userAnswer, rightAnswer)) { //底下点的文本颜色
                    textModel.color = "#00B422";
                } else {
                    textModel.color = "#F56A58";
                }
                if (TextUtils.isEmpty(userAnswer)) {
                    // Five spaces stand in for an empty answer so the chip still has width; a null
                    // or empty entry also leaves the model's color unset.
                    builder.append("     ");
                } else {
                    builder.append(userAnswer);
                }
            }else{
                builder.append("     ");
            }
            textModel.text = builder.toString();
            textModels.add(textModel);
        }
        AnalysisItemAdapter adapter = new AnalysisItemAdapter(textModels, getContext());
        AutoLineFeedLayoutManager layoutManager = new AutoLineFeedLayoutManager();
        mRecyclerMyAnswer.setLayoutManager(layoutManager);
        ItemDecoration decoration = new ItemDecoration(DensityUtil.dip2px(getContext(), 10));
        // The decoration is added only once, so repeated setData calls do not stack gaps; when one
        // exists, the one just built is dropped.
        if (mRecyclerMyAnswer.getItemDecorationCount() == 0) {
            mRecyclerMyAnswer.addItemDecoration(decoration);
        }
        mRecyclerMyAnswer.setAdapter(adapter);
    }

    /**
     * One chip per correct blank, each the concatenation of its pieces in order, all in a fixed
     * color. A null or empty list returns early, and each inner list must be non-null.
     */
    private void initRightAnswerRecycler(List<? extends List> list) {

        if (list == null || list.size() == 0) return;
        List<AnalysisItemAdapter.TextModel> textModels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AnalysisItemAdapter.TextModel textModel = new AnalysisItemAdapter.TextModel();
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < list.get(i).size(); j++) {
                builder.append(list.get(i).get(j));
            }
            textModel.text = builder.toString();
            textModel.color = "#ffffff";
            textModels.add(textModel);
        }
        AnalysisItemAdapter adapter = new AnalysisItemAdapter(textModels, getContext());
        AutoLineFeedLayoutManager layoutManager = new AutoLineFeedLayoutManager();
        mRecyclerRightAnswer.setLayoutManager(layoutManager);
        ItemDecoration decoration = new ItemDecoration(DensityUtil.dip2px(getContext(), 10));
        if (mRecyclerRightAnswer.getItemDecorationCount() == 0) {
            mRecyclerRightAnswer.addItemDecoration(decoration);
        }
        mRecyclerRightAnswer.setAdapter(adapter);
    }


    /**
     * Joins pieces with no separator, so ["ca","t"] gives "cat"; a null or empty list yields "",
     * which matches only another empty answer.
     */
    private String processBlackAnswer(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if(list == null || list.size() == 0){
            return "";
        }
        for (String s : list) {
            builder.append(s);
        }
        return builder.toString();
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this
     * FrameLayout and are found on the returned root.
     */
    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_view_question_analysis, this, true);
        mTxtAnalysis = view.findViewById(R.id.txt_analysis);
        mTxtMyAnswer = view.findViewById(R.id.txt_my_answer);
        mRecyclerRightAnswer = view.findViewById(R.id.recycler_right_answer);
        mRecyclerMyAnswer = view.findViewById(R.id.recycler_my_answer);
        mTxtRightAnswer = view.findViewById(R.id.txt_right_answer);
        mSpeechQuestionScoreView = view.findViewById(R.id.speechQuestionScoreView);
    }


    /**
     * Forwards stop to the read-aloud score view when it has been bound.
     */
    public void stop(){
        if(mSpeechQuestionScoreView != null){
            mSpeechQuestionScoreView.stop();
        }
    }


    /**
     * Puts mSpace to the right of every item, the last in a row included; the super call first
     * sets the rectangle to zero.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = mSpace;
        }

        public ItemDecoration(int space) {
            this.mSpace = space;
        }
    }
}
