/*
 * Binds the time display layout into a caller-supplied parent, exposing a time TextView and a
 * placeholder TextView. inflate adds the layout's views under parent and binds parent itself, so
 * getRoot returns that parent rather than a new view.
 */
package com.tormetra.lele.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.playback.R;

import java.util.Objects;

public final class LelePlaybackTimelineTimeBinding implements ViewBinding {
    public final TextView layoutTime;
    public final TextView layoutTimePlaceholder;
    private final View rootView;

    private LelePlaybackTimelineTimeBinding(View rootView, TextView layoutTime, TextView layoutTimePlaceholder) {
        this.rootView = rootView;
        this.layoutTime = layoutTime;
        this.layoutTimePlaceholder = layoutTimePlaceholder;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null, since it both receives the inflated views and becomes the binding's
     * root.
     */
    public static LelePlaybackTimelineTimeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.lele_playback_timeline_time, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming layout_time or layout_time_placeholder, whichever is
     * found missing first.
     */
    public static LelePlaybackTimelineTimeBinding bind(View rootView) {
        int id = R.id.layout_time;
        TextView time = (TextView) rootView.findViewById(id);
        if (time != null) {
            id = R.id.layout_time_placeholder;
            TextView timePlaceholder = (TextView) rootView.findViewById(id);
            if (timePlaceholder != null) {
                return new LelePlaybackTimelineTimeBinding(rootView, time, timePlaceholder);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
