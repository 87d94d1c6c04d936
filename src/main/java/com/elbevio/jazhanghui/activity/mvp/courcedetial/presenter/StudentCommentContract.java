/*
 * Links the student comment screen to its presenter. getComment takes a teacher, page, page size,
 * tag id and extra info type. The view then receives the whole response, a data error, or a
 * network error.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean;

public interface StudentCommentContract {

    interface View extends BaseView {

        void getCommentInfo(BaseResponse<StudentCommentBean> result);

        void getCommentInfoError();

        void getCommentInfoNetError();
    }

    interface Presenter extends BasePresenter<View> {
        void getComment(String teacher, int page, int size,int tagId,String extInfoType);


    }
}
