/*
 * Base class for screens that pair a view with an injected presenter and switch one status layout
 * between loading, empty, error and content states. In onViewCreated, subclasses inject their
 * dependencies, the presenter is attached, and the status layout is chosen; onDestroy undoes this.
 * Page-loading states and the loading dialog can also be shown after a delay through RxJava timers
 * that are cancellable. Each kind of timer keeps only its latest pending task in its own
 * Disposable field, and any immediate state change cancels the pending page-loading task. Load and
 * render timings are also reported once per activity to ApmViewCount.
 */
package com.elbevio.jazhanghui.activity.base;

import android.os.Bundle;
import android.view.View;

import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.di.component.ActivityComponent;
import com.elbevio.jazhanghui.activity.di.component.DaggerActivityComponent;
import com.elbevio.jazhanghui.activity.di.module.ActivityModule;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorManager;
import com.elbevio.jazhanghui.activity.utils.ApmViewCount;
import com.elbevio.jazhanghui.activity.utils.CommonPopHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public abstract class MvpActivity<T extends BasePresenter> extends XesBaseActivity implements BaseView {
    /**
     * Loading-dialog timestamps in epoch milliseconds; zero means the moment was not recorded, and
     * apmLoadingTracker skips any span that uses a zero.
     */
    public Long loadingHideTime = Long.valueOf(0);
    public Long loadingShowTime = Long.valueOf(0);
    public Long loadingStartTime = Long.valueOf(0);
    /**
     * Status layout that every show* call acts on; when it is null, those calls do nothing.
     */
    protected MultipleStatusLayout contentView;
    /**
     * Pending delayed page-loading task, replaced on each new delay request and cancelled by every
     * state change except stateLoading.
     */
    private Disposable disposables;
    /**
     * Pending delayed loading-dialog show; it is kept apart from disposables so that page-state
     * changes do not cancel the dialog.
     */
    private Disposable dialogDisposables;
    /**
     * One-shot guards so that each of the render report and the loading report is sent at most
     * once per instance.
     */
    private boolean isFirstRender = false;
    private boolean loadingIsTracker = false;
    @Inject
    protected T mPresenter;

    protected void doRetry() {
    }

    /**
     * Subclasses override this to name their status layout; returning null makes onViewCreated
     * fall back to contentLayout.
     */
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return null;
    }

    /**
     * Called from onViewCreated before the presenter is used, so subclasses inject mPresenter
     * here.
     */
    protected abstract void initInject();

    protected void showLoading(String msg) {
        if (this.contentView != null) {
            this.contentView.showLoading(msg);
        }
    }

    protected void showEmpty(String msg, int res) {
        if (this.contentView != null) {
            this.contentView.showEmpty(msg, res);
        }
    }

    public void showError(String msg) {
        showError(msg, R.drawable.xeslogin_ic_common_server_error, getString(com.garrora.xes.app.resource.R.string.retry_again));
    }

    protected void showError(String msg, int res, String tips) {
        if (this.contentView != null) {
            this.contentView.showError(msg, res, tips);
        }
    }

    protected void showError(String msg, int res, String tips, View.OnClickListener listener) {
        if (this.contentView != null) {
            this.contentView.showError(msg, res, tips, listener);
        }
    }

    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    public void showLoadingDialog(String text) {
        super.showLoadingDialog(text);
    }

    public void updataLoadingDialogTextNow(String text) {
        super.updataLoadingDialogTextNow(text);
    }

    public void showLoadingDialogNoBack(String text) {
        super.showLoadingDialogNoBack(text);
    }

    public void hideLoadingDialog() {
        super.hideLoadingDialog();
    }

    /**
     * Builds a new component on each call from the application-wide component and a module bound
     * to this activity.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder().appComponent(XesAPPComponent.appComponent).activityModule(getActivityModule()).build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restarts time monitor 1, which apmTracker later reads to measure this page's first
        // render.
        TimeMonitorManager.getInstance().resetTimeMonitor(1);
        CommonPopHelper.getInstance().showPopOnPage(getClass().getName());
    }

    protected void onViewCreated() {
        super.onViewCreated();
        // Injection must come first: mPresenter is still null before it, and a null presenter is
        // simply not attached.
        initInject();
        if (this.mPresenter != null) {
            this.mPresenter.attachView(this);
        }
        // The subclass's explicit layout takes priority; contentLayout is used only when it is
        // itself a MultipleStatusLayout.
        this.contentView = getMultipleStatusLayout();
        if (this.contentView == null && (this.contentLayout instanceof MultipleStatusLayout)) {
            this.contentView = (MultipleStatusLayout) this.contentLayout;
        }
        if (this.contentView != null) {
            this.contentView.setRetryListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The click is always passed to MethodAgent, but doRetry runs only while
                    // MethodAgent.trackSwitch is false.
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (!MethodAgent.trackSwitch) {
                        MvpActivity.this.doRetry();
                    }
                }
            });
        }
    }

    /**
     * The presenter is detached and the pending delayed tasks are cancelled before super.onDestroy.
     * This way a timer that fires late cannot touch a destroyed view.
     */
    protected void onDestroy() {
        if (this.mPresenter != null) {
            this.mPresenter.detachView();
        }
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        if (!(this.dialogDisposables == null || this.dialogDisposables.isDisposed())) {
            this.dialogDisposables.dispose();
        }
        super.onDestroy();
        // After the base teardown, a dialog that is still showing is hidden, and the reference is
        // dropped so that later delayed callbacks see null and skip show.
        if (isShowDialog()) {
            hideLoadingDialog();
        }
        this.loadingDialog = null;
    }

    public void stateError() {
        // Cancelling the pending delayed loading first keeps a late timer from covering the error
        // view with the loading view.
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        showError(getString(R.string.hk_data_load_fail), R.drawable.xeslogin_ic_common_server_error, getString(com.garrora.xes.app.resource.R.string.retry_again));
    }

    public void stateEmpty() {
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        // Delegates to the two-argument stateEmpty, which cancels disposables again; a second
        // dispose is harmless.
        stateEmpty(getString(com.garrora.xes.app.resource.R.string.page_nothing), com.garrora.xes.app.resource.R.drawable.ic_common_no_result);
    }

    public void stateError(String errMsg, int resid, String tips) {
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        showError(errMsg, resid, tips);
    }

    public void stateError(String errMsg, int resid, String tips, View.OnClickListener listener) {
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        showError(errMsg, resid, tips, listener);
    }

    public void stateEmpty(String errMsg, int resid) {
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        showEmpty(errMsg, resid);
    }

    /**
     * Unlike the other state methods, this leaves any pending delayed loading in place.
     */
    public void stateLoading() {
        showLoading(getString(R.string.zk_loading));
    }

    public void stateLoading(String msg) {
        showLoading(msg);
    }

    public void stateMain() {
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        if (this.contentView != null) {
            this.contentView.showContent();
        }
    }

    public void showErrorMsg(String text) {
        ToastUtil.show(this, text);
    }

    /**
     * The delay runs on the io scheduler, and showLoading runs on the main thread. Only the latest
     * delayed task is kept in disposables, and a new request cancels the previous one.
     */
    public void delayStateLoading(long delay) {
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        this.disposables = Observable.just(getString(R.string.zk_loading)).delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            public void accept(String s) throws Exception {
                MvpActivity.this.showLoading(s);
            }
        });
    }

    /**
     * Same as the one-argument form, but shows the caller's message instead of the default loading
     * text.
     */
    public void delayStateLoading(String str, long delay) {
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        this.disposables = Observable.just(str).delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            public void accept(String s) throws Exception {
                MvpActivity.this.showLoading(s);
            }
        });
    }

    public void delayShowLoadingDialog(long delay) {
        // Skips the call when the activity is finishing or destroyed, or when a dialog is already
        // showing; otherwise a new dialog replaces the old reference.
        if (!isFinishing() && !isDestroyed() && (this.loadingDialog == null || !this.loadingDialog.isShowing())) {
            // Marks the request time; of the three delay-dialog methods, only this one records
            // loadingStartTime and loadingShowTime.
            this.loadingStartTime = Long.valueOf(System.currentTimeMillis());
            this.loadingDialog = new LoadingDialogBlack(this, com.garrora.xes.app.resource.R.style.dialogStyle);
            this.loadingDialog.setCancelable(true);
            this.loadingDialog.setMessage(getString(com.garrora.xes.app.resource.R.string.dialog_loading_msg));
            if (!isFinishing()) {
                if (!(this.dialogDisposables == null || this.dialogDisposables.isDisposed())) {
                    this.dialogDisposables.dispose();
                }
                this.dialogDisposables = Observable.just("").delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    public void accept(String s) throws Exception {
                        // The state is checked again when the timer fires, because the activity
                        // may have finished during the delay.
                        if (!MvpActivity.this.isFinishing() && !MvpActivity.this.isDestroyed() && MvpActivity.this.loadingDialog != null && !MvpActivity.this.loadingDialog.isShowing()) {
                            MvpActivity.this.loadingDialog.show();
                        }
                        // This is set even when the dialog was not shown, so the show time means
                        // "delay elapsed" and not always "dialog visible".
                        MvpActivity.this.loadingShowTime = Long.valueOf(System.currentTimeMillis());
                    }
                });
            }
        }
    }

    public void delayShowLoadingDialog(final String msg, long delay) {
        if (!isFinishing() && !isDestroyed()) {
            // When a dialog is already showing, no timer is started: the message is updated right
            // away and the dialog stays cancelable.
            if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
                this.loadingDialog = new LoadingDialogBlack(this, com.garrora.xes.app.resource.R.style.dialogStyle);
                this.loadingDialog.setCancelable(true);
                if (!(this.dialogDisposables == null || this.dialogDisposables.isDisposed())) {
                    this.dialogDisposables.dispose();
                }
                this.dialogDisposables = Observable.just(msg).delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    public void accept(String s) throws Exception {
                        if (!MvpActivity.this.isFinishing() && !MvpActivity.this.isDestroyed() && MvpActivity.this.loadingDialog != null && !MvpActivity.this.loadingDialog.isShowing()) {
                            MvpActivity.this.loadingDialog.setMessage(s);
                            MvpActivity.this.loadingDialog.show();
                        }
                    }
                });
                return;
            }
            this.loadingDialog.notifyDialogMessageNow(msg);
            this.loadingDialog.setCancelable(true);
        }
    }

    public void delayShowLoadingDialogNoBack(final String msg, long delay) {
        if (!isFinishing() && !isDestroyed()) {
            if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
                this.loadingDialog = new LoadingDialogBlack(this, com.garrora.xes.app.resource.R.style.dialogStyle);
                // NoBack variant: the dialog cannot be cancelled, both for a new delayed dialog
                // and for one already showing.
                this.loadingDialog.setCancelable(false);
                if (!(this.dialogDisposables == null || this.dialogDisposables.isDisposed())) {
                    this.dialogDisposables.dispose();
                }
                this.dialogDisposables = Observable.just(msg).delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    public void accept(String s) throws Exception {
                        if (!MvpActivity.this.isFinishing() && !MvpActivity.this.isDestroyed() && MvpActivity.this.loadingDialog != null && !MvpActivity.this.loadingDialog.isShowing()) {
                            MvpActivity.this.loadingDialog.setMessage(s);
                            MvpActivity.this.loadingDialog.show();
                        }
                    }
                });
                return;
            }
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.notifyDialogMessageNow(msg);
        }
    }

    /**
     * Cancels any pending delayed loading and shows content at once, with the same steps as
     * stateMain.
     */
    public void delayStateMain() {
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        if (this.contentView != null) {
            this.contentView.showContent();
        }
    }

    /**
     * Cancelling the pending show first keeps a timer from reopening the dialog just after it is
     * hidden.
     */
    public void delayHideLoadingDialog() {
        if (!(this.dialogDisposables == null || this.dialogDisposables.isDisposed())) {
            this.dialogDisposables.dispose();
        }
        hideLoadingDialog();
    }

    public void apmTracker(boolean success, String path) {
        // Reports only while the first-render flag is unset; if the monitor has no record yet
        // (zero), nothing is sent and a later call may try again.
        if (!this.isFirstRender) {
            long recordTime = TimeMonitorManager.getInstance().getTimeMonitor(1).getRecordTime();
            if (recordTime != 0) {
                // The report is tagged with PageType.FRAGMENT and this class's name, and then the
                // flag blocks further reports.
                ApmViewCount.uploadViewCount(ApmViewCount.PageType.FRAGMENT, getClass().getName(), path, recordTime, success);
                this.isFirstRender = true;
            }
        }
    }

    public void apmLoadingTracker(ApmViewCountUtils.PageType type, Boolean success) {
        if (!this.loadingIsTracker) {
            long waitToLoad = 0;
            // Example: start 1000, show 1300, hide 2000 give beginToLoad 300, loadIng 700 and
            // waitToLoad 1000; if show is 0, the first two spans are 0 and waitToLoad is still
            // 1000.
            long beginToLoad = (this.loadingStartTime.longValue() == 0 || this.loadingShowTime.longValue() == 0) ? 0 : this.loadingShowTime.longValue() - this.loadingStartTime.longValue();
            long loadIng = (this.loadingShowTime.longValue() == 0 || this.loadingHideTime.longValue() == 0) ? 0 : this.loadingHideTime.longValue() - this.loadingShowTime.longValue();
            if (!(this.loadingStartTime.longValue() == 0 || this.loadingHideTime.longValue() == 0)) {
                waitToLoad = this.loadingHideTime.longValue() - this.loadingStartTime.longValue();
            }
            ApmViewCount.apmLoading(type, getClass().getName(), beginToLoad, loadIng, waitToLoad, success);
            // Set after the first report whatever the spans were, so later calls send nothing even
            // if more timestamps are recorded.
            this.loadingIsTracker = true;
        }
    }
}
