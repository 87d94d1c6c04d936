package com.elbevio.jazhanghui.activity.mvp.common.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

/**
 * The drawing board (PaintActivity): it draws and saves locally, so its view and presenter ask nothing of each
 * other beyond the base screen states.
 */
public interface PaintContact {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
