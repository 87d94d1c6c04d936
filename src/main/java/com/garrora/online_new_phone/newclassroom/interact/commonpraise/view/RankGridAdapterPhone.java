/*
 * Phone rank-grid adapter that only supplies item layouts: one for LARGE mode, which the rank
 * fragment picks for up to 8 students, and one for SMALL, used above that.
 */
package com.garrora.online_new_phone.newclassroom.interact.commonpraise.view;

import android.content.Context;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.commonpraise.view.AbstractRankGridAdapter;

public class RankGridAdapterPhone extends AbstractRankGridAdapter {

    public RankGridAdapterPhone(Context context, View contentArea) {
        super(context, contentArea);
    }

    @Override
    protected int getLayoutLarge() {
        return R.layout.online_xolsc_phone_item_rank_large;
    }

    @Override
    protected int getLayoutSmall() {
        return R.layout.online_xolsc_phone_item_rank_small;
    }
}
