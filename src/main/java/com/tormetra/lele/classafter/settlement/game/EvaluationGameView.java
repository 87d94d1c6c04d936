/*
 * Hosts a web-based evaluation game on the settlement screen. loadUrl sets the view up lazily
 * (view model, layout, listeners, web view), then loads the game URL from EvaluationGameViewModel
 * behind a loading overlay with a 30-second timeout. Live-data events from the view model drive
 * what follows. A ready signal clears loading and the timeout. A report result either hides the
 * game and hands the star result to SettlementViewModel, or shows a failure toast. Recorded speech
 * is posted back to the page, and a lost GL context offers a reload dialog. Reloading destroys the
 * current web view and adds a fresh one to the container. EvaluationGameWebViewClient calls back
 * into the package-private members on load errors and render crashes.
 */
package com.tormetra.lele.classafter.settlement.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.basic_business.online.utility.WebViewErrorTipUtil;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.classafter.settlement.game.viewmodel.EvaluationGameViewModel;
import com.tormetra.lele.classafter.settlement.model.SettlementBean;
import com.tormetra.lele.classafter.settlement.viewmodel.SettlementViewModel;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import org.json.JSONObject;

public class EvaluationGameView extends ConstraintLayout {
    private static final String TAG = "EvaluationGameView";
    /**
     * Package-private because EvaluationGameWebViewClient reads it on errors. reloadUrl replaces
     * the instance, so code must read the field each time rather than keep an old reference.
     */
    EvaluationGameWebView mGameWebView;
    private ImageView mCloseBtn;
    private FrameLayout mGameWebViewContainer;
    private View mLoadingView;
    private Button mReloadBtn;
    private View mPageErrorView;
    private EvaluationGameViewModel mGameViewModel;
    private SettlementViewModel mSettlementViewModel;

    public EvaluationGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationGameView(Context context) {
        this(context, null);
    }

    public EvaluationGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Guards init so the layout is inflated and the live-data observers are registered only once,
     * even across repeated loadUrl calls.
     */
    private boolean isInited = false;

    private void init() {
        if (isInited){
            SettlementLog.logD(TAG , "已经初始化过了");
            return;
        }
        isInited = true;
        initViewModel(getContext());
        initView();
        initListener();
        initWebView();
    }

    private void initViewModel(Context context) {
        // Requires the view's context to be a FragmentActivity. The view model is scoped to that
        // activity, and every observer below uses it as lifecycle owner.
        mGameViewModel = ViewModelProviders.of((FragmentActivity) context).get(EvaluationGameViewModel.class);
        mGameViewModel.mGameReadyData.observe((LifecycleOwner) context, aVoid -> {
            SettlementLog.serverLog(TAG, "onGameFrameReady: 游戏框架加载完成");
            /*加载成功复位*/
            mPageErrorView.setVisibility(GONE);
            // Cancelling the pending timeout here stops the error page from appearing after a
            // successful load.
            stopTimeOutTask();
            removeLoading();
        });
        mGameViewModel.mGameReportData.observe((LifecycleOwner) context, aBoolean -> {
            SettlementLog.serverLog(TAG, "onGameReportData: 游戏数据上报回调 aBoolean == " + aBoolean);
            // true means the result was reported: the game is hidden first, then the star result
            // for the position and item saved by loadUrl goes to the settlement view model with
            // the text "evaluation succeeded". false only shows an "evaluation failed" toast and
            // leaves the game open.
            if (aBoolean) {
                releaseEvaluationGame();
                if (mSettlementViewModel != null && mGameViewModel != null) {
                    mSettlementViewModel.receiveStarBean(mGameViewModel.getPosition(), mGameViewModel.getDataListItem(),"评价成功~");
                }
            } else {
                Toasty.showToast(OnlineApplication.APPLICATION,"评价失败~");
            }
        });
        mGameViewModel.mSpeechRecognitionData.observe((LifecycleOwner) context, object -> {
            SettlementLog.logD(TAG, "游戏JS消息 lele_evaluate_start 录音完成object： " + object);
            // Replies under the same lele_evaluate_start name, with the event id saved by the view
            // model and the recording result as payload.
            JSONObject object1 = ToJsMessageComposer.generateNativeMessageToJs(
                    "lele_evaluate_start",
                    mGameViewModel.getGameStartEventId(),
                    object);
            mGameWebView.postMessageToJs(object1);
        });
        mGameViewModel.mSetWebLostEvent.observe((LifecycleOwner) context, aVoid -> {
            SettlementLog.serverLog(TAG,"课后评价游戏 webView-gl-contextLost");
            handleWebViewFatal();
        });
    }

    private void handleWebViewFatal() {
        // The dialog's button rebuilds the web view through reloadUrl.
        WebViewErrorTipUtil.showError((Activity) getContext(), "课后游戏评价", (dialog, which) -> {
            reloadUrl(mGameWebView);
        });
    }

    private void initView() {
        // Inflates with this view as parent, so the findViewById calls below search the freshly
        // added children.
        inflate(getContext(), R.layout.lele_classafter_settlement_evaluation_game, this);
        mCloseBtn = findViewById(R.id.evaluation_game_iv_close);
        mGameWebViewContainer = findViewById(R.id.evaluation_game_webView_container);
        mGameWebView = findViewById(R.id.evaluation_game_webView);
        mLoadingView = findViewById(R.id.evaluation_game_section_loading);
        mPageErrorView = findViewById(R.id.evaluation_game_section_loading_error);
        mReloadBtn = findViewById(R.id.evaluation_game_reloadBtn);
    }

