/*
 * Declares the area and target-school view and presenter. The presenter queries areas, lists
 * schools for an area and school type, and changes the target school. Each result reaches the view
 * as its full response wrapper.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AreaBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.SchoolBean;

import java.util.List;

/**
 * 获取区域信息
 *
 */

public interface AreaContract {
    interface View extends BaseView {
        void areaInfo(BaseResponse<List<AreaBean>> response);

        void targetSchoolInfo(BaseResponse<List<SchoolBean>> response);

        /**
         * Receives an empty new BaseResponse when the change fails, not the server's reply.
         */
        void changeTargetSchoolInfo(BaseResponse response);
    }

    interface Prenster extends BasePresenter<View> {
        void queryArea(String unionCode);

        void getTargetSchoolList(String unionCode, String areaId, String schoolType);

        void changeTargetSchool(CurrentSchoolBean bean);
    }
}
