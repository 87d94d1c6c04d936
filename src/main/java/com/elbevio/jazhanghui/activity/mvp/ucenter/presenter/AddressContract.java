/*
 * Declares the address-book presenter and view. Presenter calls cover listing, reading, adding,
 * updating, deleting and checking addresses, setting a default address, and loading areas by
 * parent id. The view receives the matching success or failure callbacks.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.google.gson.JsonObject;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Address;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressAdd;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressCheckBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressDelete;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressSelectResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Area;

import java.util.ArrayList;
import java.util.List;

public interface AddressContract {
    interface Presenter extends BasePresenter<View> {
        void getAddressList(String address, int type);
        void getAddressItem(String addressId);

        /**
         * The Address given here is passed back unchanged to setDefaultAddressSuc on success, so
         * the view gets the same object it chose.
         */
        void setDefaultAddress(String token, String addressId, Address address);

        void setSelectDefaultAddress(String token, String addressId);

        void getAreaInfo(String uid, int parentId);

        void addAddress(AddressAdd address);

        void updateAddress(AddressAdd address);

        void deleteAddress(AddressDelete addressDelete);

        void checkAddress(JsonObject jsonObject);
    }

    interface View extends BaseView {
        void setDefaultAddressSuc(Address address);
        /**
         * Receives null when the server reports a failure for the requested address.
         */
        void addressItemResult(Address address);
        void getAddressSuccess(List<Address> address);

        void getAddressError();

        void getAreaInfoSuccess(ArrayList<Area> result);

        /**
         * Receives the raw code and message that the presenter's onFailed was given.
         */
        void getAreaInfoFail(int code, String msg);

        void selectAddressSucc(AddressSelectResult result);

        void addAddressSucc();

        void updateAddressSucc();

        void deleteAddressSucc();

        void addAddressError();

        void deleteAddressRrror();

        void checkAddress (AddressCheckBean addressCheckBean);
    }
}
