/*
 * Groups levels under one difficulty name and copies them into the DifficultInOneModel fields
 * through initData. The Parcel form is levelName, then the level count, then each LevelList
 * written inline. The Parcel constructor reads exactly that sequence back.
 */
package com.garrora.xes.app.common.ktx.entity.course

import android.os.Parcel
import android.os.Parcelable

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultInOneModel

data class LevelDegree(
    var levelName: String? = null,
    var levelList: MutableList<LevelList>
) : DifficultInOneModel() ,Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        mutableListOf<LevelList>().apply {
            // The count written before the items says how many LevelList records follow. A count
            // of 0 gives an empty list.
            val count = parcel.readInt()
            for (i in 0 until count) {
                add(
                    LevelList.CREATOR.createFromParcel(parcel)
                )
            }
        })

    /**
     * 初始化数据
     */
    fun initData() {
        diffName = levelName
        val childList = mutableListOf<DifficultChildInOneModel>()
        levelList.forEach {
            // For example, degree "3.7" becomes 3.7f and then 3, while a degree that is not a
            // number, such as "", gives 0. isSchoolContext is true only when isSchoolTest equals
            // 1.
            childList.add(
                DifficultChildInOneModel(
                    subDiffName = it.name,
                    subDiff = it.degree.toFloatOrNull()?.toInt() ?: 0,
                    subDiffDesc = it.introduce,
                    isSchoolContext = it.isSchoolTest == 1,
                    schoolTagContent = it.isSchoolTestContext
                )
            )
        }
        // diffName and subDiffs are not written by writeToParcel, so on this class they are set
        // only by calling initData.
        subDiffs = childList
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(levelName)
        // The size must precede the items, because the Parcel constructor needs it to know how
        // many LevelList records to read.
        parcel.writeInt(levelList.size)
        levelList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LevelDegree> {
        override fun createFromParcel(parcel: Parcel): LevelDegree {
            return LevelDegree(parcel)
        }

        override fun newArray(size: Int): Array<LevelDegree?> {
            return arrayOfNulls(size)
        }
    }

}
