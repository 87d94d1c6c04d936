/*
 * Supplies paper-question pages to a pager through BaseQuestionVPAdapter, with each page a
 * QuestionNewPaperView leased from the QuestionPaperRecycleManager singleton under its position as
 * a string key. repeatLoadView fills a page from its PaperNewQuestionBundle and forwards the
 * page's events to one PaperAdapterListener. recycleView returns the page to the manager. The
 * public per-page operations find the live page by the same key and do nothing when none is found.
 * Set setInfo before pages load, since both the views and the log records read the act fields.
 */
package com.garrora.xol.newclass.interact.newquestion.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.interact.newquestion.paper.QuestionNewPaperView;
import com.garrora.xol.newclass.interact.newquestion.paper.QuestionPaperRecycleManager;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.BaseQuestionVPAdapter;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新试卷视图Adapter
 */

public class QuestionNewPaperAdapter extends BaseQuestionVPAdapter {
    /**
     * Passed to every page in initPaperData; the two-argument constructor leaves it false.
     */
    private boolean isPK;
    /**
     * Stay null until setInfo; they are copied into each page when it loads and into every log
     * record.
     */
    private String actId;
    private String actType;
    private String actVersion;
    private PaperAdapterListener paperAdapterListener;

    /**
     * Used as the mainModule of log records sent by aLiYunLog.
     */
    private String TAG = "QuestionNewPaperAdapter";

    public QuestionNewPaperAdapter(List<BaseQuestionBundle> mList, Context mContext) {
        super(mList, mContext);
    }

    public QuestionNewPaperAdapter(List<BaseQuestionBundle> mList, Context mContext, boolean isPK) {
        super(mList, mContext);
        this.isPK = isPK;
    }

    public void setInfo(String actId, String actType, String actVersion) {
        this.actId = actId;
        this.actType = actType;
        this.actVersion = actVersion;
    }

    /**
     * Each method matches a QuestionNewPaperView.PaperViewListener callback; onLoadFinish also
     * carries the page position.
     */
    public interface PaperAdapterListener {
        void onSubmitClick(PaperNewQuestionBundle paperNewQuestionBundle);

        void onLoadFinish(int position);

        void onTakePhoto(String data);

        void onPreviewPhoto(String data);

        void switchSubQues(String data);
    }

    public void setQuestionPaperAdapterListener(PaperAdapterListener paperAdapterListener) {
        this.paperAdapterListener = paperAdapterListener;
    }

    @Override
    public Object repeatLoadView(ViewGroup container, final int position) {
        // The position string is the key the manager uses here, in recycleView and in
        // getCurrentPaperView.
        QuestionNewPaperView creatorInstanceView = QuestionPaperRecycleManager.getInstance().getPaper(position + "", container);
        creatorInstanceView.setInfo(actId, actType, actVersion);
        PaperNewQuestionBundle questionBundle;
        // Only PaperNewQuestionBundle items get data and a listener; other types are logged and
        // their page is still added, but left unfilled.
        if(mList.get(position) instanceof PaperNewQuestionBundle){
            questionBundle = (PaperNewQuestionBundle) mList.get(position);
            // The listener is attached before initPaperData, so any callback raised during
            // initialization is forwarded. Each callback does nothing while paperAdapterListener
            // is null.
            creatorInstanceView.setPaperViewListener(new QuestionNewPaperView.PaperViewListener() {
                @Override
                public void onSubmit(PaperNewQuestionBundle paperNewQuestionBundle) {
                    //点击提交
                    Log.d("PAPER", "点击完成：" + position);
                    if (paperAdapterListener != null) {
                        paperAdapterListener.onSubmitClick(paperNewQuestionBundle);
                    }
                }

                @Override
                public void onLoadFinish() {
                    Log.d("PAPER", "渲染完成：" + position);
                    if (paperAdapterListener != null) {
                        paperAdapterListener.onLoadFinish(position);
                    }
                }

                @Override
                public void onTakePhoto(String data) {
                    if (paperAdapterListener != null) {
                        paperAdapterListener.onTakePhoto(data);
                    }
                }

                @Override
                public void onPreviewPhoto(String data) {
                    if (paperAdapterListener != null) {
                        paperAdapterListener.onPreviewPhoto(data);
                    }
                }

                @Override
                public void switchSubQues(String data) {
                    if (paperAdapterListener != null) {
                        paperAdapterListener.switchSubQues(data);
                    }
                }
            });
            Log.d("PAPER", "开始渲染:" + position + "---"+questionBundle.getUserAnswer());
            creatorInstanceView.initPaperData(questionBundle, isPK);
        }else {
            aLiYunLog("repeatLoadView", "position"+position + " BaseQuestionBundle" + mList.get(position));
        }

        // The page is added to the container in both branches and returned as the pager's key
        // object for recycleView.
        container.addView(creatorInstanceView);
        return creatorInstanceView;
    }

