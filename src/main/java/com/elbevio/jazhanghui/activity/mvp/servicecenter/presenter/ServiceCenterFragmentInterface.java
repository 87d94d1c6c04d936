/*
 * A view contract whose only addition to BaseView is a setter that switches custom animation on or
 * off.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.garrora.xes.app.resource.base.BaseView;

public interface ServiceCenterFragmentInterface extends BaseView {
    void setUseCustomAnimation(boolean useCustomAnimation);
}
