/*
 * Holds one configuration record and passes it between Android components by Parcelable, while
 * also declaring Serializable. writeToParcel writes the fields in constructor order, and the
 * Parcel constructor reads them back in that same order, so the two must always be changed
 * together. The textContent map is filtered on read, and two derived properties look up fixed keys
 * in it.
 */
package com.evrirex.jiuzhang.modules.buss.domain

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ConfigBean(
        var guideLanguage: GuideLanguage?,
        var practice_num: String?,
        var qrcodeUrl: String?,
        var screenAdapter: ScreenAdapter?,
        var shareModel: String?,
        var domain: String?,
        var themeColor: String?,
        var pad_domain: String?,
        var indexUrl: String?,
        var textContent: Map<String, String>?,
        var padIndexUrl: String?,
        var token: String?,
        var appId: String?,
        var appName: String?,
        var expireTime: Long?,
        var explainPage: String?,
        var learningRecord: String?,
        var example: String?,
        var userId: String?,
        var preciseUrl: String?,
        var subjectIndexUrl: String?,
        var Chinese: List<Int>?,
        var Math: List<Int>?,
        var English: List<Int>?,
        var Physics: List<Int>?,
        var Chemistry: List<Int>?
) : Serializable, Parcelable {
    /**
     * Yields null when textContent is null or the key is absent.
     */
    val questionConfirmBoxDescText: String?
        get() = textContent?.get("questionConfirmBoxDesc")
    val questionConfirmBoxSubjectText: String?
        get() = textContent?.get("questionConfirmBoxSubject")

    /**
     * Named CREATOR so the Android framework can find it when rebuilding a ConfigBean from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ConfigBean> {
        override fun createFromParcel(parcel: Parcel): ConfigBean {
            return ConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<ConfigBean?> {
            return arrayOfNulls(size)
        }

        // Keeps only the entries whose key and value are both strings.
        private fun readTextContent(parcel: Parcel): Map<String, String>? {
            val raw = parcel.readHashMap(String::class.java.classLoader) ?: return null
            // For example, a raw map {"a" to "x", "b" to 1, "c" to null} becomes {"a" to "x"}.
            return raw.entries.mapNotNull { (key, value) ->
                val safeKey = key as? String ?: return@mapNotNull null
                val safeValue = value as? String
                safeValue?.let { safeKey to it }
            }.toMap()
        }
    }

    /**
     * Each read must match the type and position of the corresponding write in writeToParcel, or
     * every later field is shifted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(GuideLanguage::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ScreenAdapter::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readTextContent(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readArrayList(String::class.java.classLoader) as ArrayList<Int>?,
        parcel.readArrayList(String::class.java.classLoader) as ArrayList<Int>?,
        parcel.readArrayList(String::class.java.classLoader) as ArrayList<Int>?,
        parcel.readArrayList(String::class.java.classLoader) as ArrayList<Int>?,
        parcel.readArrayList(String::class.java.classLoader) as ArrayList<Int>?
    ) {
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name before the object, and a null is written as a null
        // marker, so the read side can restore null.
        parcel.writeParcelable(guideLanguage, flags)
        parcel.writeString(practice_num)
        parcel.writeString(qrcodeUrl)
        parcel.writeParcelable(screenAdapter, flags)
        parcel.writeString(shareModel)
        parcel.writeString(domain)
        parcel.writeString(themeColor)
        parcel.writeString(pad_domain)
        parcel.writeString(indexUrl)
        // A null map is written as a length of -1, which readHashMap turns back into null.
        parcel.writeMap(textContent)
        parcel.writeString(padIndexUrl)
        parcel.writeString(token)
        parcel.writeString(appId)
        parcel.writeString(appName)
        // writeValue stores a type tag, so a null expireTime comes back as null rather than 0.
        parcel.writeValue(expireTime)
        parcel.writeString(explainPage)
        parcel.writeString(learningRecord)
        parcel.writeString(example)
        parcel.writeString(userId)
        parcel.writeString(preciseUrl)
        parcel.writeString(subjectIndexUrl)
        // Each element is written with its own type tag, so Int values come back as Integers.
        parcel.writeList(Chinese)
        parcel.writeList(Math)
        parcel.writeList(English)
        parcel.writeList(Physics)
        parcel.writeList(Chemistry)
    }
}
