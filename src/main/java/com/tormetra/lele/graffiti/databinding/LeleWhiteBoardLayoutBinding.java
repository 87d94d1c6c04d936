/*
 * Wraps the FrameLayout inflated from the lele_white_board_layout resource and exposes its named
 * containers as final fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the child by ID, fails fast when it is absent, and only then builds the instance
 * through the private constructor.
 */
package com.tormetra.lele.graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.graffiti.R;

/**
 * A view binding for lele_white_board_layout.xml
 */
public final class LeleWhiteBoardLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout boardViewContainer;

    @NonNull
    public final FrameLayout layoutContent;

    private LeleWhiteBoardLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout boardViewContainer, @NonNull FrameLayout layoutContent) {
        this.rootView = rootView;
        this.boardViewContainer = boardViewContainer;
        this.layoutContent = layoutContent;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleWhiteBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleWhiteBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters and the
        // returned view is the layout root rather than the parent; attaching is done by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.lele_white_board_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleWhiteBoardLayoutBinding bind(@NonNull View rootView) {
        FrameLayout boardViewContainer = (FrameLayout) rootView.findViewById(R.id.board_view_container);
        if (boardViewContainer == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.board_view_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root view itself doubles as layoutContent, so this field and getRoot return the same
        // FrameLayout and no lookup or null check is needed.
        FrameLayout layoutContent = (FrameLayout) rootView;

        return new LeleWhiteBoardLayoutBinding((FrameLayout) rootView, boardViewContainer,
                layoutContent);
    }
}
