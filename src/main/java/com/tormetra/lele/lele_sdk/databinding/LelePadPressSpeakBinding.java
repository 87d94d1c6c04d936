/*
 * Binds the six child views of the lele_pad_press_speak layout to typed fields over a
 * ConstraintLayout root. The inflate overloads create a new root, optionally attach it to a
 * parent, and hand it to bind. bind finds each child by id in a fixed order and stops at the first
 * one missing with a NullPointerException that names it. Only bind constructs instances, so a
 * returned binding always has every field set.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.view.PressAnimView;

public final class LelePadPressSpeakBinding implements ViewBinding {
    /**
     * The inflated layout's own top view, held as the ConstraintLayout that bind casts it to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View clickSpan;

    @NonNull
    public final ImageView ivSpeak;

    @NonNull
    public final ConstraintLayout ivSpeakLayout;

    @NonNull
    public final TextView ivSpeakText;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final PressAnimView viewPressBg;

    /**
     * Private; bind supplies the arguments only after checking each for null.
     */
    private LelePadPressSpeakBinding(@NonNull ConstraintLayout rootView, @NonNull View clickSpan,
                                     @NonNull ImageView ivSpeak, @NonNull ConstraintLayout ivSpeakLayout,
                                     @NonNull TextView ivSpeakText, @NonNull TextView tvTips,
                                     @NonNull PressAnimView viewPressBg) {
        this.rootView = rootView;
        this.clickSpan = clickSpan;
        this.ivSpeak = ivSpeak;
        this.ivSpeakLayout = ivSpeakLayout;
        this.ivSpeakText = ivSpeakText;
        this.tvTips = tvTips;
        this.viewPressBg = viewPressBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LelePadPressSpeakBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the root is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout parameters but never lets the inflater attach; the view
     * is added afterwards only when attachToParent is true, which then needs a non-null parent or
     * addView fails with a NullPointerException.
     */
    @NonNull
    public static LelePadPressSpeakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.lele_pad_press_speak, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each result is assigned to its declared type, so a view found under the right id but of
     * another class raises a ClassCastException instead of the missing-view error. clickSpan is
     * declared as plain View, so any view type with that id passes. The lookup order decides which
     * id is reported: with iv_speak and tv_tips both absent, the message names iv_speak.
     */
    @NonNull
    public static LelePadPressSpeakBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.click_span;
            View clickSpan = rootView.findViewById(id);
            if (clickSpan == null) {
                break missingId;
            }

            id = R.id.iv_speak;
            ImageView ivSpeak = rootView.findViewById(id);
            if (ivSpeak == null) {
                break missingId;
            }

            id = R.id.iv_speak_layout;
            ConstraintLayout ivSpeakLayout = rootView.findViewById(id);
            if (ivSpeakLayout == null) {
                break missingId;
            }

            id = R.id.iv_speak_text;
            TextView ivSpeakText = rootView.findViewById(id);
            if (ivSpeakText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.view_press_bg;
            PressAnimView viewPressBg = rootView.findViewById(id);
            if (viewPressBg == null) {
                break missingId;
            }

            // Casts the root only once all six children are found; a non-ConstraintLayout root
            // fails here with a ClassCastException.
            return new LelePadPressSpeakBinding((ConstraintLayout) rootView, clickSpan, ivSpeak, ivSpeakLayout,
                    ivSpeakText, tvTips, viewPressBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
