package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class ClassDetailBean: Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassDetailBean> = Creator()
    }

    data class FeaturesItem(var value: Int = 0, var label: String? = null,
                            var description: String? = null, var icon: String? = null, var orderWeight: Int = 0)
        : Parcelable, Serializable {

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
            dest.writeString(label)
            dest.writeString(description)
            dest.writeString(icon)
            dest.writeInt(orderWeight)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FeaturesItem> = Creator()
        }

        class Creator : Parcelable.Creator<FeaturesItem> {
            override fun createFromParcel(parcel: Parcel): FeaturesItem {
                // The arguments follow the constructor's positional order. The three consecutive
                // strings would silently swap values if writeToParcel changed their order.
                return FeaturesItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<FeaturesItem?> {
                return arrayOfNulls(size)
            }
        }

    }
    data class CurriculumClientItem(var explain: String? = null, // 课节内容
                                    var classNum: Int = 0, // 课量节数
                                    var curriculumName: String? = null, // 每节课名称
                                    var label: String? = null, // 入学水平
                                    var labelType: String? = null, // 入学水平类型
                                    var classDisplayTime: String? = null, // 排课显示
                                    var tearchNames: String? = null, // 授课老师
                                    var status: Int = 0, // 售卖状态
                                    var classHourRules: MutableList<ClassHourRules?>? = null,  // 排课节次
                                    var outlinePartNames: MutableList<String>? = null,  // 课纲轮廓
                                    var subTitles: MutableList<String>? = null,  // 课程模块名称
                                    var subTitleObjects: MutableList<OutlineCurriculumBean?>? = null, // 课程模块名称
                                    var typeName: String? = null // 课程类型
                                   )
        : Parcelable, Serializable {

        // True when there are no subtitle objects or none of them has any text.
        fun getSubTitleObjectsIsEmpty(): Boolean {
            // A local copy lets the nullable var be smart-cast.
            val objects = subTitleObjects
            if (objects.isNullOrEmpty()) {
                return true
            }
            // Null entries are skipped. The first object with non-empty textList makes the result
            // false.
            for (sto in objects) {
                val totalContent = sto?.textList
                if (!totalContent.isNullOrEmpty()) {
                    return false
                }
            }
            return true
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in exactly the order createFromParcel reads them. Parcel data carries
         * no field names, so reordering, adding or removing a write without the matching read
         * shifts every later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(explain)
            dest.writeInt(classNum)
            dest.writeString(curriculumName)
            dest.writeString(label)
            dest.writeString(labelType)
            dest.writeString(classDisplayTime)
            dest.writeString(tearchNames)
            dest.writeInt(status)
            // The nullable list is encoded as a presence flag (0 = null list, 1 = present), then
            // its size, then a 0/1 flag before each element. For example, [rule, null] becomes 1,
            // 2, 1, <rule fields>, 0.
            val rules = classHourRules
            if (rules == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(rules.size)
                for (rule in rules) {
                    if (rule == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        rule.writeToParcel(dest, flags)
                    }
                }
            }
            // Paired with createStringArrayList on read. A null list round-trips as null, and an
            // empty list as empty.
            dest.writeStringList(outlinePartNames)
            dest.writeStringList(subTitles)
            val tos = subTitleObjects
            if (tos == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(tos.size)
                for (to in tos) {
                    if (to == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        to.writeToParcel(dest, flags)
                    }
                }
            }

            // typeName is last on both sides, after both list blocks.
            dest.writeString(typeName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CurriculumClientItem> = Creator()
        }

        class Creator : Parcelable.Creator<CurriculumClientItem> {
            override fun createFromParcel(parcel: Parcel): CurriculumClientItem {
                return CurriculumClientItem(parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The size is read only after a non-zero presence flag. A null list
                            // wrote no size, so reading one here would consume the next field.
                            val  rulesSize = parcel.readInt()
                            ArrayList<ClassHourRules?>(rulesSize).apply {
                                repeat(rulesSize) {
                                    // Each element's fields follow its flag inline with no length
                                    // prefix. ClassHourRules.CREATOR must read exactly what
                                    // rule.writeToParcel wrote.
                                    add(if (parcel.readInt() != 0) ClassHourRules.CREATOR.createFromParcel(parcel) else null)
                                }
                            }
                        },
                        parcel.createStringArrayList(),
                        parcel.createStringArrayList(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val  rulesSize = parcel.readInt()
                            ArrayList<OutlineCurriculumBean?>(rulesSize).apply {
                                repeat(rulesSize) {
                                    add(if (parcel.readInt() != 0) OutlineCurriculumBean.CREATOR.createFromParcel(parcel) else null)
                                }
                            }
                        },
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<CurriculumClientItem?> {
                return arrayOfNulls(size)
            }
        }

    }
    data class SegmentItem(var segmentName: String? = null, var segmentTime: Long = 0L) : Parcelable, Serializable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(segmentName)
            // This is written as a Long and must be read with readLong, not readInt.
            dest.writeLong(segmentTime)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SegmentItem> = Creator()
        }

        class Creator : Parcelable.Creator<SegmentItem> {
            override fun createFromParcel(parcel: Parcel): SegmentItem {
                return SegmentItem(parcel.readString(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<SegmentItem?> {
                return arrayOfNulls(size)
            }
        }

    }
}
