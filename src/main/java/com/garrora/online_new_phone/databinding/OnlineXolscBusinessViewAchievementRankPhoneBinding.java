/*
 * Binds the phone achievement-rank layout. inflate builds the tree from its layout resource and
 * passes the root to bind. bind finds eight children by id: a LinearLayout, a ProgressBar, a
 * RecyclerView, a divider View, two TextViews for the error group, an ImageView and a title
 * TextView. The root is also cast and stored twice, privately for getRoot and publicly as
 * groupRootView, so both refer to one object.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscBusinessViewAchievementRankPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout groupRankLoadError;

    @NonNull
    public final ProgressBar groupRankLoading;

    @NonNull
    public final RecyclerView groupRankRecycler;

    /**
     * Not found by id: bind casts the root into this field, so it is the same view getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout groupRootView;

    /**
     * Typed as plain View, so any view class at line_1 satisfies the bind.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final TextView loadErrorBtn;

    @NonNull
    public final ImageView loadErrorImage;

    @NonNull
    public final TextView loadErrorText;

    @NonNull
    public final TextView scoreTitle;

    private OnlineXolscBusinessViewAchievementRankPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout groupRankLoadError, @NonNull ProgressBar groupRankLoading,
            @NonNull RecyclerView groupRankRecycler, @NonNull ConstraintLayout groupRootView,
            @NonNull View line1, @NonNull TextView loadErrorBtn, @NonNull ImageView loadErrorImage,
            @NonNull TextView loadErrorText, @NonNull TextView scoreTitle) {
        this.rootView = rootView;
        this.groupRankLoadError = groupRankLoadError;
        this.groupRankLoading = groupRankLoading;
        this.groupRankRecycler = groupRankRecycler;
        this.groupRootView = groupRootView;
        this.line1 = line1;
        this.loadErrorBtn = loadErrorBtn;
        this.loadErrorImage = loadErrorImage;
        this.loadErrorText = loadErrorText;
        this.scoreTitle = scoreTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscBusinessViewAchievementRankPhoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach. The parent, when given, only supplies layout params, and
     * it must be non-null when attachToParent is true because addView is called on it directly.
     */
    @NonNull
    public static OnlineXolscBusinessViewAchievementRankPhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_business_view_achievement_rank_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order inside the labeled block. Each id is assigned first, so the
     * break carries the id of the first absent view out to the error message.
     */
    @NonNull
    public static OnlineXolscBusinessViewAchievementRankPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.group_rank_load_error;
            LinearLayout groupRankLoadError = rootView.findViewById(id);
            if (groupRankLoadError == null) {
                break missingId;
            }

            id = R.id.group_rank_loading;
            ProgressBar groupRankLoading = rootView.findViewById(id);
            if (groupRankLoading == null) {
                break missingId;
            }

            id = R.id.group_rank_recycler;
            RecyclerView groupRankRecycler = rootView.findViewById(id);
            if (groupRankRecycler == null) {
                break missingId;
            }

            // The root cast happens midway through the lookups. If the root is not a
            // ConstraintLayout, ClassCastException is thrown here, and the five later lookups
            // never run.
            ConstraintLayout groupRootView = (ConstraintLayout) rootView;

            id = R.id.line_1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.load_error_btn;
            TextView loadErrorBtn = rootView.findViewById(id);
            if (loadErrorBtn == null) {
                break missingId;
            }

            id = R.id.load_error_image;
            ImageView loadErrorImage = rootView.findViewById(id);
            if (loadErrorImage == null) {
                break missingId;
            }

            id = R.id.load_error_text;
            TextView loadErrorText = rootView.findViewById(id);
            if (loadErrorText == null) {
                break missingId;
            }

            id = R.id.score_title;
            TextView scoreTitle = rootView.findViewById(id);
            if (scoreTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The same root object is passed both as
            // the first argument and as groupRootView.
            return new OnlineXolscBusinessViewAchievementRankPhoneBinding((ConstraintLayout) rootView,
                    groupRankLoadError, groupRankLoading, groupRankRecycler, groupRootView, line1,
                    loadErrorBtn, loadErrorImage, loadErrorText, scoreTitle);
        }
        // getResourceName turns the id into its package:type/name form for the message, and throws
        // Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
