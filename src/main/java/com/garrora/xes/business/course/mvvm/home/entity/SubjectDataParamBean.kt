/*
 * Holds the query parameters for a subject's course list and passes them between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field
 * order, because a Parcel is read by position and carries no field names. A nullable Int is stored
 * as a presence flag followed by its value. randomLongId is never written, so each copy rebuilt
 * from a Parcel gets a new id.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.mvvm.basebean.BaseRequestBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import java.util.UUID

/**
 * As this is a data class, equals, hashCode and copy use only the constructor properties.
 * randomLongId lives in the class body, so two beans with equal parameters still compare equal,
 * and copy() draws a new id.
 */
data class SubjectDataParamBean(
        var subjectId: String? = null, //科目id
        var subjectName: String? = null,//科目名称
        var scene:String?=null, //页脚标识
        var page: Int? = 1, //请求页数
        var pageSize: Int? = 3,//页大小
        var pageSource: Int? = 0, //page source
        var termIds: MutableList<String>? = mutableListOf(),  // 学期id
        var gradeId: String? = null,  //学科所在年级
        var groupType: Int? = null, // 类别
        var serviceCenterId: String? = null, // 中心
        var classModeIds: MutableList<String>? = mutableListOf(), // 机构标签
        var classModelLevelIds: MutableList<String>? = mutableListOf(),  // 班型,
        var iconType: Int? = null, //排序类型
        var gradeType: Int? = 0,//筛选类型
        var year: String? = "", // 年份
        var localCity: String? = "",
        // 默认取首页当前tab的id
        var tabType: String = getImplementation(IHomeBaseInfoManager::class.java)?.getHomeTab4Request()?.id.toString(),
        var selectCity: String? = "",//选中市
        var sourceClassId: String? = "",  // 来源班级id
        var bizType: String? = "", //biztype
        var registId: String? = null //注册班级ID
) : BaseRequestBean(), Parcelable {

    /**
     * [randomLongId]不参与序列化
     *
     */
    var randomLongId:Long = UUID.randomUUID().mostSignificantBits //前端区别每一次请求id

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(subjectId)
        writeString(subjectName)
        writeString(scene)
        // For example, page = 2 writes 1 then 2, and page = null writes only 0. The reader checks
        // that flag and reads the second int only when the flag is non-zero.
        if (page == null) writeInt(0) else{writeInt(1); writeInt(page!!)}
        if (pageSize == null) writeInt(0) else{writeInt(1); writeInt(pageSize!!)}
        if (pageSource == null) writeInt(0) else{writeInt(1); writeInt(pageSource!!)}
        writeStringList(termIds)
        writeString(gradeId)
        if (groupType == null) writeInt(0) else{writeInt(1); writeInt(groupType!!)}
        writeString(serviceCenterId)
        writeStringList(classModeIds)
        writeStringList(classModelLevelIds)
        if (iconType == null) writeInt(0) else{writeInt(1); writeInt(iconType!!)}
        if (gradeType == null) writeInt(0) else{writeInt(1); writeInt(gradeType!!)}
        writeString(year)
        writeString(localCity)
        // tabType is non-null, so a real string is always written here, which lets the reader use
        // !!. When no manager or home tab is found, its default is the text "null", because
        // toString() is called on the null result.
        writeString(tabType)
        writeString(selectCity)
        writeString(sourceClassId)
        writeString(bizType)
        writeString(registId)
    }

    class Creator : Parcelable.Creator<SubjectDataParamBean> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // Arguments are evaluated left to right, so each read takes from the Parcel in the
            // order writeToParcel wrote. A field that is added or moved must change in both
            // places.
            SubjectDataParamBean(
                    readString(),//subjectId
                    readString(),//subjectName
                    readString(), //scene
                    if (readInt() == 0) null else readInt(), //page
                    if (readInt() == 0) null else readInt(), //pageSize
                    if (readInt() == 0) null else readInt(), //pageSource
                    createStringArrayList(),//termIds
                    readString(),//gradeId
                    if (readInt() == 0) null else readInt(), //groupType
                    readString(), //serviceCenterId
                    createStringArrayList(),  // 机构标签
                    createStringArrayList(), // 班型类型
                    if (readInt() == 0) null else readInt(),  // 排序类型
                    if (readInt() == 0) null else readInt(), // gradeType
                    readString(), // 年份
                    readString(), //localCity
                    readString()!!, //tabType
                    readString(),//selectCity
                    readString(), // 来源班级id
                    readString(), // bizType
                    readString() //registId
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SubjectDataParamBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectDataParamBean> = Creator()
    }
}
