/*
 * Carries one course card's server-supplied and client-adjustable fields as a data class, and
 * makes it Parcelable so it can be passed through Android bundles. writeToParcel writes every
 * field in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so
 * any change to one side must be mirrored in the other. Strings go through writeString and
 * readString directly, which carry null themselves. Every other nullable field is preceded by an
 * int flag (0 for null, 1 for present); lists and maps then add an element count.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Being a data class, equals, hashCode and copy cover every constructor parameter, including the
 * mutable ones. Most strings default to "" but some default to null, and a parcel round trip keeps
 * whichever value was set.
 */
data class CourseCard(
    // region 服务端已有字段
    val classModelId: String? = "",
    val classModeId: String? = "",
    val classModeName: String? = "",
    var ifSuperviseHited: Boolean? = null,
    val classModelLevelId: String? = "",
    val classModelLevelName: String? = "",
    val curriculumId: String? = "",
    val curriculumName: String? = "",
    val cardDesc: String? = "",
    val cardId: String? = "",
    val cardImage: String? = null,
    val cardName: String? = "",
    val earliestClassTime: String? = null,
    val grade: Grade? = null,
    val priceRange: String? = null,
    val subject: Subject? = null,
    val tag: String? = null,
    val teachers: List<Teacher>? = null,
    val term: Term? = null,
    // endregion

    // region 可修改字段
    /**
     * 年份
     */
    var year: String? = "",

    var requestId: String? = "",

    var strategyInfo: Map<*, *>? = null,

    var viewType: Int? = 0,

    var iconType: Int? = null,

    /**
     * 服务中心id
     */
    var serviceCenterId: String? = null,
    // endregion

    // region 服务端字段
    val cardHeadImg: String? = "",
    val courseBgImg: String? = "",
    val courseTitle: String? = "",
    val signUpImg: String? = "",
    val signUpTitle: String? = "",
    val jumpType: String? = "",
    val jumpUrl: String? = "",
    val cardRegCopy: String? = "",
    val courseTitleSplice: String? = "",
    val extParameters: Map<Any?, Any?>? = null,
    val origPrice: String? = "",
    val cardCoverImg: String? = ""
    // endregion
) : Parcelable {

    companion object {
        // 可空的非字符串字段前都先读一个 int 标记：0 表示 null
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseCard> {
            // Kotlin evaluates named arguments in the order they appear at the call site, so the
            // parcel is read in this listed order, not the constructor's parameter order. Keep
            // this list aligned with the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = CourseCard(
                classModelId = parcel.readString(),
                classModeId = parcel.readString(),
                classModeName = parcel.readString(),
                ifSuperviseHited = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                classModelLevelId = parcel.readString(),
                classModelLevelName = parcel.readString(),
                curriculumId = parcel.readString(),
                curriculumName = parcel.readString(),
                cardDesc = parcel.readString(),
                cardId = parcel.readString(),
                cardImage = parcel.readString(),
                cardName = parcel.readString(),
                earliestClassTime = parcel.readString(),
                grade = if (parcel.readInt() == 0) null else Grade.CREATOR.createFromParcel(parcel),
                priceRange = parcel.readString(),
                subject = if (parcel.readInt() == 0) null else Subject.CREATOR.createFromParcel(parcel),
                tag = parcel.readString(),
                teachers = if (parcel.readInt() == 0) null else ArrayList<Teacher>().apply {
                    // The range end is evaluated once, so the count int is consumed before any
                    // Teacher is read. For example, the sequence 1, 2, followed by two Teacher
                    // payloads, yields a two-element list.
                    for (i in 0 until parcel.readInt()) add(Teacher.CREATOR.createFromParcel(parcel))
                },
                term = if (parcel.readInt() == 0) null else Term.CREATOR.createFromParcel(parcel),
                year = parcel.readString(),
                requestId = parcel.readString(),
                strategyInfo = if (parcel.readInt() == 0) null else LinkedHashMap<Any?, Any?>().apply {
                    // The count is read before the pairs, and each pair is read key first, then
                    // value. The result is always a LinkedHashMap, whatever map type was written,
                    // and it keeps the written iteration order.
                    val num = parcel.readInt()
                    for (i in 0 until num) put(
                            parcel.readValue(CourseCard::class.java.classLoader),
                            parcel.readValue(CourseCard::class.java.classLoader)
                    )
                },
                viewType = if (parcel.readInt() == 0) null else parcel.readInt(),
                iconType = if (parcel.readInt() == 0) null else parcel.readInt(),
                serviceCenterId = parcel.readString(),

                cardHeadImg = parcel.readString(),
                courseBgImg = parcel.readString(),
                courseTitle = parcel.readString(),
                signUpImg = parcel.readString(),
                signUpTitle = parcel.readString(),

                jumpType = parcel.readString(),
                jumpUrl = parcel.readString(),
                cardRegCopy = parcel.readString(),

                courseTitleSplice = parcel.readString(),
                extParameters = if (parcel.readInt() == 0) null else LinkedHashMap<Any?, Any?>().apply {
                    // Uses the same layout as strategyInfo: a presence flag, a count, then
                    // alternating key and value.
                    val num = parcel.readInt()
                    for (i in 0 until num) put(
                            parcel.readValue(CourseCard::class.java.classLoader),
                            parcel.readValue(CourseCard::class.java.classLoader)
                    )
                },

                origPrice = parcel.readString(),
                cardCoverImg = parcel.readString()
            )

            // Returns an array of the requested size in which every slot is null, for the
            // framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<CourseCard>(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * The flags are passed unchanged to the nested Grade, Subject, Teacher and Term writers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classModelId)
        parcel.writeString(classModeId)
        parcel.writeString(classModeName)
        // A Boolean takes up to two ints: null writes 0; true writes 1, 1; false writes 1, 0.
        ifSuperviseHited.also { p ->
            if (p == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (p) 1 else 0)
            }
        }
        parcel.writeString(classModelLevelId)
        parcel.writeString(classModelLevelName)
        parcel.writeString(curriculumId)
        parcel.writeString(curriculumName)
        parcel.writeString(cardDesc)
        parcel.writeString(cardId)
        parcel.writeString(cardImage)
        parcel.writeString(cardName)
        parcel.writeString(earliestClassTime)
        // The presence flag is followed by the Grade's own payload, which Grade.CREATOR must
        // consume exactly.
        grade.also { p ->
            if (p == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                p.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(priceRange)
        subject.also { p ->
            if (p == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                p.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(tag)
        // An empty list writes 1, 0 and reads back as an empty ArrayList, not as null.
        teachers.also { p ->
            if (p == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(p.size)
                p.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        term.also { p ->
            if (p == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                p.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(year)
        parcel.writeString(requestId)
        // Parcel.writeValue only accepts types it knows how to write and throws a RuntimeException
        // for any others, so every key and value here must be of such a type.
        strategyInfo.also { p ->
            if (p == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                val size = p.size
                parcel.writeInt(size)
                p.forEach { (k, v) ->
                    parcel.writeValue(k)
                    parcel.writeValue(v)
                }
            }
        }
        // viewType defaults to 0 but can be null: null writes 0, while a value of 5 writes 1, 5.
        viewType.also { p ->
            if (p == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(p)
            }
        }
        iconType.also { p ->
            if (p == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(p)
            }
        }
        // serviceCenterId is the last of the modifiable fields; the server field region follows it
        // in the same order on the read side.
        parcel.writeString(serviceCenterId)

        parcel.writeString(cardHeadImg)
        parcel.writeString(courseBgImg)
        parcel.writeString(courseTitle)
        parcel.writeString(signUpImg)
        parcel.writeString(signUpTitle)
        parcel.writeString(jumpType)
        parcel.writeString(jumpUrl)
        parcel.writeString(cardRegCopy)
        parcel.writeString(courseTitleSplice)
        // Uses the same flag, count and alternating key-value layout as strategyInfo.
        extParameters.also { p ->
            if (p == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                val size = p.size
                parcel.writeInt(size)
                p.forEach { (k, v) ->
                    parcel.writeValue(k)
                    parcel.writeValue(v)
                }
            }
        }
        parcel.writeString(origPrice)
        // This is the final field written. A new field must be written and read at the same
        // position on both sides, or every later read will be misaligned.
        parcel.writeString(cardCoverImg)
    }
}
