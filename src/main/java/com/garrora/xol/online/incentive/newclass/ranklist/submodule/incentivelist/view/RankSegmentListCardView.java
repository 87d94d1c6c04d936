/*
 * Non-phone variant of the two-stage segment ranking card, using SegmentSecondStageView for the
 * second stage. onAnimateIn shows the first-stage view, and its end listener shows the second
 * stage. Unless the card was interrupted, that listener also posts the notification that tells
 * every listener three seconds later that the card's animation has ended. onAnimateInterrupt sets
 * the flag, notifies the listeners at once and removes any pending notification.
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

public class RankSegmentListCardView extends ICardView<CardSegmentListMessageBundle> {

    private SegmentFirstStageView firstStageView;
    private SegmentSecondStageView secondStageView;

    public RankSegmentListCardView(Context context) {
        super(context);
    }

    public RankSegmentListCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankSegmentListCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        inflate(getContext(), R.layout.online_xolsc_business_view_card_segment_list_rank, this);
        setClipChildren(false);
        firstStageView = this.findViewById(R.id.segment_first_stage_view);
        secondStageView = this.findViewById(R.id.segment_second_stage_view);
    }

    @Override
    public boolean animatedIn(RankListManagerView rootView) {
        return false;
    }

    /**
     * Reset at each onAnimateIn and set by onAnimateInterrupt. The first-stage end listener stays
     * installed after an interrupt, so this flag is what stops it from scheduling a second end
     * notification, though the second stage is still shown.
     */
    private boolean interrupted;

    /**
     * Tells each registered listener that the card has ended, passing the bound entity.
     */
    private Runnable runnable = () -> {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAnimatedEnd(entity);
        }
    };

    @Override
    public void onAnimateIn() {
        interrupted = false;
        firstStageView.setVisibility(View.VISIBLE);
        firstStageView.setData(entity);
        firstStageView.setAnimationEndListener(() -> {
            secondStageView.setVisibility(View.VISIBLE);
            secondStageView.setData(entity);
            if (!interrupted) {
                postDelayed(runnable, 3000);
            }
        });
    }

    @Override
    public void onAnimateInterrupt() {
        interrupted = true;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAnimatedEnd(entity);
        }
        removeCallbacks(runnable);
    }

    @Override
    public boolean animatedOut(RankListManagerView rootView, Animation.AnimationListener listener) {
        return false;
    }

}
