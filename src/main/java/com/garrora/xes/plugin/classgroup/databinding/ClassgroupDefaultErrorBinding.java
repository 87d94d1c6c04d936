/*
 * Binds a layout whose only exposed view is its LinearLayout root. Because no child ids are
 * checked, bind succeeds for any non-null LinearLayout, and the binding serves only to inflate the
 * layout and return its root.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupDefaultErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ClassgroupDefaultErrorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupDefaultErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupDefaultErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.classgroup_default_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupDefaultErrorBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path. Null is the only input rejected with
        // a message, and a root of another type fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ClassgroupDefaultErrorBinding((LinearLayout) rootView);
    }
}
