/*
 * Declares the view and presenter for secondary search, which cover three requests. These load
 * search conditions, run the search itself with an append flag and a loading-dialog flag, and
 * query course conditions with cache and request flags. The view receives the conditions request
 * together with its response. It gets search results with a request id and the append and dialog
 * flags. It gets course condition data with isRequest and append flags. getStringText resolves a
 * string resource id to text through the view.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchResultChildBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondarySearchConditionsRequest;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondarySearchConditionsResponse;

import java.util.List;

public interface SecondarySearchContract {
    interface IView extends BaseView {
        void onConditionsResponse(SecondarySearchConditionsRequest conditionsRequest, BaseResponse<List<SecondarySearchConditionsResponse>> response);
        void onSearchResponse(SearchResultChildBean result, String requestId, boolean append, boolean isShowDialog);
        String getStringText(int resId);

        void setSelectData(CourseConditionResponseBean data, boolean isRequest, boolean append);
    }

    /**
     * queryCourseConditions takes isCache before isRequest, so callers must pass the two booleans
     * in that order.
     */
    interface IPresenter extends BasePresenter<IView> {
        /**
         * @param conditionsRequest 二级检索条件参数
         */
        void getConditions(SecondarySearchConditionsRequest conditionsRequest);

        /**
         * @param requestBean 二级检索搜索请求参数
         * @param append 是否下拉加载
         * @param isShowDialog 是否显示loading dialog
         */
        void secondarySearch(SearchRequestBean requestBean, boolean append, boolean isShowDialog);
        /**
         * @param conditionsRequest 二级检索条件参数
         * @param isRequest 标识请求动作
         * @param isCache 是否缓存
         */
        void queryCourseConditions(CourseConditionRequestBean conditionsRequest, boolean isCache, boolean isRequest);
    }
}
