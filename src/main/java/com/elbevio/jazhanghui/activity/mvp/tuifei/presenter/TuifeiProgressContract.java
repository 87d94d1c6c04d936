/*
 * Declares the refund-progress screen: the presenter loads progress for a student, class, step and
 * stage index, and the view receives the resulting TuifeiStagesBean.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiStagesBean;

public class TuifeiProgressContract {
    public interface Presenter extends BasePresenter<View> {

        /**
         * 获取进展
         *
         * @param studentID
         * @param classID
         * @param stepID
         * @param stageIndex
         */
        void loadTuifeiProgress(String studentID, String classID, String stepID, String stageIndex);
    }


    public interface View extends BaseView {


        /**
         * Receives the stages object produced by the presenter's single progress request.
         */
        void onTuifeiProgressLoaded(TuifeiStagesBean stages);

    }
}
