/*
 * Holds one course or class card's display and transfer data and passes it between Android
 * components as a Parcelable. writeToParcel writes the constructor fields in declaration order.
 * Creator.createFromParcel reads them back in that same order and passes them to the constructor
 * by position, so the write sequence, the read sequence and the parameter list must stay aligned.
 * Nullable Ints and the teachers and strategyInfo collections carry a leading 0/1 presence flag,
 * while strings and string lists rely on Parcel's own null handling. scheduleTimes and the body
 * properties are not written, so an unparceled copy holds their defaults.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.app.common.ktx.entity.CardTeacher
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo

/**
 * Each constructor parameter except scheduleTimes is parceled, and its position here is also its
 * slot position in the parcel, because createFromParcel supplies the arguments without names.
 */
class CourseBale(
  var aggLabel: String? = "", // 课程列表 合并后面的单据标签
  var ifShowTutor: String? = "", // 导师通过视频课辅关联；1：展示导师列表 0：不展示导师列表
  var classId: String? = "", // 选班编辑视频课ID列表
  var className: String? = "", // 班级名称
  var categoryType: Int? = -1, // 0: 选班, 1: 视频课
  var categoryName: String? = "",
  var schoolRate: String? = "", // 选课中心班级列表返回的校区评分 = 8.4
  var schoolStar: Int? = -1, // 选课中心班级列表返回的校区评分星 - 5 (取值范围：0-5)
  @set:JvmName("setSchooltest")
  var isSchooltest: Int? = 0, // 是否能体验测试 0 不支持 1 支持
  var startDate: String? = "", // 上课开始时间
  var endDate: String? = "", // 上课结束时间
  var classTimeDisplay: String? = "", // 上课时间"2021年08月19日-2021年08月29日"
  var labels: MutableList<String>? = null, // 购买限制词：新用户、线下选课用户、新老带访、新发优惠卷、公主班订单、续报加访返学费、名校计划、专训班拦截、多次收听大家部分、zhdj同步、搂云校同步、荐课名单、一块中读书、初一弯道超车专属、线下校同步
  var quotaType: Int? = -1, // 额度类型 1 周 2 月 3 学期
  var quotaStatus: String? = "", // 额度状态 available 可用 canuse 待用 expired 过期
  var classCount: Int? = -1, // 总课次数
  var passedCount: Int? = -1, // 已上课次数
  var passedAndTotalCurriculumCount: String? = "", // 已上课次数/总课次数 "已上6次/总共12次"
  var classCountAndScheduleTimesText: String? = "", // 包含排课次数描述 "已上6次/总共12次"
  var promotionType: Int? = 0, // 试听优惠方式 -1-暂无 1-优惠券
  var promotionDesc: String? = "", // 试听优惠描述1 优惠券使用次数
  var finalPrice: Int? = 0, // 到手价
  var venue: String? = "", // 上课地点
  var distance: String? = "", // 距离上课地点
  @set:JvmName("setSchoolTest")
  var isSchoolTest: Int? = 0, // 是否可领取学部测试券  0： 不可领取 1：可领取
  var schoolTestText: String? = "", // 领取学部测试文案 如：成都中心三年级校区 数学/英语/语文共41人领取（中心四五六年级同预备班共用），最多可领3套
  var lessonNum: Int? = 0, // 课次量 18.0
  var lessonId: String? = "", // 课次id
  var registerId: String? = "", // 当前页获取的通用选课id
  var lessonTimeDisplay: String? = "",
  var lessonName: String? = "",
  var teachers: MutableList<CardTeacher>? = null,
  var teachersStr: String? = "",
  var hasChangeHistory: Int? = 0, // 转班涉及流程标识 0：不涉及历史转班 1：涉及历史转班
  var strategyInfo: Map<Any, Any>? = emptyMap(), // 根据banner关键字去高亮班级名称
  var displayPosition: Int = 0, // 标记列表位置，前端默认值给0
  var highLightWords: MutableList<String>? = null, // 关键词高亮 升年级高亮 如 "升年级(高亮)/未升年级"
  var classCapacityLabel: String? = "", // 容量定义标
  var classCapacityLabelName: String? = "", // 容量文案
  var teachingModeLabel: String? = "", // 教学模式 标签
  var classWay: String? = "", // 课堂形式 标签
  var studyRoomInfo: ClassAndStudyRoomInfo? = null, // 自习室相关信息
  var classCapacityTypeName: String? = "", // 自习室小班 3v10 主班任务
  var buttonType: Int? = null, // 此转班按钮添加集合：
  var buttonText: String? = null, // 此转班按钮添加集合：
  var buttonSubText: String? = null, // 此转班按钮添加集合：
  var diagnoseUrl: String? = null, // 分班测试跳转地址
  var noSupportTransferClassTitle: String? = null, // 不支持转班标题
  var noSupportTransferClassSubTitle: String? = null, // 不支持转班副标题
  var supportTransferClassStatus: Int? = null, // 1 转班全流程改版 2 旧流程
  var scheduleTimes: Int? = null // 排课次数（不写入 parcel）
  ) : Parcelable {

  // Class transfer's card (TransfCourseBale) fields; they are not written to the parcel.
  var educationHall: Int? = null // 1：不能在此转班，只提示 errorTips
  var errorTips: String? = null
  var classStateItems: ArrayList<TransferClassPatternType>? = null // 选新班级页的 tab
  // After a parcel round trip this is back to TRANSF_CLASS_CONTENT, whatever it held before,
  // because writeToParcel skips it.
  var viewType: Int = TRANSF_CLASS_CONTENT
  var changeClassTime: String? = null

  // True only for the exact string "1"; null, the default "" and "0" all give false.
  fun isShowTutorList(): Boolean {
    return this.ifShowTutor == "1"
  }


  // Writes each field as its own slot in constructor order. The reader consumes slots strictly in
  // sequence with no field tags, so a missing, extra or reordered write shifts every later field.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(aggLabel)
    parcel.writeString(ifShowTutor)
    parcel.writeString(classId)
    parcel.writeString(className)
    // Nullable Int slot: null writes only a 0 flag, anything else writes 1 followed by the value.
    // For example, the default -1 writes 1 then -1, and null writes just 0. createFromParcel reads
    // the flag first and skips the value read when the flag is 0. The same pattern repeats for
    // every Int? field below.
    categoryType.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    parcel.writeString(categoryName)
    parcel.writeString(schoolRate)
    schoolStar.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    // isSchooltest and isSchoolTest are separate properties with separate slots, and each must
    // stay at its own constructor position.
    isSchooltest.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    parcel.writeString(startDate)
    parcel.writeString(endDate)
    parcel.writeString(classTimeDisplay)
    // writeStringList writes its own marker for null, which createStringArrayList turns back into
    // null, so no extra flag is needed.
    parcel.writeStringList(labels)
    quotaType.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    parcel.writeString(quotaStatus)
    classCount.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    passedCount.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    parcel.writeString(passedAndTotalCurriculumCount)
    parcel.writeString(classCountAndScheduleTimesText)
    promotionType.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    parcel.writeString(promotionDesc)
    finalPrice.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    parcel.writeString(venue)
    parcel.writeString(distance)
    isSchoolTest.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    parcel.writeString(schoolTestText)
    lessonNum.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    parcel.writeString(lessonId)
    parcel.writeString(registerId)
    parcel.writeString(lessonTimeDisplay)
    parcel.writeString(lessonName)
    // teachers slot: a flag, then the element count, then each CardTeacher through
    // writeParcelable, which records a null element as null.
    teachers.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(size)
        this.forEach {
          parcel.writeParcelable(it,flags)
        }
      }
    }
    parcel.writeString(teachersStr)
    hasChangeHistory.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    // strategyInfo slot: a flag, the entry count, then a key and a value per entry through
    // writeValue. writeValue throws for types Parcel cannot marshal. The default emptyMap writes 1
    // then 0.
    strategyInfo.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(size)
        this.forEach {
          parcel.writeValue(it.key)
          parcel.writeValue(it.value)
        }
      }
    }
    // Non-null, so it is written bare with no flag and read back with a plain readInt.
    parcel.writeInt(displayPosition)
    parcel.writeStringList(highLightWords)
    parcel.writeString(classCapacityLabel)
    parcel.writeString(classCapacityLabelName)
    parcel.writeString(teachingModeLabel)
    parcel.writeString(classWay)
    // writeParcelable also records the class name, which readParcelable needs to rebuild
    // ClassAndStudyRoomInfo; null round-trips as null.
    parcel.writeParcelable(studyRoomInfo,flags)
    parcel.writeString(classCapacityTypeName)
    buttonType.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    parcel.writeString(buttonText)
    parcel.writeString(buttonSubText)
    parcel.writeString(diagnoseUrl)
    parcel.writeString(noSupportTransferClassTitle)
    parcel.writeString(noSupportTransferClassSubTitle)
    // This is the last slot written. scheduleTimes has no slot, so createFromParcel leaves it at
    // the constructor default of null.
    supportTransferClassStatus.apply {
      if(this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }


  }

  // 0 declares that the parcel contents carry no file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // Rebuilds a CourseBale from a parcel written by writeToParcel and is exposed to Android through
  // CREATOR.
  class Creator : Parcelable.Creator<CourseBale> {
    override fun createFromParcel(parcel: Parcel): CourseBale {
      // Arguments are evaluated left to right, so each expression consumes the next slot, and each
      // if-expression reads its flag before deciding whether to read a value.
      return CourseBale(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.createStringArrayList(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt() ,
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) {
            null
          } else {
            // The size read here is the count written before the elements, and exactly that many
            // parcelables are then read.
            val size = parcel.readInt()
            val list = ArrayList<CardTeacher?>(size)
            for (i in 0 until size) {
              list.add(parcel.readParcelable<CardTeacher>(CourseBale::class.java.classLoader))
            }
            // elements are kept as read, null entries included
            list as MutableList<CardTeacher>
          },
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) {
            null
          } else {
            val size = parcel.readInt()
            val map = LinkedHashMap<Any?, Any?>(size)
            for (i in 0 until size) {
              // The key is read before its value because Kotlin evaluates the index before the
              // assigned expression. LinkedHashMap keeps the entries in the order they were
              // written.
              map[parcel.readValue(CourseBale::class.java.classLoader)] = parcel.readValue(CourseBale::class.java.classLoader)
            }
            map as Map<Any, Any>
          },
          parcel.readInt(),
          parcel.createStringArrayList(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readParcelable(CourseBale::class.java.classLoader),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt()
      )
    }

    /**
     * Called by Parcel when it reads arrays of CourseBale; every slot starts as null.
     */
    override fun newArray(size: Int): Array<CourseBale?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CourseBale> = Creator()
  }
}
