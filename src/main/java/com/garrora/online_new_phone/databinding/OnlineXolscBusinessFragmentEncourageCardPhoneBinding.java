/*
 * Binds the phone encourage-card layout. inflate builds the tree from its layout resource and
 * passes the root to bind, which finds six required children by id and stores them, together with
 * the root, in final fields. Two fields share the RankListManagerView type and are told apart only
 * by their ids. One field holds a ViewStub that must still be uninflated when bind runs.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.incentive.answerfeedback.PhoneAnswerFeedbackView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.online.incentive.newclass.base.NoticeContainer;
import com.garrora.xol.online.incentive.newclass.ranklist.view.RankListManagerView;

public final class OnlineXolscBusinessFragmentEncourageCardPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the stub object itself. Once inflated, a ViewStub removes itself from the hierarchy,
     * so this field keeps pointing at the detached stub, and the view returned by ViewStub.inflate
     * has to be kept separately.
     */
    @NonNull
    public final ViewStub achievementRankView;

    @NonNull
    public final LottieParentView animationView;

    @NonNull
    public final PhoneAnswerFeedbackView answerFeedback;

    /**
     * Same type as rankListCardViewManager, so swapping the two ids in the layout would silently
     * swap these fields without any bind error.
     */
    @NonNull
    public final RankListManagerView directPointCardViewManager;

    @NonNull
    public final NoticeContainer noticeContainer;

    @NonNull
    public final RankListManagerView rankListCardViewManager;

    private OnlineXolscBusinessFragmentEncourageCardPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub achievementRankView, @NonNull LottieParentView animationView,
            @NonNull PhoneAnswerFeedbackView answerFeedback,
            @NonNull RankListManagerView directPointCardViewManager,
            @NonNull NoticeContainer noticeContainer,
            @NonNull RankListManagerView rankListCardViewManager) {
        this.rootView = rootView;
        this.achievementRankView = achievementRankView;
        this.animationView = animationView;
        this.answerFeedback = answerFeedback;
        this.directPointCardViewManager = directPointCardViewManager;
        this.noticeContainer = noticeContainer;
        this.rankListCardViewManager = rankListCardViewManager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscBusinessFragmentEncourageCardPhoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; the parent only lends layout params, and
     * addView runs here when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static OnlineXolscBusinessFragmentEncourageCardPhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_business_fragment_encourage_card_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is stored before its lookup, so a null result breaks out of the labeled block with
     * that id in hand. Of the six, the first absent view in this order is the one reported.
     */
    @NonNull
    public static OnlineXolscBusinessFragmentEncourageCardPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This lookup succeeds only while the stub is still in the tree, so bind must run
            // before anything inflates it.
            id = R.id.achievement_rank_view;
            ViewStub achievementRankView = rootView.findViewById(id);
            if (achievementRankView == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieParentView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.answer_feedback;
            PhoneAnswerFeedbackView answerFeedback = rootView.findViewById(id);
            if (answerFeedback == null) {
                break missingId;
            }

            id = R.id.direct_point_card_view_manager;
            RankListManagerView directPointCardViewManager = rootView.findViewById(id);
            if (directPointCardViewManager == null) {
                break missingId;
            }

            id = R.id.notice_container;
            NoticeContainer noticeContainer = rootView.findViewById(id);
            if (noticeContainer == null) {
                break missingId;
            }

            id = R.id.rank_list_card_view_manager;
            RankListManagerView rankListCardViewManager = rootView.findViewById(id);
            if (rankListCardViewManager == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new OnlineXolscBusinessFragmentEncourageCardPhoneBinding((ConstraintLayout) rootView,
                    achievementRankView, animationView, answerFeedback, directPointCardViewManager,
                    noticeContainer, rankListCardViewManager);
        }
        // The numeric id is resolved to its resource name for the message; an id unknown to these
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
