/*
 * Displays the AI expression game in an AIExpressionWebView and plays the start-of-recording
 * animation. It shares the activity-scoped AIExpressionCoursewareVM with the service that created
 * it: it forwards view-model messages into the page, and the view model's loading event marks the
 * page as loaded. isUrlLoaded stops a second load of the same page and is cleared whenever the web
 * view is released. A refresh, or the error dialog's retry, releases the web view, builds a new
 * one and loads the URL again.
 */
package com.tormetra.lele.ai.expression.courseware;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.courseware.view.AIExpressionWebView;
import com.tormetra.lele.ai.expression.courseware.vm.AIExpressionCoursewareVM;
import com.tormetra.lele.ai.expression.courseware.vm.AIExpressionLoadPath;
import com.tormetra.lele.ai.expression.databinding.LeleAiExpressFragmentLayoutBinding;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.utility.WebViewErrorTipUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public class AIExpressCoursewareFragment extends BaseFragment<LeleAiExpressFragmentLayoutBinding, AIExpressionCoursewareVM> {

    private static final String TAG = "AIExpressCoursewareFragment";
    private AIExpressionCoursewareVM mViewModel;
    private AIExpressionWebView mWebView;
    private AIExpressionLoadPath mLoadPath;
    private InteractLottieAnimationView animationView;
    private OnBackPressedCallback onBackPressedCallback;
    /**
     * True once the view model reports loading finished; it is reset by setUrlLoaded(false) and by
     * onRelease.
     */
    private boolean isUrlLoaded = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setBackPress();
    }

    private void initView() {
        initWebView();
    }

    private void initWebView() {
        animationView = binding.aiReadyAninaView;
        mWebView = new AIExpressionWebView(requireContext());
        binding.aiExpressCourseWeb.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initViewModel() {
        mViewModel = ViewModelProviders.of(requireActivity()).get(AIExpressionCoursewareVM.class);
        // The observers use the fragment as lifecycle owner and outlive web view rebuilds, so each
        // one checks for a null web view.
        mViewModel.injectDataToGameServer.observe(this, jsonObject -> {
            if (mWebView != null) {
                mWebView.postMessageToJs(jsonObject);
            }
        });
        mViewModel.setWebLostEvent.observe(this, v -> handleWebViewFatal());
        mViewModel.setLoadingEvent.observe(this, isLoading -> {
            AiExpressionLog.logI(TAG, "课件加载完成ready isLoading == " + isLoading);
            // Only a false value marks the page loaded; a true value leaves the flag unchanged.
            if (!isLoading) {
                isUrlLoaded = true;
            }
        });
    }

    @Override
    protected void initData() {
        // loadGameServerUrl dereferences mLoadPath, so it must not run before initData.
        mLoadPath = new AIExpressionLoadPath();
    }

    public void setUrlLoaded(boolean urlLoaded) {
        isUrlLoaded = urlLoaded;
    }

    public void loadGameServerUrl() {
        AiExpressionLog.logD(TAG, "isUrlLoaded == " + isUrlLoaded);
        // A page that has already loaded is not loaded again until the flag is cleared.
        if (isUrlLoaded) {
            return;
        }
        String url= mLoadPath.getGameServerUrl();
        if (TextUtils.isEmpty(url)) {
            AiExpressionLog.logE(TAG, "url===null");
            return;
        }
        if (AppGlobal.getInstance().getUserInfo() != null) {
            // The student id is appended as a fresh query string, for example base "…/game" with
            // stuId 42 becomes "…/game?stuId=42"; without user info the bare URL is loaded.
            url += "?stuId=" + AppGlobal.getInstance().getUserInfo().stuId;
        }
        AiExpressionLog.logD(TAG, "url==" + url);

        // If the web view has been released, nothing is loaded and the flag stays false.
        if (mWebView != null) {
            mWebView.loadingUrl(url);
        }
    }

    public void startReadyAnimal(final AnimatorListenerAdapter animatorListenerAdapter) {
        // The start sound plays even when there is no animation view to show.
        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.lele_ai_expression_record_start);
        if (animationView != null) {
            animationView.setVisibility(View.VISIBLE);
            animationView.cancelAnimation();
            // Earlier listeners are removed so only this call's callback fires at the end of this
            // run.
            animationView.removeAllAnimatorListeners();
            animationView.setImageAssetsFolder("lele_ai_expression_record_start/images");
            animationView.setAnimation("lele_ai_expression_record_start/data.json");
            // A repeat count of 0 plays the animation once, so the end callback fires exactly once
            // per call.
            animationView.setRepeatCount(0);
            animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The caller's callback runs before the view is hidden; the course-info
                    // service uses it to start recording.
                    if (animatorListenerAdapter != null) {
                        animatorListenerAdapter.onAnimationEnd(animation);
                    }
                    animationView.setVisibility(View.GONE);
                }
            });
            animationView.playAnimation();
        }
    }

    private void handleWebViewFatal() {
        // Choosing the dialog action rebuilds and reloads the page through handleRefresh.
        WebViewErrorTipUtil.showError(requireActivity(), "AI表达练", (dialog, position) -> {
            handleRefresh();
        });
    }

    public void handleRefresh() {
        // onRelease clears the web view and the loaded flag, so the new web view's load is not
        // skipped by the isUrlLoaded check.
        onRelease();
        initWebView();
        loadGameServerUrl();
    }

    @Override
    protected LeleAiExpressFragmentLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding is inflated without the container as parent.
        return LeleAiExpressFragmentLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AiExpressionLog.serverLog(TAG, "onDestroyWebView");
        // The web view is released with the fragment's view, and the back callback is detached
        // because it was registered without a lifecycle owner.
        onRelease();
        if(onBackPressedCallback != null) {
            onBackPressedCallback.remove();
            onBackPressedCallback = null;
        }
    }

    private void onRelease() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.release();
            mWebView = null;
        }
        isUrlLoaded = false;
    }

    private void setBackPress() {
        if (onBackPressedCallback == null) {
            // The callback starts enabled; on the first back press it only logs, disables itself
            // and re-dispatches, so the press and every later one go to the remaining handlers.
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    AiExpressionLog.logD(TAG, "handleOnBackPressed");
                    setEnabled(false);
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            };
            if (getActivity() != null) {
                // It is registered with no lifecycle owner, so it stays registered until remove()
                // in onDestroyView.
                getActivity().getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
            }
        }
    }
}
