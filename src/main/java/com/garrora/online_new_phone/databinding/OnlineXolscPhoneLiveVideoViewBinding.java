/*
 * Binds the views of a live video layout, a ConstraintLayout root holding a courseware area, two
 * player views, a loading view, loading and cover containers, a reload button, an image and text
 * views, to typed public fields. Inflate creates the root and passes it to bind, which also
 * accepts a view inflated elsewhere. Bind looks up ten children in a fixed order, and it takes
 * livePlaybackRoot as the root itself instead of searching for it. The first absent child ends
 * binding with a NullPointerException naming its id, so a returned binding has every field set.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.newclass.newclassroom.player.PlaybackPlayerView;
import com.garrora.xol.newclass.newclassroom.player.cutplayer.LiveCutPlayerView;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;

public final class OnlineXolscPhoneLiveVideoViewBinding implements ViewBinding {
    /**
     * Root of the layout and the return value of getRoot; bind casts it to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoursewareAreaView contentLayerCourseArea;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final LinearLayout corverView;

    @NonNull
    public final Button errorReloadBtn;

    /**
     * The same object as the root, not a separate child, so it and getRoot() always refer to one
     * view.
     */
    @NonNull
    public final ConstraintLayout livePlaybackRoot;

    @NonNull
    public final LiveCutPlayerView liveVideoCutPlayer;

    @NonNull
    public final PlaybackPlayerView liveVideoPlayer;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final LinearLayout refreshLoading;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final TextView tvSwitchLineLoading;

    /**
     * Private; bind is the only caller, and it passes the root twice, as rootView and as
     * livePlaybackRoot.
     */
    private OnlineXolscPhoneLiveVideoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CoursewareAreaView contentLayerCourseArea, @NonNull TextView contentText,
            @NonNull LinearLayout corverView, @NonNull Button errorReloadBtn,
            @NonNull ConstraintLayout livePlaybackRoot, @NonNull LiveCutPlayerView liveVideoCutPlayer,
            @NonNull PlaybackPlayerView liveVideoPlayer, @NonNull LoadingView loading,
            @NonNull LinearLayout refreshLoading, @NonNull ImageView titleImage,
            @NonNull TextView tvSwitchLineLoading) {
        this.rootView = rootView;
        this.contentLayerCourseArea = contentLayerCourseArea;
        this.contentText = contentText;
        this.corverView = corverView;
        this.errorReloadBtn = errorReloadBtn;
        this.livePlaybackRoot = livePlaybackRoot;
        this.liveVideoCutPlayer = liveVideoCutPlayer;
        this.liveVideoPlayer = liveVideoPlayer;
        this.loading = loading;
        this.refreshLoading = refreshLoading;
        this.titleImage = titleImage;
        this.tvSwitchLineLoading = tvSwitchLineLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneLiveVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, with no layout params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneLiveVideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching; the parent only supplies layout
        // params, and the optional attach follows.
        View root = inflater.inflate(R.layout.online_xolsc_phone_live_video_view, parent, false);
        // A null parent with attachToParent set to true fails at addView, so the two arguments
        // must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneLiveVideoViewBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // A failed check breaks out of this labelled block past the return, leaving id set to the
        // view that was not found for the throw below.
        missingId: {
            id = R.id.content_layer_course_area;
            CoursewareAreaView contentLayerCourseArea = rootView.findViewById(id);
            if (contentLayerCourseArea == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.corverView;
            LinearLayout corverView = rootView.findViewById(id);
            if (corverView == null) {
                break missingId;
            }

            id = R.id.errorReloadBtn;
            Button errorReloadBtn = rootView.findViewById(id);
            if (errorReloadBtn == null) {
                break missingId;
            }

            // No lookup or null check is needed because the root is used directly; a root that is
            // not a ConstraintLayout throws ClassCastException here, before the six lookups that
            // follow are made.
            ConstraintLayout livePlaybackRoot = (ConstraintLayout) rootView;

            id = R.id.live_video_cut_player;
            LiveCutPlayerView liveVideoCutPlayer = rootView.findViewById(id);
            if (liveVideoCutPlayer == null) {
                break missingId;
            }

            id = R.id.live_video_player;
            PlaybackPlayerView liveVideoPlayer = rootView.findViewById(id);
            if (liveVideoPlayer == null) {
                break missingId;
            }

            id = R.id.loading;
            LoadingView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.refreshLoading;
            LinearLayout refreshLoading = rootView.findViewById(id);
            if (refreshLoading == null) {
                break missingId;
            }

            id = R.id.titleImage;
            ImageView titleImage = rootView.findViewById(id);
            if (titleImage == null) {
                break missingId;
            }

            // Last of the ten lookups, so this check is reached only when every other child was
            // found.
            id = R.id.tv_switch_line_loading;
            TextView tvSwitchLineLoading = rootView.findViewById(id);
            if (tvSwitchLineLoading == null) {
                break missingId;
            }

            // Reached only once all ten children have been found.
            return new OnlineXolscPhoneLiveVideoViewBinding((ConstraintLayout) rootView, contentLayerCourseArea,
                    contentText, corverView, errorReloadBtn, livePlaybackRoot, liveVideoCutPlayer, liveVideoPlayer,
                    loading, refreshLoading, titleImage, tvSwitchLineLoading);
        }
        // With only the reload button absent, the checks stop at the fourth lookup and the message
        // ends with the resource name for errorReloadBtn; the later lookups and the root cast are
        // never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
