/*
 * Generic list contract: the view gets loaded rows with a refresh flag, and the presenter loads by
 * request type M.
 */
package com.elbevio.jazhanghui.activity.mvp.login.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

import java.util.List;

public interface AbstractListContract {
    interface View extends BaseView {
        void onListDataLoaded(boolean isRefresh, List list);
    }

    interface Presenter<M, T extends BaseView> extends BasePresenter<T> {
        void loadListData(boolean isRefresh, M data);
    }
}
