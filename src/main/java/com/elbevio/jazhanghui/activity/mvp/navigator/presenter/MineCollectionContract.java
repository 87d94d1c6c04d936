package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.web.model.CollectionBean;

import java.util.List;
import java.util.Map;

/**
 * 我的收藏：收藏的文章列表（按页）和删除
 */
public interface MineCollectionContract {
    interface View extends BaseView {
        void getCollectionSuccess(List<CollectionBean.DataEntity> dataEntityList);

        void deleteCollectionsSuccess();

        void deleteCollectionsFail();
    }

    interface Presenter extends BasePresenter<View> {
        /** params: stu_id, area and date (the last item's date; empty for the first page). */
        void getCollectionList(Map<String, String> params);

        /** params: stu_id, area and article_id (the ids, comma-joined). */
        void deleteCollections(Map<String, String> params);
    }
}
