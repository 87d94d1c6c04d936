/*
 * Contract for changing the target school: the presenter sends a CurrentSchoolBean and the view
 * receives the raw BaseResponse, which is an empty response on a data failure.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;

public interface CurrentSchoolContract {
    interface View extends BaseView{
        void changeTargetSchoolInfo(BaseResponse baseResponse);
    }
    interface Prenster extends BasePresenter<View> {
        void changeTargetSchool(CurrentSchoolBean currentSchoolBean);
    }
}
