/*
 * Binds the audio message item layout to typed fields: two frame containers, a BubbleTextView
 * body, three image views, and two relative layouts and two text views that each come in a plain
 * and a "Left" variant. inflate builds the view tree from the layout resource and hands it to
 * bind. bind looks up all ten children in a fixed order and either returns a fully populated
 * instance or throws, naming the first ID it could not find. Every field is final and set once, so
 * a binding never changes which views it points at.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleTextView;

public final class ClassgroupImMsgAudioItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout audioFl;

    @NonNull
    public final BubbleTextView audioTextBody;

    @NonNull
    public final FrameLayout flBubbleAudio;

    @NonNull
    public final ImageView ivPlayingAnimation;

    @NonNull
    public final ImageView ivUnread;

    @NonNull
    public final ImageView mFail;

    @NonNull
    public final RelativeLayout timeRl;

    @NonNull
    public final RelativeLayout timeRlLeft;

    @NonNull
    public final TextView tvAudioTime;

    @NonNull
    public final TextView tvAudioTimeLeft;

    private ClassgroupImMsgAudioItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout audioFl,
            @NonNull BubbleTextView audioTextBody, @NonNull FrameLayout flBubbleAudio,
            @NonNull ImageView ivPlayingAnimation, @NonNull ImageView ivUnread, @NonNull ImageView mFail,
            @NonNull RelativeLayout timeRl, @NonNull RelativeLayout timeRlLeft, @NonNull TextView tvAudioTime,
            @NonNull TextView tvAudioTimeLeft) {
        this.rootView = rootView;
        this.audioFl = audioFl;
        this.audioTextBody = audioTextBody;
        this.flBubbleAudio = flBubbleAudio;
        this.ivPlayingAnimation = ivPlayingAnimation;
        this.ivUnread = ivUnread;
        this.mFail = mFail;
        this.timeRl = timeRl;
        this.timeRlLeft = timeRlLeft;
        this.tvAudioTime = tvAudioTime;
        this.tvAudioTimeLeft = tvAudioTimeLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupImMsgAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupImMsgAudioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even when attachToParent is true, because attaching would make
        // LayoutInflater return the parent instead of the new root; the parent is still used to
        // build layout params.
        View root = inflater.inflate(R.layout.classgroup_im_msg_audio_item, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupImMsgAudioItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each of the ten steps writes id before its null check, so breaking out leaves id on the
        // first missing view. For example, if audioFl and audioTextBody resolve but
        // fl_bubble_audio does not, id holds R.id.fl_bubble_audio and the remaining seven lookups
        // are skipped.
        missingId: {
            id = R.id.audioFl;
            FrameLayout audioFl = ViewBindings.findChildViewById(rootView, id);
            if (audioFl == null) {
                break missingId;
            }

            id = R.id.audioTextBody;
            BubbleTextView audioTextBody = ViewBindings.findChildViewById(rootView, id);
            if (audioTextBody == null) {
                break missingId;
            }

            // The layout ID is snake-case while the field is camelCase, so a search for
            // flBubbleAudio will not find this ID in the layout.
            id = R.id.fl_bubble_audio;
            FrameLayout flBubbleAudio = ViewBindings.findChildViewById(rootView, id);
            if (flBubbleAudio == null) {
                break missingId;
            }

            id = R.id.ivPlayingAnimation;
            ImageView ivPlayingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayingAnimation == null) {
                break missingId;
            }

            id = R.id.ivUnread;
            ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivUnread == null) {
                break missingId;
            }

            id = R.id.mFail;
            ImageView mFail = ViewBindings.findChildViewById(rootView, id);
            if (mFail == null) {
                break missingId;
            }

            id = R.id.timeRl;
            RelativeLayout timeRl = ViewBindings.findChildViewById(rootView, id);
            if (timeRl == null) {
                break missingId;
            }

            id = R.id.timeRlLeft;
            RelativeLayout timeRlLeft = ViewBindings.findChildViewById(rootView, id);
            if (timeRlLeft == null) {
                break missingId;
            }

            id = R.id.tvAudioTime;
            TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTime == null) {
                break missingId;
            }

            id = R.id.tvAudioTimeLeft;
            TextView tvAudioTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTimeLeft == null) {
                break missingId;
            }

            // The root is cast only after all ten children are found, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new ClassgroupImMsgAudioItemBinding((LinearLayout) rootView, audioFl, audioTextBody, flBubbleAudio,
                    ivPlayingAnimation, ivUnread, mFail, timeRl, timeRlLeft, tvAudioTime, tvAudioTimeLeft);
        }
        // Reached only through a break; the resource name makes the failure message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