    @Override
    public void recycleView(ViewGroup container, final int position, Object object) {
        // object is the view that repeatLoadView returned for this position.
        QuestionNewPaperView questionNewPaperView = (QuestionNewPaperView) object;
        // The page goes back to the manager before release and removal, under the key it was
        // leased with.
        QuestionPaperRecycleManager.getInstance().recyclePaper(position + "", questionNewPaperView);
        questionNewPaperView.release();
        container.removeView(questionNewPaperView);
    }

    @Override
    public void initViewPagerView() {
    }

    /**
     * 关闭音视频
     */
    public void shutdownAudioAndVideo(int position) {
        QuestionNewPaperView questionPaperView = getCurrentPaperView(position);
        if (questionPaperView == null) {
            return;
        }
        Log.d("PAPER", "关闭音视频：" + position);
        questionPaperView.shutdownAudioAndVideo();
    }

    /**
     * 查看解析
     */
    public void showPaperAnalysis(int position) {
        QuestionNewPaperView questionPaperView = getCurrentPaperView(position);
        if (questionPaperView == null) {
            return;
        }
        // true turns on analysis mode, and the page also receives the bundle at that position.
        questionPaperView.setAnalysis(true, mList.get(position));
    }

    /**
     * 获取用户答案数据
     */
    public void getUserData(boolean isNeedUpdate, int position, GetUserDataCallBack callBack) {
        QuestionNewPaperView questionPaperView = getCurrentPaperView(position);
        if (questionPaperView == null) {
            return;
        }
        // If no page is live for the position, callBack is never called.
        questionPaperView.getUserData(isNeedUpdate, position, callBack);
    }

    /**
     * 回显图片
     */
    public void uploadImage(int position, JSONObject jsonObject) {
        QuestionNewPaperView questionPaperView = getCurrentPaperView(position);
        if (questionPaperView == null) {
            return;
        }
        // Passes the JSON object to the page so it can show the uploaded image.
        questionPaperView.uploadImage(jsonObject);
    }

    /**
     * 获取recycle中的视图
     */
    private QuestionNewPaperView getCurrentPaperView(int position) {
        QuestionNewPaperView questionPaperView = null;
        // Looks up the page that is live for this position, so a page already recycled or never
        // loaded gives null.
        questionPaperView = QuestionPaperRecycleManager.getInstance().getCurrentPaper(position + "");
        return questionPaperView;
    }

    /**
     * 跳转带到对应某子题
     */
    public void scrollToQuestion(String queId,  int position) {
        QuestionNewPaperView questionPaperView = getCurrentPaperView(position);
        if (questionPaperView == null) {
            return;
        }
        // The page expects a JSON string that wraps the id: queId "q7" becomes {"data":"q7"}.
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", queId);
            data = jsonObject.toString();
        }catch (JSONException e){
            // A JSON failure is rethrown unchecked and stops the scroll.
            throw new RuntimeException(e);
        }
        questionPaperView.scrollToQuestion(data);
    }

    /**
     * Builds one log record from the adapter tag, the sub-module, the message and the act fields,
     * then sends it through AliyunLogManager.
     */
    private void aLiYunLog(String subModule, String content){
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = TAG;
        logModel.subModule = subModule;
        logModel.content = content;
        logModel.actId = actId;
        logModel.actType = actType;
        logModel.actVersion = actVersion;
        AliyunLogManager.log(logModel);
    }

}
