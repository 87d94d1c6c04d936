/*
 * Base fragment for a voice-question interaction that binds a QuestionVoiceVM and forwards its
 * LiveData events to overridable hooks. Subclasses supply the UI by overriding onVoiceQuestion,
 * showFeedbackView and close, which do nothing here; the default hooks log each event both to the
 * debug log and through InteractUtility.alLog. Result events pick a feedback style number by rank,
 * while a posting error either shows style 0 or toasts the message and closes. Playback stop and
 * finish requests are relayed with the view model's interaction model.
 */
package com.garrora.xol.newclass.interact.questionvoice.view;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.manager.InteractLisenter;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.questionvoice.vm.QuestionVoiceVM;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.online.utility.SystemHintManager;

public abstract class AbstractQuestionVoiceFragment<T extends ViewBinding>
        extends BaseInteractFragment<T, QuestionVoiceVM>
        implements StopInteractPlayBackListener {
    private static final String TAG = "AbstractQuestionVoiceFragment";

    private InteractLisenter interactlisenter;
    protected OnInputShowListener mInputShowListener;
    protected String actionId;


    @Override
    protected void initViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment and survives
        // configuration changes instead of being shared with the activity.
        viewModel = ViewModelProviders.of(this).get(QuestionVoiceVM.class);
    }

    @Override
    protected void initLiveData() {
        // The observers below dereference viewModel, so initViewModel must have run before this;
        // each uses the fragment as lifecycle owner, so callbacks arrive only while it is started
        // and stop once it is destroyed.
        super.initLiveData();
        viewModel.getVoiceQuestionLD().observe(this, new Observer<SpeechQuestionBundle>() {
            @Override
            public void onChanged(SpeechQuestionBundle speechQuestionBundle) {
                onVoiceQuestion(speechQuestionBundle);
            }
        });

        // The error text is dropped; only the fact of failure reaches the hook.
        viewModel.getVoiceQuestionErrLD().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onVoiceQuestionErr();
            }
        });

        viewModel.getPostVoiceAnswerSuccessLD().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onPostVoiceAnswerSuccess();
            }
        });

        viewModel.getFirstVoiceLD().observe(this, new Observer<IncentiveBundle>() {
            @Override
            public void onChanged(IncentiveBundle incentiveBundle) {
                onFirstVoiceView(incentiveBundle);
            }
        });

        viewModel.getSecondVoiceLD().observe(this, new Observer<IncentiveBundle>() {
            @Override
            public void onChanged(IncentiveBundle incentiveBundle) {
                onSecondVoiceView(incentiveBundle);
            }
        });

        viewModel.getThirdVoiceLD().observe(this, new Observer<IncentiveBundle>() {
            @Override
            public void onChanged(IncentiveBundle incentiveBundle) {
                onThirdVoiceView(incentiveBundle);
            }
        });

        // Unlike the question error observer, this one passes the message on because
        // onPostVoiceAnswerErr branches on its exact value.
        viewModel.getPostVoiceAnswerErrLD().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String err) {
                onPostVoiceAnswerErr(err);
            }
        });
    }

    @Override
    public void finishInteractPlayBack() {
        // Hands the current interaction model from the view model to the inherited finish;
        // stopInteractPlayBack does the same with stop.
        finish(this.viewModel.getInteractModel());
    }

    @Override
    public void stopInteractPlayBack() {
        stop(this.viewModel.getInteractModel());
    }

    public void setInteractlisenter(InteractLisenter interactlisenter) {
        this.interactlisenter = interactlisenter;
    }

    public void setOnInputShowListener(OnInputShowListener listener) {
        mInputShowListener = listener;
    }

    /**
     * Empty by default; subclasses render the fetched question here.
     */
    protected void onVoiceQuestion(SpeechQuestionBundle voiceQuestion) {}

    protected void onVoiceQuestionErr() {
        LogUtil.d(() -> "没有获取到题目信息");
        InteractUtility.alLog(TAG, "onVoiceQuestionErr", null);
    }

    protected void onPostVoiceAnswerSuccess() {
        LogUtil.d(() -> "onPostVoiceAnswerSuccess");
        InteractUtility.alLog(TAG, "onPostVoiceAnswerSuccess", null);
    }

    protected void onFirstVoiceView(IncentiveBundle first) {
        LogUtil.d(() -> "onFirst");
        InteractUtility.alLog(TAG, "onFirstVoiceView", null);
        // The first, second and third results map to styles 4, 3 and 2, so showFeedbackView gets a
        // smaller number for a later rank.
        showFeedbackView(4, first);
    }

    protected void onSecondVoiceView(IncentiveBundle second) {
        LogUtil.d(() -> "onSecond");
        InteractUtility.alLog(TAG, "onSecondVoiceView", null);
        showFeedbackView(3, second);
    }

    protected void onThirdVoiceView(IncentiveBundle third) {
        LogUtil.d(() -> "onThird");
        InteractUtility.alLog(TAG, "onThirdVoiceView", null);
        showFeedbackView(2, third);
    }

    protected void onPostVoiceAnswerErr(String err) {
        LogUtil.d(() -> "onPostVoiceAnswerErr" + err);
        // TextUtils.equals accepts null, so a null err falls to the else branch; only an exact
        // match with the fixed unanswered message shows style 0 with no bundle.
        if (TextUtils.equals(err, "未作答！")) {
            showFeedbackView(0, null);
        } else {
            // The toast needs the root view; if it is already gone, neither the toast nor close
            // runs, though the error is still logged below.
            if (getView() != null) {
                SystemHintManager hintManager = new SystemHintManager(getView());
                // Shown for 2000 milliseconds while close immediately lets the subclass tear down
                // the interaction.
                hintManager.showToast(err, 2000);
                close();
            }
        }
        InteractUtility.alLog(TAG, "onPostVoiceAnswerErr", "err: " + err);
    }


    /**
     * No-op hooks here; subclasses override them to dismiss the UI and to draw feedback for the
     * given style and incentive data.
     */
    protected void close() {}

    protected void showFeedbackView(int style, IncentiveBundle bundle) {}


    /**
     * Kept in mInputShowListener by setOnInputShowListener so subclasses can report input box
     * changes to the host.
     */
    public interface OnInputShowListener {
        /**
         * 输入框显示
         */
        void onInputShow(int inputHeight);

        /**
         * 输入框隐藏
         */
        void onInputHide();
    }
}
