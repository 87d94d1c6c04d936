/*
 * Holds an order's delivery address, with the recipient, phone details and a usable flag, and
 * passes it between Android components through a Parcel. writeToParcel writes the fifteen fields
 * in their declared order, and createFromParcel reads them back in that same order into the
 * constructor, so the two lists must always change together. The Boolean travels as an int, either
 * 1 or 0.
 */
package com.elbevio.cloudlearning.classlearn.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderAddressBean(
        var provinceId: String? = null, //省地址
        var provinceName: String? = null, //省地址名称
        var cityId: String? = null,   //城市Id
        var cityName: String? = null, //城市名称
        var countyId: String? = null, //县Id
        var countyName: String? = null, //县
        var detailAddress: String? = null, //地址
        var postcode: String? = null, //邮编
        var mobilephoneNumber: String? = null, //手机号码
        var phoneNumber: String? = null,//电话号码
        var recipientName: String? = null,  //收件人
        var studentAddressId: String? = null, //地址ID
        var orderAddrAvailable: Boolean = false,//地址是否可用
        var phoneType: String? = null,
        var phoneAreaCode: String? = null) : Parcelable {

    /**
     * The name CREATOR is what Android looks up as the static creator field that every Parcelable
     * class needs.
     */
    companion object CREATOR : Parcelable.Creator<OrderAddressBean> {
        override fun createFromParcel(parcel: Parcel): OrderAddressBean {
            // The arguments are positional: the thirteenth read is the int for orderAddrAvailable,
            // where any nonzero value becomes true, so reordering here would quietly move values
            // into the wrong fields.
            return OrderAddressBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the given size.
         */
        override fun newArray(size: Int): Array<OrderAddressBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provinceId)
        parcel.writeString(provinceName)
        parcel.writeString(cityId)
        parcel.writeString(cityName)
        parcel.writeString(countyId)
        parcel.writeString(countyName)
        parcel.writeString(detailAddress)
        parcel.writeString(postcode)
        parcel.writeString(mobilephoneNumber)
        parcel.writeString(phoneNumber)
        parcel.writeString(recipientName)
        parcel.writeString(studentAddressId)
        // Writes 1 or 0 to match the readInt() != 0 test in createFromParcel.
        parcel.writeInt(if (orderAddrAvailable) 1 else 0)
        parcel.writeString(phoneType)
        parcel.writeString(phoneAreaCode)
    }


}
