/*
 * Wraps the inflated playback timeline layout and gives typed, non-null handles to its eleven
 * child views and its ConstraintLayout root. Callers either go through one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree they already have. bind looks up
 * each required id in a fixed order and fails fast with the resource name of the first absent one,
 * so a constructed binding never holds a null view.
 */
package com.tormetra.lele.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.playback.R;
import com.tormetra.lele.playback.timeline.view.TimeLineDisplayView;
import com.tormetra.lele.playback.timeline.view.TimeLineSpeedTextView;
import com.tormetra.lele.playback.timeline.view.TimeLineSpeedView;
import com.tormetra.lele.playback.timeline.view.TimeLineTimeView;

/**
 * Instances come only from bind, through the private constructor, and every public field is final
 * and set once there.
 */
public final class LelePlaybackTimelineLayoutBinding implements ViewBinding {
    public final ConstraintLayout layoutPlayContainer;
    public final ConstraintLayout layoutPlayContent;
    public final ImageView layoutPlayControl;
    public final FrameLayout layoutPlayControlLine;
    public final TimeLineDisplayView layoutPlayControlShowHide;
    public final TextView layoutPlayInteractName;
    public final TimeLineTimeView layoutPlayPositionTime;
    public final SeekBar layoutPlayProgressBar;
    public final TimeLineSpeedView layoutPlaySpeed;
    public final TimeLineSpeedTextView layoutPlaySpeedText;
    public final TimeLineTimeView layoutPlayTotalTime;
    /**
     * Kept private and exposed through getRoot, which returns the ConstraintLayout type rather
     * than a plain View.
     */
    private final ConstraintLayout rootView;

    private LelePlaybackTimelineLayoutBinding(ConstraintLayout rootView, ConstraintLayout layoutPlayContainer, ConstraintLayout layoutPlayContent, ImageView layoutPlayControl, FrameLayout layoutPlayControlLine, TimeLineDisplayView layoutPlayControlShowHide, TextView layoutPlayInteractName, TimeLineTimeView layoutPlayPositionTime, SeekBar layoutPlayProgressBar, TimeLineSpeedView layoutPlaySpeed, TimeLineSpeedTextView layoutPlaySpeedText, TimeLineTimeView layoutPlayTotalTime) {
        this.rootView = rootView;
        this.layoutPlayContainer = layoutPlayContainer;
        this.layoutPlayContent = layoutPlayContent;
        this.layoutPlayControl = layoutPlayControl;
        this.layoutPlayControlLine = layoutPlayControlLine;
        this.layoutPlayControlShowHide = layoutPlayControlShowHide;
        this.layoutPlayInteractName = layoutPlayInteractName;
        this.layoutPlayPositionTime = layoutPlayPositionTime;
        this.layoutPlayProgressBar = layoutPlayProgressBar;
        this.layoutPlaySpeed = layoutPlaySpeed;
        this.layoutPlaySpeedText = layoutPlaySpeedText;
        this.layoutPlayTotalTime = layoutPlayTotalTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container and the caller must add getRoot() to a view tree itself.
     */
    public static LelePlaybackTimelineLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static LelePlaybackTimelineLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // adding the view, and the view is attached explicitly below only when the caller asks for
        // it.
        View root = inflater.inflate(R.layout.lele_playback_timeline_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a root that is a ConstraintLayout containing all eleven ids; each lookup searches
     * the subtree under rootView, and the final cast of rootView throws ClassCastException if the
     * root is another type.
     */
    public static LelePlaybackTimelineLayoutBinding bind(View rootView) {
        // holds the id being looked up so a missing view can be reported by name
        int id = R.id.layout_play_container;
        // Each cast assumes the id belongs to the listed view class, so a view with a matching id
        // but another class fails with ClassCastException instead of the missing-view message.
        ConstraintLayout playContainer = (ConstraintLayout) rootView.findViewById(id);
        if (playContainer != null) {
            id = R.id.layout_play_content;
            ConstraintLayout playContent = (ConstraintLayout) rootView.findViewById(id);
            if (playContent != null) {
                id = R.id.layout_play_control;
                ImageView playControl = (ImageView) rootView.findViewById(id);
                if (playControl != null) {
                    id = R.id.layout_play_control_line;
                    FrameLayout playControlLine = (FrameLayout) rootView.findViewById(id);
                    if (playControlLine != null) {
                        id = R.id.layout_play_control_show_hide;
                        TimeLineDisplayView playControlShowHide = (TimeLineDisplayView) rootView.findViewById(id);
                        if (playControlShowHide != null) {
                            id = R.id.layout_play_interact_name;
                            TextView playInteractName = (TextView) rootView.findViewById(id);
                            if (playInteractName != null) {
                                id = R.id.layout_play_position_time;
                                TimeLineTimeView playPositionTime = (TimeLineTimeView) rootView.findViewById(id);
                                if (playPositionTime != null) {
                                    id = R.id.layout_play_progress_bar;
                                    SeekBar playProgressBar = (SeekBar) rootView.findViewById(id);
                                    if (playProgressBar != null) {
                                        id = R.id.layout_play_speed;
                                        TimeLineSpeedView playSpeed = (TimeLineSpeedView) rootView.findViewById(id);
                                        if (playSpeed != null) {
                                            id = R.id.layout_play_speed_text;
                                            TimeLineSpeedTextView playSpeedText = (TimeLineSpeedTextView) rootView.findViewById(id);
                                            if (playSpeedText != null) {
                                                id = R.id.layout_play_total_time;
                                                TimeLineTimeView playTotalTime = (TimeLineTimeView) rootView.findViewById(id);
                                                if (playTotalTime != null) {
                                                    // Reached only when all eleven lookups returned a
                                                    // view.
                                                    return new LelePlaybackTimelineLayoutBinding((ConstraintLayout) rootView, playContainer, playContent, playControl, playControlLine, playControlShowHide, playInteractName, playPositionTime, playProgressBar, playSpeed, playSpeedText, playTotalTime);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null, with id still holding that view's id; for
        // example, if layout_play_speed is absent, the first eight checks pass, id is
        // R.id.layout_play_speed, and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
