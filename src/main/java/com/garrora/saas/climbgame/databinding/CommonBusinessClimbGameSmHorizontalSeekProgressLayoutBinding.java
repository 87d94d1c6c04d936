/*
 * Binds the four views of the common_business_climb_game_sm_horizontal_seek_progress_layout
 * layout, whose root is a LinearLayout, to typed final fields. Both inflate methods end in bind,
 * which looks up each id in turn and throws, naming the first id it could not find, before
 * building the instance.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameSmHorizontalSeekProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar hSeekBar;

    @NonNull
    public final ImageView ivDkL;

    @NonNull
    public final ImageView ivDkR;

    @NonNull
    public final TextView tvHProgress;

    /**
     * Only bind calls this private constructor, after every lookup has returned non-null.
     */
    private CommonBusinessClimbGameSmHorizontalSeekProgressLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull SeekBar hSeekBar, @NonNull ImageView ivDkL, @NonNull ImageView ivDkR,
            @NonNull TextView tvHProgress) {
        this.rootView = rootView;
        this.hSeekBar = hSeekBar;
        this.ivDkL = ivDkL;
        this.ivDkR = ivDkR;
        this.tvHProgress = tvHProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBusinessClimbGameSmHorizontalSeekProgressLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBusinessClimbGameSmHorizontalSeekProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the layout root is returned and bind can cast it to
        // LinearLayout. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(
                R.layout.common_business_climb_game_sm_horizontal_seek_progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBusinessClimbGameSmHorizontalSeekProgressLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.h_seek_bar;
            // The SeekBar is typed, so a view with this id of another class throws
            // ClassCastException instead of being reported as missing.
            SeekBar hSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (hSeekBar == null) {
                break missingId;
            }

            id = R.id.iv_dk_l;
            ImageView ivDkL = ViewBindings.findChildViewById(rootView, id);
            if (ivDkL == null) {
                break missingId;
            }

            id = R.id.iv_dk_r;
            ImageView ivDkR = ViewBindings.findChildViewById(rootView, id);
            if (ivDkR == null) {
                break missingId;
            }

            id = R.id.tv_h_progress;
            TextView tvHProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvHProgress == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast only after all four lookups
            // succeed.
            return new CommonBusinessClimbGameSmHorizontalSeekProgressLayoutBinding((LinearLayout) rootView, hSeekBar,
                    ivDkL, ivDkR, tvHProgress);
        }
        // id holds the first id whose lookup returned null; for example, if tv_h_progress is
        // absent, the message ends in id/tv_h_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
