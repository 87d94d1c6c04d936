/*
 * Phone variant of the encouragement card fragment: it inflates its own binding, hands the bound
 * views to the base fragment through inherited fields, and answers the base class's factory calls
 * with phone-specific incentive views. Each factory builds a new view from getContext(), so it
 * needs the fragment to be attached. The view model comes from the host activity, which lets it be
 * shared with other components of that activity.
 */
package com.garrora.online_new_phone.newclassroom.incentive;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscBusinessFragmentEncourageCardPhoneBinding;
import com.garrora.online_new_phone.ldclassroom.interact.notestamp.view.PhoneNoteStampSubmitSuccessView;
import com.garrora.online_new_phone.ldclassroom.layer.encourage.encourage.PhoneEncourageViewModel;
import com.garrora.online_new_phone.newclassroom.incentive.answerfeedback.PhoneAnswerFeedbackView;
import com.garrora.online_new_phone.newclassroom.incentive.charge.ChargeFullViewPhone;
import com.garrora.online_new_phone.newclassroom.incentive.newpoint.ClassBellPhoneView;
import com.garrora.online_new_phone.newclassroom.incentive.newpoint.EncouragePointFullViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.incentive.newpoint.NewPointViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.incentive.titleupgrade.TitleUpgradeFullViewPhone;
import com.garrora.xol.online.incentive.newclass.answerfeedback.BaseAnswerFeedbackView;
import com.garrora.xol.online.incentive.newclass.bell.AbstractClassBellView;
import com.garrora.xol.online.incentive.newclass.charge.ChargeFullView;
import com.garrora.xol.online.incentive.newclass.newpoint.view.AbsEncouragePointFullView;
import com.garrora.xol.online.incentive.newclass.newpoint.view.AbstractNewPointView;
import com.garrora.xol.online.incentive.newclass.notestamp.view.AbsNoteStampSubmitSuccessView;
import com.garrora.xol.online.incentive.newclass.notestamp.view.NoteStampFinishView;
import com.garrora.xol.online.incentive.newclass.ranklist.view.EncourageCardFragment;
import com.garrora.xol.online.incentive.newclass.titleupgrade.view.TitleUpgradeFullView;

import java.util.Objects;

public class EncourageCardFragmentPhoneImpl extends EncourageCardFragment<OnlineXolscBusinessFragmentEncourageCardPhoneBinding> {

    @Override
    public void initView() {
        noticeContainer = binding.noticeContainer;
        mDirectPointView = binding.directPointCardViewManager;
        mClassRankViewViewStub = binding.achievementRankView;
        mRankingListView = binding.rankListCardViewManager;
        mAnimationViewLectureLike = binding.animationView;
        mAnswerFeedbackView = binding.answerFeedback;
    }

    @Override
    protected AbstractNewPointView createPointView() {
        return new NewPointViewPhoneImpl(getContext());
    }

    @Override
    protected AbsEncouragePointFullView createEncouragePointFullView() {
        return new EncouragePointFullViewPhoneImpl(getContext());
    }

    @Override
    protected AbstractClassBellView createClassBellView() {
        return new ClassBellPhoneView(getContext());
    }

    @Override
    protected TitleUpgradeFullView createTitleFullView() {
        return new TitleUpgradeFullViewPhone(getContext());
    }

    @Override
    protected ChargeFullView createChargeFullView() {
        return new ChargeFullViewPhone(getContext());
    }

    @Override
    protected NoteStampFinishView createNoteStampFinishView() {
        return new NoteStampFinishView(getContext());
    }

    @Override
    protected AbsNoteStampSubmitSuccessView createAbsNoteStampSubmitSuccessView() {
        return new PhoneNoteStampSubmitSuccessView(getContext());
    }

    @Override
    protected BaseAnswerFeedbackView createAnswerFeedbackView() {
        return new PhoneAnswerFeedbackView(getContext());
    }

    @Override
    protected void initViewModel() {
        FragmentActivity activity = getActivity();
        // Fails fast with a NullPointerException when the fragment is detached, instead of passing
        // null on to ViewModelProviders.
        Objects.requireNonNull(activity);
        // Scoped to the activity, so every caller asking this activity for PhoneEncourageViewModel
        // gets one shared instance that outlives this fragment's view.
        this.incentiveVm = ViewModelProviders.of(activity).get(PhoneEncourageViewModel.class);
    }

    @Override
    protected OnlineXolscBusinessFragmentEncourageCardPhoneBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself; attaching here would add it twice.
        return OnlineXolscBusinessFragmentEncourageCardPhoneBinding.inflate(inflater, container, false);
    }

}
