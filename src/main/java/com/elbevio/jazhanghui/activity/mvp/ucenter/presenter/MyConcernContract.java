/*
 * Contract between the followed-courses screen and its presenter. The presenter fetches the list,
 * unfollows one or several courses, toggles a course's notice setting, places an order and adopts
 * outside requests. It reports each result back through the View callbacks, and position arguments
 * travel through so the view can update the matching row.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import android.app.Activity;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassStateResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.ConcernClassBean;
import com.elbevio.jazhanghui.activity.utils.helper.ImmediatePayHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface MyConcernContract {

    interface Prenster extends BasePresenter<MyConcernContract.View> {

        void getConcernList(String token, String studentId);

        void cancelConcern(String token, String studentId, String classId, int position);

        void cancelConcernBatch(String token, List<String> classIdList);

        /**
         * In MyConcernPresenter, position is not sent to the server; it comes back unchanged in
         * onNoticeStateChanged.
         */
        void changeConcernNoticeState(String classId, final int position,
                                      boolean focusCurClass, boolean classNoticeState);


        void onImmediatePay(Activity activity, final ClassDetailInfoBean detail, final ExChangeCodeResp data, ImmediatePayHelper.ImmediatePayCallback immediatePayCallback);

        /**
         * Lets a caller hand over a request it started, so that request is registered alongside
         * the presenter's own.
         */
        void onRequestNet(Disposable disposable);

    }

    interface View extends BaseView {
        void concernList(com.garrora.xes.app.netbusiness.model.BaseResponse<List<ConcernClassBean>> response);

        /**
         * MyConcernPresenter uses the short form for batch unfollows and for every failure, and
         * the long form only after a single unfollow succeeds, with isConcernMore false.
         */
        void cancelInfo(BaseResponse response);

        void cancelInfo(BaseResponse response, boolean isConcernMore, String classId, int position);

        void onNoticeStateChanged(com.garrora.xes.app.netbusiness.model.BaseResponse<ClassStateResponse> response, String classId, int position);

    }
}
