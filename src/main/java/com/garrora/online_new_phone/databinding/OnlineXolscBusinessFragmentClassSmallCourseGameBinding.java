/*
 * Binds the small-course game layout to typed view references. inflate builds the view tree from
 * its layout resource and hands the root to bind. bind looks up seventeen child views by id, casts
 * the root to ConstraintLayout and passes everything to the private constructor. Callers then
 * reach each view through a public final field instead of calling findViewById themselves. The
 * fields are set once, so they stay tied to the tree that was bound; a freshly inflated tree needs
 * its own bind call.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.wiget.InteractToolStreamView;
import com.garrora.xol.newclass.interact.coursegame.view.GameCounterTextView;
import com.garrora.xol.newclass.interact.coursegame.webview.GameWebView;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;

public final class OnlineXolscBusinessFragmentClassSmallCourseGameBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot; bind fills it by
     * casting the view it receives, so it is the very object the caller passed in.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btRefresh;

    @NonNull
    public final ConstraintLayout clErrorPage;

    @NonNull
    public final AppCompatImageView clockImg;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final ConstraintLayout countDownLayout;

    @NonNull
    public final FeedbackView feedback;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final GameWebView gameWebView;

    @NonNull
    public final ImageView ivFail;

    @NonNull
    public final ImageView ivTeacher;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final InteractToolStreamView surfaceView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final GameCounterTextView tvTimeCounter;

    @NonNull
    public final GameCounterTextView tvTimeCounter2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtLeave;

    /**
     * Private, so the only way to build an instance is through bind, which has already checked
     * every argument for null before calling it.
     */
    private OnlineXolscBusinessFragmentClassSmallCourseGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btRefresh, @NonNull ConstraintLayout clErrorPage,
            @NonNull AppCompatImageView clockImg, @NonNull ConstraintLayout contentView,
            @NonNull ConstraintLayout countDownLayout, @NonNull FeedbackView feedback,
            @NonNull FrameLayout flLoading, @NonNull GameWebView gameWebView, @NonNull ImageView ivFail,
            @NonNull ImageView ivTeacher, @NonNull LinearLayout llTitle,
            @NonNull InteractToolStreamView surfaceView, @NonNull TextView tvDesc,
            @NonNull GameCounterTextView tvTimeCounter, @NonNull GameCounterTextView tvTimeCounter2,
            @NonNull TextView tvTitle, @NonNull TextView txtLeave) {
        this.rootView = rootView;
        this.btRefresh = btRefresh;
        this.clErrorPage = clErrorPage;
        this.clockImg = clockImg;
        this.contentView = contentView;
        this.countDownLayout = countDownLayout;
        this.feedback = feedback;
        this.flLoading = flLoading;
        this.gameWebView = gameWebView;
        this.ivFail = ivFail;
        this.ivTeacher = ivTeacher;
        this.llTitle = llTitle;
        this.surfaceView = surfaceView;
        this.tvDesc = tvDesc;
        this.tvTimeCounter = tvTimeCounter;
        this.tvTimeCounter2 = tvTimeCounter2;
        this.tvTitle = tvTitle;
        this.txtLeave = txtLeave;
    }

    /**
     * Returns the same ConstraintLayout that bind received, which is the view callers attach to a
     * parent or window.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container until someone adds it.
     */
    @NonNull
    public static OnlineXolscBusinessFragmentClassSmallCourseGameBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach set to false, so it never adds the view itself. A
     * non-null parent only supplies matching layout params, and the view is added by hand below
     * when attachToParent is true. Passing true with a null parent throws a NullPointerException
     * from addView.
     */
    @NonNull
    public static OnlineXolscBusinessFragmentClassSmallCourseGameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_business_fragment_class_small_course_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child in a fixed order inside the labeled block. findViewById matches
     * the root itself as well as descendants at any depth, so a nested view is still found.
     */
    @NonNull
    public static OnlineXolscBusinessFragmentClassSmallCourseGameBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so when a lookup returns null the break leaves id
        // holding that child's id. The code after the block can then name the first absent view
        // without tracking which step failed.
        missingId: {
            id = R.id.bt_refresh;
            TextView btRefresh = rootView.findViewById(id);
            if (btRefresh == null) {
                break missingId;
            }

            id = R.id.cl_error_page;
            ConstraintLayout clErrorPage = rootView.findViewById(id);
            if (clErrorPage == null) {
                break missingId;
            }

            id = R.id.clock_img;
            AppCompatImageView clockImg = rootView.findViewById(id);
            if (clockImg == null) {
                break missingId;
            }

            id = R.id.content_view;
            ConstraintLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.countDownLayout;
            ConstraintLayout countDownLayout = rootView.findViewById(id);
            if (countDownLayout == null) {
                break missingId;
            }

            id = R.id.feedback;
            FeedbackView feedback = rootView.findViewById(id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.fl_loading;
            FrameLayout flLoading = rootView.findViewById(id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.game_web_view;
            GameWebView gameWebView = rootView.findViewById(id);
            if (gameWebView == null) {
                break missingId;
            }

            id = R.id.iv_fail;
            ImageView ivFail = rootView.findViewById(id);
            if (ivFail == null) {
                break missingId;
            }

            id = R.id.iv_teacher;
            ImageView ivTeacher = rootView.findViewById(id);
            if (ivTeacher == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            // This id is camel-case, unlike the snake_case ids around it, so renaming it in the
            // layout means renaming it here too.
            id = R.id.surfaceView;
            InteractToolStreamView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_time_counter;
            GameCounterTextView tvTimeCounter = rootView.findViewById(id);
            if (tvTimeCounter == null) {
                break missingId;
            }

            // Second counter of the same type; each counter is looked up on its own id, so a
            // layout that drops either one still fails the bind.
            id = R.id.tv_time_counter2;
            GameCounterTextView tvTimeCounter2 = rootView.findViewById(id);
            if (tvTimeCounter2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.txt_leave;
            TextView txtLeave = rootView.findViewById(id);
            if (txtLeave == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned a view. The cast throws
            // ClassCastException if the given root is not a ConstraintLayout, for example when
            // bind is called on a child instead of the layout root.
            return new OnlineXolscBusinessFragmentClassSmallCourseGameBinding((ConstraintLayout) rootView,
                    btRefresh, clErrorPage, clockImg, contentView, countDownLayout, feedback, flLoading,
                    gameWebView, ivFail, ivTeacher, llTitle, surfaceView, tvDesc, tvTimeCounter,
                    tvTimeCounter2, tvTitle, txtLeave);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message. It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so a layout lacking a required view fails at bind time rather
        // than at the first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
