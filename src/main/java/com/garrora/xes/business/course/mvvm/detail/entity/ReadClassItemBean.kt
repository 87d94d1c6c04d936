package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 在读班型: an entry of the transfer-class detail's classes being read (with the student). Written (the
 * tree has it nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class ReadClassItemBean : Parcelable, Serializable
