/*
 * Gives typed access to the lele_interact_preview_work_card_image_item layout: its root
 * ConstraintLayout plus six children. These are answer text, answer image, a card, a
 * PreviewWorkVoiceCommentView and two ConstraintLayouts. Both inflate overloads end in bind. bind
 * looks up each child by id and calls the private constructor only when all six are present. A
 * missing child ends binding with an exception that names its id, so no partly filled binding is
 * returned.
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

public final class LeleInteractPreviewWorkCardImageItemBinding implements ViewBinding {
    /**
     * Private and returned through getRoot. bind casts the inflated root to ConstraintLayout
     * before it reaches this field.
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
     * findViewById's result is cast implicitly to this custom type. The view with this id must
     * therefore be a PreviewWorkVoiceCommentView, or bind throws ClassCastException.
     */
    @NonNull
    public final PreviewWorkVoiceCommentView answerVoice;

    @NonNull
    public final ConstraintLayout answerVoiceParent;

    @NonNull
    public final ConstraintLayout itemRoot;

    /**
     * Reachable only from bind, after every argument has passed its null check.
     */
    private LeleInteractPreviewWorkCardImageItemBinding(@NonNull ConstraintLayout rootView,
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
    public static LeleInteractPreviewWorkCardImageItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardImageItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent only supplies
        // LayoutParams, and the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.lele_interact_preview_work_card_image_item, parent,
                false);
        // parent must not be null here, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardImageItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first lookup that returns null breaks out with id still set to that lookup's id.
        // Later lookups are skipped.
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

            // Casting rootView fails with ClassCastException if the root view is not a
            // ConstraintLayout.
            return new LeleInteractPreviewWorkCardImageItemBinding((ConstraintLayout) rootView,
                    answerContent, answerImage, answerParentCard, answerVoice, answerVoiceParent,
                    itemRoot);
        }
        // Example: if answer_voice is missing, the four earlier lookups succeed, id holds
        // R.id.answer_voice, and the message ends with the resource name ending in
        // id/answer_voice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
