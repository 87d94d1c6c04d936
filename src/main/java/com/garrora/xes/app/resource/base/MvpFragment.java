/*
 * Fragment base that gets a presenter from initInject, attaches it, routes state callbacks to a
 * MultipleStatusLayout and manages a loading dialog that can appear after a delay. interruptInject
 * does the setup, onDestroyView drops the dialog, and onDestroy cancels timers and detaches the
 * presenter. All delayed work is tracked through the single disposables field, into which
 * keepPending merges the dialog tasks. Every empty and error state, and the delayHide and
 * delayStateMain calls, dispose that field so a late timer cannot overwrite what they show.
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

/***
 * fragment 基类
 */
public abstract class MvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
	/**
	 * Returned by initInject, attached in interruptInject and detached in onDestroy.
	 */
	protected T mPresenter;
	private MultipleStatusLayout contentView;
	/**
	 * Cancellation handle for pending delayed work; keepPending grows it into a
	 * CompositeDisposable when dialog tasks overlap.
	 */
	private Disposable disposables;

	@Override
	protected void interruptInject() {
		// Unlike the activity base, the subclass returns the presenter and this class stores it.
		mPresenter = initInject();
		if (mPresenter != null) {
			mPresenter.attachView(this);
		}
		contentView = getMultipleStatusLayout();
		// Falls back to the root view mView only when it is itself a MultipleStatusLayout;
		// otherwise every state call does nothing.
		if (contentView == null && mView instanceof MultipleStatusLayout) {
			contentView = (MultipleStatusLayout) mView;
		}

		if (contentView != null) {
			contentView.setRetryListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MethodAgent.onViewClicked(v);
					MethodAgent.visualizedOnViewClicked(v);
					// When MethodAgent.trackSwitch is set, doRetry is skipped after the click is
					// reported.
					if (MethodAgent.trackSwitch) {
						return;
					}
					doRetry();
				}
			});
		}

	}

	protected MultipleStatusLayout getMultipleStatusLayout() {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels any delayed task still waiting, so none runs after the fragment is destroyed.
		if (disposables != null) {
			disposables.dispose();
		}
		if (mPresenter != null) {
			mPresenter.detachView();
		}
	}

	protected abstract T initInject();

	/**
	 * Merges a new task with those still pending so one dispose cancels all of them. Example: with
	 * nothing pending, d1 is returned as is. A second call while d1 is live returns new
	 * CompositeDisposable(d1, d2), and a third adds d3 to that composite and returns it. After the
	 * field is disposed, the next task starts fresh on its own.
	 */
	private Disposable keepPending(Disposable next) {
		if (disposables == null || disposables.isDisposed()) {
			return next;
		}
		if (disposables instanceof CompositeDisposable) {
			((CompositeDisposable) disposables).add(next);
			return disposables;
		}
		return new CompositeDisposable(disposables, next);
	}

	@Override
	public void stateError() {
		// Cancelling first stops a delayed loading state or dialog from covering the error view
		// once it appears.
		if (disposables != null) {
			disposables.dispose();
		}
		showError("加载失败，请稍后重试", R.drawable.ic_common_no_result,
				getString(R.string.retry_again));
	}

	@Override
	public void stateEmpty() {
		if (disposables != null) {
			disposables.dispose();
		}
		// Delegates to the two-argument form, which disposes again; a second dispose has no
		// effect.
		stateEmpty(getString(R.string.page_nothing),
				R.drawable.ic_common_no_result);
	}

	@Override
	public void stateError(String s, int drawableId, String btnText) {
		if (disposables != null) {
			disposables.dispose();
		}
		showError(s, drawableId, btnText);
	}

	@Override
	public void stateEmpty(String s, int drawableId) {
		if (disposables != null) {
			disposables.dispose();
		}
		showEmpty(s, drawableId);
	}

	@Override
	public void stateLoading() {
		// Loading states leave pending timers running, unlike the empty and error states.
		showLoading("Loading...");
	}

	@Override
	public void stateLoading(String s) {
		showLoading(s);
	}

	@Override
	public void stateMain() {
		if (contentView != null) {
			contentView.showContent();
		}
	}

	@Override
	public void showErrorMsg(String errorMsg) {
		// Uses the host activity as the toast context, independent of contentView.
		ToastUtil.show(getActivity(), errorMsg);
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

	protected void showError(String des, int resId, String btnStr) {
		if (contentView != null) {
			contentView.showError(des, resId, btnStr);
		}
	}

	@Override
	public void stateError(String des, int resId, String btnStr, View.OnClickListener listener) {
		if (disposables != null) {
			disposables.dispose();
		}
		showError(des, resId, btnStr, listener);
	}

	protected void showError(String des, int resId, String btnStr, View.OnClickListener listener) {
		if (contentView != null) {
			contentView.showError(des, resId, btnStr, listener);
		}
	}

	/**
	 * Invoked by the retry listener; does nothing unless overridden.
	 */
	protected void doRetry() {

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
	public void showLoadingDialogNoBack(String message) {
		super.showLoadingDialogNoBack(message);
	}

	@Override
	public void hideLoadingDialog() {
		super.hideLoadingDialog();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismisses a visible dialog, then drops the reference. The next delayed call then builds
		// a new dialog, and a callback already waiting finds null and shows nothing.
		if (isShowDialog()) {
			hideLoadingDialog();
		}
		loadingDialog = null;
	}

	@Override
	public void delayStateLoading(long delayTime) {
		// This replaces whatever disposables held rather than merging through keepPending, so
		// later disposals reach this task but not the ones it replaced.
		disposables = Observable.just("Loading...")
				.delay(delayTime, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				showLoading(s);
			}
		});

	}

	@Override
	public void delayStateLoading(String msg, long delayTime) {
		// Same replacement of disposables as the one-argument form, with the caller's message.
		disposables = Observable.just(msg)
				.delay(delayTime, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				showLoading(s);
			}
		});
	}

	@Override
	public void delayShowLoadingDialog(long delayTime) {
		// Nothing is scheduled without a live host activity.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		try {
			// A dialog that is already visible is made cancelable and given the default loading
			// text at once, with no new timer.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.setCancelable(true);
				loadingDialog.notifyDialogMessageNow(getString(R.string.dialog_loading_msg));
				return;
			}
			// The new dialog replaces any hidden one; it is prepared now but shown only when the
			// delay ends.
			loadingDialog = new LoadingDialogBlack(getActivity(), R.style.dialogStyle);
			loadingDialog.setCancelable(true);
			loadingDialog.setMessage(getString(R.string.dialog_loading_msg));
			disposables = keepPending(Observable.just("")
					.delay(delayTime, TimeUnit.MILLISECONDS)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
				@Override
				public void accept(String s) throws Exception {
					// Checked again when the timer fires: the activity may have finished,
					// onDestroyView may have nulled the dialog, or another call may already have
					// shown it.
					if (!getActivity().isFinishing() && !getActivity().isDestroyed()
							&& loadingDialog != null && !loadingDialog.isShowing()) {
						loadingDialog.show();
					}
				}
			}));
		} catch (Exception e) {
			// Any exception while preparing or scheduling is printed and swallowed, so it never
			// reaches the caller.
			e.printStackTrace();
		}
	}

	@Override
	public void delayShowLoadingDialog(String message, long delayTime) {
		// Unlike the one-argument form, a destroyed activity is rejected here too.
		if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
			return;
		}
		try {
			// A visible dialog gets the new message at once and becomes cancelable, even if a
			// NoBack call had locked it.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.notifyDialogMessageNow(message);
				loadingDialog.setCancelable(true);
				return;
			}
			loadingDialog = new LoadingDialogBlack(getActivity(), R.style.dialogStyle);
			loadingDialog.setCancelable(true);
			disposables = keepPending(Observable.just(message)
					.delay(delayTime, TimeUnit.MILLISECONDS)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
				@Override
				public void accept(String s) throws Exception {
					if (!getActivity().isFinishing() && !getActivity().isDestroyed()
							&& loadingDialog != null && !loadingDialog.isShowing()) {
						// The caller's message is applied only when the dialog is about to show.
						loadingDialog.setMessage(s);
						loadingDialog.show();
					}
				}
			}));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void delayShowLoadingDialogNoBack(String message, long delayTime) {
		if (getActivity().isFinishing() || getActivity().isDestroyed()) {
			return;
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			// A visible dialog is switched to non-cancelable and its text is updated at once.
			loadingDialog.setCancelable(false);
			loadingDialog.notifyDialogMessageNow(message);
			return;
		}
		loadingDialog = new LoadingDialogBlack(getActivity(), R.style.dialogStyle);
		// Non-cancelable is set up front, while the message waits for the timer.
		loadingDialog.setCancelable(false);
		disposables = keepPending(Observable.just(message)
				.delay(delayTime, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				if (!getActivity().isFinishing() && !getActivity().isDestroyed()
						&& loadingDialog != null && !loadingDialog.isShowing()) {
					loadingDialog.setMessage(s);
					loadingDialog.show();
				}
			}
		}));

	}

	@Override
	public void delayHideLoadingDialog() {
		// Disposed before the activity check, so a waiting show is cancelled even when the dialog
		// can no longer be dismissed; keepPending then starts fresh on the next call.
		if (disposables != null) {
			disposables.dispose();
		}
		if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
			return;
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void delayStateMain() {
		// Cancels pending loading and dialog timers so they cannot cover the content; a dialog
		// that is already visible stays open.
		if (disposables != null) {
			disposables.dispose();
		}
		if (contentView != null) {
			contentView.showContent();
		}
	}
}
