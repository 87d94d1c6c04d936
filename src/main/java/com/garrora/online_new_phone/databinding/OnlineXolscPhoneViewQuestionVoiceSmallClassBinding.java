/*
 * Gives typed access to a RelativeLayout-rooted layout holding five required children: two
 * ImageViews, a LinearLayout, a TextView and a VoiceWavViewSmall. Either inflate overload builds
 * the tree and hands it to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only if all five are found. If one is absent, it stops at the first gap and throws an
 * exception naming that ID's resource.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavViewSmall;

public final class OnlineXolscPhoneViewQuestionVoiceSmallClassBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivVoiceSaid;

    @NonNull
    public final LinearLayout llVoiceSaid;

    @NonNull
    public final TextView tvVoiceTime;

    @NonNull
    public final ImageView vloadingQuestionVoiceView;

    @NonNull
    public final VoiceWavViewSmall wavQuestionVoiceView;

    private OnlineXolscPhoneViewQuestionVoiceSmallClassBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivVoiceSaid, @NonNull LinearLayout llVoiceSaid, @NonNull TextView tvVoiceTime,
            @NonNull ImageView vloadingQuestionVoiceView, @NonNull VoiceWavViewSmall wavQuestionVoiceView) {
        this.rootView = rootView;
        this.ivVoiceSaid = ivVoiceSaid;
        this.llVoiceSaid = llVoiceSaid;
        this.tvVoiceTime = tvVoiceTime;
        this.vloadingQuestionVoiceView = vloadingQuestionVoiceView;
        this.wavQuestionVoiceView = wavQuestionVoiceView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionVoiceSmallClassBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is used to add the inflated
     * root.
     */
    @NonNull
    public static OnlineXolscPhoneViewQuestionVoiceSmallClassBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps layout params derived from parent
        // while attaching only when the flag asks for it.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_voice_small_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionVoiceSmallClassBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this block to the throw below. The lookups run in a
        // fixed order, so if tv_voice_time and wav_question_voice_view were both absent, the
        // message names tv_voice_time.
        missingId: {
            id = R.id.iv_voice_said;
            // If a view with this ID exists but has another class, the assignment throws
            // ClassCastException instead of reaching the missing-ID error.
            ImageView ivVoiceSaid = rootView.findViewById(id);
            if (ivVoiceSaid == null) {
                break missingId;
            }

            id = R.id.ll_voice_said;
            LinearLayout llVoiceSaid = rootView.findViewById(id);
            if (llVoiceSaid == null) {
                break missingId;
            }

            id = R.id.tv_voice_time;
            TextView tvVoiceTime = rootView.findViewById(id);
            if (tvVoiceTime == null) {
                break missingId;
            }

            id = R.id.vloading_question_voice_view;
            ImageView vloadingQuestionVoiceView = rootView.findViewById(id);
            if (vloadingQuestionVoiceView == null) {
                break missingId;
            }

            id = R.id.wav_question_voice_view;
            VoiceWavViewSmall wavQuestionVoiceView = rootView.findViewById(id);
            if (wavQuestionVoiceView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // layout root is not a RelativeLayout.
            return new OnlineXolscPhoneViewQuestionVoiceSmallClassBinding((RelativeLayout) rootView, ivVoiceSaid,
                    llVoiceSaid, tvVoiceTime, vloadingQuestionVoiceView, wavQuestionVoiceView);
        }
        // getResourceName turns the numeric ID into its full package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
