/*
 * Phone layout binding for the choice-question fragment. It supplies the layout id and the view
 * binding, then copies the binding's child views into the fields the abstract base fragment
 * declares before handing control to the base setup.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionchoose.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentQuestionChoiceBinding;
import com.garrora.xol.newclass.interact.questionchoose.view.AbstractQuestionChooseFragment;

public class QuestionChooseFragmentPhoneImpl extends
    AbstractQuestionChooseFragment<OnlineXolscPhoneFragmentQuestionChoiceBinding> {

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_fragment_question_choice;
    }

    @Override
    protected OnlineXolscPhoneFragmentQuestionChoiceBinding getViewBinding(LayoutInflater inflater,
        ViewGroup container) {
        // The container argument goes unused; the binding inflates its layout with the inflater
        // alone.
        return OnlineXolscPhoneFragmentQuestionChoiceBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        mQuestionChooseView = binding.viewChooseQuestion;         // 单选、多选选项容器
        recyclerView = binding.viewChooseQuestion.rvChoose;       // 单选、多选选项
        ivChooseSubmit = binding.viewChooseQuestion.ivChooseSubmit;    // 提交选项

        bubbleView = binding.bubbleQuestionChoice;                    // 不作答气泡
        viewStub_feedback = binding.tvNoAnswer;     // 判断题 对错容器
        show_answer = binding.showAnswer;
        sameScreenView = binding.sameScreenView;
        // Runs last, so the base class's setup sees every field assigned above.
        super.initView();
    }
}
