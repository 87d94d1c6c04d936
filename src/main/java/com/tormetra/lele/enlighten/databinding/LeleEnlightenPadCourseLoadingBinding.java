/*
 * Binds eleven views of the pad course-loading layout to typed fields: two ConstraintLayout
 * sections, a Button, three Space placeholders, three TextViews, an ImageView and a FrameLayout.
 * Unlike the other bindings, it offers no detached inflate. inflate requires a parent, adds the
 * layout's content into it and then binds that parent, so the parent becomes the root that getRoot
 * returns. bind accepts a root of any View class, since the root is never cast.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

import java.util.Objects;

public final class LeleEnlightenPadCourseLoadingBinding implements ViewBinding {
    /**
     * Typed as plain View because the root may be whatever container inflate was given, or any
     * view passed to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout imSlide;

    @NonNull
    public final ImageView ivLoadingFailure;

    @NonNull
    public final Space placeHolder1;

    @NonNull
    public final Space placeHolder2;

    @NonNull
    public final Space placeHolder3;

    @NonNull
    public final Button reloadBtn;

    @NonNull
    public final ConstraintLayout sectionLoading;

    @NonNull
    public final ConstraintLayout sectionLoadingError;

    @NonNull
    public final TextView tvErrorText;

    @NonNull
    public final TextView tvLoadingDesc;

    @NonNull
    public final TextView tvProgress;

    private LeleEnlightenPadCourseLoadingBinding(@NonNull View rootView,
            @NonNull FrameLayout imSlide, @NonNull ImageView ivLoadingFailure,
            @NonNull Space placeHolder1, @NonNull Space placeHolder2, @NonNull Space placeHolder3,
            @NonNull Button reloadBtn, @NonNull ConstraintLayout sectionLoading,
            @NonNull ConstraintLayout sectionLoadingError, @NonNull TextView tvErrorText,
            @NonNull TextView tvLoadingDesc, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.imSlide = imSlide;
        this.ivLoadingFailure = ivLoadingFailure;
        this.placeHolder1 = placeHolder1;
        this.placeHolder2 = placeHolder2;
        this.placeHolder3 = placeHolder3;
        this.reloadBtn = reloadBtn;
        this.sectionLoading = sectionLoading;
        this.sectionLoadingError = sectionLoadingError;
        this.tvErrorText = tvErrorText;
        this.tvLoadingDesc = tvLoadingDesc;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleEnlightenPadCourseLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", before inflation is
        // attempted.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null parent attaches the inflated content to that
        // parent; its return value is unused because the lookups below start from parent.
        inflater.inflate(R.layout.lele_enlighten_pad_course_loading, parent);
        // Binds the parent, not the inflated view, so every lookup searches the parent's whole
        // subtree, and whichever match findViewById returns first is bound.
        return bind(parent);
    }

    @NonNull
    public static LeleEnlightenPadCourseLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null from any of the eleven lookups breaks here with id still set, so the throw
        // reports that id. For example, if place_holder2 is missing, the first three lookups
        // passed and place_holder2 is named.
        missingId: {
            id = R.id.im_slide;
            FrameLayout imSlide = rootView.findViewById(id);
            if (imSlide == null) {
                break missingId;
            }

            id = R.id.iv_loading_failure;
            ImageView ivLoadingFailure = rootView.findViewById(id);
            if (ivLoadingFailure == null) {
                break missingId;
            }

            id = R.id.place_holder1;
            // Space views are checked like the rest, so removing a placeholder from the layout
            // makes bind throw even though a Space draws nothing.
            Space placeHolder1 = rootView.findViewById(id);
            if (placeHolder1 == null) {
                break missingId;
            }

            id = R.id.place_holder2;
            Space placeHolder2 = rootView.findViewById(id);
            if (placeHolder2 == null) {
                break missingId;
            }

            id = R.id.place_holder3;
            Space placeHolder3 = rootView.findViewById(id);
            if (placeHolder3 == null) {
                break missingId;
            }

            id = R.id.reloadBtn;
            Button reloadBtn = rootView.findViewById(id);
            if (reloadBtn == null) {
                break missingId;
            }

            id = R.id.section_loading;
            ConstraintLayout sectionLoading = rootView.findViewById(id);
            if (sectionLoading == null) {
                break missingId;
            }

            id = R.id.section_loading_error;
            ConstraintLayout sectionLoadingError = rootView.findViewById(id);
            if (sectionLoadingError == null) {
                break missingId;
            }

            id = R.id.tv_error_text;
            TextView tvErrorText = rootView.findViewById(id);
            if (tvErrorText == null) {
                break missingId;
            }

            id = R.id.tv_loading_desc;
            TextView tvLoadingDesc = rootView.findViewById(id);
            if (tvLoadingDesc == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so binding cannot fail on the root's
            // class, only on a missing or mistyped child.
            return new LeleEnlightenPadCourseLoadingBinding(rootView, imSlide, ivLoadingFailure,
                    placeHolder1, placeHolder2, placeHolder3, reloadBtn, sectionLoading,
                    sectionLoadingError, tvErrorText, tvLoadingDesc, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This is the same exception type as the requireNonNull check in inflate, but the message
        // names a missing view id instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
