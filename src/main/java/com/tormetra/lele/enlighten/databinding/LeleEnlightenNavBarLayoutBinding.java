/*
 * Binds ten views of the navigation-bar layout, including an EnlightenNavSeekBar and two nested
 * layouts, to public final fields. Callers either inflate the layout through the inflate methods,
 * which always end in bind, or bind a root they inflated themselves. bind resolves the ids one by
 * one in a fixed order. It stops at the first missing one with a NullPointerException carrying
 * that view's resource name. The root must be a ConstraintLayout, kept privately and exposed only
 * through getRoot.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.nav.EnlightenNavSeekBar;

public final class LeleEnlightenNavBarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivExit;

    /**
     * Held as a TextView; the lookup in bind throws ClassCastException if this id belongs to a
     * view of another class.
     */
    @NonNull
    public final TextView ivLeveTag;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ImageView ivRetentionExit;

    @NonNull
    public final LinearLayout navRetentionLl;

    @NonNull
    public final EnlightenNavSeekBar proSeekBar;

    @NonNull
    public final TextView progressTip;

    @NonNull
    public final LinearLayout sectionTitle;

    @NonNull
    public final ConstraintLayout seekbarCl;

    @NonNull
    public final TextView tvLiveTitle;

    private LeleEnlightenNavBarLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivExit, @NonNull TextView ivLeveTag, @NonNull ImageView ivRefresh,
            @NonNull ImageView ivRetentionExit, @NonNull LinearLayout navRetentionLl,
            @NonNull EnlightenNavSeekBar proSeekBar, @NonNull TextView progressTip,
            @NonNull LinearLayout sectionTitle, @NonNull ConstraintLayout seekbarCl,
            @NonNull TextView tvLiveTitle) {
        this.rootView = rootView;
        this.ivExit = ivExit;
        this.ivLeveTag = ivLeveTag;
        this.ivRefresh = ivRefresh;
        this.ivRetentionExit = ivRetentionExit;
        this.navRetentionLl = navRetentionLl;
        this.proSeekBar = proSeekBar;
        this.progressTip = progressTip;
        this.sectionTitle = sectionTitle;
        this.seekbarCl = seekbarCl;
        this.tvLiveTitle = tvLiveTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleEnlightenNavBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root comes back detached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleEnlightenNavBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.lele_enlighten_nav_bar_layout, parent, false);
        if (attachToParent) {
            // A true flag requires a non-null parent, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleEnlightenNavBarLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every lookup below breaks here on null, skipping the return, so the throw reports the id
        // that was set last. If both iv_refresh and tv_live_title were missing, only iv_refresh is
        // named, because it is checked third.
        missingId: {
            id = R.id.iv_exit;
            ImageView ivExit = rootView.findViewById(id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.iv_leve_tag;
            TextView ivLeveTag = rootView.findViewById(id);
            if (ivLeveTag == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = rootView.findViewById(id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.iv_retention_exit;
            ImageView ivRetentionExit = rootView.findViewById(id);
            if (ivRetentionExit == null) {
                break missingId;
            }

            id = R.id.nav_retention_ll;
            LinearLayout navRetentionLl = rootView.findViewById(id);
            if (navRetentionLl == null) {
                break missingId;
            }

            id = R.id.pro_seek_bar;
            // The custom seek bar is resolved like any other view; a view under this id that is
            // not an EnlightenNavSeekBar throws ClassCastException at this assignment.
            EnlightenNavSeekBar proSeekBar = rootView.findViewById(id);
            if (proSeekBar == null) {
                break missingId;
            }

            id = R.id.progress_tip;
            TextView progressTip = rootView.findViewById(id);
            if (progressTip == null) {
                break missingId;
            }

            id = R.id.section_title;
            LinearLayout sectionTitle = rootView.findViewById(id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.seekbar_cl;
            ConstraintLayout seekbarCl = rootView.findViewById(id);
            if (seekbarCl == null) {
                break missingId;
            }

            id = R.id.tv_live_title;
            TextView tvLiveTitle = rootView.findViewById(id);
            if (tvLiveTitle == null) {
                break missingId;
            }

            // Only reached once all ten views were found; the root cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new LeleEnlightenNavBarLayoutBinding((ConstraintLayout) rootView, ivExit,
                    ivLeveTag, ivRefresh, ivRetentionExit, navRetentionLl, proSeekBar, progressTip,
                    sectionTitle, seekbarCl, tvLiveTitle);
        }
        // Turns the numeric id into its full resource name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
