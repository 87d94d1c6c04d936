/*
 * Inflates the header layout and wraps its root view, typed as a ConstraintLayout, in a binding
 * that holds no child view references. Both inflate overloads end in bind, which does the null
 * check and the cast.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlineXolscPlaybackHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private OnlineXolscPlaybackHeaderBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OnlineXolscPlaybackHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and this method attaches with addView instead, so
     * passing true with a null parent throws at parent.addView.
     */
    public static OnlineXolscPlaybackHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_playback_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnlineXolscPlaybackHeaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
        return new OnlineXolscPlaybackHeaderBinding((ConstraintLayout) rootView);
    }
}
