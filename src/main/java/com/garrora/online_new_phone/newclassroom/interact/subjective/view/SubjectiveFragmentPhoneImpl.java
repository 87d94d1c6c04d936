/*
 * Puts the subjective-question fragment into a phone classroom by connecting it to the activity's
 * LiveClassVM. After the base initView, it obtains the view model. When an answer succeeds, it
 * posts to that view model's success LiveData.
 */
package com.garrora.online_new_phone.newclassroom.interact.subjective.view;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.ldclassroom.LiveClassVM;
import com.garrora.xol.newclass.interact.subjective.AbstractSubjectiveFragment;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;

/**
 * 主观题互动的手机端实现。
 * <p>
 * 答题成功后通过课堂 ViewModel 发出通知。
 */
public class SubjectiveFragmentPhoneImpl extends AbstractSubjectiveFragment {
    protected BaseClassVM baseClassVM;

    @Override
    protected void initView() {
        super.initView();
        // The view model is scoped to the activity, so other fragments of the same activity share
        // this instance. getActivity() must be non-null at this point.
        baseClassVM = ViewModelProviders.of(getActivity()).get(LiveClassVM.class);
    }

    @Override
    protected void onAnswerSuccess() {
        // Observers receive the event itself and no payload. LiveData.setValue must be called on
        // the main thread.
        baseClassVM.subjectAnswerSuccessLiveData.setValue(null);
    }
}
