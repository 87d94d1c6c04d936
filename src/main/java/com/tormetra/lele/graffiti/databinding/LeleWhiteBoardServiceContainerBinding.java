/*
 * Binds the lele_white_board_service_container layout: a FrameLayout root holding two
 * ConstraintLayout children, one for tools and one for rendering the board. Callers either go
 * through one of the two inflate methods, which delegate to bind, or call bind directly on a view
 * they already have. bind resolves both children before constructing, so a returned instance never
 * holds a null field.
 */
package com.tormetra.lele.graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.graffiti.R;

/**
 * A view binding for lele_white_board_service_container.xml
 */
public final class LeleWhiteBoardServiceContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout boardToolsContainer;

    @NonNull
    public final ConstraintLayout boardViewRenderContainer;

    private LeleWhiteBoardServiceContainerBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout boardToolsContainer,
            @NonNull ConstraintLayout boardViewRenderContainer) {
        this.rootView = rootView;
        this.boardToolsContainer = boardToolsContainer;
        this.boardViewRenderContainer = boardViewRenderContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleWhiteBoardServiceContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root is created without parent-derived layout
        // parameters and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleWhiteBoardServiceContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lele_white_board_service_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleWhiteBoardServiceContainerBinding bind(@NonNull View rootView) {
        ConstraintLayout boardToolsContainer = (ConstraintLayout) rootView.findViewById(R.id.board_tools_container);
        if (boardToolsContainer == null) {
            // getResourceName turns the integer ID into its package:type/name form, so the
            // exception says which view is missing; board_view_render_container is checked the
            // same way below.
            String resourceName = rootView.getResources().getResourceName(R.id.board_tools_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout boardViewRenderContainer = (ConstraintLayout) rootView.findViewById(R.id.board_view_render_container);
        if (boardViewRenderContainer == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.board_view_render_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast to FrameLayout throws ClassCastException if bind was given a root of another
        // type.
        return new LeleWhiteBoardServiceContainerBinding((FrameLayout) rootView, boardToolsContainer,
                boardViewRenderContainer);
    }
}
