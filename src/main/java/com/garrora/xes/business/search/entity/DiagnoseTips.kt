/*
 * Carries diagnosis tip data (a flag, a link, a title, some text and tracking parameters) as a
 * SearchResultDataType that parcels itself by hand. The two fields that Parcel can't mark null on
 * its own, the Boolean and the strategyInfo map, each get a leading presence flag. The map is
 * written as its size followed by key and value pairs through writeValue, so its keys and values
 * must be types that Parcel.writeValue supports.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

/**
 * 描述：诊断数据
 */
data class DiagnoseTips(
    /**
     * diagnose
     */
    var diagnose: Boolean? = false,

    /**
     * diagnoseUrl
     */
    var diagnoseUrl: String? = "",

    /**
     * title
     */
    var title: String? = "",
    /**
     * context
     */
    var context: String? = "",
    /**
     * 埋点参数
     */
    var strategyInfo: Map<Any?, Any?>? = emptyMap(),

) : SearchResultDataType(), Parcelable {
    /**
     * The Boolean is read as two ints: a presence flag, then 1 for true or 0 for false, so null,
     * true and false all survive a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { flag ->
            if (flag == 0) {
                null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order they were written, which is the
                // source map's iteration order. Values are resolved with this class's class
                // loader.
                LinkedHashMap<Any?, Any?>(size).apply {
                    repeat(size) {
                        put(
                            parcel.readValue(DiagnoseTips::class.java.classLoader),
                            parcel.readValue(DiagnoseTips::class.java.classLoader)
                        )
                    }
                }
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        diagnose.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(diagnoseUrl)
        parcel.writeString(title)
        parcel.writeString(context)
        strategyInfo.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.entries.forEach { e ->
                    parcel.writeValue(e.key)
                    parcel.writeValue(e.value)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiagnoseTips> {
        override fun createFromParcel(parcel: Parcel): DiagnoseTips {
            return DiagnoseTips(parcel)
        }

        override fun newArray(size: Int): Array<DiagnoseTips?> {
            return arrayOfNulls(size)
        }
    }

}
