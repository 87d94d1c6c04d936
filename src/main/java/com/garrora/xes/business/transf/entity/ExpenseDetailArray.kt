/*
 * A parcelable fee line, written by hand, next to Explanation and Content, which @Parcelize
 * generates. writeToParcel and CREATOR must use one order: name, price, positive as an int, then
 * explanation. Changing either one alone would make the read shift fields.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 转班确认页的一行费用明细；explanation 有值时行尾显示说明图标。Keys chosen: the field names, as the callers name them. */
data class ExpenseDetailArray(
        val name: String? = "",
        val price: String? = "",
        val positive: Boolean = true, // false：价格前加 "-"
        val explanation: Explanation? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(price)
        // Booleans travel as 1 or 0; the read treats any non-zero value as true.
        parcel.writeInt(if (positive) 1 else 0)
        // Null is allowed. It is read back with Explanation's class loader, so the parcelized type
        // resolves.
        parcel.writeParcelable(explanation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseDetailArray> = object : Parcelable.Creator<ExpenseDetailArray> {
            override fun createFromParcel(source: Parcel): ExpenseDetailArray {
                // A null name or price comes back as null, because the constructor defaults apply
                // only when an argument is left out.
                return ExpenseDetailArray(
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        source.readParcelable(Explanation::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<ExpenseDetailArray?> {
                // Slots start null, for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}

/** 费用说明弹窗的标题和各段说明。 */
@Parcelize
data class Explanation(val title: String? = "", val content: List<Content>? = null) : Parcelable

/** 费用说明的一段：小标题和说明文字。 */
@Parcelize
data class Content(val title: String? = "", val description: String? = "") : Parcelable
