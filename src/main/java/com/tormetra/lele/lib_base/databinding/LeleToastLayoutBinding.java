/*
 * Binds the views of the lele_toast_layout layout: inflate inflates it and hands the root to bind,
 * which casts the root to LinearLayout and finds the message text and icon beneath it. bind throws
 * with the resource name of the first one missing. The root is returned by getRoot and also stored
 * as leleToastRoot.
 */
package com.tormetra.lele.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lib_base.R;

public final class LeleToastLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout leleToastRoot;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView toastIcon;

    /**
     * Called only from bind once both lookups succeed, so every field is non-null.
     */
    private LeleToastLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout leleToastRoot, @NonNull TextView message,
            @NonNull ImageView toastIcon) {
        this.rootView = rootView;
        this.leleToastRoot = leleToastRoot;
        this.message = message;
        this.toastIcon = toastIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned; attaching happens next and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.lele_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleToastLayoutBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            // The root itself is leleToastRoot; a non-LinearLayout root throws ClassCastException
            // before any id is checked.
            LinearLayout leleToastRoot = (LinearLayout) rootView;

            // Uses the framework id android.R.id.message, not one from this library's R.
            id = android.R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.toast_icon;
            ImageView toastIcon = rootView.findViewById(id);
            if (toastIcon == null) {
                break missingId;
            }

            return new LeleToastLayoutBinding((LinearLayout) rootView, leleToastRoot, message,
                    toastIcon);
        }
        // id still holds whichever lookup failed, message or toast_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
