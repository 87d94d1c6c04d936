/*
 * Gives MVP screens a presenter lifecycle and a page-state layout on top of BaseActivity.
 * onViewCreated gets the presenter from initInject and attaches it, then picks a
 * MultipleStatusLayout and wires its retry click to doRetry. The BaseView state methods switch
 * that layout between loading, empty, error and content, and the calls with no layout found do
 * nothing. The delayed variants schedule RxJava timers that fire on the main thread. The two
 * Disposable fields hold those pending timers: the state methods dispose the loading timer, and
 * the dialog hide path disposes the dialog timer. onDestroy detaches the presenter and disposes
 * both timers.
 */
package com.garrora.xes.app.resource.base;

import android.view.View;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.R;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.basedatasupport.asm.MethodAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    /**
     * Null when initInject returns null, and detached in onDestroy.
     */
    protected T mPresenter;
    /**
     * Hold the latest delayed loading-state task and the latest delayed dialog task. Each delay
     * call cancels the one it replaces, and the state, hide and destroy paths dispose them so a
     * timer firing late cannot cover the state just shown.
     */
    private Disposable disposables;
    /**
     * Holds the pending delayed dialog show, replaced by each delayShowLoadingDialog call.
     */
    private Disposable dialogDisposables;

    /**
     * The page-state layout driven by every state method; it stays null if no source supplies one.
     */
    protected MultipleStatusLayout contentView;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mPresenter = initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // An override of getMultipleStatusLayout comes first. Otherwise the inflated content
        // layout is used when it is itself a MultipleStatusLayout.
        contentView = getMultipleStatusLayout();
        if (contentView == null && contentLayout instanceof MultipleStatusLayout) {
            contentView = (MultipleStatusLayout) contentLayout;
        }
        if (contentView != null) {
            contentView.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported to MethodAgent before the retry check.
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (!MethodAgent.trackSwitch) // trackSwitch 开启时屏蔽点击事件
                        doRetry();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and both timers are disposed before super.onDestroy, so no
        // delayed callback runs against the destroyed screen.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (disposables != null) {
            disposables.dispose();
        }
        if (dialogDisposables != null) {
            dialogDisposables.dispose();
        }
        super.onDestroy();
        if (isShowDialog()){
            hideLoadingDialog();
        }
        // Cleared so that the finished activity keeps no reference to the dialog.
        loadingDialog = null;
    }

    /**
     * Empty by default; subclasses reload data here when the retry view is tapped.
     */
    protected void doRetry() {

    }

    @Override
    public void stateError() {
        if (disposables != null) {
            disposables.dispose();
        }
        // Uses a fixed failure message with the default image and the retry_again text.
        showError("数据加载失败", R.drawable.ic_common_no_result, getString(R.string.retry_again));
    }

    @Override
    public void stateEmpty() {
        if (disposables != null) {
            disposables.dispose();
        }
        stateEmpty(getString(R.string.page_nothing), R.drawable.ic_common_no_result);
    }

    @Override
    public void stateError(String msg, int imgResource, String detailMsg) {
        if (disposables != null) {
            disposables.dispose();
        }
        showError(msg, imgResource, detailMsg);
    }

    @Override
    public void stateError(String msg, int imgResource, String detailMsg, View.OnClickListener listener) {
        if (disposables != null) {
            disposables.dispose();
        }
        showError(msg, imgResource, detailMsg, listener);
    }

    @Override
    public void stateEmpty(String msg, int imgResource) {
        if (disposables != null) {
            disposables.dispose();
        }
        showEmpty(msg, imgResource);
    }

    @Override
    public void stateLoading() {
        showLoading("Loading...");
    }

    @Override
    public void stateLoading(String msg) {
        showLoading(msg);
    }

    @Override
    public void stateMain() {
        if (disposables != null) {
            disposables.dispose();
        }
        if (contentView != null) {
            contentView.showContent();
        }
    }

    /**
     * 对于某个特定的页面，可以重写该方法获取自己的 {@link #contentView}
     */
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return null;
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(getBaseContext(), msg);
    }


    /**
     * The show helpers below all do nothing when no MultipleStatusLayout was found.
     */
    protected void showLoading(String msg) {
        if (contentView != null) {
            contentView.showLoading(msg);
        }
    }

    protected void showEmpty(String msg, int imgRec) {
        if (contentView != null) {
            contentView.showEmpty(msg, imgRec);
        }
    }

    /**
     * Uses the default image and retry_again detail text, like stateError().
     */
    public void showError(String msg) {
        showError(msg, R.drawable.ic_common_no_result, getString(R.string.retry_again));
    }

    protected void showError(String msg, int imgRec, String detailMsg) {
        if (contentView != null) {
            contentView.showError(msg,imgRec,detailMsg);
        }
    }

    protected void showError(String msg, int imgRec, String detailMsg, View.OnClickListener onClickListener) {
        if (contentView != null) {
            contentView.showError(msg,imgRec,detailMsg,onClickListener);
        }
    }


    @Override
    public void showLoadingDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogBlack(BaseMvpActivity.this, R.style.dialogStyle);
        }
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage(getString(R.string.dialog_loading_msg));
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void updataLoadingDialogTextNow(String text) {
        super.updataLoadingDialogTextNow(text);
    }

    @Override
    public void showLoadingDialog(String text) {
        super.showLoadingDialog(text);
    }

    @Override
    public void showLoadingDialogNoBack(String text) {
        super.showLoadingDialogNoBack(text);
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
    }

    @Override
    public void delayStateLoading(long delayTimeMillis) {
        // Each call cancels the previous timer. For example, delayStateLoading(300) followed by
        // stateMain at 100 ms disposes the timer, so loading never shows.
        if (disposables != null) {
            disposables.dispose();
        }
        // The value is emitted at once and held back by delay. observeOn moves the callback to the
        // main thread so showLoading can touch views.
        disposables = Observable.just("Loading...")
                .delay(delayTimeMillis, TimeUnit.MILLISECONDS)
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
    public void delayStateLoading(String text, long delayTimeMillis) {
        if (disposables != null) {
            disposables.dispose();
        }
        // Same as above, but the caller's text is shown instead of the fixed one.
        disposables = Observable.just(text)
                .delay(delayTimeMillis, TimeUnit.MILLISECONDS)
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
    public void delayShowLoadingDialog(long delayTimeMillis) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A dialog that is already showing is left as it is, and no timer is started.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // Always builds a new dialog, replacing any hidden one in the field. The timer shows
        // whatever the field holds when it fires.
        loadingDialog = new LoadingDialogBlack(BaseMvpActivity.this, R.style.dialogStyle);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage(getString(R.string.dialog_loading_msg));
        if (dialogDisposables != null) {
            dialogDisposables.dispose();
        }
        // The emitted value only triggers the callback and is not used.
        dialogDisposables = Observable.just("")
                .delay(delayTimeMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Checked again when the timer fires, because the activity may have
                        // finished during the delay.
                        if (!isFinishing() && !isDestroyed()) {
                            if (loadingDialog!= null && !loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                        }

                    }
                });
    }

    @Override
    public void delayShowLoadingDialog(String text, long delayTimeMillis) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // When a dialog is already showing, its text and cancelable flag are updated at once and
        // no timer is started.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.notifyDialogMessageNow(text);
            loadingDialog.setCancelable(true);
            return;
        }
        loadingDialog = new LoadingDialogBlack(BaseMvpActivity.this, R.style.dialogStyle);
        loadingDialog.setCancelable(true);

        if (dialogDisposables != null) {
            dialogDisposables.dispose();
        }
        dialogDisposables = Observable.just(text)
                .delay(delayTimeMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (!isFinishing() && !isDestroyed()) {
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                // The message is applied only when the timer fires, from the text
                                // carried by the Observable.
                                loadingDialog.setMessage(s);
                                loadingDialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as delayShowLoadingDialog(String, long), but the dialog is not cancelable, so the
     * back key does not dismiss it.
     */
    @Override
    public void delayShowLoadingDialogNoBack(String text, long delayTimeMillis) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setCancelable(false);
            loadingDialog.notifyDialogMessageNow(text);
            return;
        }
        loadingDialog = new LoadingDialogBlack(BaseMvpActivity.this, R.style.dialogStyle);
        loadingDialog.setCancelable(false);
        if (dialogDisposables != null) {
            dialogDisposables.dispose();
        }
        dialogDisposables = Observable.just(text)
                .delay(delayTimeMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (!isFinishing() && !isDestroyed()) {
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                loadingDialog.setMessage(s);
                                loadingDialog.show();
                            }
                        }
                    }
                });

    }

    @Override
    public void delayHideLoadingDialog() {
        // Disposing first cancels a pending show. For example, delayShowLoadingDialog(500)
        // followed by delayHideLoadingDialog at 200 ms means the dialog never appears.
        if (dialogDisposables != null) {
            dialogDisposables.dispose();
        }
        hideLoadingDialog();
    }

    @Override
    public void delayStateMain() {
        if (disposables != null) {
            disposables.dispose();
        }
        if (contentView != null) {
            contentView.showContent();
        }
    }

    /**
     * 子类实现Presenter 具体实现，如果不需要需返回null
     */
    protected abstract T initInject();

}
