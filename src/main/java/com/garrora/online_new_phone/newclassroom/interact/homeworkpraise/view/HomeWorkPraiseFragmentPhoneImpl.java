/*
 * Supplies the homework-praise look for a phone rank-praise screen whose behaviour lives in
 * AbstractRankPraisePhoneFragment, each getter handing the base class a drawable or color for one
 * part of the screen. The view comes from the generated view binding. initView takes its root,
 * lets the base class set up its views, creates the grid adapter over flRankListContainer with the
 * current student's id, and only then calls setupRecyclerView.
 */
package com.garrora.online_new_phone.newclassroom.interact.homeworkpraise.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentHomeworkPraiseBinding;
import com.garrora.online_new_phone.newclassroom.interact.commonpraise.view.AbstractRankPraisePhoneFragment;
import com.garrora.online_new_phone.newclassroom.interact.commonpraise.view.RankGridAdapterPhone;

public class HomeWorkPraiseFragmentPhoneImpl extends
        AbstractRankPraisePhoneFragment<OnlineXolscPhoneFragmentHomeworkPraiseBinding> {

    @Override
    protected int setLayout() {
        // No layout id is given here; the layout is inflated through getViewBinding.
        return 0;
    }

    @Override
    protected int getFragmentBackgroundRes() {
        return R.drawable.online_business_new_homework_praise_bg;
    }

    @Override
    protected int getTitleImageRes() {
        return R.drawable.online_business_homework_praise_title;
    }

    @Override
    protected int getMyItemBgColorArgb() {
        // ARGB value: alpha 0x40 is 64 of 255, about 25% opacity, over the color 0D00FF.
        return 0x400D00FF;
    }

    @Override
    protected int getOnboardContainerBgRes() {
        return R.drawable.online_business_homework_praise_onboard_content_bg;
    }

    @Override
    protected int getOffboardListContainerBgRes() {
        return R.drawable.online_business_homework_praise_unboard_content_bg;
    }

    @Override
    protected int getOffboardMyCardBgRes() {
        return R.drawable.online_business_homework_praise_unboard_my_bg;
    }

    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        initRankPraiseView();

        mRankGridAdapter = new RankGridAdapterPhone(getContext(), flRankListContainer);
        mRankGridAdapter.setMyStuId(getMyStuId());

        setupRecyclerView();
    }

    @Override
    protected OnlineXolscPhoneFragmentHomeworkPraiseBinding getViewBinding(LayoutInflater layoutInflater,
                                                                           ViewGroup viewGroup) {
        // attachToParent false leaves adding the root to viewGroup to the caller.
        return OnlineXolscPhoneFragmentHomeworkPraiseBinding.inflate(layoutInflater, viewGroup, false);
    }

}
