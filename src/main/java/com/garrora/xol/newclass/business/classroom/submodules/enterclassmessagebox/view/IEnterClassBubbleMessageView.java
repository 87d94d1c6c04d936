package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.view;

import com.garrora.xol.base.business.mvp.View.IBaseFragment;

/**
 * Marker contract for the bubble box view. It adds no methods.
 */
public interface IEnterClassBubbleMessageView extends IBaseFragment {

}
