/*
 * Builds the system layer of the AI scaffold. Its binding is inflated unattached, and
 * onCreatedView is left empty. The navigation, download, video player and settlement services are
 * instead installed from initContentView, each on its own container in the binding. The layer also
 * reports its own safety area and courseware area views to the base controller.
 */
package com.tormetra.lele.ai.expression.scaffold.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.ai.expression.databinding.LeleAiExpressionSystemLayoutBinding;
import com.tormetra.lele.ai.expression.download.service.AiExpressionDownLoadService;
import com.tormetra.lele.ai.expression.nav.AIExpressionNavServiceImpl;
import com.tormetra.lele.ai.expression.player.AiExpressVideoPlayerServiceImpl;
import com.tormetra.lele.ai.expression.settlement.service.AIExpressionSettlementService;
import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;

/**
 * AI导航，下载，视频播放，结算
 */
public class AISystemLayerController extends LiveLayerController<LeleAiExpressionSystemLayoutBinding> {

    private static final String TAG = "AISystemLayerController";

    public AISystemLayerController(Context context) {
        super(context);
    }

    @Override
    protected void onCreatedView(View view) {

    }

    /**
     * Installs navigation, then download, then the video player, then settlement. Each service is
     * created on a container view from mBinding, installed at once and not stored in this
     * controller.
     */
    @Override
    protected void initContentView() {
        new AIExpressionNavServiceImpl(mBinding.systemLayerNavigation).install();
        new AiExpressionDownLoadService(mBinding.systemAiDownloadContain).install();
        new AiExpressVideoPlayerServiceImpl(mBinding.systemLayerFullView).install();
        new AIExpressionSettlementService(mBinding.systemAiSettlementFullView).install();
    }

    /**
     * Adds nothing to the base teardown beyond calling it.
     */
    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    @Override
    protected LeleAiExpressionSystemLayoutBinding getViewBinding(LayoutInflater inflate, ViewGroup root) {
        // attachToRoot is false, so the root only supplies layout parameters and the view comes
        // back unattached.
        return LeleAiExpressionSystemLayoutBinding.inflate(inflate, root, false);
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
