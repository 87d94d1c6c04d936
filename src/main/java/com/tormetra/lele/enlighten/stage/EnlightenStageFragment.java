/*
 * Hosts a game stage in a WebView built in code and wires it to an EnlightenStageViewModel scoped
 * to the activity. The view model drives this screen through LiveData events: transition overlays
 * between pages, JSON messages to inject into the page, speech results to forward, and a web-lost
 * event. The web-lost event opens an error dialog whose action rebuilds the WebView and loads the
 * game again. loadGameServerUrl loads once per WebView lifetime, and onRelease resets that guard
 * so a refresh can load again. A back press first leaves correction mode, and only outside that
 * mode is it handed to the activity.
 */
package com.tormetra.lele.enlighten.stage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.utility.WebViewErrorTipUtil;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.databinding.LeleEnlightenStageLayoutBinding;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.stage.view.EnlightenStageWebView;
import com.tormetra.lele.enlighten.stage.vm.EnlightenStageLoadPath;
import com.tormetra.lele.enlighten.stage.vm.EnlightenStageViewModel;
import com.tormetra.lele.enlighten.track.EnlightenTrackReportLogic;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import org.json.JSONObject;

public class EnlightenStageFragment extends BaseFragment<LeleEnlightenStageLayoutBinding, EnlightenStageViewModel> {

    private static final String TAG = "EnlightenStageFragment";
    private EnlightenStageViewModel mViewModel;

    private EnlightenStageWebView mWebView;
    private EnlightenStageLoadPath mLoadPath;
    /**
     * Set before the URL is checked, so even an empty URL blocks later calls until onRelease
     * resets it.
     */
    private boolean isUrlLoaded = false;
    private OnBackPressedCallback onBackPressedCallback;



