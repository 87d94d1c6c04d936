/*
 * Binds the timeline speed layout, whose views are inflated straight into a caller-supplied
 * parent, exposing the arrow image and the LinearLayout container found beneath it. inflate adds
 * the views under parent and then binds parent itself as the root, so getRoot returns the caller's
 * container; bind can also be called on an existing tree.
 */
package com.tormetra.lele.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.playback.R;

import java.util.Objects;

public final class LelePlaybackTimelineSpeedBinding implements ViewBinding {
    public final ImageView layoutPlaySpeedArrow;
    public final LinearLayout layoutPlaySpeedContainer;
    private final View rootView;

    private LelePlaybackTimelineSpeedBinding(View rootView, ImageView layoutPlaySpeedArrow, LinearLayout layoutPlaySpeedContainer) {
        this.rootView = rootView;
        this.layoutPlaySpeedArrow = layoutPlaySpeedArrow;
        this.layoutPlaySpeedContainer = layoutPlaySpeedContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A parent is required because the inflated views are added to it directly, and a null parent
     * fails at once with a message naming it.
     */
    public static LelePlaybackTimelineSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.lele_playback_timeline_speed, parent);
        return bind(parent);
    }

    public static LelePlaybackTimelineSpeedBinding bind(View rootView) {
        int id = R.id.layout_play_speed_arrow;
        ImageView speedArrow = (ImageView) rootView.findViewById(id);
        if (speedArrow != null) {
            id = R.id.layout_play_speed_container;
            LinearLayout speedContainer = (LinearLayout) rootView.findViewById(id);
            if (speedContainer != null) {
                return new LelePlaybackTimelineSpeedBinding(rootView, speedArrow, speedContainer);
            }
        }
        // id holds whichever lookup failed, so the message names the arrow if it was missing and
        // the container otherwise.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
