/*
 * Holds one scholarship voucher, with its amount, name, validity, rules and the class groups it
 * applies to, and lets it move between Android components either by Java serialization or through
 * a Parcel. The primary constructor passes the amount as text, the name, the validity and the
 * rules up to ScholarshipDiscountBean. writeToParcel and Creator.createFromParcel are a matched
 * pair: both walk the fields in one fixed order, and nullable numbers and lists are prefixed by an
 * int presence flag. Any field added, removed or reordered in one must be changed the same way in
 * the other, or later reads land on the wrong values. copyData overwrites an existing instance in
 * place from another one.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model

import android.os.Parcel
import android.os.Parcelable
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean
import java.io.Serializable

/**
 * The superclass gets denomination as a string, so 50 becomes "50" and a null denomination becomes
 * the empty string.
 */
data class ScholarshipResponseBean(var voucherId: String? = "",
                                   var denomination: Int? = 0,
                                   var scholarshipName: String? = "",
                                   var validTime: String? = "",
                                   var scholarshipRule: List<String>? = null,
                                   var springClassGroup: ArrayList<ClassGroupBean?>? = null,
                                   var winterClassGroup: ArrayList<ClassGroupBean?>? = null,
                                   var unique: Int? = 0,
                                   var uid: String? = "",
                                   var dealSpringClassGroup: ArrayList<ScholarshipClassResponseBean>? = null,
                                   var dealWinterClassGroup: ArrayList<ScholarshipClassResponseBean>? = null,
                                   var isSelect: Boolean = false, //用来判断是否被选中,
                                   var saveTime: Long = 0,
                                   var isManually: Boolean = true //手动抢单标志
) : ScholarshipDiscountBean("", "", denomination?.toString()
        ?: "", scholarshipName, validTime, scholarshipRule), Serializable, Parcelable {
    /**
     * Assigns references, so afterwards both objects share the same list instances rather than
     * separate ones. uid is not assigned and keeps its current value. With a null otherData, every
     * nullable field becomes null, isSelect becomes false and saveTime becomes 0. isManually also
     * becomes false, which differs from its constructor default of true.
     */
    fun copyData(otherData: ScholarshipResponseBean?) {
        this.voucherId = otherData?.voucherId
        this.denomination = otherData?.denomination
        this.scholarshipName = otherData?.scholarshipName
        this.scholarshipRule = otherData?.scholarshipRule
        this.springClassGroup = otherData?.springClassGroup
        this.winterClassGroup = otherData?.winterClassGroup
        this.unique = otherData?.unique
        this.validTime = otherData?.validTime
        this.dealSpringClassGroup = otherData?.dealSpringClassGroup
        this.dealWinterClassGroup = otherData?.dealWinterClassGroup
        this.isSelect = otherData?.isSelect ?: false
        this.saveTime = otherData?.saveTime ?: 0
        this.isManually = otherData?.isManually ?: false
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScholarshipResponseBean> = Creator()
    }

    class Creator : Parcelable.Creator<ScholarshipResponseBean> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. For a nullable Int, a
         * leading 0 means null and any other value means the number follows. For example, the ints
         * 1, 50 give a denomination of 50, while a lone 0 gives null and consumes nothing more.
         */
        override fun createFromParcel(source: Parcel): ScholarshipResponseBean {
            val voucherId = source.readString()
            val denomination: Int?
            if (source.readInt() == 0) {
                denomination = null
            } else {
                denomination = source.readInt()
            }
            val scholarshipName = source.readString()
            val validTime = source.readString()
            // createStringArrayList returns null when writeStringList was given null, so
            // scholarshipRule needs no separate presence flag.
            val scholarshipRule = source.createStringArrayList()
            val springClassGroup: ArrayList<ClassGroupBean?>?
            if (source.readInt() == 0) {
                springClassGroup = null
            } else {
                // Each element is preceded by its own flag, so null entries come back as null at
                // the same positions.
                val size = source.readInt()
                springClassGroup = ArrayList<ClassGroupBean?>(size)
                for (index in 0 until size) {
                    if (source.readInt() == 0) {
                        springClassGroup.add(null)
                    } else {
                        springClassGroup.add(ClassGroupBean.CREATOR.createFromParcel(source))
                    }
                }
            }
            val winterClassGroup: ArrayList<ClassGroupBean?>?
            if (source.readInt() == 0) {
                winterClassGroup = null
            } else {
                val size = source.readInt()
                winterClassGroup = ArrayList<ClassGroupBean?>(size)
                for (index in 0 until size) {
                    if (source.readInt() == 0) {
                        winterClassGroup.add(null)
                    } else {
                        winterClassGroup.add(ClassGroupBean.CREATOR.createFromParcel(source))
                    }
                }
            }
            val unique: Int?
            if (source.readInt() == 0) {
                unique = null
            } else {
                unique = source.readInt()
            }
            val uid = source.readString()
            val dealSpringClassGroup: ArrayList<ScholarshipClassResponseBean>?
            if (source.readInt() == 0) {
                dealSpringClassGroup = null
            } else {
                val size = source.readInt()
                dealSpringClassGroup = ArrayList<ScholarshipClassResponseBean>(size)
                for (index in 0 until size) {
                    // Unlike the class-group lists, these elements have no per-item flag, which
                    // matches the writer, since it writes each item directly.
                    dealSpringClassGroup.add(ScholarshipClassResponseBean.CREATOR.createFromParcel(source))
                }
            }
            var dealWinterClassGroup: ArrayList<ScholarshipClassResponseBean>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                val list = ArrayList<ScholarshipClassResponseBean>(size)
                for (index in 0 until size) {
                    list.add(ScholarshipClassResponseBean.CREATOR.createFromParcel(source))
                }
                dealWinterClassGroup = list
            }
            // Booleans travel as ints, and any non-zero value reads as true.
            val isSelect = source.readInt() != 0
            val saveTime = source.readLong()
            val isManually = source.readInt() != 0
            return ScholarshipResponseBean(voucherId, denomination, scholarshipName, validTime, scholarshipRule,
                    springClassGroup, winterClassGroup, unique, uid, dealSpringClassGroup, dealWinterClassGroup,
                    isSelect, saveTime, isManually)
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcel framework then fills.
         */
        override fun newArray(size: Int): Array<ScholarshipResponseBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 reports that no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes flags exactly as createFromParcel expects them. For example, a springClassGroup
     * holding a group followed by null is written as 1, 2, 1, the group's own fields, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(voucherId)
        if (denomination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(denomination!!)
        }
        dest.writeString(scholarshipName)
        dest.writeString(validTime)
        // writeStringList handles a null list itself, so no presence flag is written here.
        dest.writeStringList(scholarshipRule)
        if (springClassGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(springClassGroup!!.size)
            for (item in springClassGroup!!) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        if (winterClassGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(winterClassGroup!!.size)
            for (item in winterClassGroup!!) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        if (unique == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unique!!)
        }
        dest.writeString(uid)
        if (dealSpringClassGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dealSpringClassGroup!!.size)
            for (item in dealSpringClassGroup!!) {
                // No per-item null flag is written here, so the reader's loop reads exactly size
                // elements back to back.
                item.writeToParcel(dest, flags)
            }
        }
        if (dealWinterClassGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dealWinterClassGroup!!.size)
            for (item in dealWinterClassGroup!!) {
                item.writeToParcel(dest, flags)
            }
        }
        // The final three values must keep this order (int, long, int), because the reader takes
        // isSelect, then saveTime, then isManually.
        dest.writeInt(if (isSelect) 1 else 0)
        dest.writeLong(saveTime)
        dest.writeInt(if (isManually) 1 else 0)
    }
}
