/*
 * Pages of paper-style questions. Each page is a QuestionPaperView taken from, and given back to,
 * the QuestionPaperRecycleManager singleton under the position as a string key, then configured
 * from the PaperQuestionBundle at that position. The manager, not this adapter, tracks which view
 * belongs to which position. Every per-index helper therefore looks the view up through
 * getCurrentPaperView and returns silently when the manager has none. Paper view events go to an
 * optional PaperAdapterListener set by the caller.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.ui.question.paper.QuestionPaperRecycleManager;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.QuestionPaperView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;

import java.util.List;

import org.json.JSONObject;

public class QuestionPaperAdapter extends BaseQuestionVPAdapter {

    /**
     * Set once in the constructor and passed unchanged into every page's PaperParam.
     */
    protected boolean isDefaultSubmit = false;

    public QuestionPaperAdapter(List<BaseQuestionBundle> list, Context context, String text, boolean isDefaultSubmit) {
        super(list, context, text);
        this.isDefaultSubmit = isDefaultSubmit;
    }

    private PaperAdapterListener paperAdapterListener;

    public void setQuestionPaperAdapterListener(PaperAdapterListener paperAdapterListener) {
        this.paperAdapterListener = paperAdapterListener;
    }

    public List<BaseQuestionBundle> getPaperData() {
        return mList;
    }

    @Override
    public Object repeatLoadView(ViewGroup parent, final int position) {
        AliyunLogManager.logger().addMainModule("QuestionGameAdapter").addSubModule("instantiateItem").addObjContent(position).log();
        LogUtil.d(() -> "instantiateItem:" + position);
        QuestionPaperRecycleManager instance = QuestionPaperRecycleManager.getInstance();
        // The key is the position as a string, for example "3" for position 3. recycleView and
        // getCurrentPaperView build the same key, so all three must keep this format.
        QuestionPaperView questionPaperView = instance.getPaper(position + "", parent);
        questionPaperView.setPaperViewListener(new QuestionPaperView.PaperViewListener() {
            @Override
            public void onSubmit(PaperQuestionBundle questionBundle) {
                if (paperAdapterListener != null) {
                    paperAdapterListener.onSubmitClick(questionBundle);
                    // The web loading indicator is hidden only when a listener is set. Without
                    // one, a submit leaves the view's loading state as it was.
                    questionPaperView.hideWebLoading();
                }
            }

            @Override
            public void onDataChange() {
                if (paperAdapterListener != null) {
                    paperAdapterListener.onDataChange();
                }
            }

            @Override
            public void onLoadFinish() {
                if (paperAdapterListener != null) {
                    // The captured position is reported, so the listener learns which page
                    // finished loading.
                    paperAdapterListener.onLoadFinish(position);
                }
            }
        });
        // The cast requires every bundle in this adapter to be a PaperQuestionBundle. Any other
        // subtype throws ClassCastException here.
        PaperQuestionBundle questionBundle = (PaperQuestionBundle) mList.get(position);

        JSONObject answerData = questionBundle.getPaperAnswer();
        // Stays empty when there is no saved answer. If the saved answer lacks a "userData" entry,
        // getString throws and the catch keeps the empty default.
        String userData = "";
        if (answerData != null) {
            try {
                userData = answerData.getString("userData");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        questionPaperView.initPaperData(new QuestionPaperView.PaperParam.Builder()
                .setQuestionBundle(questionBundle)
                .setSingle(mList.size() == 1)
                .setAnalysis(questionBundle.isShowAnalysis)
                .setUserData(userData)
                .setIsShowSubmit(questionBundle.isShowCommit)
                .setSubmitText(submitText)
                .setIsDefaultSubmit(isDefaultSubmit)
                .create());
        parent.addView(questionPaperView);
        return questionPaperView;
    }

    @Override
    public void recycleView(ViewGroup container, int position, Object object) {
        AliyunLogManager.logger().addMainModule("QuestionGameAdapter").addSubModule("destroyItem").addObjContent(position).log();
        QuestionPaperView view = (QuestionPaperView) object;
        // The view goes back to the manager under the same string key before it is released and
        // detached from the container.
        QuestionPaperRecycleManager.getInstance().recyclePaper(position + "", view);
        view.release();
        LogUtil.d(() -> "destroyItem");
        container.removeView(view);
    }

    @Override
    public void initViewPagerView() {
    }

    public PaperQuestionBundle getCurrentPaperData(int currentItem) {
        // Returns null for a negative index, a null or empty list, or a bundle that is not a
        // PaperQuestionBundle.
        if (currentItem >= 0 && mList != null && mList.size() >= 1) {
            BaseQuestionBundle baseQuestionBundle = mList.get(currentItem);
            if (baseQuestionBundle instanceof PaperQuestionBundle) {
                return (PaperQuestionBundle) baseQuestionBundle;
            }
        }
        return null;
    }

    public void showPaperLoading(int currentItem) {
        QuestionPaperView currentPaper = getCurrentPaperView(currentItem);
        if (currentPaper == null) return;
        currentPaper.showWebLoading();
    }

    public void resetPaper(int currentItem) {
        QuestionPaperView currentPaper = getCurrentPaperView(currentItem);
        if (currentPaper == null) return;
        currentPaper.resetPaper();
    }

    public void hidePaperLoading(int currentItem) {
        QuestionPaperView currentPaper = getCurrentPaperView(currentItem);
        if (currentPaper == null) return;
        currentPaper.hideWebLoading();
    }

    public void showPaperAnalysis(int currentItem) {
        QuestionPaperView currentPaper = getCurrentPaperView(currentItem);
        if (currentPaper == null) return;
        // Passes the bundle at the same index, so the index must be valid both for the manager and
        // for mList.
        currentPaper.setAnalysis(true, mList.get(currentItem));
    }

    public void setPaperUserData(int currentItem) {
        QuestionPaperView currentPaper = getCurrentPaperView(currentItem);
        if (currentPaper == null) return;
        // Same cast as in repeatLoadView, so the bundle at this index must be a
        // PaperQuestionBundle.
        PaperQuestionBundle paperQuestionBundle = (PaperQuestionBundle) mList.get(currentItem);
        currentPaper.setWebUserAnswerData(paperQuestionBundle);
    }

    public void processBtnStatus(boolean forbit, int currentItem) {
        QuestionPaperView currentPaper = getCurrentPaperView(currentItem);
        if (currentPaper == null) return;
        currentPaper.processBtnStatus(forbit);
    }

    public void getUserData(int index, GetUserDataCallBack getUserDataCallBack) {
        QuestionPaperView currentPaper = getCurrentPaperView(index);
        if (currentPaper == null) return;
        // When no view is registered for the index, the callback is never invoked.
        currentPaper.getUserData(index, getUserDataCallBack);
    }

    private QuestionPaperView getCurrentPaperView(int currentItem) {
        return QuestionPaperRecycleManager.getInstance().getCurrentPaper(currentItem + "");
    }

    public interface PaperAdapterListener {
        void onDataChange();

        void onSubmitClick(PaperQuestionBundle questionBundle);

        void onLoadFinish(int index);
    }
}
