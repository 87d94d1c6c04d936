/*
 * Binds the lele_white_board_toolsbar_common layout and exposes its colour, pen and undo
 * ConstraintLayouts, two divider ConstraintLayouts, the root again as sectionTools, and a colour
 * View. Both inflate overloads end in bind, which resolves each child in declaration order. It
 * throws a NullPointerException naming the first absent ID, so a constructed binding has every
 * field set. The private constructor only stores what bind found.
 */
package com.tormetra.lele.graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.graffiti.R;

/**
 * A view binding for lele_white_board_toolsbar_common.xml
 */
public final class LeleWhiteBoardToolsbarCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnColor;

    @NonNull
    public final ConstraintLayout btnPen;

    @NonNull
    public final ConstraintLayout btnUndo;

    @NonNull
    public final ConstraintLayout divider1;

    @NonNull
    public final ConstraintLayout divider2;

    @NonNull
    public final ConstraintLayout sectionTools;

    @NonNull
    public final View viewColor;

    /**
     * Takes rootView and sectionTools as separate parameters, although bind passes the same view
     * for both.
     */
    private LeleWhiteBoardToolsbarCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnColor, @NonNull ConstraintLayout btnPen,
            @NonNull ConstraintLayout btnUndo, @NonNull ConstraintLayout divider1,
            @NonNull ConstraintLayout divider2, @NonNull ConstraintLayout sectionTools,
            @NonNull View viewColor) {
        this.rootView = rootView;
        this.btnColor = btnColor;
        this.btnPen = btnPen;
        this.btnUndo = btnUndo;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.sectionTools = sectionTools;
        this.viewColor = viewColor;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleWhiteBoardToolsbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, leaving the bar detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleWhiteBoardToolsbarCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the toolbar root rather than the parent, which
        // bind requires; attaching, when requested, is done by the addView below.
        View root = inflater.inflate(R.layout.lele_white_board_toolsbar_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleWhiteBoardToolsbarCommonBinding bind(@NonNull View rootView) {
        // Lookups search the whole subtree of rootView; each cast to ConstraintLayout throws
        // ClassCastException if the ID belongs to a different view type.
        ConstraintLayout btnColor = (ConstraintLayout) rootView.findViewById(R.id.btn_color);
        if (btnColor == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn_color);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout btnPen = (ConstraintLayout) rootView.findViewById(R.id.btn_pen);
        if (btnPen == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn_pen);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout btnUndo = (ConstraintLayout) rootView.findViewById(R.id.btn_undo);
        if (btnUndo == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn_undo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The dividers are also resolved as ConstraintLayout, so the layout must declare them with
        // that type for the cast to succeed.
        ConstraintLayout divider1 = (ConstraintLayout) rootView.findViewById(R.id.divider_1);
        if (divider1 == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.divider_1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout divider2 = (ConstraintLayout) rootView.findViewById(R.id.divider_2);
        if (divider2 == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.divider_2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // sectionTools is the root itself rather than a child, so it needs no null check and is
        // the same object getRoot returns.
        ConstraintLayout sectionTools = (ConstraintLayout) rootView;

        // viewColor is looked up after sectionTools and without a cast; the color item binding
        // uses the same ID, but findViewById resolves it only within this root.
        View viewColor = rootView.findViewById(R.id.view_color);
        if (viewColor == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.view_color);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new LeleWhiteBoardToolsbarCommonBinding((ConstraintLayout) rootView, btnColor, btnPen,
                btnUndo, divider1, divider2, sectionTools, viewColor);
    }
}
