/*
 * Shows the total group-score card on phone layouts by delegating drawing to PkTotalRankViewPhone.
 * When animation starts, the view shows the inherited entity and notifies every inherited listener
 * of animation end after 3000 ms. An interruption cancels that pending callback and notifies the
 * listeners at once, so they are not notified a second time by the timer.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardTotalListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.view.ICardView;
import com.garrora.xol.online.incentive.newclass.ranklist.view.RankListManagerView;

/**
 * Description: data = 小组积分总计
 *
 */
public class PkTotalRankCardPhoneView extends ICardView<CardTotalListMessageBundle> {

    private PkTotalRankViewPhone mPkTotalRankViewPhone;

    public PkTotalRankCardPhoneView(Context context) {
        super(context);
    }

    public PkTotalRankCardPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PkTotalRankCardPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        inflate(getContext(), R.layout.online_xolsc_business_view_card_total_rank_phone, this);
        // Must run before onAnimateIn, which uses this reference.
        mPkTotalRankViewPhone = findViewById(R.id.pk_total_rank_view_phone);
    }

    @Override
    public boolean animatedIn(RankListManagerView higherParentView) {
        return false;
    }

    /**
     * Kept as a field so the same instance can be removed by removeCallbacks.
     */
    private final Runnable animatedEnd = () -> {
        for (AnimatedListener<CardTotalListMessageBundle> listener : listeners) {
            listener.onAnimatedEnd(entity);
        }
    };

    @Override
    public void onAnimateIn() {
        mPkTotalRankViewPhone.show(3, entity);

        // The card stays visible for 3000 ms before listeners are told it has ended.
        postDelayed(animatedEnd, 3000);
    }

    @Override
    public void onAnimateInterrupt() {
        // Removing the pending runnable first prevents a second onAnimatedEnd later.
        removeCallbacks(animatedEnd);
        for (AnimatedListener<CardTotalListMessageBundle> listener : listeners) {
            listener.onAnimatedEnd(entity);
        }
    }

    @Override
    public boolean animatedOut(RankListManagerView higherParentView, Animation.AnimationListener outAnimListener) {
        return false;
    }
}
