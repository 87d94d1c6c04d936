/*
 * Marker view type for the bubble box; it adds no methods.
 */
package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseFragment;
public interface IEnterClassBubbleMessageView extends IBaseFragment {

}
