/*
 * Declares empty view and presenter contracts for the clip screen, tying the presenter to this
 * View.
 */
package com.garrora.xol.newclass.business.signin.submodel.headpick.view.clip;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

public interface ClipContract {

    public interface View extends BaseView  {
    }


    public interface Prenster extends BasePresenter<View> {
    }
}
