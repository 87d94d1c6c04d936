/*
 * Holds typed references to the views of the lele_interact_preview_work_card_image_item_phone
 * layout: a root ConstraintLayout and six children. These are answer text, answer image, card, a
 * PreviewWorkVoiceCommentView and two ConstraintLayouts. The single-argument inflate calls the
 * three-argument one with no parent. That one inflates the layout, may add it to the parent, and
 * calls bind. bind resolves the six ids in order, builds the instance through the private
 * constructor, or throws at the first id it cannot find.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.previewworksrank.compoment.subview.PreviewWorkVoiceCommentView;

public final class LeleInteractPreviewWorkCardImageItemPhoneBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. The value is the root that bind cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView answerContent;

    @NonNull
    public final ImageView answerImage;

    @NonNull
    public final CardView answerParentCard;

    /**
     * Assigned from findViewById by an implicit cast, so the layout's answer_voice view must be a
     * PreviewWorkVoiceCommentView.
     */
    @NonNull
    public final PreviewWorkVoiceCommentView answerVoice;

    @NonNull
    public final ConstraintLayout answerVoiceParent;

    @NonNull
    public final ConstraintLayout itemRoot;

    /**
     * Private: bind is the sole caller and guarantees no argument is null.
     */
    private LeleInteractPreviewWorkCardImageItemPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView answerContent, @NonNull ImageView answerImage,
            @NonNull CardView answerParentCard,
            @NonNull PreviewWorkVoiceCommentView answerVoice,
            @NonNull ConstraintLayout answerVoiceParent,
            @NonNull ConstraintLayout itemRoot) {
        this.rootView = rootView;
        this.answerContent = answerContent;
        this.answerImage = answerImage;
        this.answerParentCard = answerParentCard;
        this.answerVoice = answerVoice;
        this.answerVoiceParent = answerVoiceParent;
        this.itemRoot = itemRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleInteractPreviewWorkCardImageItemPhoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing null for parent means the root's layout_ attributes yield no LayoutParams. The
        // caller is responsible for placing the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardImageItemPhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate LayoutParams. Attaching is left false so inflate
        // returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.lele_interact_preview_work_card_image_item_phone,
                parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it unguarded.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardImageItemPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each null result breaks from this block while id still names the failed lookup. The
        // statements after the block rely on that value.
        missingId: {
            id = R.id.answer_content;
            TextView answerContent = rootView.findViewById(id);
            if (answerContent == null) {
                break missingId;
            }

            id = R.id.answer_image;
            ImageView answerImage = rootView.findViewById(id);
            if (answerImage == null) {
                break missingId;
            }

            id = R.id.answer_parent_card;
            CardView answerParentCard = rootView.findViewById(id);
            if (answerParentCard == null) {
                break missingId;
            }

            id = R.id.answer_voice;
            PreviewWorkVoiceCommentView answerVoice = rootView.findViewById(id);
            if (answerVoice == null) {
                break missingId;
            }

            id = R.id.answer_voice_parent;
            ConstraintLayout answerVoiceParent = rootView.findViewById(id);
            if (answerVoiceParent == null) {
                break missingId;
            }

            id = R.id.item_root;
            ConstraintLayout itemRoot = rootView.findViewById(id);
            if (itemRoot == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
            return new LeleInteractPreviewWorkCardImageItemPhoneBinding(
                    (ConstraintLayout) rootView, answerContent, answerImage, answerParentCard,
                    answerVoice, answerVoiceParent, itemRoot);
        }
        // Example: when answer_content is absent, the first lookup breaks immediately, and the
        // message ends with the resource name for id/answer_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
