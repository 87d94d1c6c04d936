/*
 * View callbacks the presenter invokes after the accompany-study IM info request succeeds or
 * fails.
 */
package com.garrora.xol.base.nim.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseFragment;
public interface NimViewable extends IBaseFragment {
    void dealAccompanyStudyImInfo();

    void accompanyStudyImInfoFailure();
}
