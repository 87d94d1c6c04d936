/*
 * Binds the lele_interact_preview_work_card_voice_item layout to typed fields: the root
 * ConstraintLayout and six children. These are answer text, answer image, card, a ScrollView, a
 * PreviewWorkVoiceCommentView and one ConstraintLayout. Calls flow from either inflate overload
 * into bind. bind looks up each id in a fixed order and passes the results to the private
 * constructor. The constructor assigns every final field once, so an instance exists only if all
 * six children were found.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.previewworksrank.compoment.subview.PreviewWorkVoiceCommentView;

public final class LeleInteractPreviewWorkCardVoiceItemBinding implements ViewBinding {
    /**
     * Private root, handed out by getRoot. bind stores the view it was given after casting it to
     * ConstraintLayout.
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
     * Required like the other children. A layout without answer_result_comment_scroll_contain
     * makes bind throw.
     */
    @NonNull
    public final ScrollView answerResultCommentScrollContain;

    /**
     * Filled by an implicit cast of findViewById's result, so the answer_voice view must be a
     * PreviewWorkVoiceCommentView.
     */
    @NonNull
    public final PreviewWorkVoiceCommentView answerVoice;

    @NonNull
    public final ConstraintLayout itemRoot;

    /**
     * Called only by bind, which has already rejected every null lookup.
     */
    private LeleInteractPreviewWorkCardVoiceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView answerContent, @NonNull ImageView answerImage,
            @NonNull CardView answerParentCard,
            @NonNull ScrollView answerResultCommentScrollContain,
            @NonNull PreviewWorkVoiceCommentView answerVoice,
            @NonNull ConstraintLayout itemRoot) {
        this.rootView = rootView;
        this.answerContent = answerContent;
        this.answerImage = answerImage;
        this.answerParentCard = answerParentCard;
        this.answerResultCommentScrollContain = answerResultCommentScrollContain;
        this.answerVoice = answerVoice;
        this.itemRoot = itemRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleInteractPreviewWorkCardVoiceItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes create no LayoutParams, and the caller
        // must add the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardVoiceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, only supplies LayoutParams. attachToRoot is false so the returned
        // view is the layout root itself, which bind requires.
        View root = inflater.inflate(R.layout.lele_interact_preview_work_card_voice_item, parent,
                false);
        // Calls addView on parent without a null check, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardVoiceItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out here with id set to that lookup's id, skipping the rest of
        // the lookups and construction.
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

            id = R.id.answer_result_comment_scroll_contain;
            ScrollView answerResultCommentScrollContain = rootView.findViewById(id);
            if (answerResultCommentScrollContain == null) {
                break missingId;
            }

            id = R.id.answer_voice;
            PreviewWorkVoiceCommentView answerVoice = rootView.findViewById(id);
            if (answerVoice == null) {
                break missingId;
            }

            id = R.id.item_root;
            ConstraintLayout itemRoot = rootView.findViewById(id);
            if (itemRoot == null) {
                break missingId;
            }

            // If rootView is not a ConstraintLayout, this cast throws ClassCastException.
            return new LeleInteractPreviewWorkCardVoiceItemBinding((ConstraintLayout) rootView,
                    answerContent, answerImage, answerParentCard, answerResultCommentScrollContain,
                    answerVoice, itemRoot);
        }
        // Example: if only item_root is missing, the first five lookups pass, and the message ends
        // with the resource name for id/item_root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