    private void initListener() {
        mCloseBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                SettlementLog.serverLog(TAG, "CloseBtn点击");
                releaseEvaluationGame();
            }
        });
        mReloadBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                reloadUrl(mGameWebView);
                mPageErrorView.setVisibility(GONE);
            }
        });
    }

    /**
     * Must run for every new web view, which is why reloadUrl calls it again after creating a
     * replacement.
     */
    private void initWebView() {
        //我们的网页HTTPS，素材HTTP解决方案
        mGameWebView.getSettings().setMixedContentMode(2);
        mGameWebView.getSettings().setBlockNetworkImage(false);
        mGameWebView.getSettings().setAllowFileAccess(true);
        mGameWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Supplies a fresh 10x10 transparent bitmap as the video poster.
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                SettlementLog.logD(TAG, "【ConsoleMessage】=" + consoleMessage.message());
                // Returning true marks the console message as consumed after it is logged.
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        });
        // The client gets this view so it can call removeLoading, stopTimeOutTask and reloadUrl on
        // failures.
        mGameWebView.setWebViewClient(new EvaluationGameWebViewClient(this, mGameWebView));
    }

    final void reloadUrl(WebView webView) {
        SettlementLog.serverLog(TAG, "reloadUrl");
        try {
            // The old timeout is cancelled before teardown; startLoad posts a new one for the new
            // page.
            stopTimeOutTask();
            unloadWebView(webView);
            // The replacement is created in code, so its clients and settings exist only once
            // initWebView runs on it.
            mGameWebView = new EvaluationGameWebView(getContext());
            mGameWebViewContainer.addView(mGameWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            initWebView();
            startLoad();
        } catch (Exception e) {
            SettlementLog.serverLog(TAG, "reloadUrl Exception->" + e.getMessage());
        }
    }
    private void unloadWebView(WebView webView) {
        try {
            // Detaches the current web view from the container before tearing it down.
            mGameWebViewContainer.removeAllViews();
            webView.clearHistory();
            webView.setOnKeyListener(null);
            webView.setOnFocusChangeListener(null);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            // Replaces the page with an empty document before the view is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadUrl(SettlementViewModel settlementViewModel,int position,SettlementBean.DataListItem dataListItem) {
        init();
        setVisibility(View.VISIBLE);
        // Clears any error page left over from an earlier attempt before the new load starts.
        mPageErrorView.setVisibility(GONE);
        mSettlementViewModel = settlementViewModel;
        if (mGameViewModel != null) {
            mGameViewModel.setListData(dataListItem);
            mGameViewModel.setPosition(position);
        }
        startLoad();
    }

    private void startLoad() {
        // Does nothing if the view model or its load config is missing. An empty URL is logged and
        // returns before the loading overlay or timeout starts.
        if (mGameViewModel != null && mGameViewModel.getEvaluationGameLoad() != null) {
            String url = mGameViewModel.getEvaluationGameLoad().getGameServerUrl();
            if(TextUtils.isEmpty(url)) {
                SettlementLog.serverLog(TAG, "startLoad: url == null");
                return;
            }
            mGameWebView.setBackgroundColor(Color.TRANSPARENT);
            mGameWebView.loadUrl(url);
            SettlementLog.serverLog(TAG, "开始加载Url: " + url);
            startTimeOutTask();
            showLoading();
        }
    }

    public void releaseEvaluationGame() {
        try {
            SettlementLog.serverLog(TAG, "releaseEvaluationGame");
            stopTimeOutTask();
            setVisibility(GONE);
            // Relies on loadUrl having set mSettlementViewModel. Any exception in this block ends
            // the method quietly and skips the steps after it.
            mSettlementViewModel.changeClick(true);
            mGameWebView.clearHistory();
            mGameWebView.clearCache(true);
            // Blanking the page keeps the web view alive for a later load, unlike destroy, which
            // releases it.
            mGameWebView.loadUrl("about:blank");
            if (mGameViewModel != null && mGameViewModel.getVoiceManager() != null) {
                mGameViewModel.getVoiceManager().cancelRecord();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Fires only if neither the ready signal nor a main-frame error cancels it first. It shows the
     * error page with its reload button and hides the loading overlay.
     */
    private final Runnable timeoutTask = () -> {
        SettlementLog.serverLog(TAG, "网络超时");
        if (mPageErrorView != null) {
            mPageErrorView.setVisibility(VISIBLE);
        }
        removeLoading();
    };

    private void startTimeOutTask() {
        SettlementLog.serverLog(TAG, "startTimeOutTask");
        if (getHandler() != null) {
            // 30 * 1000 = 30000 ms, that is 30 seconds. While the view is detached there is no
            // handler, so no timeout is scheduled.
            getHandler().postDelayed(timeoutTask, 30 * 1000);
        }
    }

    final void stopTimeOutTask() {
        SettlementLog.serverLog(TAG, "移除网络超时task");
        if (getHandler() != null) {
            // Works because timeoutTask is one final instance; removeCallbacks drops pending posts
            // of that exact runnable.
            getHandler().removeCallbacks(timeoutTask);
        }
    }

    private void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
    }


    final void removeLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
        }
    }

    /**
     * Releases the web view and voice manager and drops both view models. isInited stays true, so
     * a later loadUrl skips init, and startLoad finds no view model and loads nothing.
     */
    public void destroy() {
        if (mGameWebView != null) {
            mGameWebView.release();
            mGameWebView = null;
        }
        if (mGameWebViewContainer != null) {
            mGameWebViewContainer.removeAllViews();
        }
        if (mSettlementViewModel != null) {
            mSettlementViewModel = null;
        }
        if (mGameViewModel != null && mGameViewModel.getVoiceManager() != null) {
            mGameViewModel.getVoiceManager().release();

        }
        if (mGameViewModel != null) {
            mGameViewModel = null;
        }
    }


}
