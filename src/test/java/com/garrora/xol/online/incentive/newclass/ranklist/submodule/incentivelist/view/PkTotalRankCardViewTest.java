package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardTotalListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.view.RankListManagerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The PK total-rank card in the rank list: it shows for three seconds, then tells its listeners it is done. */
@RunWith(RobolectricTestRunner.class)
public class PkTotalRankCardViewTest {

    @Test
    public void aCardInterruptedByTheNextOneEndsOnlyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RankListManagerView rankList = new RankListManagerView(activity);
        activity.setContentView(rankList);
        PkTotalRankCardView card = new PkTotalRankCardView(activity);
        card.setEntity(new CardTotalListMessageBundle());
        int[] ends = {0};
        card.addAnimatedListener(entity -> ends[0]++);
        rankList.addTask(card, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the next total rank takes its place within its three seconds
        PkTotalRankCardView next = new PkTotalRankCardView(activity);
        next.setEntity(new CardTotalListMessageBundle());
        rankList.addTask(next, false);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertEquals(1, ends[0]);
    }
}
