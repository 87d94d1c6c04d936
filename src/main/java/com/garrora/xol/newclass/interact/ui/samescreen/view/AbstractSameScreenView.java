/*
 * Abstract ConstraintLayout for same-screen analysis. It shows a live histogram of option counts,
 * then switches to an embedded AbstractAnswerResultView once the right answer is set. Subclasses
 * supply the layout, bind the views in initView and create the histogram adapter. On the first
 * setData call it builds the histogram unless the answer is already set. Later calls refresh it,
 * or fade it out over 300 ms and then switch. Each switch and each histogram build or refresh
 * reports a tracking event with the map given to setTrackMap.
 */
package com.garrora.xol.newclass.interact.ui.samescreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.questionchoose.model.logics.QuestionChooseTrackLogic;
import com.garrora.xol.newclass.interact.ui.samescreen.adapter.AbstractHistogramAdapter;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.HistogramBean;

import java.util.HashMap;
import java.util.List;

/**
 * 同屏 分析
 */

public abstract class AbstractSameScreenView extends ConstraintLayout {
    protected Context context;
    protected View mRootView;
    protected RecyclerView recyclerView_histogram;
    protected AbstractAnswerResultView answerResultView;
    protected AbstractHistogramAdapter histogramAdapter;
    protected ImageView img_light1;
    protected ImageView img_light2;
    protected TextView txt;

    /**
     * Passed unchanged to every QuestionChooseTrackLogic call; it stays null until setTrackMap is
     * called.
     */
    private HashMap<String, String> trackMap;

    public void setTrackMap(HashMap<String, String> trackMap) {
        this.trackMap = trackMap;
    }

    public AbstractSameScreenView(Context context) {
        super(context);
        init(context);
    }

    public AbstractSameScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbstractSameScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context c) {
        context = c;
        mRootView = LayoutInflater.from(context).inflate(setLayout(), this, true);
        initView();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    /**
     * isSetRightAnswer chooses between the histogram and the result view, and isStopAnswer only
     * chooses which tracking event is sent.
     */
    public void setData(final List<HistogramBean> dataList, boolean isSetRightAnswer, boolean isStopAnswer) {
        if (dataList == null || dataList.size() == 0) return;
        if (histogramAdapter == null) {
            // In this case histogramAdapter stays null, so later calls land in this branch again
            // rather than the refresh branch.
            if (isSetRightAnswer) {//答案已发布 直接进入答案展示界面 不再展示动画
                intoAnswerResult(dataList);
            } else {
                createAdapter(dataList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView_histogram.setLayoutManager(layoutManager);
                recyclerView_histogram.setAdapter(histogramAdapter);
                setTextContent(isStopAnswer);
            }
        } else {
            if (isSetRightAnswer) {//进入答案展示
                // Once the histogram is hidden, later results go straight to the result view
                // without another fade. Each of these calls reports sameScreenResult again.
                if (recyclerView_histogram.getVisibility() != VISIBLE) {
                    intoAnswerResult(dataList);
                    return;
                }
                // The switch waits for onAnimationEnd, so the bars fade from fully opaque to
                // transparent before the result view takes their place.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(300);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        intoAnswerResult(dataList);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                recyclerView_histogram.startAnimation(alphaAnimation);
            } else {
                // Only the adapter's data changes here; the layout manager from the first call is
                // reused.
                histogramAdapter.refresh(dataList);
                setTextContent(isStopAnswer);
            }
        }
    }

    /**
     * 进入答案展示界面
     */
    private void intoAnswerResult(List<HistogramBean> dataList) {
        //进入排行榜
        recyclerView_histogram.setVisibility(GONE);
        img_light1.setVisibility(GONE);
        img_light2.setVisibility(GONE);
        txt.setVisibility(GONE);
        // Hides the histogram, both lights and the text, then shows the result view before handing
        // it the data. Each call sends the sameScreenResult event.
        answerResultView.setVisibility(VISIBLE);
        answerResultView.setData(dataList);
        QuestionChooseTrackLogic.sameScreenResult(trackMap);
    }

    protected abstract void createAdapter(List<HistogramBean> dataList);


    /**
     * 按作答是否结束上报埋点
     */
    protected void setTextContent(boolean isStopAnswer) {
        // Runs after every histogram build or refresh but not on a switch: a stopped answer sends
        // sameScreenDone, otherwise sameScreenChange.
        if (isStopAnswer) QuestionChooseTrackLogic.sameScreenDone(trackMap);
        else QuestionChooseTrackLogic.sameScreenChange(trackMap);
    }

}
