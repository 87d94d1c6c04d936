/*
 * Relays the outcome of a judged answer to one registered IAnswerResult callback, and keeps a flag
 * for whether the take view should show. answer reports success with the activity id, result and
 * image token when the judgement is true, and an error otherwise. After release drops the
 * callback, answers are ignored until a new one is set.
 */
package com.garrora.xol.newclass.newclassroom.subjectbox;

import android.content.Context;

import com.garrora.xol.newclass.interact.subjective.subjectbox.ISubjectboxService;

public class ISubjectboxServiceImpl implements ISubjectboxService {
    private IAnswerResult mIAnswerResult;
    private boolean isShowTakeView = false;
    @Override
    public void answer(String actID, boolean judgeResult, String imageToken) {
        if (judgeResult) {
            if (mIAnswerResult != null)
                mIAnswerResult.onSuccess(actID, judgeResult, imageToken);
        }else {
            if (mIAnswerResult != null)
                mIAnswerResult.onError();
        }
    }

    @Override
    public void setAnswerResultCallback(IAnswerResult iAnswerResult) {
        mIAnswerResult = iAnswerResult;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void release() {
        mIAnswerResult = null;
    }

    @Override
    public boolean isShowTakeView() {
        return isShowTakeView;
    }

    @Override
    public void setShowTakeView(boolean showTakeView) {
        isShowTakeView = showTakeView;
    }
}
