/*
 * Binds the nim_screen_share_top_prompt_layout layout, exposing its ConstraintLayout root and the
 * tvPrompt TextView. inflate creates the tree and calls bind, which finds tv_prompt under the root
 * or throws an exception naming it. Callers then set the prompt text through the field.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class NimScreenShareTopPromptLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPrompt;

    private NimScreenShareTopPromptLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvPrompt) {
        this.rootView = rootView;
        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimScreenShareTopPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimScreenShareTopPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation so the parent supplies only layout params; attaching
        // happens below, only when requested, and needs a non-null parent.
        View root = inflater.inflate(R.layout.nim_screen_share_top_prompt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimScreenShareTopPromptLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break here always reports tv_prompt as the missing resource.
        missingId: {
            id = R.id.tv_prompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            // The ConstraintLayout cast depends on the layout's root type and throws
            // ClassCastException if it differs.
            return new NimScreenShareTopPromptLayoutBinding((ConstraintLayout) rootView, tvPrompt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
