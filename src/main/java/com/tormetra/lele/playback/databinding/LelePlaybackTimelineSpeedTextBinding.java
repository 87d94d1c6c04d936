/*
 * Binds the speed text layout, whose views go directly into the caller's parent, giving typed
 * access to the displayed speed TextView and its placeholder TextView. inflate attaches the layout
 * under parent and binds parent as the root, so getRoot returns the caller's own container rather
 * than a newly created view.
 */
package com.tormetra.lele.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.playback.R;

import java.util.Objects;

public final class LelePlaybackTimelineSpeedTextBinding implements ViewBinding {
    public final TextView layoutSpeedText;
    public final TextView layoutSpeedTextPlaceholder;
    private final View rootView;

    private LelePlaybackTimelineSpeedTextBinding(View rootView, TextView layoutSpeedText, TextView layoutSpeedTextPlaceholder) {
        this.rootView = rootView;
        this.layoutSpeedText = layoutSpeedText;
        this.layoutSpeedTextPlaceholder = layoutSpeedTextPlaceholder;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * No overload without a parent exists; a null parent throws before anything is inflated.
     */
    public static LelePlaybackTimelineSpeedTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.lele_playback_timeline_speed_text, parent);
        return bind(parent);
    }

    /**
     * Looks up the text first and then the placeholder; both must exist under rootView, or the
     * first missing one is reported by its resource name.
     */
    public static LelePlaybackTimelineSpeedTextBinding bind(View rootView) {
        int id = R.id.layout_speed_text;
        TextView speedText = (TextView) rootView.findViewById(id);
        if (speedText != null) {
            id = R.id.layout_speed_text_placeholder;
            TextView speedTextPlaceholder = (TextView) rootView.findViewById(id);
            if (speedTextPlaceholder != null) {
                return new LelePlaybackTimelineSpeedTextBinding(rootView, speedText, speedTextPlaceholder);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
