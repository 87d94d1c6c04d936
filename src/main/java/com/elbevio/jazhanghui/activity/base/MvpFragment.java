/*
 * Base fragment for the MVP screens. After BaseFragment's injection hook runs, it lets the
 * subclass inject its presenter, attaches itself as that presenter's view, and finds a
 * MultipleStatusLayout to switch among loading, empty, error and content states. Delayed loading
 * states and the loading dialog are scheduled with RxJava timers held in two Disposables:
 * disposables for the status layout and dialogDisposable for the dialog. stateError, stateEmpty,
 * delayStateMain and delayHideLoadingDialog cancel a pending delayed loading. onDestroy cancels
 * both timers and detaches the presenter. Timestamps recorded by delayStateLoading feed
 * apmLoadingTracker, which reports loading times once.
 */
package com.elbevio.jazhanghui.activity.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.base.BaseFragment;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.di.component.DaggerFragmentComponent;
import com.elbevio.jazhanghui.activity.di.component.FragmentComponent;
import com.elbevio.jazhanghui.activity.di.module.FragmentModule;
import com.elbevio.jazhanghui.activity.utils.ApmViewCount;
import com.elbevio.jazhanghui.activity.utils.CommonPopHelper;
import com.elbevio.jazhanghui.activity.utils.sensors.ITrackerTitle;
import com.elbevio.jazhanghui.activity.utils.sensors.TrackerUrls;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * T is the presenter type. initInject must set mPresenter before interruptInject calls attachView
 * on it, otherwise that call throws a NullPointerException.
 */
