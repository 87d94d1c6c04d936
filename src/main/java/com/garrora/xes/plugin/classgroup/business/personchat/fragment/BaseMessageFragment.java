/*
 * Base fragment for the chat screens that tracks whether it has been destroyed and stores a
 * container id. It offers helpers for posting work to one shared Handler, showing or hiding the
 * soft keyboard, and finding views. Posted runnables are wrapped so they do nothing if the
 * fragment is no longer added when they run. Each lifecycle override reports a stage code to
 * MethodAgent: before the super call for attach, create, create-view and start, and after it for
 * resume.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.elbevio.basedatasupport.asm.MethodAgent;

public class BaseMessageFragment extends Fragment {
    /**
     * Static, so every instance of this class and its subclasses queues on the same Handler, bound
     * to the looper of the thread that first initializes the class.
     */
    private static final Handler HANDLER = new Handler();
    private boolean destroyed;
    private int containerId;

    protected final boolean isDestroyed() {
        return destroyed;
    }

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set false here and true in onDestroy; subclasses read it through isDestroyed.
        destroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        destroyed = true;
    }

    protected final Handler getHandler() {
        return HANDLER;
    }

    /**
     * The isAdded check runs when the runnable executes, not when it is posted, so work queued
     * before the fragment was removed is skipped.
     */
    protected final void postRunnable(final Runnable runnable) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                runnable.run();
            }
        });
    }

    /**
     * Applies the same isAdded check as postRunnable, but only once the delay has elapsed.
     */
    protected final void postDelayed(final Runnable runnable, long delay) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                runnable.run();
            }
        }, delay);
    }

    protected void showKeyboard(boolean show) {
        Activity activity = getActivity();
        if (activity == null) return;
        InputMethodManager im = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));

        if (im == null) return;
        if (show) {
            // With no focused view there is nothing to pass to showSoftInput, so the keyboard is
            // toggled with SHOW_FORCED instead; hiding also needs a focused view's window token
            // and does nothing without one.
            if (activity.getCurrentFocus() == null) {
                im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                im.showSoftInput(activity.getCurrentFocus(), 0);
            }
        } else {
            if (activity.getCurrentFocus() != null) {
                im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void hideKeyboard(View v) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager im = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));

        if (im == null) return;
        im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Unchecked cast to the caller's expected type; getView() must be non-null, so call this only
     * after onCreateView has returned a view.
     */
    protected <T extends View> T findView(int id) {
        return (T) getView().findViewById(id);
    }

    @Override
    public void onAttach(Context context) {
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 1, getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 2, getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MethodAgent.FragmentXManager(this, 4, getActivity());
    }

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }
}
