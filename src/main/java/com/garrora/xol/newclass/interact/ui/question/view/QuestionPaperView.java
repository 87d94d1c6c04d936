package com.garrora.xol.newclass.interact.ui.question.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.subview.QuestionPaperLoadingView;
import com.garrora.xol.newclass.online.ui.paperkit.IPaperRequestListener;
import com.garrora.xol.newclass.online.ui.paperkit.IProxy;
import com.garrora.xol.newclass.online.ui.paperkit.PaperWebViewWrapper;

import org.json.JSONObject;

/**
 * One page of an old-style paper (a question the paper web page shows and judges itself), pooled
 * by QuestionPaperRecycleManager and paged by QuestionPaperAdapter. The page's parameters go to
 * the paper proxy of the wrapped web view (PaperProxy on the pad, PhonePaperProxy on the phone);
 * the page's answer feedback is kept as the bundle's paper answer (its "isAnwserData" and
 * "userData", as BaseQuestionBundle reads them), and its submit and load events go to the
 * PaperViewListener.
 */
public class QuestionPaperView extends BaseQuestionView {

    private PaperWebViewWrapper mPaperWeb;
    private QuestionPaperLoadingView mLoadView;
    private PaperParam mParam;
    private PaperViewListener mPaperViewListener;

    public QuestionPaperView(Context context) {
        super(context);
    }

    public QuestionPaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionPaperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface PaperViewListener {
        void onSubmit(PaperQuestionBundle questionBundle);

        void onDataChange();

        void onLoadFinish();
    }

    public void setPaperViewListener(PaperViewListener paperViewListener) {
        mPaperViewListener = paperViewListener;
    }

    @Override
    public int getLayout() {
        return R.layout.online_xolsc_item_paper;
    }

    @Override
    public void initView() {
        mPaperWeb = mRootView.findViewById(R.id.paper_web);
        mLoadView = mRootView.findViewById(R.id.load_view);
        // A failed load offers a retry: the page is rendered again with the same parameters.
        mLoadView.setCallBack(() -> {
            if (mParam != null) {
                initPaperData(mParam);
            }
        });
    }

    private IProxy proxy() {
        return mPaperWeb == null ? null : mPaperWeb.getProxy();
    }

    /** Readies the page before its first render (the pool calls it on every new view). */
    public void prepare() {
        IProxy proxy = proxy();
        if (proxy != null) {
            proxy.prepare();
        }
    }

    public void initPaperData(PaperParam param) {
        mParam = param;
        final PaperQuestionBundle bundle = param.questionBundle;
        showWebLoading();
        mPaperWeb.setListener(new IPaperRequestListener() {
            @Override
            public void onBridgeConnect() {
            }

            @Override
            public void onKeyboardHide() {
                IProxy proxy = proxy();
                if (proxy != null) {
                    proxy.showBtn(false, param.single);
                }
            }

            @Override
            public void onKeyboardShow() {
                IProxy proxy = proxy();
                if (proxy != null) {
                    proxy.showBtn(true, param.single);
                }
            }

            @Override
            public void operationFeedback(String data) {
                keepAnswer(bundle, data);
                if (mPaperViewListener != null) {
                    mPaperViewListener.onDataChange();
                }
            }

            @Override
            public void onSubmit() {
                if (mPaperViewListener != null) {
                    mPaperViewListener.onSubmit(bundle);
                }
            }

            @Override
            public void onPaperOnLoad() {
                hideWebLoading();
                if (mPaperViewListener != null) {
                    mPaperViewListener.onLoadFinish();
                }
            }
        });
        IProxy proxy = proxy();
        if (proxy == null) {
            return;
        }
        JSONObject questionData = bundle != null && bundle.paper != null ? new JSONObject(bundle.paper) : new JSONObject();
        proxy.setQuestionData(questionData)
                .setSingle(param.single)
                .setAnalysis(param.analysis)
                .setCacheData(param.userData)
                .setHideSubmit(!param.isShowSubmit)
                .setSubmitBottonText(param.submitText)
                .setQuestionType(bundle == null ? "" : bundle.queType)
                .setIsDefaultSubmit(param.isDefaultSubmit)
                .load();
    }

