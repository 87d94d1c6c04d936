/*
 * Carries one sub-card's descriptive text, diagnosis and difficulty values, price text, grade,
 * term and subject, plus request metadata, and lets it travel through an Android Parcel.
 * writeToParcel flattens the fields in a fixed sequence, and Creator.createFromParcel reads them
 * back in exactly that sequence, so the two methods must always be changed together. Grade, Term
 * and Subject are written and rebuilt by their own writeToParcel and CREATOR. The strategyInfo map
 * is written as an entry count followed by alternating keys and values.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.mvvm.coursepattern.entity.Grade
import com.garrora.xes.business.course.mvvm.coursepattern.entity.Subject
import com.garrora.xes.business.course.mvvm.coursepattern.entity.Term

/**
 * The subject parameter has no default, so every caller must pass it, even if only null. year,
 * requestId and strategyInfo are var, so they can be set after construction.
 */
data class SubCard(
    val classModelId: String? = "",
    val classModelLevelId: String? = "",
    val classModelLevelName: String? = "",
    val classModeId: String? = "",
    val classModeName: String? = "",
    val cardDesc: String? = "",
    val cardImage: String? = "",
    val diagnosisType: Int? = 0,
    val diagnosisTypeName: String? = "",
    val difficultyStars: Int? = 0,
    val priceRange: String? = "",
    val subCardId: String? = "",
    val subCardName: String? = "",
    val grade: Grade? = Grade(),
    val term: Term? = Term(),
    val subject: Subject?,
    var year: String? = "",
    var requestId: String? = "",
    var strategyInfo: Map<*, *>? = null
) : Parcelable {

    /**
     * Returning 0 declares that no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classModelId)
        out.writeString(classModelLevelId)
        out.writeString(classModelLevelName)
        out.writeString(classModeId)
        out.writeString(classModeName)
        out.writeString(cardDesc)
        out.writeString(cardImage)
        // The flag keeps null apart from zero: null writes the single int 0, while a value of 0
        // writes 1 and then 0.
        val diagnosisType = this.diagnosisType
        if (diagnosisType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(diagnosisType)
        }
        out.writeString(diagnosisTypeName)
        val difficultyStars = this.difficultyStars
        if (difficultyStars == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(difficultyStars)
        }
        out.writeString(priceRange)
        out.writeString(subCardId)
        out.writeString(subCardName)
        val grade = this.grade
        if (grade == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object is written inline with no length prefix, so the reader must
            // consume exactly what Grade writes before the next field.
            grade.writeToParcel(out, flags)
        }
        val term = this.term
        if (term == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            term.writeToParcel(out, flags)
        }
        val subject = this.subject
        if (subject == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subject.writeToParcel(out, flags)
        }
        out.writeString(year)
        out.writeString(requestId)
        val strategyInfo = this.strategyInfo
        if (strategyInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written first so the reader knows how many key-value pairs follow. Each
            // key and value must be a type that Parcel.writeValue accepts.
            out.writeInt(strategyInfo.size)
            for ((key, value) in strategyInfo) {
                out.writeValue(key)
                out.writeValue(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCard> = Creator()
    }

    class Creator : Parcelable.Creator<SubCard> {
        override fun createFromParcel(parcel: Parcel): SubCard {
            val classModelId = parcel.readString()
            val classModelLevelId = parcel.readString()
            val classModelLevelName = parcel.readString()
            val classModeId = parcel.readString()
            val classModeName = parcel.readString()
            val cardDesc = parcel.readString()
            val cardImage = parcel.readString()
            // The presence flag is read first, and the value is read only if the flag is nonzero,
            // mirroring the writer.
            val diagnosisType = if (parcel.readInt() == 0) null else parcel.readInt()
            val diagnosisTypeName = parcel.readString()
            val difficultyStars = if (parcel.readInt() == 0) null else parcel.readInt()
            val priceRange = parcel.readString()
            val subCardId = parcel.readString()
            val subCardName = parcel.readString()
            val grade = if (parcel.readInt() == 0) null else Grade.CREATOR.createFromParcel(parcel)
            val term = if (parcel.readInt() == 0) null else Term.CREATOR.createFromParcel(parcel)
            val subject = if (parcel.readInt() == 0) null else Subject.CREATOR.createFromParcel(parcel)
            val year = parcel.readString()
            val requestId = parcel.readString()
            // LinkedHashMap keeps pairs in the order they were read, which matches the writer's
            // iteration order. Values are resolved with this class's class loader.
            var map: LinkedHashMap<Any?, Any?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                map = LinkedHashMap(size)
                for (i in 0 until size) {
                    map.put(
                        parcel.readValue(SubCard::class.java.classLoader),
                        parcel.readValue(SubCard::class.java.classLoader)
                    )
                }
            }
            // Arguments are positional, so they must follow the constructor's parameter order.
            return SubCard(
                classModelId,
                classModelLevelId,
                classModelLevelName,
                classModeId,
                classModeName,
                cardDesc,
                cardImage,
                diagnosisType,
                diagnosisTypeName,
                difficultyStars,
                priceRange,
                subCardId,
                subCardName,
                grade,
                term,
                subject,
                year,
                requestId,
                map
            )
        }

        /**
         * Returns an array of nulls with the requested length, which the framework fills when
         * reading typed arrays.
         */
        override fun newArray(size: Int): Array<SubCard?> {
            return arrayOfNulls(size)
        }
    }
}
