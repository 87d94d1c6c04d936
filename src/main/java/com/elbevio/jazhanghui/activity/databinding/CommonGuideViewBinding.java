/*
 * Wraps a layout whose root is itself an ImageView, so the binding holds only that root and looks
 * up no children. Both inflate overloads end in bind, which can also wrap a view that was inflated
 * elsewhere.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class CommonGuideViewBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private CommonGuideViewBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToParent false lets the parent supply layout
        // params. Attaching is done by hand below, so passing true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.common_guide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonGuideViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CommonGuideViewBinding((ImageView) rootView);
    }
}
