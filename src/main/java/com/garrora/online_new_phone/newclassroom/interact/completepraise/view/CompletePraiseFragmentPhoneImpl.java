/*
 * Phone version of the completion-praise rank screen. It supplies the base rank-praise fragment
 * with its drawables: page background, title image, on-board and off-board list backgrounds, and
 * the student's own card background. It also supplies a translucent highlight colour for the
 * student's own row. initView builds the base rank view, then creates a phone grid adapter for the
 * off-board list, then sets up the recycler view.
 */
package com.garrora.online_new_phone.newclassroom.interact.completepraise.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentCompletePraiseBinding;
import com.garrora.online_new_phone.newclassroom.interact.commonpraise.view.AbstractRankPraisePhoneFragment;
import com.garrora.online_new_phone.newclassroom.interact.commonpraise.view.RankGridAdapterPhone;

public class CompletePraiseFragmentPhoneImpl extends AbstractRankPraisePhoneFragment<OnlineXolscPhoneFragmentCompletePraiseBinding> {

    @Override
    protected int getOffboardListContainerBgRes() {
        return R.drawable.online_business_complete_praise_unboard_content_bg;
    }


    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        // Runs before the adapter is built, because the next line passes flRankListContainer to
        // the adapter.
        initRankPraiseView();
        mRankGridAdapter = new RankGridAdapterPhone(getContext(), flRankListContainer);
        // The student id is set before setupRecyclerView, so the adapter can tell which item
        // belongs to the student when rows are bound.
        mRankGridAdapter.setMyStuId(getMyStuId());
        setupRecyclerView();
    }

    @Override
    protected int setLayout() {
        // Returns 0 instead of a layout id. initView takes its root from the binding inflated in
        // getViewBinding.
        return 0;
    }

    @Override
    protected OnlineXolscPhoneFragmentCompletePraiseBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return OnlineXolscPhoneFragmentCompletePraiseBinding.inflate(inflater,container,false);
    }

    @Override
    protected int getFragmentBackgroundRes() {
        return R.drawable.online_business_new_complete_praise_bg;
    }

    @Override
    protected int getTitleImageRes() {
        return R.drawable.online_business_complete_praise_title;
    }

    @Override
    protected int getOffboardMyCardBgRes() {
        return R.drawable.online_business_complete_praise_unboard_my_bg;
    }


    @Override
    protected int getMyItemBgColorArgb() {
        // The value is ARGB. Alpha 0x4D is 77 of 255, about 30% opacity, over the colour 0x1D59FF.
        return 0x4D1D59FF;
    }

    @Override
    protected int getOnboardContainerBgRes() {
        return R.drawable.online_business_complete_praise_onboard_content_bg;
    }
}
