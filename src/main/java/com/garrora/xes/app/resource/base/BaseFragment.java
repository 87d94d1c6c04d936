/*
 * Gives fragments one shape: the view is inflated from getLayoutId() and kept in mView, then
 * interruptInject and initEventAndData run in that order once onViewCreated fires, so subclasses
 * find their views ready. A single LoadingDialogBlack is made on first use and reused, and its
 * show and hide steps check the host activity first.
 */
package com.garrora.xes.app.resource.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrora.xes.app.resource.R;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;

/**
 * The app's base fragment: its view inflated from getLayoutId() (mView), a loading dialog, and the
 * hooks interruptInject then initEventAndData run once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected View mView;
    /**
     * Set in onAttach from getActivity(), so it is null before the fragment is attached.
     */
    protected Activity mActivity;
    protected Context mContext;
    protected LoadingDialogBlack loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    /** Runs before initEventAndData (presenters attach here). */
    protected void interruptInject() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // interruptInject runs first, so presenters exist before initEventAndData uses them.
        interruptInject();
        initEventAndData();
    }

    /**
     * A dialog needs a live activity window, so showing is skipped when the activity is absent,
     * finishing or destroyed.
     */
    private boolean canShow() {
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    public boolean isShowDialog() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.dialog_loading_msg));
    }

    public void showLoadingDialog(String text) {
        show(text, true);
    }

    public void showLoadingDialogNoBack(String text) {
        show(text, false);
    }

    private void show(String text, boolean cancelable) {
        if (!canShow()) {
            return;
        }
        // The first call creates the dialog on the current activity; later calls reuse it and only
        // change its text and whether back cancels it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogBlack(getActivity(), R.style.dialogStyle);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setMessage(text);
        // An already showing dialog just gets its new text, with no second show.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void updataLoadingDialogTextNow(String text) {
        if (loadingDialog != null) {
            loadingDialog.notifyDialogMessageNow(text);
        }
    }

    public void hideLoadingDialog() {
        // Hiding also needs the activity present and not destroyed.
        if (loadingDialog != null && loadingDialog.isShowing() && getActivity() != null && !getActivity().isDestroyed()) {
            loadingDialog.dismiss();
        }
    }
}
