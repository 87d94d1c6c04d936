/*
 * Presents the views of the lele_interact_preview_work_card_voice_item_phone layout as typed final
 * fields: the root ConstraintLayout plus six children. These are answer text, answer image, card,
 * a ScrollView, a PreviewWorkVoiceCommentView and a ConstraintLayout. The one-argument inflate
 * passes a null parent to the three-argument one. That one inflates, may add the view to the
 * parent, then calls bind. bind finds each child by id, and creates the instance only when none is
 * missing; otherwise it throws naming the first missing id.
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

public final class LeleInteractPreviewWorkCardVoiceItemPhoneBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. It holds the view passed to bind, cast to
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
     * A required child. bind fails if answer_result_comment_scroll_contain is absent from the
     * inflated layout.
     */
    @NonNull
    public final ScrollView answerResultCommentScrollContain;

    /**
     * findViewById's result is cast to this custom type, so a view of another type under
     * answer_voice makes bind throw ClassCastException.
     */
    @NonNull
    public final PreviewWorkVoiceCommentView answerVoice;

    @NonNull
    public final ConstraintLayout itemRoot;

    /**
     * bind is the only caller, and it passes nothing null.
     */
    private LeleInteractPreviewWorkCardVoiceItemPhoneBinding(@NonNull ConstraintLayout rootView,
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
    public static LeleInteractPreviewWorkCardVoiceItemPhoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means no LayoutParams are made from the root's layout_ attributes. The caller
        // places the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardVoiceItemPhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only shapes LayoutParams. attachToRoot is false so the result
        // is the layout root passed on to bind.
        View root = inflater.inflate(R.layout.lele_interact_preview_work_card_voice_item_phone,
                parent, false);
        // With attachToParent true, a null parent fails at addView, so callers must pass one.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardVoiceItemPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking from this block on the first null lookup leaves id naming that lookup, and
        // skips the remaining ones.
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

            // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
            return new LeleInteractPreviewWorkCardVoiceItemPhoneBinding(
                    (ConstraintLayout) rootView, answerContent, answerImage, answerParentCard,
                    answerResultCommentScrollContain, answerVoice, itemRoot);
        }
        // Example: if answer_image is missing, answer_content alone succeeds, and the message ends
        // with the resource name for id/answer_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
