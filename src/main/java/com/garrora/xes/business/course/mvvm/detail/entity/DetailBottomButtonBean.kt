/*
 * Describes a bottom button on the detail screen through a numeric type, display texts, a link, an
 * optional strategy map, a popup and a request id. All of these are written to a Parcel and
 * rebuilt by CREATOR in the same field order. The nested Type enum maps each numeric type to a
 * label, a flag for checking complete info, and a background drawable. getTypeByTypeValue turns
 * the stored type Int into that enum, and Popup is written inline inside the parent's parcel.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.R

/**
 * description//底部按钮bean
 */
class DetailBottomButtonBean(
    var type: Int = 0,//枚举
    var name: String? = null,//按钮名称
    var showName: String? = null,//按钮展示名称
    var url: String? = null,//链接
    var showContent: String? = null,//按钮展示内容
    var strategyInfo: Map<*, *>? = null,
    var popup: Popup,//按钮弹窗
    var requestId: String?,
) : Parcelable {
    /**
     * value matches the bean's type field. name and showContent are plain constructor parameters
     * rather than properties, so their texts cannot be read from a constant. showName is a var on
     * a singleton constant, so changing it affects every user of that constant.
     */
    enum class Type(
        val value: Int,
        name: String,
        var showName: String,
        showContent: String,
        val needCheckCompleteInfo: Boolean,
        val bgResId: Int
    ) {
        SIGN_IN(1, "signIn", "登陆后报名", "", false, R.drawable.course_bg_radius_8_ff4b4b),

        FOLLOW(2, "follow", "关注班级名额", "", true, R.drawable.course_bg_radius_8_ff4b4b),
        FOLLOWED(3, "followed", "已关注名额", "", true, R.drawable.course_bg_radius_8_ff4b4b),

        NOT_START(4, "notStart", "未开售", "", false, R.drawable.course_shape_radius_8_c3c7cc),
        CHOSE(5, "chose", "预选", "", true, R.drawable.course_bg_radius_8_ff4b4b),
        ASK(6, "ask", "报名请咨询", "", true, R.drawable.course_bg_radius_8_ff4b4b),

        CAN_NOT_HAVE(
            7,
            "canNotHave",
            "目前无法报名",
            "当前班型尚未配置评估，请咨询客服",
            false,
            R.drawable.course_shape_radius_8_c3c7cc
        ),
        CAN_NOT_CHOSE(
            8,
            "canNotChose",
            "目前无法报名",
            "根据评估结果，该班型无法为学员提供最佳的学习效果",
            false,
            R.drawable.course_shape_radius_8_c3c7cc
        ),

        SIGN_UP(9, "signUp", "立即报名", "", true, R.drawable.course_bg_radius_8_ff4b4b),
        ZERO_SIGN_UP(10, "zeroSignUp", "立即报名", "", true, R.drawable.course_bg_radius_8_ff4b4b),//零元课

        HAVE_CHOSE(11, "haveChose", "已预选", "", false, R.drawable.course_shape_radius_8_c3c7cc),

        DIAGNOSIS(12, "diagnosis", "评估后报名", "", true, R.drawable.course_bg_radius_8_ff4b4b),
        EMPTY_GRADE(13, "emptyGrade", "填写年级后报名", "", true, R.drawable.course_bg_radius_8_ff4b4b),

        // 优惠券
        COUPON_SIGN_UP(14, "couponSignUp", "领券报名", "", true, R.drawable.course_bg_radius_8_ff4b4b),
        ZERO_COUPON_SIGN_UP(15, "zeroCouponSignUp", "领券报名", "", true, R.drawable.course_bg_radius_8_ff4b4b),

        /**
         * Values jump from 15 to 17, so no constant has value 16 and getTypeByTypeValue(16)
         * returns null.
         */
        HAVE_CART(17, "haveCart", "您已加购此课", "", true, R.drawable.course_bg_radius_8_ff4b4b),
        HAVE_BUY(18, "haveBuy", "您已购买此课", "", true, R.drawable.course_bg_radius_8_ff4b4b),
        ADVISER_WECHAT(19, "adviserWechat", "顾问企微", "", true, R.drawable.course_bg_radius_8_ff4b4b),
        CONTACT_TEACHER(20, "contactTeacher", "特惠课程，请咨询顾问购买", "", true, R.drawable.course_bg_radius_8_ff4b4b),

        //未诊评
        NO_DIAGNOSE_TIMES(21, "noDiagnoseTimes", "查看评估结果", "", true, R.drawable.course_bg_radius_8_ff4b4b),
        NO_DIAGNOSE_TEST_PAPER(
            22,
            "noDiagnoseTestPaper",
            "评估后报名",
            "",
            true,
            R.drawable.course_bg_radius_8_ff4b4b
        ),
        ;
    }

    /**
     * Written by hand because this is not a data class. Without it, printing the bean would show
     * only the class name and hash.
     */
    override
    fun toString() =
        "DetailBottomButtonBean(type=$type, name=$name, showName=$showName, url=$url, showContent=$showContent, strategyInfo=$strategyInfo, popup=$popup, requestId=$requestId)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(type)
        writeString(name)
        writeString(showName)
        writeString(url)
        writeString(showContent)
        // The map is written as a flag: 0 for null, or 1 followed by the entry count and then each
        // key and value. Each key and value must be a type that Parcel.writeValue accepts, or
        // writing throws.
        if (strategyInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(strategyInfo!!.size)
            for ((key, value) in strategyInfo!!) {
                writeValue(key)
                writeValue(value)
            }
        }
        // Popup's fields go into the same parcel with no null marker, which works because popup is
        // non-null. CREATOR reads them back with Popup.CREATOR at this same position.
        popup.writeToParcel(dest, flags)
        writeString(requestId)
    }

    class Popup(
        var title: String? = null,
        var content: String? = null,
        var mainButton: String? = null,
        var secondButton: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(title)
            writeString(content)
            writeString(mainButton)
            writeString(secondButton)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Popup> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    Popup(readString(), readString(), readString(), readString())
                }

                override fun newArray(size: Int) = arrayOfNulls<Popup>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailBottomButtonBean> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Kotlin evaluates arguments left to right, so the reads below happen in the order
                // writeToParcel wrote them. Moving one argument would shift every later field.
                DetailBottomButtonBean(
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),//showContent
                    if (readInt() == 0) {
                        null
                    } else {
                        val count = readInt()
                        LinkedHashMap<Any?, Any?>(count).apply {
                            repeat(count) {
                                put(readValue(DetailBottomButtonBean::class.java.classLoader), readValue(DetailBottomButtonBean::class.java.classLoader))
                            }
                        }
                    },//strategyInfo
                    Popup.CREATOR.createFromParcel(this),
                    readString(),//requestId
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DetailBottomButtonBean>(size)
        }

        /**
         * Scans the constants in declaration order and returns the first whose value equals
         * typeValue. For example, 9 returns SIGN_UP, while null or an unknown value such as 16
         * returns null.
         */
        fun getTypeByTypeValue(typeValue: Int?): Type? {
            var result: Type? = null
            for (t in Type.values()) {
                if (t.value == typeValue) {
                    result = t
                    break
                }
            }
            return result
        }
    }
}
