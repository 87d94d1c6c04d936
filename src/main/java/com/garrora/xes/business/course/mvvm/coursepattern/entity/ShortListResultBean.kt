/*
 * Holds one page of short-list filter results (course cards, a group, paging values and a strategy
 * map) and writes it to and rebuilds it from an Android Parcel. writeToParcel and
 * Creator.createFromParcel must visit the fields in the same order. Each nullable Int, the card
 * list and the map are preceded by a 0 or 1 presence flag. Card records are written by
 * CourseCard.writeToParcel and read back through CourseCard.CREATOR, so that pair has to stay in
 * step as well.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 短名单筛选结果实体类
 */
data class ShortListResultBean(
    val courseCards: List<CourseCard>? = null,
    val groupId: Int? = null,
    val groupName: String? = null,
    val hasMorePage: Int? = null,
    val page: Int? = null,
    val pageSize: Int? = null,
    val strategyInfo: Map<*, *>? = null
) : Parcelable {

    // 可空字段先写入标记(0为空,1非空),非空时再写入数据
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (courseCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many card records follow; three cards are written as
            // 1, 3, then three card records.
            parcel.writeInt(courseCards.size)
            for (card in courseCards) {
                card.writeToParcel(parcel, flags)
            }
        }
        if (groupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupId)
        }
        // No flag is needed here because writeString records a null string itself and readString
        // returns it as null.
        parcel.writeString(groupName)
        if (hasMorePage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hasMorePage)
        }
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }
        if (strategyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(strategyInfo.size)
            for ((key, value) in strategyInfo) {
                // writeValue tags each key and value with its type so readValue can rebuild it; a
                // type Parcel cannot write makes this call throw.
                parcel.writeValue(key)
                parcel.writeValue(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShortListResultBean> {
        override fun createFromParcel(parcel: Parcel): ShortListResultBean {
            val courseCards: List<CourseCard>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CourseCard>(size)
                var i = 0
                while (i != size) {
                    list.add(CourseCard.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            // The flag is read before the value: a groupId of 5 arrives as 1 then 5 and becomes 5,
            // while a null arrives as a single 0.
            val groupId = if (parcel.readInt() == 0) null else parcel.readInt()
            val groupName = parcel.readString()
            val hasMorePage = if (parcel.readInt() == 0) null else parcel.readInt()
            val page = if (parcel.readInt() == 0) null else parcel.readInt()
            val pageSize = if (parcel.readInt() == 0) null else parcel.readInt()
            var strategyInfo: Map<*, *>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val map = LinkedHashMap<Any?, Any?>(size)
                var i = 0
                while (i != size) {
                    // The key is read before its value, matching the write order; this class's
                    // loader lets readValue resolve Parcelable or Serializable values.
                    map[parcel.readValue(ShortListResultBean::class.java.classLoader)] =
                        parcel.readValue(ShortListResultBean::class.java.classLoader)
                    i++
                }
                strategyInfo = map
            }
            return ShortListResultBean(courseCards, groupId, groupName, hasMorePage, page, pageSize, strategyInfo)
        }

        override fun newArray(size: Int): Array<ShortListResultBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name the Parcelable mechanism
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShortListResultBean> = Creator()
    }
}
