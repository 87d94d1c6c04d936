/*
 * Copies three strings, two string lists, a nullable Boolean and a nullable Float into and out of
 * a Parcel. createFromParcel passes the read values to the constructor by position, so the
 * argument order must match the order writeToParcel uses.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class NoClassBean(var title:String?,var desc:String?,var contentList:List<String>?,var highlight:List<String>?,
                       var isShowBtn:Boolean?=false,var high:Float?=0f,var btnContent:String?) : Parcelable{

    class Creator : Parcelable.Creator<NoClassBean> {
        override fun createFromParcel(source: Parcel?): NoClassBean {
            return NoClassBean(
                source!!.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                if(source.readInt()!=0) source.readInt()!=0 else null,
                if(source.readInt()!=0) source.readFloat() else null,
                source.readString())
        }

        override fun newArray(size: Int): Array<NoClassBean?> = arrayOfNulls(size)

    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<NoClassBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(desc)
            writeStringList(contentList)
            writeStringList(highlight)
            // A leading 0 marks null and is read back as null, not as the constructor's false or
            // 0f defaults. For example, isShowBtn = true is written as 1, 1, and high = 2.5f is
            // written as 1, 2.5.
            if(isShowBtn==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(if(isShowBtn!!) 1 else 0)
            }
            if(high==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeFloat(high!!)
            }
            writeString(btnContent)
        }
    }
}
