/*
 * Binds six child views of the courseware layout to typed public fields. Both inflate methods end
 * in bind, and bind can also be called on a root inflated elsewhere. bind resolves the ids in a
 * fixed order and stops at the first one missing. The root must be a FrameLayout, and it is stored
 * twice: privately for getRoot and publicly as levelClParentWeb.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.base.view.EnlightenAnswerTransitionView;

public final class LeleEnlightenCoursewareLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EnlightenAnswerTransitionView answerTransitionClAllLayout;

    @NonNull
    public final ImageView courseIvFullScreen;

    @NonNull
    public final FrameLayout courseLoadingContainer;

    @NonNull
    public final View courseLoadingMask;

    @NonNull
    public final TextView courseTvJump;

    @NonNull
    public final FrameLayout courseWeb;

    /**
     * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
     * same FrameLayout.
     */
    @NonNull
    public final FrameLayout levelClParentWeb;

    private LeleEnlightenCoursewareLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull EnlightenAnswerTransitionView answerTransitionClAllLayout,
            @NonNull ImageView courseIvFullScreen, @NonNull FrameLayout courseLoadingContainer,
            @NonNull View courseLoadingMask, @NonNull TextView courseTvJump,
            @NonNull FrameLayout courseWeb, @NonNull FrameLayout levelClParentWeb) {
        this.rootView = rootView;
        this.answerTransitionClAllLayout = answerTransitionClAllLayout;
        this.courseIvFullScreen = courseIvFullScreen;
        this.courseLoadingContainer = courseLoadingContainer;
        this.courseLoadingMask = courseLoadingMask;
        this.courseTvJump = courseTvJump;
        this.courseWeb = courseWeb;
        this.levelClParentWeb = levelClParentWeb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleEnlightenCoursewareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller must add it to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleEnlightenCoursewareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This call always passes false for attaching, so the parent only supplies layout params;
        // attaching is done by hand below, and the same root is bound either way.
        View root = inflater.inflate(R.layout.lele_enlighten_courseware_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleEnlightenCoursewareLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and reaching the throw
        // with id still holding the failing constant. For example, if course_iv_full_screen is
        // absent, the first lookup passed and the message names course_iv_full_screen.
        missingId: {
            id = R.id.answer_transition_cl_all_layout;
            // findViewById casts to the declared type, so a view of another class under this id
            // throws ClassCastException rather than the missing-view error.
            EnlightenAnswerTransitionView answerTransitionClAllLayout = rootView.findViewById(id);
            if (answerTransitionClAllLayout == null) {
                break missingId;
            }

            id = R.id.course_iv_full_screen;
            ImageView courseIvFullScreen = rootView.findViewById(id);
            if (courseIvFullScreen == null) {
                break missingId;
            }

            id = R.id.course_loading_container;
            FrameLayout courseLoadingContainer = rootView.findViewById(id);
            if (courseLoadingContainer == null) {
                break missingId;
            }

            id = R.id.course_loading_mask;
            View courseLoadingMask = rootView.findViewById(id);
            if (courseLoadingMask == null) {
                break missingId;
            }

            id = R.id.course_tv_jump;
            TextView courseTvJump = rootView.findViewById(id);
            if (courseTvJump == null) {
                break missingId;
            }

            id = R.id.course_web;
            FrameLayout courseWeb = rootView.findViewById(id);
            if (courseWeb == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here and again below; a root of any other class
            // throws ClassCastException even after all six lookups succeed.
            FrameLayout levelClParentWeb = (FrameLayout) rootView;

            return new LeleEnlightenCoursewareLayoutBinding((FrameLayout) rootView,
                    answerTransitionClAllLayout, courseIvFullScreen, courseLoadingContainer,
                    courseLoadingMask, courseTvJump, courseWeb, levelClParentWeb);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which names
        // the missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
