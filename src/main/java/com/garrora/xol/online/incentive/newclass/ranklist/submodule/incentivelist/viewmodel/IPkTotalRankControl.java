package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.viewmodel;

import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardTotalListMessageBundle;

/** The screen that shows the PK total ranking card for PkTotalRankManager. */
public interface IPkTotalRankControl {
    void showPkTotalRankView(int showTime, CardTotalListMessageBundle cardTotalListMessageBundle);

    void setPkTotalRankViewListener(PkTotalRankManager.OnPkTotalRankViewDismissListener listener);
}
