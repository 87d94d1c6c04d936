/*
 * Describes one recent conversation entry and makes it Parcelable by hand. Identity follows
 * cardGroupAccid, so list lookups and removals match entries by that id. Field order in
 * writeToParcel must stay aligned with the Creator's positional constructor call.
 */
package com.garrora.xes.app.message.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  最近会话对象
 */
class RecentContactBean(
    val chatid:String?,
    val toUser:String?,
    //单聊 教师accid；群聊 卡片accid
    val cardGroupAccid:String?,
    val cardGroupName:String?,
    val cardGroupType:String?,
    val receavedCount:String?,
    var unreadCount:Int = 0,
    val shortContent:String?,
    val deleteFlag:String?,
    val time:String?,
    val viewTime:String?,
    val channel:String,
    var icon:String?
    ):Parcelable{
    /**
     * With a non-null cardGroupAccid the hash is that string's hash. When it is null, the identity
     * hash from Any is used.
     */
    override fun hashCode(): Int {
        return if(cardGroupAccid != null) cardGroupAccid.hashCode()
        else super.hashCode()
    }

    /**
     * The same instance is always equal. Otherwise both objects must be the same class with
     * matching non-empty cardGroupAccid values, so entries whose id is null or empty never equal
     * another object.
     */
    override fun equals(other: Any?): Boolean {
        return if(this === other) true
        else if (other == null || javaClass != other.javaClass) false
        else if(cardGroupAccid.isNullOrEmpty() || (other as RecentContactBean).cardGroupAccid.isNullOrEmpty()) false
        else cardGroupAccid == (other as RecentContactBean).cardGroupAccid
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chatid)
        out.writeString(toUser)
        out.writeString(cardGroupAccid)
        out.writeString(cardGroupName)
        out.writeString(cardGroupType)
        out.writeString(receavedCount)
        out.writeInt(unreadCount)
        out.writeString(shortContent)
        out.writeString(deleteFlag)
        out.writeString(time)
        out.writeString(viewTime)
        out.writeString(channel)
        out.writeString(icon)
    }

    class Creator : Parcelable.Creator<RecentContactBean> {
        override fun createFromParcel(parcel: Parcel): RecentContactBean {
            // Reads in writeToParcel's order, with unreadCount as the seventh argument. A null
            // channel comes back as an empty string because that field is non-null.
            return RecentContactBean(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
                , parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString().orEmpty(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RecentContactBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentContactBean> = Creator()
    }
}
