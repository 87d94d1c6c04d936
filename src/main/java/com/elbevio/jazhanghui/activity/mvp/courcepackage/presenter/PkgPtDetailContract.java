/*
 * Pairs the requests a package detail screen can make with the callbacks that deliver their
 * results. The view starts each request through a Presenter method and receives the outcome on a
 * View method. In the implementation in this package, several callbacks also carry back arguments
 * from the matching request, and some receive null when the request fails. View implementations
 * therefore have to accept null results.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter;

import com.google.gson.JsonObject;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartSquareResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TutorTeacher;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;

import java.util.List;

public interface PkgPtDetailContract {
	interface View extends BaseView {
		void onGetDetailSucc(BaseResponse<PkgPtDetailInfoBean> infoBean);

		/**
		 * Called when the transport fails, with the numeric result code from the network layer.
		 */
		void onGetDetailFail(int reason, String msg);

		/**
		 * Called when the server answers but reports failure, with the response's message.
		 */
		void onGetDetailServerFail(String msg);

		/**
		 * Receives null when no student id is stored, and on either kind of failure.
		 */
		void getCommentInfo(BaseResponse<StudentCommentBean> bean);

		void onSquareDetailSuccess(TakePartSquareResponseBean bean);

		/**
		 * The single flag and groupId are the values given to requestTutorTeacherList, passed back
		 * unchanged.
		 */
		void onTutorTeacherListSuccess(List<TutorTeacher> data, boolean single, String groupId);

		void onOriginalBuySuccess(ClassDetailInfoBean data, String groupId, String classId);

		void onGetXesCodeSucc(JsonObject data);

		/**
		 * The response is null after a network failure and is the failed response after a server
		 * failure. The term id is always taken from the original request.
		 */
		void purchaseOrderResult(BaseResponse<PurchaseOrderBean> purchaseOrderBeanBaseResponse, String termID);

        /**
         * Receives null on any failure.
         */
        void evaluationInfo(BaseResponse<EvauationInfo> bean);
	}

	interface Presenter extends BasePresenter<View> {
		void getPkgPtDetail(PkgPtDetailParamBean pkgPtDetailParamBean);

		void getComment(String increaseCell, int page, int pageSize);

		void requestSquareDetail(String activityId, String orderId, String classId, String groupId, String userId);

		void requestTutorTeacherList(String activationCode, boolean single, String groupId);

		void requestOriginalBuy(String groupId, String classId, String pkgId);

		void getXesCode(JsonObject object);

		void getPurchaseOrderInfo(PurchaseOrderRequest purchaseOrderRequest);

        void getevaluationInfo();
	}
}
