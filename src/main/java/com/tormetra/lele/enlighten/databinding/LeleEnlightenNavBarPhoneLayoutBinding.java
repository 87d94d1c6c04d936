/*
 * Binds the ten views of the phone navigation-bar layout to public fields with the same names and
 * types as the nav bar layout binding; the two differ only in the layout resource inflated. The
 * two classes share no common type, so code using either must name the class it holds. Inflation
 * funnels into bind, which resolves the ids in a fixed order and stops at the first one missing
 * with a NullPointerException naming it. bind needs a ConstraintLayout root, which getRoot
 * returns.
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

public final class LeleEnlightenNavBarPhoneLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivExit;

    /**
     * Bound as a TextView; a view of another class under iv_leve_tag makes bind throw
     * ClassCastException.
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

    private LeleEnlightenNavBarPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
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
    public static LeleEnlightenNavBarPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the result is detached and its root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleEnlightenNavBarPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This call never attaches, so the parent only lends layout params; any attaching is done
        // by hand just below.
        View root = inflater.inflate(R.layout.lele_enlighten_nav_bar_phone_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleEnlightenNavBarPhoneLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null from any lookup leaves this labeled block early, skips the return and reaches the
        // throw with id naming that lookup. Order matters: if pro_seek_bar and seekbar_cl are both
        // absent, the message names pro_seek_bar, which is checked sixth.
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
            // Must be an EnlightenNavSeekBar or a subclass; another view class under this id
            // throws ClassCastException at this assignment.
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

            // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new LeleEnlightenNavBarPhoneLayoutBinding((ConstraintLayout) rootView, ivExit,
                    ivLeveTag, ivRefresh, ivRetentionExit, navRetentionLl, proSeekBar, progressTip,
                    sectionTitle, seekbarCl, tvLiveTitle);
        }
        // The full resource name, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
