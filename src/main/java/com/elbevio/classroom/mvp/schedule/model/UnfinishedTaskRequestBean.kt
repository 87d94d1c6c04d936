/*
 * Builds the query for unfinished tasks: one item per class, each copying a ClassBean's classId,
 * registIdList, curriculumList and isSupervise. The outer bean is created from a ClassBean list or
 * from a Parcel and writes its items with writeTypedList. Each item writes its own four fields
 * through Serializable and value calls in a fixed order.
 */
package com.elbevio.classroom.mvp.schedule.model

import android.os.Parcel
import android.os.Parcelable
import com.elbevio.classroom.mvp.room.model.ClassBean

/**
 * @description 最新的未完成任务查询对象类
 */
class UnfinishedTaskRequestBean() : Parcelable {

    /**遗留任务的班级信息*/
    var classInfo: ArrayList<UnfinishedTaskRequestItemBean>? = null

    /**classBeanList 为空的情况，后续需要另外调用 classInfo 方法对 classInfo 赋值*/
    constructor(classBeanList: MutableList<ClassBean>?) : this() {
        // A null list leaves classInfo null; an empty list yields an empty classInfo. For three
        // ClassBeans, classInfo ends up with three items in the same order.
        classBeanList?.let {
            this.classInfo = arrayListOf<UnfinishedTaskRequestItemBean>()
            for (bean in it) {
                classInfo?.add(UnfinishedTaskRequestItemBean(bean))
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        // A null list written to the parcel is read back as null.
        classInfo = parcel.createTypedArrayList(UnfinishedTaskRequestItemBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each item goes through UnfinishedTaskRequestItemBean.writeToParcel, which is why the
        // reader needs that item's CREATOR.
        parcel.writeTypedList(classInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnfinishedTaskRequestBean> {
        override fun createFromParcel(parcel: Parcel): UnfinishedTaskRequestBean {
            return UnfinishedTaskRequestBean(parcel)
        }

        override fun newArray(size: Int): Array<UnfinishedTaskRequestBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 具体的"班级对象"
     */
    class UnfinishedTaskRequestItemBean() : Parcelable {
        /** 班级id*/
        var classId: String? = null
        /** registId列表 */
        var registIdList: ArrayList<String>? = null
        /**当前班级周一到周日课程*/
        var curriculumList :ArrayList<ClassRoomCurriculumBean.CurriculumListBean>? = null
        /**是否可以查看学生作业与反馈*/
        var isSupervise: Int? = null

        /**
         * The read order classId, registIdList, curriculumList, isSupervise must match writeToParcel.
         */
        constructor(parcel: Parcel) : this() {
            classId = parcel.readString()
            registIdList = parcel.readSerializable() as? ArrayList<String>
            curriculumList = parcel.readSerializable() as? ArrayList<ClassRoomCurriculumBean.CurriculumListBean>
            // readValue returns null for a null written by writeValue, so an unset isSupervise
            // stays null rather than becoming 0.
            isSupervise = parcel.readValue(Int::class.java.classLoader) as? Int
        }

        /**
         * A null ClassBean gives an item whose four fields all stay null.
         */
        constructor(classBean: ClassBean?) : this() {
            classBean?.let {
                classId = it.classId
                // The item takes whatever list the ClassBean returns; this line builds no new
                // list.
                registIdList = it.registIdList
                curriculumList = it.curriculumList
                isSupervise = it.isSupervise
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(classId)
            parcel.writeSerializable(registIdList)
            // writeSerializable needs every element of curriculumList to be Serializable, or the
            // write fails.
            parcel.writeSerializable(curriculumList)
            parcel.writeValue(isSupervise)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UnfinishedTaskRequestItemBean> {
            override fun createFromParcel(parcel: Parcel): UnfinishedTaskRequestItemBean {
                return UnfinishedTaskRequestItemBean(parcel)
            }

            override fun newArray(size: Int): Array<UnfinishedTaskRequestItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
