package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class ClassDetailBean : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassDetailBean> = Creator()
    }

}
