/*
 * Builds the system layer of the preview class screen, which holds the navigation, full-screen
 * loading and download areas. Unlike the content layer, it installs its services in
 * initContentView and leaves onCreatedView empty; the base controller decides when each one runs.
 * The safety and course areas come from this layer's own binding.
 */
package com.tormetra.lele.preview.scaffold.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.preview.base.loading.PreviewLoadingServiceImpl;
import com.tormetra.lele.preview.databinding.LelePreviewClassSystemLayoutBinding;
import com.tormetra.lele.preview.download.service.PreviewDownLoadServiceImpl;
import com.tormetra.lele.preview.nav.PreviewClassNavServiceImpl;

public class PreviewSystemLayerController extends LiveLayerController<LelePreviewClassSystemLayoutBinding> {
    private static final String TAG = "PreviewSystemLayerController";

    public PreviewSystemLayerController(Context context) {
        super(context);
    }

    /**
     * Does nothing; all setup for this layer happens in initContentView.
     */
    @Override
    protected void onCreatedView(View parent) {

    }

    @Override
    protected void initContentView() {
        // Each service is built around one view from the binding and registered by install(), so
        // mBinding must already be inflated when this runs.
        new PreviewClassNavServiceImpl(mBinding.systemLayerNavigation).install();
        new PreviewLoadingServiceImpl(mBinding.systemLayerFullLoading).install();
        new PreviewDownLoadServiceImpl(mBinding.systemAiDownloadContain).install();
    }

    @Override
    protected void onDestroyView(View parent) {
        super.onDestroyView(parent);
    }

    @Override
    protected LelePreviewClassSystemLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the inflated root is not attached to parent here.
        return LelePreviewClassSystemLayoutBinding.inflate(inflater, parent, false);
    }

    @Override
    protected SafetyAreaView getSafetyArea() {
        return mBinding.systemLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return mBinding.systemLayerCourseArea;
    }
}
