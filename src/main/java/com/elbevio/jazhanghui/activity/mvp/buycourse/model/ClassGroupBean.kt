/*
 * Carries one class id and its selected stock ids, serializable by Java or flattened into an
 * Android Parcel.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ClassGroupBean(var classId: String? = "", var selectedStockIds: MutableList<String>? =null): Serializable,Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeStringList(selectedStockIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassGroupBean> {
        /**
         * Reads fields in the same order writeToParcel writes them, classId then list; a null list
         * comes back null, otherwise as a new ArrayList.
         */
        override fun createFromParcel(parcel: Parcel): ClassGroupBean {
            return ClassGroupBean(
                parcel.readString(),
                parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ClassGroupBean?> {
            return arrayOfNulls(size)
        }
    }


}
