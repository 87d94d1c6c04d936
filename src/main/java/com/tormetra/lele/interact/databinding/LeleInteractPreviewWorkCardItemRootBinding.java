/*
 * Collects the views of the lele_interact_preview_work_card_item_root layout into one object: the
 * root ConstraintLayout and six children found by id. These are answer text, answer image, card, a
 * PreviewWorkVoiceCommentView and two ConstraintLayouts. Both inflate overloads finish in bind.
 * bind checks every lookup for null and only then calls the private constructor, which sets each
 * final field once. If any child is missing, bind throws instead of returning a binding.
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

public final class LeleInteractPreviewWorkCardItemRootBinding implements ViewBinding {
    /**
     * Private root reference. getRoot returns it, and bind casts it to ConstraintLayout before it
     * is stored.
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
     * Typed as the custom comment view, so findViewById's result is cast to it. A different view
     * type under answer_voice makes bind throw ClassCastException.
     */
    @NonNull
    public final PreviewWorkVoiceCommentView answerVoice;

    @NonNull
    public final ConstraintLayout answerVoiceParent;

    @NonNull
    public final ConstraintLayout itemRoot;

    /**
     * Only bind constructs instances, after every lookup has returned non-null.
     */
    private LeleInteractPreviewWorkCardItemRootBinding(@NonNull ConstraintLayout rootView,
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
    public static LeleInteractPreviewWorkCardItemRootBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a container, so no LayoutParams come from the root's layout_ attributes
        // until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardItemRootBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides LayoutParams. attachToRoot is false so the returned view is the
        // layout root that bind receives.
        View root = inflater.inflate(R.layout.lele_interact_preview_work_card_item_root, parent,
                false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardItemRootBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks from this block with id still holding the id that failed. The
        // following lookups and the constructor call are skipped.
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

            // ClassCastException results if rootView is not a ConstraintLayout.
            return new LeleInteractPreviewWorkCardItemRootBinding((ConstraintLayout) rootView,
                    answerContent, answerImage, answerParentCard, answerVoice, answerVoiceParent,
                    itemRoot);
        }
        // Example: with answer_parent_card missing, lookup stops at the third id, and the message
        // ends with the name whose entry part is id/answer_parent_card.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
