/*
 * Phone layout for the attendance praise screen. It subclasses the shared rank-praise fragment,
 * inflates its own view binding and supplies the images and item colour that the base class draws
 * with. The base class handles the ranking logic, so a change in look normally only touches the
 * getters here.
 */
package com.garrora.online_new_phone.newclassroom.interact.attendancepraise.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentAttendancePraiseBinding;
import com.garrora.online_new_phone.newclassroom.interact.commonpraise.view.AbstractRankPraisePhoneFragment;
import com.garrora.online_new_phone.newclassroom.interact.commonpraise.view.RankGridAdapterPhone;

public class AttendancePraiseFragmentPhoneImpl extends AbstractRankPraisePhoneFragment<OnlineXolscPhoneFragmentAttendancePraiseBinding> {

    @Override
    protected int setLayout() {
        return 0;
    }

    @Override
    protected OnlineXolscPhoneFragmentAttendancePraiseBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding is inflated with attachToRoot false, so the fragment framework can attach
        // the returned root to the container itself.
        return OnlineXolscPhoneFragmentAttendancePraiseBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initView() {
        // mRootView must be set before initRankPraiseView runs, because that setup works from the
        // inflated tree.
        mRootView = binding.getRoot();
        initRankPraiseView();
        // The adapter is built only after initRankPraiseView and is given flRankListContainer.
        // setupRecyclerView runs last, once the adapter already knows the current student's id.
        mRankGridAdapter = new RankGridAdapterPhone(getContext(),flRankListContainer);
        mRankGridAdapter.setMyStuId(getMyStuId());
        setupRecyclerView();
    }

    @Override
    protected int getFragmentBackgroundRes() {
        return R.drawable.online_business_new_attendance_praise_bg;
    }

    @Override
    protected int getTitleImageRes() {
        return R.drawable.online_business_attendance_praise_title;
    }

    @Override
    protected int getMyItemBgColorArgb() {
        // The colour is an ARGB int, with the alpha in the top byte.
        return 0xB36557F9;
    }

    @Override
    protected int getOnboardContainerBgRes() {
        return R.drawable.online_business_attendance_praise_onboard_content_bg;
    }

    @Override
    protected int getOffboardListContainerBgRes() {
        return R.drawable.online_business_attendance_praise_unboard_content_bg;
    }

    @Override
    protected int getOffboardMyCardBgRes() {
        return R.drawable.online_business_attendance_praise_unboard_my_bg;
    }
}
