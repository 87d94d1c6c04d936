/*
 * Abstract fragment base for the gray message box, bound to MessageBoxGrayPresenter, whose
 * subclasses report the toggle bag's visibility.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.view;

import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.presenter.MessageBoxGrayPresenter;

public abstract class AbstractMessageBox extends AbstractFragmentInf<MessageBoxGrayPresenter> implements IMessageBoxGray
{
    abstract public boolean getToggleBagIsVisible();
}
