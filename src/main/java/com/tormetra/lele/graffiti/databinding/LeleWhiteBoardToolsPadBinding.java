/*
 * Binds the lele_white_board_tools_pad layout, whose ConstraintLayout root contains a RecyclerView
 * and a background View. The static inflate methods produce the root and hand it to bind. bind
 * checks that both children exist before the private constructor stores them. Callers then reach
 * the children through the public final fields and the root through getRoot.
 */
package com.tormetra.lele.graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.graffiti.R;

/**
 * A view binding for lele_white_board_tools_pad.xml
 */
public final class LeleWhiteBoardToolsPadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView boardRecyclerView;

    @NonNull
    public final View sectionBg;

    private LeleWhiteBoardToolsPadBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView boardRecyclerView, @NonNull View sectionBg) {
        this.rootView = rootView;
        this.boardRecyclerView = boardRecyclerView;
        this.sectionBg = sectionBg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleWhiteBoardToolsPadBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the caller must add getRoot to
        // a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleWhiteBoardToolsPadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lele_white_board_tools_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleWhiteBoardToolsPadBinding bind(@NonNull View rootView) {
        // A missing board_recyclerView stops binding here with a NullPointerException carrying the
        // ID's resource name, before section_bg is looked up.
        RecyclerView boardRecyclerView = (RecyclerView) rootView.findViewById(R.id.board_recyclerView);
        if (boardRecyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.board_recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        View sectionBg = rootView.findViewById(R.id.section_bg);
        if (sectionBg == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.section_bg);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Casting rootView to ConstraintLayout requires the layout's top-level element to be one;
        // any other root type fails here.
        return new LeleWhiteBoardToolsPadBinding((ConstraintLayout) rootView, boardRecyclerView,
                sectionBg);
    }
}
