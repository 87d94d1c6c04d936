/*
 * Phone layout for the competitive-answer (rush-to-answer) screen. It inflates its own view
 * binding and fills the base class's fields with the rush button, the success tip, the tip
 * background and the Lottie animation view from that layout. The shown code supplies only these
 * views and the layout id.
 */
package com.garrora.online_new_phone.newclassroom.interact.competitiveanswer.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentCompetitiveAnswerBinding;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.competitiveAnswer.view.AbstractCompetitiveAnswerFragment;

/**
 * description ： 抢答器
 */
public class CompetitiveAnswerFragmentPhoneImpl extends AbstractCompetitiveAnswerFragment<OnlineXolscPhoneFragmentCompetitiveAnswerBinding> {

    @Override
    protected void initContentView() {
        // The lookups below search under the binding root. Each id must exist in the inflated
        // layout, or its field is left null.
        mRootView = binding.getRoot();
        mRushButton = mRootView.findViewById(R.id.competitive_answer_button);
        mSuccessTips = mRootView.findViewById(R.id.competitive_answer_success_tips);
        talLottieAnimationView = mRootView.findViewById(R.id.tal_animation_view);
        mSuccessTipsBg = mRootView.findViewById(R.id.competitive_answer_tips_bg);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_fragment_competitive_answer;
    }

    @Override
    protected OnlineXolscPhoneFragmentCompetitiveAnswerBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The container is passed with attachToParent false. The parent only resolves the root's
        // layout params, and attaching the view stays with the fragment machinery.
        return OnlineXolscPhoneFragmentCompetitiveAnswerBinding.inflate(inflater,container,false);
    }
}
