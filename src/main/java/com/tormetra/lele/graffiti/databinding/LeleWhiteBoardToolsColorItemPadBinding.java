/*
 * Holds references to the three child views of the lele_white_board_tools_color_item_pad layout: a
 * ConstraintLayout containing a Space and two plain Views for the colour and its ring. bind
 * performs the lookups in a fixed order, placeHolder, viewColor, then viewRing, and throws on the
 * first that is missing, so the error names only that one ID. The inflate overloads funnel into
 * bind, so every construction path goes through the same checks.
 */
package com.tormetra.lele.graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.graffiti.R;

/**
 * A view binding for lele_white_board_tools_color_item_pad.xml
 */
public final class LeleWhiteBoardToolsColorItemPadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space placeHolder;

    @NonNull
    public final View viewColor;

    @NonNull
    public final View viewRing;

    private LeleWhiteBoardToolsColorItemPadBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space placeHolder, @NonNull View viewColor, @NonNull View viewRing) {
        this.rootView = rootView;
        this.placeHolder = placeHolder;
        this.viewColor = viewColor;
        this.viewRing = viewRing;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleWhiteBoardToolsColorItemPadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleWhiteBoardToolsColorItemPadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used here only for layout parameters; attachToParent is
        // honoured separately by addView, and bind still receives the inflated root.
        View root = inflater.inflate(R.layout.lele_white_board_tools_color_item_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleWhiteBoardToolsColorItemPadBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and its descendants; the cast to Space fails with
        // ClassCastException if the ID belongs to another widget type.
        Space placeHolder = (Space) rootView.findViewById(R.id.placeHolder);
        if (placeHolder == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.placeHolder);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // viewColor and viewRing are kept as plain View, so no cast is made and a widget of any
        // type with these IDs is accepted.
        View viewColor = rootView.findViewById(R.id.view_color);
        if (viewColor == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.view_color);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        View viewRing = rootView.findViewById(R.id.view_ring);
        if (viewRing == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.view_ring);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new LeleWhiteBoardToolsColorItemPadBinding((ConstraintLayout) rootView, placeHolder,
                viewColor, viewRing);
    }
}
