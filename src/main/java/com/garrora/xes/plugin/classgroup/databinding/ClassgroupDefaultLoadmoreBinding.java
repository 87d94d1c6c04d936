/*
 * Holds typed references to a load-more footer: an image view and tips text, a progress bar, and a
 * LinearLayout named load_completed, all under a LinearLayout root. inflate builds the tree and
 * bind resolves the four children in a fixed order. The binding exists only when all four were
 * found, so callers can switch between the views, for example by changing their visibility,
 * without null checks.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupDefaultLoadmoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoadTips;

    @NonNull
    public final LinearLayout loadCompleted;

    @NonNull
    public final TextView loadTips;

    @NonNull
    public final ProgressBar progressBar;

    private ClassgroupDefaultLoadmoreBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLoadTips, @NonNull LinearLayout loadCompleted,
            @NonNull TextView loadTips, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivLoadTips = ivLoadTips;
        this.loadCompleted = loadCompleted;
        this.loadTips = loadTips;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupDefaultLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupDefaultLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false during inflation so that the root, not the parent, comes back
        // from inflate. The root is attached afterwards only if attachToParent asks for it.
        View root = inflater.inflate(R.layout.classgroup_default_loadmore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupDefaultLoadmoreBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The lookups run in the order iv_load_tips, load_completed, load_tips, progressBar. If
        // load_completed is absent, the block is left with id = R.id.load_completed. The later two
        // are never searched, and only load_completed appears in the exception message even if
        // progressBar is also absent.
        missingId: {
            id = R.id.iv_load_tips;
            ImageView ivLoadTips = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadTips == null) {
                break missingId;
            }

            id = R.id.load_completed;
            LinearLayout loadCompleted = ViewBindings.findChildViewById(rootView, id);
            if (loadCompleted == null) {
                break missingId;
            }

            id = R.id.load_tips;
            TextView loadTips = ViewBindings.findChildViewById(rootView, id);
            if (loadTips == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ClassgroupDefaultLoadmoreBinding((LinearLayout) rootView, ivLoadTips,
                    loadCompleted, loadTips, progressBar);
        }
        // The message carries the package:id/entry name of the missing child, which is more
        // readable than the raw integer held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
