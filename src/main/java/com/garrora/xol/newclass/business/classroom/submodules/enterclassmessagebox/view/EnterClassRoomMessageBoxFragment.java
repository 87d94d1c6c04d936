/*
 * Hosts the classroom-entry bubble box. It creates the presenter, narrows getPresenter to that
 * presenter type, and returns EnterClassRoomMessageBoxImpl for both phone and pad.
 */
package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.view;

import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.base.view.BaseMvpAdapterFragment;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.presenter.EnterClassBubbleMessagePresenter;

public class EnterClassRoomMessageBoxFragment extends BaseMvpAdapterFragment<EnterClassBubbleMessagePresenter> implements IEnterClassBubbleMessageView {


    @Override
    protected EnterClassBubbleMessagePresenter createPresenter() {
        return new EnterClassBubbleMessagePresenter();
    }

    @Override
    public EnterClassBubbleMessagePresenter getPresenter() {
        return (EnterClassBubbleMessagePresenter) super.getPresenter();
    }





    /**
     * Phone and pad each get a new instance of the same implementation, so the bubble box looks
     * the same on both.
     */
    @Override
    public AbstractFragmentInf getFragmentPhoneImpl() {
        return new EnterClassRoomMessageBoxImpl();
    }

    @Override
    public AbstractFragmentInf getFragmentPadImpl() {
        return new EnterClassRoomMessageBoxImpl();
    }


}