    private void keepAnswer(PaperQuestionBundle bundle, String data) {
        if (bundle == null) {
            return;
        }
        try {
            bundle.setPaperAnswer(new JSONObject(data));
        } catch (Exception e) {
            AliyunLogManager.logger().addMainModule("QuestionPaperView")
                    .addSubModule("operationFeedback").addObjContent(data).log();
        }
    }

    @Override
    public void setAnalysis(boolean isShowAnalysis, BaseQuestionBundle bundle) {
        IProxy proxy = proxy();
        if (mParam == null || proxy == null) {
            return;
        }
        mParam.analysis = isShowAnalysis;
        JSONObject answer = mParam.questionBundle == null ? null : mParam.questionBundle.getPaperAnswer();
        String cacheData = answer == null ? mParam.userData : userDataOf(mParam.questionBundle);
        proxy.setAnalysis(isShowAnalysis).setCacheData(cacheData).load();
    }

    /** Shows the answer the bundle holds again, when it has one. */
    public void setWebUserAnswerData(PaperQuestionBundle paperQuestionBundle) {
        IProxy proxy = proxy();
        if (!paperQuestionBundle.isAnswer() || proxy == null) {
            return;
        }
        proxy.setCacheData(userDataOf(paperQuestionBundle)).load();
    }

    private static String userDataOf(PaperQuestionBundle bundle) {
        JSONObject answer = bundle == null ? null : bundle.getPaperAnswer();
        return answer == null ? "" : answer.optString("userData", "");
    }

    /** Disables (forbit true) or enables the page's submit button. */
    public void processBtnStatus(boolean forbit) {
        IProxy proxy = proxy();
        if (proxy != null) {
            proxy.showBtn(false, forbit);
        }
    }

    /** Hands the page's question, with the answer the page last reported, to the callback. */
    public void getUserData(int position, GetUserDataCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (mParam == null || mParam.questionBundle == null) {
            callBack.onError("paper not initialised");
            return;
        }
        callBack.userData(mParam.questionBundle, position);
    }

    /** Empties a page going back to the pool: its question, its listener and its answer. */
    public void clearPaper() {
        mParam = null;
        mPaperWeb.setListener(null);
        resetPaper();
    }

    /** Clears this answer from the page. */
    public void resetPaper() {
        IProxy proxy = proxy();
        if (proxy != null) {
            proxy.resetHtml();
        }
    }

    public void showWebLoading() {
        mLoadView.setStatus(QuestionPaperLoadingView.Status.Load);
    }

    public void hideWebLoading() {
        mLoadView.setStatus(QuestionPaperLoadingView.Status.Success);
    }

    @Override
    public void shutdownAudioAndVideo() {
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
        if (mPaperWeb != null) {
            mPaperWeb.release();
        }
    }

    /** What one page renders: its question, whether it is alone, analysis or answering, the saved answer, the submit button. */
    public static class PaperParam {
        PaperQuestionBundle questionBundle;
        boolean single;
        boolean analysis;
        String userData = "";
        boolean isShowSubmit;
        String submitText = "";
        boolean isDefaultSubmit;

        public static class Builder {
            private final PaperParam param = new PaperParam();

            public Builder setQuestionBundle(PaperQuestionBundle questionBundle) {
                param.questionBundle = questionBundle;
                return this;
            }

            public Builder setSingle(boolean single) {
                param.single = single;
                return this;
            }

            public Builder setAnalysis(boolean analysis) {
                param.analysis = analysis;
                return this;
            }

            public Builder setUserData(String userData) {
                param.userData = userData;
                return this;
            }

            public Builder setIsShowSubmit(boolean isShowSubmit) {
                param.isShowSubmit = isShowSubmit;
                return this;
            }

            public Builder setSubmitText(String submitText) {
                param.submitText = submitText;
                return this;
            }

            public Builder setIsDefaultSubmit(boolean isDefaultSubmit) {
                param.isDefaultSubmit = isDefaultSubmit;
                return this;
            }

            public PaperParam create() {
                return param;
            }
        }
    }
}
