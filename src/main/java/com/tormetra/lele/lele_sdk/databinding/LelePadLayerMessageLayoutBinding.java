/*
 * Binds the two required child views of the lele_pad_layer_message_layout layout, whose root must
 * be a ConstraintLayout, to typed fields. Both inflate overloads create a fresh root, optionally
 * add it to a parent, and pass it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.tools.operate.handup.PadHandUpView;

public final class LelePadLayerMessageLayoutBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root it receives, so getRoot can return it
     * without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PadHandUpView messageLayerHandUp;

    @NonNull
    public final FrameLayout messageLayerSpeaker;

    private LelePadLayerMessageLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull PadHandUpView messageLayerHandUp,
                                             @NonNull FrameLayout messageLayerSpeaker) {
        this.rootView = rootView;
        this.messageLayerHandUp = messageLayerHandUp;
        this.messageLayerSpeaker = messageLayerSpeaker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LelePadLayerMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root is detached and carries no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only so that parent's layout parameters apply, always passing false for
     * attaching, then adds the view itself when attachToParent is true. That branch requires a
     * non-null parent, or addView throws a NullPointerException.
     */
    @NonNull
    public static LelePadLayerMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lele_pad_layer_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to ConstraintLayout happens only after both lookups succeed, so a root of another
     * type fails with a ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static LelePadLayerMessageLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.message_layer_hand_up;
            PadHandUpView messageLayerHandUp = rootView.findViewById(id);
            if (messageLayerHandUp == null) {
                break missingId;
            }

            id = R.id.message_layer_speaker;
            FrameLayout messageLayerSpeaker = rootView.findViewById(id);
            if (messageLayerSpeaker == null) {
                break missingId;
            }

            return new LelePadLayerMessageLayoutBinding((ConstraintLayout) rootView, messageLayerHandUp,
                    messageLayerSpeaker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
