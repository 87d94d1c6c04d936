/*
 * Pairs a View and a Presenter interface for class registration. The Presenter side fetches class
 * info, calls toRegister, toRegisterSecondClass or toRegisterOMO, and sends a coupon card. The
 * View side receives the matching success and failure callbacks. No implementation appears here,
 * so which callback answers which request is left to the implementing classes.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.RegisterParamForEvaluate;

public interface PYRegistContract {

    interface View extends BaseView {
        void onGetCourceinfo();

        void onCouponApiSucc(int selcetStatus);

        void onSignUpApiSucc(int cou, String msg);

        void onRegistSucc();

        void onRegistFail(int code, String msg);

        void onTransferClassSucc();

        void onTransferClassFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getClassInfo(String studentNo, String courseId, String classId);

        /**
         * Overload of getClassInfo with an extra trailing type string; the three-argument form
         * carries no type.
         */
        void getClassInfo(String studentNo, String courseId, String classId, String type);


        void toRegisterSecondClass(String classId);

        void toRegister(String classId, int isSwitchClass, String studentNo, RegisterParamForEvaluate registerParamForEvaluate, String orderNo, String otoId);

        void toRegisterOMO(String courceId, String classId, String studentNo, String orderNo, int isSwitchClass, RegisterParamForEvaluate registerParamForEvaluate);

        void sendCoupon(String card);
    }
}
