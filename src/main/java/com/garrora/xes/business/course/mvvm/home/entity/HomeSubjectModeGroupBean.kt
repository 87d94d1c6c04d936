/*
 * Holds one home-page group's display data (group info, mode and curated course cards, styling, a
 * strategy map and class-type id lists) and passes it across Android Parcel boundaries with
 * hand-written serialization. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back positionally in that same order, so the two must always
 * change together. Nullable Ints, both card lists and the map are written as a 0/1 presence flag
 * followed by the value, or by a size and the elements. Strings and string lists rely on Parcel's
 * own null encoding.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard
import kotlinx.parcelize.parcelableCreator

/**
* @Description : 模式组数据实体
*/
data class HomeSubjectModeGroupBean(
        var groupDesc: String? = null,//强制分组描述
        var groupId: String? = null,//强制分组id
        var groupName: String? = null,//强制分组名称
        var groupType: String? = null,//强制分组Code
        val isExperience: String? = null,// 	是否是体验服务

        val groupBgImg: String? = null,//组图片url
        val groupBgImgColor: String? = null,//强制分组背景颜色
        val groupMoreBgImg: String? = null,//强制分组更多背景图
        val hasMorePage:Int? = null,//是否有更多按钮
        val anchorPointName:String? = null,//锚点名称
        var modeCards: MutableList<CourseCard>? = null,//模式课程信息卡

        var courseCards:MutableList<HomeCourseCardBean>? = null,//精选课程集合

        var requestId: String? = "",
        var morePageRoute:String? = "",

        var strategyInfo: Map<*,*>? = null,
        var viewType:Int? = 0,
        val groupTitle:String? = null,//页面标题
        val groupSubTitle:String? = null,//页面描述
        val startColor:String? = null,//渐变背景色范围开始颜色
        val endColor:String? = null,//渐变背景色范围结束颜色
        val backgroundImages:String? = null,   //    背景底图列表
        val promotionContent:String? = null,     //  促销文案内容
        val isSpecialCourse:String? = null,// 特殊课程 true:特殊课程; false:普通课程
        val styleType:String? = null,// 样式类型  DEFAULT: 默认样式; SPECIAL_STYLE： 特殊样式

        //避坑指南组
        var sourceClassId: String? = null, //  单科报班id
        var classModeIds: ArrayList<String>? = null,// classModeIds 班型id
        var classModelLevelIds: ArrayList<String>? = null   //  classModelLevelIds  班型分水岭id

) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeSubjectModeGroupBean> = Creator()
    }

    class Creator : Parcelable.Creator<HomeSubjectModeGroupBean> {
        override fun createFromParcel(parcel: Parcel): HomeSubjectModeGroupBean {
            // Constructor arguments are filled positionally by consecutive reads, so the ninth
            // argument is hasMorePage's flag-and-value pair; moving one write in writeToParcel
            // shifts every later field.
            return HomeSubjectModeGroupBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Each CourseCard is read by its own CREATOR straight from this parcel with no
                    // per-element null marker, matching the it.writeToParcel calls on the write
                    // side.
                    CourseCard.CREATOR.createFromParcel(
                        parcel
                    )
                },
                if(parcel.readInt() == 0) null else MutableList(parcel.readInt()){
                    // parcelableCreator from kotlinx.parcelize looks up HomeCourseCardBean's
                    // creator; elements use the same size-then-items layout as modeCards.
                    parcelableCreator<HomeCourseCardBean>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The map comes back as a LinkedHashMap, so entries keep the order they were
                    // written in; keys and values are restored through readValue with this class's
                    // loader.
                    val size = parcel.readInt()
                    LinkedHashMap<Any?, Any?>(size).apply {
                        repeat(size) {
                            put(
                                parcel.readValue(HomeSubjectModeGroupBean::class.java.classLoader),
                                parcel.readValue(HomeSubjectModeGroupBean::class.java.classLoader)
                            )
                        }
                    }
                },
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        /**
         * Supplies a typed array of nulls sized for the caller.
         */
        override fun newArray(size: Int): Array<HomeSubjectModeGroupBean?> {
            return arrayOfNulls(size)
        }
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // writeString accepts null directly, so plain string fields need no presence flag.
            writeString(groupDesc)
            writeString(groupId)
            writeString(groupName)
            writeString(groupType)
            writeString(isExperience)
            writeString(groupBgImg)
            writeString(groupBgImgColor)
            writeString(groupMoreBgImg)
            // Example: hasMorePage = 3 writes 1 then 3, while null writes only 0, and the reader
            // skips the second readInt.
            if(hasMorePage == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(hasMorePage)
            }
            writeString(anchorPointName)
            if(modeCards == null){
                writeInt(0)
            }else{
                writeInt(1)
                // An empty list writes flag 1 and size 0, which reads back as an empty list rather
                // than null.
                writeInt(modeCards?.size?:0)
                modeCards?.forEach {
                    it.writeToParcel(out, flags)
                }
            }

            if(courseCards == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(courseCards?.size?:0)
                courseCards?.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            writeString(requestId)
            writeString(morePageRoute)
            if(strategyInfo == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(strategyInfo?.size?:0)
                // Keys and values go through writeValue in alternation, key first, in the map's
                // iteration order, mirroring the put(key, value) reads.
                strategyInfo?.forEach{entry ->
                    writeValue(entry.key)
                    writeValue(entry.value)
                }
            }
            if(viewType == null){

                writeInt(0)
            }else{
                writeInt(1)
                // With the default viewType of 0, this branch writes 1 then 0.
                writeInt(viewType!!)
            }
            writeString(groupTitle)
            writeString(groupSubTitle)
            writeString(startColor)
            writeString(endColor)
            writeString(backgroundImages)
            writeString(promotionContent)
            writeString(isSpecialCourse)
            writeString(styleType)
            writeString(sourceClassId)
            // A null list is encoded by writeStringList and restored as null by
            // createStringArrayList.
            writeStringList(classModeIds)
            writeStringList(classModelLevelIds)
        }
    }
}
