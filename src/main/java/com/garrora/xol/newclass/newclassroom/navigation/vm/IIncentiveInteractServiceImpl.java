/*
 * Passes the class-rank toggle state on to the INavigationToggleState set through
 * setINavigationToggleState, as its top-navigation toggle state; init does nothing.
 */
package com.garrora.xol.newclass.newclassroom.navigation.vm;

import android.content.Context;

import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveInteractService;

public class IIncentiveInteractServiceImpl implements IIncentiveInteractService {
    private INavigationToggleState iNavigationToggleState;

    @Override
    public void setClassRankToggleState(boolean isToggleOpen) {
        // Until a toggle-state target has been set, toggle changes are dropped and not stored.
        if (iNavigationToggleState != null) {
            iNavigationToggleState.setToTopNavigationToggleState(isToggleOpen);
        }
    }

    @Override
    public void setINavigationToggleState(INavigationToggleState iNavigationToggleState) {
        this.iNavigationToggleState = iNavigationToggleState;
    }

    @Override
    public void init(Context context) {

    }
}