public abstract class MvpFragment<T extends BasePresenter>
        extends BaseFragment
        implements BaseView,
        ITrackerTitle {
    /**
     * Set by MvpFragment_MembersInjector from its presenter provider; it stays null until
     * initInject has run.
     */
    @Inject
    protected T mPresenter;

    /**
     * Timer for a pending delayed status-layout loading. Both delayStateLoading methods replace
     * it; the error, empty and delayStateMain calls, delayHideLoadingDialog and onDestroy cancel
     * it.
     */
    private Disposable disposables;
    /**
     * Timer for a pending delayed dialog show. Each delayShowLoadingDialog variant replaces it;
     * delayHideLoadingDialog and onDestroy cancel it.
     */
    private Disposable dialogDisposable;
    /**
     * Status layout that the state methods drive; while it is null, every status-layout call here
     * does nothing.
     */
    private MultipleStatusLayout contentView;
    /**
     * Times in milliseconds from System.currentTimeMillis, where 0 means not recorded;
     * apmLoadingTracker skips any span that has a zero end.
     */
    public Long loadingStartTime = 0L;
    public Long loadingShowTime = 0L;
    public Long loadingHideTime = 0L;
    /**
     * Set after the first apmLoadingTracker report. Nothing in this class clears it, so later
     * calls report nothing.
     */
    private boolean loadingIsTracker = false;

    /**
     * Must inject mPresenter; interruptInject calls it before attachView.
     */
    protected abstract void initInject();

    /**
     * Builds a fresh component on every call, combining XesAPPComponent.appComponent with the
     * module from getFragmentModule.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(XesAPPComponent.appComponent)
                .fragmentModule(getFragmentModule())
                .build();
    }

    /**
     * Overridable so a subclass can supply another module; the default one wraps this fragment.
     */
    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("[Fragment]", "onCreate :" + getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("[Fragment]", "onViewCreated :" + getClass().getSimpleName());
    }

    /**
     * Order matters: injection must come first because attachView is called on the injected
     * presenter.
     */
    @Override
    protected void interruptInject() {
        initInject();
        mPresenter.attachView(this);

        //未提供状态布局时，根视图是MultipleStatusLayout则使用根视图
        contentView = getMultipleStatusLayout();
        if (contentView == null) {
            if (mView instanceof MultipleStatusLayout) {
                contentView = (MultipleStatusLayout) mView;
            }
        }
        if (contentView != null) {
            // The retry listener reports the click to MethodAgent first. When
            // MethodAgent.trackSwitch is true it returns without calling doRetry.
            contentView.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    doRetry();
                }
            });
        }
    }

    /**
     * Empty by default; override it to reload when the status layout's retry control is clicked.
     */
    protected void doRetry() {

    }

    /**
     * Cancels both timers so no delayed callback reaches the views after destruction, then
     * detaches the presenter. The null check covers a fragment destroyed before injection ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        if (dialogDisposable != null && !dialogDisposable.isDisposed()) {
            dialogDisposable.dispose();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        LogUtil.d("[Fragment]", "onDestroy :" + getClass().getSimpleName());
    }

    public void onHide() {
    }

    /**
     * Passes this fragment's fully qualified class name to CommonPopHelper.showPopOnPage. Any
     * exception is printed and swallowed so the page keeps showing.
     */
    public void onShow() {
        try {
            CommonPopHelper.getInstance().showPopOnPage(getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getScreenTitle() {
        return TrackerUrls.getFragmentTitle(this);
    }

    /**
     * The dialog belongs to the destroyed view, so it is hidden and the reference dropped; the
     * next delayShowLoadingDialog call builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (isShowDialog()) {
            hideLoadingDialog();
        }
        loadingDialog = null;
        LogUtil.d("[Fragment]", "onDestroyView :" + getClass().getSimpleName());
    }

    /**
     * Cancelling the pending delayed loading first stops its timer from later replacing the error
     * page with a loading page.
     */
    @Override
    public void stateError() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        showError(getString(R.string.hk_load_fail_please_retry), com.garrora.xes.app.resource.R.drawable.ic_common_no_result, getString(com.garrora.xes.app.resource.R.string.retry_again));
    }

    /**
     * Does the same cancellation as stateError, then shows the default empty text and image.
     */
    @Override
    public void stateEmpty() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        stateEmpty(this.getString(com.garrora.xes.app.resource.R.string.page_nothing), com.garrora.xes.app.resource.R.drawable.ic_common_no_result);
    }

    @Override
    public void stateError(String msg, int imgId, String buttonText) {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        showError(msg, imgId, buttonText);
    }

    @Override
    public void stateEmpty(String msg, int imgId) {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        showEmpty(msg, imgId);
    }


    /**
     * Shows loading at once. Unlike the error and empty calls, it leaves any pending delayed
     * loading in place.
     */
    @Override
    public void stateLoading() {
        showLoading(this.getString(R.string.zk_loading));
    }

    @Override
    public void stateLoading(String text) {
        showLoading(text);
    }

    /**
     * Does not cancel a pending delayed loading, so that loading can still appear over the content
     * afterwards; delayStateMain cancels it first.
     */
    @Override
    public void stateMain() {
        if (contentView != null) {
            contentView.showContent();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(getActivity(), msg);
    }


    protected void showLoading(String message) {
        if (contentView != null) {
            contentView.showLoading(message);
        }
    }

    protected void showEmpty(String message, int imgId) {
        if (contentView != null) {
            contentView.showEmpty(message, imgId);
        }
    }

    protected void showError(String emptyStr, int imageId, String buttonText) {
        if (contentView != null) {
            contentView.showError(emptyStr, imageId, buttonText);
        }
    }

    @Override
    public void stateError(String msg, int imgId, String buttonText, View.OnClickListener onClickListener) {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        showError(msg, imgId, buttonText, onClickListener);
    }

    protected void showError(String emptyStr, int imageId, String buttonText, View.OnClickListener onClickListener) {
        if (contentView != null) {
            contentView.showError(emptyStr, imageId, buttonText, onClickListener);
        }
    }

    /**
     * Unlike the other error entry points, this one does not cancel a pending delayed loading.
     */
    public void stateErrorWhiteButton(String emptyStr, int imageId, String buttonText, View.OnClickListener onClickListener) {
        if (contentView != null) {
            contentView.showErrorWhiteButton(emptyStr, imageId, buttonText, onClickListener);
        }
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @Override
    public void showLoadingDialog(String msg) {
        super.showLoadingDialog(msg);
    }

    @Override
    public void showLoadingDialogNoBack(String msg) {
        super.showLoadingDialogNoBack(msg);
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
    }

    /**
     * Subclasses return their status layout here. Returning null makes interruptInject fall back
     * to the root view when that view is a MultipleStatusLayout.
     */
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return null;
    }


    /**
     * Holds one overlay view per activity, so a repeated add for the same activity is ignored and
     * removal knows which view to take off the window manager.
     */
    private Map<Activity, View> activityMap = new HashMap<>();

    /**
     * With flag true, adds a transparent full-screen FrameLayout directly to the activity's
     * WindowManager, at most one per activity; with flag false, removes it. Entries leave the map
     * only through the false call, so each add needs a matching remove or the view stays attached.
     */
    public void FragmentAddMantle(Activity activity, boolean flag) {
        WindowManager wm = activity.getWindowManager();
        if (wm == null) {
            return;
        }
        if (flag) {
            if (activityMap.get(activity) != null) {
                return;
            }
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.TOP;
            // This assignment replaces the flags given to the constructor, so
            // FLAG_WATCH_OUTSIDE_TOUCH is the only flag in effect.
            lp.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            FrameLayout viewStaImg = new FrameLayout(activity);
            viewStaImg.setBackgroundColor(Color.TRANSPARENT);
            wm.addView(viewStaImg, lp);
            activityMap.put(activity, viewStaImg);
        } else {
            if (activityMap.get(activity) != null) {
                wm.removeView(activityMap.get(activity));
                activityMap.remove(activity);
            }
        }
    }

    /**
     * Cancels any pending delayed loading and starts a new timer. With delay 300, loading appears
     * 300 ms later on the main thread unless a cancelling call or onDestroy disposes the timer
     * first.
     */
    @Override
    public void delayStateLoading(long delay) {
        //记录发送请求但没有展示loading的时间点
        loadingStartTime = System.currentTimeMillis();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        // The delay operator waits on RxJava's computation scheduler, and observeOn brings the
        // value back to the main thread so showLoading can touch views.
        disposables = Observable.just(getString(R.string.zk_loading))
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        showLoading(s);
                        //记录页面发送请求且 展示loading的时间点
                        loadingShowTime = System.currentTimeMillis();
                    }
                });
    }

    /**
     * Works like delayStateLoading(long) with the caller's text, but records no timestamps, so
     * apmLoadingTracker gets no request-to-show span for loads started here.
     */
    @Override
    public void delayStateLoading(String msg, long delay) {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        disposables = Observable.just(msg)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        showLoading(s);
                    }
                });
    }

    @Override
    public void delayShowLoadingDialog(long delay) {
        // Without a live activity no dialog can be created, so the call returns early.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        try {
            // A new dialog is built and its show scheduled only when none is showing. If one is
            // already visible, its message is refreshed at once and no timer starts.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new LoadingDialogBlack(getActivity(), com.garrora.xes.app.resource.R.style.dialogStyle);
                loadingDialog.setCancelable(true);
                loadingDialog.setMessage(getString(com.garrora.xes.app.resource.R.string.dialog_loading_msg));
                // Cancelling the previous timer keeps two pending shows from racing over
                // loadingDialog.
                if (dialogDisposable != null && !dialogDisposable.isDisposed()) {
                    dialogDisposable.dispose();
                }
                dialogDisposable = Observable.just("")
                        .delay(delay, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // Checks the activity and the dialog again, because during the
                                // delay the activity may have finished or the dialog may already
                                // be showing.
                                if (!getActivity().isFinishing() && !getActivity().isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
                                    loadingDialog.show();
                                }
                            }
                        });
            } else {
                loadingDialog.setCancelable(true);
                loadingDialog.notifyDialogMessageNow(getString(com.garrora.xes.app.resource.R.string.dialog_loading_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delayShowLoadingDialog(String msg, long delay) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        try {
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new LoadingDialogBlack(getActivity(), com.garrora.xes.app.resource.R.style.dialogStyle);
                loadingDialog.setCancelable(true);
                if (dialogDisposable != null && !dialogDisposable.isDisposed()) {
                    dialogDisposable.dispose();
                }
                dialogDisposable = Observable.just(msg)
                        .delay(delay, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                if (!getActivity().isFinishing() && !getActivity().isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
                                    loadingDialog.setMessage(s);
                                    loadingDialog.show();
                                }
                            }
                        });
            } else {
                loadingDialog.notifyDialogMessageNow(msg);
                loadingDialog.setCancelable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same scheduling as delayShowLoadingDialog(String, long), but the dialog is not
     * cancelable, in both the new-dialog branch and the already-showing branch.
     */
    @Override
    public void delayShowLoadingDialogNoBack(String msg, long delay) {
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialogBlack(getActivity(), com.garrora.xes.app.resource.R.style.dialogStyle);
            loadingDialog.setCancelable(false);
            if (dialogDisposable != null && !dialogDisposable.isDisposed()) {
                dialogDisposable.dispose();
            }
            dialogDisposable = Observable.just(msg)
                    .delay(delay, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (!getActivity().isFinishing() && !getActivity().isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
                                loadingDialog.setMessage(s);
                                loadingDialog.show();
                            }
                        }
                    });
        } else {
            loadingDialog.setCancelable(false);
            loadingDialog.notifyDialogMessageNow(msg);
        }

    }

    /**
     * Cancels a pending delayed loading before showing content, so the loading cannot appear over
     * it later.
     */
    @Override
    public void delayStateMain() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        if (contentView != null) {
            contentView.showContent();
        }
    }

    /**
     * Both timers are cancelled before the activity check, so a pending show stops even when the
     * activity is finishing and the dialog itself is not touched.
     */
    @Override
    public void delayHideLoadingDialog() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        if (dialogDisposable != null && !dialogDisposable.isDisposed()) {
            dialogDisposable.dispose();
        }
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reports three spans in milliseconds: request to show, show to hide, and request to hide. A
     * span is 0 when either of its ends is 0. Example: start 1000, show 1300 and hide 2000 give
     * 300, 700 and 1000.
     */
    public void apmLoadingTracker(ApmViewCountUtils.PageType type, Boolean isSuccess) {
        if (loadingIsTracker) {
            return;
        }
        // 获取请求到显示loading 用时
        long requestCost = 0L;
        if (loadingStartTime != 0 && loadingShowTime != 0) {
            requestCost = loadingShowTime - loadingStartTime;
        }
        // 获取显示到隐藏 用时
        long displayCost = 0L;
        if (loadingShowTime != 0 && loadingHideTime != 0) {
            displayCost = loadingHideTime - loadingShowTime;
        }
        // 获取请求到隐藏 总用时
        long cost = 0L;
        if (loadingStartTime != 0 && loadingHideTime != 0) {
            cost = loadingHideTime - loadingStartTime;
        }
        ApmViewCount.apmLoading(type, getClass().getName(), requestCost, displayCost, cost, isSuccess);
        //每次loading之后只统计一次, 如需统计多次，需要重置时间 和 loadingIsTracker标志
        loadingIsTracker = true;
    }

}
