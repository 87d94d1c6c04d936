/*
 * Defines the two sides of the lesson-list exchange. The presenter takes the paging params and
 * flags, then reports back through exactly one view callback, echoing isLoadMore so the view ends
 * the matching indicator.
 */
package com.elbevio.jazhanghui.activity.mvp.secondclassroom;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;

import java.util.Map;

public interface SecondClassRoomContract {
    interface View extends BaseView {

        /**
         * 获取课程列表的数据
         *  @param isLoadMore 是否是加载更多的动作
         * @param listData 课程列表信息
         */
        void onGetLessonListDataSucc(boolean isLoadMore, PYListDataResponse listData);

        /***
         * 获取课程列表的数据失败
         * @param isLoadMore 是否是加载更多的动作
         * @param code 错误码
         * @param msg 错误信息
         */
        void onGetLessonListDataFailed(boolean isLoadMore, int code, String msg);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The params map is sent as given; the activity fills it with "page" and "pageSize".
         */
        void getSecondClassRoomInfo(boolean isShowLoading, boolean isLoadMore, Map<String, String> params);
    }
}
