/*
 * Phone card that plays a segment ranking in two stages. onAnimateIn shows the first-stage view
 * with the card's entity, and when that view reports the end of its animation, the phone
 * second-stage view is shown with the same entity. Three seconds later, runnable tells every
 * registered listener that the card's animation has ended. onAnimateInterrupt notifies the
 * listeners at once, swaps the first-stage end listener for an empty one so that a pending
 * first-stage end no longer opens the second stage, and removes the delayed notification.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardSegmentListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.view.ICardView;
import com.garrora.xol.online.incentive.newclass.ranklist.view.RankListManagerView;

public class RankSegmentListCardPhoneView extends ICardView<CardSegmentListMessageBundle> {

    private SegmentSecondStagePhoneView secondStageView;
    private SegmentFirstStageView firstStageView;

    public RankSegmentListCardPhoneView(Context context) {
        super(context);
    }

    public RankSegmentListCardPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankSegmentListCardPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        inflate(getContext(), R.layout.online_xolsc_business_view_card_segment_list_rank_phone, this);
        setClipChildren(false);
        firstStageView = this.findViewById(R.id.segment_first_stage_view);
        secondStageView = this.findViewById(R.id.segment_second_stage_view_phone);
    }

    @Override
    public boolean animatedIn(RankListManagerView rootView) {
        return false;
    }

    /**
     * Posted 3000 ms after the second stage starts; entity and listeners are the ones held by
     * ICardView.
     */
    private Runnable runnable = () -> {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAnimatedEnd(entity);
        }
    };

    @Override
    public void onAnimateIn() {
        firstStageView.setVisibility(View.VISIBLE);
        firstStageView.setData(entity);
        firstStageView.setAnimationEndListener(() -> {
            secondStageView.setVisibility(View.VISIBLE);
            secondStageView.setData(entity);
            // This delay is measured from the first stage's end, which comes about 2.3 s after
            // setData, so listeners hear the end roughly 5.3 s after onAnimateIn.
            postDelayed(runnable, 3000);
        });
    }

    @Override
    public void onAnimateInterrupt() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAnimatedEnd(entity);
        }
        // The listener is replaced with an empty one rather than null, so the pending first-stage
        // end callback still runs but opens nothing.
        firstStageView.setAnimationEndListener(() -> {
        });
        removeCallbacks(runnable);
    }

    @Override
    public boolean animatedOut(RankListManagerView rootView, Animation.AnimationListener listener) {
        return false;
    }

}
