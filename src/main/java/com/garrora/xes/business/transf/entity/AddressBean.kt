/*
 * Holds an address with recipient and phone fields and can build a copy of it for sending. In that
 * copy the place names, the detail text and the mobile number go through RSA.encryptByPublic,
 * while ids, phoneNumber and recipientName are copied unchanged.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.app.common.utils.ecryption.RSA

class AddressBean : Parcelable {

    /**
     * 首次添加地址为null
     */
    var id: String? = ""
    var cityId: String? = ""
    var cityName: String? = ""
    var countyId: String? = ""
    var countyName: String? = ""
    var detailAddress: String? = ""
    var mobilephoneNumber: String? = ""
    var phoneNumber: String? = ""
    var postcode: String? = ""
    var provinceId: String? = ""
    var provinceName: String? = ""
    var recipientName: String? = ""
    var studentAddressId: String? = ""

    /**
     * Returns a new bean and leaves this one untouched. A null source text field is not encrypted,
     * so the copy keeps its default "" for that field instead of null.
     */
    fun getEncryptObject(): AddressBean {
        val encryptAddressBean = AddressBean()
        encryptAddressBean.id = id
        encryptAddressBean.cityId = cityId
        encryptAddressBean.countyId = countyId
        encryptAddressBean.phoneNumber = phoneNumber
        encryptAddressBean.provinceId = provinceId
        encryptAddressBean.recipientName = recipientName
        encryptAddressBean.studentAddressId = studentAddressId
        // Encryption runs only for non-null values, and RSA.encryptByPublic is called once for
        // each such field, up to five times.
        cityName?.let {
            encryptAddressBean.cityName = RSA.encryptByPublic(it)
        }
        countyName?.let {
            encryptAddressBean.countyName = RSA.encryptByPublic(it)
        }
        detailAddress?.let {
            encryptAddressBean.detailAddress = RSA.encryptByPublic(it)
        }
        mobilephoneNumber?.let {
            encryptAddressBean.mobilephoneNumber = RSA.encryptByPublic(it)
        }
        provinceName?.let {
            encryptAddressBean.provinceName = RSA.encryptByPublic(it)
        }
        return encryptAddressBean
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(parcel: Parcel): AddressBean {
            parcel.readInt()
            return AddressBean()
        }

        override fun newArray(size: Int): Array<AddressBean?> {
            return arrayOfNulls(size)
        }
    }
}
