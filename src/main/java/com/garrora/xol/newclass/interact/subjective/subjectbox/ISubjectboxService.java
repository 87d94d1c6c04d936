/*
 * Declares a service contract, reached through ARouter as an IProvider, for submitting a
 * subjective answer. The judged result comes back through a registered IAnswerResult callback. It
 * also keeps a show or hide flag for a take view, and has a release hook.
 */
package com.garrora.xol.newclass.interact.subjective.subjectbox;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISubjectboxService  extends IProvider {

    interface IAnswerResult {
        void onSuccess(String interactId, boolean isPass, String audioUrl);
        void onError();
    }

    void setAnswerResultCallback(IAnswerResult callback);

    void release();

    void setShowTakeView(boolean isShow);

    boolean isShowTakeView();

    void answer(String interactId, boolean isPass, String audioUrl);

}
