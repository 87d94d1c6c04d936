/*
 * Encouragement layer that inflates its own layout and installs a single incentive service into
 * the layout's safety area view. It has no courseware area, and its initContentView hook is left
 * empty.
 */
package com.tormetra.lele.lele_sdk.layer.encourage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.incentive.service.IncentiveServiceImpl;
import com.tormetra.lele.lele_sdk.databinding.LeleScaffoldContentEncourageLayoutBinding;

public class LiveEncourageLayerController extends LiveLayerController<LeleScaffoldContentEncourageLayoutBinding> {
    @Override
    protected SafetyAreaView getSafetyArea() {
        return this.mBinding.encourageLayerSafeArea;
    }

    public LiveEncourageLayerController(Context context) {
        super(context);
    }

    @Override
    protected LeleScaffoldContentEncourageLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup group) {
        return LeleScaffoldContentEncourageLayoutBinding.inflate(inflater, group, false);
    }

    @Override
    protected void onCreatedView(View view) {
        // The service gets the safe-area view as its parent, the same view that getSafetyArea
        // returns.
        IncentiveServiceImpl incentiveService = new IncentiveServiceImpl(mBinding.encourageLayerSafeArea);
        incentiveService.install();
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        // This layer has no courseware area view, so null is returned.
        return null;
    }

    @Override
    protected void initContentView() {
    }
}
