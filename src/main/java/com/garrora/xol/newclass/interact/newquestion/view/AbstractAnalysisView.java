/*
 * Base view for the result screen of a question set: a grid of question cells, an accuracy
 * percentage, the time taken, and go-to-class and analysis buttons. Subclasses supply the layout
 * id and bind the protected widgets in initView, which the constructor runs before wiring the
 * button listeners. setData flattens compound questions into mFrameViewList, fills the grid from
 * the list as passed, and formats accuracy and duration. Cell and button taps go to the CallBack
 * set by setCallBack and are ignored while none is set.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.newquestion.adapter.FrameViewAdapter;
import com.garrora.xol.newclass.interact.newquestion.util.QuestionUtils;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChildQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAnalysisView extends FrameLayout {

    protected View mRootView;
    protected Context mContext;

    protected RecyclerView recyclerView;
    protected TextView txt_score;
    protected TextView txt_accuracy;
    protected TextView txt_time;
    protected TextView txt_goClass;
    protected TextView txt_analysis;
    protected FrameViewAdapter.GridItemDecoration gridItemDecoration;
    protected LinearLayout ll_score;
    protected LinearLayout ll_accuracy;
    protected LinearLayout ll_time;
    /**
     * Column count shared by the grid layout manager and the item decoration.
     */
    protected int cloum = 6;

    /**
     * 回调
     */
    protected CallBack callBack;

    public interface CallBack {
        void onItemClick(int index);

        void onItemCompoundClick(int parentIndex, int currentIndex, String queId);

        void onGoClass();

        void onAnalysis();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public AbstractAnalysisView(Context context) {
        this(context, null);
    }

    public AbstractAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // setLayout runs inside the superclass constructor, before subclass field initializers, so
        // its result must not depend on subclass instance fields. Inflating with attachToRoot
        // false and then calling addView makes the layout the single child of this frame.
        mRootView = LayoutInflater.from(context).inflate(setLayout(), this, false);
        addView(mRootView);
        // initView must assign txt_goClass and txt_analysis, because initListener dereferences
        // them right after. setData later also needs recyclerView, ll_score, ll_accuracy, ll_time,
        // txt_accuracy and txt_time.
        initView();
        initListener();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    // 开平均分布的表格
    List<BaseQuestionBundle> mFrameViewList = new ArrayList<BaseQuestionBundle>();


    /**
     * A question with a non-empty childTasks list is replaced by one new bundle per child, with
     * parentIndex set to its list position and currIndex set to the child's position. Other
     * questions are added as the same objects, with currIndex set to their list position. For
     * [plain, compound of two children] the result is plain (currIndex 0), child (1, 0), child (1,
     * 1).
     */
    public void addToFrameViewList(List<BaseQuestionBundle> list) {
        mFrameViewList.clear();//一开始清空，之前存储未完成的
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).childTasks != null && list.get(i).childTasks.size() > 0) {
                for (int j = 0; j < list.get(i).childTasks.size(); j++) {
                    ChildQuestionBundle childQuestionBundle = list.get(i).childTasks.get(j);
                    BaseQuestionBundle baseQuestionBundle = new BaseQuestionBundle();
                    baseQuestionBundle.queId = childQuestionBundle.queId;
                    baseQuestionBundle.queType = childQuestionBundle.queType;
                    baseQuestionBundle.point = childQuestionBundle.point;
                    baseQuestionBundle.isRight = childQuestionBundle.isRight;
                    baseQuestionBundle.isShowAnalysis = childQuestionBundle.isShowAnalysis;

                    baseQuestionBundle.parentIndex = i;
                    baseQuestionBundle.currIndex = j;

                    baseQuestionBundle.userAnswerBundle = new UserAnswerBundle();
                    baseQuestionBundle.answer = childQuestionBundle.answer;
                    // A child with an answer but score -1 is stored as wrong with score 0.
                    // Otherwise only a score of exactly 100 counts as right, which overrides the
                    // isRight copied above, and an unanswered -1 stays -1.
                    if (!TextUtils.isEmpty(childQuestionBundle.answer) && childQuestionBundle.score == -1) {
                        //有时候分数是-1，但是有答案，这时候要当做错的插入，不能当做未回答
                        baseQuestionBundle.userAnswerBundle.score = 0;
                        baseQuestionBundle.isRight = false;
                    } else {
                        baseQuestionBundle.userAnswerBundle.score = childQuestionBundle.score;
                        baseQuestionBundle.isRight = childQuestionBundle.score == 100 ? true : false;
                    }
                    baseQuestionBundle.userAnswerBundle.queId = childQuestionBundle.queId;

                    mFrameViewList.add(baseQuestionBundle);
                }
            } else {
                list.get(i).currIndex = i;
                mFrameViewList.add(list.get(i));
            }

        }
    }

    public void setData(List<BaseQuestionBundle> list, long tests_received_duration) {
        addToFrameViewList(list);//数据处理下

        // The decoration is created and added once, so calling setData again does not stack
        // spacing.
        if (gridItemDecoration == null) {
            gridItemDecoration = new FrameViewAdapter.GridItemDecoration(DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 8), cloum);
            recyclerView.addItemDecoration(gridItemDecoration);
        }
        // The adapter is built from the list as passed; addToFrameViewList has already set
        // currIndex on its plain entries.
        FrameViewAdapter frameViewAdapter = new FrameViewAdapter(mContext, list, -1, FrameViewAdapter.Type.RIGHT_OR_WRONG, null);
        FrameViewAdapter.MyGridLayoutManager layoutManager = new FrameViewAdapter.MyGridLayoutManager(mContext, cloum);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(frameViewAdapter);
        frameViewAdapter.setListener(new FrameViewAdapter.ItemClickListener() {
            @Override
            public void itemClick(int index) {
                if (callBack != null) {
                    callBack.onItemClick(index);
                }
            }

            @Override
            public void itemCompoundClick(int parentIndex, int currentIndex, String queId) {
                if (callBack != null) {
                    callBack.onItemCompoundClick(parentIndex, currentIndex, queId);
                }
            }
        });

        //--------------------------------正确率、时间
        ll_score.setVisibility(GONE);
        // With the score block gone, the time block is constrained to start at the end of the
        // accuracy block. ll_time must sit in a ConstraintLayout for this cast to succeed.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_time.getLayoutParams();
        layoutParams.startToEnd = ll_accuracy.getId();
        ll_time.setLayoutParams(layoutParams);
        //正确率
        int accuracyInt = QuestionUtils.getAccuracy(list);

        float tempAccuracy = accuracyInt;
        // For 62 none of the first four tests match, so Math.ceil returns 62 and the text becomes
        // "62%".
        if (tempAccuracy >= 99 && tempAccuracy < 100) {//大于等于99，小于100，置为99
            tempAccuracy = 99.0f;
        } else if (tempAccuracy > 0 && tempAccuracy <= 1) {//正确率大于0，不超过1，置为1
            tempAccuracy = 1.0f;
        } else if (tempAccuracy == 0) {//正确率=0，保持
            tempAccuracy = tempAccuracy;
        } else if (tempAccuracy == 100) {//正确率=100，不变
            tempAccuracy = tempAccuracy;
        } else {
            tempAccuracy = (float) Math.ceil(tempAccuracy);//除以上情况，正常取整
        }
        accuracyInt = (int) tempAccuracy;
        String accuracyStr = accuracyInt + "%";

        SpannableString ss1 = new SpannableString(accuracyStr);
        // Only the trailing % sign is set to 14 dp; the digits keep the layout's own size.
        ss1.setSpan(new AbsoluteSizeSpan(14, true), accuracyStr.length() - 1, accuracyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_accuracy.setText(ss1);

        //耗时
        String timeFormat = DateUtil.timeFormat1(tests_received_duration);
        SpannableString ss = new SpannableString(timeFormat);
        // The character at index 2 and the last character get 16 dp. The formatted duration must
        // be at least three characters long, or setSpan throws.
        ss.setSpan(new AbsoluteSizeSpan(16, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(16, true), timeFormat.length() - 1, timeFormat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_time.setText(ss);
    }

    private void initListener() {
        // The go-to-class button starts invisible but keeps its listener, so a subclass has to
        // show it before onGoClass can be reached.
        txt_goClass.setVisibility(INVISIBLE);
        txt_goClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (callBack != null) {
                    callBack.onGoClass();
                }
            }
        });

        //--------------------------------click--------------------------------------
        txt_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (callBack != null) {
                    callBack.onAnalysis();
                }
            }
        });
    }
}
