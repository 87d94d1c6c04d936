/*
 * Base layout for the team incentive views. Its constructor stores the activity-scoped
 * IncentiveTeamTaskViewModel in viewModel, then calls the subclass hooks initView and initData, in
 * that order, so both hooks can already use viewModel.
 */
package com.tormetra.lele.incentive.teamtask.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.incentive.teamtask.vm.IncentiveTeamTaskViewModel;

public abstract class AbsTeamIncentiveConstraintLayout extends ConstraintLayout {

    public IncentiveTeamTaskViewModel viewModel;

    public AbsTeamIncentiveConstraintLayout(Context context) {
        this(context, null);
    }

    public AbsTeamIncentiveConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsTeamIncentiveConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These hooks run before any subclass constructor body or field initializer. A subclass
        // field with an explicit initializer would therefore overwrite whatever initView or
        // initData stored in it.
        initTeatViewModel();
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void initTeatViewModel(){
        if (viewModel == null){
            // The context must be a FragmentActivity, or the cast throws. Every view in the same
            // activity gets the same view model instance.
            viewModel = ViewModelProviders.of(((FragmentActivity) getContext())).get(IncentiveTeamTaskViewModel.class);
        }
    }
}
