/*
 * Abstract base for the bubble message-box fragment, tying AbstractFragmentInf to
 * EnterClassBubbleMessagePresenter and the IEnterClassBubbleMessageView contract without adding
 * members.
 */
package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.view;

import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.presenter.EnterClassBubbleMessagePresenter;

public abstract class AbstractEnterClassRoomMessageBox extends AbstractFragmentInf<EnterClassBubbleMessagePresenter> implements IEnterClassBubbleMessageView {

}
