/*
 * Turns a group of home-page course cards into an Android Parcel and back, using a fixed field
 * order that writeToParcel emits and the Parcel constructor reads in step, so any added, removed
 * or reordered field must change both sides. Each nullable number, list or map is preceded by a 0
 * or 1 presence flag, lists and maps also by their size, and nested cards are written and rebuilt
 * by their own creators.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

import com.garrora.xes.business.course.mvvm.coursedifficult.entity.DifficultCourseCard
import kotlinx.parcelize.parcelableCreator

data class HomeDifficultGroupBean(
    var groupDesc: String? = null,
    var groupId: String? = null,
    var groupName: String? = null,
    var groupType: String? = null,
    val hasMorePage: Int? = null,
    val anchorPointName: String? = null,
    var difficultyCards: List<DifficultCourseCard>? = emptyList(),
    var courseCards: List<HomeCourseCardBean>? = ArrayList(),
    var requestId: String? = "",
    var morePageRoute: String? = "",
    var strategyInfo: Map<*, *>? = null,
    var viewType: Int? = 0
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let {
            source.readInt()
        },
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let {
            ArrayList<DifficultCourseCard>().also { list ->
                for (i in 0 until source.readInt()) {
                    list.add(DifficultCourseCard.CREATOR.createFromParcel(source))
                }
            }
        },
        source.readInt().takeIf { it != 0 }?.let {
            ArrayList<HomeCourseCardBean>().also { list ->
                for (i in 0 until source.readInt()) {
                    // Course cards are rebuilt through the creator that kotlinx.parcelize resolves
                    // for HomeCourseCardBean, while difficulty cards above use their own CREATOR.
                    list.add(parcelableCreator<HomeCourseCardBean>().createFromParcel(source))
                }
            }
        },
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let {
            // Keys and values are read in the same alternating order writeValue wrote them, and
            // the result is always a mutable, insertion-ordered map, whatever map type was
            // written.
            mutableMapOf<Any?, Any?>().also {
                for (i in 0 until source.readInt()) {
                    it.put(
                        source.readValue(HomeDifficultGroupBean::class.java.classLoader),
                        source.readValue(HomeDifficultGroupBean::class.java.classLoader)
                    )
                }
            }
        },
        source.readInt().takeIf { it != 0 }?.let {
            source.readInt()
        }

    )

    override fun describeContents() = 0

    /**
     * Each list and map is accessed with the !! operator after its null check because the
     * properties are var, so the compiler cannot smart-cast them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupDesc)
        dest.writeString(groupId)
        dest.writeString(groupName)
        dest.writeString(groupType)
        if (hasMorePage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hasMorePage)
        }
        dest.writeString(anchorPointName)
        if (difficultyCards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(difficultyCards!!.size)
            difficultyCards!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (courseCards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(courseCards!!.size)
            courseCards!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(requestId)
        dest.writeString(morePageRoute)
        if (strategyInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(strategyInfo!!.size)
            strategyInfo!!.forEach {
                // writeValue marshals only types that Parcel supports, so every key and value in
                // strategyInfo must be one of them.
                dest.writeValue(it.key)
                dest.writeValue(it.value)
            }
        }
        if (viewType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(viewType!!)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a plain static field, which is where the Android framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HomeDifficultGroupBean> = object :
            Parcelable.Creator<HomeDifficultGroupBean> {
            override fun createFromParcel(source: Parcel): HomeDifficultGroupBean {
                return HomeDifficultGroupBean(source)
            }

            override fun newArray(size: Int): Array<HomeDifficultGroupBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
