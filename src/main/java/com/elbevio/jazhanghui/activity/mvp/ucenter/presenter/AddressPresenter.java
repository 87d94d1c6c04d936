/*
 * Carries out address-book requests through the injected API and turns each reply into one view
 * callback. All calls except checkAddress go through compose with RxUtil.rxSchedulerHelper and
 * then subscribeWith; checkAddress hands its call to NetHelper.request instead. Each NetSubscriber
 * is created with an error mode, and the overrides add only what differs from that mode: null-data
 * checks, a status check, and TrackUtil events for adding an address.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.google.gson.JsonObject;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Address;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressAdd;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressCheckBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressDelete;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressSelectResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Area;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddressPresenter extends RxPresenter<AddressContract.View> implements AddressContract.Presenter {
    /**
     * Endpoint client given at construction; since the field is named API, every API.x call below
     * uses this instance.
     */
    private API API;

    @Inject
    public AddressPresenter(API api) {
        API = api;
    }

    @Override
    public void getAddressList(String uid, int type) {
        // Uses SHOW_ERROR_VIEW rather than the toast mode of most calls here; a null list goes to
        // getAddressError, while an empty list still goes to getAddressSuccess.
        addSubscribe(API.getAddressList(type)
                .compose(RxUtil.<BaseResponse<List<Address>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<Address>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<Address>> response) {
                        if (response.getData() != null) {
                            mView.getAddressSuccess(response.getData());
                        } else {
                            mView.getAddressError();
                        }
                    }
                }));
    }

    @Override
    public void getAddressItem(String addressId) {
        // ACTION_NONE mode. Success passes the data on without a null check and without calling
        // super. A failed response becomes addressItemResult(null), so the view sees null for both
        // an empty reply and a failed one.
        addSubscribe(API.getAddressItem(addressId)
                .compose(RxUtil.<BaseResponse<Address>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Address>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<Address> response) {
                        mView.addressItemResult(response.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.addressItemResult(null);
                    }
                }));
    }

    @Override
    public void checkAddress(JsonObject jsonObject) {
        // Sent through NetHelper.getInstance().request instead of the compose-and-subscribe chain,
        // but the result is still registered with addSubscribe like the others.
        addSubscribe(NetHelper.getInstance().request(API.checkAddress(jsonObject),
                new NetSubscriber<BaseResponse<AddressCheckBean>>(mView,NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<AddressCheckBean> response) {
                super.onDataSuccess(response);
                mView.checkAddress(response.getData());

            }
        }));
    }

    @Override
    public void setDefaultAddress(String uid, String addressId, final Address address) {
        addSubscribe(API.setDefalutAddress(addressId).compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse response) {
                        // Success is checked again by statusCode 0 inside onDataSuccess; any other
                        // code shows the server message through showErrorMsg instead of calling
                        // setDefaultAddressSuc.
                        if (response.getStatusCode() == 0) {
                            // Hands back the caller's Address, not data from the reply, which is
                            // an untyped BaseResponse.
                            mView.setDefaultAddressSuc(address);
                        } else {
                            mView.showErrorMsg(response.getMsg());
                        }
                    }

                }));
    }

    @Override
    public void setSelectDefaultAddress(String uid, String jsonObject) {
        // The id string goes straight to setSelectDefalutAddress, and the reply carries an
        // AddressSelectResult rather than a bare status.
        addSubscribe(API.setSelectDefalutAddress(jsonObject).compose(RxUtil.<BaseResponse<AddressSelectResult>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<AddressSelectResult>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<AddressSelectResult> response) {
                        AddressSelectResult data = response.getData();
                        // Null data gets no view callback at all.
                        if (data != null) {
                            mView.selectAddressSucc(data);
                        }
                    }
                }));
    }

    @Override
    public void getAreaInfo(String uid, int parentId) {
        addSubscribe(API.getAreaInfo(parentId)
                .compose(RxUtil.<BaseResponse<ArrayList<Area>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ArrayList<Area>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<ArrayList<Area>> response) {
                        // Data is forwarded unchecked and may be null.
                        mView.getAreaInfoSuccess(response.getData());
                    }

                    // Does not call super, so getAreaInfoFail is the only reaction this code adds
                    // on failure.
                    @Override
                    public void onFailed(int code, String msg) {
                        mView.getAreaInfoFail(code, msg);
                    }
                }));
    }

    @Override
    public void addAddress(AddressAdd addressAdd) {
        addSubscribe(API.addAddress(addressAdd).compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse response) {
                        // Success tracks a fixed toast text; the failure branches below reuse the
                        // same event id with the server message or a fixed no-network text.
                        mView.addAddressSucc();
                        Map<String, Object> addAddressParams = new HashMap<>();
                        addAddressParams.put("toast_value", "添加收货地址成功");
                        TrackUtil.track("14-007-001$0.0.2", addAddressParams);
                    }

                    // Only this failure path calls addAddressError; onNetFailed tracks the failure
                    // but does not call it.
                    @Override
                    public void onFailed(int statusCode, String message) {
                        super.onFailed(statusCode, message);
                        Map<String, Object> addAddressParams = new HashMap<>();
                        addAddressParams.put("toast_value", message);
                        TrackUtil.track("14-007-001$0.0.2", addAddressParams);
                        mView.addAddressError();
                    }

                    @Override
                    public void onNetFailed(int statusCode, String message) {
                        super.onNetFailed(statusCode, message);
                        Map<String, Object> addAddressParams = new HashMap<>();
                        // The fixed text is tracked instead of the message argument, so every
                        // network failure records the same value.
                        addAddressParams.put("toast_value", "网络未连接");
                        TrackUtil.track("14-007-001$0.0.2", addAddressParams);
                    }
                }));
    }

    @Override
    public void updateAddress(AddressAdd addressAdd) {
        // Only success is overridden, and the view gets no callback on errors from this code.
        addSubscribe(API.UpdateAddress(addressAdd).compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse response) {
                        mView.updateAddressSucc();
                    }
                }));
    }

    @Override
    public void deleteAddress(AddressDelete addressDelete) {
        // As in updateAddress, the reply body is not read; any data the server returns is not
        // passed on.
        addSubscribe(API.deleteAddress(addressDelete).compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse response) {
                        mView.deleteAddressSucc();
                    }
                }));
    }
}
