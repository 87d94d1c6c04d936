/*
 * Inflates the speed tip layout and keeps only its root, typed as a ConstraintLayout, with no
 * child references. Both inflate overloads end in bind, which rejects a null root and casts it.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlineXolscTipSpeedBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private OnlineXolscTipSpeedBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OnlineXolscTipSpeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is left to addView after inflation, so a true flag with a null parent throws
     * there.
     */
    public static OnlineXolscTipSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_tip_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnlineXolscTipSpeedBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
        return new OnlineXolscTipSpeedBinding((ConstraintLayout) rootView);
    }
}
