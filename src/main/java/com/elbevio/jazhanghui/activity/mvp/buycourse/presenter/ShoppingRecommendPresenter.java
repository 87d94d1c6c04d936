/*
 * Runs the network calls behind a shopping cart and its checkout: each public method builds a
 * request, sends it through the injected API and relays the outcome to the view as a success or
 * failure callback. Every request is registered with addSubscribe, so its lifetime follows
 * RxPresenter. Most calls use RxUtil.rxSchedulerHelper, while the scholarship, recommendation and
 * conflict calls go through NetHelper.request instead. Each NetSubscriber gets a mode constant,
 * and overrides of onFailed that call super keep NetSubscriber's own failure handling. Two flows
 * chain: sendCouponReleaseList always ends in getUserAllScholarship, and createOrder rewrites its
 * request before sending and enriches the response from it before the view sees it.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.buycourse.helper.ScholarshipHelper;
import com.elbevio.jazhanghui.activity.mvp.buycourse.helper.ShoppingHistoryHelper;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CartYouhuiBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassConflictBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassConflictRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ConflictRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CreateOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ExpandRecommendBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ExpandRecommendRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.FutureClassInfo;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.RequestShoppingCarBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipClassRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.XubaoBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.ShoppingRecommendCartContract;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.SendCouponRelease;
import com.elbevio.jazhanghui.activity.mvp.order.model.SendCouponReleaseResponse;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ShoppingRecommendPresenter extends RxPresenter<ShoppingRecommendCartContract.View>
        implements ShoppingRecommendCartContract.Presenter {

    /**
     * The constructor's only dependency, supplied by ShoppingRecommendPresenter_Factory; every
     * request in this class goes through it.
     */
    private final API API;

    @Inject
    public ShoppingRecommendPresenter(API API) {
        this.API = API;
    }

    /**
     * The page loading state is entered only when showLoading is false; passing true leaves the
     * current page state alone. Failures run NetSubscriber's SHOW_ERROR_VIEW handling first, then
     * reach the view through onShopCartOrCreateOrderFail, the same hook createOrder uses.
     */
    @Override
    public void getShoppingCart(RequestShoppingCarBean bean, boolean showLoading) {
        if (!showLoading) {
            mView.stateLoading();
        }
        addSubscribe(API.getShoppingCart(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<CartYouhuiBean>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<CartYouhuiBean>> data) {
                        // Passes the payload as received, which may be null.
                        mView.onGetShoppingCart(data.getData());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        if (mView != null) {
                            mView.onShopCartOrCreateOrderFail();
                        }
                    }
                }));
    }

    /**
     * Releases coupons, then refreshes the user's scholarships whatever the outcome; selectIdList
     * is only forwarded to getUserAllScholarship.
     */
    public void sendCouponReleaseList(SendCouponRelease sendCouponRelease, List<ClassInfoBean> selectIdList) {
        if (mView != null) {
            mView.showLoadingDialog(XesApplicationUtil.application.getString(R.string.hk_order_creating));
        }
        // Caps the wait at 3000 ms (3 * 1000 with TimeUnit.MILLISECONDS); past that the Rx chain
        // ends in a TimeoutException instead of a result.
        addSubscribe(API.sendCouponReleaseList(sendCouponRelease)
                .timeout(3 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<SendCouponReleaseResponse>>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<SendCouponReleaseResponse>> data) {
                        if (mView != null) {
                            // Success reports code "0" with an empty message, so both outcomes
                            // share one toast callback.
                            mView.sendCouponReleaseToast(true, "0", "");
                        }
                        // false keeps getUserAllScholarship from opening a second loading dialog,
                        // since this method already opened one at its start.
                        getUserAllScholarship(selectIdList, false);
                    }

                    // super.onFailed is not called, so NetSubscriber's own failure handling is
                    // skipped; the server code is turned into a string for the toast callback.
                    @Override
                    public void onFailed(int code, String msg) {
                        if (mView != null) {
                            mView.sendCouponReleaseToast(false, String.valueOf(code), msg);
                        }
                        getUserAllScholarship(selectIdList, false);
                    }

                }));
    }

    /**
     * Failure runs NetSubscriber's ERROR_NONE handling and then hands the view null, so
     * onGetCurrentAmount must accept a null amount for the error case.
     */
    @Override
    public void getCurrentAmount(CurrentAmountRequest requestBean) {
        addSubscribe(API.getCurrentAmount(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CurrentAmountBean>>(mView, NetSubscriber.ERROR_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<CurrentAmountBean> data) {
                        mView.onGetCurrentAmount(data.getData());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        mView.onGetCurrentAmount(null);
                    }
                }));
    }

    /**
     * Both outcomes arrive through clearCouponResult: the whole response on success, null on
     * failure. onFailed skips super, so nothing beyond that callback happens on error.
     */
    @Override
    public void clearCoupon(String json) {
        addSubscribe(API.clearCoupon(json)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse data) {
                        mView.clearCouponResult(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        mView.clearCouponResult(null);
                    }
                }));
    }

    @Override
    public void getExpandRecommendCourse(ExpandRecommendRequestBean bean) {
        // Sends an explicit JSON Content-Type header alongside the class ids and page number taken
        // from the request bean.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        addSubscribe(NetHelper.getInstance().request(API.getExpandRecommendCourseInfo(headers, bean.getClaIds(), bean.getPage()), new NetSubscriber<BaseResponse<ExpandRecommendBean>>(mView) {
            @Override
            public void onDataSuccess(BaseResponse<ExpandRecommendBean> data) {
                Map<String, String> claURLMap = new HashMap<>();
                // A null response or payload returns here with no view callback, so neither
                // onGetExpandRecommendCourse nor onRecommendFail fires for an empty reply.
                if (data == null || data.getData() == null) {
                    return;
                }
                mView.onGetExpandRecommendCourse(data.getData());
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mView.onRecommendFail();
            }
        }));
    }

    @Override
    public void createOrder(final CreateOrderRequest createOrderRequest) {
        // Keeps only promotions whose stockId list is non-empty and writes the filtered list back
        // into the caller's request object, which the success handler below also reads. Example:
        // promotions for classes A, B and C, where only B has an empty stockId, leave A and C both
        // in the sent request and in the later matching.
        List<CreateOrderRequest.ClassPromotionsBean> result = new ArrayList<>();
        for (CreateOrderRequest.ClassPromotionsBean bean : createOrderRequest.getClassPromotions()) {
            if (!ListUtils.isEmpty(bean.stockId))
                result.add(bean);
        }
        createOrderRequest.setClassPromotions(result);

        addSubscribe(API.createOrderScholarship(createOrderRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CreateOrderResult>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<CreateOrderResult> resultBaseResponse) {
                        CreateOrderResult data = resultBaseResponse.getData();
                        if (data != null) {
                            // Stores the order flag on PaySuccessActivity's companion,
                            // process-wide state for later readers; it is set before the view is
                            // notified.
                            PaySuccessActivity.Companion.setOrderFlag(data.isOrderFlag);
                            if (createOrderRequest != null && createOrderRequest.getClassPromotions() != null &&
                                    createOrderRequest.getClassPromotions().size() > 0 && data.getPromotGroups() != null && data.getPromotGroups().size() > 0) {
                                // Copies goodsType, stockId and bookStockId from each sent
                                // promotion onto every response class with the same classId,
                                // across all groups. The loops cost promotions × groups × classes
                                // comparisons: two promotions, three groups and four classes each
                                // give 24 classId checks.
                                for (CreateOrderRequest.ClassPromotionsBean bean : createOrderRequest.getClassPromotions()) {
                                    for (CreateOrderResult.PromotGroupsBean promotGroupsBean : data.getPromotGroups()) {
                                        // A group with null or empty classes is skipped and the
                                        // remaining groups are still scanned for the current promotion.
                                        if (promotGroupsBean != null && promotGroupsBean.getClasses() != null && promotGroupsBean.getClasses().size() > 0) {
                                            for (CreateOrderResult.PromotGroupsBean.ClassesBean classesBean : promotGroupsBean.getClasses()) {
                                                // equals is called on the request's classId, so each
                                                // promotion needs a classId. A class id that appears
                                                // in several groups is updated in each of them.
                                                if (bean.getClassId().equals(classesBean.getClassId())) {
                                                    classesBean.goodsType = bean.goodsType;
                                                    classesBean.stockId = bean.stockId;
                                                    classesBean.bookStockId = bean.bookStockId;
                                                }
                                            }
                                        } else
                                            continue;
                                    }
                                }
                            }
                            // hideLoadingDialog closes a dialog this method never opens itself.
                            // When data is null, neither call is made and the view receives no
                            // callback.
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.createOrderSucc(data);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // Failure shares onShopCartOrCreateOrderFail with getShoppingCart, after
                        // NetSubscriber's SHOW_ERROR_TOAST handling has run through super.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.onShopCartOrCreateOrderFail();
                        }
                    }
                }));
    }


    /**
     * Cancels the given ids on the server. Only on success does it tell the view and then drop the
     * same ids string from ShoppingHistoryHelper's stored history, so a failed cancel leaves local
     * history as it was.
     */
    @Override
    public void deleteItem(String ids) {
        addSubscribe(API.cancelBaoming(ids)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse data) {
                        mView.deleteItemSucc();
                        ShoppingHistoryHelper.INSTANCE.deleteByClaId(ids);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        mView.deleteItemFail(msg);
                    }
                }));
    }

    /**
     * Opens a loading dialog and overrides only onDataSuccess; failures get NetSubscriber's
     * SHOW_ERROR_TOAST handling alone.
     */
    @Override
    public void getEvaluationInfo() {
        mView.showLoadingDialog();
        addSubscribe(API.getEvaluationInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<EvauationInfo>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<EvauationInfo> data) {
                        mView.onGetEvaluationSucc(data.getData());
                    }
                }));
    }

    /**
     * Only classId and payMonth are sent; clstype stays in the closure and is handed back with the
     * result, so the view can tell which request the list answers.
     */
    @Override
    public void xubao(String classId, String payMonth, int clstype) {
        mView.showLoadingDialog();
        addSubscribe(API.xubao(classId, payMonth)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<XubaoBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<XubaoBean>> data) {
                        mView.onxubaoSucc(data.getData(), clstype);
                    }
                }));
    }

    @Override
    public void getScholarshipData(final ArrayList<ClassInfoBean> recommendSelectList, final List<ClassInfoBean> currentSelectList, final CurrentAmountRequest currentAmountRequest) {
        // ScholarshipHelper converts both view selections into request items; the recommended list
        // fills the first slot of ScholarshipRequestBean and the current selection the second.
        List<ScholarshipClassRequestBean> recommendSelectListRequestBean = ScholarshipHelper.INSTANCE.getSelectRequestListByViewSelectList(recommendSelectList);
        List<ScholarshipClassRequestBean> requestBeans = ScholarshipHelper.INSTANCE.getSelectRequestListByViewSelectList(currentSelectList);
        ScholarshipRequestBean scholarshipRequestBean = new ScholarshipRequestBean(recommendSelectListRequestBean, requestBeans);
        addSubscribe(NetHelper.getInstance().request(API.getScholarshipData(scholarshipRequestBean),
                new NetSubscriber<BaseResponse<ArrayList<ScholarshipResponseBean>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<ArrayList<ScholarshipResponseBean>> data) {
                        // super.onDataSuccess runs before the mView check, so NetSubscriber's own
                        // success step happens even when the view is gone.
                        super.onDataSuccess(data);
                        if (mView == null) {
                            return;
                        }
                        // A null response becomes a null scholarship list. recommendSelectList and
                        // currentAmountRequest go back untouched, so the view receives the same
                        // inputs it passed in.
                        if (data == null) {
                            mView.onGetScholarshipDataSuccess(recommendSelectList, null, currentAmountRequest);
                        } else {
                            mView.onGetScholarshipDataSuccess(recommendSelectList, data.getData(), currentAmountRequest);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        if (mView == null) {
                            return;
                        }
                        // Failure returns only currentAmountRequest, not the selection lists.
                        mView.onGetScholarshipDataFail(currentAmountRequest);
                    }
                }));
    }

    @Override
    public void getUserAllScholarship(List<ClassInfoBean> currentSelectList, boolean showLoadingDialog) {
        // The dialog is optional because sendCouponReleaseList calls this with false after opening
        // its own.
        if (showLoadingDialog && mView != null) {
            mView.showLoadingDialog(XesApplicationUtil.application.getString(R.string.hk_order_creating));
        }
        List<ScholarshipClassRequestBean> requestBeans = ScholarshipHelper.INSTANCE.getSelectRequestListByViewSelectList(currentSelectList);
        // Unlike getScholarshipData, the recommended-selection slot is null here, so only the
        // current selection is sent.
        ScholarshipRequestBean scholarshipRequestBean = new ScholarshipRequestBean(null, requestBeans);
        addSubscribe(NetHelper.getInstance().request(API.getUserAllScholarship(scholarshipRequestBean),
                new NetSubscriber<BaseResponse<ArrayList<ScholarshipResponseBean>>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<ArrayList<ScholarshipResponseBean>> data) {
                        super.onDataSuccess(data);
                        if (mView == null) {
                            return;
                        }
                        // A null response is reported as success with a null list, not as failure;
                        // only onFailed reaches onGetUserAllScholarshipFail.
                        if (data == null) {
                            mView.onGetUserAllScholarshipSuccess(null);
                        } else {
                            mView.onGetUserAllScholarshipSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        if (mView == null) {
                            return;
                        }
                        mView.onGetUserAllScholarshipFail();
                    }
                }));
    }

    @Override
    public void getClassConflictInfo(List<FutureClassInfo.SelectedClassBean> list, ConflictRequest request) {
        // Without a stored student_id the method returns before any request and neither conflict
        // callback fires, so the view must not wait on one in that case.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return;
        }
        // list is wrapped in ClassConflictRequestBean for the call, while request itself is never
        // sent; it is only echoed to whichever callback fires.
        addSubscribe(NetHelper.getInstance().request(API.getClassConflictInfo(new ClassConflictRequestBean(list)),
                new NetSubscriber<BaseResponse<ClassConflictBean>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<ClassConflictBean> data) {
                        super.onDataSuccess(data);
                        if (mView == null) {
                            return;
                        }
                        // Unlike getUserAllScholarship, a missing payload counts as failure here,
                        // so onGetClassConflictSuccess always receives a non-null
                        // ClassConflictBean.
                        if (data == null || data.getData() == null) {
                            mView.onGetClassConflictFailure(request);
                        } else {
                            mView.onGetClassConflictSuccess(data.getData(), request);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        if (mView == null) {
                            return;
                        }
                        mView.onGetClassConflictFailure(request);
                    }
                }));
    }
}