    /**
     * Posted 3000 ms after a completed transition. The binding check skips it once the view is
     * gone, and resetAnswerTransitionUi removes it.
     */
    private final Runnable mChangePageTask = new Runnable() {
        @Override
        public void run() {
            if(binding == null){
                return;
            }
            if (mViewModel != null) {
                mViewModel.changeGamePage();
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setBackPress();
    }

    private void initView() {
        // The overlay stays hidden until the view model emits a transition event.
        binding.answerTransitionClAllLayout.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivCourseErrorQueRetryFlag.getLayoutParams();
        // The retry flag's width and height come from the base values 98 and 27, converted through
        // LayerSizeAdapterUtil's ratio.
        int width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(98);
        int height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(27);
        layoutParams.width = width;
        layoutParams.height = height;
        binding.ivCourseErrorQueRetryFlag.setLayoutParams(layoutParams);

        initWebView();
    }

    private void initWebView() {
        // The WebView is created here rather than inflated, so handleRefresh can release it and
        // add a new instance to courseWeb.
        mWebView = new EnlightenStageWebView(requireContext());
        binding.courseWeb.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        EnlightenTrackReportLogic.enlightenAnswerPageViewTrack(false);

        mLoadPath = new EnlightenStageLoadPath();
    }

    public void loadGameServerUrl() {
        EnlightenLog.logD(TAG, "isUrlLoaded == " + isUrlLoaded);
        if (isUrlLoaded){
            return;
        }
        isUrlLoaded = true;

        String url = mLoadPath.getGameServerUrl();
        if (TextUtils.isEmpty(url)) {
            EnlightenLog.logE(TAG, "url===null");
            return;
        }
        // For example, a URL "U" becomes "U?stuId=" followed by the student id. Without user info,
        // U is loaded unchanged.
        if (AppGlobal.getInstance().getUserInfo() != null) {
            url += ("?stuId=" + AppGlobal.getInstance().getUserInfo().stuId);
        }
        EnlightenLog.logD(TAG, "url==" + url);
        // Null after onRelease, in which case nothing is loaded.
        if (mWebView != null) {
            mWebView.loadingUrl(url);
        }
    }
    /**
     * The order matters. onRelease clears isUrlLoaded and drops the old WebView, and initWebView
     * creates the new one. Loading before that would be skipped by the guard or target a null
     * view.
     */
    public void handleRefresh(){
        onRelease();
        initWebView();
        loadGameServerUrl();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViewModel() {
        // Scoped to the activity, so other components in it that ask for the same class share this
        // instance and its events.
        mViewModel = ViewModelProviders.of(requireActivity()).get(EnlightenStageViewModel.class);
        // Hides the overlay, and shows the retry flag only when isShowRetryFlag is true.
        mViewModel.transitionUiStatusEvent.observe(this, aVoid -> {
            if(binding == null){
                return;
            }
            binding.answerTransitionClAllLayout.hideAnswerTransitionView();
            binding.ivCourseErrorQueRetryFlag.setVisibility(mViewModel.isShowRetryFlag() ? View.VISIBLE : View.GONE);
        });
        mViewModel.transitionDynamicsEvent.observe(this, isCompleted -> {
            // Completed: the overlay is shown with empty text, and the page switch runs after 3000
            // ms.
            if (isCompleted) {
                binding.answerTransitionClAllLayout.showAnswerTransitionView("", false);
                binding.answerTransitionClAllLayout.postDelayed(mChangePageTask,3000);

            } else {
                // Not completed: the overlay shows a prompt with two buttons. Not-continue clears
                // settlementEvent and hides the overlay. Continue calls challengeExtQues(0), turns
                // correction mode on and changes the page.
                String needWorkMode = getString(R.string.lele_enlighten_answer_challenge_dk_word);
                binding.answerTransitionClAllLayout.showAnswerTransitionView(needWorkMode, true);
                binding.answerTransitionClAllLayout.getBtnNotContinue().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        // When MethodAgent.trackSwitch is true, the click stops after the tracking
                        // calls.
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        mViewModel.settlementEvent.setValue(null);
                        binding.answerTransitionClAllLayout.hideAnswerTransitionView();
                    }
                });
                binding.answerTransitionClAllLayout.getBtnContinue().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        if (mViewModel != null) {
                            mViewModel.challengeExtQues(0);
                            mViewModel.setCorrectionMode(true);
                            mViewModel.changeGamePage();
                        }

                    }
                });
            }
        });

        mViewModel.injectDataToGameServer.observe(this, jsonObject -> {
            if (mWebView != null) {
                // Posted to the WebView's queue so the message is sent from the view's own thread,
                // after pending work.
                mWebView.post(() -> mWebView.postMessageToJs(jsonObject));
            }
        });
        mViewModel.setWebLostEvent.observe(this, aVoid -> {
            handleWebViewFatal();
        });
        mViewModel.mSpeechRecognitionData.observe(this, object -> {
            EnlightenLog.logD(TAG, "游戏JS消息 startSpeechEvaluator 录音完成object： " + object);
            if ( object != null && object.has("resultCode")) {
                final String eventId = mViewModel.getGameStartEventId();
                JSONObject jsObj;
                // A resultCode of 1001 is sent to the page as a permissionDeniedHandler message.
                // Any other code is sent as the startSpeechEvaluator result. Both carry the event
                // id from getGameStartEventId.
                if(object.optInt("resultCode") == 1001){
                     jsObj = ToJsMessageComposer.generateNativeMessageToJsByGesture("permissionDeniedHandler",eventId,object);
                } else {
                     jsObj = ToJsMessageComposer.generateNativeMessageToJs("startSpeechEvaluator", eventId, object);

                }
                mWebView.postMessageToJs(jsObj);

            } else {
               EnlightenLog.serverLog(TAG,"录音完成回调参数异常");
            }
        });


    }

    @Override
    protected LeleEnlightenStageLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleEnlightenStageLayoutBinding.inflate(inflater, container, false);
    }

    private void handleWebViewFatal() {
        // The dialog's action rebuilds and reloads the WebView through handleRefresh.
        WebViewErrorTipUtil.showError(requireActivity(), "阶段闯关", (dialog, which) -> handleRefresh());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EnlightenLog.serverLog(TAG, "onDestroyWebView");
        // Removes a pending page switch and hides the overlay before the binding goes away.
        resetAnswerTransitionUi();
        if(binding!=null){
            binding.answerTransitionClAllLayout.destroy();
        }
        onRelease();
        // The back callback is removed so it does not outlive this view. The next setBackPress
        // registers a new one.
        if (onBackPressedCallback != null) {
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
        // A second call registers nothing more, because the existing callback is kept.
        if (onBackPressedCallback == null) {
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    EnlightenLog.logD(TAG, "handleOnBackPressed");
                    // In correction mode, back exits that mode: it hides the overlay, clears
                    // settlementEvent, calls setGamePauseOrPlay(true) and turns correction mode
                    // off.
                    if (mViewModel.isCorrectionMode()) {
                        resetAnswerTransitionUi();
                        mViewModel.settlementEvent.setValue(null);
                        mViewModel.setGamePauseOrPlay(true);
                        mViewModel.setCorrectionMode(false);
                    } else {
                        // The callback disables itself before calling the activity, because the
                        // dispatcher would otherwise route the same press back here.
                        this.setEnabled(false);
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }


                }
            };
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
            }
        }
    }

    public void showLoadingMask(boolean isShow){
        binding.courseLoadingMask.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
    /**
     * Returns early when the binding is null, so it can be called from onDestroyView and the back
     * handler.
     */
    public void resetAnswerTransitionUi(){
        if(binding == null){
            return;
        }
        binding.answerTransitionClAllLayout.removeCallbacks(mChangePageTask);
        binding.answerTransitionClAllLayout.hideAnswerTransitionView();
    }
}
