/*
 * Declares the contract between the cart screen and its presenter. The Presenter methods cover
 * scholarship lookups, the current reward amount, item deletion, order creation, coupon unbinding,
 * expanded recommendations, xubao, cart loading, class conflict checks and evaluation info. Each
 * request has one or more View callbacks that report its result. Several callbacks hand back the
 * request object that started the call, such as CurrentAmountRequest on the scholarship callbacks
 * and ConflictRequest on the conflict callbacks. This lets the view pair a reply with its request
 * even when both success and failure paths exist. Only interfaces are declared here, so threading
 * and call order are set by the implementations.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CartYouhuiBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassConflictBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ConflictRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CreateOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ExpandRecommendBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ExpandRecommendRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.FutureClassInfo;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.RequestShoppingCarBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.XubaoBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车功能
 */
public interface ShoppingRecommendCartContract {

	/**
	 * Callbacks that carry results back to the screen. Most requests have separate success and
	 * failure methods, but cart loading and order creation share the single failure callback
	 * onShopCartOrCreateOrderFail. Both scholarship-data outcomes receive the
	 * CurrentAmountRequest, so the view can continue with the same request whether the lookup
	 * worked or not.
	 */
	interface View extends BaseView {

		/**
		 * 获取用户全款奖学金成功
		 * @param scholarshipList
		 */
		void onGetUserAllScholarshipSuccess(ArrayList<ScholarshipResponseBean> scholarshipList);

		/**
		 * 获取用户全款奖励失败
		 */
		void onGetUserAllScholarshipFail();

		/**
		 * 可关联奖励数
		 * @param currentAmountBean
		 */
		void onGetCurrentAmount(CurrentAmountBean currentAmountBean);

		/**
		 * 删除购物车item成功
		 */
		void deleteItemSucc();

		/**
		 * 删除购物车失败原因
		 */
		void deleteItemFail(String message);

		/**
		 * 获取购物车或创建订单失败
		 */
		void onShopCartOrCreateOrderFail();

		/**
		 * 创建订单成功
		 */
		void createOrderSucc(CreateOrderResult createOrderResult);


		/**
		 * 请求优惠券解绑数据返回
		 */
		void clearCouponResult(BaseResponse baseResponse);

		/**
		 *  发送优惠券释放状态提示
		 * @param flag 是否成功
		 * @param title 提示顶部标题
		 * @param message 提示信息
		 */
		void sendCouponReleaseToast(boolean flag,String title, String message) ;

		/**
		 * 推荐课程失败
		 */
		void onRecommendFail();

		/**
		 * 扩展推荐课程数据返回
		 * @param expandRecommendBean
		 */
		void onGetExpandRecommendCourse (ExpandRecommendBean expandRecommendBean);


		/**
		 * Receives the XubaoBean list together with an int orderType, the same kind of value that
		 * Presenter.xubao takes as its last argument.
		 */
		void onxubaoSucc(List<XubaoBean> xubaoArrayList, int orderType);

		/**
		 * 获取购物车成功
		 */
		void onGetShoppingCart(List<CartYouhuiBean> cartList);

		/**
		 * 获取用户在当前课程级别的奖学金成功
		 * @param selectedClasses 当前要购买的课程列表
		 * @param userScholarship 当前用户可用奖学金列表
		 * @param currentAmountBean 检查购物车请求对象
		 */
		void onGetScholarshipDataSuccess(ArrayList<ClassInfoBean> selectedClasses, ArrayList<ScholarshipResponseBean> userScholarship, CurrentAmountRequest currentAmountBean);

		/**
		 * 获取奖学金数据失败
		 */
		void onGetScholarshipDataFail(CurrentAmountRequest currentAmountRequest);

		/**
		 * 获取课程互斥冲突信息成功
		 * @param classConflictBean 冲突信息返回对象
		 * @param conflictRequest 发起查询的冲突请求对象
		 */
		void onGetClassConflictSuccess(ClassConflictBean classConflictBean, ConflictRequest conflictRequest);

		/**
		 * 课程互斥冲突信息获取失败
		 */
		void onGetClassConflictFailure(ConflictRequest conflictRequest);

		/**
		 * 获取测评信息成功
		 */
		void onGetEvaluationSucc(EvauationInfo info);
	}

	/**
	 * Requests the view can issue, with results arriving through the View callbacks above. Some
	 * methods take flags whose handling lives in the implementing presenter: isCreateOrder on
	 * getShoppingCart and triggerByRefresh on getUserAllScholarship. getScholarshipData takes both
	 * the classes being bought and the full candidate list along with the request object.
	 */
	interface Presenter extends BasePresenter<View> {

		/**
		 * 获取用户在当前课程级别的奖学金
		 * @param selectedClasses 当前要购买的课程列表
		 * @param tReductionCouponList 当前用户所有可用奖学金列表
		 * @param currentAmountRequest 检查购物车请求对象
		 */
		void getScholarshipData(ArrayList<ClassInfoBean> selectedClasses, List<ClassInfoBean> tReductionCouponList, CurrentAmountRequest currentAmountRequest);


		/**
		 * 获取用户全款奖学金
		 */
		void getUserAllScholarship(List<ClassInfoBean> selectedClassBeanList, boolean triggerByRefresh);

		/**
		 * 获取当前用户可用奖学金物数量
		 */
		void getCurrentAmount(CurrentAmountRequest currentAmountRequest);

		/**
		 * 删除购物车中的item.
		 */
		void deleteItem(String isSelectId);

		/**
		 * 创建订单
		 */
		void createOrder(CreateOrderRequest createOrderRequest);
		/**
		 * 发送请求优惠券解绑请求
		 */
		void clearCoupon(String couponCode);

		/**
		 * 扩展推荐课程
		 */
		void getExpandRecommendCourse(ExpandRecommendRequestBean expandRecommendRequestBean);

		/**
		 * 发起续报请求
		 * */
		void xubao(String ids, String orderPayType, int orderType);

		/**
		 * 获取购物车
		 */
		void getShoppingCart(RequestShoppingCarBean shopping_cart_list, boolean isCreateOrder);

		/**
		 * 获取课程互斥信息
		 * @param futureClassList
		 */
		void getClassConflictInfo(List<FutureClassInfo.SelectedClassBean> futureClassList, ConflictRequest conflictRequest);


		/**
		 * 获取测评信息
		 */
		 void getEvaluationInfo();


	}
}
