/*
 * Pad courseware fragment that hosts a monitored WebView and reports any courseware click through
 * an activity-scoped ViewModel. It rebuilds the WebView after WebGL context loss or renderer
 * death. Each fatal event shows an error dialog, and confirming it rebuilds the WebView and
 * restarts the courseware. On non-demotion devices, repeated fatal events switch the app into
 * demotion mode.
 */
package com.tormetra.lele.courseware.components.teachingframe.its;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.utility.WebViewErrorTipUtil;
import com.tormetra.lele.courseware.business.MccQuotaCacheMgr;
import com.tormetra.lele.courseware.components.CoursewareLoadingStateMgr;
import com.tormetra.lele.courseware.components.view.SmallClassCourseWareFragment;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.databinding.LelePadSmallclassCoursewareBinding;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.courseware.service.ToOuterCommunicateViewModel;
import com.tormetra.lele.lib_base.business.bridgewebview.IWebOnClickListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class SmallClassCourseWareFragmentPadImpl extends SmallClassCourseWareFragment<LelePadSmallclassCoursewareBinding, SmallClassCourseWareViewModel> {

    private static final String TAG = "SmallClassCourseWareFragmentPadImpl";
    private ToOuterCommunicateViewModel mCourseInteriorViewModel;
    /**
     * Counts fatal WebView events for the lifetime of this fragment. It is never reset, including
     * after a rebuild.
     */
    private int mWebViewErrorCount = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initViewModel() {
        // The ViewModel is scoped to the activity, so other components of the same activity see
        // the click and demotion signals.
        mCourseInteriorViewModel = ViewModelProviders.of(requireActivity()).get(ToOuterCommunicateViewModel.class);
    }

    @Override
    protected void initView() {
        loadingStateMgr = new CoursewareLoadingStateMgr(binding.courseLoadingContainer);
        initWebView();

        //应对整个课件的点击(不论前端）
        courseWareWebViewWrapper.setClickListener(new IWebOnClickListener() {
            @Override
            public void onClick() {
                // The posted value is null. Observers only learn that a click happened.
                mCourseInteriorViewModel.coursewareClickLiveData.postValue(null);
            }
        });
    }

    private void initWebView() {
        // An existing wrapper is reused. reBuildWebView nulls the field first, so that path always
        // creates a new one.
        if (courseWareWebViewWrapper == null) {
            courseWareWebViewWrapper = new MonitoredWebView(getContext(), this);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.courseWeb.addView(courseWareWebViewWrapper, layoutParams);
    }

    /**
     * The order matters. Timers stop first, then the old WebView is released and dropped, so
     * initWebView builds a fresh one. The old view is released even if the binding is already
     * gone.
     */
    private void reBuildWebView() {
        CourseWareLog.serverLog(TAG, "重建课件WebView");
        removeTimerTask();

        if (courseWareWebViewWrapper != null) {
            courseWareWebViewWrapper.release();
        }
        courseWareWebViewWrapper = null;

        if (binding == null) {
            return;
        }

        binding.courseWeb.removeAllViews();
        initWebView();
        reloadFromStart();
    }

    /**
     * This is a static class with an explicit fragment reference, so monitor callbacks reach the
     * fragment's private handlers.
     */
    private static class MonitoredWebView extends CourseWareWebView{

        SmallClassCourseWareFragmentPadImpl fragmentImpl;
        public MonitoredWebView(Context context, SmallClassCourseWareFragmentPadImpl fragmentImpl) {
            super(context);
            this.fragmentImpl = fragmentImpl;
        }

        @Override
        public void onMonitorWebGlContextLost() {
            super.onMonitorWebGlContextLost();
            fragmentImpl.handleOnMonitorWebGlContextLost();
        }

        @Override
        public void onMonitorRenderProcessGone() {
            super.onMonitorRenderProcessGone();
            fragmentImpl.handleOnMonitorRenderProcessGone();
        }

    }

    private void handleOnMonitorWebGlContextLost(){
        CourseWareLog.serverLog(TAG, "webGl context lost");
        handleOnFatal("课件webGlContextLost");
    }

    private void handleOnMonitorRenderProcessGone(){
        CourseWareLog.serverLog(TAG, "webView render process gone");
        MccQuotaCacheMgr.getInstance().updateDestroyTimeAndReason("crash");
        handleOnFatal("课件webViewRenderProcessGone");
    }

    private void handleOnFatal(String beFrom){
        // Whatever the cause, confirming the dialog records "gl_lost" and rebuilds the WebView.
        WebViewErrorTipUtil.showError(getActivity(), beFrom, (dialog, which) -> {
            MccQuotaCacheMgr.getInstance().updateDestroyTimeAndReason("gl_lost");
            reBuildWebView();
        });

        if(AppGlobal.getInstance().isDemotionDevice()){
            return;
        }
        mWebViewErrorCount ++;
        CourseWareLog.logD(TAG, "webViewErrorCount=" + mWebViewErrorCount);

        // For example, the first fatal event sets the count to 1 and only shows the dialog. The
        // second sets it to 2 and forces demotion, and each later event sets it again.
        if(mWebViewErrorCount >= 2){
            mCourseInteriorViewModel.forceSetDemotionModel.setValue(true);
        }
    }

    @Override
    protected LelePadSmallclassCoursewareBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached here; the fragment machinery adds it to the container.
        return LelePadSmallclassCoursewareBinding.inflate(inflater, container, false);
    }
}
