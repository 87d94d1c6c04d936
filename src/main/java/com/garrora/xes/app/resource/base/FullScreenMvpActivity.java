/*
 * Binds a presenter to a full-screen activity and routes the view's loading, empty, error and main
 * states onto a MultipleStatusLayout, plus a loading dialog that can appear after a delay. Setup
 * happens in onViewCreated: initInject runs just before mPresenter is checked, so a presenter
 * assigned there gets attached, and then the status layout is resolved. Delayed work runs on
 * RxJava timers whose handles all go into pending. The delayHide and delayStateMain calls clear
 * those timers, and onDestroy disposes them while detaching the presenter.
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class FullScreenMvpActivity<T extends BasePresenter> extends BaseFullScreenActivity implements
		BaseView {
	/**
	 * Attached in onViewCreated and detached in onDestroy; both steps are skipped while it is
	 * null.
	 */
	protected T mPresenter;
	/**
	 * Target of every state and loading method; when null, those calls silently do nothing.
	 */
	protected MultipleStatusLayout contentView;
	/**
	 * Holds only the most recently scheduled delayed task; pending holds all of them.
	 */
	private Disposable disposables;
	/**
	 * Cleared rather than disposed by delayHideLoadingDialog and delayStateMain, so it keeps
	 * accepting new tasks; it is disposed only in onDestroy.
	 */
	private final CompositeDisposable pending = new CompositeDisposable();

	@Override
	protected void onViewCreated() {
		super.onViewCreated();
		// The presenter is read right after this call, so a subclass must assign mPresenter here
		// for it to be attached.
		initInject();
		if (mPresenter != null) {
			mPresenter.attachView(this);
		}
		// A subclass override wins; otherwise the inherited contentLayout is used only when it is
		// itself a MultipleStatusLayout, else contentView stays null.
		contentView = getMultipleStatusLayout();
		if (contentView == null && contentLayout instanceof MultipleStatusLayout) {
			contentView = (MultipleStatusLayout) contentLayout;
		}
		if (contentView != null) {
			contentView.setRetryListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MethodAgent.onViewClicked(v);
					MethodAgent.visualizedOnViewClicked(v);
					// When MethodAgent.trackSwitch is set, the click is only reported to
					// MethodAgent and doRetry is skipped.
					if (MethodAgent.trackSwitch) {
						return;
					}
					doRetry();
				}
			});
		}
	}

	/**
	 * Hook for subclasses whose status layout is not the root content layout; the default null
	 * falls back to contentLayout.
	 */
	protected MultipleStatusLayout getMultipleStatusLayout() {
		return null;
	}

	protected abstract void initInject();

	@Override
	protected void onDestroy() {
		if (mPresenter != null) {
			mPresenter.detachView();
		}
		// Disposing a CompositeDisposable makes it dispose any task added later at once, so no
		// delayed callback reaches the destroyed screen.
		pending.dispose();
		super.onDestroy();
	}

	@Override
	public void stateError() {
		showError("数据加载失败", R.drawable.ic_common_no_result, getString(R
				.string.retry_again));
	}

	@Override
	public void stateEmpty() {
		stateEmpty(getString(R.string.page_nothing),
				R.drawable.ic_common_no_result);
	}

	@Override
	public void stateError(String des, int resId, String btnStr) {
		showError(des, resId, btnStr);
	}

	@Override
	public void stateError(String des, int resId, String btnStr, View.OnClickListener listener) {
		showError(des, resId, btnStr, listener);
	}

	@Override
	public void stateEmpty(String des, int resId) {
		showEmpty(des, resId);
	}

	@Override
	public void stateLoading() {
		// Uses the same literal default text as the one-argument delayStateLoading.
		showLoading("Loading...");
	}

	@Override
	public void stateLoading(String msg) {
		showLoading(msg);
	}

	@Override
	public void stateMain() {
		// Unlike delayStateMain, this does not cancel pending timers, so a delayed loading state
		// can still replace the content afterward.
		if (contentView != null) {
			contentView.showContent();
		}
	}

	@Override
	public void showErrorMsg(String errorMsg) {
		// Shown as a toast, so it works even when no status layout was found.
		ToastUtil.show(getBaseContext(), errorMsg);
	}

	protected void showLoading(String msg) {
		if (contentView != null) {
			contentView.showLoading(msg);
		}
	}

	protected void showEmpty(String des, int resId) {
		if (contentView != null) {
			contentView.showEmpty(des, resId);
		}
	}

	/**
	 * Public shortcut that reuses the default no-result icon and retry button text.
	 */
	public void showError(String des) {
		showError(des, R.drawable.ic_common_no_result, getString(R.string.retry_again));
	}

	protected void showError(String des, int resId, String btnStr) {
		if (contentView != null) {
			contentView.showError(des, resId, btnStr);
		}
	}

	protected void showError(String des, int resId, String btnStr, View.OnClickListener listener) {
		if (contentView != null) {
			contentView.showError(des, resId, btnStr, listener);
		}
	}

	@Override
	public void showLoadingDialog() {
		super.showLoadingDialog();
	}

	@Override
	public void showLoadingDialog(String message) {
		super.showLoadingDialog(message);
	}

	@Override
	public void showLoadingDialogNoBack(String message) {
		super.showLoadingDialogNoBack(message);
	}

	@Override
	public void hideLoadingDialog() {
		super.hideLoadingDialog();
	}

	@Override
	public void delayStateLoading(long delayTime) {
		// Each delayed task is also kept in pending, so later cancel calls stop all of them, not
		// only the most recent one.
		disposables = Observable.just("Loading...")
				.delay(delayTime, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) throws Exception {
						// Runs on the main thread because of observeOn, and the delay does not
						// block the caller.
						showLoading(s);
					}
				});
		pending.add(disposables);
	}

	@Override
	public void delayStateLoading(String msg, long delayTime) {
		// Same as the one-argument form but with the caller's text; e.g. delayTime 500 shows msg
		// about half a second later unless cancelled first.
		disposables = Observable.just(msg)
				.delay(delayTime, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				showLoading(s);
			}
		});
		pending.add(disposables);
	}

	@Override
	public void delayShowLoadingDialog(long delayTime) {
		// Skipped while finishing or while a dialog is already visible, so a repeat call neither
		// restarts the timer nor replaces the shown dialog.
		if (FullScreenMvpActivity.this.isFinishing()) {
			return;
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		// Replaces any hidden dialog. The callback reads the field when the delay ends, so it
		// shows whichever instance the field holds then.
		loadingDialog = new LoadingDialogBlack(this, R.style.dialogStyle);
		if (FullScreenMvpActivity.this.isFinishing()) {
			return;
		}
		disposables = Observable.just("")
				.delay(delayTime, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				loadingDialog.show();
			}
		});
		pending.add(disposables);
	}

	@Override
	public void delayShowLoadingDialog(String message, long delayTime) {
		if (FullScreenMvpActivity.this.isFinishing()) {
			return;
		}
		// With a dialog already visible, only its message is updated at once and no timer starts.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.notifyDialogMessageNow(message);
			return;
		}
		loadingDialog = new LoadingDialogBlack(this, R.style.dialogStyle);
		disposables = Observable.just(message)
				.delay(delayTime, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				// The message is applied when the delay ends, not when the task is scheduled.
				loadingDialog.setMessage(s);
				loadingDialog.show();
			}
		});
		pending.add(disposables);
	}

	@Override
	public void delayShowLoadingDialogNoBack(String message, long delayTime) {
		// A new dialog is created here unless one is already showing. The non-cancelable flag and
		// message take effect only when the delay ends.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = new LoadingDialogBlack(this, R.style.dialogStyle);
		}
		disposables = Observable.just(message)
				.delay(delayTime, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				loadingDialog.setCancelable(false);
				loadingDialog.setMessage(s);
				loadingDialog.show();
			}
		});
		pending.add(disposables);
	}

	@Override
	public void delayHideLoadingDialog() {
		// Cancels any show still waiting before dismissing, so a timer cannot reopen the dialog
		// afterward.
		if (disposables != null) {
			disposables.dispose();
		}
		// clear disposes every tracked task but leaves pending open for later delayed calls.
		pending.clear();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			//当前activity是否销毁
			if (this.isDestroyed() || this.isFinishing()) {
				return;
			}
			loadingDialog.dismiss();
		}
	}

	@Override
	public void delayStateMain() {
		if (disposables != null) {
			disposables.dispose();
		}
		// Same cancellation as delayHideLoadingDialog, so a delayed loading state cannot cover the
		// content shown next; the dialog is left untouched.
		pending.clear();
		if (contentView != null) {
			contentView.showContent();
		}
	}

	/**
	 * Called from the retry listener; it is empty by default, so retry does nothing unless a
	 * subclass overrides it.
	 */
	protected void doRetry() {
	}
}
